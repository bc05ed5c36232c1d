/*
 * Signs the user in through WeChat with the Umeng social SDK and then the app's server. On create
 * it checks that WeChat is installed. If an authorization already exists, it is deleted and a new
 * one is requested; otherwise user info is fetched straight away. Both routes end in
 * umAuthListener, which reads openid, unionid and refreshToken and posts them to the WeChat login
 * endpoint. Depending on the server reply, the user goes on to LoginActivity, or a LoginEvent is
 * posted, policy consent is recorded and MainActivity opens.
 */
package com.evribex.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.login.data.LoginBean;
import com.seltalio.plugin.login.data.LoginBeanData;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.MainActivity;
import com.evribex.app.R;
import com.evribex.app.bean.CommonBean;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.user.login.LoginActivity;
import com.evribex.app.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WXLoginActivity extends EaseActivity {

    /**
     * Whether the SDK already held a WeChat authorization at start; it only chooses which request
     * path to take.
     */
    private boolean isauth;
    /**
     * openid, unionId and refreshToken are filled in by umAuthListener.onComplete and then read by
     * wxLogin and by the extras passed to LoginActivity.
     */
    private String openid;
    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;
    private String unionId;
    private String refreshToken;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);

        mShareAPI = UMShareAPI.get(this);
        platform = SHARE_MEDIA.WEIXIN;
        // Without the WeChat client the screen shows a toast and closes. The return prevents any
        // authorization call from starting.
        if (!mShareAPI.isInstall(this, platform)) {
            EToast.showToast("请先安装微信客户端");
            finish();
            return;
        }
        isauth = UMShareAPI.get(this).isAuthorize(this, platform);
        // An existing authorization is removed first, and delAuthListener then requests a fresh
        // one.
        if (isauth) {
            mShareAPI.deleteOauth(this, platform, delAuthListener);
        } else {
            mShareAPI.getPlatformInfo(this, platform, umAuthListener);
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {   //监听返回值

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            openid = data.get("openid");
            unionId = data.get("unionid");
            refreshToken = data.get("refreshToken");
            // A non-blank refreshToken is what counts as success here. Without one, a toast is
            // shown and the screen stays open.
            if (StringUtil.isNotBlank(refreshToken)) {
                //授权成功
                EToast.showToast("授权成功!");
                wxLogin();
            } else {
                Toast.makeText(getApplicationContext(), "暂无法使用该登录方式", Toast.LENGTH_SHORT).show();
            }
            // Logs only the keys of the returned map, not their values.
            Log.d("user info", "user info:" + data.keySet());
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An error shows a toast but leaves the activity open.
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            finish();
        }
    };


    private UMAuthListener delAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Once the old authorization is gone, a new one is started with umAuthListener, so the
            // same completion handling applies to both paths.
            mShareAPI.doOauthVerify(WXLoginActivity.this, share_media, umAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            finish();
        }
    };


    private void wxLogin() {

        // The JSON body uses the keys openId, unionId and refreshToken, taken from the last
        // authorization result.
        Map<String , String> map = new HashMap<>();
        map.put("openId" , openid);
        map.put("unionId" , unionId);
        map.put("refreshToken",refreshToken);
        Kalle.post(UrlConfig.Companion.getWXAppLogin())
                .body(new JsonBody(new JSONObject(map).toString()))
                .perform(new SimpleCallback<LoginBean>() {
                    @Override
                    public void onResponse(SimpleResponse<LoginBean, String> response) {
                        if (response != null && response.isSucceed()) {
                            LoginBeanData loginBeanData = response.succeed().getData();
                            // A null or empty token sends the three ids to LoginActivity. The ""+
                            // concatenation turns a null id into the text "null".
                            if (loginBeanData.getToken() == null || "".equals(loginBeanData.getToken())) {
                                Intent intent = new Intent(WXLoginActivity.this, LoginActivity.class);
                                intent.putExtra("openId", ""+openid);
                                intent.putExtra("unionId", ""+unionId);
                                intent.putExtra("refreshToken", ""+refreshToken);
                                startActivity(intent);
                            } else {
                                LoginEvent loginEvent = new LoginEvent(true);
                                loginEvent.setLoginBeanData(loginBeanData);
                                // LoginEvent(true) carries the login data to other EventBus
                                // subscribers before consent is sent.
                                EventBusUtil.getEventBusUtil().post(loginEvent);

                                // The isComplete boolean travels onward as the string "true" or
                                // "false".
                                policyAssent(loginBeanData.isComplete() + "");
                            }
                        } else {
                            EToast.showToast("微信登录失败了");
                        }
                    }
                });
    }

    /**
     * 同意政策接口
     *
     * @param isComplete
     */
    private void policyAssent(final String isComplete) {
        // Posts policy consent with no body. Only a successful reply opens MainActivity with the
        // isComplete extra and closes this screen; a failure does nothing.
        Kalle.post(UrlConfig.Companion.getPolicyAssent()).perform(new SimpleCallback<CommonBean>() {

            @Override
            public void onResponse(SimpleResponse<CommonBean, String> response) {
                if (response.isSucceed()) {
                    Intent intent = new Intent(WXLoginActivity.this, MainActivity.class);
                    intent.putExtra("isComplete", isComplete);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        // Releases the Umeng resources tied to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the activity, and the key is still passed on to the default handling.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
