/*
 * Renders each Dict as a checkable text row, using the item's toString for the text and a
 * background chosen by the mode set through setType. The holder is cached in the row's tag on
 * first bind and reused after that.
 */
package com.evribex.app.kangln.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;

import com.drasarel.base.adapter.SmartAdapter;
import com.evribex.app.R;
import com.evribex.app.workstation.bean.Dict;

import java.util.List;

public class HospitalAdapter extends SmartAdapter<Dict> {
    /**
     * A value of 0 gives the picker selector, 1 the sub-picker selector and 2 plain white. Any
     * other value leaves a recycled row's earlier background in place. Changing this value does
     * not redraw rows by itself.
     */
    private int type = 0;

    public HospitalAdapter(List<Dict> mList) {
        super(R.layout.i_hospital, mList);
    }

    public void setType(int type) {
        this.type = type;
    }

    class ViewHolder {
        CheckedTextView mText;

        ViewHolder(View v) {
            mText = (CheckedTextView) v.findViewById(R.id.text);
            v.setTag(this);
        }
    }

    @Override
    public void convert(int position, View convertView, Dict t) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
        }

        holder.mText.setChecked(t.isChecked());
        holder.mText.setText(t.toString());
        if (type == 0) {
            holder.mText.setBackgroundResource(R.drawable.picker_bg_selector);
        } else if (type == 1) {
            holder.mText.setBackgroundResource(R.drawable.picker_sub_bg_selector);
        } else if (type == 2) {
            holder.mText.setBackgroundColor(Color.WHITE);
        }
    }
}
