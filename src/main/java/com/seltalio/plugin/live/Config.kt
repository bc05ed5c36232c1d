/*
 * Shared key strings and the live socket address, read through the companion object, whose setters
 * are private.
 */
package com.seltalio.plugin.live

class Config {
    companion object {
        var watchMin: String = "watchMin"
            private set
        var watchMinLive: String = "watchMin_live"
            private set
        /**
         * The evribex.socket system property replaces the default host only when it is set; the
         * path and channel prefix are always appended.
         */
        val WEBSOKIT = (System.getProperty("evribex.socket") ?: "ws://danmu.streamhost.example") + "/ws?channel=demo_"

        var Fist: String = "key_config"
            private set

    }
}
