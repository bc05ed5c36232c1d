/*
 * Pairs a total count with F2fListBean entries; nothing here ties total to the list's size.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class F2fListData (

    val total : Int,
    val list : List<F2fListBean>
)
