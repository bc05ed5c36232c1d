/*
 * Data and its courseList are declared non-null; only jppxCourse, message and status may be null.
 */
package com.seltalio.plugin.live.bean

/**
 * Courses recommended beside a lesson, and one premium course (null when there is none).
 */
data class RandomRecommend(val data: Data, val message: String?, val status: String?) {
    data class Data(val courseList: List<Course>, val jppxCourse: JppxCourses?)
}
