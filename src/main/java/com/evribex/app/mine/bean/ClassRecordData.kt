/*
 * Holds a mutable list of ClassRecordEntity with a total and a name.
 */
package com.evribex.app.mine.bean

data class ClassRecordData(
    val total: Int,
    val list: MutableList<ClassRecordEntity>,
    val name: String
)
