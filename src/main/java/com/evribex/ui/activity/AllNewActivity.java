/*
 * Shows no screen of its own: on create it opens the news list through ActionManage and finishes
 * at once.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's full news list; it is now the current version's. It hands on to that screen.
 */
public class AllNewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionManage.Companion.builder().doIntentNews(this);
        // Finishing right after the hand-off keeps this empty screen off the back stack.
        finish();
    }
}
