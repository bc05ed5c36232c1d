// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout activity_lesson: the views with the ids that LessonDetailActivity uses,
// looked up by id.
package kotlinx.android.synthetic.main.activity_lesson

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evribex.app.R
import com.seltalio.plugin.live.keyboard.SimpleUserdefEmoticonsKeyBoard
import com.seltalio.plugin.live.lmnview.LmnPlay

/**
 * Each read searches anew and a missing view throws; the plugin cached views per activity and gave
 * null.
 */
val Activity.ll_tab: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_tab)!!
val Activity.tiweiqu: TextView get() = findViewById<TextView>(R.id.tiweiqu)!!
val Activity.kechengjieshao: TextView get() = findViewById<TextView>(R.id.kechengjieshao)!!
val Activity.fragment: FrameLayout get() = findViewById<FrameLayout>(R.id.fragment)!!
val Activity.rl_emotion: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_emotion)!!
val Activity.keyboard: SimpleUserdefEmoticonsKeyBoard get() = findViewById<SimpleUserdefEmoticonsKeyBoard>(R.id.keyboard)!!
val Activity.playview: LmnPlay get() = findViewById<LmnPlay>(R.id.playview)!!
