/*
 * Carries one item's ids, course type, name, sort value and picture URL.
 */
package com.evribex.app.train.bean

data class JppxBean(val course_id: Int, val course_type: Int, val name: String, val id: Int, val sort: Int, val pic_url: String)
