/*
 * Grid adapter that shows one remote image per stored file id. Each image address is built from
 * the server base URL, "/files/getFile/" and the id. Ids are appended through addList or replaced
 * wholesale through setmList. The adapter never calls notifyDataSetChanged itself, so its owner
 * triggers the refresh. Cells are inflated from qa_gridview_item, and each cell keeps its
 * ViewHolder in the view's tag between getView calls.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evribex.app.R;
import com.evribex.app.ServerConfig;
import com.evribex.module.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class AddCaseGridViewAdapter extends BaseAdapter {

    /**
     * Holds file ids, not full URLs; getmList returns this same list, so changes a caller makes to
     * it show up on the next redraw.
     */
    private List<String> mList = new ArrayList<>();
    private Context mContext;

    public AddCaseGridViewAdapter(Context context) {
        this.mContext = context;
    }

    public void addList(String id) {
        mList.add(id);
    }

    @Override
    public int getCount() {
        // Exactly one cell per id, with no extra add-photo cell, unlike
        // AddQuestionGridViewAdapter.
        return mList == null ? 0 : mList.size();
    }

    public List<String> getmList() {
        return mList;
    }

    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new cell; a recycled cell already carries its holder
        // in the tag and is simply rebound.
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private View createView(int position) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.qa_gridview_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, final int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The add-photo overlay is hidden on every bind, so a recycled cell never shows it in this
        // grid.
        viewHolder.rl_addphoto.setVisibility(View.GONE);
        if (position < mList.size()) {
            viewHolder.rl_addphoto.setVisibility(View.GONE);
            viewHolder.img.setVisibility(View.VISIBLE);
            String entity = mList.get(position);
            // For an id "abc" the address is the server base URL followed by "/files/getFile/abc".
            ImageLoadHelper.loadImage(mContext, Uri.parse(ServerConfig.getServerUrl()+"/files/getFile/"+entity), viewHolder.img);
        }

    }


    public class ViewHolder {
        public final ImageView img;
        public final RelativeLayout rl_addphoto;
        public final View root;

        public ViewHolder(View root) {
            img = (ImageView) root.findViewById(R.id.img);
            rl_addphoto = (RelativeLayout) root.findViewById(R.id.rl_addphoto);
            this.root = root;
        }
    }

}
