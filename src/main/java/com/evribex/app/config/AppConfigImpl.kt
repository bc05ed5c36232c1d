/*
 * Implements getDomain of the AppConfig stub by returning UrlConfig.URL_ROOT.
 */
package com.evribex.app.config

import com.evribex.app.network.UrlConfig

class AppConfigImpl : com.evribex.app.AppConfig.Stub() {
    override fun getDomain(): String {
        return  UrlConfig.URL_ROOT
    }
}
