/*
 * Carries the single integer purchase flag that JpkUserIsPurchaseBean holds in its data field.
 */
package com.seltalio.plugin.live.jppx.bean

data class JpkUserIsPurchaseData(
    val isPurchase: Int
)
