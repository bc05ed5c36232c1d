/*
 * Pairs a non-null untyped data value with status and message strings, all mutable and required.
 */
package com.seltalio.plugin.live.bean

data class CommonBean(var data: Any, var status: String, var message: String)
