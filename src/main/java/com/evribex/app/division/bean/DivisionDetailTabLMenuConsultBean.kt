/*
 * Models a response holding a status, a message and a list of consult entries, each property with
 * a default.
 */
package com.evribex.app.division.bean

data class DivisionDetailTabLMenuConsultBean(
    val data: List<Data> = ArrayList(),
    val message: String? = "",
    val status: String? = ""
) {
    /**
     * Entry fields are nullable but default to empty strings or 0.
     */
    data class Data(
        val abstractContent: String? = "",
        val author: String? = "",
        val content: String? = "",
        val coverUrl: String? = "",
        val createDt: Long? = 0,
        val externalUrl: String? = "",
        val id: Int? = 0,
        val keyword: String? = "",
        val logoUrl: String? = "",
        val source: String? = "",
        val title: String? = ""
    )
}
