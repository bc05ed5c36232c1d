/*
 * Connects the recorder's finish callback to the news detail activity's voice input path. The
 * finished file, the int progress value and the time string are forwarded unchanged, with the
 * captured activity, to _lambda$onVoiceInput$2.
 */
package com.evribex.ui.activity;

import com.evribex.module.recorder.RecorderManager;

import java.io.File;

final class NewsDetailActivity$$Lambda$3 implements RecorderManager.OnRecorderFinishListener {
    private final NewsDetailActivity activity;

    private NewsDetailActivity$$Lambda$3(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    public static RecorderManager.OnRecorderFinishListener create(NewsDetailActivity newsDetailActivity) {
        return new NewsDetailActivity$$Lambda$3(newsDetailActivity);
    }

    public void onFinish(File file, int progress, String timeStr) {
        NewsDetailActivity._lambda$onVoiceInput$2(this.activity, file, progress, timeStr);
    }
}
