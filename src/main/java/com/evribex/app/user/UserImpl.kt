/*
 * Returns the stored token and phone number from FinalKit, each defaulting to an empty string, and
 * serializes the app's current user info to JSON with Gson.
 */
package com.evribex.app.user

import com.google.gson.Gson
import com.evribex.app.App
import com.evribex.app.User
import com.evribex.app.config.AppConfig
import com.evribex.app.workstation.FinalKit

/*
*
* 用户基础信息数据获取
*
*
* */
class UserImpl(): User.Stub() {
    override fun getToken(): String {
        return FinalKit.fetchString(AppConfig.TOKEN, "")
    }

    override fun getPhone(): String {
        return FinalKit.fetchString(AppConfig.USER_PHONE, "")
    }

    override fun getUser(): String {

        // A new Gson instance is built on every call, and whatever userinfo holds at that moment
        // is what is sent back.
        return Gson().toJson(App.get().userinfo)
    }
}
