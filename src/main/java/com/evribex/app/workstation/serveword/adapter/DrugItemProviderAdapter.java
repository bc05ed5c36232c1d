/*
 * Adapts a list of drug entries to rows that show each goods name, then a tab, an X and the count.
 * Each row reuses a view holder cached in its view tag.
 */
package com.evribex.app.workstation.serveword.adapter;

import android.view.View;
import android.widget.TextView;

import com.seltalio.plugin.afinal.adapter.SmartAdapter;
import com.evribex.app.R;
import com.evribex.app.workstation.serveword.ext.message.DrugMessageSonEntity;

import java.util.List;

public class DrugItemProviderAdapter extends SmartAdapter<DrugMessageSonEntity> {

    public DrugItemProviderAdapter(List<DrugMessageSonEntity> list) {
        super(R.layout.item_drugitemprovider_view, list);
    }

    @Override
    public void convert(int i, View view, DrugMessageSonEntity drugMessage) {
        // The holder tags itself on first use, so a recycled view skips the findViewById lookup.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null)
            viewHolder = new ViewHolder(view);

        // For example, name Aspirin with count 2 gives "Aspirin\tX2".
        viewHolder.mName.setText(drugMessage.getGoodName() + "\tX" + drugMessage.getCount());
    }

    class ViewHolder {

        TextView mName;

        public ViewHolder(View view) {
            mName = view.findViewById(R.id.item_drugitemprivider_view_tv);
            view.setTag(this);
        }

    }

}
