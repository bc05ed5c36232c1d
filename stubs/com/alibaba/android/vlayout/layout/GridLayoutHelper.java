// Stand-in for vlayout's GridLayoutHelper (com.alibaba.android.vlayout, not served): spanCount
// columns, each item taking the span its SpanSizeLookup gives (1 without one). The section's last
// item takes the columns its row leaves free, so that the next section starts on a row of its own.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    private final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public void setAutoExpand(boolean autoExpand) {
        // a partial last row is always closed by the section's last item (see above)
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    public int getSpanSize(int position, int itemCount) {
        int column = 0;
        for (int i = 0; i < position; i++) {
            int span = span(i);
            if (column + span > mSpanCount) column = 0;
            column = (column + span) % mSpanCount;
        }
        int span = span(position);
        if (column + span > mSpanCount) column = 0;
        return position == itemCount - 1 ? mSpanCount - column : span;
    }

    private int span(int position) {
        return mSpanSizeLookup == null ? 1 : Math.max(1, Math.min(mSpanCount, mSpanSizeLookup.getSpanSize(position)));
    }

    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);
    }
}
