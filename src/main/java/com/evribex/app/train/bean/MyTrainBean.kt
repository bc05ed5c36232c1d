/*
 * Wraps a list of MyTrainEntity records together with message and status strings.
 */
package com.evribex.app.train.bean

data class MyTrainBean(val data: List<MyTrainEntity>, val message: String, val status: String)
