/*
 * Supplies a lessonsort menu: a list of titles that starts with a fixed "全部" entry followed by
 * each category name, plus one content view per category that shows the category's name. Page
 * changes are forwarded to an optional SelectPager. For example, with 3 categories the menu has 4
 * titles but only 3 content views.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.FaceToFaceBinnerResponse;
import com.evribex.ui.view.lessonsort.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 面对面小讲专题列表
 */
public class SpecialMenuAdapter
        extends BaseAdapter {


    /**
     * Used only to inflate the content views.
     */
    private final Context context;
    private List<FaceToFaceBinnerResponse.DataBean.CategoryListBean> categoryList;
    /**
     * Optional; while it is null, page changes are ignored.
     */
    private SelectPager selectPager;

    public SelectPager getSelectPager() {
        return selectPager;
    }

    public void setSelectPager(SelectPager selectPager) {
        this.selectPager = selectPager;
    }

    public SpecialMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * The category list is kept by reference, not copied.
     */
    public SpecialMenuAdapter(Context context, List<FaceToFaceBinnerResponse.DataBean.CategoryListBean> categoryList) {

        this.categoryList = categoryList;
        this.context = context;
    }

    @Override
    public List<String> getMenuItems() {
        // Because "全部" comes first, category i appears at title index i + 1. With a null list the
        // result holds only "全部".
        ArrayList<String> strings = new ArrayList<>();
        strings.add("全部");
        if (categoryList != null) {
            for (FaceToFaceBinnerResponse.DataBean.CategoryListBean categoryListBean : categoryList) {
                strings.add(categoryListBean.getCategoryName());
            }
        }

        return strings;
    }
//=============================内容视图==================>
    @Override
    public List<View> getContentViews() {
        List<View> views = new ArrayList<>();
        // categoryList is null after the one-argument constructor; no category pages then.
        if (categoryList == null) return views;
        for (FaceToFaceBinnerResponse.DataBean.CategoryListBean categoryListBean : categoryList) {
            // Each category gets its own inflated view, which the menu attaches itself, so no
            // parent is given here.
            View v = LayoutInflater.from(context).inflate(R.layout.content_view, null);
            TextView tv = (TextView) v.findViewById(R.id.tv_content);
            tv.setText(categoryListBean.getCategoryName());
            views.add(v);
        }

        // The caller receives one view per category, in list order.
        return views;
    }

    @Override
    public void onPageChanged(int position, boolean visitStatus) {
        if (selectPager!=null)
        {
            selectPager.select(position);
        }
    }

    /**
     * Receives the position of the newly selected page.
     */
    public interface SelectPager
    {
        void select(int position);

    }
}
