/*
 * Lets the user pick a province, then a city, then a district, and either returns that address or
 * goes on to pick a hospital in it, reporting the choice through EventBus before finishing.
 * Provinces load once by POST, are grouped into runs of equal pinyin for a pinned-header list, and
 * are indexed by first letter for the side letter bar and its floating overlay. A province click
 * fetches its cities, a city click fetches its districts from the same endpoint keyed by parentId,
 * and a district click either posts a ChoiceAddressEventBean (when the onlyAddress extra is true)
 * or loads hospitals into the right drawer. The selection fields province, city, area and their
 * ids are shared state: each level resets the levels below it, and whichever event is posted reads
 * them at that moment. A dialog lets the user type a hospital name instead of picking one.
 */
package com.evribex.app.completeuserinfo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.ProgressHUD;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.adapter.AreaAdapter;
import com.evribex.app.completeuserinfo.adapter.CityAdapter;
import com.evribex.app.completeuserinfo.bean.AreaBean;
import com.evribex.app.completeuserinfo.bean.ChoiceAddressEventBean;
import com.evribex.app.completeuserinfo.bean.ChoiceHosplitalEventBean;
import com.evribex.app.completeuserinfo.bean.CityBean;
import com.evribex.app.completeuserinfo.bean.CitySelectIndexColalEntity;
import com.evribex.app.completeuserinfo.bean.HospitalBean;
import com.evribex.app.completeuserinfo.bean.ProvinceBean;
import com.evribex.app.completeuserinfo.util.NetworkUtil;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.completeuserinfo.util.ScreenUtils;
import com.evribex.app.completeuserinfo.view.HospitalSelectorView;
import com.evribex.app.completeuserinfo.view.LetterGroupInfo;
import com.evribex.app.completeuserinfo.view.MyLetterListView_City;
import com.evribex.app.completeuserinfo.view.PinnedHeaderListView;
import com.evribex.app.completeuserinfo.view.SelectProvinceAdapter;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.file.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 城市选择主页面
 *
 */
