/*
 * A scrolling picker that draws the adapter's items as centred text rows. The row in the middle is
 * the current item. Dragging adds up a pixel offset and moves the current item one row for every
 * half row passed, telling listeners of each change. The adapter's data observer and
 * setCurrentItem both keep currentItem inside 0..count - 1, and both onDraw and touch handling
 * rely on that.
 */
package com.evribex.app.completeuserinfo.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直排列若干可见项，中间一行为当前项；上下拖动切换当前项
 */
public class WheelView extends View {
    /**
     * Listeners are run in the order they were added. This class has no way to remove one.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    /**
     * Runs when the adapter reports new data and when an adapter is set. It pulls the current item
     * back to the last row if the list shrank, for example from 9 to 3 when only 4 items remain.
     * It notifies no listener.
     */
    private final Runnable dataObserver = new Runnable() {
        @Override
        public void run() {
            int count = getItemsCount();
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
            invalidate();
        }
    };
    private AbstractWheelAdapter<?> viewAdapter;
    private int currentItem;
    /**
     * The number of rows shown at once. The view height is split evenly among them.
     */
    private int visibleItems = 5;
    private boolean drawShadows = true;
    /**
     * The y of the previous touch event. Each move adds only the difference, not the total
     * distance from the start.
     */
    private float lastY;
    /**
     * The pixel offset of the drag from the rest position of the current row. It stays within
     * about half a row except when dragging past the first or last item.
     */
    private float scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(0xFFE6E6E6);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * The observer is moved from the old adapter to the new one, so an adapter that is no longer
     * shown can no longer redraw this wheel.
     */
    public void setViewAdapter(AbstractWheelAdapter<?> adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerObserver(dataObserver);
        }
        // Run once at once, so a current item left over from the previous adapter is clamped to
        // the new size.
        dataObserver.run();
    }

    public void setVisibleItems(int count) {
        // At least 1, because getItemHeight divides the height by this value.
        visibleItems = Math.max(1, count);
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // An empty wheel ignores the call and keeps its old index.
        if (count == 0) {
            return;
        }
        // Out-of-range values are clamped rather than rejected. With 10 items, -3 becomes 0 and 42
        // becomes 9.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // A new item resets the drag offset, so the new row sits exactly in the centre;
            // onTouchEvent puts the offset back itself while a drag is in progress.
            scrollingOffset = 0;
            // Listeners fire only when the index really changes. They run over a copy, so one may
            // add another listener during the callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    /**
     * 滚动到第 item 项，使其停在中间一行；time 为动画时长（此处直接到位）
     */
    public void scroll(int item, int time) {
        // The time argument is ignored and the wheel jumps at once, firing the same change
        // callbacks as setCurrentItem.
        setCurrentItem(item);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        int height = getHeight();
        // Before layout the height is 0, so a fixed 40 dp row is used instead of dividing by zero.
        return height > 0 ? (float) height / visibleItems : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 40 dp per visible row. For example, 5 rows at density 3 gives
        // 600 px, which resolveSize then limits by the parent's constraints.
        int height = (int) (visibleItems * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float center = getHeight() / 2f;
        int count = getItemsCount();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half of ascent plus descent gives an offset that centres the glyphs vertically on each
        // row's y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // Goes one row past each edge. For 5 visible rows, i runs from -3 to 3, so rows sliding in
        // during a drag are drawn before they fully enter.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits i row-heights from the centre, shifted by the current drag offset.
            float y = center + i * itemHeight + scrollingOffset;
            textPaint.setColor(i == 0 ? Color.BLACK : 0xFF999999);
            canvas.drawText(String.valueOf(viewAdapter.getItemText(index)), getWidth() / 2f, y + baseline, textPaint);
        }
        // The two lines frame the centre row, one half row above the centre and one half row below
        // it.
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
        if (drawShadows) {
            // A new gradient shader is built on every draw. It fades from mostly opaque white at
            // each edge to transparent at the centre, dimming the rows above and below the frame.
            shadowPaint.setShader(new LinearGradient(0, 0, 0, center, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), center - itemHeight / 2, shadowPaint);
            shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, center, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, center + itemHeight / 2, getWidth(), getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claims the gesture so an enclosing scroll view does not intercept vertical
                // drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = getItemHeight();
                int steps = 0;
                // Each half row passed moves the selection by one. With 80 px rows and an offset
                // of +100, one step is taken and 20 px is left. The bounds tests stop at the first
                // and last items, so the offset can keep growing past either end.
                while (scrollingOffset > itemHeight / 2 && currentItem + steps > 0) {
                    scrollingOffset -= itemHeight;
                    steps--;
                }
                while (scrollingOffset < -itemHeight / 2 && currentItem + steps < getItemsCount() - 1) {
                    scrollingOffset += itemHeight;
                    steps++;
                }
                if (steps != 0) {
                    // setCurrentItem clears the offset, so the remainder is saved and restored to
                    // keep the text under the finger.
                    float offset = scrollingOffset;
                    setCurrentItem(currentItem + steps);
                    scrollingOffset = offset;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps the current row back to the centre at once; there is no fling or
                // settle animation.
                scrollingOffset = 0;
                invalidate();
                return true;
            default:
                // Other actions go to the default View handling.
                return super.onTouchEvent(event);
        }
    }
}
