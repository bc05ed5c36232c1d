// Stand-in for the bezier-view library's ShopView.GoodsView: a small ball that flies along a curve from
// a start point to an end point (the cart) and then takes itself off its parent.
package com.eyoung.move.bezierview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class ShopView {

    public static class GoodsView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int radius = 10;
        private int startX, startY, endX, endY;
        private float x, y;

        public GoodsView(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            paint.setColor(Color.RED);
        }

        public void setmRadius(int radius) {
            this.radius = radius;
        }

        public void setCircleStartPoint(int x, int y) {
            startX = x;
            startY = y;
            this.x = x;
            this.y = y;
        }

        public void setCircleEndPoint(int x, int y) {
            endX = x;
            endY = y;
        }

        /** Flies the ball along a quadratic curve whose control point lies above the start, then removes it. */
        public void startAnimation() {
            final float controlX = (startX + endX) / 2f;
            final float controlY = Math.min(startY, endY) - 200;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (float) animation.getAnimatedValue();
                    float u = 1 - t;
                    x = u * u * startX + 2 * t * u * controlX + t * t * endX;
                    y = u * u * startY + 2 * t * u * controlY + t * t * endY;
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(GoodsView.this);
                    }
                }
            });
            animator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
