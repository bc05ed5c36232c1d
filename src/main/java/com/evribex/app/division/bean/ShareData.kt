/*
 * Holds an image URL, link, title and description, all non-null.
 */
package com.evribex.app.division.bean

data class ShareData(
    val imgUrl: String,
    val link: String,
    val title: String,
    val descn: String
)
