// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout activity_login_main: the views with the ids that LoginActivity uses,
// looked up by id.
package kotlinx.android.synthetic.main.activity_login_main

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evribex.app.R

/**
 * Each read searches anew and a missing view throws, where the plugin cached views and gave null.
 */
val Activity.tv_getText: TextView get() = findViewById<TextView>(R.id.tv_getText)!!
val Activity.tv_getSoundTest: TextView get() = findViewById<TextView>(R.id.tv_getSoundTest)!!
val Activity.tv_login: TextView get() = findViewById<TextView>(R.id.tv_login)!!
val Activity.ll_wxLogin: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_wxLogin)!!
val Activity.et_inputNumber: EditText get() = findViewById<EditText>(R.id.et_inputNumber)!!
val Activity.et_textNumber: EditText get() = findViewById<EditText>(R.id.et_textNumber)!!
val Activity.cb_agree: CheckBox get() = findViewById<CheckBox>(R.id.cb_agree)!!
