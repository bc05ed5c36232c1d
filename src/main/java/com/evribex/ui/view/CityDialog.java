/*
 * A bottom-sheet dialog with up to three linked wheels, working in one of three modes chosen by
 * the origin code. In address mode it parses city_vzb.json into province, city and district
 * arrays. In department mode it parses department.json into parent departments and their
 * sub-departments. In job mode it shows only the jobs array given to the constructor. Moving a
 * wheel refills the wheels below it through one shared change listener, which also keeps the
 * current names up to date. OK passes those names to the host activity or to OnCheckedListener,
 * depending on the mode, and then dismisses the dialog.
 */
package com.evribex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.FirstInformationActivity;
import com.evribex.ui.activity.GoodsReceiptInfoActivity;
import com.evribex.ui.activity.MineDetailActivity;
import com.evribex.ui.activity.RealNameActivity;
import com.evribex.ui.view.wheelview.OnWheelChangedListener;
import com.evribex.ui.view.wheelview.WheelView;
import com.evribex.ui.view.wheelview.adapters.ArrayWheelAdapter;
import com.evribex.util.LogUtil;
import com.evribex.util.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目名称： Mobile_Medic_Android
 * 类 名 称： CityDialog
 * 详要描述：职业、科室选择框
 */
public class CityDialog extends Dialog {

    /**
     * Used for reading assets and building wheel adapters, and tested with instanceof to find
     * which host activity receives the result.
     */
    private final Context context; // 上下文

    /**
     * 所有省
     */
    private WheelView mProvince;
    /**
     * 所有市
     */
    private WheelView mCity;
    /**
     * 所有区
     */
    private WheelView mArea;

    /**
     * key - 省 value - 市
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<>();
    /**
     * key - 市 values - 区
     */
    private Map<String, String[]> mAreaDatasMap = new HashMap<>();

    /**
     * Depending on the mode, these names hold a province and city, a parent department and
     * sub-department, or the chosen job in mCurrentProviceName.
     */
    private String mCurrentCityName;
    private String mCurrentProviceName;
    /**
     * Starts as "" so the equals check in the OK handler works even before any district has been
     * chosen.
     */
    private String mCurrentAreaName = "";

    /**
     * onCreate treats every value other than 10005 and 10007 as department mode. The OK handler,
     * however, tests 10006 explicitly and sends any other value down the address branch.
     */
    private int orgin = 0; //来源  10005   地址选择框  10006  科室选择框 10007 职业选择框



    /**
     * 所有省
     */
    private String[] mProvinceDatas;
    /**
     * Holds the parsed asset only until the parse step for the mode has run; that step sets it
     * back to null.
     */
    private JSONObject mJsonObj;
    private Map<String, String[]> mDeparentDatasMap = new HashMap<>();
    //自定义的接口
    private OnCheckedListener onCheckedListener;

    /**
     * Set only by the second constructor; job mode indexes it in onCreate, so it must be non-null
     * and non-empty there.
     */
    private String[] jobs; //职位

