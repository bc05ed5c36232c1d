/*
 * Wraps a UserAuthData payload with a message and a status string.
 */
package com.evribex.app.mine.bean

data class UserAuthBean(
    val `data`: UserAuthData,
    val message: String,
    val status: String
)
