/*
 * Lays out all hot topics in a single row. onMeasure sets one column per item and forces the width
 * to the item count times a fixed column width. A data change asks for a new layout so the width
 * follows the count.
 */
package com.evribex.app.home.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * The hot topics in one row: a grid with one column per item, as wide as its items, to sit in a
 * HorizontalScrollView.
 */
public class TopicHorizontalListView extends GridView {
    /**
     * 100 dp in pixels, so 200 px on a screen of density 2.
     */
    private final int columnWidth;

    public TopicHorizontalListView(Context context) {
        this(context, null);
    }

    public TopicHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnWidth = (int) (100 * context.getResources().getDisplayMetrics().density);
        setColumnWidth(columnWidth);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Without this, adding or removing topics would keep the old row width until some other
        // layout pass happened.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Counts at least one column, so an empty or missing adapter still measures one column
        // wide rather than zero.
        int count = Math.max(1, getAdapter() == null ? 0 : getAdapter().getCount());
        setNumColumns(count);
        // For example, 5 topics at 200 px each measure exactly 1000 px wide, whatever width the
        // parent offered, so a surrounding HorizontalScrollView can scroll it.
        super.onMeasure(MeasureSpec.makeMeasureSpec(count * columnWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
