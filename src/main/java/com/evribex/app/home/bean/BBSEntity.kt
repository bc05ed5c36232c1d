/*
 * Holds one BBS item as fifteen read-only properties: eleven strings, one Long id and three Int
 * counts.
 */
package com.evribex.app.home.bean

/**
 * As a data class, its equals, hashCode, toString and copy cover all fifteen constructor
 * properties.
 */
data class BBSEntity(val createTime: String,
                     val date: String,
                     val userName: String,
                     val id: Long,
                     val readNum: Int,
                     val commontNum: Int,
                     val dataType: String,
                     val duty: String,
                     val real_name: String,
                     val hospital: String,
                     val title: String,
                     val headPhoto: String,
                     val backPic: String,
                     val subNum: Int,
                     val content: String)
