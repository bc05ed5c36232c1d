/*
 * Shows a dialog-style screen with the logged-in doctor's workstation service status. Each resume
 * reads the profile and the workstation user from App, fills a header and then shows one panel:
 * not eligible, hospital not open, or a panel for the qualification state. The text given to each
 * of the two buttons is copied into its tag, and onNoDoubleClick branches on those tags to follow
 * the doctor, register interest, open the plugin profile screen, or close. Profile fields cached
 * by initview supply the two POST requests.
 */
package com.evribex.app.workstation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.google.gson.Gson;
import com.qihoo360.replugin.RePlugin;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.network.KlnUrlConfig;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.plugin.PluginConfig;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.workstation.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 康林工作站开通状态弹窗
 */
public class KlnAndYshActivity extends EaseActivity implements View.OnClickListener{
    private ImageView kangln_dialog_main_im, kangln_dialog_delect_img;
    private TextView kangln_dialog_main_name, kangln_dialog_main_indent, kangln_dialog_main_hp_name, main_dialog_tv1, main_dialog_tv2, main_kangln_content, main_dialog_bt1, main_dialog_bt2;
    private RelativeLayout contet_shenheshibai, contet_shenhezhong, contet_nodct;
    private TextView contet_nodct_tv, contet_shenheshibai_tv1;
    private LinearLayout dialog_kln_yxcg, dialog_kln_title_ll;
    /**
     * initview caches these from the profile for getKlnGxq and getoctorFollow; they stay null
     * until a resume finds user info.
     */
    private String myName, myPhone, myHospitalName, myDepartment, myduty;

    /**
     * This must run before initview, which writes to these views. Only the close image and the two
     * buttons get this activity as their click listener.
     */
    void myfindview() {
        kangln_dialog_main_im = (ImageView) findViewById(R.id.kangln_dialog_main_im);
        kangln_dialog_main_name = (TextView) findViewById(R.id.kangln_dialog_main_name);
        kangln_dialog_main_indent = (TextView) findViewById(R.id.kangln_dialog_main_indent);
        kangln_dialog_main_hp_name = (TextView) findViewById(R.id.kangln_dialog_main_hp_name);
        main_dialog_tv1 = (TextView) findViewById(R.id.main_dialog_tv1);
        main_dialog_tv2 = (TextView) findViewById(R.id.main_dialog_tv2);
        main_kangln_content = (TextView) findViewById(R.id.main_kangln_content);
        contet_shenheshibai = (RelativeLayout) findViewById(R.id.contet_shenheshibai);
        contet_nodct_tv = (TextView) findViewById(R.id.contet_nodct_tv);
        contet_shenheshibai_tv1 = (TextView) findViewById(R.id.contet_shenheshibai_tv1);
        dialog_kln_yxcg = (LinearLayout) findViewById(R.id.dialog_kln_yxcg);
        dialog_kln_title_ll = (LinearLayout) findViewById(R.id.dialog_kln_title_ll);
        contet_shenhezhong = (RelativeLayout) findViewById(R.id.contet_shenhezhong);
        contet_nodct = (RelativeLayout) findViewById(R.id.contet_nodct);
        kangln_dialog_delect_img = (ImageView) findViewById(R.id.kangln_dialog_delect_img);
        kangln_dialog_delect_img.setOnClickListener(this);
        main_dialog_bt1 = (TextView) findViewById(R.id.main_dialog_bt1);
        main_dialog_bt2 = (TextView) findViewById(R.id.main_dialog_bt2);
        main_dialog_bt1.setOnClickListener(this);
        main_dialog_bt2.setOnClickListener(this);

    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_dialog_kln;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        // Views are bound once at creation, while filling them is left to resume, so the status is
        // re-read each time the screen returns to the front.
        myfindview();
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        initview(App.Companion.get().getUserinfo(), App.Companion.get().getKln_user());
    }

