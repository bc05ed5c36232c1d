/*
 * Immutable value holding a category's level, main flag, id and name, compared field by field.
 */
package com.seltalio.plugin.live.bean

data class Category(
    val categoryLevel: Int,
    val isMain: Int,
    val id: Int,
    val categoryName: String
)
