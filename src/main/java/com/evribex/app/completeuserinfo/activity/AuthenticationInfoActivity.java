/*
 * Collects identity-verification details for one of five identity types, passed as the "id" intent
 * extra ("1" to "5"), and submits them as JSON to the authentication endpoint. initView shows only
 * the rows that type needs. Pickers fill the shared selection fields: wheel dialogs for sex,
 * department and title, and selector activities whose choices come back as EventBus events. Two
 * photos are taken or picked through the base photo activity, uploaded one at a time, and their
 * returned strings are kept for submission. Submit runs checkInput, which calls submitInfo only
 * when every required value is present. EventBus registration in doCreateEvent is paired with
 * unregistration in doDestroyEvent.
 */
package com.evribex.app.completeuserinfo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evribex.app.R;
import com.evribex.app.bean.CommonBean;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.completeuserinfo.bean.ChoiceAddressEventBean;
import com.evribex.app.completeuserinfo.bean.ChoiceHosplitalEventBean;
import com.evribex.app.completeuserinfo.bean.DepartmentBean;
import com.evribex.app.completeuserinfo.bean.DutyListBean;
import com.evribex.app.completeuserinfo.bean.DutyListEntity;
import com.evribex.app.completeuserinfo.view.ShowUploadPhotoDialog;
import com.evribex.app.completeuserinfo.view.wheelview.WheelDialog;
import com.evribex.app.event.AuthenticationFinishEvent;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.ConsumptionBrowseTool;
import com.evribex.app.user.callback.UserDataCallback;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.IUploadListener;
import com.evribex.app.utils.file.UploadUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Photo results arrive through the takeSuccess, takeFail and takeCancel overrides. The click
 * listeners set in initView are handled by the onNoDoubleClick override, which switches on the
 * view id.
 */
public class AuthenticationInfoActivity extends EasePhotoActivity implements View.OnClickListener {

    private LinearLayout ll_sex, ll_hospital, ll_dept, ll_job, ll_area, ll_school, ll_major, ll_organization, ll_duty;
    private EditText et_name, et_school, et_major, et_organization, et_duty;
    private TextView tv_sex, tv_hospital, tv_dept, tv_job, tv_area, tv_submit, update_hint1_tv, update_hint2_tv, tv_image_two;
    private View view_hospital, view_dept, view_job, view_area, view_school, view_major, view_organization, view_duty;
    private ImageView iv_one, iv_two, hint_iv;
    private UserPersonalData userPersonalData;
    /**
     * Read from the cached user info in doCreateEvent and may stay null if that lookup throws; it
     * only selects which hint image is shown for the second photo.
     */
    private String identityName;

    /**
     * 身份类型 1-5
     */
    private String id;

    /**
     * Holds the two sex labels in wheel order; submitInfo sends "1" for the first label and "0"
     * for anything else.
     */
    private List<String> sexsList = new ArrayList<>();
    private String province, city, area, fullName;
    /**
     * These stay null until the hospital event, department dialog or title dialog sets them;
     * checkInput validates the visible text views, not these fields.
     */
    private String sex, hosptialName, hosptialId, deptId, jobId, jobName, deptName;
    /**
     * Set to "one" or "two" when an image is tapped; takeSuccess reads it both before the upload
     * starts and again when the upload finishes.
     */
    private String currentPhoto = "";
    /**
     * Both upload results must be non-blank for checkInput to pass, and submitInfo joins them with
     * a semicolon into authImage.
     */
    private String selfImage;//自拍照片
    private String credentialImage;//证件照片

