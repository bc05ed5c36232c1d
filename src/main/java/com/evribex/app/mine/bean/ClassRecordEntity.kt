/*
 * One course entry: name, cover URL, id, lastReportDt text and totalTime.
 */
package com.evribex.app.mine.bean

data class ClassRecordEntity(
    val courseName: String,
    val lastReportDt: String,
    val totalTime: Int,
    val coverPicUrl: String,
    val courseId: Int
)
