/*
 * Response holding the HospitalEntity items, plus string status and message.
 */
package com.evribex.app.completeuserinfo.bean

data class HospitalBean(
    val data: List<HospitalEntity>,
    val message: String,
    val status: String
)
