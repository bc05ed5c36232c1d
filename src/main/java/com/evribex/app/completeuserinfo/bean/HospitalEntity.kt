/*
 * One hospital entry, pairing its fullName text with an integer id.
 */
package com.evribex.app.completeuserinfo.bean

data class HospitalEntity(
    val fullName: String,
    val id: Int,
)
