/*
 * Named group of SpecialInfoEntity items; total is stored separately, not computed from list.
 */
package com.evribex.app.home.bean

data class SpecialInfoList(
    val total: Int,
    val list: List<SpecialInfoEntity>,
    val name: String
)
