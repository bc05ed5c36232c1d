/*
 * Models a reply with a status, a message and modules, each holding child entries with the same
 * fields but no list, so nesting stops at two levels.
 */
package com.evribex.app.division.bean

import java.io.Serializable

data class SelectByChannelListBean(
    val data: List<Data> = ArrayList(),
    val message: String? = "",
    val status: String? = ""
){
    /**
     * Unlike the outer bean this is Serializable; linkType is its only var, so it alone can be
     * reassigned after construction.
     */
    data class Data(
        val channelId: Int? = 0,
        val createDt: Long? = 0L,
        val id: Int? = 0,
        val isDelete: Int? = 0,
        var linkType: Int? = 0,
        val list: List<ListX> = ArrayList(),
        val moduleId: Int? = 0,
        val moduleName: String? = "",
        val parentId: Int? = 0,
        val sort: Int? = 0,
        val status: Int? = 0
    ) : Serializable {
        data class ListX(
            val channelId: Int? = 0,
            val createDt: Long? = 0L,
            val id: Int? = 0,
            val isDelete: Int? = 0,
            val linkType: Int? = 0,
            val moduleId: Int? = 0,
            val moduleName: String? = "",
            val parentId: Int? = 0,
            val sort: Int? = 0,
            val status: Int? = 0
        ) : Serializable
    }
}
