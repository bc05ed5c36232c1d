// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout fragment_division_tab_fragment for View receivers: the views with the ids that DivisionDetailTabFragment uses,
// looked up by id.
package kotlinx.android.synthetic.main.fragment_division_tab_fragment.view

import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evribex.app.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * A missing view throws here; the plugin's View properties gave null instead.
 */
val View.smart_layout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smart_layout)!!
val View.rv_division_detail: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_division_detail)!!
val View.tabs: TabLayout get() = findViewById<TabLayout>(R.id.tabs)!!
