/*
 * Wraps a SpecialListData payload with message and status strings; status here is a String, unlike
 * SpeciaBean's Int.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class SpecialListBean (

    val data : SpecialListData,
    val message : String,
    val status : String
)
