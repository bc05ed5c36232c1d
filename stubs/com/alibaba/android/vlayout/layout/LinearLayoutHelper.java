// Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout, not served): one item a
// row, divided by dividerHeight.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {

    private int mDividerHeight;

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    @Override
    public int getItemGap() {
        return mDividerHeight;
    }
}
