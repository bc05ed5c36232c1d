/*
 * Holds a User payload with message and status strings, shaped like KanglnUser.
 */
package com.evribex.app.workstation.bean

data class KlnUser(
    val `data`: User,
    val message: String,
    val status: String
)
