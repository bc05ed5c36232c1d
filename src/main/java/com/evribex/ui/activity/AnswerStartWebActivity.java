/*
 * Shows nothing itself: on create it opens the speed-answer page through doIntentJxdt and
 * finishes, so any "url" extra is never read.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's timed-answer web page; it is now the current version's speed-answer page
 * (极速答题), which hands on to it. The old page's address under "url" is the old server's.
 */
public class AnswerStartWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionManage.Companion.builder().doIntentJxdt(this);
        // Without finish, this activity, which sets no content, would stay under the opened page.
        finish();
    }
}
