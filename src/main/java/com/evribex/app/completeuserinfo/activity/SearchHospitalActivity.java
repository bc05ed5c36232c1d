/*
 * Lets the user find a hospital in the district passed in by the caller, or type one in by hand,
 * and hands the choice back over EventBus. doCreateEvent reads the province, city and district ids
 * from the intent, then builds the result list and the manual-entry dialog. The search button and
 * pull-to-refresh both call getData, which posts the district id and the trimmed keyword and
 * refills hospitalList for the shared adapter. Tapping a result or submitting the dialog posts a
 * ChoiceHosplitalEventBean with the three region ids, finishes the activity, and then posts a
 * CitySelectIndexColalEntity.
 */
package com.evribex.app.completeuserinfo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.completeuserinfo.bean.ChoiceHosplitalEventBean;
import com.evribex.app.completeuserinfo.bean.CitySelectIndexColalEntity;
import com.evribex.app.completeuserinfo.bean.HospitalBean;
import com.evribex.app.completeuserinfo.bean.HospitalEntity;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.completeuserinfo.util.ScreenUtils;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchHospitalActivity extends EaseActivity implements OnRefreshListener {
    private SimpleToolbar toolbar;
    private LinearLayout serch_ho_rl;
    private EditText serch_ho_ed;
    private ImageView serch_ho_bt;
    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_search;
    private RelativeLayout serch_no_rl;
    private TextView serch_ho_add_btn;
    private String keyWord = "";
    /**
     * Decides in getData whether a response replaces the list (value 1) or is appended to it;
     * onRefresh sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Backing list handed to commonAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<HospitalEntity> hospitalList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Region ids from the intent, each -1 when its extra is missing; districtId is sent as areaId,
     * and all three are copied into every selection event.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * Last trimmed search text, set by onRefresh and the search button before getData runs.
     */
    private String input;
    /**
     * Built once by createDialog and reused each time the add button is pressed.
     */
    private Dialog dialog;
    private EditText edit_open_editor_et;
    private View dialogRotView;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_search_hospital;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        final Intent intent = getIntent();
        if (intent !=null){
            // A caller that leaves out an id gets -1, which getData would then send as areaId
            // "-1".
            provinceId =  getIntent().getIntExtra("provinceId_tag",-1);
            cityId =  getIntent().getIntExtra("cityId_tag",-1);
            districtId =  getIntent().getIntExtra("districtId_tag",-1);
        }
        initView();
        // The dialog is created up front because the add button's handler calls dialog.show()
        // without a null check.
        createDialog();
    }



    private void initView() {
        toolbar = findViewById(org.devio.takephoto.R.id.toolbar);
        toolbar.set_title("查找医院");
        serch_ho_rl = (LinearLayout) findViewById(R.id.serch_ho_rl);
        serch_ho_ed = (EditText) findViewById(R.id.serch_ho_ed);
        serch_ho_bt = (ImageView) findViewById(R.id.serch_ho_bt);
        // Both buttons get the activity as listener; their ids are handled in the switch in
        // onNoDoubleClick.
        serch_ho_bt.setOnClickListener(this);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        rv_search = (RecyclerView) findViewById(R.id.rv_search);
        serch_no_rl = (RelativeLayout) findViewById(R.id.serch_no_rl);
        serch_ho_add_btn = (TextView) findViewById(R.id.serch_ho_add_btn);
        serch_ho_add_btn.setOnClickListener(this);
        // Pulling the list down reruns the search through onRefresh.
        smart_layout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_search.setLayoutManager(manager);
        // Each row shows the hospital's full name; binding runs again for every recycled row, so
        // the click listener is replaced and always captures the entity now shown.
        commonAdapter = new CommonAdapter<HospitalEntity>(this,R.layout.item_search_hospital, hospitalList){
            @Override
            public void convert(CommonViewHolder holder, HospitalEntity hospitalEntity) {
                holder.setText(R.id.tv_hospital_name,hospitalEntity.getFullName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoiceHosplitalEventBean event = new ChoiceHosplitalEventBean();
                        event.provinceId = provinceId;
                        event.cityId = cityId;
                        event.districtId = districtId;
                        // The numeric id travels as a string; the manual-entry path in
                        // createDialog leaves this field unset.
                        event.hosplitalId = hospitalEntity.getId()+"";
                        event.hosplital = hospitalEntity.getFullName();
                        event.level = "其他";
                        // The choice is posted first, then the screen is finished, then a
                        // CitySelectIndexColalEntity is posted; the manual-entry path keeps the
                        // same order.
                        EventBus.getDefault().post(event);
                        finish();
                        EventBus.getDefault().post(new CitySelectIndexColalEntity());
                    }
                });
            }
        };
        rv_search.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }
    /**
     * Posts areaId and keyWord as a JSON body; for districtId 42 and box text " General " the body
     * holds areaId "42" and keyWord "General". The reply arrives asynchronously in onResponse.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("areaId", districtId+"");
        map.put("keyWord", serch_ho_ed.getText().toString().trim());
        Kalle.post(UrlConfig.Companion.getAreaHospital())
                .body(new JsonBody(new JSONObject(map).toString()))
                .perform(new SimpleCallback<HospitalBean>() {
                    @Override
                    public void onResponse(SimpleResponse<HospitalBean, String> response) {
                        // Stopping the spinner before anything else means a refresh ends whether
                        // or not the call succeeded.
                        smart_layout.finishRefresh();
                        if (response != null && response.isSucceed()) {
                            HospitalBean bean = response.succeed();
                            // The first page replaces the old results, even when it is empty or
                            // missing.
                            if (pageNo == 1) {
                                hospitalList.clear();
                            }
                            if (bean.getData() != null) {
                                if (bean.getData()!=null && bean.getData().size()>0) {
                                    List<HospitalEntity> datas = bean.getData();
                                    if (pageNo ==1){
                                        hospitalList.clear();
                                    }
                                    // When pageNo is above 1 the rows are appended after the
                                    // existing ones; an empty page leaves the list as it is.
                                    hospitalList.addAll(datas);
                                }
                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // On failure the response's failure message is shown and the list
                            // keeps its old rows.
                            EToast.showToast(response.failed());
                        }
                    }
                });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        pageNo = 1;
        input = serch_ho_ed.getText().toString().trim();
        // An empty box only ends the gesture without a request.
        if (!StringUtil.isEmpty(input)) {
            getData();
        } else {
            smart_layout.finishRefresh();
        }
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.serch_ho_add_btn:
                // Opens the manual-entry dialog made in createDialog.
                dialog.show();
                break;
            case R.id.serch_ho_bt:
                input = serch_ho_ed.getText().toString().trim();
                // Unlike a pull-to-refresh, an empty box here warns the user instead of silently
                // doing nothing.
                if (StringUtil.isEmpty(input)){
                    EToast.showToast("请输入搜索内容");
                    return;
                }
                getData();
                break;
        }
    }
    private void createDialog() {
        dialog = new Dialog(this, R.style.custom_dialog);
        dialogRotView = LayoutInflater.from(this).inflate(R.layout.dialog_edittext, null);
        edit_open_editor_et = (EditText)dialogRotView.findViewById(R.id.edit_open_editor_et);
        TextView edit_open_submit_tv = (TextView)dialogRotView.findViewById(R.id.edit_open_submit_tv);
        TextView edit_open_cancel_tv = (TextView)dialogRotView.findViewById(R.id.edit_open_cancel_tv);
        int windowswidth = ScreenUtils.getWindowswidth();
        // The content is four fifths of the window width, e.g. 1080 px times 4 is 4320, divided by
        // 5 gives 864 px.
        dialog.addContentView(dialogRotView, new ViewGroup.LayoutParams(windowswidth*4/5,  ViewGroup.LayoutParams.WRAP_CONTENT));
        edit_open_submit_tv.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The name is read untrimmed and sent exactly as typed.
                String hospitalStr = edit_open_editor_et.getText().toString();
                if (StringUtil.isBlank(hospitalStr)) {
                    EToast.showToast("请输入医院名称");
                } else {
                    ChoiceHosplitalEventBean event = new ChoiceHosplitalEventBean();
                    event.provinceId = provinceId;
                    event.cityId = cityId;
                    event.districtId = districtId;
                    // Only the typed name and the region ids are filled in; hosplitalId keeps its
                    // default, unlike a picked search result.
                    event.hosplital = hospitalStr;
                    event.level = "其他";
                    EventBus.getDefault().post(event);
                    // Dismissed before finish so the dialog window does not outlive the activity.
                    dialog.dismiss();
                    finish();
                    EventBus.getDefault().post(new CitySelectIndexColalEntity());
                }
            }
        });
        edit_open_cancel_tv.setOnClickListener(new NoDoubleClickUtils() {

            @Override
            protected void onNoDoubleClick(View v) {
                // Guarded so a cancel tap on a dialog that is no longer showing does nothing.
                if (dialog!=null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

}
