/*
 * Payload of RemindBean: a reminder list with its total and name.
 */
package com.evribex.app.mine.bean

data class RemindData(
    val total: Int,
    val list: List<RemindEntity>,
    val name: String
)
