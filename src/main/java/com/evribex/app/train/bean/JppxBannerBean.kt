/*
 * Holds a response envelope: a list of JppxBean items plus message and status strings.
 */
package com.evribex.app.train.bean

data class JppxBannerBean(val data: List<JppxBean>, val message: String, val status: String)
