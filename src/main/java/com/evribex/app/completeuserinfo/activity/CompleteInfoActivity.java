/*
 * Collects a user's profile for one of five identities and posts it to the server as JSON. Tapping
 * an identity button sets identity (0 to 4), clears the shared inputs and shows only the rows that
 * identity needs. Wheel pickers fill sex, department and title, and EventBus events sent back from
 * CitySelectorIndexActivity fill the hospital and region values. Department and per-identity duty
 * lists are fetched over Kalle once and cached in fields. On submit, checkLogin must pass before
 * submitForm builds the body, and a successful reply refreshes the user data and opens
 * LoginAuthNewActivity.
 */
package com.evribex.app.completeuserinfo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.ProgressHUD;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.completeuserinfo.bean.ChoiceAddressEventBean;
import com.evribex.app.completeuserinfo.bean.ChoiceHosplitalEventBean;
import com.evribex.app.completeuserinfo.bean.CompleteUserInfoBean;
import com.evribex.app.completeuserinfo.bean.CompleteUserInfoEntity;
import com.evribex.app.completeuserinfo.bean.DepartmentBean;
import com.evribex.app.completeuserinfo.bean.DutyListBean;
import com.evribex.app.completeuserinfo.bean.DutyListEntity;
import com.evribex.app.completeuserinfo.util.NetworkUtil;
import com.evribex.app.completeuserinfo.view.wheelview.OnTextChangeListener;
import com.evribex.app.completeuserinfo.view.wheelview.WheelDialog;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.user.callback.UserDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Views are registered with setOnClickListener(this), and their taps are handled in the
 * onNoDoubleClick override. The activity also serves as the cancel listener for its own progress
 * HUD.
 */
