/*
 * Holds a response whose data, message and status are all Strings.
 */
package com.seltalio.plugin.live.jppx.bean

data class UserCourseBean(val data: String, val message: String, val status: String)
