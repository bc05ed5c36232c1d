/*
 * Runs the real-name verification screen: the user types a full name and supplies two photos, a
 * selfie and a credential image, each picked through a bottom dialog, captured or chosen by the
 * photo base class, then uploaded. The string returned by each upload is kept as that photo's
 * value. The submit button is enabled only while the name and both upload results are non-blank,
 * and this is rechecked on every name edit and after each upload. Submitting posts the name and
 * both results as JSON, refreshes the user data, then opens the home screen. currentPhoto is
 * shared between the tap handler and the upload callbacks to decide which slot a result fills.
 */
package com.evribex.app.completeuserinfo.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.evribex.app.App;
import com.evribex.app.EasePhotoActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.cache.file.FileCacheConfig;
import com.evribex.app.completeuserinfo.bean.AuthenticationBean;
import com.evribex.app.completeuserinfo.view.ShowUploadPhotoDialog;
import com.evribex.app.completeuserinfo.view.wheelview.OnTextChangeListener;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.ConsumptionBrowseTool;
import com.evribex.app.user.callback.UserDataCallback;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.IUploadListener;
import com.evribex.app.utils.file.UploadUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class LoginAuthNewActivity extends EasePhotoActivity implements View.OnClickListener {
    private Intent intent;
    private ImageView iv_self, iv_doc, hint_iv;
    private TextView tv_description, tv_student, tv_message;
    private static final int SELECT_IMG = 1;
    private static final int TAKE_PHOTO = 2;
    private static final int CROP_IMG = 3;
    private Uri imageUri;
    private String cameraName = "camera.jpg";
    private String photoPath = FileCacheConfig.getImageDir() +cameraName;
    /**
     * Slot marker, "one" for the selfie and "two" for the credential; it is set when an image view
     * is tapped and read later when the upload finishes.
     */
    private String currentPhoto = "";
    private String identity;
    private RelativeLayout rl_redPacket;
    private TextView tv_main, tv_submit, tv_fullName;
    private EditText et_fullName;
    /**
     * Upload result for the selfie; it stays null until an upload succeeds, which keeps checkInput
     * returning false.
     */
    private String selfImage;
    private String credentialImage;
    /**
     * Written by each checkInput call; submitForm sends this field instead of reading the EditText
     * again.
     */
    private String fullName;
    /**
     * Kept as a field so the back key and the permission callbacks can dismiss whichever dialog is
     * open.
     */
    private ShowUploadPhotoDialog dialogto;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_login_auth;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        SimpleToolbar toolbarLayout = (SimpleToolbar) findViewById(org.devio.takephoto.R.id.toolbar);
        toolbarLayout.set_title("实名认证");
        // initView must run before setListener, because setListener attaches listeners to the
        // views that initView looks up.
        initPermission();
        initView();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records the page title for browse tracking; any exception is swallowed so tracking
        // cannot stop the screen from starting.
        try {
            ConsumptionBrowseTool.getInstance().put(getTitle().toString());
        } catch (Exception ex) {

        }
    }

    private void initPermission() {
        // Asks up front under request code 100; the listener below only acts on codes 1000 and
        // 1001, so a grant under 100 reaches neither branch.
        AndPermission.with(this).requestCode(100)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }

    private void setListener() {
        iv_self.setOnClickListener(this);
        iv_doc.setOnClickListener(this);
        tv_main.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        et_fullName.setOnClickListener(this);
        // Every edit reruns checkInput silently, which both refreshes fullName and toggles the
        // submit button.
        et_fullName.addTextChangedListener(new OnTextChangeListener(){

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_fullName.getText().toString())){
                    submit(checkInput(false));
                } else {
                    submit(checkInput(false));
                }
            }
        });
    }

    private void initView() {
        // The identity extra picks the credential type: "4" and "3" relabel the page and swap the
        // sample image, and any other value, null included, keeps the layout defaults.
        identity = getIntent().getStringExtra("identity");
        if (identity != null){
            if (identity.equals("0")){ //普通身份
            }
        }
        hint_iv = (ImageView) findViewById(R.id.hint_iv);
        rl_redPacket = (RelativeLayout) findViewById(R.id.rl_redPacket);
        tv_description = (TextView) findViewById(R.id.tv_description);
        tv_main = (TextView) findViewById(R.id.tv_main);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_fullName = (TextView) findViewById(R.id.tv_fullName);
        et_fullName = (EditText) findViewById(R.id.et_fullName);
        iv_self = (ImageView) findViewById(R.id.iv_self);
        iv_doc = (ImageView) findViewById(R.id.iv_doc);
        tv_student = (TextView) findViewById(R.id.tv_student);
        tv_message = (TextView) findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(identity) && "4".equals(identity)) { //名片
            tv_description.setText("自拍+名片");
            tv_student.setText("上传名片");
            tv_message.setVisibility(View.GONE);
            iv_doc.setImageResource(R.drawable.renzhneg_mingpian);
        } else if (!TextUtils.isEmpty(identity) && "3".equals(identity)) {//  学生证
            tv_description.setText("自拍+学生证");
            tv_student.setText("上传学生证");
            tv_message.setVisibility(View.GONE);
            iv_doc.setImageResource(R.drawable.renzheng_xueshengzheng);
        }
    }

    private void gotoMain() {
        Intent intent = new Intent(LoginAuthNewActivity.this, HomeActivity.class);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Clears the existing task, so back from the home screen cannot return to this page;
        // finish() also removes this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_self:
                currentPhoto = "one";
                showPhotoDialog();
                ImageLoadHelper.loadImageFromAssets(this, "auth_hint_2.png", hint_iv);
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_doc:
                currentPhoto = "two";
                showPhotoDialog();
                // The credential hint follows the same identity codes as initView, with every
                // other value using the default hint.
                if ("4".equals(identity)){
                    ImageLoadHelper.loadImageFromAssets(this, "auth_hint_1.png", hint_iv);
                } else if ("3".equals(identity)) {
                    ImageLoadHelper.loadImageFromAssets(this, "auth_hint_3.png", hint_iv);
                } else {
                    ImageLoadHelper.loadImageFromAssets(this, "auth_hint_4.png", hint_iv);
                }
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_main:  //进入主界面
                gotoMain();
                break;
            case R.id.tv_submit:    //提交
                submitForm();
                break;
        }
    }

    /**
     * Shows the enabled or disabled state through both setEnabled and a matching background, so
     * the button looks tappable only when it is.
     */
    private void submit(boolean enabled) {
        if (enabled) {
            tv_submit.setEnabled(true);
            tv_submit.setBackgroundResource(R.drawable.shape_rectangle_solid_blue);
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setBackgroundResource(R.drawable.icon_login_false);
        }
    }

    /**
     * Checks name, selfie and credential in that order and stops at the first blank one. For
     * example, with a name and a selfie but no credential it returns false, and it shows the
     * credential toast only when the flag is true. Every caller here passes false.
     */
    private boolean checkInput(boolean isFale) {
        fullName = et_fullName.getText().toString();
        if (StringUtil.isBlank(fullName)){
            if (isFale) EToast.showToast("姓名不能为空！");
            return false;
        }
        if (StringUtil.isBlank(selfImage)){
            if (isFale) EToast.showToast("自拍照不能为空！");
            return false;
        }
        if (StringUtil.isBlank(credentialImage)){
            if (isFale) EToast.showToast("证件照不能为空！");
            return false;
        }
        return true;
    }

    private void submitForm( ) {
        Map<String,Object> map = new ArrayMap<>();
        map.put("fullName",fullName);
        // Both upload results are joined with a semicolon, e.g. "a" and "b" become "a;b".
        map.put("authImage",selfImage+";"+credentialImage);
        Kalle.post(UrlConfig.Companion.getAuthAppUser()).body(new JsonBody(new JSONObject(map).toString())).perform(new SimpleCallback<AuthenticationBean>(){
            @Override
            public void onResponse(SimpleResponse<AuthenticationBean, String> response) {
                // Success needs both a succeeded response and a non-null body; otherwise the
                // failure text is shown as a toast.
                if (response.isSucceed()&&response.succeed()!=null){
                    // Navigation waits until the user data has been refetched (true is passed), so
                    // the home screen opens only after the refresh callback fires.
                    App.Companion.get().getUserParson(true, new UserDataCallback() {
                        @Override
                        public void succeedUserData(@Nullable UserPersonalData bean) {
                            gotoMain();
                        }
                    });
                }else{
                    EToast.showToast(response.failed());
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the photo dialog is open, back closes it and re-enables both image views, which
        // takeSuccess may have disabled; otherwise back leaves the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogto != null && dialogto.isShowing()) {
                iv_self.setEnabled(true);
                iv_doc.setEnabled(true);
                dialogto.dismiss();
                hint_iv.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showPhotoDialog() {
        // A new dialog is built only when none is showing, so repeated taps cannot stack dialogs.
        if (dialogto == null || !dialogto.isShowing()) {
            dialogto = new ShowUploadPhotoDialog(this, R.style.Mydialog, new ShowUploadPhotoDialog.UploadingPhotoDialog() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // 手机选择
                        case R.id.select_img:
                            gallery();
                            break;
                        // 拍摄照片
                        case R.id.take_btn:
                            camera();
                            break;
                        // A tap on the dialog background counts as cancel, which undoes the view
                        // disabling and hides the hint.
                        case R.id.dialog_layout:
                        case R.id.cancel_btn:
                            iv_self.setEnabled(true);
                            iv_doc.setEnabled(true);
                            dialogto.dismiss();
                            hint_iv.setVisibility(View.GONE);
                            break;
                    }
                }
            }, "拍照", "从手机相册选择", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hint_iv.setVisibility(View.GONE);
                }
            });
            dialogto.getWindow().setGravity(Gravity.BOTTOM);
            dialogto.show();
        }
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Code 1000 starts camera capture and 1001 opens the gallery; both close the dialog
            // first so the picker is not covered.
            if (requestCode == 1000) {
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromCapture(imageUri);
                dialogto.dismiss();
                hint_iv.setVisibility(View.GONE);
            } else if (requestCode == 1001) {
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromGallery();
                dialogto.dismiss();
                hint_iv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A settings prompt appears only when a denial is permanent; an ordinary denial is
            // ignored silently.
            if (AndPermission.hasAlwaysDeniedPermission(LoginAuthNewActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(LoginAuthNewActivity.this, 103)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to the AndPermission library, which calls the listener above.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The other image view is disabled for the length of the upload, so its slot cannot be
        // tapped and currentPhoto cannot change before onSuccess reads it.
        if (currentPhoto.equals("one")) {
            iv_doc.setEnabled(false);
        } else {
            iv_self.setEnabled(false);
        }
        String finalIconPath;
        // The compressed file is used when the picker produced one; otherwise the original path is
        // used.
        if (result.getImage().isCompressed()) {
            finalIconPath = result.getImage().getCompressPath();
        } else {
            finalIconPath = result.getImage().getOriginalPath();
        }
        if (!StringUtil.isEmpty(finalIconPath)) {
            try {
                UploadUtil.compressAndUploadImage(finalIconPath, 1024, new IUploadListener() {
                    @Override
                    public void onUploadProgress(long writtenBytes, long totalBytes) {
                    }

                    @Override
                    public void onSuccess(String successResult) {
                        if (currentPhoto.equals("one")) {
                            selfImage = successResult;
                            // The preview loads from the local file, while the stored value is the
                            // upload result.
                            ImageLoadHelper.loadImageWithRRect(LoginAuthNewActivity.this, finalIconPath, iv_self);
                            iv_doc.setEnabled(true);
                        } else {
                            credentialImage = successResult;
                            ImageLoadHelper.loadImageWithRRect(LoginAuthNewActivity.this, finalIconPath, iv_doc);
                            iv_self.setEnabled(true);
                        }
                        // Rechecked after each upload, so the button turns on once the second of
                        // name, selfie and credential is filled in.
                        submit(checkInput(false));
                    }

                    @Override
                    public void onFailed() {
                        // Both views are re-enabled so the user can retry either slot.
                        iv_self.setEnabled(true);
                        iv_doc.setEnabled(true);
                        EToast.showToast("上传又拍云失败");
                    }
                });
            } catch (Exception e) {
                // Any exception thrown by the compress-and-upload call ends up here, so the user
                // only sees this message and the slot stays empty.
                EToast.showToast("您所选的图片为有损图片，请重新选择图片上传！");
            }
        }
    }

    @Override
    public void takeFail(TResult result, @Nullable String msg) {
        super.takeFail(result, msg);
        // Shows the picker's failure message; the slot values and view states are not changed.
        EToast.showToast("Error:" + msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

}
