/*
 * Abstract data source for HorizontalScrollMenu; the menu's setAdapter links itself back so that
 * notifyDataSetChanged can push changes to it.
 */
package com.seltalio.plugin.live.view.category;

import android.view.View;

import java.util.List;

public abstract class BaseAdapter<T> {

    private HorizontalScrollMenu mHorizontalScrollMenu;

    public void setHorizontalScrollMenu(HorizontalScrollMenu horizontalScrollMenu){
        this.mHorizontalScrollMenu = horizontalScrollMenu;
    }

    public abstract List<T> getMenuItems();

    public abstract List<View> getContentViews();

    /**
     * Rebuilds the linked menu's views; calling this before setAdapter has linked a menu throws a
     * NullPointerException.
     */
    public void notifyDataSetChanged(){
        mHorizontalScrollMenu.notifyDataSetChanged(this);
    }

    public abstract void onPageChanged(int position, boolean reOrder);
}
