/*
 * Holds one category tag's name, numeric id and picture URL.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class CategoryListBean(
    val categoryName: String,
    val id: Int,
    val picUrl: String
)
