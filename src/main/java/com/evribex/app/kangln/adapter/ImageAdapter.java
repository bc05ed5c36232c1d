/*
 * Shows each path string as an image cell. The path is resolved through ManagerApplication.getPath
 * and loaded with Glide over a gray placeholder. The holder is stored under the R.id.image tag
 * key, so the view's plain tag stays free.
 */
package com.evribex.app.kangln.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drasarel.base.adapter.SmartAdapter;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;

import java.util.List;

public class ImageAdapter extends SmartAdapter<String> {

    public ImageAdapter(List<String> mList) {
        super(R.layout.i_image, mList);
    }

    class ViewHolder {
        ImageView mImage;
        ViewHolder(View view) {
            mImage = (ImageView) view.findViewById(R.id.image);
            view.setTag(R.id.image, this);
        }
    }

    @Override
    public void convert(int position, View convertView, String bean) {
        ViewHolder holder = (ViewHolder) convertView.getTag(R.id.image);
        if (holder == null) {
            holder = new ViewHolder(convertView);
        }
        Glide.with(convertView.getContext())
                .load(ManagerApplication.getPath(bean))
                .placeholder(R.color.gray)
                .into(holder.mImage);
    }
}
