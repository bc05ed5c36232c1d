/*
 * Row of radio buttons inflated from layout resources, one per string from the adapter's
 * getMenuItems. setAdapter also hands the menu to the adapter, and every rebuild goes through
 * initMenuItems.
 */
package com.evribex.app.view.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evribex.app.R;

import java.util.List;

/**
 * A horizontal menu of the adapter's menu items; checking item n tells the adapter
 * onPageChanged(n, true). The first item starts checked.
 */
public class HorizontalScrollMenu extends LinearLayout {
    private BaseAdapter mAdapter;
    private RadioGroup rg_items;

    public HorizontalScrollMenu(Context context) {
        this(context, null);
    }

    public HorizontalScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_scroll_menu, this, true);
        rg_items = (RadioGroup) view.findViewById(R.id.rg_items);
    }

    /**
     * A null adapter is ignored and the previous menu stays.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (adapter != null) {
            adapter.setHorizontalScrollMenu(this);
            mAdapter = adapter;
            initMenuItems(adapter.getMenuItems());
        }
    }

    /**
     * Reads items from the adapter passed in, but checks are still reported to the adapter set by
     * setAdapter.
     */
    public void notifyDataSetChanged(BaseAdapter adapter) {
        initMenuItems(adapter.getMenuItems());
    }

    private void initMenuItems(List<String> menuItems) {
        // The listener is dropped first, so removing and re-adding buttons reports nothing to the
        // adapter.
        rg_items.setOnCheckedChangeListener(null);
        rg_items.removeAllViews();
        if (menuItems == null) {
            // Null items leave an empty group with no listener.
            return;
        }
        for (int i = 0; i < menuItems.size(); i++) {
            RadioButton item = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_horizontal_menu, rg_items, false);
            // RadioGroup tracks the checked button by view id, so every item needs its own
            // generated id.
            item.setId(View.generateViewId());
            // The index is stored as the tag and read back on check, so the adapter gets this
            // position, not the view id.
            item.setTag(i);
            item.setText(menuItems.get(i));
            rg_items.addView(item);
        }
        rg_items.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View item = group.findViewById(checkedId);
                // A cleared check arrives as -1, finds no view and is ignored; a check before any
                // adapter is set is ignored too.
                if (item != null && mAdapter != null) {
                    mAdapter.onPageChanged((Integer) item.getTag(), true);
                }
            }
        });
        // checked once the listener is set, so the first item's page loads too
        if (!menuItems.isEmpty()) ((RadioButton) rg_items.getChildAt(0)).setChecked(true);
    }
}
