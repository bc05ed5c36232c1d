/*
 * Passes the topic and section chosen in WheelDialog, in that order, to BBSEditActivity's static
 * handler behind its topic selector dialog. create is the only way to build an instance.
 */
package com.evribex.ui.activity;

import com.evribex.util.WheelDialog;

final class BBSEditActivityTopicSelectListener implements WheelDialog.OnTopicSelectListener {
    private final BBSEditActivity activity;

    private BBSEditActivityTopicSelectListener(BBSEditActivity activity) {
        this.activity = activity;
    }

    public static WheelDialog.OnTopicSelectListener create(BBSEditActivity activity) {
        return new BBSEditActivityTopicSelectListener(activity);
    }

    @Override
    public void onSelected(String topic, String section) {
		BBSEditActivity._lambda$showTopicSelectorDialog$0(activity, topic, section);
    }
}
