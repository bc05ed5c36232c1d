/*
 * Keeps the piece's position in picture pixels and scales it only when drawing. createCaptcha
 * stores the piece, the start height and the background's size, and resets position and matched
 * state. setCurrentSwipeValue moves the piece, matchCaptcha reports where it is, and checkErre or
 * checkSuccess then applies the answer.
 */
package com.evribex.app.shield.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 拼图验证视图：背景为带缺口的遮罩图，滑块从左边缘、服务端给出的高度 y 起随拖动水平移动。
 * 松手时把滑块位置（图片像素）交给回调，由服务端判断是否对齐缺口。
 */
public class SwipeCaptchaView extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        /**
         * @param mMoveLength 滑块左边缘在图片中的横坐标
         * @param trajectory  滑块所在的纵坐标
         */
        void matchSuccess(SwipeCaptchaView swipeCaptchaView, int mMoveLength, int trajectory);
    }

    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    private Bitmap mPieceBitmap;
    private int mStartY;
    private int mBackgroundWidth;
    private int mBackgroundHeight;
    private int mSwipeValue;
    private boolean mMatched;

    public SwipeCaptchaView(Context context) {
        super(context);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.onCaptchaMatchCallback = callback;
    }

    /**
     * @param x 缺口的横坐标（已画在背景图上）
     * @param y 缺口与滑块的纵坐标
     */
    public void createCaptcha(int x, int y, Bitmap piece, Bitmap background) {
        mStartY = y;
        mPieceBitmap = piece;
        // A null background leaves width and height at 0, so onDraw draws no piece and the maximum
        // swipe stays 0.
        mBackgroundWidth = background == null ? 0 : background.getWidth();
        mBackgroundHeight = background == null ? 0 : background.getHeight();
        mSwipeValue = 0;
        mMatched = false;
        invalidate();
    }

    /**
     * 滑块可移动的最大距离（图片像素）
     */
    public float getMaxSwipeValue() {
        if (mPieceBitmap == null) {
            return 0;
        }
        // E.g. a 300-pixel-wide background and a 60-pixel piece give 240, which lets the piece's
        // right edge reach the picture's right edge.
        return Math.max(0, mBackgroundWidth - mPieceBitmap.getWidth());
    }

    public void setCurrentSwipeValue(int value) {
        // Clamped to 0..max, e.g. 300 with a max of 240 becomes 240, and -5 becomes 0.
        mSwipeValue = Math.max(0, Math.min(value, (int) getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        // Reports the piece's position wherever it is. After checkSuccess, further calls are
        // ignored until createCaptcha clears mMatched.
        if (onCaptchaMatchCallback != null && mPieceBitmap != null && !mMatched) {
            onCaptchaMatchCallback.matchSuccess(this, mSwipeValue, mStartY);
        }
    }

    /**
     * 验证失败：滑块回到起点
     */
    public void checkErre() {
        // Only the position returns to 0. mMatched is left as it is.
        mSwipeValue = 0;
        invalidate();
    }

    /**
     * 验证成功：滑块停在当前位置
     */
    public void checkSuccess() {
        mMatched = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPieceBitmap == null || mBackgroundWidth == 0 || mBackgroundHeight == 0) {
            return;
        }
        // E.g. a 300-wide background in a 600-wide view gives scaleX 2, so a swipe value of 50
        // draws the piece at left 100.
        float scaleX = (float) getWidth() / mBackgroundWidth;
        float scaleY = (float) getHeight() / mBackgroundHeight;
        float left = mSwipeValue * scaleX;
        float top = mStartY * scaleY;
        canvas.drawBitmap(mPieceBitmap, new Rect(0, 0, mPieceBitmap.getWidth(), mPieceBitmap.getHeight()),
                new RectF(left, top, left + mPieceBitmap.getWidth() * scaleX, top + mPieceBitmap.getHeight() * scaleY), null);
    }
}
