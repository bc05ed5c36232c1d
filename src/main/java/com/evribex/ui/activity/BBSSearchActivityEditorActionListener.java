/*
 * Forwards editor actions from a TextView to BBSSearchActivity's static handler from setListener,
 * passing the view, the action id and the key event.
 */
package com.evribex.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class BBSSearchActivityEditorActionListener implements TextView.OnEditorActionListener {
    private final BBSSearchActivity activity;

    private BBSSearchActivityEditorActionListener(BBSSearchActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(BBSSearchActivity activity) {
        return new BBSSearchActivityEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// The handler's boolean is returned unchanged; for an editor action, true tells the
		// TextView the action was consumed.
		return BBSSearchActivity._lambda$setListener$3(activity, view, actionId, event);
    }
}
