/*
 * Holds a phone number in LiveData, initialised so observers never first see null.
 */
package com.evribex.app.user.login.ui.main

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

class LoginViewModel : ViewModel() {

     var phone :MutableLiveData<String> = MutableLiveData()

    init {
        phone.value = ""
    }

}
