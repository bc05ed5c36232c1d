/*
 * One item of a special topic: picture, texts, two skip fields, id.
 */
package com.evribex.app.home.bean

data class SpecialInfoEntity(
    val picUrl: String,
    val introduce: String,
    val name: String,
    val skipType: Int,
    val skipId: Int,
    val id: Int
)
