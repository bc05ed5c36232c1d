package com.seltalio.plugin.content.bean

/**
 * A case forum category as the content plug-in hands it over.
 */
data class CategoryDetail(
        val id: String?,
        val title: String?
)
