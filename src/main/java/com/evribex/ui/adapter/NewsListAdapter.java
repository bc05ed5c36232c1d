/*
 * Builds news list rows in which each inflated row carries three alternative blocks, and showFlag
 * plus the number of images decide which one is visible. getView creates the row and caches its
 * children in a ViewHolder only when no recycled view is passed. It then copies title, source,
 * counts and images into both the single-image block and the three-image block, so whichever is
 * shown already has its data. Clicks on the row root are handed to the OnItemViewClickListener
 * given at construction, together with the bean at that position.
 */
package com.evribex.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.recommend.NewsbaseBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.util.StringUtil;
import com.evribex.util.Util;
import com.evribex.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseHighLightAdapter {

    /**
     * Starts empty so getCount returns 0 before setList; setList swaps in the caller's list
     * without copying, and getList returns that same object.
     */
    private List<NewsbaseBean> list = new ArrayList<>();//数据
    private Context context;//上下文
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemViewClickListener listener;


    public NewsListAdapter(Context context, OnItemViewClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<NewsbaseBean> getList() {
        return list;
    }

    public void setList(List<NewsbaseBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the current order of the list.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            //复用listitem
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_news_relevant_read, parent, false);
            //读取阅读数、收藏数、评论数
            holder.collection_tv = convertView.findViewById(R.id.collection_tv);
            //读取来源
            holder.origin_tv = convertView.findViewById(R.id.origin_tv);
            //读取标题
            holder.title_tv = convertView.findViewById(R.id.title_tv);
            //读取图片
            holder.pic_iv = convertView.findViewById(R.id.pic_iv);
            //读取来源logo
            holder.originLogoIv = convertView.findViewById(R.id.originLogoIv);

            holder.root_ll = convertView.findViewById(R.id.root_ll);

            holder.view_new_rl = convertView.findViewById(R.id.view_new_rl);
            holder.view_news_rl = convertView.findViewById(R.id.view_news_rl);

            // Children of the three-image block, which repeats the title, source logo and counts
            // of the single-image block.
            holder.toutiao_ll_2 = convertView.findViewById(R.id.toutiao_ll_2);
            holder.toutiao_ll_2_1 = convertView.findViewById(R.id.toutiao_ll_2_1);
            holder.toutiao_iv_2_1 = convertView.findViewById(R.id.toutiao_iv_2_1);
            holder.toutiao_iv_2_2 = convertView.findViewById(R.id.toutiao_iv_2_2);
            holder.toutiao_iv_2_3 = convertView.findViewById(R.id.toutiao_iv_2_3);
            holder.toutiao_logo_icon = convertView.findViewById(R.id.toutiao_logo_icon);
            holder.toutiao_tv = convertView.findViewById(R.id.toutiao_tv);
            holder.toutiao_logo_tv = convertView.findViewById(R.id.toutiao_logo_tv);
            holder.toutiao_logo_yuedu = convertView.findViewById(R.id.toutiao_logo_yuedu);
            holder.item_ner_root = convertView.findViewById(R.id.item_ner_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Title, source and counts are written only when present; when absent the view keeps the
        // text it had, which on a recycled row belongs to an earlier item.
        if (list.get(position).getTitle() != null) {
            holder.title_tv.setText(list.get(position).getTitle());
            holder.toutiao_tv.setText(list.get(position).getTitle());
        }

        if (list.get(position).getSource() != null) {
            // The source is turned into a String by concatenation and passed to
            // ViewUtil.formatString with 9, the same for both source views.
            holder.origin_tv.setText(ViewUtil.formatString("" + list.get(position).getSource(), 9));
            holder.toutiao_logo_tv.setText(ViewUtil.formatString("" + list.get(position).getSource(), 9));
        }
        // All three counts must be non-null; Util.hintText takes them in the order comment,
        // collection, read.
        if (list.get(position).getReadCount() != null && list.get(position).getCollectionCount() != null && list.get(position).getCommentCount() != null) {
            holder.collection_tv.setText(Util.hintText(list.get(position).getCommentCount(), list.get(position).getCollectionCount(), list.get(position).getReadCount()));
            holder.toutiao_logo_yuedu.setText(Util.hintText(list.get(position).getCommentCount(), list.get(position).getCollectionCount(), list.get(position).getReadCount()));
        }

        // When an image list is present, indexes 0, 1 and 2 are read only if the list holds them;
        // missing, empty or null entries are skipped and the view keeps
        // its old image.
        if(list.get(position).getBingliImgs() != null){
            if(list.get(position).getBingliImgs().size() > 0 && list.get(position).getBingliImgs().get(0) != null && !list.get(position).getBingliImgs().get(0).equals("")){
                ImageLoadHelper.loadImageWithLoading(context,list.get(position).getBingliImgs().get(0),holder.pic_iv);
                ImageLoadHelper.loadImageWithLoading(context,list.get(position).getBingliImgs().get(0),holder.toutiao_iv_2_1);
            }
            if(list.get(position).getBingliImgs().size() > 1 && list.get(position).getBingliImgs().get(1) != null && !list.get(position).getBingliImgs().get(1).equals("")){
                ImageLoadHelper.loadImageWithLoading(context,list.get(position).getBingliImgs().get(1),holder.toutiao_iv_2_2);
            }
            if(list.get(position).getBingliImgs().size() > 2 && list.get(position).getBingliImgs().get(2) != null && !list.get(position).getBingliImgs().get(2).equals("")){
                ImageLoadHelper.loadImageWithLoading(context,list.get(position).getBingliImgs().get(2),holder.toutiao_iv_2_3);
            }
        }else{
            // The cover picture is used only when the image list is null; an empty image list
            // loads neither the cover nor any of the three images.
            if (list.get(position).getCoverPic() != null) {
                ImageLoadHelper.loadImageWithLoading(context, list.get(position).getCoverPic(), holder.pic_iv);
            }
        }

        // StringUtil.isNotBlank gates both logo views together; a blank icon hides both, so
        // recycled rows do not show an earlier logo.
        if (StringUtil.isNotBlank(list.get(position).getSourceIcon())) {
            holder.originLogoIv.setVisibility(View.VISIBLE);
            holder.toutiao_logo_icon.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadCircleImage(context, list.get(position).getSourceIcon(), holder.originLogoIv);
            ImageLoadHelper.loadCircleImage(context, list.get(position).getSourceIcon(), holder.toutiao_logo_icon);
        } else {
            holder.originLogoIv.setVisibility(View.GONE);
            holder.toutiao_logo_icon.setVisibility(View.GONE);
        }

        // The listener is set again on every bind with the final position captured, so a recycled
        // row reports the item it now shows.
        holder.item_ner_root.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onChildItemViewClick(list.get(position));
                }
            }
        });

        // Example: showFlag 1 shows only view_news_rl whatever the images; showFlag 0 with three
        // images shows toutiao_ll_2, and with two images shows view_new_rl.
        if (list.get(position).getShowFlag() == 1) {
            holder.view_news_rl.setVisibility(View.VISIBLE);
            holder.view_new_rl.setVisibility(View.GONE);
            holder.toutiao_ll_2.setVisibility(View.GONE);
        } else {
            holder.view_news_rl.setVisibility(View.GONE);
            holder.view_new_rl.setVisibility(ItemType(list,position) ? View.GONE : View.VISIBLE);
            holder.toutiao_ll_2.setVisibility(ItemType(list,position) ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * Returns true only when the item at i has an image list of exactly three entries; a null
     * adapter list or null image list gives false. Example: four images return false, so that item
     * uses the single-image block.
     */
    private boolean ItemType(List<NewsbaseBean> list ,int i){
        if(list != null){
            if(list.get(i).getBingliImgs() !=null && list.get(i).getBingliImgs().size() == 3){
                return true;
            }else{
                return false;
            }
        }
        return false;

    }

    /**
     * Caches the child views found when the row is created, so later binds reuse them through the
     * view's tag.
     */
    public static class ViewHolder {
        TextView collection_tv;
        TextView origin_tv;
        TextView title_tv;
        ImageView pic_iv;
        ImageView originLogoIv;
        LinearLayout root_ll;
        RelativeLayout view_new_rl;
        RelativeLayout view_news_rl;


        LinearLayout toutiao_ll_2;

        LinearLayout toutiao_ll_2_1;
        ImageView toutiao_iv_2_1, toutiao_iv_2_2, toutiao_iv_2_3;
        ImageView toutiao_logo_icon;
        TextView toutiao_logo_tv, toutiao_tv;
        TextView toutiao_logo_yuedu;

        RelativeLayout item_ner_root;
    }

    /**
     * Receives the bean of the clicked row; the row's click handler calls it only when a listener
     * was supplied.
     */
    public interface OnItemViewClickListener {
        void onChildItemViewClick(NewsbaseBean newsbean);
    }
}
