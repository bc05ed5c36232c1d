// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout download_dialog_layout: the views with the ids that LessDownloadActivity uses,
// looked up by id.
package kotlinx.android.synthetic.main.download_dialog_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evribex.app.R

/**
 * Searched each read, throwing if absent; the plugin cached and gave null.
 */
val Activity.iv_cancle: ImageView get() = findViewById<ImageView>(R.id.iv_cancle)!!
val Activity.rl_addChapter: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_addChapter)!!
val Activity.download_all_tv: TextView get() = findViewById<TextView>(R.id.download_all_tv)!!
