/*
 * Builds the shared home-page category screen: it supplies vlayout layout helpers to subclasses,
 * requests each section from the server and hands every parsed reply to an abstract setter that
 * the subclass implements. onActivityCreated runs the four init hooks in order, and each onStart
 * posts four section requests. Each request code is the hash of its endpoint path, and
 * onNetRequestSuccess compares against the same hashes to pick the response class and setter. Hot
 * live entries build up in qt_list across pages, and the next page offset is derived from its
 * size.
 */
package com.evribex.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.evribex.app.ManagerApplication;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.entity.network.GetLivingHotRequest;
import com.evribex.entity.network.GetLivingResponse;
import com.evribex.entity.network.GetMainBannerRequest;
import com.evribex.entity.network.GetMainBannerResponse;
import com.evribex.entity.network.GetMainIndexAndSearchResponse;
import com.evribex.entity.network.GetMainPageResponse;
import com.evribex.entity.network.GetMainRecommendChannelAndCourseRequest;
import com.evribex.entity.network.GetMainTodayLivingListRequest;
import com.evribex.entity.network.GetMainTodayLivingListResponse;
import com.evribex.entity.network.GetMianIndexAndSearchRequest;
import com.evribex.entity.network.LivingEntity;
import com.evribex.entity.recommend.MainRecommendChannelAndCourseResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.base.BaseDataBindingFragment;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.seltalio.plugin.live.util.ParsangUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页分类
 */
public abstract class BaseMainPageCategoryNewFragment<T extends ViewDataBinding> extends BaseDataBindingFragment<T> {

    /**
     * Status value a parsed reply must report before its data is passed to a subclass setter; any
     * other status is dropped without notice.
     */
    private static final int NETRESS = 200;

    /**
     * Never assigned in this class; NotifyDataSetChanged does nothing until a subclass sets
     * delegateAdapter.
     */
    protected DelegateAdapter delegateAdapter;
    protected VirtualLayoutManager layoutManager;
    protected LinearLayoutManager linearLayoutManager;
    protected List<DelegateAdapter.Adapter> adapters;