public class CitySelectorIndexActivity extends EaseActivity implements CityAdapter.OnCityClickListener,AreaAdapter.OnAreaClickListener,DialogInterface.OnCancelListener {
    private SimpleToolbar toolbar;
    private TextView overlay;
    private DrawerLayout mDrawerLayout;
    private PinnedHeaderListView provinceListView;
    private SelectProvinceAdapter selectProvinceAdapter;
    /**
     * Full province list from the last successful response; dealProvinceInfo replaces it by
     * reference rather than filling it.
     */
    private List<ProvinceBean.ProvinceEntity> totalProvinceInfoList;
    /**
     * Provinces in the order the adapter shows them; onItemClick indexes into this list, so it
     * must stay in step with eachGroupNumList.
     */
    private List<ProvinceBean.ProvinceEntity> showProvinceInfoList;
    /**
     * One entry per run of equal pinyin, with the run's length, which SelectProvinceAdapter uses
     * to place section headers.
     */
    private List<LetterGroupInfo> eachGroupNumList;
    private MyLetterListView_City my_letter_ListView;
    private FrameLayout layout_empty;
    private TextView tv_LoadAgain;
    private ImageView iv_net_error;
    private LinearLayout ll_layout;// overlay的layout
    private WindowManager windowManager;// 用来显示overlay的windowManager
    /**
     * Maps a first letter to the flat row of its section header, counting one row per header;
     * built in setShowProvinceInfoList and read by LetterListViewListener. It stays null until the
     * first province response, so letter touches before that do nothing.
     */
    private HashMap<String, Integer> alphaIndexer;
    private OverlayThread overlayThread;
    private Handler handlerHideOverlay;
    private CityAdapter cityAdapter;//二级城市适配器
    private AreaAdapter areaAdapter;//三级区域适配器
    private ListView city_lv,area_lv;//城市，区域ListView
    private RelativeLayout cityAndArea_rl;//城市区域层
    private RelativeLayout area_rl;//区域层
    private RelativeLayout  city_rl;//城市层
    /**
     * Selected district id; 0 means none has been chosen, and that 0 is what the manual-hospital
     * dialog sends as districtId in that case.
     */
    private int areaid;//选择的id
    private String area;//選擇的地區
    private String city;//選擇的城市
    private String province;//選擇的省市
    private int provinceCode;//选择省市的id
    private int cityCode;//选择城市的id
    private Dialog dialog;
    private View dialogRotView;
    private FrameLayout right_drawer_fl;
    private TextView add_hos_tv;
    private EditText edit_open_editor_et;
    /**
     * Read from the onlyAddress intent extra, default false; when true a district click ends the
     * flow with an address event instead of loading hospitals.
     */
    private boolean onlyAddress;//是否仅仅选择地址
    @Override
    public Integer getLayoutId() {
        return R.layout.car_select_province_fragment;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        findView();
        initData();
        initView();
        setListener();
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化View
     */
    private void findView() {
        toolbar = (SimpleToolbar) findViewById(R.id.toolbar);
        // initView later replaces this title with the province title.
        toolbar.set_title("选择身份");
        mDrawerLayout= (DrawerLayout) findViewById(R.id.mDrawerLayout) ;
        provinceListView = (PinnedHeaderListView) findViewById(R.id.pinnedListView);
        my_letter_ListView = (MyLetterListView_City) findViewById(R.id.my_letter_ListView);
        // This header view is counted by getHeaderViewsCount(), which the click offset subtracts
        // and the letter jump adds.
        View empty = View.inflate(this, R.layout.view_empty_head,null);
        provinceListView.addHeaderView(empty);
        iv_net_error = (ImageView) findViewById(R.id.iv_net_error);
        layout_empty = (FrameLayout) findViewById(R.id.layout_empty);
        city_lv= (ListView) findViewById(R.id.city_lv);
        area_lv= (ListView) findViewById(R.id.area_lv);
        cityAndArea_rl= (RelativeLayout) findViewById(R.id.cityAndArea_rl);
        city_rl= (RelativeLayout) findViewById(R.id.city_rl);
        area_rl= (RelativeLayout) findViewById(R.id.area_rl);
        right_drawer_fl= (FrameLayout) findViewById(R.id.right_drawer_fl);
        add_hos_tv= (TextView) findViewById(R.id.add_hos_tv);
        tv_LoadAgain = (TextView) findViewById(R.id.tv_LoadAgain);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        overlayThread = new OverlayThread();
        handlerHideOverlay = new Handler();
        totalProvinceInfoList = new ArrayList<>();
        showProvinceInfoList = new ArrayList<>();
        eachGroupNumList = new ArrayList<>();
        onlyAddress=getIntent().getBooleanExtra("onlyAddress",false);
        // Both adapters start with null data and are filled by the city and district responses.
        cityAdapter=new CityAdapter(this,null,this);
        areaAdapter=new AreaAdapter(this,null,this);
        // Starts the asynchronous province request; its callback fills the lists created above, so
        // they must exist before this call.
        getProvinceData();
    }

    /**
     * 获得省份数据
     */
    private void getProvinceData() {
        // On success with a non-null body the result goes to dealProvinceInfo; otherwise the
        // failure message is shown as a toast and the list stays as it was.
        Kalle.post(UrlConfig.Companion.getProvinceList()).perform(
                new SimpleCallback<ProvinceBean>() {
                    @Override
                    public void onResponse(SimpleResponse<ProvinceBean, String> response) {
                        if (response.isSucceed()&&response.succeed()!=null){
                            ProvinceBean provinceBean=response.succeed();
                            dealProvinceInfo(provinceBean);
                        }else{
                            EToast.showToast(response.failed());
                        }
                    }
                }
        );
    }

    private void initView() {
        initOverlay();
        toolbar.set_title("选择省份");
        area_lv.setAdapter(areaAdapter);
        city_lv.setAdapter(cityAdapter);
        // The drawer is set to locked-closed so it cannot be swiped open before getHospitalData
        // fills and opens it.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //弹出框
        createDialog();
    }

    private void setListener() {
        my_letter_ListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        provinceListView.setOnItemClickListener(onItemClickListener);
        // Unlocks the drawer while it is open so the user can swipe it shut, and locks it closed
        // again once it closes.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        add_hos_tv.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the manual-entry dialog built by createDialog; the isShowing check avoids
                // showing an already open dialog again.
                if (dialog!=null&&!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
    }

    private PinnedHeaderListView.OnItemClickListener onItemClickListener =new PinnedHeaderListView.OnItemClickListener() {
        // rawPosition counts every row of the list; the formula subtracts one header row for each
        // section up to and including the clicked one, then the list's header views. Example: with
        // one header view and runs of 2 and 1, rows are header view 0, section A 1, items 2 and 3,
        // section B 4, item 5; clicking row 5 in section 1 gives 5 - 2 - 1 = 2, the third
        // province. Only a non-negative result is used.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, int rawPosition, long id) {
            // 计算省份在数据列表中的位置
            int now_position = (rawPosition - (section + 1)) - provinceListView.getHeaderViewsCount();
            if (now_position >= 0) {
                ProvinceBean.ProvinceEntity model = showProvinceInfoList.get(now_position);
                province=model.getAreaName();
                provinceCode=model.getId();
                // Picking a new province clears the old city and area names and ids, so a hospital
                // submitted from the dialog cannot carry a mix of old and new levels.
                city="";
                area="";
                cityCode=0;
                areaid=0;
                cityAndArea_rl.setVisibility(View.VISIBLE);
                // The progress dialog opened here is closed by getCityData's callback.
                showProgressDialog();
                getCityData();
                // An open district panel belongs to the previous province, so it slides out and is
                // hidden when the animation ends.
                if(area_rl.getVisibility()==View.VISIBLE) {
                    Animation alphaAnimation = AnimationUtils.loadAnimation(CitySelectorIndexActivity.this, R.anim.slide_right_out);
                    area_rl.setAnimation(alphaAnimation);
                    alphaAnimation.start();
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            area_rl.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
        }

        @Override
        public void onSectionClick(AdapterView<?> adapterView, View view, int i, long l) {

        }
    };

    /**
     * Removes the overlay that initOverlay added to the WindowManager, so this must stay paired
     * with that addView, then unregisters from EventBus as registered in doResumeEvent.
     */
    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        // 移除overlay
        windowManager.removeViewImmediate(ll_layout);
        EventBus.getDefault().unregister(this);
    }


    private void createDialog() {
        // The dialog is built once and reused, so its text field keeps whatever was typed between
        // showings.
        dialog = new Dialog(this, R.style.custom_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        dialogRotView = inflater.inflate(R.layout.dialog_edittext, null);
        edit_open_editor_et= (EditText) dialogRotView.findViewById(R.id.edit_open_editor_et);
        TextView edit_open_cancel_tv = (TextView) dialogRotView.findViewById(R.id.edit_open_cancel_tv);
        TextView edit_open_submit_tv = (TextView) dialogRotView.findViewById(R.id.edit_open_submit_tv);
        int windowswidth = ScreenUtils.getWindowswidth();
        // The content is four fifths of the screen width; for example a 1080-pixel-wide screen
        // gives 864 pixels.
        dialog.addContentView(dialogRotView, new ViewGroup.LayoutParams(windowswidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        edit_open_submit_tv.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                String hosplital=edit_open_editor_et.getText().toString();
                // A blank name only shows a toast; otherwise the event carries the current
                // selection fields with hosplitalId left unset, since the name is typed rather
                // than picked, and the screen closes.
                if (!StringUtil.isBlank(hosplital)){
                    ChoiceHosplitalEventBean choiceHosplitalEventBean=new ChoiceHosplitalEventBean();
                    choiceHosplitalEventBean.province=province;
                    choiceHosplitalEventBean.city=city;
                    choiceHosplitalEventBean.area=area;
                    choiceHosplitalEventBean.hosplital=hosplital;
                    choiceHosplitalEventBean.provinceId = provinceCode;
                    choiceHosplitalEventBean.cityId = cityCode;
                    choiceHosplitalEventBean.districtId = areaid;
                    EventBus.getDefault().post(choiceHosplitalEventBean);
                    dialog.dismiss();
                    finish();
                }else{
                    EToast.showToast("请输入医院名称");
                }
            }
        });
        edit_open_cancel_tv.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 获得城市信息
     */
    private void getCityData(){
        // Sends {"parentId": provinceCode} as JSON with the id as a string, to the endpoint
        // getAreaData also uses; only the parentId differs between the two requests.
        Map<String,String> params=new HashMap<>();
        params.put("parentId",provinceCode+"");
        JSONObject jsonObject=new JSONObject(params);
        JsonBody jsonBody=new JsonBody(jsonObject.toString());
        Kalle.post(UrlConfig.Companion.getCityAreList())
                .body(jsonBody)
                .perform(new SimpleCallback<CityBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CityBean, String> response) {
                        // Closes the progress dialog before checking the result so it does not
                        // stay up after a failure.
                        closeProgressDialog();
                        if (response.isSucceed()&&response.succeed()!=null){
                            CityBean cityBean=response.succeed();
                            cityAdapter.setData(cityBean.getData());
                            cityAdapter.notifyDataSetChanged();
                            // The city panel slides in only the first time; for later provinces
                            // only its data is replaced.
                            if( city_rl.getVisibility() !=View.VISIBLE){
                                Animation alphaAnimation = AnimationUtils.loadAnimation(CitySelectorIndexActivity.this, R.anim.slide_right_in);
                                city_rl.setAnimation(alphaAnimation);
                                alphaAnimation.start();
                                city_rl.setVisibility(View.VISIBLE);
                                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        city_rl.setVisibility(View.VISIBLE);
                                    }
                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            }
                        } else{
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    private void getAreaData(){
        // Same request shape as getCityData but keyed by cityCode; no progress dialog is shown for
        // it.
        Map<String,String> params=new HashMap<>();
        params.put("parentId",cityCode+"");
        JSONObject jsonObject=new JSONObject(params);
        JsonBody jsonBody=new JsonBody(jsonObject.toString());
        Kalle.post(UrlConfig.Companion.getCityAreList())
                .body(jsonBody)
                .perform(new SimpleCallback<AreaBean>() {
                             @Override
                             public void onResponse(SimpleResponse<AreaBean, String> response) {
                                 if (response.isSucceed()&&response.succeed()!=null){
                                     AreaBean areaBean=response.succeed();
                                     // Replaces the district list in place; onCityClick has
                                     // already started showing the area panel.
                                     areaAdapter.setData(areaBean.getData());
                                     areaAdapter.notifyDataSetChanged();
                                 }else{
                                     EToast.showToast(response.failed());
                                 }
                             }
                         }
                );
    }

    /**
     * 初始化字母提示浮层
     */
    private void initOverlay() {
        // The overlay is a separate application window so the letter can float above the list; it
        // starts invisible.
        ll_layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.overlay, null);
        overlay = (TextView) ll_layout.findViewById(R.id.tv_overlay);
        ll_layout.setVisibility(View.INVISIBLE);
        // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE let touches and key focus pass through to the
        // activity beneath the overlay.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(ll_layout, lp);
    }

    @Override
    public void onAreaClick(int position, AreaBean.AreaEntity areaBean, View view) {
        area=areaBean.getAreaName();
        areaid=areaBean.getId();
        if (onlyAddress){
            ChoiceAddressEventBean choiceAddressEventBean=new ChoiceAddressEventBean();
            choiceAddressEventBean.province=province;
            choiceAddressEventBean.city=city;
            choiceAddressEventBean.area=area;
            choiceAddressEventBean.areaId=areaid;
            choiceAddressEventBean.provinceId = provinceCode;
            choiceAddressEventBean.cityId = cityCode;
            EventBus.getDefault().post(choiceAddressEventBean);
            finish();
        }else{
            showProgressDialog();
            Map<String,String> params=new HashMap<>();
            // The hospital request sends {"areaId": areaid} with the id as a string;
            // getHospitalData closes the progress dialog shown just above.
            params.put("areaId",areaid+"");
            getHospitalData(params);
        }
    }

    /**
     * 获得医院数据
     * @param params
     */
    private void getHospitalData(Map<String,String> params){
        // Builds the JSON body from the given map, so the caller chooses the keys.
        JSONObject jsonObject=new JSONObject(params);
        JsonBody jsonBody=new JsonBody(jsonObject.toString());
        Kalle.post(UrlConfig.Companion.getAreaHospital())
                .body(jsonBody)
                .perform(new SimpleCallback<HospitalBean>() {
                    @Override
                    public void onResponse(SimpleResponse<HospitalBean, String> response) {
                        closeProgressDialog();
                        if (response.isSucceed()&&response.succeed()!=null){
                            HospitalBean hospitalBean=response.succeed();
                            // Old drawer content is removed so each response replaces, rather than
                            // stacks, the hospital view.
                            right_drawer_fl.removeAllViews();
                            HospitalSelectorView hospitalSelectorView=new HospitalSelectorView(CitySelectorIndexActivity.this);
                            hospitalSelectorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                            hospitalSelectorView.setHospitalBean(hospitalBean.getData());
                            hospitalSelectorView.setIntentData(provinceCode,cityCode, areaid);
                            right_drawer_fl.addView(hospitalSelectorView);
                            // The title joins the province, city and district names end to end
                            // with no separator.
                            hospitalSelectorView.setTitle(province+city+area);
                            mDrawerLayout.openDrawer(Gravity.RIGHT);
                            // This callback reads the selection fields when a hospital is checked,
                            // not when the list loaded, then posts the event and finishes.
                            hospitalSelectorView.setCheckedCallBack(new HospitalSelectorView.OnCheckedCallBack() {
                                @Override
                                public void onChencked(String hospitalID, String hosplital) {
                                    ChoiceHosplitalEventBean choiceHosplitalEventBean=new ChoiceHosplitalEventBean();
                                    choiceHosplitalEventBean.province=province;
                                    choiceHosplitalEventBean.city=city;
                                    choiceHosplitalEventBean.area=area;
                                    choiceHosplitalEventBean.hosplitalId=hospitalID;
                                    choiceHosplitalEventBean.hosplital=hosplital;
                                    choiceHosplitalEventBean.provinceId = provinceCode;
                                    choiceHosplitalEventBean.cityId = cityCode;
                                    choiceHosplitalEventBean.districtId = areaid;
                                    EventBus.getDefault().post(choiceHosplitalEventBean);
                                    finish();
                                }
                            });
                        }else{
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onCityClick(int position, CityBean.CityEntity cityBean, View view) {
        cityAndArea_rl.setVisibility(View.VISIBLE);
        city_rl.setVisibility(View.VISIBLE);
        city=cityBean.getAreaName();
        cityCode=cityBean.getId();
        getAreaData();
        area="";
        areaid=0;
        // The area panel animates in only when it is not yet visible, and becomes visible when the
        // animation ends.
        if( area_rl.getVisibility() !=View.VISIBLE){
            Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
            area_rl.setAnimation(alphaAnimation);
            alphaAnimation.start();
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    area_rl.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }


    /**
     * Resets the grouping state and rebuilds the displayed list from the response; a null model
     * only shows the empty view when nothing is displayed yet, so an earlier list stays on screen.
     */
    private void dealProvinceInfo(final ProvinceBean provinceModel) {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (provinceModel != null) {
                    layout_empty.setVisibility(View.GONE);
                    totalProvinceInfoList.clear();
                    eachGroupNumList.clear();
                    if (alphaIndexer == null) {
                        alphaIndexer = new HashMap<>();
                    } else {
                        alphaIndexer.clear();
                    }
                    // The response list is taken by reference, replacing the cleared list rather
                    // than being copied into it.
                    totalProvinceInfoList = provinceModel.getData();
                    setShowProvinceInfoList();
                } else {
                    // 展示数据为空
                    if (showProvinceInfoList == null || showProvinceInfoList.isEmpty()) {
                        layout_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    private void setShowProvinceInfoList() {
        // Both derived lists are cleared first; when the full list is null the method returns
        // before the adapter is updated.
        showProvinceInfoList.clear();
        eachGroupNumList.clear();
        List<ProvinceBean.ProvinceEntity> filterDataList = new ArrayList<>();
        if (totalProvinceInfoList == null) {
            return;
        }
        filterDataList.addAll(totalProvinceInfoList);
        if (filterDataList.isEmpty()) {
            setProvinceListData();
            return;
        }
        String aZ_First;
        String aZ_Last;
        String aZ_Next;
        int fillCount = 1;
        int size = filterDataList.size();
        // Walks the list once and relies on it being sorted so that equal getPinyin() values are
        // adjacent; each run of equal values becomes one group. Each pinyin must be non-empty
        // because its first character becomes the index key. Example: A, A, B gives groups A with
        // 2 and B with 1, A indexed at row 0 and B at 2 + 1 = 3, the row of B's header when each
        // section header takes one row.
        for (int i = 0; i < size; i++) {
            aZ_First = filterDataList.get(i).getPinyin();
            // 小于0当第一个
            int frontValue = i - 1;
            if (frontValue >= 0) {
                aZ_Last = filterDataList.get(frontValue).getPinyin();
            } else {
                aZ_Last = "";
            }

            int nextValue = i + 1;
            if (nextValue < size) {
                aZ_Next = filterDataList.get(nextValue).getPinyin();
            } else {
                aZ_Next = "";
            }

            if (i == 0) {
                // 第一个
                String aZ = aZ_First.substring(0, 1);
                // At i = 0 no group has been closed yet, so the first letter maps to row 0.
                alphaIndexer.put(aZ, i + eachGroupNumList.size());
                // 判断下个字母是否一样 一样不添加分类
                if (StringUtil.isBlank(aZ_Next)) {
                    // 第一个既是第一个也是最后一个，要add数据
                    LetterGroupInfo eachGroupNum = new LetterGroupInfo();
                    eachGroupNum.setBrand_AZ(aZ_First);
                    eachGroupNum.setCount(1);
                    eachGroupNumList.add(eachGroupNum);
                }
                fillCount = 1;
            } else {
                // 判断是不是相同的字母
                if (aZ_First.equals(aZ_Last)) {
                    // 增加次数
                    ++fillCount;
                } else {
                    //此分类结束了
                    LetterGroupInfo eachGroupNum = new LetterGroupInfo();
                    // A change of value closes the previous run with its count, and the new run's
                    // key maps to i plus the number of closed groups, which adds one header row
                    // per earlier section.
                    eachGroupNum.setBrand_AZ(aZ_Last);
                    eachGroupNum.setCount(fillCount);
                    eachGroupNumList.add(eachGroupNum);
                    //增加分类
                    String aZ = aZ_First.substring(0, 1);
                    alphaIndexer.put(aZ, i + eachGroupNumList.size());
                    //从新数量了
                    fillCount = 1;
                }
                // 判断下个字母是否一样 下个字母是最后一个且和上个字母一样，要add数据
                if (StringUtil.isBlank(aZ_Next)) {
                    // A blank next value marks the last item, so the current run is closed here;
                    // for a one-item list the i = 0 branch above does the same.
                    LetterGroupInfo eachGroupNum = new LetterGroupInfo();
                    eachGroupNum.setBrand_AZ(aZ_First);
                    eachGroupNum.setCount(fillCount);
                    eachGroupNumList.add(eachGroupNum);
                }
            }
            showProvinceInfoList.add(filterDataList.get(i));
        }
        setProvinceListData();
    }
    private void setProvinceListData() {
        // Creates the adapter on the first call and afterwards passes it the rebuilt lists; the
        // empty view is shown only when no provinces remain.
        layout_empty.setVisibility(View.GONE);
        iv_net_error.setVisibility(View.GONE);
        if (selectProvinceAdapter == null) {
            selectProvinceAdapter = new SelectProvinceAdapter(this, showProvinceInfoList, eachGroupNumList);
            provinceListView.setAdapter(selectProvinceAdapter);
        } else {
            selectProvinceAdapter.setAdapterDataInfo(showProvinceInfoList, eachGroupNumList);
            selectProvinceAdapter.notifyDataSetChanged();
        }

        if (showProvinceInfoList == null || showProvinceInfoList.isEmpty()) {
            layout_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any posted CitySelectIndexColalEntity closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinshThisView(CitySelectIndexColalEntity entity){
        finish();
    }
    private class LetterListViewListener implements MyLetterListView_City.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // Jumps only for letters present in alphaIndexer and once the list has laid out child
            // rows; the header view count is added because alphaIndexer rows start after the
            // header views.
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                if (provinceListView.getChildCount() > 0) {
                    int position = alphaIndexer.get(s) + provinceListView.getHeaderViewsCount();
                    provinceListView.requestFocus();
                    provinceListView.setItemChecked(position, true);
                    provinceListView.setSelection(position);
                    provinceListView.smoothScrollToPosition(position);
                    overlay.setText(s);
                    ll_layout.setVisibility(View.VISIBLE);
                    if (handlerHideOverlay != null) {
                        // Removing the pending hide before posting a new one restarts the 200 ms
                        // timer, so the overlay stays up while the finger moves across letters and
                        // hides 200 ms after the last change.
                        handlerHideOverlay.removeCallbacks(overlayThread);
                        handlerHideOverlay.postDelayed(overlayThread, 200);
                    }
                }
            }
        }
    }

    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            // Hides the letter overlay; posted with a delay by LetterListViewListener.
            ll_layout.setVisibility(View.GONE);
        }

    }
    @Override
    public void showProgressDialog() {
        // The dialog appears only when NetworkUtil.getNetworkType returns neither 0 nor 1; any
        // exception is swallowed so the caller's request still goes ahead.
        try {
            int apnType = NetworkUtil.getNetworkType(this);
            if (apnType != 0 && apnType != 1)
                showProgressDialog(R.string.loading);
        } catch (Exception e) {

        }
    }

    @Override
    public void showProgressDialog(int msg) {
        // A zero resource id shows nothing; this activity is passed as the cancel listener, so
        // cancelling the HUD calls onCancel.
        if (msg != 0) {
            mProgressHUD = ProgressHUD.show(this, getResources().getString(msg), true, false, this);
        }
    }
    @Override
    public void closeProgressDialog() {
        // Does nothing while the activity is finishing; otherwise dismisses the last HUD shown, if
        // any.
        if (isFinishing())
            return;
        if (null != mProgressHUD)
            mProgressHUD.dismiss();
    }
    /**
     * Holds the most recently shown HUD; each show replaces the reference.
     */
    private ProgressHUD mProgressHUD;
    @Override
    public void onCancel(DialogInterface dialog) {
        closeProgressDialog();
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
