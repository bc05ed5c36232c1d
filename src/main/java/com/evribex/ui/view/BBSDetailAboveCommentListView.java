/*
 * Builds the header shown above a forum post's comment list. It holds a web view for the post
 * body, a row of topic categories, and a comment count label. init inflates the data-bound layout,
 * configures the web view through WebViewUtil and hides the embedded category view's top divider.
 * setData then loads the post URL and shows or hides the topic row. updateCommentCount can be
 * called at any time after construction, because both constructors run init.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evribex.app.R;
import com.evribex.app.databinding.ViewBbsDetailAboveCommentlistviewBinding;
import com.evribex.entity.local.BBSDetailBean;
import com.evribex.util.WebViewUtil;

/**
 * 类 名 称： BBSDetailAboveCommentListView
 * 详要描述： 帖子详情ListView上方详情视图
 */

public class BBSDetailAboveCommentListView extends FrameLayout {

    /**
     * Holds whatever was last passed to setData or setBean, including null.
     */
    private BBSDetailBean bean;
    private ViewBbsDetailAboveCommentlistviewBinding binding;
    private Context context;


    public BBSDetailAboveCommentListView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BBSDetailAboveCommentListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The layout is inflated detached, and the web view and category view are configured
        // before the root is added to this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_bbs_detail_above_commentlistview, this, false);
        //浏览器自适应
        WebViewUtil.configNewsWebViewSettings(context, binding.webView, false, (webView, url) -> {
        });
        // The divider is hidden because this topic row has its own surrounding layout in the
        // header.
        binding.categoryView.setTopLine(false);

        addView(binding.getRoot());
    }

    /**
     * 加载网页数据
     *
     * @param data 数据实体
     */
    public void setData(BBSDetailBean data) {
        bean = data;
        // A null argument still clears bean, but it leaves the web view and the topic row as they
        // were.
        if (data != null) {
            WebViewUtil.loadUrl(binding.webView, data.getContentWebUrl());
            //设置话题
            if (data.getTopicList() != null && !data.getTopicList().isEmpty()) {
                binding.topicLl.setVisibility(View.VISIBLE);
                binding.categoryView.setCategoryData(data.getTopicList());
            } else {
                binding.topicLl.setVisibility(View.GONE);
            }
        }
    }

    public BBSDetailBean getBean() {
        return bean;
    }

    public void setBean(BBSDetailBean bean) {
        // Only stores the value; unlike setData, it does not reload the web view or the topics.
        this.bean = bean;
    }

    /**
     * 更新评论数量
     *
     * @param count 数量
     */
    public void updateCommentCount(int count) {
        // The count is wrapped in parentheses, so 12 shows as "(12)" and 0 as "(0)".
        binding.commentCountTv.setText("(" + count + ")");
    }


    /**
     * Gives callers direct access to the inflated views, such as the web view or the comment count
     * label.
     */
    public ViewBbsDetailAboveCommentlistviewBinding getBinding() {
        return binding;
    }
}
