/*
 * Shows a paged channel list with two tabs, all channels (mode 1) and the user's subscriptions
 * (mode 2), in an XListView whose header holds an advert carousel and the tab buttons. Refresh,
 * load-more, tab taps and onResume all load through getData, which posts to channel/getChannels
 * under the endpoint's hash code. onNetRequestSuccess reads the offset echoed back in the reply to
 * decide whether to replace or append rows, and it rebuilds the carousel and the
 * empty-subscriptions hint. The mode field is shared state read both when a request is made and
 * when its reply is handled. A static flag on MainActivity, checked on resume, switches the screen
 * to the subscription tab.
 */
package com.evribex.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.entity.network.ChannelRequest;
import com.evribex.entity.network.ChannelResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.adapter.ChannelFragmentAdapter;
import com.evribex.ui.adapter.ChannelImagePagerAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.autoscroll.AutoScrollViewPager;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends BaseFragment {

    private View view;
    private XListView list;
    private ChannelFragmentAdapter hannelFragmentAdapter;
    private AutoScrollViewPager mScrollViewPager = null;
    private LinearLayout mIndicator;
    private RelativeLayout imagesontainerCLayout;
    /**
     * One indicator view per advert, rebuilt whenever adverts arrive; its order matches the pager
     * positions.
     */
    private List<ImageView> mIndicators = new ArrayList<ImageView>();
    private ChannelImagePagerAdapter imagePagerAdapter;
    private RelativeLayout rl_pindaolist, rl_mydingyue;
    private TextView tv_pindao_xian, tv_pindao_color, tv_dingyue_xian, tv_dingyue_color;
    /**
     * Caches the logged-in user id, or stays empty while logged out; currentUserId refreshes it.
     */
    private String userId = "";
    /**
     * Also read when a reply arrives, so switching tabs before a reply returns changes how that
     * reply sets the empty hint.
     */
    private int channelOrsubscription = 1;//输入1 则获取频道列表 ，2则获取已订阅成功的列表,
    private LinearLayout ll_myDingyue;

    private String channle = "";

    /**
     * Null check because a reply or the host activity may call this before onCreateView has bound
     * the list.
     */
    public void stopXlistAction() {
        if (list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_channel, null);
        View head = inflater.inflate(R.layout.channel_fragment_head, null);

        // Captures the id only when user data exists; otherwise userId keeps its empty default.
        if (ManagerApplication.getApplication().getUserData() != null) {
            userId = MyPreferences.getUserId();
        }

        // Both binders must run before addHeaderView and setListener, because those calls
        // dereference the fields they set.
        initView(view);
        initHead(head);
        list.addHeaderView(head);

        // The mode field survives view re-creation, so a rebuilt view reloads whichever tab was
        // last selected.
        if (channelOrsubscription == 1) {
            getData(0, "");
        } else {
            getData(0, userId);
        }

        hannelFragmentAdapter = new ChannelFragmentAdapter(getActivity());
        list.setAdapter(hannelFragmentAdapter);

        setListener();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared on first use, so the switch to subscriptions happens once per time
        // the flag is set.
        if (MainActivity.channel) {
            MainActivity.channel = false;
            channelOrsubscription = 2;
            setpagechange("2");
            getData(0, currentUserId());
        }
    }

    private void setListener() {
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads from offset 0 for the current tab.
                if (channelOrsubscription == 1) {
                    getData(0, "");
                } else {
                    getData(0, currentUserId());
                }

            }

            @Override
            public void onLoadMore() {
                if (channelOrsubscription == 1) {
                    // The adapter's row count becomes the next offset; for example, with 20 rows
                    // loaded the request asks for offset 20 with limit 10.
                    getData(hannelFragmentAdapter.getCount(), "");
                } else {
                    getData(hannelFragmentAdapter.getCount(), currentUserId());
                }
            }
        });


        // Each tab tap sets the mode, restyles the tabs and reloads that tab from offset 0.
        rl_pindaolist.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                channelOrsubscription = 1;
                setpagechange("1");
                getData(0, "");
            }
        });

        rl_mydingyue.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                channelOrsubscription = 2;
                setpagechange("2");
                getData(0, currentUserId());
            }
        });
    }


    private String currentUserId() {
        // Re-reads the login state on every call, so a login or logout since the view was created
        // is picked up; logged out yields "".
        userId = ManagerApplication.getApplication().getUserData() != null ? MyPreferences.getUserId() : "";
        return userId;
    }

    private void getData(int offset, String userId) {
        ChannelRequest request = new ChannelRequest();
        request.setOffset(offset);
        // Page size is fixed at 10 for both tabs.
        request.setLimit(10);
        request.setUserId(userId);
        NetRequest.post("channel/getChannels", "channel/getChannels".hashCode(), request, ChannelResponse.class, this);
    }


    private void setAutoScrollViewPager(List<AdvertEntity> advs) {
        // Clears old indicators and pages first so that repeated replies do not stack duplicate
        // dots.
        mIndicator.removeAllViews();
        mScrollViewPager.removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < advs.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            // Each dot is 13dp wide and 3dp tall, with a 13dp gap before every dot after the
            // first; the first dot starts highlighted.
            int w = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
            int h = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen3dp);
            int d = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            if (i != 0) {
                params.leftMargin = d;
            }
            imageView.setLayoutParams(params);
            mIndicators.add(imageView);

            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.bg_609ce5_circle_1);
            } else {
                imageView.setBackgroundResource(R.drawable.bg_ffffff_circle_1);
            }
            mIndicator.addView(imageView);
        }

        // One advert: the pager shows without the indicator, infinite loop or auto-scroll. More
        // than one: infinite loop, auto-scroll and the indicator. None: scrolling stops and the
        // carousel is hidden.
        if (advs.size() == 1) {
            mScrollViewPager.setVisibility(View.VISIBLE);
            imagePagerAdapter = new ChannelImagePagerAdapter(getActivity(), advs);
            mScrollViewPager.setAdapter(imagePagerAdapter);
            imagesontainerCLayout.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.GONE);
        } else if (advs.size() > 1) {
            mScrollViewPager.setVisibility(View.VISIBLE);
            imagePagerAdapter = new ChannelImagePagerAdapter(getActivity(), advs);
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
        // A fresh listener is attached on every rebuild, replacing the previous one.
        mScrollViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    private void initView(View root) {
        list = (XListView) root.findViewById(R.id.list);
        ll_myDingyue = (LinearLayout) root.findViewById(R.id.ll_myDingyue);
    }

    private void initHead(View view) {
        imagesontainerCLayout = (RelativeLayout) view.findViewById(R.id.layout_images_container);
        mScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.index_product_images_container);
        mIndicator = (LinearLayout) view.findViewById(R.id.index_product_images_indicator);
        tv_pindao_xian = (TextView) view.findViewById(R.id.tv_pindao_xian);
        tv_pindao_color = (TextView) view.findViewById(R.id.tv_pindao_color);
        tv_dingyue_xian = (TextView) view.findViewById(R.id.tv_dingyue_xian);
        tv_dingyue_color = (TextView) view.findViewById(R.id.tv_dingyue_color);
        rl_pindaolist = (RelativeLayout) view.findViewById(R.id.rl_pindaolist);
        rl_mydingyue = (RelativeLayout) view.findViewById(R.id.rl_mydingyue);
    }


    /**
     * 设置选中的背景
     *
     * @param selectItemsIndex
     */
    private void setImageBackground(int selectItemsIndex) {
        for (int i = 0; i < mIndicators.size(); i++) {

            // The modulo maps pager positions back to dot indexes; for example, with 3 adverts,
            // position 7 gives 7 % 3 = 1 and highlights the second dot.
            if (i == selectItemsIndex % mIndicators.size()) {

                mIndicators.get(i).setBackgroundResource(R.drawable.bg_609ce5_circle_1);
            } else {
                mIndicators.get(i).setBackgroundResource(R.drawable.bg_ffffff_circle_1);
            }

        }

    }


    private void setpagechange(String select) {
        // "1" highlights the channel tab; any other string highlights the subscription tab.
        if (select.equals("1")) {
            tv_pindao_xian.setVisibility(View.VISIBLE);
            tv_pindao_color.setTextColor(Color.parseColor("#027cfa"));

            tv_dingyue_xian.setVisibility(View.GONE);
            tv_dingyue_color.setTextColor(Color.parseColor("#161616"));
        } else {
            tv_dingyue_xian.setVisibility(View.VISIBLE);
            tv_dingyue_color.setTextColor(Color.parseColor("#027cfa"));

            tv_pindao_xian.setVisibility(View.GONE);
            tv_pindao_color.setTextColor(Color.parseColor("#161616"));
        }
    }


    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Spinners stop as soon as any reply arrives, before its code or status is checked.
        stopXlistAction();
        if (what == "channel/getChannels".hashCode()) {
            ChannelResponse r = JsonUtil.json2Object(result, ChannelResponse.class);
            if (r.getStatus() == 200) {
                // Reads the request object echoed in the reply to learn which offset this page
                // answers, instead of trusting the current scroll state.
                ChannelRequest request = JsonUtil.json2Object(JsonUtil.getKeyValue(result, "request"), ChannelRequest.class);

                // The empty-subscriptions hint also appears when a load-more page in mode 2 comes
                // back empty.
                if (channelOrsubscription == 2 && r.getData().getList().size() == 0) {
                    ll_myDingyue.setVisibility(View.VISIBLE);
                } else {
                    ll_myDingyue.setVisibility(View.GONE);
                }

                // A missing advert list leaves the current carousel untouched.
                if (r.getData().getAdverts() != null) {
                    setAutoScrollViewPager(r.getData().getAdverts());
                }

                // Offset 0 means a fresh load and replaces the rows; any other offset appends a
                // page.
                if (request.getOffset() == 0) {
                    hannelFragmentAdapter.setList(r.getData().getList());
                } else {
                    hannelFragmentAdapter.addList(r.getData().getList());
                }
                hannelFragmentAdapter.notifyDataSetChanged();

                // Pull-to-load-more stays enabled only while the server reports more data.
                if (r.getData().isHasMore() == true) {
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


    /**
     * Only page selection is handled; it moves the highlight to the matching indicator dot.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setImageBackground(position);
        }
    }


}
