package com.evribex.app;

import com.seltalio.plugin.afinal.activity.BaseActivity;

/**
 * The app's screen base.
 */
public abstract class EaseActivity extends BaseActivity {
}