    /**
     * A null userInfo leaves every view untouched. The two HomeActivity checks run in order and
     * each returns early, so the state switch is reached only when both pass and iHealthUser is
     * non-null.
     */
    void initview(UserPersonalData userInfo, User iHealthUser) {
        if (userInfo != null) {
            myName = userInfo.getFullName();
            myPhone = userInfo.getPhone();
            myHospitalName = userInfo.getHospitalName();
            myDepartment = userInfo.getDepartmentName();
            myduty = userInfo.getDutyName();
            ImageLoadHelper.loadCircleImage(KlnAndYshActivity.this, userInfo.getHeadPhoto(), kangln_dialog_main_im);
            // The nickname is used when the full name is null or empty; if both are empty, the
            // view keeps its previous text.
            if (userInfo.getFullName() != null && !userInfo.getFullName().equals("")) {
                kangln_dialog_main_name.setText(userInfo.getFullName());
            } else if (userInfo.getNickName() != null && !userInfo.getNickName().equals("")) {
                kangln_dialog_main_name.setText(userInfo.getNickName());
            }
            kangln_dialog_main_indent.setText(userInfo.isAudit()? "已认证" : "未认证");
            // Null department or duty become empty strings. For example, department "X" with a
            // null duty gives "X\t".
            String Department = "", duty = "";
            if (null != userInfo.getDepartmentName()) {
                Department = userInfo.getDepartmentName();
            }
            if (null != userInfo.getDutyName()) {
                duty = userInfo.getDutyName();
            }
            kangln_dialog_main_hp_name.setText(Department + "\t" + duty);
            main_dialog_tv1.setText(userInfo.getHospitalName());
            // Flag 0 shows "not open" in red; any other value shows "open" in the other color.
            main_dialog_tv2.setText(userInfo.getKlnHospitalOpenFlag()==0? "(未开通服务)" : "(已开通服务)");
            main_dialog_tv2.setTextColor(userInfo.getKlnHospitalOpenFlag()==0? getResources().getColor(R.color.red) : getResources().getColor(R.color.text_wx_g));
            if (!HomeActivity.KanglnLister(userInfo)) {
                contet_nodct.setVisibility(View.VISIBLE);
                contet_shenhezhong.setVisibility(View.GONE);
                main_kangln_content.setVisibility(View.GONE);
                contet_shenheshibai.setVisibility(View.GONE);
                main_dialog_bt1.setVisibility(View.GONE);
                main_dialog_bt2.setVisibility(View.VISIBLE);
                contet_nodct_tv.setText("本服务仅针对部分医院医生开通！\n" +
                        "\t\t\t\t\t\t\t\t\t\t感谢您的关注!");
                main_dialog_bt2.setText("确认");
                main_dialog_bt1.setTag("");
                // Tag "确认" makes the next bt2 click close the screen, while the empty bt1 tag
                // makes bt1 inert.
                main_dialog_bt2.setTag(main_dialog_bt2.getText().toString());
                return;
            }
            if (!HomeActivity.KanglnHospit(userInfo)) {
                contet_nodct.setVisibility(View.VISIBLE);
                contet_shenhezhong.setVisibility(View.GONE);
                main_kangln_content.setVisibility(View.GONE);
                contet_shenheshibai.setVisibility(View.GONE);
                main_dialog_bt1.setVisibility(View.GONE);
                main_dialog_bt2.setVisibility(View.VISIBLE);
                // setTextSize with no unit is in sp. The smaller size fits the longer message.
                contet_nodct_tv.setTextSize(12);
                contet_nodct_tv.setText("您所在的医院暂未开通本服务！\t" + "点击下方关注按钮，当所在医院开通服务后，将通过APP信息通知您");
                main_dialog_bt2.setText("关注");
                main_dialog_bt1.setTag("");
                // Tag "关注" sends the next bt2 click to getoctorFollow with the cached phone.
                main_dialog_bt2.setTag(main_dialog_bt2.getText().toString());
                return;
            }
            // Without a workstation user, the state panels keep whatever visibility they had from
            // the layout or an earlier resume.
            if (iHealthUser == null) return;
            switch (iHealthUser.getQuaState()) {
                case 0:
                    //未申请开通
                    contet_shenhezhong.setVisibility(View.GONE);
                    contet_shenheshibai.setVisibility(View.GONE);
                    main_kangln_content.setVisibility(View.VISIBLE);
                    contet_nodct.setVisibility(View.GONE);
                    main_kangln_content.setText("医生汇医生工作站是医生与患者的便捷关系桥梁！\n" + "\n" + "开通工作站后可为患者提供更多服务");
                    // Flag 1 gives the buttons "感兴趣了解更多" and "开通服务". Any other flag hides bt1 and
                    // labels bt2 "关注", so bt2 then follows the doctor instead of opening the
                    // plugin.
                    main_dialog_bt1.setVisibility(userInfo.getKlnHospitalOpenFlag() == 1? View.VISIBLE : View.GONE);
                    main_dialog_bt2.setVisibility(View.VISIBLE);
                    main_dialog_bt1.setText(userInfo.getKlnHospitalOpenFlag() == 1? "感兴趣了解更多" : "");
                    main_dialog_bt2.setText(userInfo.getKlnHospitalOpenFlag() == 1? "开通服务" : "关注");
                    main_dialog_bt1.setTag(main_dialog_bt1.getText().toString());
                    main_dialog_bt2.setTag(main_dialog_bt2.getText().toString());
                    break;
                case 1:
                    //审核中
                    contet_shenhezhong.setVisibility(View.VISIBLE);
                    contet_shenheshibai.setVisibility(View.GONE);
                    main_kangln_content.setVisibility(View.GONE);
                    contet_nodct.setVisibility(View.GONE);
                    main_dialog_bt1.setVisibility(View.GONE);
                    main_dialog_bt2.setVisibility(View.VISIBLE);
                    main_dialog_bt2.setText("资料审核中,点击查看");
                    // The tag is shorter than the text, and onNoDoubleClick matches this tag to
                    // open the plugin profile screen.
                    main_dialog_bt2.setTag("资料审核中");
                    break;
                case 3:
                    //通过
                    break;
                case 2:
                    //不通过
                    contet_shenhezhong.setVisibility(View.GONE);
                    main_kangln_content.setVisibility(View.GONE);
                    contet_shenheshibai.setVisibility(View.VISIBLE);
                    // An empty or missing reason falls back to a fixed message about the uploaded
                    // images.
                    if (iHealthUser.getNotApproveReason() != null && !iHealthUser.getNotApproveReason().equals("")) {
                        contet_shenheshibai_tv1.setText("（原因：" + iHealthUser.getNotApproveReason() + "）");
                    } else {
                        contet_shenheshibai_tv1.setText("（原因：您上传的图片不符合要求）");
                    }
                    contet_nodct.setVisibility(View.GONE);
                    main_dialog_bt1.setVisibility(View.GONE);
                    main_dialog_bt2.setVisibility(View.VISIBLE);
                    main_dialog_bt2.setText("修改资料重新提交");
                    main_dialog_bt1.setTag("");
                    main_dialog_bt2.setTag(main_dialog_bt2.getText().toString());
                    break;
                default:
                    // Any other state only shows a toast with the raw value; for example, 5 gives
                    // "参数错误5".
                    EToast.showToast("参数错误" + iHealthUser.getQuaState());
            }
        }
    }

