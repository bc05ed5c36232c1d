package com.seltalio.plugin.live.fragment

import android.content.Intent

/**
 * An activity result of the live room, handed to its fragments through the LiveViewModel.
 */
data class ResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
