/*
 * Upload response holder whose payload arrives as one plain string.
 */
package com.evribex.app.bean.loacl

data class UploadKLNImgBean(
    val status: Int,
    val message: String,
    val code: String,
    val data:String,
    val success: Boolean,
)
