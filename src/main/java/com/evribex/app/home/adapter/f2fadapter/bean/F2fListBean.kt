/*
 * Immutable, non-null holder for one list entry: picture URL, introduce text, name, skip fields
 * and id.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class F2fListBean(

    val picUrl : String,
    val introduce : String,
    val name : String,
    val skipType : Int,
    val skipId : Int,
    val id : Int

)
