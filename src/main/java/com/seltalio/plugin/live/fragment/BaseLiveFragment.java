/*
 * Gives vlayout-based live fragments shared fields and factory methods for their layout helpers.
 * Subclasses hold a VirtualLayoutManager, a DelegateAdapter and a list of child adapters. They
 * build each section's layout with these helpers: grid and linear layouts with 15 dp side margins,
 * variants suffixed X without side margins, and a sticky header. Every helper sets a 1-pixel
 * bottom margin between sections.
 */
package com.seltalio.plugin.live.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.live.util.ParsangUtil;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseLiveFragment extends BaseFragment {

    protected LinearLayoutManager linearLayoutManager;
    protected VirtualLayoutManager layoutManager;
    protected DelegateAdapter delegateAdapter;
    /**
     * Created with the fragment, so subclasses can add child adapters without a null check.
     */
    protected List<DelegateAdapter.Adapter> adapters = new LinkedList<>();



    /**
     * 创建一个宫格布局id
     *
     * @param id 网格布局的span数目，也就是网格布局一行显示多个个数
     */
    protected GridLayoutHelper initGridviewHeler(int id) {
        // The argument is the column count, e.g. 3 lays items out three per row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(id);
        gridLayoutHelper.setAutoExpand(false);
        // Every item takes exactly one column, and auto-expand is off, so a short last row keeps
        // its gaps instead of stretching its items.
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gridLayoutHelper.setMarginBottom(1);
        // Left and right margins both go through ParsangUtil.dip2px with 15, the same values used
        // by initLinerLayout.
        gridLayoutHelper.setMarginLeft(ParsangUtil.dip2px(getActivity(), 15));
        gridLayoutHelper.setMarginRight(ParsangUtil.dip2px(getActivity(), 15));

        return gridLayoutHelper;
    }
    /**
     * Same grid as initGridviewHeler but without side margins, for full-width sections.
     */
    protected GridLayoutHelper initGridviewHelerX(int id) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(id);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gridLayoutHelper.setMarginBottom(1);
        return gridLayoutHelper;
    }


    /**
     * 创建线性布局
     */
    protected LinearLayoutHelper initLinerLayout() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Puts a gap of 2 between consecutive items, besides the side margins.
        linearLayoutHelper.setDividerHeight(2);
        linearLayoutHelper.setMarginBottom(1);
        linearLayoutHelper.setMarginLeft(ParsangUtil.dip2px(getActivity(), 15));
        linearLayoutHelper.setMarginRight(ParsangUtil.dip2px(getActivity(), 15));

        return linearLayoutHelper;
    }

    /**
     * A plain linear section with no divider and no side margins.
     */
    protected LinearLayoutHelper initLinerLayoutX() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginBottom(1);
        return linearLayoutHelper;
    }


    protected StickyLayoutHelper stickyLayoutHelper() {
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        // Sticks the section to the start (top) edge while content scrolls beneath it.
        stickyLayoutHelper.setStickyStart(true);
        stickyLayoutHelper.setMarginBottom(1);
        return stickyLayoutHelper;
    }
}
