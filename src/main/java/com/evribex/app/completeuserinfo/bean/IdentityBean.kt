/*
 * Holds a list of identity entries together with a status and message.
 */
package com.evribex.app.completeuserinfo.bean

data class IdentityBean(
    val data: List<IdentityEntity>,
    val message: String,
    val status: String
)
