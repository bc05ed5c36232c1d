/*
 * Shows the course home page as two tabs over one XRecyclerView with a banner header, both tabs
 * filled from a single course-list request. The request is sent when the fragment becomes visible,
 * on a TrainUpDataListViewEntity event handled on the main thread, on pull-to-refresh and from the
 * reload button. A successful reply rebuilds listBeansP from offline and review items split by a
 * divider bean, and listBeansJ from online items. It then hands the current tab's list to the
 * adapter. Tapping a tab only swaps which list the adapter shows, with no new request, and tapping
 * a course opens TrainDetailActivity with its id.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.zgn.library.XRecyclerView;

import com.evribex.app.R;
import com.evribex.app.databinding.TrianMainohaseFragmentBinding;
import com.evribex.entity.local.TrainMainListBean;
import com.evribex.entity.local.TrainMianGetDataResponsex;
import com.evribex.entity.local.TrainUpDataListViewEntity;
import com.evribex.entity.network.TrainMianGetDataRequest;
import com.evribex.entity.network.TrainMianGetDataResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.TrainMainBannerHolder;
import com.evribex.ui.adapter.TrainMainListAdapter;
import com.evribex.ui.base.BaseDataBindingFragment;
import com.evribex.ui.module.college.TrainDetailActivity;
import com.evribex.ui.view.autoviewpager.MZBannerView;
import com.evribex.ui.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TrainMainPhaseFragment extends BaseDataBindingFragment<TrianMainohaseFragmentBinding> implements TrainMainListAdapter.OnItemViewClickCallBack{

    private TrainMainListAdapter adapter;
    private View headView;
    private boolean isFlash;
    private MZBannerView banner;
    /**
     * Data for the train1 tab (TAB_P): offline items, one divider bean with its tag set, then
     * review items.
     */
    private List<TrainMainListBean> listBeansP=new ArrayList<>();
    /**
     * Data for the competitive1 tab (TAB_J): online items only.
     */
    private List<TrainMainListBean> listBeansJ=new ArrayList<>();
    /**
     * True until the first successful reply has been shown.
     */
    private boolean IsNew=true;
    private static final int TAB_P=0;
    private static final int TAB_J=1;
    /**
     * Current tab, starting on TAB_J; each refresh pushes the list matching this value to the
     * adapter.
     */
    private int TAB=TAB_J;
    private float scale = 0.8f;
    public TrainMainPhaseFragment(){
        super();

    }
    @Override
    public int setContent() {
        return R.layout.trian_mainohase_fragment;
    }

    /**
     * The list is fetched again every time the fragment becomes visible, not only the first time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){

            getData();
        }
    }
    /**
     * Any TrainUpDataListViewEntity delivered here triggers a refetch; the entity's content is not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updata(TrainUpDataListViewEntity entity){
        getData();
    }



    @Override
    public void onCreatedView() {
        super.onCreatedView();
        // initView must run first, because it creates adapter, which initListener then registers
        // this fragment on.
        initView();

        initListener();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.tv_LoadAgain:
                getData();
                break;
            case R.id.competitive1:
                // Acting only when this tab's underline is hidden makes a tap on the
                // already-selected tab do nothing.
                if(bindingView.competitiveView1.getVisibility() != View.VISIBLE){
                    //设置TAB标识
                    bindingView.competitiveTv1.setTextColor(getContext().getResources().getColor(R.color.light_blue_color));
                    bindingView.competitiveView1.setVisibility(View.VISIBLE);
                    bindingView.trainTv1.setTextColor(getContext().getResources().getColor(com.drasarel.sdk.R.color.black));
                    bindingView.trainView1.setVisibility(View.INVISIBLE);
                    //状态迁移
                    TAB = TAB_J;
                    setAdapterX(true);
                    // The list jumps to position 0 so the newly shown tab starts from its first
                    // row.
                    bindingView.trainMainpaseList.scrollToPosition(0);
                }
                break;
            case R.id.train1:
                // Mirror of the competitive branch: colors and underlines swap, TAB becomes TAB_P
                // and the adapter is pointed at listBeansP.
                if(bindingView.trainView1.getVisibility() != View.VISIBLE){
                    //设置TAB标识
                    bindingView.trainTv1.setTextColor(getContext().getResources().getColor(R.color.light_blue_color));
                    bindingView.trainView1.setVisibility(View.VISIBLE);
                    bindingView.competitiveTv1.setTextColor(getContext().getResources().getColor(com.drasarel.sdk.R.color.black));
                    bindingView.competitiveView1.setVisibility(View.INVISIBLE);
                    //状态迁移
                    TAB = TAB_P;
                    setAdapterX(false);
                    bindingView.trainMainpaseList.scrollToPosition(0);
                 }
                break;
        }
    }

    //事件监听
    private void initListener(){
        bindingView.train1.setOnClickListener(this);
        bindingView.competitive1.setOnClickListener(this);
        bindingView.dataViewDisconnect.tvLoadAgain.setOnClickListener(this);

        adapter.setOnItemViewClickCallBack(this);
    }
    //初始化控件
    private void initView(){
        //初始化头布局
        headView = View.inflate(getContext(), R.layout.train_main_head,null);

        banner = (MZBannerView) headView.findViewById(R.id.banner);
        banner.setIndicatorVisible(true);
        // 可以手动设置每个页面所占的比例
        banner.setCale(scale);

        adapter = new TrainMainListAdapter();
        bindingView.trainMainpaseList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // The banner layout is attached as the list header, so it stays above whichever tab's data
        // is shown.
        bindingView.trainMainpaseList.addHeaderView(headView);
        bindingView.trainMainpaseList.setAdapter(adapter);
        bindingView.trainMainpaseList.setPullRefreshEnabled(true);
        // Load-more is switched off here, and onLoadMore switches it off again if it ever fires,
        // so only pull-to-refresh loads data.
        bindingView.trainMainpaseList.setLoadingMoreEnabled(false);
        bindingView.trainMainpaseList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                bindingView.trainMainpaseList.setLoadingMoreEnabled(false);
            }
        });
    }

    //数据获取
    private void getData(){
        TrainMianGetDataRequest trainMianGetDataRequest = new TrainMianGetDataRequest();

        // The request id is the endpoint string's hashCode; both callbacks compare against the
        // same expression to pick out this reply.
        NetRequest.post("qualityTraining/courseList", "qualityTraining/courseList".hashCode(), trainMianGetDataRequest, TrainMianGetDataResponse.class, this);
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        if(what == "qualityTraining/courseList".hashCode()){
            // The reply text is parsed into TrainMianGetDataResponsex, whose item lists hold
            // TrainMainListBean, so they can go straight into setMyList. A status other than 200
            // leaves the lists and views unchanged.
            TrainMianGetDataResponsex r = JsonUtil.json2Object(result, TrainMianGetDataResponsex.class);
            if(r.getStatus() == 200){
                //隐藏断网界面
                DisconnectUtil.hideMainDisconnect(bindingView.dataViewDisconnect.llViewDisconnect,bindingView.trainMainpaseList);
                //切换状态
                showContentView();
                bindingView.trainMainpaseList.refreshComplete();
                isFlash = true;
                if (isFlash) {
                    // isFlash is always true here, so both tab lists are emptied before rebuilding
                    // and each refresh replaces their contents.
                    listBeansP.clear();
                    listBeansJ.clear();
                }
                //显示tab栏
                bindingView.header1.setVisibility(View.VISIBLE);
                //参数进行相关设置合并
                setMyList(r.getData().getOffLineItems(),r.getData().getReviewItems());
                // The one-argument overload fills listBeansJ with the online items; the
                // two-argument call above fills listBeansP.
                setMyList(r.getData().getOnLineItems());
                //第一次数据加载后进行显示
                if(IsNew){
                    // On the first reply IsNew is true, so listBeansJ is shown and the flag is
                    // cleared. The call that follows then shows the current tab's list, which is
                    // listBeansJ again unless a tab was tapped earlier.
                    setAdapterX(IsNew);
                    IsNew = !IsNew;//更改标志
                }
                //正常的处理过程
                setAdapterX(TAB != TAB_J ? false : true);
                //数据刷新的时候banner需要刷新
                if (r.getData().getBannerList() != null && r.getData().getBannerList().size()!= 0) {
                    // Banner pages are replaced only when the reply carries at least one banner; a
                    // null or empty list keeps the previous pages.
                    banner.setPages(r.getData().getBannerList(), new MZHolderCreator<TrainMainBannerHolder>() {
                        @Override
                        public TrainMainBannerHolder createViewHolder() {
                            return new TrainMainBannerHolder();
                        }
                    });
                    banner.start();
                }
            }
        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        if (what == "qualityTraining/courseList".hashCode()) {
            //显示断网界面
            DisconnectUtil.showMainDisconnect(bindingView.dataViewDisconnect.llViewDisconnect,bindingView.trainMainpaseList);
        }
    }

    //把所有数据放入第一个Tab
    private List<TrainMainListBean> setMyList(List<TrainMainListBean> list1, List<TrainMainListBean> list2) {
        //把第一个列表放入进去
        listBeansP.addAll(list1);
        //分割条
        TrainMainListBean trainMainListBean = new TrainMainListBean();
        // The divider is a blank bean marked by setTag(true). It is added even when both lists are
        // empty, so listBeansP always gains one entry. With 2 offline and 3 review items it holds
        // 6, with the divider at index 2.
        trainMainListBean.setTag(true);
        listBeansP.add(trainMainListBean);
        //把第二个列表加入
        listBeansP.addAll(list2);
        return listBeansP;

    }
    //把所有数据放第二个Tab
    private List<TrainMainListBean> setMyList(List<TrainMainListBean> list) {
        listBeansJ.addAll(list);
        return listBeansJ;

    }
    //根据tag确定加载的数据----获取原始的数据
    private List<TrainMainListBean> getListX(boolean tag) {
        // false selects listBeansP (TAB_P) and true selects listBeansJ (TAB_J), matching the TAB
        // check in onNetRequestSuccess.
        return tag == false ? listBeansP : listBeansJ;
    }
    //根据tag设置适配器数据
    private void setAdapterX(boolean tag) {
        // Both branches pass the chosen list to the adapter and redraw it, so the result depends
        // only on which list getListX returns.
        if (tag) {
            //重新加载数据
            adapter.setData(getListX(tag));
            adapter.notifyDataSetChanged();
        } else {
            adapter.setData(getListX(tag));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemViewClicked(long id) {
        Intent intent = new Intent(getActivity(), TrainDetailActivity.class);
        // The course id travels as a string extra under "trainId", and the banner is paused once
        // the detail activity has been started over this fragment.
        intent.putExtra("trainId", id + "");
        getActivity().startActivity(intent);
        banner.pause();
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // banner is created in initView, so this relies on onPause coming after onCreatedView.
        banner.pause();
    }
}
