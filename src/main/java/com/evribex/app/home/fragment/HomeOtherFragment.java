/*
 * Shows a paged two-column grid of courses for one home-page tab, filtered by first- and
 * second-level category ids picked from a horizontal menu. The tab index comes from the fragment
 * arguments and selects that tab's child categories from the app-wide catalog list; tab 1 hides
 * the menu. Every load goes through getCourseList, which sends a GET with pageNo, a page size of
 * 10 and both ids, and on success replaces or extends courseList, the list the grid adapter
 * renders. Resume, pull-to-refresh and menu changes reset pageNo to 1 and re-enable load-more;
 * load-more advances pageNo.
 */
package com.evribex.app.home.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.home.bean.CourseListBean;
import com.evribex.app.home.bean.CourseListData;
import com.evribex.app.home.bean.CourseListEntity;
import com.evribex.app.home.bean.HomePageCategoryEntity;
import com.evribex.app.home.bean.NewHomePageCategoryEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.view.category.BaseAdapter;
import com.evribex.app.view.category.HorizontalScrollMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOtherFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private HorizontalScrollMenu main_page_category_other_hs;
    private SecondSortAdapter secondSortAdapter;
    private RecyclerView main_page_category_other_rv;
    private CommonAdapter commonAdapter;
    private SmartRefreshLayout smart_layout;
    /**
     * Tab index from the fragment arguments; it picks the catalog entry and decides whether the
     * category menu is shown.
     */
    private int position;
    private List<HomePageCategoryEntity> catalogs;
    /**
     * An empty string means no first-level filter; onPageChanged fills it from the selected
     * category's parent id.
     */
    private boolean isRequest=true;
    private String parentId = "";
    /**
     * An empty string means no second-level filter; it is set only when a specific subcategory
     * (menu index above 0) is chosen.
     */
    private String secondId="";
    private String categortyname;
    private String parentNname;
    /**
     * One-based number of the page most recently requested; the response handler reads it to
     * decide whether to clear the list.
     */
    private int pageNo = 1;
    /**
     * The same list instance is handed to the grid adapter, so it is only cleared and refilled in
     * place, never reassigned, and notifyDataSetChanged then shows the change.
     */
    private List<CourseListEntity> courseList = new ArrayList<CourseListEntity>();

    @Override
    protected void doCreateEvent(View v) {
        super.doCreateEvent(v);
        position = getArguments().getInt("position");
        try {
            // If the app catalog has no entry at this tab index, the exception is swallowed and
            // catalogs stays null, so initView attaches no menu adapter.
            catalogs = ((NewHomePageCategoryEntity) App.Companion.get().getCatalogs().get(position)).getChild();
        } catch (IndexOutOfBoundsException e) {

        }
        initView(v);


    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Data is reloaded on every resume with the current filters, starting again from page 1.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        initData();
    }

    private void initView(View v) {
        main_page_category_other_hs = v.findViewById(R.id.main_page_category_other_hs);
        smart_layout = v.findViewById(R.id.smart_layout);
        main_page_category_other_rv = v.findViewById(R.id.main_page_category_other_rv);
        // Tab 1 never shows the subcategory menu, so its list is loaded only with the initial
        // empty filters.
        if (position == 1) {
            main_page_category_other_hs.setVisibility(View.GONE);
        } else {
            main_page_category_other_hs.setVisibility(View.VISIBLE);
            // The menu adapter is attached only when there is at least one child category;
            // otherwise the menu is visible but empty.
            if (catalogs != null) {
                if (catalogs.size() > 0) {
                    secondSortAdapter = new SecondSortAdapter(catalogs);
                    main_page_category_other_hs.setAdapter(secondSortAdapter);
                }
            }
        }

        GridLayoutManager grip_manager = new GridLayoutManager(getActivity(), 2);
        main_page_category_other_rv.setLayoutManager(grip_manager);
        commonAdapter = new CommonAdapter<CourseListEntity>(getActivity(), R.layout.main_pager_other_view, courseList) {
            @Override
            public void convert(CommonViewHolder holder, CourseListEntity entity) {
                holder.setText(R.id.tv_hospital_name, entity.getHospitalName());
                holder.setText(R.id.tv_course_intro, entity.getCourseName());
                // The doctor line is "name丨duties", or whichever of the two is present, for
                // example name "Li" and duties "Surgeon" give "Li丨Surgeon".
                if (!StringUtil.isEmpty(entity.getUserName())) {
                    if (!StringUtil.isEmpty(entity.getDuties())) {
                        holder.setText(R.id.tv_doctor_name, entity.getUserName() + "丨" + entity.getDuties());
                    } else {
                        holder.setText(R.id.tv_doctor_name, entity.getUserName());
                    }
                } else {
                    if (!StringUtil.isEmpty(entity.getDuties())) {
                        holder.setText(R.id.tv_doctor_name, entity.getDuties());
                    }else {
                        // Setting an empty string rather than skipping the call keeps a reused
                        // view holder from showing the previous item's doctor text.
                        holder.setText(R.id.tv_doctor_name, "");
                    }
                }
                holder.setImageWithGlide(R.id.iv_course_cover, entity.getCoverPicUrl());
                holder.setOnClickListener(R.id.ll_living_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The course id is turned into a string for the detail screen.
                        ActionManage.Companion.builder().doIntentLessonDetail(HomeOtherFragment.this.getActivity(),""+entity.getId());
                    }
                });
            }


        };
        main_page_category_other_rv.setAdapter(commonAdapter);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
    }


    private void initData() {
        getCourseList(0, secondId,parentId,false);
    }

    /**
     *
     * @param indxname 上次加载的数量
     * @param secondid 二级分类ID
     * @param firstId 一级分类ID
     * @param isloading 是否是加载更多
     */
    private void getCourseList(int indxname, String secondid, String firstId, final boolean isloading) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        if (!"".equals(firstId)) {
            params.put("firstId", firstId);
        }
        if (!"".equals(secondid)){
            params.put("secondId",secondid);
        }
        JsonBody jsonBody = new JsonBody(new Gson().toJson(params));
        // Both ids go out as query parameters even when empty; the request is tagged with the host
        // activity.
        Kalle.get(UrlConfig.Companion.getHomeCourseList())
                .param("pageNo",pageNo).param("pageSize",10).param("firstId",firstId)
                .param("secondId",secondid).tag(getActivity())
                .perform(new SimpleCallback<CourseListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CourseListBean, String> response) {
                        // The refresh and load-more indicators are finished before a failure,
                        // a missing body or missing data returns.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (!response.isSucceed()) {
                            // A failed load-more hands back the page number it advanced, e.g. a
                            // failed request for page 3 leaves pageNo at 2, so the next load-more
                            // asks for page 3 again.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            EToast.showToast(response.failed());
                            return;
                        }
                        if (response.succeed()==null) return;
                        if (response.succeed().getData()==null) return;
                        if (response.isSucceed()) {
                            // A fresh load (refresh, resume or menu change) replaces the list,
                            // while load-more appends to it.
                            if (!isloading) {
                                courseList.clear();
                            }
                            CourseListData data=response.succeed().getData();
                            if (data.getList()!=null&&data.getList().size()>0) {
                                if (pageNo == 1) {
                                    courseList.clear();
                                }
                                courseList.addAll(data.getList());
                                // Any page whose size is not exactly 10 is treated as the last
                                // one, e.g. 7 items disable further load-more until a reset
                                // re-enables it.
                                if (data.getList().size()!=10){
                                    smart_layout.setEnableLoadMore(false);
                                }
                            }else {
                                // An empty page also ends paging, leaving the list as it was for
                                // load-more or cleared for a fresh load.
                                smart_layout.setEnableLoadMore(false);
                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            EToast.showToast(response.failed());
                        }

                    }

                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        // The list is emptied and the grid redrawn right away, so old items disappear before the
        // new response arrives.
        courseList.clear();
        commonAdapter.notifyDataSetChanged();
        // Refresh keeps the current category filters and only restarts paging.
        getCourseList(0, secondId,parentId,false);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request, so the request fetches the next page; a failed
        // request steps it back.
        pageNo++;
        getCourseList(commonAdapter.getItemCount(), secondId, parentId, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_other;
    }

    class SecondSortAdapter extends BaseAdapter {

        /**
         * Child categories of the current tab; menu index 0 is the synthetic "all" entry, so index
         * n maps to catalogs.get(n - 1).
         */
        List<HomePageCategoryEntity> catalogs;

        public SecondSortAdapter(List<HomePageCategoryEntity> catalogs) {
            this.catalogs = catalogs;

        }

        public void setList(List<HomePageCategoryEntity> catalogs) {
            this.catalogs = catalogs;
        }

        @Override
        public List<String> getMenuItems() {
            // The result has one more entry than the non-empty category names: the leading "全部"
            // (all) item, followed by each category whose name is not empty.
            List<String> menuItems = new ArrayList<>();
            menuItems.add("全部");
            for (int i = 0; i < catalogs.size(); i++) {
                HomePageCategoryEntity entity = catalogs.get(i);
                if (!TextUtils.isEmpty(entity.getCategoryName())) {
                    menuItems.add(entity.getCategoryName());
                }
            }
            return menuItems;
        }

        @Override
        public List<View> getContentViews() {
            // One content view is inflated per catalog entry, including entries whose name is
            // empty, each showing that category's name.
            List<View> contentViews = new ArrayList<>();
            View contentView;
            TextView contentTxt;
            for (HomePageCategoryEntity entity : catalogs) {
                contentView = LayoutInflater.from(getActivity()).inflate(R.layout.content_view, null);
                contentTxt = (TextView) contentView.findViewById(R.id.content_txt);
                contentTxt.setText(entity.getCategoryName());
                contentViews.add(contentView);
            }
            return contentViews;
        }

        @Override
        public void onPageChanged(int lastPosition, boolean isBack) {
            isRequest = true;
            pageNo = 1;
            smart_layout.setEnableLoadMore(true);
            // The first-level filter is cleared first, so any branch that does not set it sends no
            // first-level id.
            parentId = "";
            // Index 0 is "all": it filters by the first catalog's parent id, which is the tab's
            // first-level category, and drops any second-level filter.
            if (lastPosition==0){
                if (catalogs!=null&&catalogs.get(lastPosition)!=null&&catalogs.get(lastPosition).getParentId() + "" != null) {
                    parentId = catalogs.get(lastPosition).getParentId() + "";//获取一级id
                    categortyname = catalogs.get(lastPosition).getCategoryName();
                    parentNname = catalogs.get(lastPosition).getParentName();
                    secondId = "";
                    getCourseList(0, secondId,parentId,false);

                }else {
                    // Reached only when catalogs or its first entry is null; the request keeps the
                    // current secondId and sends no first-level id.
                    getCourseList(0, secondId,"",false);
                }
            }else {
                // A real subcategory is chosen, e.g. menu index 3 reads catalogs.get(2), and its
                // own id becomes the second-level filter while its parent id becomes the
                // first-level one.
                secondId = "" + catalogs.get(lastPosition - 1).getId();//获取当前二级cateId
                if (catalogs != null && catalogs.get(lastPosition - 1) != null)
                    if (catalogs.get(lastPosition - 1).getParentId() + "" != null) {
                        parentId = catalogs.get(lastPosition - 1).getParentId() + "";//获取一级id
                        categortyname = catalogs.get(lastPosition - 1).getCategoryName();
                        parentNname = catalogs.get(lastPosition - 1).getParentName();
                        getCourseList(0, secondId, parentId,false);
                    }
            }

        }


    }




}
