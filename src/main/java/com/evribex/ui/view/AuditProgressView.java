package com.evribex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of the enrolment progress (sign up, hotel, pay, done): a dot on a line, drawn in the
 * done colour once setIsCurrentComplete(true) marks the step reached.
 */
public class AuditProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean currentComplete;

    public AuditProgressView(Context context) {
        super(context);
    }

    public AuditProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCurrentComplete(boolean currentComplete) {
        this.currentComplete = currentComplete;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (60 * d), widthMeasureSpec), resolveSize((int) (20 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 3f;
        paint.setColor(currentComplete ? Color.parseColor("#2f80ed") : Color.parseColor("#cccccc"));
        paint.setStrokeWidth(r / 2f);
        canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);
    }
}
