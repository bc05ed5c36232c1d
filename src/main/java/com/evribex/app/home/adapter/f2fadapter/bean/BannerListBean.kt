/*
 * Holds one banner's picUrl, name, skipType, skipId, sort and status.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class BannerListBean(
    val picUrl: String,
    val name: String,
    val skipType: Int,
    val skipId: Long,
    val id: Int,
    val sort: Int,
    val status: Int
)
