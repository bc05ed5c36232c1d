/*
 * Connects the recorder's finish callback to the reply path of the live detail activity. When a
 * reply recording ends, the file, the int progress value and the time string go unchanged to
 * _lambda$onReplyVoiceRecordClick$6, together with the captured activity.
 */
package com.evribex.ui.activity;

import com.evribex.module.recorder.RecorderManager;

import java.io.File;

final class LiveDetailActivity$$Lambda$7 implements RecorderManager.OnRecorderFinishListener {
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$7(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    public static RecorderManager.OnRecorderFinishListener create(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$7(liveDetailActivity);
    }

    public void onFinish(File file, int progress, String timeStr) {
        LiveDetailActivity._lambda$onReplyVoiceRecordClick$6(this.activity, file, progress, timeStr);
    }
}
