/*
 * Shows a user's profile header above a paged list of that user's trending entries, with a follow
 * button and an expandable HTML summary. doCreateEvent only reads the signed-in user and the type
 * and id extras; each resume rebuilds the views in findView, resets paging and refetches. The type
 * extra picks the profile call: getYSUserInfo for "yisheng" or getUserInfo for "other". Both store
 * mineUserInfoData and call initView to fill the header. getUserJoinData pages entries into
 * trendingList, which it hands to the adapter, while noticeTeacher flips the guanzhu selected
 * state that initView first set.
 */
package com.evribex.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.config.AppConfig;
import com.evribex.app.home.view.Util;
import com.evribex.app.mine.adapter.UserJoinAdapter;
import com.evribex.app.mine.bean.MineUserInfoBean;
import com.evribex.app.mine.bean.MineUserInfoData;
import com.evribex.app.mine.bean.TrendingBean;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoActivity extends EaseActivity implements OnRefreshListener, OnLoadMoreListener, UserJoinAdapter.OnViewClickListener {

    /**
     * Id of the profile shown, parsed from the string extra "id". It is used by both profile
     * calls, the trending list, follow requests and the own-profile check in initView.
     */
    private long currentUserId;
    private String userid;
    /**
     * Selects the profile source; the code checks for the values "yisheng" and "other".
     */
    private String type;
    private SimpleToolbar toolbar;
    private RecyclerView rv_user_join;
    private UserJoinAdapter userJoinAdapter;
    private SmartRefreshLayout smart_layout;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;
    private View header;
    private UserPersonalData userinfo;

    private int pageNo = 1;
    /**
     * Accumulates entries across pages; getUserJoinData passes the whole list to the adapter
     * through setData after each non-empty page.
     */
    private List<TrendingBean.TrendingBeanData.TrendingEntity> trendingList = new ArrayList<>();

    private ImageView header_iv;
    private TextView tv_nickname;
    private TextView zhicheng_tv;
    private TextView yiyuan_tv;
    private ImageView renzheng_iv;
    private ImageView summary_iv;
    private WebView summary_wv;
    private ImageView edit_iv;

    /**
     * Last profile returned by either profile call; initView reads every header field from it.
     */
    private MineUserInfoData mineUserInfoData;
    /**
     * True while summary_wv is expanded; flipped by each click on summary_iv.
     */
    private boolean isShow = false;
    private RelativeLayout summary_rl;
    private String from;
    private TextView guanzhu;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_user_info_main;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        try {
            userinfo = App.Companion.get().getUserinfo();
            type = getIntent().getStringExtra("type");
            // Any exception stops the remaining reads in this block and is ignored; for example, a
            // non-numeric id leaves currentUserId at 0.
            currentUserId = Long.parseLong(getIntent().getStringExtra("id"));
        } catch (Exception e) {

        }
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Runs on every resume, so returning from UserInfoDetailActivity inflates a fresh header
        // and adapter and reloads the profile and page 1 of the list.
        findView();
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        // An empty type skips the profile call, so the header fields stay unfilled, but the list
        // below still loads.
        if (!StringUtil.isEmpty(type)) {
            if ("yisheng".equals(type)) {
                getYSUserInfo();
            } else if ("other".equals(type)) {
                getUserInfo();
            }
        }
        getUserJoinData();

    }

    private void findView() {
        ll_result = findViewById(R.id.ll_result);
        ll_viewDisconnect = findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = findViewById(R.id.tv_LoadAgain);
        if (NetworkUtil.isNetworkAvailable(this)) {
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
        }
        // Retry with a network repeats the same type-based profile call and list fetch as
        // doResumeEvent, then switches to the ll_result order.
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (NetworkUtil.isNetworkAvailable(UserInfoActivity.this)) {
                    if (!StringUtil.isEmpty(type)) {
                        if ("yisheng".equals(type)) {
                            getYSUserInfo();
                        } else if ("other".equals(type)) {
                            getUserInfo();
                        }
                    }
                    getUserJoinData();
                    DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
                } else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
                }
            }
        });

        // The header is inflated without a parent and attached to the adapter through
        // setHeaderView, so its child views are looked up on header, not on the activity.
        header = LayoutInflater.from(this).inflate(R.layout.headerview_user_join, null);
        header_iv = header.findViewById(R.id.header_iv);
        renzheng_iv = header.findViewById(R.id.renzheng_iv);
        tv_nickname = header.findViewById(R.id.tv_nickname);
        zhicheng_tv = header.findViewById(R.id.zhicheng_tv);
        yiyuan_tv = header.findViewById(R.id.yiyuan_tv);
        guanzhu = header.findViewById(R.id.guanzhu);
        // guanzhu and edit_iv send their clicks to this activity's onNoDoubleClick, which tells
        // them apart by view id.
        guanzhu.setOnClickListener(UserInfoActivity.this);
        // The follow button is shown only for "yisheng" profiles.
        if (type.equals("yisheng")) {
            guanzhu.setVisibility(View.VISIBLE);
        } else {
            guanzhu.setVisibility(View.GONE);
        }
        edit_iv = header.findViewById(R.id.edit_iv);
        // edit_iv starts visible; initView later hides it unless the profile belongs to the
        // signed-in user.
        edit_iv.setVisibility(View.VISIBLE);
        edit_iv.setOnClickListener(UserInfoActivity.this);

        toolbar = findViewById(org.devio.takephoto.R.id.toolbar);
        smart_layout = findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_user_join = findViewById(R.id.rv_user_join);
        rv_user_join.setLayoutManager(linearLayoutManager);
        // The activity serves as both the context and the OnViewClickListener that receives
        // nickname and news taps from rows.
        userJoinAdapter = new UserJoinAdapter(this, this);
        userJoinAdapter.setHeaderView(header);
        rv_user_join.setAdapter(userJoinAdapter);
    }

    /**
     * Posts lecturerId in a JSON body; the response data replaces mineUserInfoData, and initView
     * then redraws the header from it.
     */
    private void getYSUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("lecturerId", currentUserId);
        SimpleBodyRequest.Api api = Kalle.post(UrlConfig.Companion.getYiShengInfo())
                .body(new JsonBody(new JSONObject(params).toString()));
        api.perform(new SimpleCallback<MineUserInfoBean>() {
            @Override
            public void onResponse(SimpleResponse<MineUserInfoBean, String> response) {
                if (response != null && response.isSucceed()) {
                    MineUserInfoBean userInfoBean = response.succeed();
                    mineUserInfoData = userInfoBean.getData();
                    initView();
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    /**
     * Works like getYSUserInfo, except that the id is sent under userId and goes to the getUsernfo
     * URL.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", currentUserId);
        SimpleBodyRequest.Api api = Kalle.post(UrlConfig.Companion.getUsernfo())
                .body(new JsonBody(new JSONObject(params).toString()));
        api.perform(new SimpleCallback<MineUserInfoBean>() {
            @Override
            public void onResponse(SimpleResponse<MineUserInfoBean, String> response) {
                if (response != null && response.isSucceed()) {
                    MineUserInfoBean userInfoBean = response.succeed();
                    mineUserInfoData = userInfoBean.getData();
                    initView();
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    private void initView() {
        // Shows edit_iv only when the signed-in user's id equals currentUserId, meaning the user
        // is viewing their own profile.
        if (userinfo.getId() == currentUserId) {
            edit_iv.setVisibility(View.VISIBLE);
        } else {
            edit_iv.setVisibility(View.GONE);
        }
        // isFollow 1 marks guanzhu as selected; noticeTeacher later reads that selected state to
        // choose the request type and the new label.
        if (mineUserInfoData.isFollow() == 1){
            guanzhu.setText("已关注");
            guanzhu.setSelected(true);
        }else {
            guanzhu.setText("关注");
            guanzhu.setSelected(false);
        }
        ImageLoadHelper.loadCircleImage(this, mineUserInfoData.getHeadPhoto(), header_iv);
        // isAudit is compared as a string, and only "1" shows renzheng_iv.
        if (mineUserInfoData.isAudit().equals("1")) {
            renzheng_iv.setVisibility(View.VISIBLE);
        } else {
            renzheng_iv.setVisibility(View.GONE);
        }
        // "yisheng" profiles show getFullName and "other" profiles show getNickName, in both the
        // header and the toolbar title.
        if ("yisheng".equals(type)) {
            tv_nickname.setText(mineUserInfoData.getFullName());
            toolbar.set_title(mineUserInfoData.getFullName());
        } else if ("other".equals(type)) {
            tv_nickname.setText(mineUserInfoData.getNickName());
            toolbar.set_title(mineUserInfoData.getNickName());
        }
        // Joins department and duty with a separator when both are present, for example "A丨B". If
        // only one is present it is shown alone, and if neither is present the text is empty.
        if (!StringUtil.isEmpty(mineUserInfoData.getDepartmentName())) {
            if (!StringUtil.isEmpty(mineUserInfoData.getDutyName())) {
                zhicheng_tv.setText(mineUserInfoData.getDepartmentName() + "丨" + mineUserInfoData.getDutyName());
            } else {
                zhicheng_tv.setText(mineUserInfoData.getDepartmentName());
            }
        } else {
            if (!StringUtil.isEmpty(mineUserInfoData.getDutyName())) {
                zhicheng_tv.setText(mineUserInfoData.getDutyName());
            } else {
                zhicheng_tv.setText("");
            }
        }
        yiyuan_tv.setText(mineUserInfoData.getHospitalName());
        summary_rl = header.findViewById(R.id.summary_rl);
        // The summary row appears only when the summary HTML is non-empty. The web view loads that
        // HTML against the style resource base URL, so relative references resolve against that
        // URL.
        if (!StringUtil.isEmpty(mineUserInfoData.getSummary())) {

            summary_rl.setVisibility(View.VISIBLE);
            summary_iv = header.findViewById(R.id.summary_iv);
            summary_wv = header.findViewById(R.id.summary_wv);
            Util.initWebViewSetting(summary_wv);
            if (!StringUtil.isEmpty(mineUserInfoData.getSummary())) {
                summary_wv.loadDataWithBaseURL(AppConfig.Companion.getWebStyleResourceUrl(), mineUserInfoData.getSummary(), "text/html", "utf-8", null);
            }
            // The arrow toggles summary_wv between visible and gone and swaps the arrow icon to
            // match, using isShow to know the current state.
            summary_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShow) {
                        summary_wv.setVisibility(View.VISIBLE);
                        summary_iv.setImageResource(R.drawable.xiangshang_ico);
                        isShow = !isShow;
                    } else {
                        summary_wv.setVisibility(View.GONE);
                        summary_iv.setImageResource(R.drawable.xiangxia_ico);
                        isShow = !isShow;
                    }
                }
            });
        } else {
            summary_rl.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // Handles the two header views registered in findView: edit_iv opens the detail screen,
        // and guanzhu sends a follow or unfollow request.
        switch (v.getId()) {
            case R.id.edit_iv:
                startActivity(new Intent(UserInfoActivity.this, UserInfoDetailActivity.class));
                break;
            case R.id.guanzhu:
                noticeTeacher();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and re-enables load-more that a short page may have disabled;
        // trendingList is cleared only once page 1 data arrives.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getUserJoinData();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before fetching, and getUserJoinData lowers it again if the request
        // fails, so the next attempt asks for the same page.
        pageNo++;
        getUserJoinData();

    }


    private void getUserJoinData() {
        // GET request with userId, pageNo and a pageSize of 10 as query parameters.
        SimpleUrlRequest.Api api = Kalle.get(UrlConfig.Companion.getTrendingList())
                .param("userId", currentUserId)
                .param("pageNo", pageNo)
                .param("pageSize", 10);
        api.perform(new SimpleCallback<TrendingBean>() {
            @Override
            public void onResponse(SimpleResponse<TrendingBean, String> response) {
                // Both spinners are stopped on every response, because either a refresh or a
                // load-more may have started this request.
                smart_layout.finishRefresh();
                smart_layout.finishLoadMore();
                if (response != null && response.isSucceed()) {
                    TrendingBean trendingBean = response.succeed();
                    // On a non-empty page, page 1 replaces the list and later pages append, then
                    // the adapter receives the whole trendingList. A page shorter than 10, such as
                    // 4 items, ends paging.
                    if (trendingBean.getData() != null && trendingBean.getData().getList() != null && trendingBean.getData().getList().size() > 0) {
                        List<TrendingBean.TrendingBeanData.TrendingEntity> list = trendingBean.getData().getList();
                        if (pageNo == 1) {
                            trendingList.clear();
                        }
                        trendingList.addAll(list);
                        userJoinAdapter.setData(trendingList);
                        if (list.size() != 10) {
                            smart_layout.setEnableLoadMore(false);
                        }
                    } else {
                        // An empty page disables load-more but leaves the rows already shown in
                        // place, including on page 1.
                        smart_layout.setEnableLoadMore(false);
                    }
                    userJoinAdapter.notifyDataSetChanged();
                } else {
                    // A failed load-more rolls the page number back; page 1 stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }

            }
        });
    }

    @Override
    public void onNickNameClicked(String name, String id, String type) {
        // Tapping the nickname of the profile already shown does nothing. Any other id, including
        // a blank one, opens a new instance of this screen with that id and type.
        if (StringUtil.isNotBlank(id)) {
            if (id.equals(String.valueOf(currentUserId))) {
                return;
            }
        }
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onNewsClicked(String title, int id, String news) {

    }

    private void noticeTeacher() {
        Map<String, Object> params = new ArrayMap<>();
        // lecturerId is sent as an int parsed from the decimal text of the long id, so an id of
        // 305 goes out as 305. type is 0 when the button is currently selected and 1 otherwise.
        params.put("lecturerId", Integer.parseInt("" + currentUserId));
        params.put("type",guanzhu.isSelected() ? 0 : 1);
        SimpleBodyRequest.Api api = Kalle.post(UrlConfig.Companion.getFollowCancelLecturer())
                .body(new JsonBody(new JSONObject(params).toString()));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // The button state flips only on a successful response, and the toast follows
                // the new selected state.
                if (response != null && response.isSucceed()) {
                    // The label is picked from the old selected state, and the new selected state
                    // is then derived from that label, so a selected button becomes unselected and
                    // an unselected one becomes selected.
                    guanzhu.setText( guanzhu.isSelected() ? "关注" : "已关注");
                    if (guanzhu.getText().equals("关注")){
                        guanzhu.setSelected(false);
                    }else {
                        guanzhu.setSelected(true);
                    }
                    EToast.showToast(guanzhu.isSelected() ? "已添加关注!" : "已取消关注!");
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }
}
