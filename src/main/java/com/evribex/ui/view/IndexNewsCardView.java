/*
 * Home-page news card that shows a list of news items with a read-more footer and opens either one
 * article or the full news list when tapped. On construction it loads the IndexNewsBean last saved
 * through SpHelper, so the card shows that data at once. setNewsBean replaces the shown data and
 * saves it again for the next construction. The list adapter and the footer both route clicks into
 * onItemViewClick, which records a tracking event and then starts the matching activity.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.app.databinding.ViewIndexnewsCardBinding;
import com.evribex.cache.sp.SpHelper;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.IndexNewsBean;
import com.evribex.entity.local.NewsBean;
import com.evribex.ui.activity.AllNewActivity;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.ui.adapter.IndexNewsListBindingAdapter;
import com.evribex.util.AndroidVersionCompatUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexNewsCardView extends FrameLayout implements IndexNewsListBindingAdapter.OnViewClickListener {
    private ViewIndexnewsCardBinding binding;
    private IndexNewsBean newsBean;
    private IndexNewsListBindingAdapter adapter;
    private Context context;

    public IndexNewsCardView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public IndexNewsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public IndexNewsCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {

        newsBean = SpHelper.readIndexNewsCardInfo();
        View readMore = LayoutInflater.from(context).inflate(R.layout.view_read_more, (ViewGroup) getParent(), false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_indexnews_card, (ViewGroup) getParent(), false);
        adapter = new IndexNewsListBindingAdapter(context,this);
        if (newsBean != null) {
            adapter.addAll(newsBean.getNewsBeen());
        }

        binding.setNewsBean(newsBean);

        // The footer is attached before setAdapter, the order older ListView versions require for
        // adding footers.
        AndroidVersionCompatUtil.addListViewFooterView(binding.newsList,adapter,readMore);

        binding.newsList.setAdapter(adapter);
        addView(binding.getRoot());


        readMore.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Position 1 sends the footer tap down the non-zero branch of onItemViewClick. The
                // null news bean is safe there because neither that branch nor its tracking case
                // reads it.
                IndexNewsCardView.this.onItemViewClick(1, null);
            }
        });
    }

    public IndexNewsBean getNewsBean() {
        return newsBean;
    }

    /**
     * The adapter is refilled only for a non-null bean, but the binding, the calendar date refresh
     * and the saved copy are updated even for null.
     */
    public void setNewsBean(IndexNewsBean newsBean) {
        this.newsBean = newsBean;
        binding.setNewsBean(newsBean);
        if (newsBean != null) {
            adapter.clear();
            adapter.addAll(newsBean.getNewsBeen());
            adapter.notifyDataSetChanged();
        }

        binding.calendarViewCv.updateDate();

        SpHelper.saveIndexNewsCardInfo(newsBean);
    }

    @Override
    public void onItemViewClick(int position, NewsBean newsBean) {
        // Position 0 opens a single article and needs a non-null newsBean; any other position
        // opens the full news list.
        if (position == 0) {
            dataEmbeddingPoint("app_tuijian_toutiaoxinwen", newsBean);

            Intent newsIntent = new Intent(context, NewsDetailActivity.class);
            newsIntent.putExtra("title", newsBean.getTitle());
            newsIntent.putExtra("pic", newsBean.getPicUrl());
            newsIntent.putExtra("desc", newsBean.getDesc());
            newsIntent.putExtra("id", newsBean.getNewsId());
            newsIntent.putExtra("fromType", newsBean.getFromType());

            context.startActivity(newsIntent);
        }else {
            dataEmbeddingPoint("app_tuijian_gengduoxinwen", newsBean);

            Intent intent = new Intent(context, AllNewActivity.class);
            intent.putExtra("busCode", "1");
            intent.putExtra("busValue", "");
            context.startActivity(intent);
        }
    }

    /**
     * 数据埋点
     */
    private void dataEmbeddingPoint(String eventName, NewsBean newsBean){
        JSONObject properties = new JSONObject();
        try {
            // Only the single-article event carries properties, the article id and title; the
            // more-news event is sent with an empty object.
            switch (eventName){
                case "app_tuijian_toutiaoxinwen":
                    properties.put("target", newsBean.getNewsId());//目标新闻文章id
                    properties.put("title", newsBean.getTitle());//目标新闻文章标题
                    break;
                case "app_tuijian_gengduoxinwen":
                    break;
            }

        } catch (JSONException e) {
            // A failed put is only logged, and the event is still sent with whatever properties
            // were added before the failure.
            e.printStackTrace();
        }
        SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), eventName, properties);
    }
}
