/*
 * Immutable record pairing one course's name, cover, address and prices with a person's name,
 * phone, hospital, department and duty.
 */
package com.evribex.app.train.bean

data class ReturnMap(
        val address: String,
        val duty_name: String,
        val cover_pic_url: String,
        val course_name: String,
        val price: Int,
        val department_name: String,
        val sign_up_price: Int,
        val user_phone: String,
        val real_name: String,
        val hospital: String
)
