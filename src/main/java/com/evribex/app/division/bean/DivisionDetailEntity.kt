/*
 * Holds one detail item as ten non-nullable fields, so every value must be given at construction.
 */
package com.evribex.app.division.bean

data class DivisionDetailEntity(
        val coverUrl: String, val readNum: Int,
        val commontNum: Int, val createTime: String, val logo: String, val id: Int
        , val source: String, val type: Int, val title: String, val subNum: Int)
