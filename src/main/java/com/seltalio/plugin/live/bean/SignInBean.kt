/*
 * Data is declared non-null and number is a plain Int, while layerType, message and status may be
 * null.
 */
package com.seltalio.plugin.live.bean

/**
 * The answer to a sign-in: the points earned (number) and the level name they are shown with.
 */
data class SignInBean(val data: Data, val message: String?, val status: String?) {
    data class Data(val layerType: String?, val number: Int)
}
