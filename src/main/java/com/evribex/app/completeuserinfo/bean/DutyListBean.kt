/*
 * Response holding the DutyListEntity items, plus string status and message.
 */
package com.evribex.app.completeuserinfo.bean

data class DutyListBean(
    val data: List<DutyListEntity>,
    val message: String,
    val status: String
)
