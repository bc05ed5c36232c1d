/*
 * On create, opens the division detail through doIntentZhuanquDetail with the "ChannelId" extra as
 * text, then finishes.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;

/**
 * The old version's channel screen; a channel is now the current version's division (专区). It hands
 * on to the division detail with the id its callers pass under "ChannelId".
 */
public class ChannelDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is case-sensitive, so an extra put under "channelId" is not found, and a missing
        // value reaches the target as "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ChannelId");
        ActionManage.Companion.builder().doIntentZhuanquDetail(this, String.valueOf(id));
        finish();
    }
}
