/*
 * The course-detail payload, holding text, prices and counts, a share URL, and the Chapter and
 * Lecturer lists of the kind the two adapters bind.
 */
package com.seltalio.plugin.live.jppx.bean

data class JpkDetailData(
        val course_abstract: String,
        val chapter: Int,
        val chapterList: List<Chapter>,
        val course_name: String,
        val sign_up_price: Int,
        val click_count: Int,
        val pay_status: Int,
        val cover_pic_url: String,
        val price: Int,
        val shareUrl: String,
        val id: Int,
        val lecturerList: List<Lecturer>,
        val course_introduce: String
)
