/*
 * One duty option, pairing a display name with an integer id.
 */
package com.evribex.app.completeuserinfo.bean

data class DutyListEntity(
    val name: String,
    val id: Int,
)
