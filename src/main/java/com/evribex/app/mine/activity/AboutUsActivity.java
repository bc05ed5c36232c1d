/*
 * Shows the app's version and offers four actions. Three rows open the privacy policy, user
 * agreement and community rules pages in a local web view through ActionManage. Tapping the phone
 * number places a call to that number. On Android 6.0 and above, a missing CALL_PHONE grant first
 * shows a PermissionDialog, and agreeing asks AndPermission for the permission with request code
 * 100. The system's answer arrives in onRequestPermissionsResult, which hands it to the listener
 * field; the listener places the call on success or points the user to settings after a permanent
 * refusal.
 */
package com.evribex.app.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.kits.ApplicationKit;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.evribex.app.ActionManage;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.common.view.dialog.PermissionDialog;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.config.AppConfig;
import com.evribex.app.network.UrlConfig;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AboutUsActivity extends EaseActivity {

    private RelativeLayout ivBack;
    private TextView tvTel;
    private PermissionDialog permissionDialog;
    private RelativeLayout rl_user_agee;
    private RelativeLayout rlLicense;
    private RelativeLayout rlRule;
    private int count = 0;
    private long firstTime = 0;
    private TextView app_tv_view;
    private TextView evribex_www_tv;
    private TextView evribex_https_tv;
    private TextView nmw_tv;
    private TextView jmjy_tv;
    private Button local_but;
    private EditText local_et;
    private Timer delayTimer;
    private TimerTask task;
    private long interval = 500;
    private TextView currentHostTv;


    @Override
    public Integer getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        // initView must run before setListener, because the listeners are attached to the views it
        // looks up; swapping the two calls would dereference null fields.
        super.doCreateEvent(savedInstanceState);
        initView();
        setListener();
    }


    private void initView() {
        ivBack = findViewById(R.id.back);
        tvTel = findViewById(R.id.tel);
        rlLicense = findViewById(R.id.rl_license);
        rl_user_agee = findViewById(R.id.rl_user_agee);
        rlRule = findViewById(R.id.rl_rule);
        app_tv_view = findViewById(R.id.app_tv_view);
        // The version label comes from the installed package via ApplicationKit rather than from
        // the layout.
        app_tv_view.setText(ApplicationKit.getAppVersionName(this));
    }

    private void setListener() {
        tvTel.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog is built on the first tap and reused afterwards. Its title, message
                // and callback are set again on every tap, so only the latest callback is active.
                if (null == permissionDialog) {
                    permissionDialog = new PermissionDialog(AboutUsActivity.this);
                }
                // Below API 23, CALL_PHONE is granted at install time, so the outer else branch
                // dials at once, just like the granted branch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // 如果 API level 是大于等于 23(Android 6.0) 时
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        permissionDialog.setTitle("开启打电话权限");
                        permissionDialog.setMessage("您还没有开启打电话权限，开启后即拨可打电话");
                        permissionDialog.setmCallback(new PermissionDialog.PermissionDialogCallback() {
                            @Override
                            public void onAgree() {
                                // Request code 100 is the value the listener's onSucceed checks; a
                                // different code would grant the permission without placing the
                                // call.
                                AndPermission.with(AboutUsActivity.this)
                                        .requestCode(100)
                                        .permission(Manifest.permission.CALL_PHONE)
                                        .send();
                            }
                        });
                        permissionDialog.show();
                    } else {
                        // ACTION_CALL starts the call directly rather than opening the dialer,
                        // which is why the CALL_PHONE grant is needed; the number is the tel
                        // view's text with surrounding spaces trimmed.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvTel.getText().toString().trim()));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvTel.getText().toString().trim()));
                    startActivity(intent);
                }
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        rlLicense.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                ActionManage.Companion.builder().doIntentLocalWebView(AboutUsActivity.this, AppConfig.Companion.getPrivacyAgereement(), "隐私政策");
            }
        });

        // 用户协议
        rl_user_agee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row uses a plain listener instead of NoDoubleClickUtils, so
                // each tap opens the page.
                ActionManage.Companion.builder().doIntentLocalWebView(AboutUsActivity.this, AppConfig.Companion.getUserArereement(), "用户协议");
            }
        });


        // 社区规范
        rlRule.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The rules page address is the configured web root plus a fixed path, so it
                // follows whichever host UrlConfig returns.
                ActionManage.Companion.builder().doIntentLocalWebView(AboutUsActivity.this, UrlConfig.Companion.getWEB_URL_ROOT() + "/html/guifan.html", "医生汇社区规范");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission matches the result against its pending request and calls onSucceed or
        // onFailed on the listener below.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Only request 100 leads to a call, and the grant is checked once more before the
            // intent is started.
            if (requestCode == 100) {
                if (ActivityCompat.checkSelfPermission(AboutUsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvTel.getText().toString().trim()));
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A permission refused with the option not to be asked again can no longer be
            // requested in-app, so the user is sent to a settings dialog with request code 103.
            // Any other refusal does nothing here, and the next tap on the number shows the
            // explanation dialog again.
            if (AndPermission.hasAlwaysDeniedPermission(AboutUsActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(AboutUsActivity.this, 103)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };
}
