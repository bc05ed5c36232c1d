/*
 * Wraps a QuestionDetailActivity as a TextView editor-action listener that forwards every action
 * to its static _lambda$initView$0 handler.
 */
package com.evribex.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class QuestionDetailEditorActionListener implements TextView.OnEditorActionListener {

    private final QuestionDetailActivity activity;

    private QuestionDetailEditorActionListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(QuestionDetailActivity activity) {
        return new QuestionDetailEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // The handler's return value is returned unchanged, and TextView treats true as the action
        // being consumed.
        return QuestionDetailActivity._lambda$initView$0(activity, view, actionId, keyEvent);
    }
}
