/*
 * Starts the subscriptions screen through ActionManage's doIntentMyDingyue, passes no extras and
 * finishes at once.
 */
package com.evribex.ui.module.college;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's "my subscriptions" screen; it is now the current version's, which this hands
 * on to.
 */
public class CollegeSubscribeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionManage.Companion.builder().doIntentMyDingyue(this);
        finish();
    }
}
