/*
 * Forwards straight to CompleteInfoActivity with all incoming extras and finishes, so the profile
 * step runs entirely there.
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's profile check after sign-in; completing the profile is now
 * CompleteInfoActivity's. It hands on to that screen, with its extras.
 */
public class LoginCheckActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target is named by string, so renaming or moving CompleteInfoActivity means changing
        // this text, or the start fails.
        Intent intent = new Intent().setClassName(this, "com.evribex.app.completeuserinfo.activity.CompleteInfoActivity");
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
