/*
 * The host screen implements it and the tabs call it. OnGetFragmentData returns the loaded lesson
 * as a non-null CourseDetailBean. The other members pass the item a tab acted on back to the host,
 * such as a chapter with its position, or a channel with a type.
 */
package com.seltalio.plugin.live.lesson.inter

import com.seltalio.plugin.live.bean.Chapter
import com.seltalio.plugin.live.bean.CommentsBean
import com.seltalio.plugin.live.bean.CourseDetailBean
import com.seltalio.plugin.live.bean.CourseDetailData
import com.seltalio.plugin.live.bean.RelationChannel

/**
 * What the recorded lesson's tabs ask of the screen that hosts them: the loaded lesson, and the
 * user's actions on it.
 */
interface LessonFragmentCallback {
    fun OnGetFragmentData(): CourseDetailBean
    fun OnSingClick(bean: CourseDetailData)
    fun DownLoad(data: CourseDetailData)
    fun OnZhuanTiIteClick(data: Chapter, pot: Int)
    fun OnDingyueItem(data: RelationChannel)
    fun OnLessonDingyueClick(data: RelationChannel, type: Int)
    fun BaoMing()
    fun OnReplyCallBack(data: CommentsBean)
    fun OnReplyVoiceRecordClick(data: CommentsBean)
    fun sendGift(view: android.view.View)
}
