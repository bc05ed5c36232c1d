/*
 * Sends the text of a tapped LocalTextAdapter item to BBSSearchActivity's static initView handler
 * for local entries. Instances are built only through create.
 */
package com.evribex.ui.activity;

import com.evribex.ui.adapter.LocalTextAdapter;

final class BBSSearchActivityLocalTextListener implements LocalTextAdapter.OnViewClickListener {
    private final BBSSearchActivity activity;

    private BBSSearchActivityLocalTextListener(BBSSearchActivity activity) {
        this.activity = activity;
    }

    public static LocalTextAdapter.OnViewClickListener create(BBSSearchActivity activity) {
        return new BBSSearchActivityLocalTextListener(activity);
    }

    @Override
    public void onViewClick(String text) {
		BBSSearchActivity._lambda$initView$1(activity, text);
    }
}
