// Stand-in for XhsEmoticonsKeyboard's EmoticonPageView (sj.keyboard, not served): one page of the
// emoticon pager, a grid of cells.
package sj.keyboard.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridView;

public class EmoticonPageView extends FrameLayout {

    private final GridView mGridView;

    public EmoticonPageView(Context context) {
        super(context);
        mGridView = new GridView(context);
        mGridView.setGravity(Gravity.CENTER);
        mGridView.setSelector(android.R.color.transparent);
        addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridView getEmoticonsGridView() {
        return mGridView;
    }

    public void setNumColumns(int columns) {
        mGridView.setNumColumns(columns);
    }
}
