/*
 * Holds a Hotel list, a ReturnMap, two integers and three fields typed Any.
 */
package com.evribex.app.train.bean

data class PurchasePxkData(
    val hotelList: List<Hotel>,
    val returnMap: ReturnMap,
    val id: Int,
    val type: Int,
    val hotelName:Any,
    val hotelRemark: Any,
    val roomName: Any
)
