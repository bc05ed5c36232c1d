/*
 * Holds a course's full detail: abstract, introduction, share URL, lecturers and chapters.
 */
package com.evribex.app.train.bean

/**
 * price and sign_up_price are separate Ints, and the Int chapter field is not tied to chapterList.
 */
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
