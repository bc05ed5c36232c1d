/*
 * One page of DivisionDetailEntity items, with a hasMore flag and total count.
 */
package com.evribex.app.division.bean

data class DivisionDetailData(val hasMore:Boolean,val total:Int,val list:List<DivisionDetailEntity>)
