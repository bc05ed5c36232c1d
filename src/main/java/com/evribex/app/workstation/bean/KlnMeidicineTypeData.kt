/*
 * Holds the ProductType list that KlnMeidicineTypeBean carries in its data field.
 */
package com.evribex.app.workstation.bean

data class KlnMeidicineTypeData(
    val productType: List<ProductType>
)
