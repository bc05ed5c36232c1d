/*
 * Shows a paged, pull-to-refresh list of collected posts that is fetched by POST ten at a time.
 * Each item is either a case, when its dataType equals "case", or an ordinary post, and the two
 * kinds differ in the views shown and in the detail screen opened on tap. Resume and refresh reset
 * pageNo to 1 and re-enable load-more, and load-more increments pageNo before it requests. On
 * success the callback replaces or extends BBSList, ends paging after a short or empty page,
 * switches between the data and empty layouts and notifies the adapter. On failure it only steps
 * pageNo back and shows no message.
 */
package com.evribex.app.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.home.bean.BBSBean;
import com.evribex.app.home.bean.BBSBeanData;
import com.evribex.app.home.bean.BBSEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CollectionPostFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private CommonAdapter commonAdapter;

    private RecyclerView rv_bbs;
    private SmartRefreshLayout smart_layout;
    /**
     * Backing list given to the adapter. It is only cleared and appended to, never reassigned.
     */
    private ArrayList<BBSEntity> BBSList = new ArrayList<>();
    /**
     * One-based page number sent with each request.
     */
    private int pageNo = 1;

    private LinearLayout ll_no_find;
    private LinearLayout ll_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_post;
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        findView(view);
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        pageNo = 1;
        // Undoes any earlier switch-off after a short page, so the reloaded first page can be
        // followed by load-more.
        smart_layout.setEnableLoadMore(true);
        getData();
    }

    private void findView(View view) {
        ll_no_find = (LinearLayout) view.findViewById(R.id.ll_no_find);
        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);
        rv_bbs = view.findViewById(R.id.rv_bbs);

        smart_layout = view.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_bbs.setLayoutManager(manager);

        // Rows are recycled between the two item kinds, so each branch below sets the visibility
        // of iv_pic, tv_time, tv_duties and tv_location. A row reused from the other kind is then
        // fully reset.
        commonAdapter = new CommonAdapter<BBSEntity>(getActivity(),R.layout.view_item_bbs_case,BBSList) {
            @Override
            public void convert(CommonViewHolder holder, BBSEntity entity) {

                // The avatar and name are bound for every item, whatever its kind.
                holder.setCircleImageWithGlide(R.id.iv_userPic,entity.getHeadPhoto());
                holder.setText(R.id.tv_nickName,entity.getUserName());

                // "case".equals returns false for a null dataType, so items without a type take
                // the post branch.
                if("case".equals(entity.getDataType())){
                    //如果是病例
                    holder.setCircleImageWithGlide(R.id.iv_userPic,entity.getHeadPhoto());

                    // Cases show a picture, a duty and a hospital, and they hide the time.
                    holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    holder.setRectangleImage(R.id.iv_pic,entity.getBackPic());

                    holder.getView(R.id.tv_time).setVisibility(View.GONE);

                    holder.getView(R.id.tv_duties).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_duties,entity.getDuty());

                    holder.getView(R.id.tv_location).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_location,entity.getHospital());


                }else{
                    //贴子
                    holder.getView(R.id.iv_pic).setVisibility(View.GONE);

                    // Posts show only the date, and they hide the picture, duty and location
                    // views.
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_time,entity.getDate());

                    holder.getView(R.id.tv_duties).setVisibility(View.GONE);
                    holder.getView(R.id.tv_location).setVisibility(View.GONE);
                }

                // Read count and the two text fields below are bound for both kinds.
                holder.setText(R.id.tv_commentCount,entity.getReadNum()+"位同行阅读");
                // Concatenating with an empty string always yields a String, and a null value is
                // shown as the text null.
                holder.setText(R.id.tv_title,""+entity.getTitle());
                holder.setText(R.id.tv_description,""+entity.getContent());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is checked again when the row is tapped: "case" opens the case
                        // detail, and any other value, including null, opens the post detail.
                        if("case".equals(entity.getDataType())){
                            //病例
                            ActionManage.Companion.builder()
                                    .doIntentCaseDetail(getActivity(), entity.getId() + "");
                        }else{
                            //帖子
                            ActionManage.Companion.builder()
                                    .doIntentInvitationDetail(getActivity(), entity.getId() + "" );
                        }

                    }
                });
            }
        };
        rv_bbs.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", 10+"");
        // Page size 10 is also the threshold for the list.size()!=10 check below.
        map.put("pageNo", pageNo+"");
        Kalle.post(UrlConfig.Companion.getCollectPostList())
                .body(new JsonBody(new JSONObject(map).toString()))
                .perform(new SimpleCallback<BBSBean>() {
                    @Override
                    public void onResponse(SimpleResponse<BBSBean, String> response) {
                        // Both indicators are finished because refresh, resume and load-more all
                        // share this callback.
                        smart_layout.finishLoadMore();
                        smart_layout.finishRefresh();

                        if (response != null && response.isSucceed()) {
                            BBSBeanData bbsBeanData = response.succeed().getData();

                            // Cleared only on success, so a failed refresh keeps the earlier items
                            // on screen.
                            if(pageNo==1){
                                BBSList.clear();
                            }

                            // A null or empty list ends paging. After a page-1 clear, this leads
                            // to the empty layout.
                            if(bbsBeanData.getList()==null||bbsBeanData.getList().size()<=0){
                                smart_layout.setEnableLoadMore(false);
                            }else{
                                List<BBSEntity> list = bbsBeanData.getList();
                                BBSList.addAll(list);
                                // For example, 4 items on page 2 disable load-more, while exactly
                                // 10 keep it enabled.
                                if(list.size()!=10){
                                    //如果数量不到10个，不需要加载更多
                                    smart_layout.setEnableLoadMore(false);
                                }
                            }

                            // The same two layouts are passed in swapped order, depending on
                            // whether any item remains.
                            if(BBSList.size()>0){
                                DisconnectUtil.showMainDisconnect(ll_data,ll_no_find);
                            }else{
                                DisconnectUtil.showMainDisconnect(ll_no_find,ll_data);
                            }


                            commonAdapter.notifyDataSetChanged();
                        }else if(pageNo>1){
                            pageNo--;
                        }

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request and stepped back on failure.
        pageNo ++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as doResumeEvent, started by the pull-down gesture.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getData();
    }
}
