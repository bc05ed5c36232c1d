/*
 * Shows the user's real-name authentication state. On create it reads the cached user info,
 * fetches the status from the server, and renders one of three states (0 in review, 1 approved, 2
 * rejected) into the toolbar title, message, image and action button. The action button opens
 * ChooseIdentityActivity to start or redo authentication. The activity finishes itself when an
 * AuthenticationFinishEvent arrives from the end of that flow.
 */
package com.evribex.app.completeuserinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.event.AuthenticationFinishEvent;
import com.evribex.app.mine.bean.UserAuthBean;
import com.evribex.app.mine.bean.UserAuthData;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticationActivity extends EaseActivity {

    /**
     * tv_update is the action button; tv_nopass_reason shows the rejection reason.
     */
    private TextView tv_update, tv_info, tv_nopass_reason;
    private ImageView iv_img;

    private String status;
    private SimpleToolbar toolbar;
    private UserPersonalData userinfo;


    @Override
    public Integer getLayoutId() {
        return R.layout.activity_authentication;
    }


    @Override
    protected void doCreateEvent(Bundle bundle) {
        super.doCreateEvent(bundle);
        // Any exception while reading the user info is swallowed, leaving userinfo as it was.
        try {
            userinfo = App.Companion.get().getUserinfo();
        } catch (Exception e) {
        }
        toolbar = (SimpleToolbar) findViewById(R.id.toolbar);
        // Views must be bound before setListener attaches the click handler and before the
        // response can reach setView.
        initView();
        setListener();
        getAuthData();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it finishes the activity; it is posted when the submit flow
     * completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinshThisView(AuthenticationFinishEvent event) {
        finish();
    }

    private void getAuthData() {
        Kalle.get(UrlConfig.Companion.getUserAuthStatus()).perform(new SimpleCallback<UserAuthBean>() {
            @Override
            public void onResponse(SimpleResponse<UserAuthBean, String> response) {
                // A successful response with no data leaves the screen as laid out, with no
                // message.
                if (response != null && response.isSucceed()) {
                    UserAuthBean bean = response.succeed();
                    if (bean.getData() != null) {
                        UserAuthData data = bean.getData();

                        setView(data);
                    }
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    private void initView() {
        tv_update = (TextView) findViewById(R.id.tv_update);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_nopass_reason = (TextView) findViewById(R.id.tv_nopass_reason);
    }

    /**
     * Any status other than 0, 1 or 2 changes nothing, so the initial layout stays visible.
     */
    private void setView(UserAuthData data) {
        if (data.getStatus() == 0) {
            toolbar.set_title("认证中");
            tv_info.setText("    认证中\n请耐心等待");
            iv_img.setBackgroundResource(R.drawable.renzheng_renzhengzhong);
            tv_update.setVisibility(View.GONE);
            tv_nopass_reason.setVisibility(View.GONE);
        } else if (data.getStatus() == 1) {
            toolbar.set_title("已认证");
            tv_info.setText("您已通过实名认证");
            iv_img.setBackgroundResource(R.drawable.renzheng_tongguo);
            // For an approved user, getKlnUserStatus of 1 hides the button; any other value offers
            // "更新身份" so the identity can be updated.
            if (userinfo.getKlnUserStatus() == 1) {
                tv_update.setVisibility(View.GONE);
                tv_update.setText("");
                tv_nopass_reason.setVisibility(View.GONE);
            } else {
                tv_update.setVisibility(View.VISIBLE);
                tv_update.setText("更新身份");
                tv_nopass_reason.setVisibility(View.GONE);
            }

        } else if (data.getStatus() == 2) {
            toolbar.set_title("认证失败");
            tv_info.setText("很抱歉,您的认证未通过");
            tv_nopass_reason.setVisibility(View.VISIBLE);
            // The reason line is shown only when the server sent a non-empty reason; for example,
            // "证件模糊" is displayed as "原因: 证件模糊".
            if (StringUtil.isEmpty(data.getNoPassReason())) {
                tv_nopass_reason.setVisibility(View.GONE);
            } else {
                tv_nopass_reason.setVisibility(View.VISIBLE);
                String reason = "原因: " + data.getNoPassReason();
                tv_nopass_reason.setText(reason);
            }
            iv_img.setBackgroundResource(R.drawable.renzheng_shibai);
            // After a rejection the button reads "再次认证" and leads back to identity choice.
            tv_update.setVisibility(View.VISIBLE);
            tv_update.setText("再次认证");
        }
    }

    private void setListener() {
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AuthenticationActivity.this, ChooseIdentityActivity.class));
            }
        });
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        EventBus.getDefault().unregister(this);
    }
}
