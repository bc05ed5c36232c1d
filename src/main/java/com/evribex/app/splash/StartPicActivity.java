/*
 * Finishes in one of three ways: the skip view, a tap on the picture, or the close runnable posted
 * for the picture's waiting time. A missing start picture finishes the screen at once, before any
 * listener or timer is set.
 */
package com.evribex.app.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.bean.JumpDataBean;
import com.evribex.app.splash.bean.StartPicData;
import com.evribex.app.utils.Util;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

/**
 * The start picture that MainActivity fetched (App's startpic), shown over the home screen for its
 * waiting time; "skip" closes it, and a tap on the picture opens what it points at (Util.StartJopView
 * by its redirect type).
 */
public class StartPicActivity extends EaseActivity {
    private final Handler handler = new Handler();
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_start_pic;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        // Declared final so the anonymous click listener can read it.
        final StartPicData pic = App.Companion.get().getStartpic();
        if (pic == null) {
            finish();
            return;
        }
        ImageView iv_start_pic = findViewById(R.id.iv_start_pic);
        ImageLoadHelper.loadImage(this, pic.getShowImg(), iv_start_pic);
        findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_start_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is filled from the picture's redirect fields and handed to
                // Util.StartJopView. The splash then finishes so Back does not return to it.
                JumpDataBean jump = JumpDataBean.getInstance();
                jump.setType(pic.getRedirectType());
                jump.setResId(pic.getDataId());
                jump.setResUrl(pic.getRedirectUrl());
                jump.setTitle(pic.getTitle());
                jump.setImageUrl(pic.getShowImg());
                Util.StartJopView(StartPicActivity.this, jump);
                finish();
            }
        });
        // The waiting time counts seconds, e.g. 3 becomes a 3000 ms delay before close runs
        // finish.
        handler.postDelayed(close, pic.getWaitingTime() * 1000);
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        // Removing the pending close keeps it from calling finish on an activity that already
        // ended through skip or a tap, and drops the Handler's hold on it.
        handler.removeCallbacks(close);
    }
}
