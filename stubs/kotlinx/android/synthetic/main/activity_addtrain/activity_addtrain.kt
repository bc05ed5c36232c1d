// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout activity_addtrain: the views with the ids that AddTrainActivity uses,
// looked up by id.
package kotlinx.android.synthetic.main.activity_addtrain

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evribex.app.R

/**
 * Each read searches anew and a missing view throws; the plugin cached views per activity and gave
 * null.
 */
val Activity.add_train_edt_rl: LinearLayout get() = findViewById<LinearLayout>(R.id.add_train_edt_rl)!!
val Activity.kangln_dialog_delect_img: ImageView get() = findViewById<ImageView>(R.id.kangln_dialog_delect_img)!!
val Activity.train_card_code_ed: EditText get() = findViewById<EditText>(R.id.train_card_code_ed)!!
val Activity.train_pw_code_ed: EditText get() = findViewById<EditText>(R.id.train_pw_code_ed)!!
val Activity.no_btn_tv: TextView get() = findViewById<TextView>(R.id.no_btn_tv)!!
val Activity.yes_btn_tv: TextView get() = findViewById<TextView>(R.id.yes_btn_tv)!!
val Activity.sccuer_train_edt_rl: LinearLayout get() = findViewById<LinearLayout>(R.id.sccuer_train_edt_rl)!!
val Activity.sccuer_image: ImageView get() = findViewById<ImageView>(R.id.sccuer_image)!!
val Activity.sccuer_tv: TextView get() = findViewById<TextView>(R.id.sccuer_tv)!!
