/*
 * Pairs a BBSBeanData page with its message and status strings.
 */
package com.evribex.app.home.bean

data class BBSBean(val data: BBSBeanData, val message: String, val status: String)
