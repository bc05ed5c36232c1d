package com.evribex.app.home.bean

/**
 * Pairs a CourseListData page with its message and status strings.
 */
data class CourseListBean(val data: CourseListData, val message: String, val status: String)
