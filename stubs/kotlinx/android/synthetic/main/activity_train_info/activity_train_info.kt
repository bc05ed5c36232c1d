// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout activity_train_info: the views with the ids that JppxInfoDetailActivity uses,
// looked up by id.
package kotlinx.android.synthetic.main.activity_train_info

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evribex.app.R

/**
 * Each read calls findViewById again and a missing view throws here; the plugin's properties kept
 * found views in a per-activity cache and gave null.
 */
val Activity.info_image: ImageView get() = findViewById<ImageView>(R.id.info_image)!!
val Activity.train_enroll_title_tv: TextView get() = findViewById<TextView>(R.id.train_enroll_title_tv)!!
val Activity.enroll_info_name_et: EditText get() = findViewById<EditText>(R.id.enroll_info_name_et)!!
val Activity.enroll_info_phone_et: EditText get() = findViewById<EditText>(R.id.enroll_info_phone_et)!!
val Activity.addressLl: LinearLayout get() = findViewById<LinearLayout>(R.id.addressLl)!!
val Activity.addressTv: TextView get() = findViewById<TextView>(R.id.addressTv)!!
val Activity.hospitalLl: LinearLayout get() = findViewById<LinearLayout>(R.id.hospitalLl)!!
val Activity.hospitalname_tv: TextView get() = findViewById<TextView>(R.id.hospitalname_tv)!!
val Activity.departmentLl: LinearLayout get() = findViewById<LinearLayout>(R.id.departmentLl)!!
val Activity.enroll_keshi: TextView get() = findViewById<TextView>(R.id.enroll_keshi)!!
val Activity.dutyLl: LinearLayout get() = findViewById<LinearLayout>(R.id.dutyLl)!!
val Activity.enroll_zhicheng: TextView get() = findViewById<TextView>(R.id.enroll_zhicheng)!!
val Activity.submitEnrollTv: TextView get() = findViewById<TextView>(R.id.submitEnrollTv)!!
