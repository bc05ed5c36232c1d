/*
 * Login payload where every field is nullable and defaults to -1, empty text or true when not
 * passed.
 */
package com.seltalio.plugin.login.data

data class LoginBeanData(
    val isAuth: Int? = -1,
    val token: String? = "",
    val isComplete: Int? = -1,
    val flag:Boolean? =true
)
