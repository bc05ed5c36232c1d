/*
 * Renders each Category as one checkable text row that shows its name and checked flag. A
 * ViewHolder made on first bind is stored as the row view's tag, so later binds on a recycled view
 * reuse it without looking the child up again.
 */
package com.evribex.app.kangln.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.drasarel.base.adapter.SmartAdapter;
import com.evribex.app.R;
import com.evribex.app.kangln.bean.Category;

import java.util.List;

public class CategoryAdapter extends SmartAdapter<Category> {

    public CategoryAdapter(List<Category> mList) {
        super(R.layout.i_category, mList);
    }

    class ViewHolder {
        CheckedTextView mName;

        ViewHolder(View view) {
            mName = (CheckedTextView) view.findViewById(R.id.name);
            view.setTag(this);
        }
    }

    @Override
    public void convert(int position, View convertView, Category bean) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
        }
        // The checked state is set on every bind so that a recycled row does not keep the previous
        // item's tick.
        holder.mName.setChecked(bean.isChecked());
        holder.mName.setText(bean.getName());
    }
}
