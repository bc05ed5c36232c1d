/*
 * Holds one course entry: start and end dates as strings, pay status, cover picture URL, name,
 * city, sign-up price, click count and id.
 */
package com.evribex.app.train.bean

data class JpkPxkDataListBean(
    val start_dt: String,
    val end_dt: String,
    val pay_status: Int,
    val cover_pic_url: String,
    val course_name: String,
    val city: String,
    val sign_up_price: Int,
    val click_count: Int,
    val id: Int
)
