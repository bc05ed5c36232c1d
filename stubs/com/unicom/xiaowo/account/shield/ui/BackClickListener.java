// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.account.shield.ui.BackClickListener (SDK not served):
// the return button closes the page.
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
