/*
 * Handles the end of a voice-input recording by passing the file, the time and the name straight
 * to BBSDetailActivity's static voice-input handler, with no checks or changes.
 */
package com.evribex.ui.activity;

import com.evribex.module.recorder.RecorderManager;

import java.io.File;

final class BBSDetailActivityVoiceInputListener implements RecorderManager.OnRecorderFinishListener {
    private final BBSDetailActivity activity;

    private BBSDetailActivityVoiceInputListener(BBSDetailActivity activity) {
        this.activity = activity;
    }

    public static RecorderManager.OnRecorderFinishListener create(BBSDetailActivity activity) {
        return new BBSDetailActivityVoiceInputListener(activity);
    }

    @Override
    public void onFinish(File file, int time, String name) {
		BBSDetailActivity._lambda$onVoiceInput$2(activity, file, time, name);
    }
}