    /**
     * Rebuilt by showPhotoDialog whenever none is showing; the permission listener, the back key
     * and the dialog's own cancel buttons dismiss it.
     */
    private ShowUploadPhotoDialog dialogto;
    /**
     * The province, city and district ids stay 0 until an event arrives; onChoiceHospital and
     * onChoiceAddress both write them, so whichever event arrived last decides the ids that are
     * submitted.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    private Uri imageUri;

    /**
     * Department list cache; a tap on the department row fetches only while this is empty, so the
     * network request is made once per activity instance when it succeeds with data.
     */
    private ArrayList<DepartmentBean.DepartmentEntity> departmentEntityList = new ArrayList<>();
    /**
     * Duty lists cached per identity number parsed from id; a null slot means that identity's list
     * has not been fetched yet.
     */
    private List<DutyListEntity>[] dutieList = new ArrayList[5];

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_authentication_info;
    }

    /**
     * The user-info lookup is wrapped so that a failure leaves userPersonalData and identityName
     * null instead of stopping creation.
     */
    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        try {
            userPersonalData = App.Companion.get().getUserinfo();
            identityName = userPersonalData.getIdentName();

        } catch (Exception e) {

        }
        // Must be read before initView, because initView chooses which rows to show from this
        // value.
        id = getIntent().getStringExtra("id");
        // Clearing first keeps the list at exactly two entries if this method runs again on the
        // same instance.
        sexsList.clear();
        sexsList.add("男");
        sexsList.add("女");

        initView();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        // Records a browse entry under the activity title each time the screen starts; any
        // exception from the recorder is ignored.
        super.onStart();
        try {
            //浏览记录
            ConsumptionBrowseTool.getInstance().put(getTitle().toString());
        } catch (Exception e) {

        }
    }

    //activity结束事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinshThisView(AuthenticationFinishEvent finishEvent){
        // Another screen can post AuthenticationFinishEvent to close this one; the subscription
        // delivers it on the main thread.
        finish();
    }


    /**
     * Binds every view. Click listeners go only on the rows backed by pickers (sex, hospital,
     * department, job, area), on both images and on submit, while school, major, organization and
     * duty are typed into EditTexts. It then reveals the rows for the current identity type.
     */
    private void initView() {
        SimpleToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.set_title("认证信息");

        et_name = findViewById(R.id.et_name);
        ll_sex = findViewById(R.id.ll_sex);
        ll_sex.setOnClickListener(this);
        tv_sex = findViewById(R.id.tv_sex);
        ll_hospital = findViewById(R.id.ll_hospital);
        ll_hospital.setOnClickListener(this);
        tv_hospital = findViewById(R.id.tv_hospital);
        view_hospital = findViewById(R.id.view_hospital);
        ll_dept = findViewById(R.id.ll_dept);
        ll_dept.setOnClickListener(this);
        tv_dept = findViewById(R.id.tv_dept);
        view_dept = findViewById(R.id.view_dept);
        ll_job = findViewById(R.id.ll_job);
        ll_job.setOnClickListener(this);
        tv_job = findViewById(R.id.tv_job);
        view_job = findViewById(R.id.view_job);
        ll_area = findViewById(R.id.ll_area);
        ll_area.setOnClickListener(this);
        tv_area = findViewById(R.id.tv_area);
        view_area = findViewById(R.id.view_area);
        ll_school = findViewById(R.id.ll_school);
        et_school = findViewById(R.id.et_school);
        view_school = findViewById(R.id.view_school);
        ll_major = findViewById(R.id.ll_major);
        et_major = findViewById(R.id.et_major);
        view_major = findViewById(R.id.view_major);
        ll_organization = findViewById(R.id.ll_organization);
        et_organization = findViewById(R.id.et_organization);
        view_organization = findViewById(R.id.view_organization);
        ll_duty = findViewById(R.id.ll_duty);
        et_duty = findViewById(R.id.et_duty);
        view_duty = findViewById(R.id.view_duty);
        update_hint1_tv = findViewById(R.id.update_hint1_tv);
        hint_iv = findViewById(R.id.hint_iv);
        update_hint2_tv = findViewById(R.id.update_hint2_tv);
        iv_one = findViewById(R.id.iv_one);
        iv_one.setOnClickListener(this);
        iv_two = findViewById(R.id.iv_two);
        iv_two.setOnClickListener(this);
        tv_image_two = findViewById(R.id.tv_image_two);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        // Rows are only ever set VISIBLE, so a row not listed for a type keeps the visibility the
        // layout gives it. Type 1 shows hospital, department and job. Types 2 and 3 show hospital
        // and job. Type 4 shows area, school and major. Type 5 shows area, organization and duty.
        if ("1".equals(id)) {
            ll_hospital.setVisibility(View.VISIBLE);
            view_hospital.setVisibility(View.VISIBLE);
            ll_dept.setVisibility(View.VISIBLE);
            view_dept.setVisibility(View.VISIBLE);
            ll_job.setVisibility(View.VISIBLE);
            view_job.setVisibility(View.VISIBLE);
            iv_two.setBackgroundResource(R.drawable.renzheng_zhengjianzhao);
        } else if ("2".equals(id)) {
            ll_hospital.setVisibility(View.VISIBLE);
            view_hospital.setVisibility(View.VISIBLE);
            ll_job.setVisibility(View.VISIBLE);
            view_job.setVisibility(View.VISIBLE);
            iv_two.setBackgroundResource(R.drawable.renzheng_zhengjianzhao);
        } else if ("3".equals(id)) {
            ll_hospital.setVisibility(View.VISIBLE);
            view_hospital.setVisibility(View.VISIBLE);
            ll_job.setVisibility(View.VISIBLE);
            view_job.setVisibility(View.VISIBLE);
            iv_two.setBackgroundResource(R.drawable.renzheng_zhengjianzhao);
        } else if ("4".equals(id)) {
            ll_area.setVisibility(View.VISIBLE);
            view_area.setVisibility(View.VISIBLE);
            ll_school.setVisibility(View.VISIBLE);
            view_school.setVisibility(View.VISIBLE);
            ll_major.setVisibility(View.VISIBLE);
            view_major.setVisibility(View.VISIBLE);
            // For types 4 and 5 the upload hints, the second image label and its placeholder
            // change to match a student card or a business card.
            update_hint1_tv.setText("上传:自拍+学生证");
            update_hint2_tv.setText("");
            tv_image_two.setText("上传学生证");
            iv_two.setBackgroundResource(R.drawable.renzheng_xueshengzheng);
        } else if ("5".equals(id)) {
            ll_area.setVisibility(View.VISIBLE);
            view_area.setVisibility(View.VISIBLE);
            ll_organization.setVisibility(View.VISIBLE);
            view_organization.setVisibility(View.VISIBLE);
            ll_duty.setVisibility(View.VISIBLE);
            view_duty.setVisibility(View.VISIBLE);
            update_hint1_tv.setText("上传:自拍+名片");
            update_hint2_tv.setText("");
            tv_image_two.setText("上传名片");
            iv_two.setBackgroundResource(R.drawable.renzhneg_mingpian);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Dispatches on the id of the tapped view, so each case must match one of the views given
        // a listener in initView.
        switch (v.getId()) {
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_hospital:
                // The selector is opened with onlyAddress false. Its result arrives as a
                // ChoiceHosplitalEventBean in onChoiceHospital, not through an activity result.
                Intent intent = new Intent(this, CitySelectorIndexActivity.class);
                intent.putExtra("onlyAddress", false);
                startActivity(intent);
                break;
            case R.id.ll_dept:
                // On the first tap, or after an empty response, it fetches and opens the dialog
                // from the network callback. Later taps open the dialog straight from the cache.
                if (departmentEntityList == null || departmentEntityList.isEmpty()) {
                    getDeptDataFromNet();
                } else {
                    showDepartemtDialog();
                }
                break;
            case R.id.ll_job:
                // id must be non-empty before parseInt; the parsed number becomes the index into
                // dutieList and the identId sent for the duty list.
                if (null != id && !"".equals(id)) {
                    showTitleDialog(Integer.parseInt(id));
                }

                break;
            case R.id.ll_area:
                // With onlyAddress true the selector returns a plain region, delivered to
                // onChoiceAddress.
                Intent intent1 = new Intent(this, CitySelectorIndexActivity.class);
                intent1.putExtra("onlyAddress", true);
                startActivity(intent1);
                break;
            case R.id.iv_one:
                // currentPhoto is set before the dialog opens so takeSuccess knows which slot the
                // coming photo fills. The hint image shown here is hidden again when the dialog is
                // dismissed or a permission is granted.
                currentPhoto = "one";
                showPhotoDialog();
                ImageLoadHelper.loadImageFromAssets(this, "auth_hint_2.png", hint_iv);
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_two:
                currentPhoto = "two";
                showPhotoDialog();
                // The hint is chosen by the stored identity name. A null name, as when the
                // user-info lookup failed, falls through to auth_hint_4.
                if("行政人员".equals(identityName)){
                    ImageLoadHelper.loadImageFromAssets(this, "auth_hint_1.png", hint_iv);
                } else if("医学生".equals(identityName)){
                    ImageLoadHelper.loadImageFromAssets(this, "auth_hint_3.png", hint_iv);
                } else {
                    ImageLoadHelper.loadImageFromAssets(this, "auth_hint_4.png", hint_iv);
                }
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Passing true makes the first failed check show its toast.
                checkInput(true);
                break;
            default:
                break;
        }
    }

    //提交认证信息
    private void submitInfo() {
        // Called only from checkInput after all checks pass. Every value is a string, and the
        // trimmed name goes out both as nickName and as fullName.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("identId", id);
        paramsMap.put("nickName", et_name.getText().toString().trim());
        paramsMap.put("fullName", et_name.getText().toString().trim());
        // sex is non-blank here because checkInput returns before reaching submitInfo when it is
        // blank.
        if(sex.equals("男")){
            paramsMap.put("sex", "1");
        } else {
            paramsMap.put("sex", "0");
        }

        // For example, a self upload result "a.jpg" and a credential result "b.jpg" are sent as
        // "a.jpg;b.jpg".
        paramsMap.put("authImage", selfImage+";"+credentialImage);
        // The location ids are ints turned into text by concatenation, so a region never chosen is
        // sent as "0". For types 1 to 3 they normally come from the hospital event, and for types
        // 4 and 5 from the area event.
        if ("1".equals(id)) {
            //需填   医院、  科室、   职称
            paramsMap.put("provinceId", provinceId + "");//省id
            paramsMap.put("hospitalId", hosptialId);//医院id
            paramsMap.put("hospitalAddName", hosptialName);//医院name
            paramsMap.put("cityId", cityId + "");//市id
            paramsMap.put("districtId", areaId + "");//区id
            paramsMap.put("departmentId", deptId + "");//科室id
            paramsMap.put("departmentName", deptName + "");//科室名字
            paramsMap.put("dutyId", jobId + "");//职称id
            paramsMap.put("dutyName", jobName + "");//职称名
        } else if ("2".equals(id)) {
            //需填   医院、 职称
            paramsMap.put("hospitalId", hosptialId);//医院id
            paramsMap.put("hospitalAddName", hosptialName);//医院name
            paramsMap.put("provinceId", provinceId + "");//省id
            paramsMap.put("cityId", cityId + "");//市id
            paramsMap.put("districtId", areaId + "");//区id
            paramsMap.put("dutyId", jobId + "");//职位id
            paramsMap.put("dutyName", jobName + "");//职位
        } else if ("3".equals(id)) {
            //需填   医院、 职称
            paramsMap.put("hospitalId", hosptialId);//医院id
            paramsMap.put("hospitalAddName", hosptialName);//医院name
            paramsMap.put("provinceId", provinceId + "");//省id
            paramsMap.put("cityId", cityId + "");//市id
            paramsMap.put("districtId", areaId + "");//区id
            paramsMap.put("dutyId", jobId + "");//职位id
            paramsMap.put("dutyName", jobName + "");//职位
        } else if ("4".equals(id)) {
            //需填   省市区、 学校、专业
            paramsMap.put("provinceId", provinceId + "");//省id
            paramsMap.put("cityId", cityId + "");//市id
            paramsMap.put("districtId", areaId + "");//区id
            paramsMap.put("companyName", et_school.getText().toString().trim() + "");//学校
            paramsMap.put("departmentName", et_major.getText().toString().trim() + "");//专业
        } else if ("5".equals(id)) {
            //需填   省市区、 机构、   职务
            paramsMap.put("dutyName", jobName + "");//职称名
            paramsMap.put("provinceId", provinceId + "");//省id
            paramsMap.put("cityId", cityId + "");//市id
            paramsMap.put("districtId", areaId + "");//区id
            paramsMap.put("companyName", et_organization.getText().toString().trim() + "");//机构名称
            paramsMap.put("dutyName", et_duty.getText().toString().trim() + "");//职务
        }

        // The flat string map becomes a JSON object whose text is the request body.
        JSONObject paramsObject = new JSONObject(paramsMap);

        JsonBody body = new JsonBody(paramsObject.toString());
        Kalle.post(UrlConfig.Companion.getAuthAppUser())
                .body(body)
                .perform(new SimpleCallback<CommonBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CommonBean, String> response) {
                        // A null response is ignored. On failure the response's failure text is
                        // toasted and the screen stays open for another try.
                        if (response != null) {
                            if (response.isSucceed()) {
                                EToast.showToast(response.succeed().getMessage());

                                //提交申请之后需要再刷新一下数据
                                App.Companion.get().getUserParson(true,new UserDataCallback(){
                                    @Override
                                    public void succeedUserData(@Nullable UserPersonalData userPersonalData) {
                                        startActivity(new Intent(AuthenticationInfoActivity.this, AuthSubmitSuccessActivity.class));
                                        finish();
                                    }
                                });

                            } else {
                                EToast.showToast(response.failed());
                            }
                        }
                    }
                });


    }

    /**
     * The dialog reports the checked index, and the label is read back from sexsList; index 1, for
     * example, selects the second label.
     */
    private void showSexDialog() {
        WheelDialog.showTextWheelBottomDialog(this, sexsList, new WheelDialog.DialogItemViewClickListener() {
            @Override
            public void onItemViewClick(List<String> beanList, String checkedValue, int checkedIndex) {
                sex = sexsList.get(checkedIndex);
                tv_sex.setText(sex);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to AndPermission, which calls back into the listener
        // below with the same request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * Request code 1000 leads to a camera capture into a fresh crop URI and 1001 leads to a
     * gallery pick. dialogto is non-null here because camera() and gallery() are only reached from
     * that dialog's buttons.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 1000) {
                imageUri = getImageCropUri();
                //权限允许成功之后拍照取图片
                getTakePhoto().onPickFromCapture(imageUri);
                dialogto.dismiss();
                hint_iv.setVisibility(View.GONE);
            } else if (requestCode == 1001) {
                imageUri = getImageCropUri();
                //权限允许成功之后从相册拿照片
                getTakePhoto().onPickFromGallery();
                dialogto.dismiss();
                hint_iv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only permissions the user has permanently denied bring up the settings prompt; other
            // denials end silently.
            if (AndPermission.hasAlwaysDeniedPermission(AuthenticationInfoActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(AuthenticationInfoActivity.this, 103)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    /**
     * While the photo dialog is showing, Back only closes it and restores both images and the hint
     * state. Otherwise it leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先关闭选图弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogto != null && dialogto.isShowing()) {
                iv_one.setEnabled(true);
                iv_two.setEnabled(true);
                hint_iv.setVisibility(View.GONE);
                dialogto.dismiss();
            } else {
                super.onBackPressed();
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    public void showPhotoDialog() {
        // A new dialog is built only when none is showing, so repeated taps do not stack dialogs
        // over each other.
        if (dialogto == null || !dialogto.isShowing()) {
            dialogto = new ShowUploadPhotoDialog(this, R.style.Mydialog, new ShowUploadPhotoDialog.UploadingPhotoDialog() {


                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.take_btn:
                            camera();
                            break;
                        case R.id.select_img:
                            gallery();
                            break;
                        case R.id.cancel_btn:
                        // Cancel and a tap on the dialog's outer layout both re-enable the two
                        // images before dismissing.
                        case R.id.dialog_layout:
                            iv_one.setEnabled(true);
                            iv_two.setEnabled(true);
                            dialogto.dismiss();
                            hint_iv.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }, "拍照", "从手机相册选择", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    hint_iv.setVisibility(View.GONE);
                }
            });
            // Gravity is set on the dialog window before show so the sheet appears at the bottom.
            dialogto.getWindow().setGravity(Gravity.BOTTOM);
            dialogto.show();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // While a photo uploads, the other image view is disabled so currentPhoto cannot switch
        // slots mid-upload. The success or failure callback re-enables it.
        if(currentPhoto.equals("one")){
            iv_two.setEnabled(false);
        } else {
            iv_one.setEnabled(false);
        }
        // The compressed file is preferred when the picker compressed the image; otherwise the
        // original path is uploaded.
        String filePath = "";
        if(result.getImage().isCompressed()){
            filePath = result.getImage().getCompressPath();
        } else {
            filePath = result.getImage().getOriginalPath();
        }

        // Only a non-blank path is uploaded, and the same path is later reused to preview the
        // image in its slot.
        if (!StringUtil.isEmpty(filePath)) {
            try {
                final String finalIconPath = filePath;
                UploadUtil.compressAndUploadImage(filePath, 1024, new IUploadListener() {
                    @Override
                    public void onSuccess(String response) {

                        // currentPhoto is read again when the upload finishes. Result "one" is
                        // stored in selfImage and previewed in iv_one. Any other value is
                        // stored in credentialImage and previewed in iv_two.
                        if (currentPhoto.equals("one")) {
                            selfImage = response;
                            ImageLoadHelper.loadImageWithRRect(AuthenticationInfoActivity.this, finalIconPath, iv_one);
                            iv_two.setEnabled(true);
                        } else {
                            credentialImage = response;
                            ImageLoadHelper.loadImageWithRRect(AuthenticationInfoActivity.this, finalIconPath, iv_two);
                            iv_one.setEnabled(true);
                        }

                    }

                    @Override
                    public void onFailed() {
                        iv_one.setEnabled(true);
                        iv_two.setEnabled(true);
                        EToast.showToast("上传又拍云失败");
                    }

                    @Override
                    public void onUploadProgress(long current, long total) {

                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown synchronously while the compression and upload are
                // being started.
                EToast.showToast("您所选的图片为有损图片，请重新选择图片上传！");
            }
        }

    }


    @Override
    public void takeFail(TResult result, String msg) {
        // The picker's error message is shown after an "Error:" prefix.
        EToast.showToast("Error:" + msg);
    }


    @Override
    public void takeCancel() {
    }

    //监听选择了医院
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceHospital(ChoiceHosplitalEventBean choiceHosplitalEventBean) {
        // A hospital choice also carries its province, city and district, and these overwrite any
        // earlier area choice. tv_hospital's text is what checkInput validates.
        hosptialId = choiceHosplitalEventBean.hosplitalId;
        hosptialName = choiceHosplitalEventBean.hosplital;
        tv_hospital.setText(choiceHosplitalEventBean.hosplital);
        province = choiceHosplitalEventBean.province;
        city = choiceHosplitalEventBean.city;
        area = choiceHosplitalEventBean.area;
        provinceId = choiceHosplitalEventBean.provinceId;
        cityId = choiceHosplitalEventBean.cityId;
        areaId = choiceHosplitalEventBean.districtId;

    }

    //监听选择了地区
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceAddress(ChoiceAddressEventBean choiceAddressEventBean) {
        // Note that this event names the district field areaId, while the hospital event names it
        // districtId.
        provinceId = choiceAddressEventBean.provinceId;
        cityId = choiceAddressEventBean.cityId;
        areaId = choiceAddressEventBean.areaId;

        province = choiceAddressEventBean.province;
        city = choiceAddressEventBean.city;
        area = choiceAddressEventBean.area;
        // The three names are joined with no separator; for example, "A", "B" and "C" display as
        // "ABC".
        tv_area.setText(choiceAddressEventBean.province + choiceAddressEventBean.city + choiceAddressEventBean.area);
    }


    //请求科室数据
    private void getDeptDataFromNet() {
        // Called only while the cache is empty, so addAll fills it exactly once per successful
        // fetch. The dialog opens only if the response actually held departments.
        Kalle.post(UrlConfig.Companion.getMineDepartmentList())
                .perform(new SimpleCallback<DepartmentBean>() {

                    @Override
                    public void onResponse(SimpleResponse<DepartmentBean, String> response) {
                        if (response.isSucceed() && response.succeed() != null) {
                            DepartmentBean departmentBean = response.succeed();
                            if (departmentBean.getData() != null && departmentBean.getData().size() > 0) {
                                departmentEntityList.addAll(departmentBean.getData());
                            }
                            if (departmentEntityList.size() > 0) {
                                showDepartemtDialog();
                            }

                        } else {
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    //显示科室
    private void showDepartemtDialog() {
        // The listener's parameters have the same names as the fields, so the fields are written
        // through the qualified this.
        WheelDialog.showDepartmentDialog(this, departmentEntityList, new WheelDialog.OnDeptSelectListener() {
            @Override
            public void onSelected(String deptId, String deptName) {
                AuthenticationInfoActivity.this.deptName = deptName;
                AuthenticationInfoActivity.this.deptId = deptId;
                tv_dept.setText(AuthenticationInfoActivity.this.deptName);
            }
        });
    }

    //请求职务职称
    private void showTitleDialog(final int identity) {
        // The first tap per identity fetches its list; once the slot is filled, a tap opens the
        // dialog from the cache.
        if (dutieList[identity] == null) {
            getDutiesFromNet(identity);
        } else {
            showDutiesDialog(identity);
        }
    }

    /**
     * The identity number goes out as identId in a JSON body. On success the list is stored in its
     * slot, where showTitleDialog later finds it and calls showDutiesDialog.
     */
    private void getDutiesFromNet(final int identity) {
        Map<String, String> param = new HashMap<>();
        param.put("identId", identity + "");
        JsonBody body = new JsonBody(new JSONObject(param).toString());
        Kalle.post(UrlConfig.Companion.getDutyList())
                .body(body)
                .perform(new SimpleCallback<DutyListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<DutyListBean, String> response) {
                        if (response.isSucceed() && response.succeed() != null) {
                            DutyListBean dutyListBean = response.succeed();
                            dutieList[identity] = dutyListBean.getData();
                        } else {
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    //显示职务
    private void showDutiesDialog(int identity) {
        // The chosen entry's numeric id is kept as text in jobId, and its name fills both jobName
        // and the job row.
        WheelDialog.showDutiesDialog(this, dutieList[identity], new WheelDialog.OnItemCheckedListener() {
            @Override
            public void onChecked(DutyListEntity dutyListEntity, int position) {
                jobId = dutyListEntity.getId() + "";
                jobName = dutyListEntity.getName();
                tv_job.setText(dutyListEntity.getName());
            }
        });
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows per tap.
     * For example, type 4 with an empty area shows the area toast and never reaches the school
     * check. With isShowTip false, a failure returns silently.
     */
    private void checkInput(boolean isShowTip) {
        fullName = et_name.getText().toString().trim();
        if (StringUtil.isBlank(fullName)) {
            if (isShowTip) {
                //说明是点击按钮提交的
                EToast.showToast("姓名不能为空！");
            }

            return;
        }


        if (StringUtil.isBlank(sex)) {
            if (isShowTip) {
                EToast.showToast("性别不能为空！");
            }

            return;
        }

        if (StringUtil.isBlank(selfImage)) {
            if (isShowTip) {
                EToast.showToast("自拍照不能为空！");
            }

            return;
        }

        if (StringUtil.isBlank(credentialImage)) {
            if (isShowTip) {
                EToast.showToast("证件照不能为空！");
            }

            return;
        }
        // These per-type checks match the rows initView reveals and read the displayed text, so a
        // value counts as set once its text view shows something.
        if ("1".equals(id)) {
            //医院 科室  职称
            if (StringUtil.isBlank(tv_hospital.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("医院不能为空！");

                }
                return;
            }
            if (StringUtil.isBlank(tv_dept.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("科室不能为空！");
                }
                return;
            }
            if (StringUtil.isBlank(tv_job.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("职称不能为空！");
                }
                return;
            }
        } else if ("2".equals(id)) {
            // 医院 职称
            if (StringUtil.isBlank(tv_hospital.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("医院不能为空！");
                }

                return;
            }

            if (StringUtil.isBlank(tv_job.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("职称不能为空！");
                }

                return;
            }
        } else if ("3".equals(id)) {
            // 医院 职称
            if (StringUtil.isBlank(tv_hospital.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("医院不能为空！");
                }

                return;
            }

            if (StringUtil.isBlank(tv_job.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("职称不能为空！");
                }

                return;
            }
        } else if ("4".equals(id)) {
            //学校 专业、 地区
            if (StringUtil.isBlank(tv_area.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("地区不能为空！");
                }

                return;
            }
            if (StringUtil.isBlank(et_school.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("学校不能为空！");
                }

                return;
            }
            if (StringUtil.isBlank(et_major.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("专业不能为空！");
                }

                return;
            }
        } else if ("5".equals(id)) {
            //机构、 职务、 地区
            if (StringUtil.isBlank(tv_area.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("地区不能为空！");
                }

                return;
            }
            if (StringUtil.isBlank(et_organization.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("机构不能为空！");
                }

                return;
            }
            if (StringUtil.isBlank(et_duty.getText().toString().trim())) {
                if (isShowTip) {
                    EToast.showToast("职务不能为空！");
                }

                return;
            }
        }

        //如果全部满足了上述条件，就可以直接提交了
        submitInfo();
    }

    @Override
    protected void doDestroyEvent() {
        // Unregistering here pairs with the registration in doCreateEvent, so events posted after
        // destruction no longer reach this screen.
        EventBus.getDefault().unregister(this);
        super.doDestroyEvent();
    }

    /**
     * Switches the submit button between enabled with the blue background and disabled with the
     * grey login background.
     */
    private void submit(boolean isCanSubmit) {
        if (isCanSubmit) {
            tv_submit.setEnabled(true);
            tv_submit.setBackgroundResource(R.drawable.shape_rectangle_solid_blue);
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setBackgroundResource(R.drawable.icon_login_false);
        }
    }
}
