/*
 * Receives the end of a reply voice recording from RecorderManager. It hands the recorded file,
 * the time value and the name unchanged to BBSDetailActivity's static handler for the reply-voice
 * click.
 */
package com.evribex.ui.activity;

import com.evribex.module.recorder.RecorderManager;

import java.io.File;

final class BBSDetailActivityReplyVoiceRecordListener implements RecorderManager.OnRecorderFinishListener {
    private final BBSDetailActivity activity;

    private BBSDetailActivityReplyVoiceRecordListener(BBSDetailActivity activity) {
        this.activity = activity;
    }

    public static RecorderManager.OnRecorderFinishListener create(BBSDetailActivity activity) {
        return new BBSDetailActivityReplyVoiceRecordListener(activity);
    }

    @Override
    public void onFinish(File file, int time, String name) {
		BBSDetailActivity._lambda$onReplyVoiceRecordClick$3(activity, file, time, name);
    }
}
