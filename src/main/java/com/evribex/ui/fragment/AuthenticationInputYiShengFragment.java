/*
 * Collects a doctor's certification form and submits it. The user types a name. The hospital and
 * its address come in through onChoiceHospital. Department and title are picked from wheel dialogs
 * whose lists are fetched once and cached in fields. The two photos are uploaded and their
 * returned URLs kept. Every change ends in checkInput(false) followed by canSubmit, which greys
 * out or enables the submit button. A photo pick depends on call order: the click sets choiceType
 * and disables both image views, onSelectImage uploads the chosen file and stores the URL by
 * choiceType, and the cancel or dismiss callbacks re-enable the views. Submission posts all fields
 * and is answered in onNetRequestSuccess.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.OnReAuthenticationCallBack;
import com.evribex.callback.OnTextChangeListener;
import com.evribex.callback.UploadListener;
import com.evribex.entity.local.ChoiceAddressEventBean;
import com.evribex.entity.local.ChoiceHosplitalEventBean;
import com.evribex.entity.local.DepartmentBean;
import com.evribex.entity.local.DutiesBean;
import com.evribex.entity.network.DepartmentResponse;
import com.evribex.entity.network.DutiesResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.activity.AuthenticationActivity;
import com.evribex.ui.activity.CitySelectorIndexActivity;
import com.evribex.ui.base.CustomBaseActivity;
import com.evribex.ui.base.CustomBaseFragment;
import com.evribex.ui.view.CityDialog;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;
import com.evribex.util.UploadUtil;
import com.evribex.util.WheelDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入认证信息页
 */

public class AuthenticationInputYiShengFragment extends CustomBaseFragment {

    private EditText name_et;
    private TextView hospital_tv;
    private TextView dept_tv;
    TextView job_tv;
    private TextView submit_tv;
    private ImageView self_iv;
    private ImageView doc_iv;
    private ImageView hint_iv;
    /**
     * Records which photo the pending pick is for. OTHHER means none, so an upload that finishes
     * while it holds OTHHER stores no URL and shows no image.
     */
    private ChoiceType choiceType = ChoiceType.OTHHER;
    /**
     * Refreshed from name_et on every checkInput call, so submitForm sends the text read by the
     * checkInput(true) call just before it.
     */
    private String name;
    /**
     * Assigned in onActivityCreated and used for progress dialogs and toasts by every network and
     * upload callback.
     */
    private CustomBaseActivity activity;
    private OnReAuthenticationCallBack callBack;
    private LinearLayout hospital_ll, dept_ll, job_ll;

    /**
     * Stays null until the first department request succeeds; a failed request leaves it null, so
     * the next tap on the department row tries again.
     */
    private Map<String, List<DepartmentBean>> deptDataMap;
    private String deptId;
    private String jobId;
    private String hospitalId;
    /**
     * Written by both onChoiceHospital and onChoiceAddress, so whichever ran last decides the
     * address that is submitted.
     */
    private String province, city, area;
    private int provinceId;
    private int cityId;
    private int districtId;
    String job;
    private String hospital;
    private String dept;
    /**
     * Hold the URLs returned by UploadUtil, not local paths; submitForm joins them into a single
     * field.
     */
    private String selfImage;
    private String credentialImage;
    /**
     * Starts empty, so the first tap on the title row fetches the list; an empty response leaves
     * it empty and the next tap fetches again.
     */
    private List<DutiesBean> dutiesList = new ArrayList<>();
    private View rootView;

