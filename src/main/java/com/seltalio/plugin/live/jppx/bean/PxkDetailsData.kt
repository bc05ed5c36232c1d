/*
 * Carries one course's details as an immutable value: contacts, schedule, pricing, payment status,
 * sign-up limits and display text, with no behaviour of its own.
 */
package com.seltalio.plugin.live.jppx.bean

/**
 * Generated equals, hashCode and copy cover all 22 properties; dates mix types, with sign_up_dt a
 * Long while start_dt, end_dt and jl_dt are Strings.
 */
data class PxkDetailsData(val contacts_phone: String,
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
                        val price: Int,
                        val shareUrl: String,
                        val id: Int,
                        val pay_prompt: String,
                        val people_restrict: Int,
                        val course_introduce: String,
                        val status: Int)
