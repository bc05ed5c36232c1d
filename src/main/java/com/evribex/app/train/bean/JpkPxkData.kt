/*
 * Carries two separate lists of the same JpkPxkDataListBean item type.
 */
package com.evribex.app.train.bean

data class JpkPxkData(
    val statusList: List<JpkPxkDataListBean>,
    val list: List<JpkPxkDataListBean>
)
