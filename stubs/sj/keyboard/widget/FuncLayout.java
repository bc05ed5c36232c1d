// Stand-in for XhsEmoticonsKeyboard's FuncLayout (sj.keyboard, not served): the panel below the
// input bar that shows one function view (such as the emoticon pages) by key, or none.
package sj.keyboard.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class FuncLayout extends FrameLayout {

    /** The key while no function view shows. */
    public static final int NONE = Integer.MIN_VALUE;

    private final SparseArray<View> mViews = new SparseArray<>();
    private int mCurrentKey = NONE;

    public FuncLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViews.put(key, view);
    }

    public void showFuncView(int key) {
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setVisibility(mViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentKey = key;
        setVisibility(VISIBLE);
    }

    public void hideAllFuncView() {
        for (int i = 0; i < mViews.size(); i++) mViews.valueAt(i).setVisibility(GONE);
        mCurrentKey = NONE;
        setVisibility(GONE);
    }

    public int getCurrentFuncKey() {
        return mCurrentKey;
    }
}
