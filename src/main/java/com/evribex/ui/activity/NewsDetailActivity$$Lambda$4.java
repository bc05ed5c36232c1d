package com.evribex.ui.activity;

import com.evribex.module.recorder.RecorderManager;

import java.io.File;

final class NewsDetailActivity$$Lambda$4 implements RecorderManager.OnRecorderFinishListener {
    private final NewsDetailActivity arg$1;

    private NewsDetailActivity$$Lambda$4(NewsDetailActivity newsDetailActivity) {
        this.arg$1 = newsDetailActivity;
    }

    public static RecorderManager.OnRecorderFinishListener lambdaFactory$(NewsDetailActivity newsDetailActivity) {
        return new NewsDetailActivity$$Lambda$4(newsDetailActivity);
    }

    /**
     * Forwards the file, int and string unchanged to the reply-recording handler.
     */
    public void onFinish(File file, int i, String str) {
        NewsDetailActivity._lambda$onReplyVoiceRecordClick$3(this.arg$1, file, i, str);
    }
}