    @Nullable
    @Override
    protected View initRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the base class receives the view through the return value, and
        // findViewById reads its children from rootView.
        rootView = inflater.inflate(R.layout.fragment_renzheng_yisheng, null);
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void findViewById() {
        name_et = (EditText) rootView.findViewById(R.id.name_et);
        hospital_tv = (TextView) rootView.findViewById(R.id.hospital_tv);
        dept_tv = (TextView) rootView.findViewById(R.id.dept_tv);
        job_tv = (TextView) rootView.findViewById(R.id.job_tv);
        submit_tv = (TextView) rootView.findViewById(R.id.submit_tv);
        self_iv = (ImageView) rootView.findViewById(R.id.self_iv);
        doc_iv = (ImageView) rootView.findViewById(R.id.doc_iv);
        hint_iv = (ImageView) rootView.findViewById(R.id.hint_iv);

        hospital_ll = (LinearLayout) rootView.findViewById(R.id.hospital_ll);
        dept_ll = (LinearLayout) rootView.findViewById(R.id.dept_ll);
        job_ll = (LinearLayout) rootView.findViewById(R.id.job_ll);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        // Clicks are routed to onNoDoubleClick. Both hospital_tv and hospital_ll are registered,
        // so either one opens the hospital selector.
        self_iv.setOnClickListener(this);
        doc_iv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        hospital_ll.setOnClickListener(this);
        dept_ll.setOnClickListener(this);
        hospital_tv.setOnClickListener(this);
        job_ll.setOnClickListener(this);
        // Re-checks the form on each edit without toasts, so the button state follows the name
        // field as it is typed.
        name_et.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                canSubmit(checkInput(false));
            }
        });

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.hospital_tv://跳转到选择医院页
            case R.id.hospital_ll:
                // Started with startActivity, so nothing is read back here; the hospital fields
                // change only when onChoiceHospital is called.
                Intent intent = new Intent(getActivity(), CitySelectorIndexActivity.class);
                intent.putExtra("onlyAddress", false);
                getActivity().startActivity(intent);
                break;
            case R.id.self_iv://自拍照
                // 跳转到选择照片页画面
                choiceType = ChoiceType.SELFPIC;
                self_iv.setEnabled(false);
                doc_iv.setEnabled(false);
                if (getActivity() instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) getActivity()).dialogshow();
                }
                // The hint image covers the form while the picker is open and is hidden again in
                // onChoiceTakePicDismiss or onImagePickerDismiss.
                ImageLoadHelper.loadImageFromAssets(getActivity(), "auth_hint_2.png", hint_iv);

                hint_iv.setVisibility(View.VISIBLE);

                break;
            case R.id.doc_iv://证件照
                // 跳转到选择照片页面
                choiceType = ChoiceType.DOCPIC;
                self_iv.setEnabled(false);
                doc_iv.setEnabled(false);
                if (getActivity() instanceof AuthenticationActivity) {
                    ((AuthenticationActivity) getActivity()).dialogshow();
                }
                ImageLoadHelper.loadImageFromAssets(getActivity(), "auth_hint_4.png", hint_iv);

                hint_iv.setVisibility(View.VISIBLE);

                break;
            case R.id.submit_tv://提交表单
                // With toasts on, only the first missing field is reported, and submitForm runs
                // only when all six checks pass.
                if (checkInput(true)) {
                    submitForm();
                }

                break;
            case R.id.dept_ll:// 科室
                // When no data is cached, the request's success callback opens the dialog itself,
                // so this returns instead of falling through to showDepartemtDialog.
                if (deptDataMap == null || deptDataMap.isEmpty()) {
                    getDeptDataFromNet();
                    return;
                }
                showDepartemtDialog();
                break;
            case R.id.job_ll:// 职务
                showTitleDialog();
                break;

        }
    }

    private void getDeptDataFromNet() {
        activity.showProgressDialog(R.string.executive);
        Map<String, String> map = new HashMap<>();
        map.put("identId", "1");
        NetRequest.post("user/getDepartment", map, new NetRequestCallback<DepartmentResponse>() {
            @Override
            public void onNetRequestSuccess(DepartmentResponse response) {
                activity.closeProgressDialog();
                // The response map replaces the cache and the dialog opens straight away; on
                // failure the cache is left as it was.
                deptDataMap = response.getData().getDepartmentMap();
                LogUtil.e(TAG, "------" + response);
                showDepartemtDialog();
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                activity.closeProgressDialog();
                ToastUtil.showToast("获取科室信息失败,请稍后重试!");
                LogUtil.e(TAG, reason);
            }
        });


    }

    /**
     * 科室数据显示
     */
    private void showDepartemtDialog() {
        WheelDialog.showDepartmentDialog(getActivity(), deptDataMap, new WheelDialog.OnDeptSelectListener() {


            @Override
            public void onSelected(String id, String deptName) {
                // Both the id (for submission) and the name (for display and validation) are
                // stored, then the button state is recomputed.
                deptId = id;
                dept = deptName;
                dept_tv.setText(dept);
                canSubmit(checkInput(false));
            }
        });
    }

    /**
     * 获取职称数据并显示
     */
    private void getDutiesFromNet(String identity) {
        activity.showProgressDialog(R.string.executive);
        Map<String, String> map = new HashMap<>();
        map.put("identId", identity);
        NetRequest.post("user/getDutiesByIdentName", map, new NetRequestCallback<DutiesResponse>() {
            @Override
            public void onNetRequestSuccess(DutiesResponse response) {
                activity.closeProgressDialog();
                dutiesList = response.getData();
                showDutiesDialog();
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                activity.closeProgressDialog();
                ToastUtil.showToast("获取职称信息失败,请稍后重试!");
            }
        });
    }


    private void showDutiesDialog() {
        WheelDialog.showDutiesDialog(getActivity(), this.dutiesList, new WheelDialog.OnItemCheckedListener() {
            @Override
            public void onChecked(DutiesBean data, int position) {
                // jobId is taken from getId, while the stored and displayed title comes from
                // getSecond.
                jobId = data.getId();
                job = data.getSecond();
                job_tv.setText(data.getSecond());
                canSubmit(checkInput(false));
            }
        });
    }


    private void showTitleDialog() {
        // A cached list is reused; only an empty list triggers a request, with the same identId
        // "1" used by the other requests.
        if (dutiesList.isEmpty()) {
            getDutiesFromNet("1");
        } else {
            showDutiesDialog();
        }
    }

    final void canSubmit(boolean isCanSubmit) {
        // Background and enabled state change together, so a grey button is always a disabled one.
        if (isCanSubmit) {
            submit_tv.setBackgroundResource(R.drawable.bg_corners_blue);
            submit_tv.setEnabled(true);
        } else {
            submit_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            submit_tv.setEnabled(false);
        }

    }

    /**
     * 检测输入是否完整
     *
     * @param isShowToast 是否需要展示提示信息
     */
    final boolean checkInput(boolean isShowToast) {
        // The checks run in a fixed order: name, hospital, department, title, self photo,
        // credential photo. For example, with a name filled in but no hospital, it returns false
        // and toasts only the hospital message, whatever the later fields hold.
        name = name_et.getText().toString();
        if (StringUtil.isBlank(name)) {
            if (isShowToast) {
                ToastUtil.showToast(activity, "姓名不能为空！");
            }
            return false;
        }
        if (StringUtil.isBlank(hospital)) {
            if (isShowToast) {
                ToastUtil.showToast(activity, "医院信息不可为空！");
            }
            return false;
        }
        if (StringUtil.isBlank(dept)) {
            if (isShowToast) {
                ToastUtil.showToast(activity, "请选择科室！");
            }
            return false;
        }
        if (StringUtil.isBlank(job)) {
            if (isShowToast) {
                ToastUtil.showToast(activity, "请选择职称！");
            }
            return false;
        }
        if (StringUtil.isBlank(selfImage)) {
            if (isShowToast) {
                ToastUtil.showToast(activity, "请上传自拍照！");
            }
            return false;
        }
        if (StringUtil.isBlank(credentialImage)) {
            if (isShowToast) {
                ToastUtil.showToast(activity, "请上传证件照！");
            }
            return false;
        }
        return true;
    }

    /**
     * 提交认证信息
     */
    private void submitForm() {
        // Every value is sent as a string; the int ids are converted with + "", so ids never set
        // are sent as "0".
        Map<String, String> map = new ArrayMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("fullName", name);
        map.put("hospitalId", hospitalId);
        map.put("hospitalName", hospital);
        map.put("departmentId", deptId);
        map.put("department", dept);
        map.put("dutyId", jobId);
        map.put("duty", job);
        map.put("identId", "1");
        // Both URLs travel in one field; for example, "u1" and "u2" become "u1;u2".
        map.put("authImage", selfImage + ";" + credentialImage);
        map.put("provinceId", provinceId + "");
        map.put("cityId", cityId + "");
        map.put("districtId", districtId + "");


        activity.showProgressDialog(R.string.executive);
        activity.showProgressDialog(R.string.executive);
        // The hash of the path string is used as the request code, and onNetRequestSuccess
        // compares against the same hash to recognise this response.
        NetRequest.post("user/userCertificationV2", "user/userCertificationV2".hashCode(), map, null, this);
    }


    @Override
    public void onSelectImage(String localPath) {
        // 图片己选择，而在该类中唯一需要做的职责是，开启图片的上传动作
        String filePath = localPath;

        activity.showProgressDialog(R.string.executive);
        // The upload result is stored according to choiceType as it stands when the callback runs,
        // not when the pick started.
        UploadUtil.uploadFile(new File(filePath), new UploadListener() {
            @Override
            public void onSuccess(String url) {
                activity.closeProgressDialog();
                if (choiceType == ChoiceType.SELFPIC) {
                    // 显示自拍照图片，并保存自拍照内容于内存中
                    selfImage = url;
                    ImageLoadHelper.loadImage(activity, url, self_iv);

                } else if (choiceType == ChoiceType.DOCPIC) {
                    // 显示证件照图片，并保存证件照内容于内存中
                    credentialImage = url;
                    ImageLoadHelper.loadImage(activity, url, doc_iv);

                }
                // Both views are re-enabled whether the URL went to the self photo, the credential
                // photo or nowhere.
                self_iv.setEnabled(true);
                doc_iv.setEnabled(true);
                canSubmit(checkInput(false));
            }

            @Override
            public void onFailed() {
                // A failed upload leaves any earlier URL for that photo in place, so the form can
                // still be valid.
                activity.closeProgressDialog();
                self_iv.setEnabled(true);
                doc_iv.setEnabled(true);
                ToastUtil.showToast(activity, "上传失败,请稍后重试");
                canSubmit(checkInput(false));
            }
        });

    }

    @Override
    public void onSelectImageCanceled() {
        // Cancelling re-enables the views but leaves choiceType and the hint image as they were;
        // those are reset in onChoiceTakePicDismiss.
        self_iv.setEnabled(true);
        doc_iv.setEnabled(true);
        canSubmit(checkInput(false));
    }

    @Override
    public void onChoiceHospital(ChoiceHosplitalEventBean bean) {
        // A hospital pick also overwrites the whole address, including the three numeric ids sent
        // by submitForm.
        hospital_tv.setText(bean.hosplital);
        hospital = bean.hosplital;
        hospitalId = bean.hosplitalId;
        //地址
        province = bean.province;
        city = bean.city;
        area = bean.area;
        provinceId = bean.provinceId;
        cityId = bean.cityId;
        districtId = bean.districtId;
        canSubmit(checkInput(false));
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Other requests answered through this fragment are ignored; only the certification
        // response is handled.
        if (what == "user/userCertificationV2".hashCode()) {
            // 当提交表单完成, 该Fragment需要不再处于disable状态，且，取消其加载对话框的显示
            canSubmit(checkInput(false));
            activity.closeProgressDialog();
            // Success is a "status" of "200" in the JSON. The outcome is reported only if
            // setCallBack was called; a failure just shows a toast.
            if (JsonUtil.jsonJudger(result, "status", "200")) {
                if (callBack != null) {
                    callBack.onSubmit();
                }
            } else {
                ToastUtil.showToast(activity, "提交失败,请稍后重试");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host to CustomBaseActivity, so this fragment expects to live inside one.
        activity = (CustomBaseActivity) getActivity();
    }

    public void setCallBack(OnReAuthenticationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onChoiceTakePicDismiss() {
        hint_iv.setVisibility(View.GONE);
        self_iv.setEnabled(true);
        doc_iv.setEnabled(true);
        // Resetting to OTHHER means an upload that completes after this dismiss updates neither
        // photo.
        choiceType = ChoiceType.OTHHER;
        canSubmit(checkInput(false));
    }

    @Override
    public void onImagePickerDismiss() {
        hint_iv.setVisibility(View.GONE);
    }

    @Override
    public void onChoiceAddress(ChoiceAddressEventBean bean) {
        province = bean.province;
        city = bean.city;
        area = bean.area;
        cityId = bean.cityId;
        // The area id from this event is stored as districtId, the same field that
        // onChoiceHospital fills from districtId.
        districtId = bean.areaId;
        provinceId = bean.provinceId;

        canSubmit(checkInput(false));
    }

    enum ChoiceType {SELFPIC, DOCPIC, OTHHER}

    private class JobChoiceListener implements CityDialog.OnCheckedListener {
        @Override
        public void onChecked(String... checkedInfo) {
            // A null or empty selection is ignored. Otherwise the first string becomes the title
            // text, and jobId is left unchanged.
            if (checkedInfo == null || checkedInfo.length <= 0) {
                return;
            }
            job = checkedInfo[0];
            job_tv.setText(job);
            canSubmit(checkInput(false));
        }
    }
}
