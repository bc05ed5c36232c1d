/*
 * RecyclerView that decides on each move event whether its parent may intercept the touch stream,
 * so mostly horizontal drags stay with the list while mostly vertical drags go to an enclosing
 * scroller. On a press it blocks parent interception, then each move compares horizontal and
 * vertical travel since the previous move.
 */
package com.seltalio.plugin.live.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决RecycleView 横向滚动与父Scrollview 滑动冲突
 */
public class HorizontalRecycleView extends RecyclerView {
    public HorizontalRecycleView(Context context) {
        this(context, null);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Raw screen coordinates of the previous move event; only ACTION_MOVE updates them.
     */
    private int lastX = -1;
    private int lastY = -1;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int dealtX = 0;
        int dealtY = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 保证子View能够接收到Action_move事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The deltas start at zero on each event, so they hold only this step's travel:
                // moving from (100,200) to (110,204) gives 10 against 4, and ties also keep the
                // parent out.
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);
                // 以左右滑动为主时不让父控件拦截
                if (dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);

                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
        }
        // The event is always passed on, so the list's own scrolling still runs.
        return super.dispatchTouchEvent(ev);

    }
}
