/*
 * Pairs a name and a separate Int total with a list of JpkBeans.
 */
package com.evribex.app.train.bean

data class JpkBean(
    val total: Int,
    val list: List<JpkBeans>,
    val name: String
)
