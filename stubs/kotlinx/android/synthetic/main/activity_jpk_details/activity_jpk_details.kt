// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout activity_jpk_details: the views with the ids that JpkDetailsActivity uses,
// looked up by id.
package kotlinx.android.synthetic.main.activity_jpk_details

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evribex.app.R
import com.seltalio.plugin.afinal.view.SimpleToolbar

/**
 * Each read calls findViewById again and a missing view throws here; the plugin's properties kept
 * found views in a per-activity cache and gave null.
 */
val Activity.toolbar: SimpleToolbar get() = findViewById<SimpleToolbar>(R.id.toolbar)!!
val Activity.pxk_img: ImageView get() = findViewById<ImageView>(R.id.pxk_img)!!
val Activity.jpx_name: TextView get() = findViewById<TextView>(R.id.jpx_name)!!
val Activity.jpk_abstract: TextView get() = findViewById<TextView>(R.id.jpk_abstract)!!
val Activity.pxk_pres: TextView get() = findViewById<TextView>(R.id.pxk_pres)!!
val Activity.pxk_yx: TextView get() = findViewById<TextView>(R.id.pxk_yx)!!
val Activity.pxk_time: TextView get() = findViewById<TextView>(R.id.pxk_time)!!
val Activity.par_train_cou_tv: TextView get() = findViewById<TextView>(R.id.par_train_cou_tv)!!
val Activity.pxk_bd: TextView get() = findViewById<TextView>(R.id.pxk_bd)!!
val Activity.dt_start_lin: LinearLayout get() = findViewById<LinearLayout>(R.id.dt_start_lin)!!
val Activity.dt_start: TextView get() = findViewById<TextView>(R.id.dt_start)!!
val Activity.fragment_train_detail_web: WebView get() = findViewById<WebView>(R.id.fragment_train_detail_web)!!
val Activity.tv_share: TextView get() = findViewById<TextView>(R.id.tv_share)!!
val Activity.tv_kefu: TextView get() = findViewById<TextView>(R.id.tv_kefu)!!
val Activity.tv_buy: TextView get() = findViewById<TextView>(R.id.tv_buy)!!
