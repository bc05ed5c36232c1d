/*
 * Immutable record of one scheduled live session: course, host, hospital, cover, and start/end
 * times.
 */
package com.evribex.app.home.bean

data class LivingForeshowEntity(
    val courseName: String,
    val liveEndTime: Long,
    val coverPicUrl: String,
    val id: Int,
    val hospitalName: String,
    val userName: String,
    val liveStartTime: Long,
    val duties: String,
    val headPhoto: String
)
