/*
 * Shows one channel category: a banner carousel header above a paged list of channels. getData
 * posts an offset and limit request to "channel/getChannelsOrRecommend", tagged with that path's
 * hashCode. The reply arrives in onNetRequestSuccess, which reads the echoed request offset to
 * choose between replacing the list (offset 0) and appending to it. Adverts in a successful reply
 * rebuild the banner pages and the dot indicators, and MyPageChangeListener keeps the highlighted
 * dot in step with the pager. The category comes from newInstance's argument bundle and is read in
 * onCreate, before onCreateView requests data.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.entity.network.ChannelRequest;
import com.evribex.entity.network.ChannelResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.ChannelFragmentAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.autoscroll.AutoScrollViewPager;
import com.evribex.ui.view.autoscroll.ImagePagerAdapter;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CollegeCategoryFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the category string.
     */
    private static final String ARG_POSITION = "position";
    private String category;
    private View view;
    private XListView list;
    private ChannelFragmentAdapter hannelFragmentAdapter;
    private AutoScrollViewPager mScrollViewPager = null;
    private ImagePagerAdapter imagePagerAdapter;
    private LinearLayout mIndicator = null;
    /**
     * One indicator dot per advert, in advert order. Rebuilt by setAutoScrollViewPager and
     * recoloured by setImageBackground.
     */
    private List<ImageView> mIndicators = new ArrayList<ImageView>();
    private RelativeLayout imagesontainerCLayout;
    private LinearLayout ll_collele_disconnect,ll_viewDisconnect;
    private TextView tv_LoadAgain;
    private boolean getChannelsOrRecommend = false;

    public static CollegeCategoryFragment newInstance(String category) {
        CollegeCategoryFragment fragment = new CollegeCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POSITION, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; otherwise getArguments() returns null.
        category = getArguments().getString(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_college, null);
        list = (XListView)view.findViewById(R.id.list);
        ll_collele_disconnect = (LinearLayout)view.findViewById(R.id.ll_collele_disconnect);
        ll_viewDisconnect = (LinearLayout) view.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = (TextView)view.findViewById(R.id.tv_LoadAgain);

        View head = inflater.inflate(R.layout.college_fragment_head, null);
        initHead(head);
        // The header is attached before the adapter is set further down.
        list.addHeaderView(head);

        getData(0, category);
        setListener();
        hannelFragmentAdapter = new ChannelFragmentAdapter(getActivity());
        list.setAdapter(hannelFragmentAdapter);
        return view;
    }

    private void setListener(){
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from offset 0. Load more uses the current item count as the
                // offset, so with 20 items loaded the next request asks for offset 20.
                getData(0, category);
            }

            @Override
            public void onLoadMore() {
                getData(hannelFragmentAdapter.getCount(), category);
            }
        });
        tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retry only runs when the adapter exists and the category is not empty. It
                // resumes at the current count, which after a failed first load is 0, the first
                // page.
                if(hannelFragmentAdapter!=null && !TextUtils.isEmpty(category)){
                    getData(hannelFragmentAdapter.getCount(), category);
                }
            }
        });
    }

    private void getData(int offset, String category) {
        ChannelRequest request = new ChannelRequest();
        request.setOffset(offset);
        // Pages are requested 10 at a time. The category "全部" is sent as an empty category string.
        request.setLimit(10);
        request.setUserId("");
        if("全部".equals(category)){
            request.setCategory("");
        }else {
            request.setCategory(category);
        }
        // The request tag is the path's hashCode. onNetRequestSuccess compares against the same
        // expression, so the two must change together.
        NetRequest.post("channel/getChannelsOrRecommend", "channel/getChannelsOrRecommend".hashCode(),
                request, ChannelResponse.class, this);
    }
    private void initHead(View view) {
        imagesontainerCLayout = (RelativeLayout) view.findViewById(R.id.layout_images_container);
        mScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.index_product_images_container);
        mIndicator = (LinearLayout) view.findViewById(R.id.index_product_images_indicator);
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Spinners stop for every response, whether or not it matches this request.
        stopXlistAction();
        if (what == "channel/getChannelsOrRecommend".hashCode()) {
            ChannelResponse r = JsonUtil.json2Object(result, ChannelResponse.class);
            if (r.getStatus() == 200) {
                getChannelsOrRecommend = true;
                DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_collele_disconnect);
                // The offset comes from the request echoed under the result's "request" key.
                // Replace or append therefore matches the request that produced this reply.
                ChannelRequest request = JsonUtil.json2Object(JsonUtil.getKeyValue(result, "request"), ChannelRequest.class);
                // A null advert list leaves the current banner as it is. An empty list goes to the
                // branch that hides it.
                if (r.getData().getAdverts() != null) {
                    setAutoScrollViewPager(r.getData().getAdverts());
                }
                if(request.getOffset()==0){
                    hannelFragmentAdapter.setList(r.getData().getList());
                }else{
                    hannelFragmentAdapter.addList(r.getData().getList());
                }
                hannelFragmentAdapter.notifyDataSetChanged();
                // The server's hasMore flag alone decides whether load-more stays available.
                if (r.getData().isHasMore()) {
                    list.setPullLoadEnable(true);
                } else {
                    list.setPullLoadEnable(false);
                }
            } else {
                // A non-200 status shows the server's message and leaves the list unchanged.
                Util.toast(getActivity(), r.getMessage());
            }
        }
    }
    private void setAutoScrollViewPager(final List<AdvertEntity> advs) {
        // Old dots, pager children and indicator references are all cleared, so repeated responses
        // do not pile up dots.
        mIndicator.removeAllViews();
        mScrollViewPager.removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < advs.size(); i++) {
            //加载ViewPager 圆Item
            ImageView imageView = new ImageView(getActivity());
            // Each dot is 13dp by 3dp, with 13dp spacing; the first dot gets no left margin.
            int length = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
            int height = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen3dp);
            int interval = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(length, height);
            if (i != 0) {
                params.leftMargin = interval;
            }
            imageView.setLayoutParams(params);
            mIndicators.add(imageView);
            // The first dot starts highlighted, matching the pager's initial page.
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.bg_609ce5_circle_1);
            } else {
                imageView.setBackgroundResource(R.drawable.bg_ffffff_circle_1);
            }
            mIndicator.addView(imageView);
        }
        // One advert shows a still banner with no indicator. Several get an infinite-loop adapter,
        // auto-scroll and visible dots. None stops scrolling and hides the whole header area.
        if (advs.size() == 1) {
            mScrollViewPager.setVisibility(View.VISIBLE);
            imagePagerAdapter = new ImagePagerAdapter(getActivity(), advs);
            mScrollViewPager.setAdapter(imagePagerAdapter);
            imagesontainerCLayout.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.GONE);
        } else if (advs.size() > 1) {
            mScrollViewPager.setVisibility(View.VISIBLE);
            imagePagerAdapter = new ImagePagerAdapter(getActivity(), advs);
            mScrollViewPager.setAdapter(imagePagerAdapter.setInfiniteLoop(true));
            mScrollViewPager.setAdapter(imagePagerAdapter);
            imagesontainerCLayout.setVisibility(View.VISIBLE);
            mScrollViewPager.startAutoScroll();
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mScrollViewPager.stopAutoScroll();
            mScrollViewPager.setVisibility(View.GONE);
            imagesontainerCLayout.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
        }
        mScrollViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * The position is taken modulo the dot count because looping pager positions can exceed the
     * advert count: with 3 adverts, position 7 highlights dot 1. With no dots the loop body never
     * runs, so no modulo by zero happens.
     */
    private void setImageBackground(int selectItemsIndex) {
        for (int i = 0; i < mIndicators.size(); i++) {
            if (i == selectItemsIndex % mIndicators.size()) {
                mIndicators.get(i).setBackgroundResource(R.drawable.bg_609ce5_circle_1);
            } else {
                mIndicators.get(i).setBackgroundResource(R.drawable.bg_ffffff_circle_1);
            }
        }
    }
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
        public void onPageSelected(int arg0) {
            setImageBackground(arg0);
        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        // Unlike the saved-posts list, every failure here shows the disconnect view, even after
        // earlier successful loads.
        super.onNetRequestFailed(what, reason, url, errorCode);
        stopXlistAction();
        DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_collele_disconnect);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            getChannelsOrRecommend = true;
        }else {
            getChannelsOrRecommend = false;
        }
    }
    public void stopXlistAction() {
        // Null check covers calls made before onCreateView has found the list.
        if(list!=null){
            list.stopLoadMore();
            list.stopRefresh();
        }
    }
}
