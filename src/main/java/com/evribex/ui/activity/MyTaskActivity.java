/*
 * Starts the task page through ActionManage's doIntentRenwu and finishes at once. It reads no
 * extras.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's daily task screen; it is now the current version's task page (任务), which
 * this hands on to.
 */
public class MyTaskActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionManage.Companion.builder().doIntentRenwu(this);
        finish();
    }
}
