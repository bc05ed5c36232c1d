/*
 * Abstract data source for a HorizontalScrollMenu. It supplies the menu titles, the matching
 * content views and a page-change callback. notifyDataSetChanged hands this adapter back to the
 * menu so the menu can rebuild from it.
 */
package com.evribex.app.view.category;

import android.view.View;

import java.util.List;

public abstract class BaseAdapter {

    
    private HorizontalScrollMenu mHorizontalScrollMenu;

    public void setHorizontalScrollMenu(HorizontalScrollMenu horizontalScrollMenu) {
        this.mHorizontalScrollMenu = horizontalScrollMenu;
    }

    /**
     * 获取所有标题
     */
    public abstract List<String> getMenuItems();

    /**
     * 获取所有内容
     */
    public abstract List<View> getContentViews();

    /**
     * 页面切换监听
     *
     * @param position
     */
    public abstract void onPageChanged(int position, boolean fromUser);

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        // setHorizontalScrollMenu must be called first, otherwise the field is null here.
        mHorizontalScrollMenu.notifyDataSetChanged(this);
    }

}
