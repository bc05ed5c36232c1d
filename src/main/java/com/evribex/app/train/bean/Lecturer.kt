/*
 * Groups a lecturer's names, summary, head photo and duty name as plain strings.
 */
package com.evribex.app.train.bean

data class Lecturer(val summary: String, val full_name: String, val real_name: String,
                    val head_photo: String,val dutyName:String)
