/*
 * Forwards to JppxInfoDetailActivity with all incoming extras and finishes.
 * openTrainEnrollActivity starts it with the course packed as JSON.
 */
package com.evribex.ui.module.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evribex.app.train.JppxInfoDetailActivity
import com.evribex.entity.local.TrainDetailBean
import com.evribex.entity.local.TrainEnrollBean
import com.google.gson.Gson

/**
 * The old version's training enrolment screen, opened after a course was paid; it is now the
 * current version's enrolment form, which this hands on to with the course's id and picture.
 */
class RegistrationSuccessActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // putExtras(intent) copies the incoming intent's extras, so the JSON under
        // "JppxInfoDetailActivity" reaches the target under the same key.
        startActivity(Intent(this, JppxInfoDetailActivity::class.java).putExtras(intent))
        finish()
    }

    companion object {
        fun openTrainEnrollActivity(context: Context, bean: TrainDetailBean, enroll: TrainEnrollBean, paid: Boolean) {
            // Only the course's id and picture URL go into the JSON object, under the keys id and
            // cover_pic_url.
            val course = mapOf("id" to bean.id, "cover_pic_url" to bean.imageUrl)
            context.startActivity(Intent(context, RegistrationSuccessActivity::class.java)
                    .putExtra("JppxInfoDetailActivity", Gson().toJson(course)))
        }
    }
}