    private void getoctorFollow(String mycurphon) {
        // A null or empty phone returns without sending a request.
        if (mycurphon == null || mycurphon.equals("")) return;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mycurphon);
        // The request body is the JSON object {"phone": <phone>}.
        JsonBody jsonBody = new JsonBody(new Gson().toJson(map));
        Kalle.post(UrlConfig.Companion.getDoctorFollow())
                .body(jsonBody)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (!response.isSucceed()) {
                            EToast.showToast("关注失败");
                            return;
                        }
                        EToast.showToast("已关注");
                        // The dialog closes only on a successful response; otherwise it stays open.
                        finish();
                    }
                });
    }

    private void getKlnGxq() {
        // The values come from the fields cached by initview. With default Gson settings, any that
        // were never cached are left out of the JSON instead of being sent as null.
        Map<String, Object> params = new HashMap<>();
        params.put("doctorName", myName);
        params.put("phone", myPhone);
        params.put("hospitalName", myHospitalName);
        params.put("department", myDepartment);
        params.put("duty", myduty);
        JsonBody jsonBody = new JsonBody(new Gson().toJson(params));
        // The header name and the stored access-token key both come from KlnUrlConfig.
        Kalle.post(KlnUrlConfig.Companion.getGanxiangqu())
                .setHeader(KlnUrlConfig.Companion.getHEAD(), FinalKit.fetchString(KlnUrlConfig.Companion.getKEY_ACCESS_TOKEY()))
                .body(jsonBody)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // On a successful response, this swaps the title area for the success panel. The tag
                        // "确认" (the text reads "确定") makes the next click close the dialog.
                        if (!response.isSucceed()) {
                            EToast.showToast("提交失败");
                            return;
                        }
                        dialog_kln_yxcg.setVisibility(View.VISIBLE);
                        dialog_kln_title_ll.setVisibility(View.GONE);
                        main_dialog_bt1.setVisibility(View.GONE);
                        main_dialog_bt2.setVisibility(View.VISIBLE);
                        main_dialog_bt2.setText("确定");
                        main_dialog_bt1.setTag("");
                        main_dialog_bt2.setTag("确认");
                    }
                });
    }

    @Override
    protected void onNoDoubleClick(View view) {
        super.onNoDoubleClick(view);
        switch (view.getId()) {
            case R.id.kangln_dialog_delect_img: //关闭
                finish();
                break;
            case R.id.main_dialog_bt1:
                // bt1 acts only on the tag "感兴趣了解更多", which initview sets only in state 0 when the
                // open flag is 1. Other tags make the click a no-op.
                if (main_dialog_bt1.getTag() != null && main_dialog_bt1.getTag().equals("感兴趣了解更多")) {
                    getKlnGxq();
                }
                break;
            case R.id.main_dialog_bt2:
                // Tags are compared instead of texts because in the under-review state the text
                // and the tag differ.
                if (main_dialog_bt2.getTag() != null) {
                    if (main_dialog_bt2.getTag().equals("开通服务")
                            || main_dialog_bt2.getTag().equals("资料审核中")) {
                        openActivity();
                    } else if (main_dialog_bt2.getTag().equals("关注")) {//关注
                        getoctorFollow(myPhone);
                    } else if (main_dialog_bt2.getTag().equals("修改资料重新提交")) { //资料审核失败 重新提交
                        openActivity();
                    } else if (main_dialog_bt2.getTag().equals("确认")) {//确认
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Builds the target class name from the plugin package name plus ".activity.ProfileActivity";
     * for example, package p gives p.activity.ProfileActivity.
     */
    void openActivity(){
        RePlugin.startActivity(
                this,
                RePlugin.createIntent(PluginConfig.Companion.getKanglnPackage(),
                PluginConfig.Companion.getKanglnPackage()+".activity.ProfileActivity"));
    }
}
