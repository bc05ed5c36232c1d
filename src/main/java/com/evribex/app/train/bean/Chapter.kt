/*
 * Holds one chapter's name, id, sort value, video, study status and length.
 */
package com.evribex.app.train.bean

data class Chapter(
    val time_long: String,
    val chapter_name: String,
    val id: Int,
    val sort_value: Int,
    val video: String,
    val study_status: Int
)
