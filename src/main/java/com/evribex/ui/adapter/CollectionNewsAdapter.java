/*
 * Shows saved news items, each with picture, title, source text, a counts line, an optional source
 * logo and a delete check box. A long press turns on delete mode through showDelete and reports
 * the position to OnViewLongClickListener; while the mode is on, every bound row shows its check
 * box. Ticking a box writes the choice into the item's delete flag and calls changeDelete, and a
 * plain tap hands the item to onViewClick. showDelete and hideDelete only change a flag, so the
 * new mode shows on rows once they are bound again.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.NewsEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.view.FlexibleCheckBox;
import com.evribex.util.StringUtil;
import com.evribex.util.Util;
import com.evribex.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @title : CollectionNewsAdapter
 * @description : 收藏新闻列表adapter
 */
public class CollectionNewsAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;

    private List<NewsEntity> list = new ArrayList<NewsEntity>();
    private Context mContext;
    /**
     * Delete mode; bindView reads it to show or hide the check box and its container.
     */
    private boolean isShowDelete=false;
    /**
     * listener handles long presses; listener1 handles taps and check box changes.
     */
    private OnViewLongClickListener listener;
    private OnViewClickListener listener1;

    public CollectionNewsAdapter(Context context,OnViewLongClickListener listener,OnViewClickListener listener1) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listener=listener;
        this.listener1=listener1;
    }

    public List<NewsEntity> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, so addList appends into that same list.
     */
    public void setList(List<NewsEntity> list) {
        this.list = list;
    }

    public void addList(List<NewsEntity> list) {
        this.list.addAll(list);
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
        // Every row reports id 0.
        return 0;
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
        View convertView = mInflater.inflate(R.layout.view_item_news_relevant_read, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, final int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final NewsEntity entity = list.get(position);

        viewHolder.title_tv.setText(entity.getTitle());
        // Concatenating with an empty string turns a null source value into the text null before
        // formatting.
        viewHolder.origin_tv.setText(ViewUtil.formatString(""+entity.getExt3(),9));
        // The counts line is built by Util.hintText from the comment, collection and read counts.
        viewHolder.collection_tv.setText(Util.hintText(entity.getCommentCount(), entity.getCollectionCount(), entity.getReadCount()));
        ImageLoadHelper.loadImage(mContext,entity.getPic(),viewHolder.pic_iv);
        // Visibility is set in both branches because a reused row may carry the previous item's
        // logo state.
        if (StringUtil.isNotBlank(entity.getLogoPic())){
            viewHolder.originLogoIv.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImage(mContext,entity.getLogoPic(),viewHolder.originLogoIv);
        }else {
            viewHolder.originLogoIv.setVisibility(View.GONE);
        }

        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               if (listener1!=null){
                   listener1.onViewClick(entity);
               }
            }
        });

        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only sets the flag; check boxes appear on rows bound after this.
                showDelete();
                if (listener!=null){
                    listener.onViewLongClick(position);
                }
                // Returning true consumes the long press, so no normal click follows.
                return true;
            }
        });

        // The box state comes from the item's delete flag, so a reused row shows its own item's
        // choice rather than the previous one's.
        viewHolder.fc_check.setChecked(list.get(position).isDelete(),false);
        viewHolder.fc_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the choice back into the item so it survives rebinding, then lets the
                // host react through changeDelete.
                entity.setDelete(isChecked);
                if (listener1!=null){
                    listener1.changeDelete();
                }
            }
        });
        //拦截点击 不传递给整行
        viewHolder.rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}
        });

        // Both the box and its container are toggled on every bind, so reused rows follow the
        // current mode.
        if (isShowDelete){
            viewHolder.fc_check.setVisibility(View.VISIBLE);
            viewHolder.rl_check.setVisibility(View.VISIBLE);
        }else {
            viewHolder.fc_check.setVisibility(View.GONE);
            viewHolder.rl_check.setVisibility(View.GONE);
        }
    }

    public void showDelete(){
        isShowDelete=true;
    }

    /**
     * Does not redraw; the list has to be refreshed for the boxes to hide.
     */
    public void hideDelete(){
        isShowDelete=false;
    }

    public class ViewHolder {
        public final View root;
        ImageView pic_iv;
        TextView title_tv;
        TextView origin_tv;
        TextView collection_tv;
        LinearLayout root_ll;
        public ImageView originLogoIv;
        public FlexibleCheckBox fc_check;
        public final RelativeLayout rl_check;

        public ViewHolder(View root) {
            this.title_tv = (TextView) root.findViewById(R.id.title_tv);
            this.origin_tv = (TextView) root.findViewById(R.id.origin_tv);
            this.collection_tv = (TextView) root.findViewById(R.id.collection_tv);
            this.pic_iv = (ImageView) root.findViewById(R.id.pic_iv);
            this.root_ll = (LinearLayout) root.findViewById(R.id.root_ll);
            this.fc_check=(FlexibleCheckBox)root.findViewById(R.id.fc_check);
            this.rl_check=(RelativeLayout) root.findViewById(R.id.rl_check);
            this.originLogoIv=(ImageView)root.findViewById(R.id.originLogoIv);
            this.root = root;
        }
    }

    public interface OnViewLongClickListener{
        void onViewLongClick(int pos);
    }

    /**
     * changeDelete is called after a check box change, and onViewClick after a plain tap.
     */
    public interface OnViewClickListener{
        void changeDelete();
        void onViewClick(NewsEntity entity);
    }
}
