/*
 * Declares three detail callbacks: two take a String id and one takes an Int id.
 */
package com.evribex.app.f2f.inter

interface F2fDetilLister {
    fun  newDetail(id:String)
    fun lessDetail(id:String)
    fun zhuantiDetial(id:Int)
}