public class CompleteInfoActivity extends EaseActivity
        implements View.OnFocusChangeListener, DialogInterface.OnCancelListener {

    /**
     * Server id of the chosen hospital, set only by the hospital selection event. clearData does
     * not reset it, so it survives identity switches and is still sent afterwards.
     */
    private String hospitalId;
    private LinearLayout sex_ll;
    private TextView tv_doctor;
    private TextView tv_nurseno;
    private TextView tv_pharmacist;
    private TextView tv_medic;
    private TextView tv_executive;
    private TextView tv_hospital;
    private TextView tv_office;
    private TextView tv_title;
    private TextView tv_area;
    private TextView tv_login;
    private TextView tv_nickName;

    private RelativeLayout rl_offices;
    /**
     * 医院
     */
    private RelativeLayout rl_hospital;
    /**
     * 职称
     */
    private RelativeLayout rl_title;
    /**
     * 地区
     */
    private RelativeLayout rl_area;
    /**
     * 专业
     */
    private RelativeLayout rl_profession;
    /**
     * 单位
     */
    private RelativeLayout rl_organization;
    /**
     * 职务
     */
    private RelativeLayout rl_duties;
    /**
     * 毕业院校
     */
    private RelativeLayout rl_school;
    /**
     * An EditText; for identity 4, checkLogin reads the organization name from it.
     */
    private EditText tv_organization;
    private EditText et_duties;
    private EditText et_nickName;
    private EditText et_school;
    private EditText et_profession;
    private TextView sex_tv;
    private TextView sex_tv_tab;

    private String otherInviteCode;

    /**
     * 昵称
     */
    private String nickName;
    /**
     * 性别
     */
    private String sex;
    /**
     * 职称
     */
    private String title;
    /**
     * Id of the chosen duty title, stored as text. The duties dialog sets it together with title,
     * and clearData clears both together.
     */
    private String titleId;
    /**
     * 县级地区
     */
    private String area;
    /**
     * 毕业院校
     */
    private String school;
    /**
     * 专业
     */
    private String profession;
    /**
     * 单位
     */
    private String organization;
    /**
     * 职务
     */
    private String duties;
    /**
     * 医院
     */
    private String hospital;
    /**
     * 科室
     */
    private String deptId;

    /**
     * 科室
     */
    private String deptName;
    /**
     * Label views beside each input. checkLogin turns a label red when its value is missing, and
     * it goes back to grey once the field is filled or an identity is picked.
     */
    private TextView tv_hos;
    private TextView tv_off;
    private TextView tv_tit;
    private TextView tv_are;
    private TextView tv_sch;
    private TextView tv_pro;
    private TextView tv_org;
    private TextView tv_dut;
    /**
     * Most recently shown loading HUD; closeProgressDialog dismisses this one.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Province and city names from the last hospital or address event. submitForm sends them for
     * every identity, so they can come from a pick made under an earlier identity.
     */
    private String province;
    private String city;

    /**
     * Selected identity index, used both to choose the form layout and as the index into
     * dutieList. The server's identId is this value plus one; for example, nurse 1 sends "2".
     */
    private int identity = 0;// 0医生 1护士 2药剂师  3医技 4行政
    /**
     * Per-identity cache of duty lists, one slot for each of the five identity values. A null slot
     * means the list has not been loaded yet, so showTitleDialog fetches it.
     */
    private List<DutyListEntity>[] dutieList = new ArrayList[5];
    /**
     * Numeric region ids from the last hospital or address event. They stay 0 until an event
     * arrives and are sent as text, so an unset id goes out as "0".
     */
    private int provinceId;
    private int cityId;
    private int districtId;

    public CompleteInfoActivity() {
    }

    /**
     * Layout resource whose view ids initView looks up.
     */
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void doCreateEvent(@Nullable Bundle bundle) {
        super.doCreateEvent(bundle);

        App.Companion.get().setComplete(true);

        sexsList.clear();
        sexsList.add("男");
        sexsList.add("女");
        initView();
        setListener();
        doctor();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Binds every widget field. It must run before setListener and doctor(), which use these
     * fields. Only the nickname field gets a focus listener.
     */
    private void initView() {

        sex_tv = findViewById(R.id.sex_tv);
        sex_tv_tab = findViewById(R.id.sex_tv_tab);
        sex_ll = findViewById(R.id.sex_ll);
        tv_doctor = findViewById(R.id.tv_doctor);
        tv_nurseno = findViewById(R.id.tv_nurseno);
        tv_pharmacist = findViewById(R.id.tv_pharmacist);
        tv_medic = findViewById(R.id.tv_medic);
        tv_executive = findViewById(R.id.tv_executive);
        et_nickName = findViewById(R.id.et_nickName);
        et_duties = findViewById(R.id.et_duties);

        tv_hospital = findViewById(R.id.tv_hospital);
        tv_office = findViewById(R.id.tv_office);
        tv_title = findViewById(R.id.tv_title);
        tv_area = findViewById(R.id.tv_area);
        et_school = findViewById(R.id.et_school);
        et_profession = findViewById(R.id.et_profession);
        tv_organization = findViewById(R.id.tv_organization);
        tv_login = findViewById(R.id.tv_login);
        tv_nickName = findViewById(R.id.tv_nickName);
        rl_hospital = findViewById(R.id.rl_hospital);
        rl_offices = findViewById(R.id.rl_offices);
        rl_title = findViewById(R.id.rl_title);
        rl_area = findViewById(R.id.rl_area);
        rl_profession = findViewById(R.id.rl_profession);
        rl_organization = findViewById(R.id.rl_organization);
        rl_duties = findViewById(R.id.rl_duties);
        rl_school = findViewById(R.id.rl_school);
        tv_hos = findViewById(R.id.tv_hos);
        tv_off = findViewById(R.id.tv_off);
        tv_tit = findViewById(R.id.tv_tit);
        tv_are = findViewById(R.id.tv_are);
        tv_pro = findViewById(R.id.tv_pro);
        tv_sch = findViewById(R.id.tv_sch);
        tv_org = findViewById(R.id.tv_org);
        tv_dut = findViewById(R.id.tv_dut);
        et_nickName.setOnFocusChangeListener(this);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Sends taps from the sex row, the five identity buttons, the pickers and the submit
        // button to this activity. The four text watchers below only turn a label back to grey
        // once its field holds text; they never turn it red, which only checkLogin does.
        sex_ll.setOnClickListener(this);
        tv_doctor.setOnClickListener(this);
        tv_nurseno.setOnClickListener(this);
        tv_pharmacist.setOnClickListener(this);
        tv_medic.setOnClickListener(this);
        tv_executive.setOnClickListener(this);
        tv_hospital.setOnClickListener(this);
        tv_office.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_organization.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        et_nickName.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_nickName.getText().toString())) {
                    tv_nickName.setTextColor(getResources().getColor(R.color.c666666));
                }
            }
        });
        et_school.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_school.getText().toString())) {
                    tv_sch.setTextColor(getResources().getColor(R.color.c666666));
                }
            }
        });
        et_profession.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_profession.getText().toString())) {
                    tv_pro.setTextColor(getResources().getColor(R.color.c666666));
                }
            }
        });
        et_duties.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_duties.getText().toString())) {
                    tv_dut.setTextColor(getResources().getColor(R.color.c666666));
                }
            }
        });
    }

    /**
     * 医生
     */
    private void doctor() {
        // Doctor layout: highlights the doctor button, resets the other buttons and shows only the
        // hospital, department and title rows. clearData runs first so values entered under
        // another identity are not carried into this one.
        clearData();
        tv_doctor.setBackgroundResource(R.drawable.icon_login_doctoryse);
        tv_nurseno.setBackgroundResource(R.drawable.icon_login_nurseno);
        tv_pharmacist.setBackgroundResource(R.drawable.icon_login_pharmacistno);
        tv_medic.setBackgroundResource(R.drawable.icon_login_medicno);
        tv_executive.setBackgroundResource(R.drawable.icon_login_executiveno);
        rl_hospital.setVisibility(View.VISIBLE);
        rl_offices.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        rl_area.setVisibility(View.GONE);
        rl_school.setVisibility(View.GONE);
        rl_profession.setVisibility(View.GONE);
        rl_organization.setVisibility(View.GONE);
        rl_duties.setVisibility(View.GONE);
    }

    /**
     * 清空之前的数据
     */

    private void clearData() {
        // Resets the inputs that differ between identities, including the department and title
        // selections held in fields. The hospital text box is cleared, but hospitalId, nickname,
        // sex and the region names and ids are kept for the newly chosen identity.
        tv_hospital.setText("");
        tv_office.setText("");
        deptName = null;
        deptId = null;
        tv_title.setText("");
        title = null;
        titleId = null;
        tv_area.setText("");
        et_school.setText("");
        et_profession.setText("");
        tv_organization.setText("");
        et_duties.setText("");
    }

    /**
     * Each identity button sets identity before calling its layout method, so later title lookups
     * use the new index. gray_6 then clears any red marks left by a failed check. The hospital and
     * area rows both open CitySelectorIndexActivity and differ only in the onlyAddress extra; the
     * choice comes back as an EventBus event, not as an activity result.
     */
    @Override
    protected void onNoDoubleClick(@Nullable View v) {
        switch (v.getId()) {
            case R.id.sex_ll://性别选择
                showSexDialog();
                break;
            case R.id.tv_doctor://医生按钮
                identity = 0;
                doctor();
                gray_6();
                break;
            case R.id.tv_nurseno://护士按钮
                identity = 1;
                nurseno();
                gray_6();
                break;
            case R.id.tv_pharmacist:
                identity = 2;
                pharmacist();
                gray_6();
                break;
            case R.id.tv_medic:
                identity = 3;
                gray_6();
                medic();
                break;
            case R.id.tv_executive://行政
                identity = 4;
                executive();
                gray_6();
                break;
            case R.id.tv_hospital://医院选择(进入到地区列表)
                Intent intent = new Intent(this, CitySelectorIndexActivity.class);
                intent.putExtra("onlyAddress", false);
                startActivity(intent);
                break;
            case R.id.tv_office://科室选择
                // Departments are cached after the first successful load. An empty cache triggers
                // a request, and its callback opens the dialog.
                if (departmentEntityList != null && !departmentEntityList.isEmpty()) {
                    showDepartemtDialog();
                } else {
                    getDeptDataFromNet();
                }
                break;
            case R.id.tv_title:
                showTitleDialog(identity);
                break;
            case R.id.tv_area://地址选择
                Intent intent2 = new Intent(this, CitySelectorIndexActivity.class);
                intent2.putExtra("onlyAddress", true);
                startActivity(intent2);
                break;
            case R.id.tv_login:// 提交信息
                // Submission starts only after every field required for the current identity is
                // present.
                if (checkLogin()) {
                    submitForm();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The picked position indexes sexsList, so sex always holds one of its two entries, which
     * submitForm maps to the codes "1" and "0".
     */
    private void showSexDialog() {
        WheelDialog.showTextWheelBottomDialog(this, sexsList,
                new WheelDialog.DialogItemViewClickListener() {
                    @Override
                    public void onItemViewClick(List<String> data, String tag, int position) {
                        sex = sexsList.get(position);
                        sex_tv.setText(sex);
                        sex_tv_tab.setTextColor(getResources().getColor(R.color.c666666));
                    }
                });
    }

    /**
     * Resets all ten field labels to the normal grey, clearing any red marks set by checkLogin.
     */
    private void gray_6() {
        tv_nickName.setTextColor(getResources().getColor(R.color.c666666));
        sex_tv_tab.setTextColor(getResources().getColor(R.color.c666666));
        tv_hos.setTextColor(getResources().getColor(R.color.c666666));
        tv_off.setTextColor(getResources().getColor(R.color.c666666));
        tv_tit.setTextColor(getResources().getColor(R.color.c666666));
        tv_are.setTextColor(getResources().getColor(R.color.c666666));
        tv_sch.setTextColor(getResources().getColor(R.color.c666666));
        tv_pro.setTextColor(getResources().getColor(R.color.c666666));
        tv_org.setTextColor(getResources().getColor(R.color.c666666));
        tv_dut.setTextColor(getResources().getColor(R.color.c666666));
    }

    /**
     * 护士
     */
    private void nurseno() {
        // Nurse layout: shows the hospital and title rows, the same as the pharmacist layout,
        // without the department row that doctors need.
        clearData();
        tv_doctor.setBackgroundResource(R.drawable.icon_login_doctorno);
        tv_nurseno.setBackgroundResource(R.drawable.icon_login_nurseyse);
        tv_pharmacist.setBackgroundResource(R.drawable.icon_login_pharmacistno);
        tv_medic.setBackgroundResource(R.drawable.icon_login_medicno);
        tv_executive.setBackgroundResource(R.drawable.icon_login_executiveno);
        rl_hospital.setVisibility(View.VISIBLE);
        rl_offices.setVisibility(View.GONE);
        rl_title.setVisibility(View.VISIBLE);
        rl_area.setVisibility(View.GONE);
        rl_school.setVisibility(View.GONE);
        rl_profession.setVisibility(View.GONE);
        rl_organization.setVisibility(View.GONE);
        rl_duties.setVisibility(View.GONE);
    }

    /**
     * 行政
     */
    private void executive() {
        // Identity 4 layout: only the area, organization and duties rows are visible, so no
        // hospital, department or title is asked for.
        clearData();
        tv_doctor.setBackgroundResource(R.drawable.icon_login_doctorno);
        tv_nurseno.setBackgroundResource(R.drawable.icon_login_nurseno);
        tv_pharmacist.setBackgroundResource(R.drawable.icon_login_pharmacistno);
        tv_medic.setBackgroundResource(R.drawable.icon_login_medicno);
        tv_executive.setBackgroundResource(R.drawable.icon_login_executiveyse);
        rl_hospital.setVisibility(View.GONE);
        rl_offices.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        rl_area.setVisibility(View.VISIBLE);
        rl_school.setVisibility(View.GONE);
        rl_profession.setVisibility(View.GONE);
        rl_organization.setVisibility(View.VISIBLE);
        rl_duties.setVisibility(View.VISIBLE);
    }

    /**
     * 医技
     */
    private void medic() {
        // Identity 3 layout: the area, school and profession rows replace the hospital, department
        // and title rows.
        clearData();
        tv_doctor.setBackgroundResource(R.drawable.icon_login_doctorno);
        tv_nurseno.setBackgroundResource(R.drawable.icon_login_nurseno);
        tv_pharmacist.setBackgroundResource(R.drawable.icon_login_pharmacistno);
        tv_medic.setBackgroundResource(R.drawable.icon_login_medicyse);
        tv_executive.setBackgroundResource(R.drawable.icon_login_executiveno);
        rl_hospital.setVisibility(View.GONE);
        rl_offices.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        rl_area.setVisibility(View.VISIBLE);
        rl_school.setVisibility(View.VISIBLE);
        rl_profession.setVisibility(View.VISIBLE);
        rl_organization.setVisibility(View.GONE);
        rl_duties.setVisibility(View.GONE);
    }

    /**
     * 药剂师
     */
    private void pharmacist() {
        // Identity 2 layout, with the same visible rows as the nurse layout.
        clearData();
        tv_doctor.setBackgroundResource(R.drawable.icon_login_doctorno);
        tv_nurseno.setBackgroundResource(R.drawable.icon_login_nurseno);
        tv_pharmacist.setBackgroundResource(R.drawable.icon_login_pharmacistyse);
        tv_medic.setBackgroundResource(R.drawable.icon_login_medicno);
        tv_executive.setBackgroundResource(R.drawable.icon_login_executiveno);
        rl_hospital.setVisibility(View.VISIBLE);
        rl_offices.setVisibility(View.GONE);
        rl_title.setVisibility(View.VISIBLE);
        rl_area.setVisibility(View.GONE);
        rl_school.setVisibility(View.GONE);
        rl_profession.setVisibility(View.GONE);
        rl_organization.setVisibility(View.GONE);
        rl_duties.setVisibility(View.GONE);
    }

    //获取科室信息
    private void getDeptDataFromNet() {
        // Fetches departments with a POST that carries no body. On success the returned entries
        // are appended to the cache, and the picker opens only if the cache then holds something.
        // The HUD is closed first in every outcome, and a failure shows the error text as a toast.
        showProgressDialog(R.string.executive);
        Map<String, String> map = new HashMap<>();
        map.put("identId", "1");
        Kalle.post(UrlConfig.Companion.getMineDepartmentList())
                .perform(new SimpleCallback<DepartmentBean>() {
                    @Override
                    public void onResponse(SimpleResponse<DepartmentBean, String> response) {
                        closeProgressDialog();
                        if (response.isSucceed() && response.succeed() != null) {
                            DepartmentBean departmentBean = response.succeed();
                            if (departmentBean.getData() != null &&
                                    departmentBean.getData().size() > 0) {
                                // Appends rather than replaces; the office tap reaches this
                                // request only when the cache is empty.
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

    /**
     * Department cache shared by the office tap and the network callback; it is only added to,
     * never cleared.
     */
    private ArrayList<DepartmentBean.DepartmentEntity> departmentEntityList =
            new ArrayList<>();

    //显示选择科室的dialog
    private void showDepartemtDialog() {
        // The selected id and name are stored together, so checkLogin (which tests deptName) and
        // submitForm (which sends both) see a matching pair.
        WheelDialog.showDepartmentDialog(CompleteInfoActivity.this,
                departmentEntityList, new WheelDialog.OnDeptSelectListener() {
                    @Override
                    public void onSelected(String id, String name) {
                        deptName = name;
                        deptId = id;
                        tv_office.setText(deptName);
                        tv_off.setTextColor(getResources().getColor(R.color.c666666));
                    }
                });

    }

    /**
     * 验证
     */
    private boolean checkLogin() {
        // Validates in a fixed order and stops at the first missing value, turning only that label
        // red; for example, a doctor with nickname and sex but no department gets only the
        // department label marked. The nickname is trimmed, so a name made only of spaces fails.
        // It also copies the trimmed texts into fields that submitForm reads, so it must run
        // before submitForm.
        nickName = et_nickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            tv_nickName.setTextColor(getResources().getColor(R.color.red));
            return false;
        }
        if (TextUtils.isEmpty(sex)) {
            sex_tv_tab.setTextColor(getResources().getColor(R.color.red));
            return false;
        }

        // Identities 0 to 2 share the hospital and title checks, and only doctors also need a
        // department. Title is checked through the field set by the duties dialog, not through the
        // text view.
        if (identity == 0 || identity == 1 || identity == 2) {
            hospital = tv_hospital.getText().toString().trim();
            if (TextUtils.isEmpty(hospital)) {
                tv_hos.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
            if (identity == 0 && TextUtils.isEmpty(deptName)) {
                tv_off.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
            if (TextUtils.isEmpty(title)) {
                tv_tit.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
        } else if (identity == 3) {//医技
            // For identity 3 this replaces area, which the address event set to the event's area
            // value alone, with the full text shown in tv_area: province, city and area joined.
            // submitForm then sends that joined text under both address and area.
            area = tv_area.getText().toString().trim();
            school = et_school.getText().toString().trim();
            profession = et_profession.getText().toString().trim();
            if (TextUtils.isEmpty(area)) {
                tv_are.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
            if (TextUtils.isEmpty(school)) {
                tv_sch.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
            if (TextUtils.isEmpty(profession)) {
                tv_pro.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
        } else if (identity == 4) {//行政
            // Organization and duties are free text for identity 4. No region is checked here,
            // though region values from earlier events are still sent.
            organization = tv_organization.getText().toString().trim();
            duties = et_duties.getText().toString().trim();
            if (TextUtils.isEmpty(organization)) {
                tv_org.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
            if (TextUtils.isEmpty(duties)) {
                tv_dut.setTextColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a JSON body whose keys depend on identity; identId is identity plus one, so identity
     * 3 sends "4". Region names and ids are added after the identity branch for every identity,
     * using whatever the last hospital or address event stored. On success the server message is
     * shown and the user data is reloaded; on failure the error text is shown as a toast.
     */
    private void submitForm() {
        showProgressDialog();
        Map<String, String> userData = new ArrayMap<>();
        userData.put("nickName", nickName);

        if (identity == 0) {
            userData.put("companyName", hospital);
            userData.put("hospitalId", hospitalId);
            userData.put("departmentId", deptId);
            userData.put("departmentName", deptName);
            userData.put("dutyId", titleId);
            userData.put("identId", "1");
            userData.put("dutyName", title);
        } else if (identity == 1) {
            userData.put("companyName", hospital);
            userData.put("hospitalId", hospitalId);
            userData.put("dutyId", titleId);
            userData.put("dutyName", title);
            // Nurses and pharmacists send the title under both dutyName and duties.
            userData.put("duties", title);
            userData.put("identId", "2");
        } else if (identity == 2) {
            userData.put("companyName", hospital);
            userData.put("hospitalId", hospitalId);
            userData.put("dutyId", titleId);
            userData.put("duties", title);
            userData.put("dutyName", title);
            userData.put("identId", "3");
        } else if (identity == 3) {
            userData.put("address", area);
            userData.put("districtId", "" + districtId);
            userData.put("companyName", school);
            userData.put("hospitalId", hospitalId);
            userData.put("departmentName", profession);
            userData.put("identId", "4");
        } else if (identity == 4) {
            userData.put("companyName", organization);
            userData.put("dutyName", duties);
            userData.put("identId", "5");
        }


        //省
        userData.put("province", province);
        //市
        userData.put("city", city);
        //区
        userData.put("area", area);

        userData.put("provinceId", "" + provinceId);
        userData.put("cityId", "" + cityId);
        userData.put("districtId", "" + districtId);

        // sex is non-empty here because checkLogin required it, and it can only hold one of the
        // two sexsList entries: the first maps to "1" and the second to "0".
        if (sex.equals("男")) {
            userData.put("sex", "1");
        } else if (sex.equals("女")) {
            userData.put("sex", "0");
        }

        // The ArrayMap is converted to a JSONObject and sent as a raw JSON body.
        JsonBody jsonBody = new JsonBody(new JSONObject(userData).toString());
        Kalle.post(UrlConfig.Companion.getCompleteUserInfo())
                .body(jsonBody)
                .perform(new SimpleCallback<CompleteUserInfoBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CompleteUserInfoBean, String> response) {
                        closeProgressDialog();
                        if (response.isSucceed() && response.succeed() != null) {
                            EToast.showToast(response.succeed().getMessage());
                            updataUser(response.succeed().getData());
                        } else {
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * 显示正在加载
     */
    @Override
    public void showProgressDialog() {
        try {
            // Shows the loading HUD only when NetworkUtil reports a network type other than 0 or
            // 1. If the lookup throws, the exception is ignored and no HUD is shown, while
            // submitForm still sends its request.
            int network = NetworkUtil.getNetworkType(this);
            if (network != 0 && network != 1) {
                showProgressDialog(R.string.loading);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示正在加载
     */
    @Override
    public void showProgressDialog(int resid) {
        // A resource id of 0 shows nothing. The activity is passed as the final argument, and its
        // onCancel closes the HUD.
        if (resid != 0) {
            mProgressHUD = ProgressHUD.show(CompleteInfoActivity.this, getResources().getString(resid),
                    true, false, this);
        }
    }

    /**
     * Loads the duty list for this identity on first use, then reuses the cached slot. For
     * example, a nurse's first tap requests identId "2", and later taps open the dialog directly.
     */
    private void showTitleDialog(int identity) {
        if (dutieList[identity] == null) {
            getDutiesFromNet(identity);
        } else {
            showDutiesDialog(identity);
        }
    }

    /**
     * 请求职务数据
     */
    private void getDutiesFromNet(int identity) {
        // Requests the duty list for identity plus one, stores it in that identity's cache slot,
        // then shows the dialog. The callback uses the identity parameter captured here, not the
        // field, so the slot matches the identity at request time. A null data list leaves the
        // slot null, so the next tap requests again.
        Map<String, String> map = new HashMap<>();
        map.put("identId", "" + (identity + 1));
        showProgressDialog(R.string.executive);
        JsonBody jsonBody = new JsonBody(new JSONObject(map).toString());
        Kalle.post(UrlConfig.Companion.getDutyList())
                .body(jsonBody)
                .perform(new SimpleCallback<DutyListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<DutyListBean, String> response) {
                        closeProgressDialog();
                        if (response.isSucceed() && response.succeed() != null) {
                            DutyListBean bean = response.succeed();
                            dutieList[identity] = bean.getData();
                            showDutiesDialog(identity);
                        } else {
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * 显示职务弹窗
     *
     * @param identity 0医生 1护士 2.药剂师 3.医技 4行政
     */
    private void showDutiesDialog(int identity) {
        // The chosen entry's id is converted to text for titleId, and title is set at the same
        // moment so the two always match.
        WheelDialog.showDutiesDialog(this, dutieList[identity], new WheelDialog.OnItemCheckedListener() {
            @Override
            public void onChecked(DutyListEntity dutyListEntity, int position) {
                titleId = dutyListEntity.getId() + "";
                title = dutyListEntity.getName();
                tv_title.setText(title);
                tv_tit.setTextColor(getResources().getColor(R.color.c666666));
            }

        });
    }

    /**
     * Sex options for the wheel picker. doCreateEvent fills it with exactly two entries, and their
     * order fixes the submitted codes.
     */
    private List<String> sexsList = new ArrayList<>();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Returns false for every key without calling the superclass, so the Activity's own onKeyDown
     * handling is skipped on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 取消加载
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the HUD is cancelled and goes through closeProgressDialog so the finishing
        // check applies.
        closeProgressDialog();
    }

    /**
     * 关闭加载进度框
     */
    @Override
    public void closeProgressDialog() {
        // Skips dismissal once the activity is finishing, and does nothing before any HUD has been
        // shown.
        if (!isFinishing()) {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
        }
    }

    /**
     * Delivered on the main thread after a hospital is picked in the selector. It stores the
     * hospital id and name plus the region names and ids. For identity 4, only the organization
     * label is greyed and no text is filled in; for the other identities the hospital name is
     * shown and its label greyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceHospital(ChoiceHosplitalEventBean bus) {
        hospitalId = bus.hosplitalId;
        hospital = bus.hosplital;
        province = bus.province;
        city = bus.city;
        area = bus.area;

        provinceId = bus.provinceId;
        cityId = bus.cityId;
        districtId = bus.districtId;

        if (identity == 4) {
            tv_org.setTextColor(getResources().getColor(R.color.c666666));
        } else {
            tv_hospital.setText(bus.hosplital);
            tv_hos.setTextColor(getResources().getColor(R.color.c666666));
        }
    }

    /**
     * EventBus chooses this overload by the event type. An address pick shows province, city and
     * area joined with no separator (parts A, B and C display as ABC) and stores the names and
     * ids, taking districtId from the event's areaId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceHospital(ChoiceAddressEventBean bus) {
        tv_area.setText(bus.province + bus.city + bus.area);
        tv_are.setTextColor(getResources().getColor(R.color.c666666));

        province = bus.province;
        city = bus.city;
        area = bus.area;

        provinceId = bus.provinceId;
        cityId = bus.cityId;
        districtId = bus.areaId;
    }

    /**
     * Reloads the user's personal data through the application object. Once that succeeds, it
     * opens LoginAuthNewActivity with identity passed as a string extra, for example "3" for
     * identity 3. This activity is not finished here.
     */
    private void updataUser(final CompleteUserInfoEntity completeUserInfoEntity) {
        App.Companion.get().getUserParson(true, new UserDataCallback() {
            @Override
            public void succeedUserData(@Nullable UserPersonalData userPersonalData) {

                Intent intent = new Intent(CompleteInfoActivity.this,
                        LoginAuthNewActivity.class);
                intent.putExtra("identity", Integer.toString(identity));
                startActivity(intent);
            }
        });
    }

    /**
     * Unregisters from EventBus to match the registration in doCreateEvent, so selection events
     * stop reaching this activity once it is destroyed.
     */
    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        EventBus.getDefault().unregister(this);
    }
}
