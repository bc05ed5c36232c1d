/*
 * Models a response with status, message and a list of live entries, each holding a course name,
 * id and URL strings.
 */
package com.evribex.app.division.bean

data class DivisionDetailTabLiveBean(
    val data: List<Data> = ArrayList(),
    val message: String? = "",
    val status: String? = ""
) {
    data class Data(
        val courseName: String? = "",
        val id: Int? = 0,
        val logoUrl: String? = "",
        val waitPicUrl: String? = "",
        val yLiveUrl: String? = ""
    )
}
