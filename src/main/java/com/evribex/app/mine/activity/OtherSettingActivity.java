/*
 * Settings screen that shows the cache size and app version and stores a 4G playback switch. It
 * also opens the about, store-rating, agreement and account-cancel screens. Taps on the rows and
 * the logout button are handled by view id in onNoDoubleClick. Clearing the cache and logging out
 * each first open a dialog that cannot be cancelled. A confirmed logout posts to the logout
 * endpoint. On success it asks UMShareAPI to remove the WeChat authorization and posts a
 * LoginEvent with false through the event bus.
 */
package com.evribex.app.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.log.ELog;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.seltalio.plugin.httplibr.util.OSUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.bean.CommonBean;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.config.AppConfig;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.user.callback.UserDataCallback;
import com.evribex.app.user.clear.UserClearActivity;
import com.evribex.app.utils.DataCleanManager;
import com.evribex.app.utils.PerfectClickListener;
import com.evribex.app.view.SwitchButton;
import com.evribex.app.workstation.FinalKit;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class OtherSettingActivity extends EaseActivity implements SwitchButton.OnSwitchStateChangeListener {

    /**
     * Holds the runtime class name, used as the log tag when an unknown view id is clicked.
     */
    private final String TAG = this.getClass().getName();
    /**
     * Set to this in doCreateEvent and passed with the LoginEvent after a successful logout.
     */
    private Context context;

    private SimpleToolbar smart_layout;
    private RelativeLayout rlCatch;
    private RelativeLayout rlVersion;
    private RelativeLayout rl_user_clear;
    private RelativeLayout rlAbout;
    private RelativeLayout rlGrade;
    private Button btnLogout;
    private SwitchButton swtPlay;
    private RelativeLayout rl_agreement;
    private TextView tvCatchSize;
    private TextView tvVersionName;
    /**
     * Stays null until a logout request succeeds, and is fetched at that point.
     */
    private UMShareAPI mShareAPI = null;

    private UserPersonalData userinfo;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_other_setting;
    }

    @Override
    protected void doCreateEvent(@Nullable Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        context = this;

        // Any exception while reading the cached user is caught and ignored, so userinfo can
        // remain null.
        try {
            userinfo = App.Companion.get().getUserinfo();
        } catch (Exception e) {

        }

        initView();
    }

    private void initView() {
        smart_layout = (SimpleToolbar) findViewById(R.id.smart_layout);
        smart_layout.set_title("设置");

        tvCatchSize = (TextView) findViewById(R.id.tv_catchsize);
        tvVersionName = (TextView) findViewById(R.id.versionName);

        rlCatch = (RelativeLayout) findViewById(R.id.rl_catch);
        rlAbout = (RelativeLayout) findViewById(R.id.rl_about);
        btnLogout = (Button) findViewById(R.id.logoutBtn);
        swtPlay = (SwitchButton) findViewById(R.id.swt_play);
        rlVersion = (RelativeLayout) findViewById(R.id.rl_version);
        rlGrade = (RelativeLayout) findViewById(R.id.rl_grade);
        rl_agreement = (RelativeLayout) findViewById(R.id.rl_agreement);
        rl_user_clear = findViewById(R.id.rl_user_clear);
        rlAbout.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlCatch.setOnClickListener(this);
        rlGrade.setOnClickListener(this);
        rl_agreement.setOnClickListener(this);
        rl_user_clear.setOnClickListener(this);
        // The switch starts from the stored PLAY_4G value, so it shows the last saved choice.
        swtPlay.setOn(FinalKit.fetchBoolean(AppConfig.Companion.getPLAY_4G()));

        swtPlay.setOnSwitchStateChangeListener(this);
        getCache();

        tvVersionName.setText("V" + OSUtil.getAppVersionName(App.Companion.get()));
        // Requests the user's data and shows the account-cancel row only when the lecturer id is
        // null or empty. Users who have a lecturer id never see it.
        App.Companion.get().getUserParson(true, new UserDataCallback() {
            @Override
            public void succeedUserData(@Nullable UserPersonalData data) {
                if(data.getLecturerId()==null||data.getLecturerId().isEmpty()){
                    rl_user_clear.setVisibility(View.VISIBLE);
                }else{
                    rl_user_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the cache label. If measuring the cache throws, the label shows "0M" instead.
     */
    private void getCache() {
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCatchSize.setText(totalCacheSize);
        } catch (Exception e) {
            tvCatchSize.setText("0M");
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Dispatches by view id. The ids here are the ones registered with this activity as
        // listener in initView.
        switch (v.getId()) {
            case R.id.logoutBtn:
                logOut();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_catch:
                wipeCacheDialog();

                break;
            case R.id.rl_grade:
                // Opens this app's page in a store app through a market URI. The exception is
                // caught and ignored, so if no app can handle the intent the tap does nothing.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {


                }
                break;
            // The agreement page address is built from the evribex.server system property, or its
            // built-in default, followed by the contract page path.
            case R.id.rl_agreement:
                //协议
                ActionManage.Companion.builder().doIntentLocalWebView(this, System.getProperty("evribex.server", "http://cdn.service.example") + "/html/contract.html", "服务协议");
                break;
            case R.id.rl_user_clear:
                //注销账号
                startActivity(new Intent(this, UserClearActivity.class));
                break;

            default:
                // Reached only for a registered id that has no case here, and it just logs an
                // error.
                ELog.e(TAG,"未找到 view "+" ID!!");
                break;
        }
    }



    /**
     * Shows a confirmation dialog. One button only closes it, and the other clears all cache
     * first.
     */
    private void wipeCacheDialog() {
        final Dialog dialog = new Dialog(this, R.style.SignInQuestionDialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.clear_cache_dialog, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tv_sure = view.findViewById(R.id.tv_submit_cancle);
        TextView tv_clear = view.findViewById(R.id.tv_submit_clear);
        // With both flags off, neither the back key nor a touch outside closes the dialog, so one
        // of its two buttons must be pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        tv_sure.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        tv_clear.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                // Recomputes the size straight after clearing, so the label shows the new total
                // before the dialog closes.
                DataCleanManager.clearAllCache(OtherSettingActivity.this);
                getCache();
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * Builds a confirmation dialog like wipeCacheDialog. The logout button closes it and then
     * sends the logout request.
     */
    private void logOut() {
        final Dialog dialog = new Dialog(this, R.style.SignInQuestionDialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.logout_dialog, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_sure = view.findViewById(R.id.tv_submit_cancle);
        TextView tv_logout = view.findViewById(R.id.tv_submit_logout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        tv_sure.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_logout.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                submitLogOut();
            }
        });
    }

    private void submitLogOut() {

        // Sends the logout POST. Local logout steps run only when the response reports success.
        Kalle.post(UrlConfig.Companion.getAppLogout()).perform(new SimpleCallback<CommonBean>() {

            @Override
            public void onResponse(SimpleResponse<CommonBean, String> response) {
                if (response != null && response.isSucceed()) {
                    //退出登陆时，需要调用，清除第三方授权信息
                    mShareAPI = UMShareAPI.get(OtherSettingActivity.this);
                    // The WeChat authorization is removed so that a later login has to authorize
                    // again. The result goes to umAuthListener.
                    mShareAPI.deleteOauth(OtherSettingActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    // The LoginEvent is posted right after deleteOauth is called. It does not wait
                    // for umAuthListener, so logout goes ahead even if removing the authorization
                    // fails.
                    EventBusUtil.getEventBusUtil().post(new LoginEvent(false, context));
                } else {
                    // On an unsuccessful response, the failure message from the response is shown
                    // as a toast.
                    EToast.showToast(response.failed());
                }

            }
        });
    }

    /**
     * Built when the activity is created, so it already exists when submitLogOut passes it to
     * deleteOauth. Success needs no action, and error or cancel only shows a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败
            EToast.showToast("authorize_error");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消
            EToast.showToast("取消");
        }

    };

    @Override
    public void onSwitchStateChange(@Nullable View view, boolean isOn) {
        // A null view is ignored, because the switch is identified by its view id.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.swt_play:
                FinalKit.putBoolean(AppConfig.Companion.getPLAY_4G(), isOn);
                // Writes the new state and then reads it back into the switch, so the switch
                // always shows what was actually stored.
                swtPlay.setOn(FinalKit.fetchBoolean(AppConfig.Companion.getPLAY_4G()));
                break;
        }
    }

}
