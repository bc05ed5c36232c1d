/*
 * Runs a certification form: three text fields, an address chosen in another screen, and two
 * photos that are uploaded before the form is sent. Text watchers and every picker callback call
 * checkInput(false), which reads the views into the name, place, school and dept fields and
 * switches the submit view between blue/enabled and gray/disabled. A photo tap records in
 * choiceType which photo is wanted, and onSelectImage uploads the chosen file and stores the
 * returned URL under that choice. Submitting calls checkInput(true) and then submitForm, which
 * posts the cached values and the two URLs; onNetRequestSuccess hands a status-200 reply to the
 * registered OnReAuthenticationCallBack.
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
 * 认证审核 - 医学生
 * 
 */
public class AuthenticationInputYiXueShengFragment extends
		CustomBaseFragment {

	private View rootView;

	private EditText name_et;

	private TextView place_tv;

	private EditText school_et;

	private TextView submit_tv;

	private EditText dept_et;

	private String name;

	private String place;

	private String school;

	private String dept;

	/**
	 * Set only in onActivityCreated, and only when the host is a CustomBaseActivity; toasts,
	 * progress dialogs and image loading after that point all go through it.
	 */
	private CustomBaseActivity activity;

	private ImageView self_iv;

	private ImageView doc_iv;

	private LinearLayout address_ll;

	private OnReAuthenticationCallBack callBack;
	
	private ImageView hint_iv;
	
	/**
	 * Remote URLs returned by UploadUtil, not local paths; a blank value makes checkInput fail, so
	 * submitting is impossible until both photos have uploaded.
	 */
	private String selfImage;
	
	private String credentialImage;
	
	/**
	 * Records which photo view was tapped last, so the upload result in onSelectImage can be
	 * stored in the matching field; OTHHER means an upload result is discarded.
	 */
	private ChoiceType choiceType = ChoiceType.OTHHER;
	
	/**
	 * The three ids are copied from the ChoiceAddressEventBean in onChoiceAddress and stay 0 until
	 * an address is picked.
	 */
	private int cityId;
	
	private int districtId;
	
	private int provinceId;
	
	private String province;
	
	private String city;
	
	private String area;

	enum ChoiceType {
		SELFPIC, DOCPIC, OTHHER;
	}
	
	@Override
	protected View initRootView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_renzheng_yixuesheng, null);
		return rootView;
	}

	@Override
	protected void findViewById() {
		name_et = (EditText) rootView.findViewById(R.id.name_et);
		place_tv = (TextView) rootView.findViewById(R.id.place_tv);
		school_et = (EditText) rootView.findViewById(R.id.school_et);
		submit_tv = (TextView) rootView.findViewById(R.id.submit_tv);
		dept_et = (EditText) rootView.findViewById(R.id.dept_et);
		self_iv = (ImageView) rootView.findViewById(R.id.self_iv);
		doc_iv = (ImageView) rootView.findViewById(R.id.doc_iv);
		hint_iv = (ImageView) rootView.findViewById(R.id.hint_iv);
		address_ll = (LinearLayout) rootView.findViewById(R.id.address_ll);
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
		address_ll.setOnClickListener(this);

		// Each edit re-checks the whole form without toasts, so the submit view is enabled only
		// once every field and both photos are present.
		name_et.addTextChangedListener(new OnTextChangeListener() {
			@Override
			public void afterTextChanged(Editable s) {
				canSubmit(checkInput(false));
			}
		});
		school_et.addTextChangedListener(new OnTextChangeListener() {
			@Override
			public void afterTextChanged(Editable s) {
				canSubmit(checkInput(false));
			}
		});
		dept_et.addTextChangedListener(new OnTextChangeListener() {
			@Override
			public void afterTextChanged(Editable s) {
				canSubmit(checkInput(false));
			}
		});
	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.address_ll:
				Intent intent = new Intent(getActivity(), CitySelectorIndexActivity.class);
				// The onlyAddress extra is sent to the selector; the result arrives back through
				// onChoiceAddress.
				intent.putExtra("onlyAddress", true);
				getActivity().startActivity(intent);
				break;
			case R.id.self_iv:
				choiceType = ChoiceType.SELFPIC;
				// Both photo views stay disabled until an upload finishes or the picker is
				// cancelled or dismissed, so a second tap cannot change choiceType while a pick is
				// in progress.
				self_iv.setEnabled(false);
				doc_iv.setEnabled(false);
				if (getActivity() instanceof AuthenticationActivity) {
					((AuthenticationActivity)getActivity()).dialogshow();
				}
				ImageLoadHelper.loadImageFromAssets(getActivity(), "auth_hint_2.png", hint_iv);
				hint_iv.setVisibility(View.VISIBLE);
				break;
			case R.id.doc_iv:
				choiceType = ChoiceType.DOCPIC;
				self_iv.setEnabled(false);
				doc_iv.setEnabled(false);
				if (getActivity() instanceof AuthenticationActivity) {
					((AuthenticationActivity)getActivity()).dialogshow();
				}
				ImageLoadHelper.loadImageFromAssets(getActivity(), "auth_hint_3.png", hint_iv);
				hint_iv.setVisibility(View.VISIBLE);
				break;
			case R.id.submit_tv:
				// The check runs with toasts so the user sees the first missing item; it also
				// refreshes the cached fields that submitForm reads.
				if (checkInput(true)) {
					submitForm();
				}
				break;
		}
	}

	/**
	 * 改变提交按钮状态
	 * 
	 * @param isCanSubmit
	 */
	private void canSubmit(boolean isCanSubmit) {
		if (isCanSubmit) {
			submit_tv.setBackgroundResource(R.drawable.bg_corners_blue);
			submit_tv.setEnabled(true);
		} else {
			submit_tv.setBackgroundResource(R.drawable.bg_corners_gray);
			submit_tv.setEnabled(false);
		}
	}

	/**
	 * 参数验证
	 * 
	 * @param isShowToast
	 */
	private boolean checkInput(boolean isShowToast) {
		// Returns false at the first blank item in this order: name, place, school, dept, self
		// photo, credential photo; fields after that point keep their earlier cached values.
		name = name_et.getText().toString();
		if (StringUtil.isBlank(name)) {
			if (isShowToast)
				ToastUtil.showToast(activity, "姓名不能为空！");
			return false;
		}
		place = place_tv.getText().toString();
		if (StringUtil.isBlank(place)) {
			if (isShowToast)
				ToastUtil.showToast(activity, "地区信息不可为空！");
			return false;
		}
		school = school_et.getText().toString();
		if (StringUtil.isBlank(school)) {
			if (isShowToast)
				ToastUtil.showToast(activity, "请选学校！");
			return false;
		}
		dept = dept_et.getText().toString();
		if (StringUtil.isBlank(dept)) {
			if (isShowToast)
				ToastUtil.showToast(activity, "请选专业！");
			return false;
		}

		if (StringUtil.isBlank(selfImage)) {
			if (isShowToast)
				ToastUtil.showToast(activity, "请上传自拍照！");
			return false;
		}

		if (StringUtil.isBlank(credentialImage)) {
			if (isShowToast)
				ToastUtil.showToast(activity, "请上传证件照！");
			return false;
		}
		return true;
	}

	/**
	 * 提交信息
	 */
	private void submitForm() {
		// Reads only cached fields, so it depends on checkInput having just succeeded. The school
		// text is sent under both companyName and hospitalName, and the ids are sent as decimal
		// strings, e.g. provinceId 12 becomes "12".
		Map<String, String> map = new ArrayMap<String, String>();
		map.put("province", province);
		map.put("city", city);
		map.put("area", area);
		map.put("fullName", name);
		map.put("companyName", school);
		map.put("hospitalName", school);
		map.put("department", dept);
		map.put("address", place);
		map.put("identId", "4");
		map.put("duty", " ");
		// Both upload URLs are joined with a semicolon, e.g. "u1" and "u2" give "u1;u2".
		map.put("authImage", selfImage + ";" + credentialImage);
		map.put("provinceId", provinceId + "");
		map.put("cityId", cityId + "");
		map.put("districtId", districtId + "");

		activity.showProgressDialog(R.string.executive);
		// The request code is the endpoint's hashCode; onNetRequestSuccess matches the reply with
		// the same expression.
		NetRequest.post("user/userCertificationV2", "user/userCertificationV2".hashCode(), map, null, this);
	}

	@Override
	public void onSelectImage(String localPath) {
		activity.showProgressDialog(R.string.executive);
		// The progress dialog opened before the upload is closed in both the success and the
		// failure callback, and both callbacks re-enable the photo views.
		UploadUtil.uploadFile(new File(localPath), new UploadListener() {
			@Override
			public void onSuccess(String url) {
				activity.closeProgressDialog();
				if (choiceType == ChoiceType.SELFPIC) {
					selfImage = url;
					ImageLoadHelper.loadImage(activity, url, self_iv);
				} else if (choiceType == ChoiceType.DOCPIC) {
					credentialImage = url;
					ImageLoadHelper.loadImage(activity, url, doc_iv);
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
				ToastUtil.showToast(activity, "上传失败,请稍后重试");
				canSubmit(checkInput(false));

			}
		});
	}

	@Override
	public void onSelectImageCanceled() {
		self_iv.setEnabled(true);
		doc_iv.setEnabled(true);
		// Resetting to OTHHER means a later upload result is not stored as either photo.
		choiceType = ChoiceType.OTHHER;
		canSubmit(checkInput(false));
	}

	@Override
	public void onChoiceHospital(ChoiceHosplitalEventBean bean) {
	}

	@Override
	public void onChoiceAddress(ChoiceAddressEventBean bean) {
		province = bean.province;
		city = bean.city;
		area = bean.area;

		// The display text becomes, e.g., "A/B/C" for province A, city B and area C, which is what
		// checkInput sees as place.
		place_tv.setText(province + "/" + city + "/" + area);
		cityId = bean.cityId;
		districtId = bean.areaId;
		provinceId = bean.provinceId;
		canSubmit(checkInput(false));
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
		// Only the certification reply is handled. The form check runs again, and the callback is
		// told only when JsonUtil.jsonJudger matches status "200"; otherwise a failure toast is
		// shown.
		if (what == "user/userCertificationV2".hashCode()) {
			canSubmit(checkInput(false));
			activity.closeProgressDialog();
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
		if (getActivity() instanceof CustomBaseActivity) {
			this.activity = (CustomBaseActivity) getActivity();
		}
	}

	@Override
	public void onChoiceTakePicDismiss() {
		// Hides the hint shown when a photo view was tapped and restores both photo views, but
		// keeps choiceType unchanged.
		hint_iv.setVisibility(View.GONE);
		self_iv.setEnabled(true);
		doc_iv.setEnabled(true);
		canSubmit(checkInput(false));
	}

	@Override
	public void onImagePickerDismiss() {
		hint_iv.setVisibility(View.GONE);
	}
	
	public void setCallBack(OnReAuthenticationCallBack callBack) {
		this.callBack = callBack;
	}
}
