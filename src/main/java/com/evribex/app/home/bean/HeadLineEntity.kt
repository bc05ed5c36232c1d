/*
 * Describes one headline item; commontNum and subNum are typed Any, so readers must check their
 * runtime type.
 */
package com.evribex.app.home.bean

data class HeadLineEntity(
    val coverUrl: String,
    val readNum: Int,
    val commontNum: Any,
    val abstractContent: String,
    val id: Int,
    val source: String,
    val title: String,
    val createDt: Long,
    val subNum: Any,
    val logoUrl: String
)
