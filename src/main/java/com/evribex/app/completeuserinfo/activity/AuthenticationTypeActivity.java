/*
 * Invisible routing screen that decides where authentication starts. Each time it resumes, it asks
 * the server for the status. A status of -1 opens ChooseIdentityActivity to pick an identity, and
 * any other status opens AuthenticationActivity to show progress or results. It finishes itself on
 * pause, so once the next screen comes to the front it leaves the back stack.
 */
package com.evribex.app.completeuserinfo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.seltalio.plugin.afinal.alert.EToast;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.mine.bean.UserAuthBean;
import com.evribex.app.network.UrlConfig;

public class AuthenticationTypeActivity extends EaseActivity {

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_wx_share_empty;
    }

    @Override
    protected void doCreateEvent(Bundle bundle) {
        super.doCreateEvent(bundle);
    }

    @Override
    protected void doResumeEvent() {
        // The request is made on resume rather than create; the pause that follows starting the
        // next screen then ends this one, so it does not stay behind it.
        super.doResumeEvent();
        Kalle.get(UrlConfig.Companion.getUserAuthStatus()).perform(new SimpleCallback<UserAuthBean>() {
            @Override
            public void onResponse(SimpleResponse<UserAuthBean, String> response) {
                if (response != null && response.isSucceed()) {
                    UserAuthBean bean = response.succeed();
                    if (bean.getData() != null) {

                        Intent intent;
                        if (bean.getData().getStatus() == -1) {
                            intent = new Intent(AuthenticationTypeActivity.this, ChooseIdentityActivity.class);
                            // Both branches tag the launch with the same "from" value.
                            intent.putExtra("from", "UserInfoDetailActivity");
                        } else {
                            intent = new Intent(AuthenticationTypeActivity.this, AuthenticationActivity.class);
                            intent.putExtra("from", "UserInfoDetailActivity");
                        }
                        startActivity(intent);

                    }
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    @Override
    protected void doPauseEvent() {
        super.doPauseEvent();
        finish();
    }
}
