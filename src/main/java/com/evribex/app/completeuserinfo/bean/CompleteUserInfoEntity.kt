/*
 * Two string fields, fisrtInfoPerfectFlag and infoPerfectIntegral, nested in CompleteUserInfoBean.
 */
package com.evribex.app.completeuserinfo.bean

data class CompleteUserInfoEntity(
    val fisrtInfoPerfectFlag: String,
    val infoPerfectIntegral: String
)
