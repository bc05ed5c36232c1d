/*
 * Holds one page of BBSEntity items, a total and a hasMore flag.
 */
package com.evribex.app.home.bean

data class BBSBeanData(val hasMore: Boolean, val total: Int, val list: List<BBSEntity>)
