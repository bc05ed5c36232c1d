/*
 * Supplies banner views for a BaseHighLightAdapter, one per TrainBannerEntity in the backing list.
 * getView inflates train_main_item only when no recycled view is offered, and createView stores a
 * ViewHolder in that view's tag. bindView reads the holder back and loads the banner's image URL
 * into it. setList swaps the backing list and does not itself notify any observers.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evribex.app.R;
import com.evribex.entity.network.TrainBannerEntity;
import com.evribex.module.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class Train_Main_HeadAdapter extends BaseHighLightAdapter {

    /**
     * Starts empty, so getCount returns 0 before setList is called; passing null to setList would
     * make getCount throw.
     */
    private List<TrainBannerEntity> lists = new ArrayList<TrainBannerEntity>();
    private Context context;
    private LayoutInflater inflater;

    public Train_Main_HeadAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setList(List<TrainBannerEntity> list) {
        this.lists = list;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only views built here get a holder, so bindView's cast of the tag depends on every
            // convertView coming from createView.
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private void bindView(View v, final int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The image is loaded on every bind, including reused views, so a recycled view always
        // ends up showing the banner for its current position.
        ImageLoadHelper.loadImageWithLoading(context, lists.get(position).getImageUrl(),
                viewHolder.simpleDraweeView);
        // The listener is empty; tapping a banner has no effect here.
        viewHolder.train_fragment_headlist_vew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    private View createView(int position) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied
        // at inflation time.
        View convertView = inflater.inflate(R.layout.train_main_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * Caches the image view and the tap container for one inflated banner, so repeated binds skip
     * findViewById.
     */
    public class ViewHolder {
        public final ImageView simpleDraweeView;

        public final RelativeLayout train_fragment_headlist_vew;
        public final View root;

        public ViewHolder(View root) {
            simpleDraweeView = (ImageView) root.findViewById(R.id.train_fragment_listview_item_sd);
            train_fragment_headlist_vew = (RelativeLayout) root.findViewById(R.id.train_fragment_headlist_vew);
            this.root = root;

        }
    }
}
