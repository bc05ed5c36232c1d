/*
 * Declares a callback that receives personal user data, which may be null.
 */
package com.evribex.app.user.callback

import com.evribex.app.bean.UserPersonalData

interface UserDataCallback {
    fun succeedUserData(data: UserPersonalData?)
}
