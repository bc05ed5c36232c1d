// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin (gone
// from Kotlin 2) made from layout item_special_view for View receivers: the views with the ids that Main_SpecialAdapter uses,
// looked up by id.
package kotlinx.android.synthetic.main.item_special_view.view

import android.view.View
import android.widget.AbsListView
import com.evribex.app.R

/**
 * A missing view throws here; the plugin gave null.
 */
val View.rv_tab: AbsListView get() = findViewById<AbsListView>(R.id.rv_tab)!!
