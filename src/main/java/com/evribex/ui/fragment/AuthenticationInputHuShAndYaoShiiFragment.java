/*
 * Collects a name, a hospital with its location, a job title and two uploaded images (a self photo
 * and a credential photo), then posts them as one certification form. Every input change runs
 * canSubmit(checkInput(false)), which re-validates without toasts and switches the submit view
 * between enabled blue and disabled gray; only a submit tap runs checkInput(true), which toasts
 * the first missing field. Location arrives through onChoiceHospital and onChoiceAddress, and
 * images through onSelectImage, with choiceType recording which slot is being filled. Job titles
 * are fetched per identId and cached in dutieMap. A post with status "200" is passed on to
 * callBack.onSubmit.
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
import com.evribex.entity.local.DutiesBean;
import com.evribex.entity.network.DutiesResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.activity.AuthenticationActivity;
import com.evribex.ui.activity.CitySelectorIndexActivity;
import com.evribex.ui.base.CustomBaseActivity;
import com.evribex.ui.base.CustomBaseFragment;
import com.evribex.util.JsonUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;
import com.evribex.util.UploadUtil;
import com.evribex.util.WheelDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationInputHuShAndYaoShiiFragment extends CustomBaseFragment {

    /**
     * Slot the next picked image fills; with OTHHER an upload result is stored in neither slot.
     */
    enum ChoiceType {SELFPIC, DOCPIC, OTHHER}

    private View rootView;
    private EditText name_et;
    private TextView hospital_tv, submit_tv, update_hint1_tv, update_hint2_tv, job_tv;
    private ImageView self_iv, doc_iv, hint_iv;
    /**
     * selfImage and credentialImage hold the uploaded network URLs, not local paths, and both must
     * be non-blank before submit is enabled; identId comes only from setIdent and keys both the
     * duty lookup and the form.
     */
    private String name, job, hospital, hospitalId, province, city, area, selfImage, credentialImage, identId;
    private int provinceId, cityId, districtId;
    private LinearLayout dept_ll, hospital_ll, job_ll;
    private ChoiceType choiceType = ChoiceType.OTHHER;
    private String jobId;
    /**
     * Duty lists keyed by identId, filled by getDutiesFromNet so later taps reuse a list without
     * another request.
     */
    private Map<String, List<DutiesBean>> dutieMap = new HashMap<>();
    /**
     * Assigned in onActivityCreated; the progress dialogs and most toasts go through it, so those
     * paths need that call to have run.
     */
    private CustomBaseActivity activity;
    private OnReAuthenticationCallBack callBack;

    @Override
    protected View initRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_renzheng_yisheng, null);
        return rootView;
    }

    @Override
    protected void findViewById() {
        name_et = (EditText) rootView.findViewById(R.id.name_et);
        hospital_tv = (TextView) rootView.findViewById(R.id.hospital_tv);
        update_hint1_tv = (TextView) rootView.findViewById(R.id.update_hint1_tv);
        update_hint2_tv = (TextView) rootView.findViewById(R.id.update_hint2_tv);
        job_tv = (TextView) rootView.findViewById(R.id.job_tv);
        submit_tv = (TextView) rootView.findViewById(R.id.submit_tv);
        self_iv = (ImageView) rootView.findViewById(R.id.self_iv);
        doc_iv = (ImageView) rootView.findViewById(R.id.doc_iv);
        hint_iv = (ImageView) rootView.findViewById(R.id.hint_iv);
        dept_ll = (LinearLayout) rootView.findViewById(R.id.dept_ll);
        hospital_ll = (LinearLayout) rootView.findViewById(R.id.hospital_ll);
        job_ll = (LinearLayout) rootView.findViewById(R.id.job_ll);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The department row stays hidden; submitForm sends a single space as the department.
        dept_ll.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        self_iv.setOnClickListener(this);
        doc_iv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        hospital_tv.setOnClickListener(this);
        job_ll.setOnClickListener(this);
        hospital_ll.setOnClickListener(this);
        // Refreshes the submit state after each edit of the name.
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
            case R.id.hospital_tv:
            case R.id.hospital_ll:
                // Started without a request code, so no result returns here; the location fields
                // are filled only through onChoiceHospital and onChoiceAddress.
                Intent itent = new Intent(getActivity(), CitySelectorIndexActivity.class);
                itent.putExtra("onlyAddress", false);
                getActivity().startActivity(itent);
                break;
            case R.id.self_iv:
                // The slot is recorded before the picker opens, and both image views are disabled
                // so another tap cannot switch the slot mid-pick; the upload callbacks,
                // onSelectImageCanceled and onChoiceTakePicDismiss enable them again.
                choiceType = ChoiceType.SELFPIC;
                self_iv.setEnabled(false);
                doc_iv.setEnabled(false);
                // Only an AuthenticationActivity host opens the pick dialog; under any other host
                // the hint still appears but no dialog opens.
                if (getActivity() instanceof AuthenticationActivity)
                    ((AuthenticationActivity) getActivity()).dialogshow();
                ImageLoadHelper.loadImageFromAssets(getActivity(), "auth_hint_2.png", hint_iv);
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.doc_iv:
                choiceType = ChoiceType.DOCPIC;
                self_iv.setEnabled(false);
                doc_iv.setEnabled(false);
                if (getActivity() instanceof AuthenticationActivity)
                    ((AuthenticationActivity) getActivity()).dialogshow();
                ImageLoadHelper.loadImageFromAssets(getActivity(), "auth_hint_4.png", hint_iv);
                hint_iv.setVisibility(View.VISIBLE);
                break;
            case R.id.submit_tv:
                // Validates again with toasts, so the user learns which field is missing.
                if (checkInput(true))
                    submitForm();
                break;
            case R.id.job_ll:
                showTitleDialog();
                break;
        }
    }

    private void canSubmit(boolean can) {
        if (can) {
            submit_tv.setBackgroundResource(R.drawable.bg_corners_blue);
            submit_tv.setEnabled(true);
        } else {
            submit_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            submit_tv.setEnabled(false);
        }
    }

    /**
     * Checks name, hospital, job, self image and credential image in that order and reports only
     * the first blank one. It also copies name and job out of their views into the fields
     * submitForm reads, so submitForm relies on a call to this first.
     */
    private boolean checkInput(boolean showToast) {
        boolean can = false;
        name = name_et.getText().toString();
        if (StringUtil.isBlank(name)) {
            //姓名为空提示
            if (showToast)
                ToastUtil.showToast(activity, "姓名不能为空！");
        } else if (StringUtil.isBlank(hospital)) {
            if (showToast)
                ToastUtil.showToast(activity, "医院信息不可为空！");
        } else {
            // Read from job_tv's text, so a title set through showDutiesDialog or applyCheckedJob
            // counts here.
            job = job_tv.getText().toString();
            if (StringUtil.isBlank(job)) {
                if (showToast)
                    ToastUtil.showToast(activity, "请选择职称！");
            } else if (StringUtil.isBlank(selfImage)) {
                if (showToast)
                    ToastUtil.showToast(activity, "请上传自拍照！");
            } else if (StringUtil.isBlank(credentialImage)) {
                if (showToast)
                    ToastUtil.showToast(activity, "请上传证件照！");
            } else {
                can = true;
            }
        }
        return can;
    }

    private void submitForm() {
        Map<String, String> map = new ArrayMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("fullName", name);
        map.put("hospitalId", hospitalId);
        map.put("hospitalName", hospital);
        map.put("dutyId", jobId);
        map.put("duty", job);
        map.put("department", " ");
        map.put("identId", identId);
        // Self image URL first, then the credential URL, joined by a semicolon, e.g.
        // "a.jpg;b.jpg".
        map.put("authImage", selfImage + ";" + credentialImage);
        // The ids are ints sent as decimal strings; if no location was chosen they go out as "0".
        map.put("provinceId", provinceId + "");
        map.put("cityId", cityId + "");
        map.put("districtId", districtId + "");
        activity.showProgressDialog(R.string.executive);
        // The request code is the path's hashCode, which onNetRequestSuccess compares against to
        // recognise this reply.
        NetRequest.post("user/userCertificationV2", "user/userCertificationV2".hashCode(), map, null, this);
    }

    @Override
    public void onSelectImage(String imageLocalPath) {
        activity.showProgressDialog(R.string.executive);
        // The local file is uploaded first and only the returned URL is kept; the slot is taken
        // from choiceType as it stands when the upload finishes.
        UploadUtil.uploadFile(new File(imageLocalPath), new UploadListener() {
            @Override
            public void onSuccess(String netUrl) {
                activity.closeProgressDialog();
                // With choiceType OTHHER the URL is stored in neither slot.
                if (choiceType == ChoiceType.SELFPIC) {
                    selfImage = netUrl;
                    ImageLoadHelper.loadImage(activity, netUrl, self_iv);
                } else if (choiceType == ChoiceType.DOCPIC) {
                    credentialImage = netUrl;
                    ImageLoadHelper.loadImage(activity, netUrl, doc_iv);
                }
                self_iv.setEnabled(true);
                doc_iv.setEnabled(true);
                canSubmit(checkInput(false));
            }

            @Override
            public void onFailed() {
                // A failed upload leaves any earlier URL for the slot unchanged.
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
        self_iv.setEnabled(true);
        doc_iv.setEnabled(true);
        // Clears the pending slot and restores both image views so a new pick can start.
        choiceType = ChoiceType.OTHHER;
        canSubmit(checkInput(false));
    }

    private void getDutiesFromNet(final String identity) {
        Map<String, String> map = new HashMap<>();
        map.put("identId", identity);
        activity.showProgressDialog(R.string.executive);
        NetRequest.post("user/getDutiesByIdentName", map, new NetRequestCallback<DutiesResponse>() {

            @Override
            public void onNetRequestSuccess(DutiesResponse response) {
                activity.closeProgressDialog();
                // Stored under the identity passed in when the request started, even if setIdent
                // has changed identId since then.
                dutieMap.put(identity, response.getData());
                showDutiesDialog(identity);
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                activity.closeProgressDialog();
                ToastUtil.showToast("获取职称信息失败,请稍后重试!");
            }
        });
    }

    private void showDutiesDialog(final String identity) {
        WheelDialog.showDutiesDialog(getActivity(), dutieMap.get(identity), new WheelDialog.OnItemCheckedListener() {
            @Override
            public void onChecked(DutiesBean data, int position) {
                // getSecond is both the text shown in job_tv and the duty sent in the form; jobId
                // comes from the same item.
                job = data.getSecond();
                jobId = data.getId();
                job_tv.setText(data.getSecond());
                canSubmit(checkInput(false));
            }
        });
    }

    /**
     * 选择药剂师/护士职称
     */
    private void showTitleDialog() {
        // An empty cached list counts as missing and triggers a new fetch; a null identId still
        // works as a HashMap key.
        if (dutieMap.get(identId) == null || dutieMap.get(identId).isEmpty()) {
            getDutiesFromNet(identId);
        } else {
            showDutiesDialog(identId);
        }
    }

    @Override
    public void onChoiceHospital(ChoiceHosplitalEventBean bean) {
        // Replaces the whole location with the hospital's own, overriding any earlier
        // onChoiceAddress values.
        hospital_tv.setText(bean.hosplital);
        hospital = bean.hosplital;
        hospitalId = bean.hosplitalId;
        province = bean.province;
        city = bean.city;
        area = bean.area;
        provinceId = bean.provinceId;
        cityId = bean.cityId;
        districtId = bean.districtId;
        canSubmit(checkInput(false));
    }

    @Override
    public void onChoiceAddress(ChoiceAddressEventBean bean) {
        // Only the location changes; hospital and hospitalId keep their values, and the address's
        // areaId is stored as districtId.
        province = bean.province;
        city = bean.city;
        area = bean.area;
        cityId = bean.cityId;
        districtId = bean.areaId;
        provinceId = bean.provinceId;
        canSubmit(checkInput(false));
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Only the reply to submitForm is handled; any other request code is ignored.
        if (what == "user/userCertificationV2".hashCode()) {
            canSubmit(checkInput(false));
            activity.closeProgressDialog();
            // jsonJudger checks the status field against "200"; any other outcome shows a failure
            // toast and keeps the form filled for another try.
            boolean status = JsonUtil.jsonJudger(result, "status", "200");
            if (status) {
                if (callBack != null)
                    callBack.onSubmit();
            } else {
                ToastUtil.showToast(activity, "提交失败,请稍后重试");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A host that is not a CustomBaseActivity makes this cast throw.
        activity = (CustomBaseActivity) getActivity();
    }

    @Override
    public void onChoiceTakePicDismiss() {
        // Closing the take-picture chooser undoes what the image tap did: it hides the hint and
        // enables both image views, while choiceType keeps its value.
        hint_iv.setVisibility(View.GONE);
        self_iv.setEnabled(true);
        doc_iv.setEnabled(true);
        canSubmit(checkInput(false));
    }

    @Override
    public void onImagePickerDismiss() {
        // Only the hint is hidden here; the image views stay as they are.
        hint_iv.setVisibility(View.GONE);
    }

    /**
     * Takes the first entry of titleArr as the job and refreshes the submit state; a null or empty
     * array leaves everything unchanged.
     */
    static void applyCheckedJob(AuthenticationInputHuShAndYaoShiiFragment fragment, String[] titleArr) {
        if (titleArr != null && titleArr.length > 0) {
            fragment.job = titleArr[0];
            fragment.job_tv.setText(fragment.job);
            fragment.canSubmit(fragment.checkInput(false));
        }
    }

    public void setCallBack(OnReAuthenticationCallBack callBack) {
        this.callBack = callBack;
    }

    public String getIdent() {
        return identId;
    }

    /**
     * Must be set before the title row is tapped, since identId keys the duty lookup and is sent
     * with the form.
     */
    public void setIdent(String ident) {
        this.identId = ident;
    }
}
