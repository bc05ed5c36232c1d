// Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout, not served): how one
// sub-adapter's section is laid out - its margins, and the span each item takes out of spanCount.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    int mMarginLeft;
    int mMarginRight;
    int mMarginBottom;

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        mMarginBottom = marginBottom;
    }

    /** The columns of the section; 1 for a linear one. */
    public int getSpanCount() {
        return 1;
    }

    /** The columns the item at the section's position takes. */
    public int getSpanSize(int position, int itemCount) {
        return 1;
    }

    /** The space below an item that is not the section's last one. */
    public int getItemGap() {
        return 0;
    }
}
