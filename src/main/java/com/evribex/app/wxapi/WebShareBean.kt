/*
 * Mutable share details: URLs, optional text and title, id, type.
 */
package com.evribex.app.wxapi

data class WebShareBean(
        var shareUrl: String,
        var imageUrl: String,
        var text: String = "",
        var title: String = "",
        var id: String,
        var type: String
)
