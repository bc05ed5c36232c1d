/*
 * Shared stateless dismiss listener for a popup; each dismissal is forwarded to
 * QuestionDetailActivity's static _lambda$initPop$1, so one instance serves every caller.
 */
package com.evribex.ui.activity;

import android.widget.PopupWindow;

final class QuestionDetailDismissListener implements PopupWindow.OnDismissListener{

    private static final QuestionDetailDismissListener instance = new QuestionDetailDismissListener();

    private QuestionDetailDismissListener() {
    }

    public static PopupWindow.OnDismissListener create() {
        return instance;
    }

    @Override
    public void onDismiss() {
        QuestionDetailActivity._lambda$initPop$1();
    }
}
