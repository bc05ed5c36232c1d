/*
 * Holds one division header record as plain values, including share fields, subscription state and
 * counts, plus a nested list of banner entries.
 */
package com.evribex.app.division.bean

/**
 * Only channelIcon, shareUrl and bannerList have defaults, so callers may omit them; bannerList
 * starts as an empty mutable list.
 */
data class DivisionHeadData(
    val summary: String,
    val footImg: String,
    val lecturerIntroduction: String,
    val subscribe: Boolean,
    val externalLink: String,
    val program: String,
    val videoNum: Int,
    val title: String,
    val categoryName: String,
    val channelIcon: String? = "",                           // 频道图标
    val shareImg: String,
    val isExternalLink: Int,
    val shareTitle: String,
    val subNum: Int,
    val shareUrl: String? = "",
    val id: Int,
    val shareDescription: String,
    val roleImg: String,
    val categoryId: Int,
    val bgUrl: String,
    val bannerList: MutableList<BannerList> = ArrayList()
) {
    /**
     * Both fields may be null and default to empty strings.
     */
    data class BannerList(
        val imageLink: String? = "",
        val imageUrl: String? = ""
    )
}
