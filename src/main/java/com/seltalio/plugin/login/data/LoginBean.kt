/*
 * Login response wrapping a LoginBeanData payload with message and status strings.
 */
package com.seltalio.plugin.login.data

data class LoginBean(val data:LoginBeanData,val message:String,val status:String)
