/*
 * Shows paged search results for the keyword held by the hosting BBSSearchActivity, in a list with
 * pull-to-refresh and load-more. doCreateEvent reads the keyword, builds the views and sends the
 * first request. The refresh and load-more gestures change pageNo and call getCaseData again. Each
 * reply replaces caseList (page 1) or extends it, turns load-more off when a page is short, and
 * picks the data or no-result panel.
 */
package com.evribex.app.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.seltalio.plugin.afinal.alert.EToast;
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
import com.evribex.app.home.activity.BBSSearchActivity;
import com.evribex.app.home.bean.BBSBean;
import com.evribex.app.home.bean.BBSBeanData;
import com.evribex.app.home.bean.BBSEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;
import com.evribex.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchCaseFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private String keyword;
    private CommonAdapter adapter;
    private int pageNo = 1;
    /**
     * Sent unchanged as the type field of every request; nothing in this class changes it.
     */
    private String type = "2";
    private LinearLayout ll_no_find;
    private LinearLayout ll_data;
    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_case;
    /**
     * Handed to the adapter once in initView and afterwards only cleared or appended to, never
     * reassigned.
     */
    private List<BBSEntity> caseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_case;
    }

    @Override
    protected void doCreateEvent(View rootView) {
        super.doCreateEvent(rootView);
        // The host must be a BBSSearchActivity with a non-null keyword, or the cast or trim
        // throws; surrounding spaces are dropped before the keyword is sent.
        keyword = ((BBSSearchActivity)getActivity()).getKeyword().trim();
        initView(rootView);
        // Runs after initView because the response callback uses smart_layout, both panels and the
        // adapter.
        getCaseData();
    }

    private void initView(View rootView) {
        ll_no_find = rootView.findViewById(R.id.ll_no_find);
        ll_data = rootView.findViewById(R.id.ll_data);
        smart_layout = rootView.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        rv_case = rootView.findViewById(R.id.rv_case);
        rv_case.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter  = new CommonAdapter<BBSEntity>(getActivity(), R.layout.view_item_bbs_case, caseList) {

            @Override
            public void convert(CommonViewHolder holder, final BBSEntity bean) {
                holder.setCircleImageWithGlide(R.id.iv_userPic, bean.getHeadPhoto());
                // Both branches set visibility because RecyclerView reuses rows; without the GONE
                // branch a row with no back picture could stay visible from an earlier item.
                if(!StringUtil.isEmpty(bean.getBackPic())){
                    holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    holder.setRectangleImage(R.id.iv_pic, bean.getBackPic());
                }else{
                    holder.getView(R.id.iv_pic).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_title,bean.getTitle());
                holder.setText(R.id.tv_nickName,bean.getUserName());
                holder.setText(R.id.tv_commentCount,bean.getReadNum()+"位同行阅读");
                holder.setText(R.id.tv_duties,bean.getDuty());
                holder.setText(R.id.tv_location,bean.getHospital());
                holder.setText(R.id.tv_description,bean.getContent());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is turned into a string by concatenation before being passed on.
                        ActionManage.Companion.builder().doIntentCaseDetail(getActivity(), bean.getId() + "");
                    }
                });
            }
        };
        rv_case.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getCaseData() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("type", type);
        // Page size is fixed at 10, and the response handler relies on the same number to spot the
        // last page.
        map.put("pageSize", "10");
        map.put("pageNo", pageNo + "");
        Kalle.post(UrlConfig.Companion.getSearchContent()).body(new JsonBody(new JSONObject(map).toString())).perform(new SimpleCallback<BBSBean>() {
            @Override
            public void onResponse(SimpleResponse<BBSBean, String> response) {
                smart_layout.finishRefresh();
                // Both are ended because one callback serves both the refresh request and the
                // load-more request.
                smart_layout.finishLoadMore();
                if(response != null && response.isSucceed()){
                    BBSBean bean = response.succeed();
                    if(bean != null && bean.getData() != null){
                        BBSBeanData data = bean.getData();
                        if(data.getList() != null && data.getList().size() > 0){
                            // Only a first page replaces the list; later pages append. Clearing
                            // happens inside the non-empty branch, so an empty page 1 leaves
                            // earlier items in place.
                            if(pageNo == 1){
                                caseList.clear();
                            }
                            caseList.addAll(data.getList());
                            // A page shorter than 10 is taken as the last one. With 23 matches,
                            // pages 1 and 2 bring 10 each, page 3 brings 3, and load-more is
                            // switched off.
                            if(data.getList().size() != 10){
                                smart_layout.setEnableLoadMore(false);
                            }
                        }else{
                            // An empty page also ends paging. With exactly 20 matches, the third
                            // request returns nothing and switches load-more off.
                            smart_layout.setEnableLoadMore(false);
                        }
                        // The panel depends on the whole accumulated list, not only on the page
                        // just received.
                        if(caseList.size() > 0){
                            DisconnectUtil.showMainDisconnect(ll_data, ll_no_find);
                        }else{
                            DisconnectUtil.showMainDisconnect(ll_no_find, ll_data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // A failed first page keeps pageNo at 1, so a retry still asks for page 1.
                    if(pageNo > 1){
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    /**
     * 上拉加载更多
     * @param refreshLayout
     */

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request and is rolled back if that request fails.
        pageNo ++ ;
        getCaseData();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Re-enabled because a short or empty earlier page may have switched load-more off.
        smart_layout.setEnableLoadMore(true);
        getCaseData();
    }
}
