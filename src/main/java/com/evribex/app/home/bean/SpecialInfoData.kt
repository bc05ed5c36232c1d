/*
 * Details of one special topic: texts, banner picture, sort value, and its nested item list.
 */
package com.evribex.app.home.bean

data class SpecialInfoData(
    val summary: String,
    val bannerPic: String,
    val courseIntroduce: String,
    val name: String,
    val id: Int,
    val sort: Int,
    val specialIntroduce: String,
    val list: SpecialInfoList
)
