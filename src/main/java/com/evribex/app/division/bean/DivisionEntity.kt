/*
 * Holds one division record's fields as an immutable data class; only yshToSaasUrl is nullable,
 * and it defaults to an empty string.
 */
package com.evribex.app.division.bean

data class DivisionEntity(
    val lastTime: String,
    val isExternalLink: Int,
    val lastTitle: String,
    val externalLink: String,
    val weight: Int,
    val id: Long,
    val title: String,
    val subNum: Int,
    val bgUrl: String,
    val yshToSaasUrl:String? = "",
)
