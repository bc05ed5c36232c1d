/*
 * Turns a list of sections into one flat list for ListView. Each section puts a header row at the
 * front of its items. Subclasses supply only the section count, the per-section item count and the
 * two kinds of views. Every lookup from a position rescans the sections from the start, so the
 * counts must stay stable while the list is laid out.
 */
package com.evribex.app.completeuserinfo.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的数据：每组先是一行组头，再是该组的各行。row 为不计组头的总行号。
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    /**
     * These two constants are the values of getItemViewType. They must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent, int row);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        // Each section adds its items plus one header row. For example, sections of 2 and 3 items
        // give 7 rows: header 0, items 1 and 2, header 3, items 4 to 6.
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The flat position doubles as the id, so ids change whenever rows are inserted before
        // them.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two view types makes ListView recycle headers only into headers and items only
        // into items, so a convertView always matches the kind being requested.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        int inSection = getPositionInSectionForPosition(position);
        // The last argument is the row number counted without headers. Using the 2 + 3 example,
        // position 5 is section 1, item 1, and 5 - 1 - 1 = 3, which is the fourth item overall.
        return getItemView(section, inSection, convertView, parent, position - section - 1);
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    /**
     * Walks the sections, growing end by each section's size plus its header, and returns the
     * first section whose range contains the position.
     */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                return i;
            }
            start = end;
        }
        // Positions past the end are assigned to the last section, or to 0 when there are no
        // sections.
        return Math.max(0, getSectionCount() - 1);
    }

    /**
     * 在组内的行号；组头为 -1
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                // start is the position of this section's header, so the header gives -1 and the
                // first item gives 0.
                return position - start - 1;
            }
            start = end;
        }
        // Positions past the end also give -1, so isSectionHeader reports them as headers.
        return -1;
    }
}
