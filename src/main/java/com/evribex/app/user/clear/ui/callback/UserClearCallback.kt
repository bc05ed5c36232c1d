/*
 * Lets the account-removal fragments ask their host to move forward, open the agreement, or react
 * once removal has succeeded.
 */
package com.evribex.app.user.clear.ui.callback

interface UserClearCallback {
    fun gotoOperation()
    fun gotoXieyi()
    fun userClearSucceed()
}
