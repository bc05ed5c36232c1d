// Stand-in for XRecyclerView's SimpleDecoration (cn.zgn.library, not served): the theme's list
// divider between items, in the given orientation.
package cn.zgn.library.xrecyclerView;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

public class SimpleDecoration extends DividerItemDecoration {

    public SimpleDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
