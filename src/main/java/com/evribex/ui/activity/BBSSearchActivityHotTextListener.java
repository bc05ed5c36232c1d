/*
 * Passes the text of a tapped hot-search item from SearchHotAdapter to BBSSearchActivity's static
 * initView handler. The private constructor leaves create as the only way to build one.
 */
package com.evribex.ui.activity;

import com.evribex.ui.adapter.SearchHotAdapter;

final class BBSSearchActivityHotTextListener implements SearchHotAdapter.OnViewClickListener {
    private final BBSSearchActivity activity;

    private BBSSearchActivityHotTextListener(BBSSearchActivity activity) {
        this.activity = activity;
    }

    public static SearchHotAdapter.OnViewClickListener create(BBSSearchActivity activity) {
        return new BBSSearchActivityHotTextListener(activity);
    }

    @Override
    public void onViewClick(String text) {
		BBSSearchActivity._lambda$initView$2(activity, text);
    }
}
