/*
 * Carries a list of DBMedicineEntity with an Int status, a string code and a success flag.
 */
package com.evribex.app.workstation.bean

data class KlnMeidicineBean(
    val status: Int,
    val message: String,
    val code: String,
    val data: List<DBMedicineEntity>,
    val success: Boolean
)
