/*
 * Holds a total count and SpeciaBean items, in the same shape as F2fListData.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class SpecialListData(

    val total : Int,
    val list : List<SpeciaBean>
)