    /**
     * Grid with count columns where every item spans exactly one column and auto-expand is off, so
     * a short last row keeps single-column widths; 15dp side margins are converted to pixels for
     * the current activity.
     */
    protected GridLayoutHelper initGridviewHeler(int count) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(count);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gridLayoutHelper.setMarginBottom(1);
        gridLayoutHelper.setMarginLeft(ParsangUtil.dip2px(getActivity(), 15));
        gridLayoutHelper.setMarginRight(ParsangUtil.dip2px(getActivity(), 15));
        return gridLayoutHelper;
    }

    /**
     * Same grid as initGridviewHeler but without the 15dp side margins, for sections that run edge
     * to edge.
     */
    protected GridLayoutHelper initGridviewHelerX(int count) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(count);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gridLayoutHelper.setMarginBottom(1);
        return gridLayoutHelper;
    }

    /**
     * Vertical list with a 2px divider and 15dp side margins; the log line records the pixel value
     * that 15dp resolved to on this device.
     */
    protected LinearLayoutHelper initLinerLayout() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(2);
        linearLayoutHelper.setMarginBottom(1);
        linearLayoutHelper.setMarginLeft(ParsangUtil.dip2px(getActivity(), 15));
        linearLayoutHelper.setMarginRight(ParsangUtil.dip2px(getActivity(), 15));
        LogUtil.i("LinearLayoutHelper", ParsangUtil.dip2px(getActivity(), 15) + "");
        return linearLayoutHelper;
    }

    /**
     * Bare vertical list with no divider and no side margins.
     */
    protected LinearLayoutHelper initLinerLayoutX() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginBottom(1);
        return linearLayoutHelper;
    }

    /**
     * Sticky section pinned to the start (top) edge while the list scrolls beneath it.
     */
    protected StickyLayoutHelper stickyLayoutHelper() {
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setStickyStart(true);
        stickyLayoutHelper.setMarginBottom(1);
        return stickyLayoutHelper;
    }


    /**
     * Distinct view-type ids 0 to 18 for the home sections; the five recommendation blocks each
     * get an IMAGE_n and GRAD_n pair.
     */
    protected static final int VIEW_INDENT_TITLE = 0;     //描述信息
    protected static final int VIEW_INDENT_BANNER = 1;    //广告
    protected static final int VIEW_INDENT_CLAZZ = 2;     //五个入口
    protected static final int VIEW_INDENT_ZB_TITLE = 3;  //直播标题
    protected static final int VIEW_INDENT_ZB = 4;        //直播集合
    protected static final int VIEW_INDENT_ZX_TITLE = 5;  //专题标题
    protected static final int VIEW_INDENT__ZX = 6;       //专题集合
    protected static final int VIEW_INDENT_RM_TITLE = 7;  //推荐标题
    protected static final int VIEW_INDENT_RM_IMAGE_1 = 8;
    protected static final int VIEW_INDENT_RM_GRAD_1 = 9;
    protected static final int VIEW_INDENT_RM_IMAGE_2 = 10;
    protected static final int VIEW_INDENT_RM_GRAD_2 = 11;
    protected static final int VIEW_INDENT_RM_IMAGE_3 = 12;
    protected static final int VIEW_INDENT_RM_GRAD_3 = 13;
    protected static final int VIEW_INDENT_RM_IMAGE_4 = 14;
    protected static final int VIEW_INDENT_RM_GRAD_4 = 15;
    protected static final int VIEW_INDENT_RM_IMAGE_5 = 16;
    protected static final int VIEW_INDENT_RM_GRAD_5 = 17;
    protected static final int VIEW_INDENT_QT = 18;

    /**
     * Accumulates every hot live page received and is never cleared here, so its size sets the
     * offset of the next getListData request.
     */
    protected List<LivingEntity> qt_list = new ArrayList<>();


    protected abstract void setListView(List<LivingEntity> data);

    protected abstract void setAllView(GetMainIndexAndSearchResponse data);

    protected abstract void setBannerView(GetMainBannerResponse data);

    protected abstract void setLiveView(GetMainTodayLivingListResponse data);

    protected abstract void setChannerAndCuserr(MainRecommendChannelAndCourseResponse data);

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Order matters: subclasses can rely on init having run before initView, and on views existing
     * before initData and initListener.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    /**
     * All four sections are fetched again every time the fragment starts; the hot live list is not
     * among them and loads only through getListData.
     */
    @Override
    public void onStart() {
        super.onStart();
        getAllData();
        getBannerData();
        getLiveData();
        getChannerZXData();
    }

    protected void getAllData() {
        GetMianIndexAndSearchRequest getMainBannerRequest = new GetMianIndexAndSearchRequest();
        // The request code is the endpoint's hash so that onNetRequestSuccess can recognise the
        // reply with the same expression.
        NetRequest.post("main/indexReadPointAndHotSearchPromptV3", "main/indexReadPointAndHotSearchPromptV3".hashCode(), getMainBannerRequest, GetMainIndexAndSearchResponse.class, this);
    }

    protected void getBannerData() {
        GetMainBannerRequest getMainBannerRequest = new GetMainBannerRequest();
        NetRequest.post("main/banner", "main/banner".hashCode(), getMainBannerRequest, GetMainPageResponse.class, this);
    }

    protected void getLiveData() {
        GetMainTodayLivingListRequest getMainTodayLivingListRequest = new GetMainTodayLivingListRequest();
        NetRequest.post("main/todayLivingCourse", "main/todayLivingCourse".hashCode(), getMainTodayLivingListRequest, GetMainTodayLivingListResponse.class, this);
    }

    protected void getChannerZXData() {
        GetMainRecommendChannelAndCourseRequest request = new GetMainRecommendChannelAndCourseRequest();
        NetRequest.post("main/v2/recommendChannelAndCourse", "main/v2/recommendChannelAndCourse".hashCode(), request, MainRecommendChannelAndCourseResponse.class, this);
    }

    protected void getListData() {
        GetLivingHotRequest request = new GetLivingHotRequest();
        request.setLimit("10");
        // The expression evaluates left to right as int addition before string conversion; for
        // example, after one page of 10 entries the offset is 20 + 10 = "30".
        request.setOffset(20 + qt_list.size() + "");
        NetRequest.post("main/getHotLiving", "main/getHotLiving".hashCode(), request, GetLivingResponse.class, this);
    }

    /**
     * A null or empty list leaves the adapters already shown in place rather than blanking the
     * screen.
     */
    protected void NotifyDataSetChanged(List<DelegateAdapter.Adapter> adapters) {
        if (delegateAdapter != null && adapters != null && adapters.size() > 0) {
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        super.onNetRequestSuccess(what, result);
        // A null result is ignored, as is a reply whose code matches none of the five endpoints.
        if (result != null) {
            if (what == "main/indexReadPointAndHotSearchPromptV3".hashCode()) {
                GetMainIndexAndSearchResponse r = JsonUtil.json2Object(result, GetMainIndexAndSearchResponse.class);
                if (r != null && r.getStatus() == NETRESS) {
                    setAllView(r);
                }
            } else if (what == "main/banner".hashCode()) {
                GetMainBannerResponse r = JsonUtil.json2Object(result, GetMainBannerResponse.class);
                if (r != null && r.getStatus() == NETRESS) {
                    setBannerView(r);
                }
            } else if (what == "main/todayLivingCourse".hashCode()) {
                GetMainTodayLivingListResponse r = JsonUtil.json2Object(result, GetMainTodayLivingListResponse.class);
                if (r != null && r.getStatus() == NETRESS) {
                    setLiveView(r);
                }
            } else if (what == "main/v2/recommendChannelAndCourse".hashCode()) {
                MainRecommendChannelAndCourseResponse r = JsonUtil.json2Object(result, MainRecommendChannelAndCourseResponse.class);
                if (r != null && r.getStatus() == NETRESS) {
                    setChannerAndCuserr(r);
                }
            } else if (what == "main/getHotLiving".hashCode()) {
                GetLivingResponse r = JsonUtil.json2Object(result, GetLivingResponse.class);
                if (r != null && r.getStatus() == NETRESS) {
                    // The new page is appended, and the whole accumulated list, not just the new
                    // page, is handed to setListView.
                    qt_list.addAll(r.getData().getList());
                    setListView(qt_list);
                }
            }
        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int status) {
        // Failures only reach the base class; no section is cleared or retried here.
        super.onNetRequestFailed(what, reason, url, status);
    }

    /**
     * 神策埋点
     *
     * @param event
     */
    protected void dataEmbeddingPoint(String event) {
        // Sends the event as a click with an empty property object; any Exception from tracking is
        // printed instead of reaching the caller.
        try {
            JSONObject propertie = new JSONObject();
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), event, propertie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
