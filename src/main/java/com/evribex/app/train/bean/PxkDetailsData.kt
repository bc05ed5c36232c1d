package com.evribex.app.train.bean

/**
 * 产品详情
 */
data class PxkDetailsData (
        val contacts_phone: String,
        val course_abstract: String,
        val contacts_people: String,
        val end_dt: String,
        val complete_sign_up_info_entry: Int,
        val address: String,
        val course_name: String,
        val jl_dt: String,
        val sign_up_dt: Long,
        val sign_up_price: Int,
        val click_count: Int,
        val weixin_group: String,
        val start_dt: String,
        val pay_status: Int,
        val cover_pic_url: String,
        val price: Int,/*规划价，原价*/
        val shareUrl: String,
        val id: Int,/*课程id*/
        val pay_prompt: String,
        val people_restrict: Int,/*学习人数上限*/
        val course_introduce: String,
        val status: Int
)
