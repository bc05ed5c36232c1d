/*
 * Supplies the tile pictures of a control panel page to a grid. The list is the one given to the
 * constructor. Each cell shows its entry's cover picture, or nothing when the entry has no
 * picture.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evribex.app.R;
import com.evribex.app.home.bean.MainControlPanelBean;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.List;

/**
 * The tiles of the control panel's second page; padding entries without a picture stay blank.
 */
public class ControlPanelGVAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as passed, not copied; a null list gives an empty grid through getCount.
     */
    private List<MainControlPanelBean.ControlPanelEntity> list;

    public ControlPanelGVAdapter(Context context, List<MainControlPanelBean.ControlPanelEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Tiles have no id of their own here, so the position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_control_panel_one_image, parent, false);
        }
        ImageView iv_control_panel_img = convertView.findViewById(R.id.iv_control_panel_img);
        String url = list.get(position).getCoverPicUrl();
        // A blank or null address counts as no picture.
        if (StringUtil.isNotBlank(url)) {
            ImageLoadHelper.loadImageWithCache(context, url, iv_control_panel_img);
        } else {
            // Clearing the drawable stops a recycled cell from still showing the picture of the
            // tile it held before.
            iv_control_panel_img.setImageDrawable(null);
        }
        return convertView;
    }
}
