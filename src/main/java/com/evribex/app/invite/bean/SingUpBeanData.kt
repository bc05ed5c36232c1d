/*
 * Payload of the sign-up response; the dialog reads the photo, QR code, course, date, lecturer and
 * hospital fields.
 */
package com.evribex.app.invite.bean

data class SingUpBeanData(
    val isSignUp: Int,
    val courseName: String,
    val liveEndTime: Long,
    val coverPicUrl: String,
    val QrCodeUrl: String,
    val id: Int,
    val hospitalName: String,
    val userName: String,
    val liveStartTime: Long,
    val duties: String,
    val headPhoto: String,
    val showDateStr: String
)
