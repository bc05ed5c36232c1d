package com.evribex.app.home.adapter.f2fadapter.bean

/**
 * 分类标签
 */
data class CategoryList(
    val data: MutableList<CategoryListBean>,
    val message: String,
    val status: String
)
