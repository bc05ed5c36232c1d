/*
 * Response envelope of the sign-up request, wrapping its payload with message and status.
 */
package com.evribex.app.invite.bean

data class SingUpBean(
    val `data`: SingUpBeanData,
    val message: String,
    val status: String
)
