package com.seltalio.plugin.live.bean

/**
 * A lecturer of a recorded lesson; isFollowLecturer is "1" while the user follows them.
 */
data class Lecturer(
    val id: Int = 0,
    val userName: String = "",
    val headPhoto: String = "",
    val isFollowLecturer: String = "",
    val hospitalName: String = "",
    val departmentName: String = "",
    val dutyName: String = "",
    val summary: String = "",
    val isMain: Int = 0
)
