/*
 * Holds a LiveData sign-in flag whose value starts null.
 */
package com.seltalio.plugin.live.lesson.adapter

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

class LessonViewModel : ViewModel() {
    var isSigin = MutableLiveData<Boolean>()

}
