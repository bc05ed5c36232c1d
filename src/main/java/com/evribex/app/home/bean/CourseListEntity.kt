/*
 * Holds one course entry; duties defaults to empty if omitted, and headPhoto accepts any type.
 */
package com.evribex.app.home.bean

data class CourseListEntity(
    val courseName: String,
    val liveEndTime: Long,
    val coverPicUrl: String,
    val id: Long,
    val hospitalName: String,
    val userName: String,
    val liveStartTime: Long,
    val duties: String = "",
    val headPhoto: Any
)
