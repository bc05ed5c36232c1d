/*
 * Adapts a list of news entities into rows for a list view, inflating a row only when no recycled
 * view is given and refilling it on every call. Each new row keeps a ViewHolder in its tag, and
 * bindView reads that holder back to fill the picture, title, source text, counts line and
 * optional source logo. Tapping a row opens NewsDetailActivity, carrying that row's entity fields
 * as extras. Callers can replace the list with setList or add to it with addList.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.NewsEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.util.StringUtil;
import com.evribex.util.Util;
import com.evribex.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表
 */

public class MainNewsLisetAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;
    /**
     * Starts empty; getCount treats a null list as zero rows.
     */
    List<NewsEntity> list = new ArrayList<>();//列表集合
    private Context mContext;

    public MainNewsLisetAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Returns the adapter's own list object, so changes made through it change what the rows show.
     */
    public List<NewsEntity> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list appear the next time a row
     * is bound.
     */
    public void setList(List<NewsEntity> list) {
        this.list = list;
    }

    /**
     * Appends into whatever list is current, which after setList is the caller's own list object.
     */
    public void addList(List<NewsEntity> list) {
        this.list.addAll(list);
    }

    /**
     * Looks up the row's child views once, so rebinding a recycled row avoids repeated
     * findViewById calls.
     */
    public class ViewHolder {
        public final View root;
        public ImageView pic_iv;
        public TextView title_tv;
        public TextView collection_tv;
        public TextView origin_tv;
        public ImageView originLogoIv;
        public TextView tv_news_line;

        public ViewHolder(View root) {
            this.pic_iv = (ImageView) root.findViewById(R.id.pic_iv);
            this.title_tv = (TextView) root.findViewById(R.id.title_tv);
            this.collection_tv = (TextView) root.findViewById(R.id.collection_tv);
            this.origin_tv = (TextView) root.findViewById(R.id.origin_tv);
            this.originLogoIv = (ImageView) root.findViewById(R.id.originLogoIv);
            this.root = root;
        }
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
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
        // Only rows that are not recycled are inflated; a recycled row goes straight to bindView,
        // which overwrites its content.
        if (null == convertView) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private View createView(int position) {

        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied.
        View convertView = mInflater.inflate(R.layout.view_item_news_relevant_read,null);
        ViewHolder holder = new ViewHolder(convertView);
        // bindView depends on this tag: it casts getTag back to ViewHolder.
        convertView.setTag(holder);
        return convertView;
    }

    private void bindView(View v , int postion) {
        ViewHolder holder = (ViewHolder) v.getTag();
        final NewsEntity entity = list.get(postion);
        // The picture is loaded only for a non-empty URL; otherwise pic_iv keeps whatever image it
        // already had.
        if (!TextUtils.isEmpty(entity.getPic())) {
            ImageLoadHelper.loadImage(mContext, Uri.parse(entity.getPic()), holder.pic_iv);
        }

        holder.title_tv.setText(entity.getTitle());
        // Concatenating with "" turns a null ext3 into the text "null" before
        // ViewUtil.formatString is applied with 9.
        holder.origin_tv.setText(ViewUtil.formatString("" + entity.getExt3(), 9));
        holder.collection_tv.setText(Util.hintText(entity.getCommentCount(), entity.getCollectionCount(), entity.getReadCount()));
        // The logo view is hidden when there is no logo URL, so a recycled row does not show the
        // previous item's logo.
        if(StringUtil.isNotBlank(entity.getLogoPic())){
            holder.originLogoIv.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImage(mContext,entity.getLogoPic(),holder.originLogoIv);
        }else{
            holder.originLogoIv.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the old one; it captures this position's
        // entity, so a click opens the item currently shown.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("url", entity.getUrl());
                intent.putExtra("title", entity.getTitle());
                intent.putExtra("pic", entity.getPic());
                intent.putExtra("desc", entity.getDescription());
                intent.putExtra("id", entity.getFormId());
                // fromType is sent as a String, and isLive is always sent as true.
                intent.putExtra("fromType", Integer.toString(entity.getFromType()));
                intent.putExtra("isLive",true);
                mContext.startActivity(intent);

            }
        });
    }

}
