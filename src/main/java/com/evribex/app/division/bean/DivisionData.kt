/*
 * One page of DivisionEntity items, with a hasMore flag and total count.
 */
package com.evribex.app.division.bean

data class DivisionData(val hasMore:Boolean,val total:Int,val list:List<DivisionEntity>)
