/*
 * Immutable record of one course; equals, hashCode and copy cover all six fields.
 */
package com.seltalio.plugin.live.bean

data class Course(
    val courseName: String,
    val coverPicUrl: String,
    val id: Int,
    val hospitalName: String,
    val userName: String,
    val duties: String
)
