/*
 * Holds a single user info record together with a status and message.
 */
package com.evribex.app.completeuserinfo.bean

data class UserInfoBean(
    val data: UserInfoEntity,
    val message: String,
    val status: String
)
