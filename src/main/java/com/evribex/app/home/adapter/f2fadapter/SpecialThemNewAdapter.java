/*
 * Fills list rows for special-topic items through SmartAdapter, which supplies the row layout and
 * the item list. In convert, each bean's name is written into a single TextView, and a small
 * holder cached in the row's tag avoids repeated view lookups.
 */
package com.evribex.app.home.adapter.f2fadapter;

import android.view.View;
import android.widget.TextView;

import com.seltalio.plugin.afinal.adapter.SmartAdapter;
import com.evribex.app.R;
import com.evribex.app.home.adapter.f2fadapter.bean.SpeciaBean;

import java.util.List;

public class SpecialThemNewAdapter extends SmartAdapter<SpeciaBean> {

    public SpecialThemNewAdapter(List<SpeciaBean> smartList) {
        super(R.layout.item_fase_to_fese_special, smartList);
    }

    @Override
    public void convert(int position, View convertView, SpeciaBean bean) {
        // A recycled row already carries its holder in the tag; a new row gets a holder, and the
        // holder's constructor stores itself in the tag.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
        }
        // If the bean or its name is null, the row keeps whatever text and tag it held from its
        // last use.
        if (null != bean && null != bean.getName()) {
            viewHolder.tiem_tv.setText(bean.getName());
            // The bean is stored on the TextView so that later code can recover the item from the
            // view itself.
            viewHolder.tiem_tv.setTag(bean);
        }
    }

    class ViewHolder {
        TextView tiem_tv;


        ViewHolder(View itemView) {
            tiem_tv = (TextView) itemView.findViewById(R.id.type_tv);

            itemView.setTag(this);
        }
    }
}
