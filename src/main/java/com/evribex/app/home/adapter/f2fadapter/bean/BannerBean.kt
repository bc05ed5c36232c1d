package com.evribex.app.home.adapter.f2fadapter.bean

/**
 * 轮播图
 */
data class BannerBean(
    val data: List<BannerListBean>,
    val message: String,
    val status: String
)
