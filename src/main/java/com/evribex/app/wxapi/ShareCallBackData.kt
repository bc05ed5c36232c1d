/*
 * Share-callback payload: a layerType string and an integer number.
 */
package com.evribex.app.wxapi

data class ShareCallBackData(
        val layerType: String,
        val number: Int
)
