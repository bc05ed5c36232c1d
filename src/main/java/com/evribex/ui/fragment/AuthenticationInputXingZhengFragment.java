/*
 * Collects an administrative staff member's certification form: name, job title, institution text,
 * a self photo, a credential photo, and a province/city/district taken from the hospital or
 * address pickers. Text edits, upload results, picker callbacks and the network reply all re-run
 * checkInput(false) and pass the result to canSubmit, which switches the submit button's
 * background and enabled state. Tapping a photo records the target slot in choiceType, locks both
 * image views and asks the host activity to show its picker. onSelectImage then uploads the chosen
 * file and stores the returned URL for that slot. Submitting validates with toasts, posts the
 * form, and calls the registered callback when JsonUtil.jsonJudger finds status "200".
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
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.AuthenticationActivity;
import com.evribex.ui.activity.CitySelectorIndexActivity;
import com.evribex.ui.base.CustomBaseActivity;
import com.evribex.ui.base.CustomBaseFragment;
import com.evribex.util.JsonUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;
import com.evribex.util.UploadUtil;

import java.io.File;
import java.util.Map;

/**
 * 行政人员认证
 */

public class AuthenticationInputXingZhengFragment extends CustomBaseFragment{

    private View rootView;
    private EditText name_et;
    private EditText job_et;
    private EditText hospital_tv;
    private TextView submit_tv;
    private ImageView self_iv;
    private ImageView doc_iv;
    private ImageView hint_iv;
    /**
     * Which photo slot the next upload result fills; with OTHHER, a finished upload stores
     * nothing.
     */
    private ChoiceType choiceType=ChoiceType.OTHHER;
    /**
     * Stays null until onActivityCreated runs; toasts, progress dialogs and image loading all go
     * through it.
     */
    private CustomBaseActivity activity;
    /**
     * URL returned by UploadUtil, not the local path; checkInput needs both photo URLs set, and
     * submitForm sends them together as authImage.
     */
    private String selfImage;
    private String credentialImage;
    private String name;
    private String job;
    private String hospital;
    /**
     * Only onChoiceHospital sets this; choosing an address alone leaves it unchanged.
     */
    private String hospitalId;
    private String province,city,area;
    /**
     * These stay 0 until a picker sets them, and are then sent as "0".
     */
    private int provinceId,cityId,districtId;
    private LinearLayout hospital_ll;
    private OnReAuthenticationCallBack callBack;
    private TextView place_tv;
    private LinearLayout address_ll;

    enum ChoiceType{SELFPIC,DOCPIC,OTHHER}

