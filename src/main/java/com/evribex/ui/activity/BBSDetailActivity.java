/*
 * Routes a post by type: it reads the "resId" extra and the int "type", opens the case detail for
 * type 2 or the post detail for anything else, then finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's forum post screen; it is now the current version's case detail for a case (int
 * "type" 2) and its post detail for the other posts. It hands on to that screen with the post id its
 * callers pass under "resId".
 */
public class BBSDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.get returns any stored type, so an Integer 42 becomes "42"; with no extras or no
        // key, String.valueOf turns null into the text "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("resId");
        // A missing "type", or one stored as another type such as a String, reads as the default 0
        // and leads to the post detail.
        if (getIntent().getIntExtra("type", 0) == 2) {
            ActionManage.Companion.builder().doIntentCaseDetail(this, String.valueOf(id));
        } else {
            ActionManage.Companion.builder().doIntentInvitationDetail(this, String.valueOf(id));
        }
        finish();
    }
}
