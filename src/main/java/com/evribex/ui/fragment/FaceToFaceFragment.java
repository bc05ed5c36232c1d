/*
 * Shows a paged, pull-to-refresh list of face-to-face items under a header that holds a banner
 * carousel, a horizontal strip of special topics and a category tab menu. initData sends two POST
 * requests, one to the index path for the banner, specials and categories and one for a page of
 * the list. onNetRequestSuccess routes each response by its request tag, which is the path's
 * hashCode. The fields currentPager, currentPosition and isSelector are shared by tab selection,
 * refresh, load-more and the response handlers. The views must be bound in initView, which runs
 * after onCreateView has inflated rootView, before any request goes out.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;
import com.evribex.callback.OnItemClickListener;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CategoryFaceToFaceRequest;
import com.evribex.entity.network.CategoryFaceToFaceResponse;
import com.evribex.entity.network.ChannelResponse;
import com.evribex.entity.network.FaceToFaceBinnerResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.ui.adapter.FaceToFaceHolder;
import com.evribex.ui.adapter.SpecialFaceToFaceListAdapter;
import com.evribex.ui.adapter.SpecialMenuAdapter;
import com.evribex.ui.adapter.SpecialThemAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.HorizontalRecycleView;
import com.evribex.ui.view.RecycleViewDivider;
import com.evribex.ui.view.autoviewpager.MZBannerView;
import com.evribex.ui.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.ui.view.autoviewpager.holder.MZViewHolder;
import com.evribex.ui.view.lessonsort.HorizontalScrollMenu;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceToFaceFragment extends BaseFragment implements SpecialMenuAdapter.SelectPager, XRecyclerView.LoadingListener, OnItemClickListener<List<CategoryFaceToFaceResponse.DataBean.ListBean>> {

    private MZBannerView bannerView;
    private HorizontalRecycleView recyclerView;
    private SpecialThemAdapter specialThemAdapter;
    private SpecialFaceToFaceListAdapter specialFaceToFaceListAdapter;
    private SpecialMenuAdapter specialMenuAdapter;
    private HorizontalScrollMenu pagerSlidingTabStrip;
    /**
     * Scale factor passed to the banner through setCale.
     */
    private float cale = 0.8f;
    /**
     * Selected tab: 0 means all categories and sends an empty id, while a tab n of 1 or more maps
     * to getCategoryList().get(n - 1).
     */
    private int currentPosition;
    private View view;
    /**
     * Items gathered across pages; this same list instance is handed to the list adapter on every
     * update.
     */
    private List<CategoryFaceToFaceResponse.DataBean.ListBean> list = new ArrayList<>();
    /**
     * One-based page number, sent as the pageNo string.
     */
    private int currentPager = 1;
    /**
     * Whether the tab menu keeps the current drag; it turns false when a drag runs past either end
     * of the menu and true again on up or cancel.
     */
    private boolean mCanScroll = true;
    private float mDownX;
    /**
     * Last index response with status 200; select and onLoadMore need it to map a tab index to a
     * category.
     */
    private FaceToFaceBinnerResponse faceToFaceBinnerResponse;
    private View rootView;
    /**
     * True from a tab switch until its list response arrives, so that response replaces the list
     * instead of appending to it.
     */
    private boolean isSelector;
    private TextView tv_loadAgain;
    private LinearLayout ll_viewDisconnect;
    private XRecyclerView rv_data;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to run first, because initEvent and initData use the views it binds.
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {
        // The retry button on the disconnect view re-sends both the index request and the list
        // request.
        tv_loadAgain.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                    initData();
            }
        });
    }

    private void initData() {
        getBanner();
        getDetailList(currentPager, null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(),R.layout.face_to_face_xrecycle,null);
        return rootView;
    }

    private void initView() {
        rv_data = (XRecyclerView) rootView.findViewById(R.id.rv_data);
        ll_viewDisconnect = (LinearLayout) rootView.findViewById(R.id.ll_viewDisconnect);
        tv_loadAgain = (TextView) rootView.findViewById(R.id.tv_LoadAgain);


        // Header content is inflated separately and attached to rv_data with addHeaderView at the
        // end of this method.
        view = View.inflate(getActivity(),R.layout.faca_to_face,null);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(linearLayoutManager1);
        rv_data.setHasFixedSize(true);
        rv_data.setNestedScrollingEnabled(true);
        new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.item_divider);
        rv_data.setPullRefreshEnabled(true);
        rv_data.setLoadingMoreEnabled(true);
        rv_data.setLoadingListener(this);

        bannerView = (MZBannerView) view.findViewById(R.id.banner);
        bannerView.setCale(cale);
        bannerView.setIndicatorVisible(true);
        recyclerView = (HorizontalRecycleView) view.findViewById(R.id.rv_tab);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.item_divider));
        pagerSlidingTabStrip = (HorizontalScrollMenu) view.findViewById(R.id.hsv);
        pagerSlidingTabStrip.getHsv_menu().setBackgroundResource(com.drasarel.sdk.R.color.white);
        pagerSlidingTabStrip.setmColors1(getResources().getColorStateList(com.drasarel.sdk.R.color.black));
        pagerSlidingTabStrip.setSwiped(false);
        // Keeps horizontal drags inside the tab menu until the menu is scrolled to an edge and the
        // finger keeps moving outward. For example, with scrollX at 0 and the finger 10 px or more
        // to the right of its down point, the drag goes to the parent.
        pagerSlidingTabStrip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                boolean back = false;
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = ev.getX();
                }
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    int scrollx = pagerSlidingTabStrip.getScrollX();
                    // at either end of the menu, let the parent take over the horizontal drag
                    if ((scrollx == 0 && mDownX - ev.getX() <= -10) || (pagerSlidingTabStrip.getChildAt(0).getMeasuredWidth() <= pagerSlidingTabStrip.getWidth() + scrollx && (mDownX - ev.getX()) >= 10)) {
                        mCanScroll = false;
                    }
                }
                if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    mCanScroll = true;
                }
                if (mCanScroll) {
                    // Stops the parent from intercepting, so the vertical list does not take over
                    // a sideways drag.
                    pagerSlidingTabStrip.getParent().requestDisallowInterceptTouchEvent(true);
                    back = pagerSlidingTabStrip.onTouchEvent(ev);
                } else {
                    pagerSlidingTabStrip.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return back;
            }
        });
        rv_data.addHeaderView(view);
        rv_data.setNestedScrollingEnabled(true);
        rv_data.setHasFixedSize(true);
    }

    private void getBanner() {
        // Uses the path's hashCode as the request tag; onNetRequestSuccess compares that tag to
        // route the response.
        NetRequest.post("cjmdm/initIndex", "cjmdm/initIndex".hashCode(), ChannelResponse.class, this);
    }

    /**
     * A null category sends an empty id, the all-categories tab, and each page holds 10 items;
     * page 2 of a category is sent as pageNo "2".
     */
    private void getDetailList(int pager, FaceToFaceBinnerResponse.DataBean.CategoryListBean categoryListBean) {
        CategoryFaceToFaceRequest categoryFaceToFaceRequest = new CategoryFaceToFaceRequest();
        categoryFaceToFaceRequest.setId(categoryListBean == null ? "" : categoryListBean.getId());
        categoryFaceToFaceRequest.setLimit("10");
        categoryFaceToFaceRequest.setPageNo(pager + "");
        NetRequest.post("cjmdm/cjmdmList", "cjmdm/cjmdmList".hashCode(), categoryFaceToFaceRequest, ChannelResponse.class, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Any success stops the refresh indicator and hides the disconnect view, whichever request
        // it answers.
        rv_data.refreshComplete();
        DisconnectUtil.hideMainDisconnect(ll_viewDisconnect,rv_data);
        if ("cjmdm/initIndex".hashCode() == what) {
            FaceToFaceBinnerResponse fr = JsonUtil.json2Object(result, FaceToFaceBinnerResponse.class);
            // A non-200 index response keeps the previous banner, specials and menu.
            if (fr.getStatus() != 200) return;
            faceToFaceBinnerResponse = fr;
            setBannerView(fr);
            bannerView.start();
            notifySpecialList(fr);
            notifySpecialMenu(fr);
        }
        if ("cjmdm/cjmdmList".hashCode() == what) {
            CategoryFaceToFaceResponse categoryFaceToFaceResponse = JsonUtil.json2Object(result, CategoryFaceToFaceResponse.class);
            if (categoryFaceToFaceResponse.getStatus() == 200) {
                // The server's hasMore flag turns the load-more footer on or off.
                if (!categoryFaceToFaceResponse.getData().isHasMore()) {
                    rv_data.setLoadingMoreEnabled(false);
                } else {
                    rv_data.setLoadingMoreEnabled(true);
                }
                // After a tab switch the old items are dropped; otherwise the new page is
                // appended.
                if (isSelector) {
                    list.clear();
                }
                List<CategoryFaceToFaceResponse.DataBean.ListBean> listFromNet = categoryFaceToFaceResponse.getData().getList();
                for (CategoryFaceToFaceResponse.DataBean.ListBean listBean : listFromNet
                        ) {
                    list.add(listBean);
                }
                notifyContentList(list);
                isSelector = false;
            }

        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        DisconnectUtil.showMainDisconnect(ll_viewDisconnect,rv_data);
        // Undoes the increment made by onLoadMore so the same page is requested again. For
        // example, a failed load of page 3 sets currentPager back to 2. Tab switches are excluded
        // because they already reset to page 1.
        if ("cjmdm/cjmdmList".hashCode() == what && !isSelector && currentPager > 1) {
            currentPager--;
        }
        isSelector = false;
    }

    private void setBannerView(FaceToFaceBinnerResponse ftfbr) {
        // With a missing or empty banner list, the banner keeps its current pages.
        if (ftfbr.getData().getBannerList() == null || ftfbr.getData().getBannerList().size() == 0)
            return;
        bannerView.setPages(ftfbr.getData().getBannerList(), new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new FaceToFaceHolder();
            }
        });
    }

    /**
     * The adapter is created on the first index response and refilled with the new specials on
     * later ones.
     */
    private void notifySpecialList(FaceToFaceBinnerResponse ftfbr) {
        if (specialThemAdapter == null) {
            specialThemAdapter = new SpecialThemAdapter(getActivity());
            specialThemAdapter.setList(ftfbr.getData().getSpecialList());
            recyclerView.setAdapter(specialThemAdapter);
        } else {
            specialThemAdapter.setList(ftfbr.getData().getSpecialList());
            specialThemAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(specialThemAdapter);
        }
    }

    /**
     * The first call creates the adapter, registers this fragment for item clicks and attaches it
     * to rv_data; later calls only swap the list and notify.
     */
    private void notifyContentList(List<CategoryFaceToFaceResponse.DataBean.ListBean> list) {
        if (list != null) {
            if (specialFaceToFaceListAdapter == null) {
                specialFaceToFaceListAdapter = new SpecialFaceToFaceListAdapter(getContext());
                specialFaceToFaceListAdapter.setList(list);
                specialFaceToFaceListAdapter.setOnItemClickListener(this);
                rv_data.setAdapter(specialFaceToFaceListAdapter);
            } else {
                specialFaceToFaceListAdapter.setList(list);
                specialFaceToFaceListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void notifySpecialMenu(FaceToFaceBinnerResponse ftfbr) {
        // The menu adapter is rebuilt on every index response, and a tap on a tab calls back into
        // select.
        specialMenuAdapter = new SpecialMenuAdapter(getContext(), ftfbr.getData().getCategoryList());
        specialMenuAdapter.setSelectPager(this);
        pagerSlidingTabStrip.setAdapter(specialMenuAdapter);
    }

    @Override
    public void select(int pager) {
        // Tapping the tab that is already selected sends no request.
        if (currentPosition != pager) {
            currentPager = 1;
            isSelector = true;
            if (pager == 0) {
                getDetailList(currentPager, null);
            } else {
                if (faceToFaceBinnerResponse == null) return;
                FaceToFaceBinnerResponse.DataBean.CategoryListBean categoryListBean = faceToFaceBinnerResponse.getData().getCategoryList().get(pager - 1);
                getDetailList(currentPager, categoryListBean);
            }
            currentPosition = pager;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and the all-categories tab, clears the items and re-sends both
        // requests; the menu adapter is rebuilt when the index response arrives.
        currentPager = 1;
        currentPosition = 0;
        list.clear();
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, and onNetRequestFailed lowers it again if
        // the request fails.
        currentPager++;
        if (currentPosition != 0) {

            if (faceToFaceBinnerResponse == null) return;

            FaceToFaceBinnerResponse.DataBean.CategoryListBean categoryListBean = faceToFaceBinnerResponse.getData().getCategoryList().get(currentPosition - 1);

            getDetailList(currentPager, categoryListBean);
        } else {
            getDetailList(currentPager, null);
        }
    }

    @Override
    public void onItemClickListener(List<CategoryFaceToFaceResponse.DataBean.ListBean> listBeen, int position) {
        if (listBeen == null) return;
        // skipType 1 opens the lesson detail with a courseId extra, and skipType 2 opens the news
        // detail with an id extra and fromType "0". Any other value does nothing.
        switch (listBeen.get(position).getSkipType()) {
            case 1:
                Intent intent2 = new Intent(getContext(), LessonDetailActivity.class);
                intent2.putExtra("courseId",listBeen.get(position).getSkipId());
                getContext().startActivity(intent2);
                break;
            case 2:
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("id",listBeen.get(position).getSkipId());
                intent.putExtra("fromType","0");
                getContext().startActivity(intent);
        }
    }
}
