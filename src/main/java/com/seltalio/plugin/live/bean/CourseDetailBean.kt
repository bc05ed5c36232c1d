/*
 * Bundles a CourseDetailData payload with message and status strings into one immutable value.
 */
package com.seltalio.plugin.live.bean

data class CourseDetailBean(val data: CourseDetailData, val message: String, val status: String)
