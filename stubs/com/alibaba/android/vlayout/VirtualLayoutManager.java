// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout, not served): a
// vertical GridLayoutManager whose span count and span sizes the DelegateAdapter sets from the
// layout helpers of its sections.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
