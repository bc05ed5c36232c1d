/*
 * Holds ClassRecordData together with message and status strings.
 */
package com.evribex.app.mine.bean

data class ClassRecordBean(
    val data: ClassRecordData,
    val message: String,
    val status: String
)