    public CityDialog(Context context, int origin) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.orgin = origin;
    }

    public CityDialog(Context context, int origin, String[] jobs) {
        this(context,origin);
        this.jobs = jobs;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_pick);
        WindowManager.LayoutParams params =
                getWindow().getAttributes();
        // The dialog spans the full screen width, sits at the left edge, and is moved down by the
        // screen height minus its own height.
        params.width = ScreenUtils.getWindowswidth();
        params.x = 0;
        params.y = ScreenUtils.getWindowsHight() - params.height;
        getWindow().setAttributes(params);
        setTitle(null);
        setCancelable(true);
        // The asset must be parsed before the mode-specific setup below, which reads mJsonObj.
        initJsonData();
        mProvince = (WheelView) findViewById(R.id.id_province);
        mCity = (WheelView) findViewById(R.id.id_city);
        mArea = (WheelView) findViewById(R.id.id_area);
        if (orgin == 10005) { //地址选择框
            initAreaData();
            mArea.setVisibility(View.VISIBLE);
        } else if(orgin == 10007){//职位选择框
            mCity.setVisibility(View.GONE);
            mArea.setVisibility(View.GONE);
            // In job mode the jobs array doubles as the first wheel's data, so updateCities and
            // setCurrentData can index it.
            mProvinceDatas = jobs;
        }else { //部门选择
            initDeparentData();
            mArea.setVisibility(View.GONE);
        }
        //取消按钮
        TextView cancelbtn = (TextView) findViewById(R.id.cancelbtn);
        TextView okbtn = (TextView) findViewById(R.id.okbtn);
        cancelbtn.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        //确定按钮
        okbtn.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Department mode updates the matching host activity first and then notifies the
                // listener with two values.
                if (orgin == 10006) { //如果是科室传值
                    if (context instanceof MineDetailActivity) { //如果是个人资料更改
                        ((MineDetailActivity)context).setDeparentData(mCurrentProviceName,mCurrentCityName);
                    } else if (context instanceof RealNameActivity) { //如果是认证
                        ((RealNameActivity)context).setDeparentData(mCurrentProviceName,mCurrentCityName);
                    } else if (context instanceof FirstInformationActivity) { //如果是完善资料
                        ((FirstInformationActivity)context).setDeparentData(mCurrentProviceName,mCurrentCityName);
                    } else if (context instanceof GoodsReceiptInfoActivity){ //收货地址
                        ((GoodsReceiptInfoActivity)context).setDeparentData(mCurrentProviceName,mCurrentCityName);
                    }
                    //确定自定义接口
                    if (onCheckedListener != null) {
                        onCheckedListener.onChecked(mCurrentProviceName, mCurrentCityName);
                    }
                } else if(orgin == 10007) { //========职位选择框
                    //确定自定义接口
                    if (onCheckedListener != null){
                        // Job mode sends a single value, the job currently shown on the first
                        // wheel.
                        onCheckedListener.onChecked(mCurrentProviceName);
                    }
                } else {
                    //确定自定义接口
                    if (onCheckedListener != null) {
                        // Address mode notifies the listener with three values before it updates
                        // the host activity. The district may be "" when the city has no district
                        // list.
                        onCheckedListener.onChecked(mCurrentProviceName, mCurrentCityName, mCurrentAreaName);
                    }

                    if (context instanceof MineDetailActivity) { //如果是个人资料更改
                        if (mCurrentAreaName.equals("")) {
                            ((MineDetailActivity)context).setAddData(mCurrentProviceName,mCurrentCityName,"");
                        } else {
                            ((MineDetailActivity)context).setAddData(mCurrentProviceName,mCurrentCityName,mCurrentAreaName);
                        }
                    }else if (context instanceof GoodsReceiptInfoActivity){ //收货地址
                        if (mCurrentAreaName.equals("")) {
                            ((GoodsReceiptInfoActivity)context).setAddData(mCurrentProviceName,mCurrentCityName,"");
                        } else {
                            ((GoodsReceiptInfoActivity)context).setAddData(mCurrentProviceName,mCurrentCityName,mCurrentAreaName);
                        }
                    }

                }
                dismiss();
            }
        });
        if(orgin == 10007){ //职位选择框
            mProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, jobs));
        } else {
            mProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceDatas));

        }
        // 添加change事件
        mProvince.addChangingListener(listener);
        // All three wheels share one listener, which tells them apart by comparing the wheel it
        // receives.
        mCity.addChangingListener(listener);
        mArea.addChangingListener(listener);
        //设置可见条目数量
        mProvince.setVisibleItems(5);
        mCity.setVisibleItems(5);
        mArea.setVisibleItems(5);
        // Fills the city and district wheels from the first wheel's current item before the preset
        // selection below.
        if(orgin != 10007){
            updateCities();
            updateAreas();
        }
        // Selects index 1 on the first wheel. In job mode the name is then read back from jobs, so
        // that array needs at least two entries.
        mProvince.setCurrentItem(1);
        if (orgin == 10007) { //职位选择框
            mCurrentProviceName = jobs[mProvince.getCurrentItem()];
        }

    }

    /**
     * 解析整个Json对象，完成第一级数据初始化
     */
    private void initJsonData() {
        try {
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            InputStream is;
            // Address mode reads city_vzb.json, and every other mode reads department.json.
            if(orgin == 10005){  //地址选择
                is = context.getAssets().open("city_vzb.json");

            } else {   //部门选择
                is = context.getAssets().open("department.json");

            }

            int len = -1;
            byte[] buf = new byte[2048];
            // All bytes are collected first and decoded once, so multi-byte UTF-8 characters
            // stay whole.
            while ((len = is.read(buf)) != -1) {
                sb.write(buf, 0, len);
            }
            is.close();
            // If reading or parsing fails, the error is only logged and mJsonObj stays null.
            mJsonObj = new JSONObject(sb.toString("utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // Example: the current province maps to ["A","B"] and the city wheel is at 1, so the city
        // is "B", and the district wheel is filled from the map entry for "B".
        int pCurrent = mCity.getCurrentItem();
        // A province skipped during parsing has no city array and gets an empty city name.
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        mCurrentCityName = cities == null ? "" : cities[pCurrent];
        LogUtil.d("onChanged","mCurrentCityName = " + mCurrentCityName);
        String[] areas = mAreaDatasMap.get(mCurrentCityName);
        // A city with no district entry shows a single blank item, so mCurrentAreaName becomes "".
        // This always happens in department mode, where the district map is never filled.
        if (areas == null) {
            areas = new String[]{""};
        }
        mArea.setViewAdapter(new ArrayWheelAdapter<String>(this.context, areas));
        mArea.setCurrentItem(0);
        // A district array that is empty in the JSON skips this step, so mCurrentAreaName keeps
        // its previous value.
        if (areas.length > 0) {
            mCurrentAreaName = areas[0];
        }
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        int pCurrent = mProvince.getCurrentItem();
        // The first wheel's index must be inside mProvinceDatas, which is why setCurrentData and
        // onCreate only select indexes taken from that array.
        mCurrentProviceName = mProvinceDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // A first-level entry with no second-level list, such as a province without "c", shows one
        // blank item.
        if (cities == null) {
            cities = new String[]{""};
        }
        // The city wheel is reset to its first item, and the dependent district wheel is refreshed
        // right after.
        mCity.setViewAdapter(new ArrayWheelAdapter<String>(this.context, cities));
        mCity.setCurrentItem(0);
        if (orgin != 10007) {  //由于职位选择 没有区的获取
            updateAreas();
        }
    }

    /**
     * OnWheelChangedListener
     */
    OnWheelChangedListener listener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if(orgin == 10007){   //职位选择框
                if (wheel == mProvince) {
                    // Job mode has no dependent wheels, so the name is simply read from jobs at
                    // the new index.
                    mCurrentProviceName = jobs[newValue];
                }
            } else {
                // A province change cascades through updateCities into updateAreas, while a city
                // change refreshes only the districts.
                if (wheel == mProvince) {
                    updateCities();
                } else if (wheel == mCity) {
                    updateAreas();
                } else if (wheel == mArea) {
                    // A city with no district list shows the placeholder entry, so the name is "".
                    String[] areas = mAreaDatasMap.get(mCurrentCityName);
                    mCurrentAreaName = areas == null ? "" : areas[newValue];
                }
            }

            // The log records every wheel change with the city name current after the update.
            LogUtil.d("onChanged","onChanged " + wheel +  " mCurrentCityName = " + mCurrentCityName);
        }
    };

    /**
     * 地址选择框
     */
    private void initAreaData() {
        try {
            // Every province is added to mProvinceDatas in order, even when its city list is
            // skipped below.
            JSONArray jsonArray = mJsonObj.getJSONArray("citylist");
            mProvinceDatas = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonP = jsonArray.getJSONObject(i);// 每个省的json对象
                String province = jsonP.getString("p");// 省名字
                mProvinceDatas[i] = province;
                JSONArray jsonCs = null;
                try {
                    /**
                     * Throws JSONException if the mapping doesn't exist or is
                     * not a JSONArray.
                     */
                    jsonCs = jsonP.getJSONArray("c");
                } catch (Exception e1) {
                    // A province without a "c" array gets no entry in mCitisDatasMap, so its city
                    // wheel shows the blank placeholder.
                    continue;
                }
                String[] mCitiesDatas = new String[jsonCs.length()];
                for (int j = 0; j < jsonCs.length(); j++) {
                    JSONObject jsonCity = jsonCs.getJSONObject(j);
                    String city = jsonCity.getString("n");// 市名字
                    mCitiesDatas[j] = city;
                    JSONArray jsonAreas = null;
                    try {
                        /**
                         * Throws JSONException if the mapping doesn't exist or
                         * is not a JSONArray.
                         */
                        jsonAreas = jsonCity.getJSONArray("a");
                    } catch (Exception e) {
                        // A city without an "a" array stays in its province's list but gets no
                        // district entry.
                        continue;
                    }

                    String[] mAreasDatas = new String[jsonAreas.length()];// 当前市的所有区
                    for (int k = 0; k < jsonAreas.length(); k++) {
                        String area = jsonAreas.getJSONObject(k).getString("s");// 区域的名称
                        mAreasDatas[k] = area;
                    }
                    // Districts are keyed by city name alone, so two cities with the same name end
                    // up sharing the list parsed last.
                    mAreaDatasMap.put(city, mAreasDatas);
                }

                mCitisDatasMap.put(province, mCitiesDatas);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dropping the parsed tree frees it once the arrays and maps are built.
        mJsonObj = null;
    }

    /**
     * 初始化科室数据
     */
    private void initDeparentData() {
        try {
            // Example: entries (X,a), (X,b) and (Y,c), given as parentName and categoryName, give
            // parents [X,Y] and the map X→[a,b] and Y→[c].
            JSONArray jsonArray = mJsonObj.getJSONArray("data");
            List<String> parent = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonP = jsonArray.getJSONObject(i);// 每个科室的json对象
                String province = jsonP.getString("parentName");// 上级科室名字

                // Duplicates are dropped but first-seen order is kept, so the parent wheel follows
                // the order of the JSON.
                if (parent.indexOf(province) == -1) {
                    parent.add(province);
                }
            }

            //遍历
            for (String p : parent) {
                List<String> list = new ArrayList<>();
                // The whole array is scanned once for each parent, and each sub-department keeps
                // its JSON order.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonP = jsonArray.getJSONObject(i);
                    String province = jsonP.getString("parentName");
                    String categoryName = jsonP.getString("categoryName");
                    if (province.equals(p)) {
                        list.add(categoryName);
                    }
                }
                String[] category = list.toArray(new String[list.size()]);
                mCitisDatasMap.put(p,category);
            }
            // The first-wheel data is assigned only after both loops finish, so a JSONException on
            // the way leaves mProvinceDatas null.
            mProvinceDatas = parent.toArray(new String[parent.size()]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in address mode, the parsed tree is released after use.
        mJsonObj = null;
    }

    /**
     * 设置地址数据，选择框滚动到当前数据状态
     *
     * @param province 选中
     * @param city     所属市
     * @param area     所属区
     */
    public void setCurrentData(String province, String city, String area) {
        // Moves the first wheel to the last index whose name equals province, and does nothing if
        // none matches. It needs onCreate to have run, which means the dialog must have been
        // shown.
        for (int i=0; i<mProvinceDatas.length; i++) {
            if (mProvinceDatas[i].equals(province)) {
                mProvince.setCurrentItem(i);
            }
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        // Setting null means OK updates only the matching host activity and then closes the
        // dialog.
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        /**
         * The number of values depends on the mode: one for a job, two for a department, and three
         * for an address.
         */
        public void onChecked(String... values);
    }
}
