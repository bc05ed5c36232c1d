/*
 * Shows a special-topic detail page: a header (banner, title, summary and a web-loaded
 * introduction) above a paged RecyclerView of entries fetched from getSpecialInfo by categoryId.
 * pageNo is the single paging cursor. Refresh resets it to 1 and re-enables load-more, load-more
 * increments it, and each successful response either replaces (page 1) or extends lessonList
 * before handing it to the adapter. A page with other than 10 items disables further loading. The
 * toolbar's right button fetches share data and opens WXShareActivity with a ShareBean built from
 * it.
 */
package com.evribex.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.log.ELog;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.division.bean.ShareData;
import com.evribex.app.division.bean.SpecialShareData;
import com.evribex.app.home.adapter.SpecialDetailAdapter;
import com.evribex.app.home.bean.SpecialInfoBean;
import com.evribex.app.home.bean.SpecialInfoData;
import com.evribex.app.home.bean.SpecialInfoEntity;
import com.evribex.app.home.bean.SpecialInfoList;
import com.evribex.app.home.view.Util;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.SpecialTopicTool;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.wxapi.ShareBean;
import com.evribex.app.wxapi.WXShareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listeners so that the SmartRefreshLayout registered in initView calls onRefresh
 * and onLoadMore here.
 */
public class SpecialDetailActivity extends EaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private SimpleToolbar toolbar;
    private RecyclerView rv_special_detail;
    private SmartRefreshLayout smart_layout;
    private ImageView face_to_face_img;//头图
    private TextView title;//专题标题
    private TextView jianjie;//专题简介
    private ImageView head_zhankai_img;//展开图片
    private TextView head_zhankai_tv;//展开图片上边的字
    private LinearLayout head_zhankai_ll;//展开图片
    private WebView webView;
    /**
     * Inflated without a parent and given to the adapter as the list header, so the header scrolls
     * with the entries.
     */
    private View headerview;
    private String categoryId;
    private UserPersonalData userinfo;
    /**
     * One-based page number sent with every request.
     */
    private int pageNo=1;
    /**
     * Accumulates entries across pages; page 1 clears it.
     */
    private List<SpecialInfoEntity> lessonList = new ArrayList<>();
    private SpecialDetailAdapter specialDetailAdapter;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        try {
            userinfo = App.Companion.get().getUserinfo();
            categoryId = getIntent().getStringExtra("categoryId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters. The header must be inflated before initView hands it to the adapter, and
        // getData comes last because its callback uses smart_layout and the adapter.
        initHeaderView();
        initView();
        getData();
    }

    private void initHeaderView() {
        headerview = LayoutInflater.from(this).inflate(R.layout.headerview_f2f_special, null);
        face_to_face_img = (ImageView) headerview.findViewById(R.id.face_to_face_img);
        title = (TextView) headerview.findViewById(R.id.face_to_face_name_tv);
        jianjie = (TextView) headerview.findViewById(R.id.face_to_face_sum_tv);
        head_zhankai_ll = (LinearLayout) headerview.findViewById(R.id.head_zhankai_ll);
        head_zhankai_tv = (TextView) headerview.findViewById(R.id.head_zhankai_tv);
        head_zhankai_img = (ImageView) headerview.findViewById(R.id.head_zhankai_img);
        webView = (WebView) headerview.findViewById(R.id.face_to_face_web);
        Util.initWebViewSetting(webView);
        head_zhankai_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the state. "展开" hides the summary, shows the web introduction
                // and selects the arrow; "收起" reverses all three.
                if ("展开".equals(head_zhankai_tv.getText().toString())) {
                    head_zhankai_tv.setText("收起");
                    head_zhankai_img.setSelected(true);
                    jianjie.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else if ("收起".equals(head_zhankai_tv.getText().toString())) {
                    head_zhankai_tv.setText("展开");
                    jianjie.setVisibility(View.VISIBLE);
                    head_zhankai_img.setSelected(false);
                    webView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initHeader(SpecialInfoData specialInfoData) {
        // Called on every successful page that has data and a list, so the header and toolbar
        // title are reset on each load.
        ImageLoadHelper.loadImage(this, specialInfoData.getBannerPic(), face_to_face_img);
        title.setText(specialInfoData.getName());
        toolbar.set_title(specialInfoData.getName());
        jianjie.setText(specialInfoData.getSummary());
        // The course introduction value is loaded as a URL into the header's WebView.
        webView.loadUrl(specialInfoData.getCourseIntroduce());
    }

    private void initView() {
        toolbar = (SimpleToolbar) findViewById(R.id.toolbar);
        toolbar.get_right().setBackgroundResource(R.drawable.fenxiang);
        toolbar.get_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareData();
            }
        });

        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        rv_special_detail = (RecyclerView) findViewById(R.id.rv_special_detail);
        rv_special_detail.setLayoutManager(new LinearLayoutManager(this));
        specialDetailAdapter = new SpecialDetailAdapter(this);
        specialDetailAdapter.setHeaderView(headerview);
        rv_special_detail.setAdapter(specialDetailAdapter);
    }

    /**
     * 获取分享内容
     */
    private void getShareData(){
        Kalle.get(UrlConfig.Companion.getShareSpeciaList())
                .perform(new SimpleCallback<SpecialShareData>() {
                    @Override
                    public void onResponse(SimpleResponse<SpecialShareData, String> response) {
                        // A null or unsuccessful response shows the failure message instead of
                        // sharing.
                        if(response!=null&&response.isSucceed()){
                            ShareData shareData=response.succeed().getData();
                            toShare(shareData);
                        }else {
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    private void toShare(ShareData shareBean) {
        // The link is the builder's required argument; title, image and description are set from
        // the same ShareData.
        startActivity(new Intent(this, WXShareActivity.class).putExtra("sharebean", new ShareBean.Builder(shareBean.getLink())
                .setTitle(shareBean.getTitle())
                .setImageUrl(shareBean.getImgUrl())
                .setText(shareBean.getDescn())
                .build()));
    }

    private void getData() {
        // pageSize 10 here matches the full-page check below, which decides whether more pages
        // exist.
        Kalle.get(UrlConfig.Companion.getSpecialInfo())
                .param("id", categoryId)
                .param("pageNo", "" + pageNo)
                .param("pageSize", "10")
                .perform(new SimpleCallback<SpecialInfoBean>() {
                    @Override
                    public void onResponse(SimpleResponse<SpecialInfoBean, String> response) {
                        // Both finish calls run on every response, whichever gesture started the
                        // request.
                        smart_layout.finishLoadMore();
                        smart_layout.finishRefresh();
                        if(response!=null&&response.isSucceed()){
                            SpecialInfoBean specialInfoBean=response.succeed();

                            //=============sensor start===================
                            try {
                                // Analytics reporting is wrapped so that its errors only log and
                                // do not stop the list update.
                                SpecialTopicTool.getInstance("专题")
                                        .put(specialInfoBean.getData());
                            } catch (Exception e) {
                                ELog.e("神策统计","数据错误");
                            }
                            //=============sensor end===================
                            if(specialInfoBean.getData()!=null&&specialInfoBean.getData().getList()!=null){
                                SpecialInfoData specialInfoData=specialInfoBean.getData();
                                initHeader(specialInfoData);
                                SpecialInfoList specialInfoList=specialInfoBean.getData().getList();
                                if(specialInfoList.getList()!=null&&specialInfoList.getList().size()>0){
                                    List<SpecialInfoEntity> list=specialInfoList.getList();
                                    // A first page replaces the earlier entries instead of
                                    // appending to them.
                                    if(pageNo==1){
                                        lessonList.clear();
                                    }
                                    lessonList.addAll(list);
                                    // Example: if page 3 returns 7 items, load-more is turned off.
                                    // If it returns 10, load-more stays on and the next pull
                                    // requests page 4.
                                    if(list.size()!=10){
                                        smart_layout.setEnableLoadMore(false);
                                    }
                                }else{
                                    // An empty page also ends paging.
                                    smart_layout.setEnableLoadMore(false);
                                }
                            }
                            specialDetailAdapter.setData(lessonList);

                        }else{
                            // A failed first page keeps pageNo at 1, since it never goes below
                            // that.
                            if(pageNo>1){
                                pageNo--;
                            }
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; a failed load-more steps the page number back, so that
        // page is fetched again on the next attempt.
        pageNo++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is re-enabled because an earlier short or empty page may have turned it off.
        pageNo=1;
        smart_layout.setEnableLoadMore(true);
        getData();
    }
}
