/*
 * Shows the points-mall page: a goods list whose header holds the user's points total, an advert
 * carousel and links to exchange records and shop notices. Goods are fetched 15 at a time from
 * integral/goodList. A refresh, or the page becoming visible, loads from offset 0, and load-more
 * loads from the adapter's current size. The response handler replaces or appends rows according
 * to the offset in the request read back from the result, and turns load-more on or off from the
 * hasMore flag. It then rebuilds the carousel and its dot indicators from the adverts in that same
 * response, and carousel page selections move the highlighted dot.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.evribex.entity.network.GoodListRequest;
import com.evribex.entity.network.GoodListResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.ExchangeRecordActivity;
import com.evribex.ui.activity.ShopNoticeActivity;
import com.evribex.ui.adapter.MallListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.autoscroll.AutoScrollViewPager;
import com.evribex.ui.view.autoscroll.ImagePagerAdapter;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleEventMallFragment extends BaseFragment {
    private XListView list;
    MallListAdapter adapter;
    private View view;
    private TextView tvpointView;
    RelativeLayout imagesontainerCLayout;
    private AutoScrollViewPager mScrollViewPager = null;
    private LinearLayout mIndicator = null;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * One dot per advert, in advert order, rebuilt from scratch by setAutoScrollViewPager.
     */
    private List<ImageView> mIndicators = new ArrayList<>();
    private TextView tvmailMust;
    /**
     * Ends both the refresh and load-more animations; the null check lets the parent call this
     * before onCreateView has created the list.
     */
    public void stopXlistAction(){
        if (list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }
    /**
     * Rebuilds the carousel from advs; old dots, pager children and indicator refs are cleared
     * first so that repeated responses do not stack views.
     */
    private void setAutoScrollViewPager(List<AdvertEntity> advs) {

        mIndicator.removeAllViews();
        mScrollViewPager.removeAllViews();

        mIndicators.clear();

        for (int i = 0; i < advs.size(); i++) {

            ImageView imageView = new ImageView(getActivity());
            // Dot width and the gap share one dimension resource, and the gap is added only before
            // dots after the first, so n dots span 2n - 1 widths, e.g. three dots span five.
            int size = getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
            int height = getResources().getDimensionPixelOffset(R.dimen.dimen3dp);
            int interval = getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, height);
            if (i != 0) {
                params.leftMargin = interval;
            }
            imageView.setLayoutParams(params);
            mIndicators.add(imageView);
            // Dot 0 starts highlighted to match the pager's starting page.
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.bg_609ce5_circle_1);
            } else {
                imageView.setBackgroundResource(R.drawable.bg_ffffff_circle_1);
            }
            mIndicator.addView(imageView);
        }
        // Branches on advert count: one advert is shown without looping and with its dot hidden;
        // more than one loops, auto-scrolls and shows the dots; zero hides the whole container and
        // stops scrolling.
        if(advs.size() ==1){
            imagesontainerCLayout.setVisibility(View.VISIBLE);
            mScrollViewPager.setVisibility(View.VISIBLE);
            imagePagerAdapter = new ImagePagerAdapter(getActivity(), advs);
            mScrollViewPager.setAdapter(imagePagerAdapter);
            mIndicator.setVisibility(View.GONE);
        }else if(advs.size() >1){
            imagesontainerCLayout.setVisibility(View.VISIBLE);
            mScrollViewPager.setVisibility(View.VISIBLE);
            imagePagerAdapter = new ImagePagerAdapter(getActivity(), advs);
            mScrollViewPager.setAdapter(imagePagerAdapter.setInfiniteLoop(true));
            mScrollViewPager.setAdapter(imagePagerAdapter);
            mScrollViewPager.startAutoScroll();
            mIndicator.setVisibility(View.VISIBLE);
        }else{
            imagesontainerCLayout.setVisibility(View.GONE);
            mScrollViewPager.stopAutoScroll();
            mScrollViewPager.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
        }
        // Attached on every rebuild so page selections drive setImageBackground over the current
        // mIndicators.
        mScrollViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * Lights the dot whose index equals the page position modulo the dot count, e.g. with 3 dots
     * position 7 lights dot 1. With no dots the loop body never runs, so the modulo by zero is
     * never reached.
     */
    private void setImageBackground(int selectItemsIndex) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // page positions wrap around when the pager loops infinitely
            if (i == selectItemsIndex % mIndicators.size()) {
                mIndicators.get(i).setBackgroundResource(R.drawable.bg_609ce5_circle_1);
            } else {
                mIndicators.get(i).setBackgroundResource(R.drawable.bg_ffffff_circle_1);
            }
        }
    }

    /**
     * Each time the page becomes visible it reloads from offset 0, so the goods, points and
     * adverts are refreshed on every switch to this tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            getData(0);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle_event_mall, null);
        initView(view);
        View head = inflater.inflate(R.layout.circle_event_mall_head, null);
        tvmailMust = (TextView) head.findViewById(R.id.tv_mailMust);
        initHead(head);
        // The header scrolls as the list's first row and carries the points text, carousel and
        // both entry links.
        list.addHeaderView(head);
        adapter = new MallListAdapter(getActivity());
        list.setAdapter(adapter);
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData(0);
            }

            @Override
            public void onLoadMore() {
                // Uses the number of rows already held as the next offset, e.g. after two pages of
                // 15 the request asks from 30.
                getData(adapter.getDataSize());
            }
        });
        head.findViewById(R.id.img_history).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent=new Intent(getActivity(), ExchangeRecordActivity.class);
                startActivity(intent);
            }
        });
        tvpointView=(TextView)head.findViewById(R.id.point);
        tvmailMust.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent=new Intent(getActivity(), ShopNoticeActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    private void initView(View root) {
        list = (XListView) root.findViewById(R.id.list);
    }
    private void initHead(View view) {
        imagesontainerCLayout = (RelativeLayout) view.findViewById(R.id.layout_images_container);
        mScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.index_product_images_container);
        mIndicator = (LinearLayout) view.findViewById(R.id.index_product_images_indicator);
    }

    /**
     * The endpoint path's hashCode serves as the request id, and onNetRequestSuccess compares
     * against it to recognise this response.
     */
    private void getData(int start) {
        GoodListRequest request=new GoodListRequest();
        request.setLimit(15);
        request.setOffset(start);
        NetRequest.post("integral/goodList", "integral/goodList".hashCode(), request, GoodListResponse.class, this);
    }


    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Both animations stop for any request id, before the check for the goods response.
        list.stopRefresh();
        list.stopLoadMore();
        if (what == "integral/goodList".hashCode()) {
            list.stopRefresh();
            list.stopLoadMore();
            GoodListResponse response = JsonUtil.json2Object(result, GoodListResponse.class);
            if (response.getStatus() == 200) {
               List<GoodListResponse.DataEntity.ListEntity> userData= response.getData().getList();
               // The offset comes from the request read back from the result, not from local
               // state, so each response is placed by the offset it was sent with: 0 replaces the
               // rows, any other value appends.
               GoodListRequest request = (GoodListRequest) response.getRequest(result,GoodListRequest.class);
                // Concatenation with an empty string turns the numeric points total into text.
                tvpointView.setText(""+response.getData().getUserScore());
                if (request.getOffset() == 0) {
                    adapter.setList(userData);
                } else {
                    adapter.addList(userData);
                }
                adapter.notifyDataSetChanged();
                // Pull-to-load is enabled only while the server reports more rows, so the last
                // page disables it.
                if(response.getData().isHasMore()){
                    list.setPullLoadEnable(true);

                }else{
                    list.setPullLoadEnable(false);
                }
            }
            // Runs even when the status is not 200 if data is present; it reads adverts from the same response data.
            if (response.getData() != null) {
                setAutoScrollViewPager(response.getData().getAdverts());
            }
        }

    }

    /**
     * Forwards carousel page selections to setImageBackground; the scroll and state callbacks do
     * nothing.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            setImageBackground(i);
        }

    }

}
