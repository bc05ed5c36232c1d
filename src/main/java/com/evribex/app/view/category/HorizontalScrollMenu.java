package com.evribex.app.view.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evribex.app.R;

import java.util.List;

/**
 * A row of menu titles that scrolls sideways; picking one tells the adapter, the first starts
 * picked.
 */
public class HorizontalScrollMenu extends HorizontalScrollView {

    private final RadioGroup group;
    private BaseAdapter adapter;

    public HorizontalScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        addView(group);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            adapter.setHorizontalScrollMenu(this);
            notifyDataSetChanged(adapter);
        }
    }

    public void notifyDataSetChanged(BaseAdapter adapter) {
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        List<String> titles = adapter.getMenuItems();
        for (int i = 0; i < titles.size(); i++) {
            RadioButton item = new RadioButton(getContext());
            item.setId(i + 1);
            item.setButtonDrawable(null);
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 12, 24, 12);
            item.setText(titles.get(i));
            item.setTextColor(getResources().getColorStateList(R.color.menu_item_text));
            group.addView(item);
        }
        if (!titles.isEmpty()) {
            group.check(1);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                HorizontalScrollMenu.this.adapter.onPageChanged(checkedId - 1, true);
            }
        });
    }
}
