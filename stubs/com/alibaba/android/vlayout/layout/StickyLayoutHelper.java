// Stand-in for vlayout's StickyLayoutHelper (com.alibaba.android.vlayout, not served): the section
// is laid out as a linear one; it does not pin itself while the list scrolls.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class StickyLayoutHelper extends LayoutHelper {

    public void setStickyStart(boolean stickyStart) {
        // the section stays in place, whichever edge it would stick to
    }
}
