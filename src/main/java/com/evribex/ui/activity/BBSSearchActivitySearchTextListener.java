/*
 * Forwards the text of a clicked SearchTextAdapter item to BBSSearchActivity's static handler from
 * initView. The private constructor means create is the only way to get an instance.
 */
package com.evribex.ui.activity;

import com.evribex.ui.adapter.SearchTextAdapter;

final class BBSSearchActivitySearchTextListener implements SearchTextAdapter.OnViewClickListener {
    private final BBSSearchActivity activity;

    private BBSSearchActivitySearchTextListener(BBSSearchActivity activity) {
        this.activity = activity;
    }

    public static SearchTextAdapter.OnViewClickListener create(BBSSearchActivity activity) {
        return new BBSSearchActivitySearchTextListener(activity);
    }

    @Override
    public void onViewClick(String text) {
		BBSSearchActivity._lambda$initView$0(activity, text);
    }
}
