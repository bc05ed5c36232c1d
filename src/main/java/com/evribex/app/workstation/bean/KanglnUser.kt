/*
 * Holds a User payload with message and status strings; data-class equality compares all three
 * fields.
 */
package com.evribex.app.workstation.bean

data class KanglnUser(
    val `data`: User,
    val message: String,
    val status: String
)
