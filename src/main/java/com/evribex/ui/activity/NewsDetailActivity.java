/*
 * Forwards to the news detail that ActionManage opens for the "id" extra, then finishes.
 * openNewsDetailActivity builds the intent that leads here.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's news detail screen; it is now the current version's. It hands on to that screen
 * with the id its callers pass under "id".
 */
public class NewsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored type of id becomes text. When there are no extras, the text "null" goes on.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        ActionManage.Companion.builder().doIntentNewsDetail(this, String.valueOf(id));
        finish();
    }

    /** Opens this screen for a news item; the type goes under "fromType", as LinkJumpUtil passes it. */
    public static void openNewsDetailActivity(Context context, String id, String type, String title) {
        // Each value goes under its own key. A null id is stored as a null extra, which onCreate
        // then hands on as "null".
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromType", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
