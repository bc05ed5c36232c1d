/*
 * Connects the recorder's finish callback to the voice input path of the live detail activity.
 * When a recording ends, the file, the int progress value and the time string are forwarded
 * unchanged to _lambda$onVoiceInput$5, together with the activity captured at creation.
 */
package com.evribex.ui.activity;

import com.evribex.module.recorder.RecorderManager;

import java.io.File;

final class LiveDetailActivity$$Lambda$6 implements RecorderManager.OnRecorderFinishListener {
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$6(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    public static RecorderManager.OnRecorderFinishListener create(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$6(liveDetailActivity);
    }

    public void onFinish(File file, int progress, String timeStr) {
        LiveDetailActivity._lambda$onVoiceInput$5(this.activity, file, progress, timeStr);
    }
}
