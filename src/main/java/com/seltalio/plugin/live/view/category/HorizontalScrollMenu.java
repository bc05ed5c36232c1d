/*
 * A LinearLayout that inflates a layout holding a RadioGroup and fills that group with the
 * adapter's content views. setAdapter stores the adapter and registers this menu on it. After
 * that, the adapter's notifyDataSetChanged calls back here, which empties the group and re-adds
 * the current content views. After each non-empty fill the first view is marked selected.
 */
package com.seltalio.plugin.live.view.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.evribex.app.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollMenu extends LinearLayout{
    private BaseAdapter mAdapter;//菜单adapter
    private RadioGroup rg_items;
    private List<View> rb_items = new ArrayList<>();

    public HorizontalScrollMenu(Context context) {
        this(context,null);
    }

    public HorizontalScrollMenu(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalScrollMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated layout becomes a child of this view, so rg_items is
        // found inside it.
        View view = inflater.inflate(R.layout.horizontal_scroll_menu,this,true);
        rg_items = (RadioGroup) view.findViewById(R.id.rg_items);
    }

    public void setAdapter(BaseAdapter adapter){
        if (adapter!=null){
            //覆盖原来的内容
            rb_items.clear();
            // Old views must leave the group first, because adding a view that still has a parent
            // throws IllegalStateException.
            rg_items.removeAllViews();
            adapter.setHorizontalScrollMenu(this);
            mAdapter = adapter;
            //初始化
            initView(mAdapter);
        }
    }

    private void initView(BaseAdapter adapter){
        if (adapter==null){
            return;
        }
        //设置菜单
        initMenuItems(mAdapter.getContentViews());
    }


    public void notifyDataSetChanged(BaseAdapter adapter) {
        rg_items.removeAllViews();
        rb_items.clear();
        initView(adapter);
    }

    private void initMenuItems(List<View> menuItems) {
        if (menuItems==null || menuItems.size()==0){
            return ;
        }
        for (View item:menuItems) {

            rg_items.addView(item);
            rb_items.add(item);
        }
        // Only reached with a non-empty list, so index 0 exists.
        rb_items.get(0).setSelected(true);
    }
}