    @Override
    protected View initRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_renzheng_xingzheng,null);
        return rootView;
    }

    @Override
    protected void findViewById() {
        name_et = (EditText) rootView.findViewById(R.id.name_et);
        job_et = (EditText) rootView.findViewById(R.id.job_et);
        hospital_tv = (EditText) rootView.findViewById(R.id.hospital_tv);
        submit_tv = (TextView) rootView.findViewById(R.id.submit_tv);
        self_iv = (ImageView) rootView.findViewById(R.id.self_iv);
        doc_iv = (ImageView) rootView.findViewById(R.id.doc_iv);
        hint_iv = (ImageView) rootView.findViewById(R.id.hint_iv);
        hospital_ll = (LinearLayout) rootView.findViewById(R.id.hospital_ll);
        address_ll = (LinearLayout) rootView.findViewById(R.id.address_ll);
        place_tv = (TextView) rootView.findViewById(R.id.place_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        self_iv.setOnClickListener(this);
        doc_iv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        hospital_ll.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        // Each watcher re-checks without toasts, so the button tracks the current input while the
        // user types.
        name_et.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                canSubmit(checkInput(false));
            }
        });
        job_et.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                canSubmit(checkInput(false));
            }
        });
        hospital_tv.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                canSubmit(checkInput(false));
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.address_ll:
                Intent intent1 = new Intent(getActivity(), CitySelectorIndexActivity.class);
                // Opens the city selector with the "onlyAddress" flag set to true.
                intent1.putExtra("onlyAddress",true);
                getActivity().startActivity(intent1);
                break;
            case R.id.self_iv:
                // Both photo views stay disabled until the upload finishes or fails, or the picker
                // is cancelled or dismissed; this stops a second tap from changing choiceType
                // while an upload is in progress.
                choiceType = ChoiceType.SELFPIC;
                self_iv.setEnabled(false);
                doc_iv.setEnabled(false);
                if (getActivity() instanceof AuthenticationActivity){
                    ((AuthenticationActivity)getActivity()).dialogshow();
                }
                // A hint image from the app assets is shown while the picker is open;
                // onImagePickerDismiss and onChoiceTakePicDismiss hide it again.
                ImageLoadHelper.loadImageFromAssets(getActivity(),"auth_hint_2.png",hint_iv);
                hint_iv.setVisibility(View.VISIBLE);


                break;
            case R.id.doc_iv:
                choiceType = ChoiceType.DOCPIC;
                self_iv.setEnabled(false);
                doc_iv.setEnabled(false);
                if (getActivity() instanceof AuthenticationActivity){
                    ((AuthenticationActivity)getActivity()).dialogshow();
                }
                ImageLoadHelper.loadImageFromAssets(getActivity(),"auth_hint_1.png",hint_iv);
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.submit_tv:
                // Passing true makes checkInput show a toast for the first missing field instead
                // of failing silently.
                if (checkInput(true)){
                    submitForm();
                }
                break;
        }
    }

    /**
     * Gray and disabled when invalid, blue and enabled when valid; every state change funnels
     * through here.
     */
    private void canSubmit(boolean isCanSubmit){
        if (isCanSubmit){
            submit_tv.setBackgroundResource(R.drawable.bg_corners_blue);
            submit_tv.setEnabled(true);
        }else{
            submit_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            submit_tv.setEnabled(false);
        }
    }

    /**
     * Checks fields in fixed order (name, institution, job, self photo, credential photo) and
     * returns false at the first blank one. As a side effect it copies the text fields into name,
     * hospital and job, which submitForm reads. Example: a filled name with a blank institution
     * shows the institution toast and returns before the job field is even read. Province, city
     * and area are not checked.
     */
    private boolean checkInput(boolean isShowToast){
        boolean isValid = false;
        name = name_et.getText().toString();
        if (StringUtil.isBlank(name)) {
            if (isShowToast){
                ToastUtil.showToast(activity,"姓名不能为空！");
            }
            return isValid;
        }
        hospital = hospital_tv.getText().toString();
        if (StringUtil.isBlank(hospital)){
            if (isShowToast){
                ToastUtil.showToast(activity,"机构信息不可为空！");
            }
            return isValid;
        }


        job = job_et.getText().toString();
        if (StringUtil.isBlank(job)){
            if (isShowToast){
                ToastUtil.showToast(activity,"请选择职称！");
            }
            return isValid;
        }
        if (StringUtil.isBlank(selfImage)){
            if (isShowToast){
                ToastUtil.showToast(activity,"请上传自拍照！");
            }
            return isValid;
        }
        if (StringUtil.isBlank(credentialImage)){
            if (isShowToast){
                ToastUtil.showToast(activity,"请上传证件照！");
            }
            return isValid;
        }
        isValid = true;
        return isValid;
    }

    private void submitForm() {
        Map<String,String> map = new ArrayMap<>();
        map.put("province",province);
        map.put("city",city);
        map.put("area",area);
        map.put("fullName",name);
        map.put("hospitalId",hospitalId);
        map.put("hospitalName",hospital);
        map.put("duty",job);
        // identId is always "5" here; department is sent as a single space.
        map.put("identId","5");
        // The two URLs are joined with a semicolon, e.g. "urlA;urlB".
        map.put("authImage",selfImage+";"+credentialImage);
        map.put("department"," ");
        // The int ids are turned into strings by concatenation, so an unset id is sent as "0".
        map.put("provinceId",provinceId+"");
        map.put("cityId",cityId+"");
        map.put("districtId",districtId+"");
        activity.showProgressDialog(R.string.executive);
        // The request code is the hashCode of the path string. onNetRequestSuccess computes the
        // same expression to recognize this reply.
        NetRequest.post("user/userCertificationV2","user/userCertificationV2".hashCode(),map,null,this);
    }

    @Override
    public void onSelectImage(String localPath) {
        activity.showProgressDialog(R.string.executive);
        // The progress dialog opened just above is closed on both success and failure. Both image
        // views are re-enabled in either case.
        UploadUtil.uploadFile(new File(localPath), new UploadListener() {
            @Override
            public void onSuccess(String url) {
                activity.closeProgressDialog();
                // The URL goes to whichever slot was tapped last. If choiceType is OTHHER, the URL
                // is discarded.
                if (choiceType==ChoiceType.SELFPIC){
                    selfImage = url;
                    ImageLoadHelper.loadImage(activity,url,self_iv);
                }else if (choiceType==ChoiceType.DOCPIC){
                    credentialImage = url;
                    ImageLoadHelper.loadImage(activity,url,doc_iv);
                }
                self_iv.setEnabled(true);
                doc_iv.setEnabled(true);
                canSubmit(checkInput(false));
            }

            @Override
            public void onFailed() {
                activity.closeProgressDialog();
                self_iv.setEnabled(true);
                doc_iv.setEnabled(true);
                ToastUtil.showToast(activity,"上传失败,请稍后重试");
                canSubmit(checkInput(false));
            }
        });
    }

    @Override
    public void onSelectImageCanceled() {
        self_iv.setEnabled(true);
        doc_iv.setEnabled(true);
        // Resetting to OTHHER keeps a later upload from filling a slot nobody asked for.
        choiceType = ChoiceType.OTHHER;
        canSubmit(checkInput(false));
    }

    @Override
    public void onImagePickerDismiss() {
        // Only hides the hint; re-enabling the photo views is left to the other picker callbacks.
        hint_iv.setVisibility(View.GONE);
    }

    @Override
    public void onChoiceHospital(ChoiceHosplitalEventBean bean) {
        hospital = bean.hosplital;
        // The hospital name is kept both in this field and in the edit text set below.
        hospital = bean.hosplital;
        hospitalId = bean.hosplitalId;
        province = bean.province;
        city = bean.city;
        area = bean.area;
        provinceId = bean.provinceId;
        cityId = bean.cityId;
        districtId = bean.districtId;
        // setText fires the hospital_tv watcher, which already re-runs the check; the explicit
        // call below repeats it.
        hospital_tv.setText(bean.hosplital);
        canSubmit(checkInput(false));
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Replies with any other request code are ignored.
        if (what == "user/userCertificationV2".hashCode()){
            // Restores the button state that matches the current input, then closes the dialog
            // opened in submitForm.
            canSubmit(checkInput(false));
            activity.closeProgressDialog();
            // On failure the form is left as it was, so the user can submit again.
            if (JsonUtil.jsonJudger(result,"status","200")){
                if (callBack!=null){
                    callBack.onSubmit();
                }
            }else{
                ToastUtil.showToast(activity,"提交失败,请稍后重试");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity is not a CustomBaseActivity.
        activity = (CustomBaseActivity) getActivity();
    }

    /**
     * May never be called; onNetRequestSuccess checks for null before using it.
     */
    public void setCallBack(OnReAuthenticationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onChoiceTakePicDismiss() {
        // Unlocks both photo views, matching the cancel path, so they cannot stay disabled.
        hint_iv.setVisibility(View.GONE);
        self_iv.setEnabled(true);
        doc_iv.setEnabled(true);
        canSubmit(checkInput(false));
    }

    @Override
    public void onChoiceAddress(ChoiceAddressEventBean bean) {
        province = bean.province;
        city = bean.city;
        area = bean.area;
        // Shows the place as "province/city/area", e.g. "P/C/A".
        place_tv.setText(province+"/"+city+"/"+area);
        cityId = bean.cityId;
        // The bean's areaId is stored as districtId, the name submitForm sends.
        districtId = bean.areaId;
        provinceId = bean.provinceId;
        canSubmit(checkInput(false));
    }
}
