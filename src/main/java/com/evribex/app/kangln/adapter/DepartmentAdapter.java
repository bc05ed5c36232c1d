/*
 * Renders each Department as a checkable text row with its name and checked flag. The holder is
 * created once per row view and kept in the view's tag, so recycled views skip the child lookup.
 */
package com.evribex.app.kangln.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.drasarel.base.adapter.SmartAdapter;
import com.evribex.app.R;
import com.evribex.app.workstation.bean.Department;

import java.util.List;

public class DepartmentAdapter extends SmartAdapter<Department> {

    public DepartmentAdapter(List<Department> mList) {
        super(R.layout.i_department, mList);
    }

    class ViewHolder {
        CheckedTextView mText;

        ViewHolder(View v) {
            mText = (CheckedTextView) v.findViewById(R.id.text);
            v.setTag(this);
        }
    }

    @Override
    public void convert(int position, View convertView, Department t) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
        }
        // Both the text and the checked state are rewritten each time, because the same view can
        // arrive carrying another department's state.
        holder.mText.setChecked(t.isChecked());
        holder.mText.setText(t.getName());
    }
}
