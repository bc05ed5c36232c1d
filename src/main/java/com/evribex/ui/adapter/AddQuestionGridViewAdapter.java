/*
 * Grid adapter for picking up to six photos. Each stored string is parsed as a Uri and loaded into
 * a cell, and while fewer than six are stored, one extra trailing cell shows an add-photo tile.
 * Tapping that tile calls dialogshow on the host activity, found by checking the Context against
 * AddQuestionActivity, AddReplyActivity and AddCaseStepActivity in turn. Entries come in only
 * through addList or setmList, and the owner refreshes the grid.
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
import com.evribex.callback.PerfectClickListener;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.AddCaseStepActivity;
import com.evribex.ui.activity.AddQuestionActivity;
import com.evribex.ui.activity.AddReplyActivity;

import java.util.ArrayList;
import java.util.List;

public class AddQuestionGridViewAdapter extends BaseAdapter {

    private List<String> mList = new ArrayList<>();
    private Context mContext;

    public AddQuestionGridViewAdapter(Context context) {
        this.mContext = context;
    }

    public void addList(String id) {
        mList.add(id);
    }

    @Override
    public int getCount() {
        // Count is list size plus one add cell, capped at six: 0 items give 1, 3 give 4, 5 give 6,
        // and 6 or more give 6. From six items on, no add cell is shown and only the first six
        // entries appear. A null list still yields the single add cell.
        return mList == null ? 1 : mList.size()<6?mList.size()+1:6;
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
        viewHolder.rl_addphoto.setVisibility(View.GONE);
        // Positions below the list size are image cells; the only other position the count allows
        // is the size itself, which is the add cell.
        if (mList != null && position < mList.size()) {
            viewHolder.rl_addphoto.setVisibility(View.GONE);
            viewHolder.img.setVisibility(View.VISIBLE);
            String entity = mList.get(position);
            // Entries here are full Uri strings, unlike the file ids that AddCaseGridViewAdapter
            // joins to the server URL.
            ImageLoadHelper.loadImage(mContext, Uri.parse(entity), viewHolder.img);
        }else{
            viewHolder.rl_addphoto.setVisibility(View.VISIBLE);
            viewHolder.img.setVisibility(View.GONE);
            // A new listener is set each time the add cell is bound; when that cell is later
            // rebound as an image, the tile is hidden, so the old listener can no longer be
            // reached.
            viewHolder.rl_addphoto.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Checked in this order; for any other host Context the tap does nothing.
                    if (mContext instanceof AddQuestionActivity){
                        ((AddQuestionActivity)mContext).dialogshow();
                    }else if (mContext instanceof AddReplyActivity){
                        ((AddReplyActivity)mContext).dialogshow();
                    }else if(mContext instanceof AddCaseStepActivity){
                        ((AddCaseStepActivity)mContext).dialogshow();
                    }
                }
            });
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
