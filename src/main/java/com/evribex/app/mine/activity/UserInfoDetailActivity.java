/*
 * Lets the user edit their profile: nickname, age, email and avatar, with read-only identity,
 * hospital, specialty and duty fields. On every resume it reloads the profile through App, rebinds
 * all views in initView, puts back any text the user had typed, and re-shows a newly uploaded
 * avatar. An avatar change runs from the photo dialog through the permission listener to
 * takeSuccess. That upload stores its URL in newHeaderUrl, which updateUserInfo later posts as
 * headPhoto with the other fields. After a successful save the profile is refreshed again and the
 * screen finishes, while the auth row queries the server to choose which auth screen to open.
 */
package com.evribex.app.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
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
import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.EasePhotoActivity;
import com.evribex.app.R;
import com.evribex.app.bean.CommonBean;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.completeuserinfo.activity.AuthenticationActivity;
import com.evribex.app.completeuserinfo.activity.ChooseIdentityActivity;
import com.evribex.app.completeuserinfo.view.ShowUploadPhotoDialog;
import com.evribex.app.mine.bean.UserAuthBean;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.user.callback.UserDataCallback;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.IUploadListener;
import com.evribex.app.utils.file.UploadUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.workstation.FinalKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class UserInfoDetailActivity extends EasePhotoActivity implements View.OnClickListener {
    private static final String TAG = "UserInfoDetailActivity" ;
    /**
     * The left and right views are taken from this toolbar in initView, and both send their clicks
     * to this activity.
     */
    private SimpleToolbar toolbar ;
    private AppCompatTextView left;
    private AppCompatTextView right;

    /**
     * data
     */
    private UserPersonalData userinfo;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_update_userinfo;
    }

    /**
     *UI
     */
    private ImageView header_iv ;           //头像
    private ImageView renzheng_iv;         //认证标识
    private EditText nickName_et;           //昵称
    private TextView tv_phone;              //手机号
    private RelativeLayout auth_ll;        //认证区域
    private TextView tv_auth_tips;         //认证提示
    private TextView tv_auth_status;       //认证状态
    private TextView name_tv;              //真实姓名
    private TextView sex_tv;               //性别
    private TextView hospital_tv;           //医院
    private  View line_zhuanye;           //专业布局线
    private  View line_hospital;           //医院布局线
    private  RelativeLayout rl_zhuanye;                //专业布局
    private  RelativeLayout rl_hospital;                 //医院布局
    private  RelativeLayout rl_zhiwu;                     //职务布局
    private TextView dept_tv;               //专业
    private TextView duties_tv;             //职务
    private RelativeLayout ll_gift;         //礼品
    private EditText age_et;                //年龄
    private EditText email_et;              //邮箱


    /**
     * URL returned by the avatar upload; while it is null or empty the avatar counts as unchanged,
     * both when resuming and when saving.
     */
    private String newHeaderUrl;        //新头像
    /**
     * Filled from getImageCropUri() before a capture and passed to onPickFromCapture as the output
     * location.
     */
    private Uri imageUri;
    /**
     * Kept as a field so the back key, the permission listener and the dialog's own buttons can
     * dismiss the same instance.
     */
    private ShowUploadPhotoDialog dialogto;

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Runs on every resume, including returns from the auth or gift screens, so views always
        // reflect the latest server profile.
        App.Companion.get().getUserParson(true, new UserDataCallback() {
            @Override
            public void succeedUserData(@Nullable UserPersonalData userPersonalData) {
                // The profile is read from App's cached copy rather than from the callback
                // argument.
                userinfo = App.Companion.get().getUserinfo();

                // initView runs again on each resume and resets the edit fields from the server
                // data, so text typed before leaving the screen is put back afterwards.
                boolean bound = nickName_et != null;
                // On the first resume the edit fields are still null, so nothing is saved and the
                // server values are shown; on later resumes the typed text is captured before
                // initView overwrites it.
                String nick = bound ? nickName_et.getText().toString() : null;
                String age = bound ? age_et.getText().toString() : null;
                String email = bound ? email_et.getText().toString() : null;
                initView();
                if (bound) {
                    nickName_et.setText(nick);
                    age_et.setText(age);
                    email_et.setText(email);
                }
                // Without this, initView would show the old getHeadPhoto image, hiding an avatar
                // that was uploaded but not yet saved.
                if (newHeaderUrl != null && !"".equals(newHeaderUrl)) {
                    ImageLoadHelper.loadCircleImage(UserInfoDetailActivity.this, newHeaderUrl, header_iv);
                }
            }
        });
    }

    /**
     * Looks up every view and fills it from userinfo. It must run after userinfo is set and may
     * run many times, because each call rebinds views and listeners.
     */
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        // The title uses the nickname from the server, not any unsaved edit.
        toolbar.set_title(userinfo.getNickName());

        left = toolbar.get_left();
        left.setOnClickListener(this);

        right = toolbar.get_right();
        right.setText("保存");
        right.setOnClickListener(this);

        header_iv = findViewById(R.id.header_iv);
        header_iv.setOnClickListener(this);
        ImageLoadHelper.loadCircleImage(this, userinfo.getHeadPhoto(), header_iv);

        renzheng_iv = findViewById(R.id.renzheng_iv);
        // The audit flag controls both this badge and the tip and button text below it.
        if (userinfo.isAudit()) {
            renzheng_iv.setVisibility(View.VISIBLE);
        } else {
            renzheng_iv.setVisibility(View.GONE);
        }

        nickName_et = findViewById(R.id.nickName_et);
        nickName_et.setText(userinfo.getNickName());

        tv_phone = findViewById(R.id.tv_phone);
        tv_phone.setText(""+userinfo.getPhone());

        auth_ll = findViewById(R.id.auth_ll);
        auth_ll.setOnClickListener(this);
        tv_auth_tips = findViewById(R.id.tv_auth_tips);
        tv_auth_status = findViewById(R.id.tv_auth_status);
        if (userinfo.isAudit()) {
            tv_auth_tips.setText("修改专业信息将取消认证状态");
            tv_auth_status.setText("重新认证");
        } else {
            tv_auth_tips.setText("认证专业信息将免费获得专业课程");
            tv_auth_status.setText("前往认证");
        }

        name_tv = findViewById(R.id.name_tv);
        // A null or empty full name leaves the field blank.
        if (userinfo.getFullName() != null && !"".equals(userinfo.getFullName()) ) {
            name_tv.setText(userinfo.getFullName());
        } else {
            name_tv.setText("");
        }

        sex_tv = findViewById(R.id.sex_tv);
        // Only the value 1 gives the first label; any other value, such as 0 or 2, shows the
        // second.
        if (userinfo.getSex() == 1) {
            sex_tv.setText("男");
        } else {
            sex_tv.setText("女");
        }
        hospital_tv = findViewById(R.id.hospital_tv);
        hospital_tv.setText(userinfo.getHospitalName());

        rl_zhuanye=findViewById(R.id.rl_zhuanye);
        rl_hospital=findViewById(R.id.rl_hospital);
        rl_zhiwu=findViewById(R.id.rl_zhiwu);

        line_zhuanye=findViewById(R.id.line_zhuanye);
        line_hospital=findViewById(R.id.line_hospital);
        dept_tv = findViewById(R.id.dept_tv);
        // The identity label decides which rows are visible. The first label shows every row, and
        // the second hides the duty row and the specialty divider. The last three show the
        // hospital and duty rows and hide specialty. A label matching none of them leaves the
        // visibility from the layout or the previous pass, and dept_tv is filled only in the first
        // two branches.
        if(userinfo.getIdentName().equals("医生")) {
            rl_hospital.setVisibility(View.VISIBLE);
            line_hospital.setVisibility(View.VISIBLE);
            rl_zhuanye.setVisibility(View.VISIBLE);
            line_zhuanye.setVisibility(View.VISIBLE);
            rl_zhiwu.setVisibility(View.VISIBLE);
            dept_tv.setText(userinfo.getDepartmentName());

        }
        else if(userinfo.getIdentName().equals("医学生")) {
            rl_hospital.setVisibility(View.VISIBLE);
            line_hospital.setVisibility(View.VISIBLE);
            rl_zhuanye.setVisibility(View.VISIBLE);
            line_zhuanye.setVisibility(View.GONE);
            rl_zhiwu.setVisibility(View.GONE);
            dept_tv.setText(userinfo.getDepartmentName());

        }
        else  if(userinfo.getIdentName().equals("其他")) {
            rl_hospital.setVisibility(View.VISIBLE);
            line_hospital.setVisibility(View.VISIBLE);
            rl_zhuanye.setVisibility(View.GONE);
            line_zhuanye.setVisibility(View.GONE);
            rl_zhiwu.setVisibility(View.VISIBLE);

        }
        else  if(userinfo.getIdentName().equals("药师")) {
            rl_hospital.setVisibility(View.VISIBLE);
            line_hospital.setVisibility(View.VISIBLE);
            rl_zhuanye.setVisibility(View.GONE);
            line_zhuanye.setVisibility(View.GONE);
            rl_zhiwu.setVisibility(View.VISIBLE);
        }
        else  if(userinfo.getIdentName().equals("护士")) {
            rl_hospital.setVisibility(View.VISIBLE);
            line_hospital.setVisibility(View.VISIBLE);
            rl_zhuanye.setVisibility(View.GONE);
            line_zhuanye.setVisibility(View.GONE);
            rl_zhiwu.setVisibility(View.VISIBLE);
        }



        duties_tv = findViewById(R.id.duties_tv);
        duties_tv.setText(userinfo.getDutyName());

        ll_gift = findViewById(R.id.ll_gift);
        ll_gift.setOnClickListener(this);



        age_et = findViewById(R.id.age_et);
        // An age of 0 or less shows an empty field; an age of 25 shows "25".
        if (userinfo.getAge() > 0) {
            age_et.setText(""+userinfo.getAge());
        } else {
            age_et.setText("");
        }

        email_et = findViewById(R.id.email_et);
        if (userinfo.getEmail() != null && !"".equals(userinfo.getEmail())) {
            email_et.setText(userinfo.getEmail());
        } else {
            email_et.setText("");
        }

    }

    /**
     * Dispatches clicks by view id for the toolbar buttons, avatar, auth row and gift row
     * registered in initView.
     */
    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Confirming finishes without saving; the negative button only closes the dialog, so
            // the edits stay on screen.
            case R.id.toolbar_left://退出编辑
                new AlertDialog.Builder(UserInfoDetailActivity.this)
                        .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                }
                        })
                        .setMessage("直接退出将不会保存已修改的内容，您确定退出吗？")
                        .setNegativeButton("取消",null)
                        .show();
                break;

            case R.id.toolbar_right://保存修改

                updateUserInfo();

                break;
            case R.id.header_iv://更换头像
                showPhotoDialog();
                break;

            case R.id.auth_ll://认证
                getAuthData();
                break;
            /**
             * 礼品中心
             */
            case R.id.ll_gift://礼品中心
                  ActionManage.Companion.builder().doIntentJfsc(UserInfoDetailActivity.this);
                break;

            default:
                break;
        }
    }

    /**
     * 修改资料
     */
    private void updateUserInfo() {
        /**
         * 校验昵称
         */

        if ( nickName_et.getText().toString().trim().equals("") ) {
            // The text is trimmed first, so a nickname of only spaces such as "  " is rejected
            // here too.
            EToast.showToast("昵称不可为空！");
            return;
        }

        /**
         * 邮箱
         */
        String email = email_et.getText().toString().trim();
        // An empty email skips validation and is sent as "", which lets the user clear it.
        if (email.length()>0) {
            if (!FinalKit.isEmail(email)){
                EToast.showToast("请输入正确的邮箱");
                return;
            }
        }


        // Age is sent as trimmed text, not a number, so an empty field is sent as "".
        Map<String,Object> data = new HashMap<>();
        data.put("nickName", nickName_et.getText().toString().trim());
        data.put("age", age_et.getText().toString().trim());
        data.put("email", email);
        // With no new upload, the current headPhoto is sent back so the saved avatar stays as it
        // is.
        if (newHeaderUrl != null && !"".equals(newHeaderUrl)) {
            data.put("headPhoto", newHeaderUrl);
        } else {
            data.put("headPhoto", userinfo.getHeadPhoto());
        }

        // The map is serialised to JSON text and posted as the request body.
        Kalle.post(UrlConfig.Companion.getEditUserInfo())
                .body(new JsonBody(new JSONObject(data).toString()))
                .perform(new SimpleCallback<CommonBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CommonBean, String> response) {
                        // The profile is fetched again before finish(), so App's cached data holds
                        // the saved values when the previous screen resumes.
                        if (response != null && response.isSucceed()) {
                            EToast.showToast("修改成功");
                            App.Companion.get().getUserParson(true, new UserDataCallback() {
                                @Override
                                public void succeedUserData(@org.jetbrains.annotations.Nullable UserPersonalData userPersonalData) {
                                    finish();
                                }
                            });
                        } else {
                            // Shows the failure text from the response.
                            EToast.showToast(response.failed());
                        }
                    }
                });

    }



    /**
     * 回退
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Other keys go straight to the default handling.
        if (i == KeyEvent.KEYCODE_BACK) {
            if (dialogto != null && dialogto.isShowing()) {
                dialogto.dismiss();
            } else {
                super.onBackPressed();
            }
        }
        // Whichever back branch ran, the event is still passed to super.onKeyDown and its result
        // returned.
        return super.onKeyDown(i, event);
    }

    /**
     * 更换头像
     */
    public void showPhotoDialog() {
        // A new dialog is built only when none is showing, so repeated taps on the avatar do not
        // stack dialogs.
        if (dialogto == null || !dialogto.isShowing()) {
            dialogto = new ShowUploadPhotoDialog(UserInfoDetailActivity.this, R.style.Mydialog, new ShowUploadPhotoDialog.UploadingPhotoDialog() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Cancel and a tap on the dialog background both close it; the other two
                        // buttons call gallery() or camera().
                        case R.id.cancel_btn:
                        case R.id.dialog_layout:
                            dialogto.dismiss();
                            break;
                        case R.id.select_img:
                            gallery();
                            break;
                        case R.id.take_btn:
                            camera();
                            break;
                    }
                }
            }, "拍照", "从手机相册选择", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // The dialog's window is anchored to the bottom of the screen.
            dialogto.getWindow().setGravity(Gravity.BOTTOM);
            dialogto.show();
        }
    }

    /**
     * Receives permission results that onRequestPermissionsResult forwards through AndPermission.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Code 1000 starts a camera capture into imageUri and code 1001 opens the gallery; any
            // other code does nothing, and the photo dialog is dismissed only in these two cases.
            if (requestCode == 1000) {
                // Camera permission granted, take a photo.
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromCapture(imageUri);

                dialogto.dismiss();
            } else if (requestCode == 1001) {
                // Gallery permission granted, pick from the gallery.
                imageUri = getImageCropUri();
                getTakePhoto().onPickFromGallery();

                dialogto.dismiss();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The settings dialog appears only when a permission was denied permanently; other
            // denials are dropped without a message.
            if (AndPermission.hasAlwaysDeniedPermission(UserInfoDetailActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(UserInfoDetailActivity.this, 103)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // System results go through AndPermission, which calls listener with the granted or denied
        // list.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String iconPath = null;
        // Uses the compressed file when the take-photo step compressed the image, otherwise the
        // original file.
        if (result.getImage().isCompressed()) {
            iconPath = result.getImage().getCompressPath();
        } else {
            iconPath = result.getImage().getOriginalPath();
        }

        // An empty path means nothing is uploaded and newHeaderUrl keeps its previous value.
        if (!StringUtil.isEmpty(iconPath)) {
            try {
                // iconPath is assigned more than once, so it is not effectively final; a final
                // copy is needed for the anonymous listener to read it.
                final String finalIconPath = iconPath;
                UploadUtil.compressAndUploadImage(iconPath, 1024, new IUploadListener() {
                    @Override
                    public void onUploadProgress(long writeBytes, long totalBytes) {

                    }

                    @Override
                    public void onSuccess(String url) {
                        // The server URL is stored for the next save, while the preview loads the
                        // local file, so no download is needed to show it.
                        newHeaderUrl = url;

                        ImageLoadHelper.loadCircleImage(UserInfoDetailActivity.this, finalIconPath, header_iv);
                    }

                    @Override
                    public void onFailed() {
                        // An upload failure leaves newHeaderUrl unchanged, so saving keeps the
                        // previous avatar.
                        EToast.showToast("上传又拍云失败");
                    }
                });
            } catch (Exception e) {
                // Only exceptions thrown directly by compressAndUploadImage reach this toast;
                // failures reported later arrive through onFailed instead.
                EToast.showToast("您所选的图片为有损图片，请重新选择图片上传！");
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Shows the message supplied by the take-photo step.
        EToast.showToast("Error:" + msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    /**
     * 获取认证数据,从这里区分页面
     */
    private void getAuthData() {
        Kalle.get(UrlConfig.Companion.getUserAuthStatus())
                .perform(new SimpleCallback<UserAuthBean>() {
                    @Override
                    public void onResponse(SimpleResponse<UserAuthBean, String> response) {
                        // A null data payload opens nothing. A status of -1 opens identity
                        // selection, and any other status, such as 0 or 1, opens
                        // AuthenticationActivity; both intents carry a "from" extra naming this
                        // screen.
                        if (response != null && response.isSucceed()) {
                            UserAuthBean authBean = response.succeed();
                            if (authBean.getData() != null) {
                                Intent intent = null;
                                if (authBean.getData().getStatus() == -1) {//去首次认证流程
                                    intent = new Intent(UserInfoDetailActivity.this, ChooseIdentityActivity.class);
                                    intent.putExtra("from", "UserInfoDetailActivity");
                                } else { //其他状态
                                    intent = new Intent(UserInfoDetailActivity.this, AuthenticationActivity.class);
                                    intent.putExtra("from", "UserInfoDetailActivity");
                                }
                                startActivity(intent);
                            }
                        } else {
                            // Shows the failure text from the response.
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }


}
