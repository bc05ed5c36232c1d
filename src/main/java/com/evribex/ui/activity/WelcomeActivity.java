/*
 * Starts InsertActivity by class name, copies every incoming extra and finishes at once.
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's first-run guide; the guide pages are now InsertActivity's. It hands on to that
 * screen, with its extras.
 */
public class WelcomeActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class string must match InsertActivity's full name and a manifest entry, otherwise
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent().setClassName(this, "com.evribex.app.splash.InsertActivity");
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
