/*
 * A text view that paints a background chosen from its own text and then draws the text over it.
 * The text's hash picks one of seven drawables, which is drawn over the whole canvas. A second
 * drawable is then drawn inset by shapeSize pixels on every side, so a band of the first shows
 * around it as a border. setText invalidates the view, so the background is picked again whenever
 * the text changes.
 */
package com.evribex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.evribex.app.R;
import com.evribex.app.utils.StringUtil;

public class TopicTextView extends AppCompatTextView {
    public static final String TAG = "TopicTextView";

    private Paint paint;

    /**
     * Inset in pixels between the outer and inner drawables; also used as the paint's stroke
     * width.
     */
    private int shapeSize = 2;

    private int widthSize, heightSize;

    private int backgroundDrawableResId;

    /**
     * Holds seven entries, and the modulo by 7 in onDraw depends on that count.
     */
    private final int bg[] = {
            R.drawable.shape_topic_1,
            R.drawable.shape_topic_2,
            R.drawable.shape_topic_3,
            R.drawable.shape_topic_4,
            R.drawable.shape_topic_5,
            R.drawable.shape_topic_6,
            R.drawable.shape_topic_7,
    };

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

        String msg = getText().toString();
        // This field is reassigned on every draw, so blank or empty text always gets the first
        // entry.
        backgroundDrawableResId = bg[0];
        if (StringUtil.isNotBlank(msg)) {
            int hash = Math.abs(msg.hashCode());
            // For example, a hash of 15 gives 15 % 7 = 1, which selects shape_topic_2. The same
            // text always maps to the same background.
            backgroundDrawableResId = bg[hash % 7];
        }

        if (backgroundDrawableResId != 0) {
            Drawable topicDrawable = getResources().getDrawable(backgroundDrawableResId);
            topicDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            topicDrawable.draw(canvas);


            Drawable shapeDrawable = getResources().getDrawable(R.drawable.shape_topic_bg);
            // With shapeSize 2, the inner drawable leaves a 2-pixel strip of the outer drawable
            // visible on each edge.
            shapeDrawable.setBounds(shapeSize, shapeSize, canvas.getWidth() - shapeSize, canvas.getHeight() - shapeSize);
            shapeDrawable.draw(canvas);

        }

        // The text is drawn last so that it sits above both drawables.
        super.onDraw(canvas); //绘制字
    }

    public void setBackgroundDrawableResId(int backgroundDrawableResId) {
        this.backgroundDrawableResId = backgroundDrawableResId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes come from the measure specs, not from the final measured dimensions. The
        // gradient runs diagonally from the top-left corner to that size.
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 渐变由widthSize，heightSize控制
        LinearGradient shader = new LinearGradient(0, 0, widthSize, heightSize,
                0xFF027CFA, 0xFF2EEDFF,
                Shader.TileMode.CLAMP);

        paint.setShader(shader);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        // Forces a redraw so that the background picked from the new text appears.
        invalidate();
    }
}
