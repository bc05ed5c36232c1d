/*
 * A ListView that works with a SectionedBaseAdapter. After the normal rows are drawn, it paints
 * the header of the section at the top of the screen over them. It also turns raw click positions
 * into a section number and a position inside that section. The adapter reference is cached in
 * setAdapter, and both the click wrapper and dispatchDraw rely on it. The pinned header view is
 * reused until the top section changes.
 */
package com.evribex.app.completeuserinfo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：当前分组的组头固定在列表顶部；点击行时回报所在组、组内行号与列表位置
 */
public class PinnedHeaderListView extends ListView {

    /**
     * The listener gets item clicks and header clicks through separate callbacks. rawPosition is
     * the unadjusted ListView position, which still counts any header views.
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int section, int position, int rawPosition, long id);

        void onSectionClick(AdapterView<?> parent, View view, int section, long id);
    }

    /**
     * This is null when the adapter is not sectioned. Clicks are then dropped and no header is
     * pinned.
     */
    private SectionedBaseAdapter sectionedAdapter;
    private View pinnedHeader;
    /**
     * The section whose header is currently in pinnedHeader. A value of -1 forces the header to be
     * rebuilt on the next draw.
     */
    private int pinnedSection = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Stored before super.setAdapter, so any draw that setting the adapter triggers already
        // sees the new adapter.
        sectionedAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        // The cached header came from the old adapter, so it is dropped along with its section
        // number.
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    /**
     * This takes the sectioned listener type. It installs a plain ListView listener that
     * translates positions before forwarding them.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
                // ListView positions include header views added with addHeaderView, and the
                // adapter positions do not. For example, with one header view, raw position 1 is
                // adapter position 0.
                int position = rawPosition - getHeaderViewsCount();
                // Header views, footer views and any non-sectioned adapter are dropped silently,
                // so the listener only ever sees valid adapter positions.
                if (sectionedAdapter == null || position < 0 || position >= sectionedAdapter.getCount()) {
                    return;
                }
                if (sectionedAdapter.isSectionHeader(position)) {
                    // A header row reports only its section. The wrapper returns right after, so
                    // onItemClick never fires for header rows.
                    listener.onSectionClick(parent, view, sectionedAdapter.getSectionForPosition(position), id);
                    return;
                }
                // For item rows, the section and in-section index come from the adapter, and the
                // raw position is passed on unchanged.
                listener.onItemClick(parent, view, sectionedAdapter.getSectionForPosition(position),
                        sectionedAdapter.getPositionInSectionForPosition(position), rawPosition, id);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Uses the first visible adapter row to decide which section owns the top of the list.
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        // Skips pinning while a header view is at the top, while the adapter is empty, and before
        // layout has given the view a width; measuring at width 0 would be pointless.
        if (sectionedAdapter == null || position < 0 || sectionedAdapter.getCount() == 0 || getWidth() == 0) {
            return;
        }
        int section = sectionedAdapter.getSectionForPosition(position);
        // The header is only re-inflated, measured and laid out when the top section changes. The
        // old view is passed back as convertView so the adapter can reuse it.
        if (section != pinnedSection || pinnedHeader == null) {
            pinnedHeader = sectionedAdapter.getSectionHeaderView(section, pinnedHeader, this);
            // Measured at the list's exact width, with an unconstrained height, so the header
            // takes its natural height.
            pinnedHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedHeader.layout(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
            pinnedSection = section;
        }
        // Drawn after super.dispatchDraw, so the header paints over the top row. It is not a child
        // view, so it gets no touches of its own.
        pinnedHeader.draw(canvas);
    }
}
