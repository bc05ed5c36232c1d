/*
 * Immutable record of one SpeciaBean entry, with banner picture, name and integer id, sort and
 * status.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class SpeciaBean (

    val bannerPic : String,
    val name : String,
    val id : Int,
    val sort : Int,
    val status : Int
)
