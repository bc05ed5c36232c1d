/*
 * Forwards to the F2F detail that ActionManage opens, then closes itself. openActivity is the way
 * in: it packs the id that onCreate reads back.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's F2F detail screen; it is now the current version's. It hands on to that screen
 * with the id its callers pass under "id".
 */
public class FaceToFaceDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get, not getString, accepts an id stored as any type, and String.valueOf turns it into
        // text: 42 becomes "42". With no extras at all, the id passed on is the text "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        ActionManage.Companion.builder().doIntentF2fDetail(this, String.valueOf(id));
        // Finishing right after handing on keeps this screen off the back stack, so Back from the
        // detail returns to the caller.
        finish();
    }

    /** Opens this screen for an F2F item; the name goes under "name". */
    public static void openActivity(Context context, String id, String name) {
        Intent intent = new Intent(context, FaceToFaceDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
