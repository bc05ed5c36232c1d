/*
 * One course's summary: name, cover URL, price, clicks, pay status, and hours studied and total.
 */
package com.evribex.app.train.bean

data class JpkBeans(
    val pay_status: Int,
    val cover_pic_url: String,
    val study_hour: Int,
    val sum_hour: Int,
    val course_name: String,
    val sign_up_price: Int,
    val click_count: Int,
    val id: Int
)
