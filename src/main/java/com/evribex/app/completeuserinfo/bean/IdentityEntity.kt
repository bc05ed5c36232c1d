/*
 * Immutable record of one identity entry, with its picture URL and sort value.
 */
package com.evribex.app.completeuserinfo.bean

data class IdentityEntity(
    val id: Long,
    val name: String,
    val picUrl: String,
    val sort: Int,
    val createDt: Long
)
