/*
 * One course chapter: its duration and name, which the chapter adapter shows.
 */
package com.seltalio.plugin.live.jppx.bean

data class Chapter(
        val time_long: String,
        val chapter_name: String,
        val id: Int,
        val sort_value: Int,
        val video: String,
        val study_status: Int
)
