/*
 * Opens this screen from anywhere. The activity that ManagerApplication reports as current serves
 * as both the Intent's context and its starter, and the address and title travel as the parent's
 * extras.
 */
package com.evribex.app.kangln.act;

import android.app.Activity;
import android.content.Intent;

import com.evribex.app.ManagerApplication;

/**
 * The prescription pages of the pharmacy (the prescription list and its orders).
 */
public class OrdnnanceWebActivity extends EyWebActivity {

    public static void openActivity(String url, String title) {
        Activity activity = ManagerApplication.get().getCurrentActivity();
        Intent intent = new Intent(activity, OrdnnanceWebActivity.class);
        intent.putExtra(EXINTENT, url);
        intent.putExtra(TITLE_TAG, title);
        activity.startActivity(intent);
    }
}
