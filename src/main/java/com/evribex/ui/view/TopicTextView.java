/*
 * Draws a text view on a frame chosen from its text. Each draw hashes the current text to pick one
 * of seven shapes, paints it over the canvas, covers all but a border with an inner background,
 * then draws the text. setText forces a redraw, and measuring sets a diagonal gradient shader on
 * the view's paint.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.util.StringUtil;

public class TopicTextView extends AppCompatTextView {
    public static final String TAG = "TopicTextView";
    /**
     * Border width in pixels by which the inner background is inset on each side; also the paint's
     * stroke width.
     */
    private int shapeSize = 2;
    private int heightSize;
    private Paint paint;
    private int widthSize;
    private int backgroundDrawableResId;
    private final int[] bg = {R.drawable.shape_topic_1, R.drawable.shape_topic_2, R.drawable.shape_topic_3, R.drawable.shape_topic_4, R.drawable.shape_topic_5,
            R.drawable.shape_topic_6, R.drawable.shape_topic_7};

    public TopicTextView(Context context) {
        super(context);
        init();
    }

    public TopicTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStrokeWidth(shapeSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        // Blank text uses the first shape. Otherwise a hash of -10 gives 10 % 7 = 3, which picks
        // shape_topic_4, and equal texts always get the same shape.
        backgroundDrawableResId = bg[0];
        if (StringUtil.isNotBlank(text)) {
            backgroundDrawableResId = bg[(Math.abs(text.hashCode())) % 7];
        }
        // 绘制背景
        if (backgroundDrawableResId != 0) {
            Drawable backgroundDrawable = getResources().getDrawable(backgroundDrawableResId);
            backgroundDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            backgroundDrawable.draw(canvas);
            Drawable drawableBg = getResources().getDrawable(R.drawable.shape_topic_bg);
            drawableBg.setBounds(shapeSize, shapeSize, canvas.getWidth() - shapeSize, canvas.getHeight() - shapeSize);
            drawableBg.draw(canvas);
        }
        // The text is drawn last so it sits above both backgrounds.
        super.onDraw(canvas);
    }

    public void setBackgroundDrawableResId(int backgroundDrawableResId) {
        this.backgroundDrawableResId = backgroundDrawableResId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // Spans from the top-left corner to the spec's size, which under an at-most spec can
        // exceed the final measured size.
        LinearGradient lg = new LinearGradient(0, 0, widthSize, heightSize, 0xff027cfa, 0xff2eedff, Shader.TileMode.CLAMP); // 线性渐变
        paint.setShader(lg);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        invalidate();
    }
}
