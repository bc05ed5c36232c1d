// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout activity_main_live: the views with the ids that the live room (sp/live/MainActivity) uses,
// looked up by id.
package kotlinx.android.synthetic.main.activity_main_live

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.evribex.app.R
import com.seltalio.plugin.live.keyboard.SimpleUserdefEmoticonsKeyBoard

/**
 * Each read searches anew and a missing view throws, where the plugin cached views and gave null.
 */
val Activity.fragment_all_live: LinearLayout get() = findViewById<LinearLayout>(R.id.fragment_all_live)!!
val Activity.tabs_ll: LinearLayout get() = findViewById<LinearLayout>(R.id.tabs_ll)!!
val Activity.tabs: TabLayout get() = findViewById<TabLayout>(R.id.tabs)!!
val Activity.view_pager: ViewPager get() = findViewById<ViewPager>(R.id.view_pager)!!
val Activity.rl_emotion: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_emotion)!!
val Activity.keyboard: SimpleUserdefEmoticonsKeyBoard get() = findViewById<SimpleUserdefEmoticonsKeyBoard>(R.id.keyboard)!!
