/*
 * Response wrapper for user-info completion, with one entity and string status.
 */
package com.evribex.app.completeuserinfo.bean

data class CompleteUserInfoBean(
    val data: CompleteUserInfoEntity,
    val message: String,
    val status: String
)
