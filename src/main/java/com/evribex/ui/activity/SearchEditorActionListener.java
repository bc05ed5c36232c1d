/*
 * Wraps a SearchActivity as a TextView editor-action listener that forwards every action to its
 * static _lambda$setListener$0 handler.
 */
package com.evribex.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchActivity activity;

    private SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(SearchActivity activity) {
        return new SearchEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // The handler's boolean tells TextView whether the action was consumed.
        return SearchActivity._lambda$setListener$0(activity, view, actionId, keyEvent);
    }
}
