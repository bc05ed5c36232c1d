package com.evribex.ui.activity;

import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.ui.base.BaseFragmentActivity;

/**
 * The old version's channel screen; a channel is now the current version's division (专区). It hands
 * on to the division detail with the id its callers pass under "ChannelId".
 */
public class ChannelDetailsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ChannelId");
        ActionManage.Companion.builder().doIntentZhuanquDetail(this, String.valueOf(id));
        finish();
    }

    /** This screen sends no requests. */
    @Override
    public void onNetRequestSuccess(int what, String result) {
    }
}
