package com.evribex.app;

import com.seltalio.plugin.afinal.activity.BaseActivity;

/**
 * The app's screen base.
 */
public abstract class EaseActivity extends BaseActivity {

    /** Hook for a screen that lays its content under a translucent status bar; none by default. */
    protected void doStatusBarTrans() {
    }
}
