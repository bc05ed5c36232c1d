/*
 * Fetches channel categories when the view is created. On a 200 reply it builds a
 * ChannelCategoryAdapter of child fragments for a ViewPager and binds it to a CategoryTabStrip. A
 * failure shows the disconnect view only while no category load has succeeded, and the retry text
 * sends the same request again. Replies are recognised by the hash of the request path.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CollegeCateResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.ChannelCategoryAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.lessonsort.CategoryTabStrip;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;

public class CollegeNewFragment extends BaseFragment {
    private View view;
    private ViewPager view_pager;
    private CategoryTabStrip category_strip;
    private ChannelCategoryAdapter categoryAdapter;

    private XListView list;
    private LinearLayout ll_collele_disconnect;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;

    /**
     * Set after the first 200 reply and never cleared; it stops later failures from covering
     * loaded categories.
     */
    private boolean getCategory = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_college_new, null);
        initView(view);
        getCategory();
        setListener();

        return view;
    }
    private void getCategory(){
        // The request is sent with no body, and its hash is the code checked in
        // onNetRequestSuccess.
        NetRequest.post("channel/getCategory", "channel/getCategory".hashCode(), null, CollegeCateResponse.class, this);
    }
    private void initView(View view) {
        list = (XListView) view.findViewById(R.id.list);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        category_strip = (CategoryTabStrip) view.findViewById(R.id.category_strip);
        ll_collele_disconnect = (LinearLayout) view.findViewById(R.id.ll_collele_disconnect);
        ll_viewDisconnect = (LinearLayout) view.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = (TextView) view.findViewById(R.id.tv_LoadAgain);

    }

    private void setListener() {
        tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                    getCategory();
            }
        });
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // The list may not be in this layout, so stopXlistAction checks it for null first.
        stopXlistAction();
        if(what ==  "channel/getCategory".hashCode()){//获取分类
            CollegeCateResponse response = JsonUtil.json2Object(result,CollegeCateResponse.class);
            // A reply with any other status leaves the view as it is, with no message.
            if(response.getStatus() == 200){
                getCategory = true;
                DisconnectUtil.hideMainDisconnect(ll_viewDisconnect,ll_collele_disconnect);
                try {
                    // The child FragmentManager keeps the category pages nested inside this
                    // fragment. Any exception while building or binding is only printed, leaving
                    // the pager without the new adapter.
                    categoryAdapter = new ChannelCategoryAdapter(getChildFragmentManager(), response.getData());
                    view_pager.setAdapter(categoryAdapter);
                    category_strip.setViewPager(view_pager);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        // A failure after a successful load leaves the category pages in place.
        if(!getCategory){
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_collele_disconnect);
        }
    }

    @SuppressWarnings("unchecked")
    public void stopXlistAction() {
        if (list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }
}
