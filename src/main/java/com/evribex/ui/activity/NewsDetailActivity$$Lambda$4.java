/*
 * Connects the recorder's finish callback to the news detail activity's reply path. When a reply
 * recording ends, the file, the int progress value and the time string go unchanged, with the
 * captured activity, to _lambda$onReplyVoiceRecordClick$3.
 */
package com.evribex.ui.activity;

import com.evribex.module.recorder.RecorderManager;

import java.io.File;

final class NewsDetailActivity$$Lambda$4 implements RecorderManager.OnRecorderFinishListener {
    private final NewsDetailActivity activity;

    private NewsDetailActivity$$Lambda$4(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    public static RecorderManager.OnRecorderFinishListener create(NewsDetailActivity newsDetailActivity) {
        return new NewsDetailActivity$$Lambda$4(newsDetailActivity);
    }

    public void onFinish(File file, int progress, String timeStr) {
        NewsDetailActivity._lambda$onReplyVoiceRecordClick$3(this.activity, file, progress, timeStr);
    }
}
