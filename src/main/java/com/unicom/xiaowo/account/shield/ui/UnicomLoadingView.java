/*
 * An ImageView that loads a loading animation resource by name at construction and gives it a
 * linear interpolator, so it advances at a constant rate. Its no-argument startAnimation and
 * stopAnimation post a runnable holding this view to a Handler on the main looper. They can
 * therefore be called from any thread, and the queued work runs later on the UI thread.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.unicom.xiaowo.account.shield.utils.ResourceUtils;

public class UnicomLoadingView extends ImageView {
    Animation mAnimation = null;
    private LinearInterpolator mLinearInterpolator = null;
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public UnicomLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public UnicomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UnicomLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Every constructor calls this, so mAnimation is set before any start or stop request can be
     * posted.
     */
    private void initView(Context context) {
        mAnimation = AnimationUtils.loadAnimation(context, ResourceUtils.getAnim(context, "unicom_anim_loading"));
        mLinearInterpolator = new LinearInterpolator();
        mAnimation.setInterpolator(mLinearInterpolator);
    }

    /**
     * This no-argument method does not override View.startAnimation(Animation). Each call queues a
     * new runnable, so repeated calls queue repeated work.
     */
    public void startAnimation() {
        try {
            uiHandler.post(new StartLoadingRunnable(this));
        } catch (Exception ignored) {

        }
    }

    public void stopAnimation() {
        try {
            uiHandler.post(new StopLoadingRunnable(this));
        } catch (Exception ignored) {
        }
    }

}
