package com.evribex.app.home.bean

/**
 * Holds one page of CourseListEntity items, a total and a hasMore flag.
 */
data class CourseListData(val hasMore: Boolean, val list: List<CourseListEntity>, val total: Int)
