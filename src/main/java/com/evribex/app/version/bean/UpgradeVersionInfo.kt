/*
 * Wraps one upgrade version payload with a response message and status.
 */
package com.evribex.app.version.bean

data class UpgradeVersionInfo(
    val data: UpgradeVersionInfoData,
    val message: String,
    val status: String
)
