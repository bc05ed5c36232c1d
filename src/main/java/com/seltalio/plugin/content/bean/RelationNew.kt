/*
 * One related content entry: id, title, abstract, source, read count, cover and logo URLs.
 */
package com.seltalio.plugin.content.bean

data class RelationNew(
        val coverUrl: String,
        val readNum: Int,
        val abstractContent: String,
        val id: Int,
        val source: String,
        val title: String,
        val logoUrl: String
)
