/*
 * Response holding a share-callback payload plus message and status strings.
 */
package com.evribex.app.wxapi

data class ShareCallBackBean(
        val data: ShareCallBackData,
        val message: String,
        val status: String
)
