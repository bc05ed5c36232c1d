/*
 * Wraps one DivisionData page together with message and status strings.
 */
package com.evribex.app.division.bean

data class DivisionBean(val data:DivisionData,val message:String,val status:String)
