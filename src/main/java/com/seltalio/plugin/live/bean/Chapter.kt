/*
 * Holds one chapter's video fields; isLive is a var, so changing it changes equals and hashCode.
 */
package com.seltalio.plugin.live.bean

data class Chapter(
    var isLive: kotlin.Boolean,
    val videoUrl: String,
    val chapterId: Int,
    val chapterName: String,
    val videoTime: Int,
    val courseId: Int
)
