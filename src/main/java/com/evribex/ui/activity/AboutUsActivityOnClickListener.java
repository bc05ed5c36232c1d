/*
 * On each click, passes the clicked view to a static AboutUsActivity handler tied to its listener
 * setup. The constructor is private, so create is the only way to build one.
 */
package com.evribex.ui.activity;

import android.view.View;

/**
 * Click listener that forwards to AboutUsActivity.
 */
final class AboutUsActivityOnClickListener implements View.OnClickListener {
    private final AboutUsActivity activity;

    private AboutUsActivityOnClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AboutUsActivity activity) {
        return new AboutUsActivityOnClickListener(activity);
    }

    @Override
    public void onClick(View view) {
		AboutUsActivity._lambda$setListener$0(activity, view);
    }
}
