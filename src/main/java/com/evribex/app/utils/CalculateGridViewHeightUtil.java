/*
 * Sets a GridView's layout height so every row shows at once, taking all rows to be as tall as the
 * first item. An empty or missing adapter leaves the height unchanged.
 */
package com.evribex.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Sizes a grid to show all its rows, for grids that sit inside another scrolling view.
 */
public class CalculateGridViewHeightUtil {

    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int columns = Math.max(1, gridView.getNumColumns());
        View item = adapter.getView(0, null, gridView);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Rows round up, e.g. 7 items in 3 columns give (7 + 2) / 3 = 3 rows. The height is then
        // three item heights plus two vertical spacings.
        int rows = (adapter.getCount() + columns - 1) / columns;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = item.getMeasuredHeight() * rows + gridView.getVerticalSpacing() * (rows - 1);
        gridView.setLayoutParams(params);
    }
}
