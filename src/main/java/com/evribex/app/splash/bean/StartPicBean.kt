/*
 * Wraps a start-picture response: a StartPicData payload plus message and status strings.
 */
package com.evribex.app.splash.bean

data class StartPicBean(
    val `data`: StartPicData,
    val message: String,
    val status: String
)
