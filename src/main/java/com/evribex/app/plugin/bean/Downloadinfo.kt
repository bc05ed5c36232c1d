/*
 * Holds a URL string plus a path string describing one download.
 */
package com.evribex.app.plugin.bean

data class Downloadinfo(
    val url: String,
    val path: String,
)
