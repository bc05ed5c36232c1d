/*
 * Final screen after authentication details are submitted. Both the toolbar back button and the
 * hardware back key post an AuthenticationFinishEvent before finishing. Other screens in the flow
 * that subscribe to that event, such as AuthenticationActivity and ChooseIdentityActivity, finish
 * too, so the user leaves the whole flow in one step.
 */
package com.evribex.app.completeuserinfo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.event.AuthenticationFinishEvent;

import org.greenrobot.eventbus.EventBus;

public class AuthSubmitSuccessActivity extends EaseActivity {

    private SimpleToolbar smart_layout;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_auth_submit_success;
    }

    @Override
    protected void doCreateEvent(Bundle bundle) {
        super.doCreateEvent(bundle);
        smart_layout = (SimpleToolbar) findViewById(R.id.smart_layout);
        smart_layout.set_title("完成");
        findViewById(R.id.tv_back).setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                EventBus.getDefault().post(new AuthenticationFinishEvent());
                finish();
            }
        });


        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down action of the back key and consumes it, so default back handling
        // does not also run; every other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//是否是返回键
            EventBus.getDefault().post(new AuthenticationFinishEvent());
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        EventBus.getDefault().unregister(this);
    }
}
