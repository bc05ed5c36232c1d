/*
 * Click listener for the mail admin screen that routes each click reaching onNoDoubleClick to the
 * activity's onBackPressed, with the same effect as the system back key.
 */
package com.evribex.ui.activity;

import android.view.View;

import com.evribex.callback.PerfectClickListener;

class MailAdminActivity$2 extends PerfectClickListener {
    final MailAdminActivity activity;

    MailAdminActivity$2(MailAdminActivity mailAdminActivity) {
        this.activity = mailAdminActivity;
    }

    protected void onNoDoubleClick(View v) {
        this.activity.onBackPressed();
    }
}
