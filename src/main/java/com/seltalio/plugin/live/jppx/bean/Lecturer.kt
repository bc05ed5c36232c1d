/*
 * Holds one lecturer's summary, two names, head photo string and duty name, all non-nullable.
 */
package com.seltalio.plugin.live.jppx.bean

data class Lecturer(
    val summary: String,
    val full_name: String,
    val real_name: String,
    val head_photo: String,
    val dutyName: String
)
