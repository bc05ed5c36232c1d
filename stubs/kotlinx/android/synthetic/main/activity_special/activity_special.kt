// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout activity_special: the views with the ids that SpecialActivity uses,
// looked up by id.
package kotlinx.android.synthetic.main.activity_special

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.evribex.app.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.seltalio.plugin.afinal.view.SimpleToolbar

/**
 * Looked up each read, throwing if missing; the plugin cached and gave null.
 */
val Activity.toolbar: SimpleToolbar get() = findViewById<SimpleToolbar>(R.id.toolbar)!!
val Activity.rv_homepage_recommond: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_homepage_recommond)!!
val Activity.smart_layout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smart_layout)!!
