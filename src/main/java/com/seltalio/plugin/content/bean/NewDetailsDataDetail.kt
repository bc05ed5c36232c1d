package com.seltalio.plugin.content.bean

/**
 * A news article as the content plug-in hands it over.
 */
data class NewDetailsDataDetail(
        val id: String?,
        val title: String?,
        val author: String?,
        val createTime: Long,
        val fristCategory: String?,
        val fristCategoryId: String?,
        val secondCategory: String?,
        val secondCategoryId: String?
)
