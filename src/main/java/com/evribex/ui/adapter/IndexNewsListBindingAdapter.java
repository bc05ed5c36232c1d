/*
 * Binds NewsBean items into the news card layout through the BaseBindingAdapter pair
 * onCreateHolder and onBindHolder. Position 0 shows the picture block and loads its image, and
 * every other row shows the text-only block. Row taps are only handed to the listener, so with no
 * listener a tap does nothing.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.app.databinding.ItemIndexnewsCardBinding;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.NewsBean;
import com.evribex.module.imageloader.ImageLoadHelper;

public class IndexNewsListBindingAdapter extends BaseBindingAdapter<NewsBean, ItemIndexnewsCardBinding> {

    private Context context;
    private OnViewClickListener listener;


    @Override
    public ItemIndexnewsCardBinding onCreateHolder(ViewGroup parent, int itemType) {
        // Inflates with the constructor's context, and attachToRoot is false so the parent list
        // attaches the view itself.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_indexnews_card, parent, false);
    }

    @Override
    public void onBindHolder(ItemIndexnewsCardBinding binding, final int position, final NewsBean object) {
        binding.setNews(object);
        if (position == 0) {
            binding.indexNewsHasPicLl.setVisibility(View.VISIBLE);
            binding.indexNewsNoPicLl.setVisibility(View.GONE);
            // The image is loaded only for the first row, the only one whose picture block is
            // visible.
            ImageLoadHelper.loadImage(context,object.getPicUrl(),binding.picIv);
        } else {
            binding.indexNewsHasPicLl.setVisibility(View.GONE);
            binding.indexNewsNoPicLl.setVisibility(View.VISIBLE);
        }
        binding.executePendingBindings();
        binding.getRoot().setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // There is no fallback navigation here; a null listener makes the tap a no-op.
                if(listener != null){
                    listener.onItemViewClick(position,object);
                }
            }
        });
    }

    public IndexNewsListBindingAdapter(Context context,OnViewClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * 设置每item 点击事件
     *
     * @param listener 监听
     */
    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        public void onItemViewClick(int position, NewsBean bean);
    }
}
