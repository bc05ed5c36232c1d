/*
 * Describes one training course record: its dates, hours, price, counts, status codes and ids.
 */
package com.evribex.app.train.bean

/**
 * Dates stay as strings and the status fields as plain Int codes, so nothing here parses or checks
 * them.
 */
data class MyTrainEntity(val end_dt: String, val study_hour: Int, val course_name: String, val city: String, val sign_up_price: Int
                             , val click_count: Int, val jurisdiction_status: Int, val start_dt: String, val pay_status: Int, val course_type: Int,
                             val cover_pic_url: String, val sum_hour: Int,val id:Int,val pay_id:Int,val company_name:String)
