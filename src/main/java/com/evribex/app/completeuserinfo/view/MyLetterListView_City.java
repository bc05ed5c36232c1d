/*
 * Draws the letters A to Z in equal vertical slots down the view. It turns a finger's height into
 * one of those letters, highlights that letter and reports it to a listener each time the letter
 * under the finger changes. The touched index is shared between touch handling and drawing, and an
 * invalidate after every change keeps the highlight in step.
 */
package com.evribex.app.completeuserinfo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：按住或滑过某个字母时回报该字母
 */
public class MyLetterListView_City extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * There are 26 fixed letters, so both slot height and touch mapping divide the view height by
     * 26.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no letter is held. Both onDraw and onTouchEvent read this index to choose the
     * highlight and to skip repeated reports.
     */
    private int touched = -1;

    public MyLetterListView_City(Context context) {
        this(context, null);
    }

    public MyLetterListView_City(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 12 scaled pixels, so it follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height. For example, a height of 520 px gives
        // slots of 20 px.
        float single = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? 0xFF027CFA : 0xFF666666);
            // The baseline sits three quarters of the way down each slot, so the glyph looks
            // roughly centred in it.
            canvas.drawText(LETTERS[i], getWidth() / 2f, single * i + single * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch height to a slot. With a height of 520 px and y = 100, 100 / 520 * 26 =
        // 5, which is "F". A finger dragged above or below the view gives an index outside 0..25.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The range check ignores drags outside the view. The inequality test makes the
                // listener fire once per letter change, not once per move event.
                if (index != touched && index >= 0 && index < LETTERS.length) {
                    touched = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for DOWN keeps the move events coming to this view.
                return true;
            default:
                // UP, CANCEL and every other action clear the highlight without telling the
                // listener.
                touched = -1;
                invalidate();
                return true;
        }
    }
}
