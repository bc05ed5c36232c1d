/*
 * Adapts a list of banner items to one RecyclerView row that holds an auto-scrolling MZBannerView.
 * The list comes from the caller and is not copied, so items the caller adds show on the next
 * notify and bind. Binding hands the items to the banner and starts autoplay, and keeps the banner
 * view so the caller can start and stop it later. A tap on a page is sent to the listener by the
 * item's course_type.
 */
package com.evribex.app.train.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.afinal.alert.EToast;
import com.evribex.app.R;
import com.evribex.app.train.bean.JppxBean;
import com.evribex.app.view.autoviewpager.MZBannerView;
import com.evribex.app.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
*   竞赛培训顶部轮播
* */
public class BannerDelesAdapter extends DelegateAdapter.Adapter<BannerDelesAdapter.BannerDelesHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Replaced in the constructor by the caller's list; the empty list made here is never used.
     */
    private List<JppxBean> list = new ArrayList<>();
    private OnBannerItemClick lister;

    /**
     * Receives a banner tap as the item's course_id, split by course type.
     */
    public interface OnBannerItemClick {
        void JpkOnclick(int itemId);

        void JppxkOnclick(int itemId);
    }

    public BannerDelesAdapter(Context context, LayoutHelper layoutHelper, List<JppxBean> list, OnBannerItemClick lister) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.lister = lister;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which sets this section's layout in the
        // DelegateAdapter.
        return layoutHelper;
    }

    @Override
    public BannerDelesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerDelesHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_dele_view, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerDelesHolder holder, int position) {
        // With no items the row stays empty and bannerView keeps its last value, so start and stop
        // do nothing until items are bound.
        if (list.size() > 0) {
            bannerView = holder.itemView.findViewById(R.id.banner);
            bannerView.setPages(list, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerHolder(new BannerHolder.OnBannerLister() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Any exception while handling a tap, such as a position past the
                            // list's end, is caught and shown as a toast instead of crashing.
                            try {
                                if (lister != null) {
                                    // Type 2 calls JpkOnclick and type 3 calls JppxkOnclick, e.g.
                                    // an item with course_type 3 and course_id 17 calls
                                    // JppxkOnclick(17); any other type does nothing.
                                    if (list.get(position).getCourse_type() == 2)
                                        lister.JpkOnclick(list.get(position).getCourse_id());
                                    else if (list.get(position).getCourse_type() == 3)
                                        lister.JppxkOnclick(list.get(position).getCourse_id());
                                }
                            } catch (Exception ef) {
                                EToast.showToast("数据错误");
                            }
                        }
                    });
                }
            });

            // Each bind sets the pages again and restarts autoplay.
            startBanner();
        }
    }

    /**
     * Set only in onBindViewHolder; startBanner and stopBanner act on it.
     */
    MZBannerView bannerView;

    public void startBanner() {
        // Exceptions from the banner view are swallowed, so a call from the fragment's lifecycle
        // never throws.
        try {
            if (bannerView != null)
                bannerView.start();
        } catch (Exception ef) {
        }
    }

    public void stopBanner() {
        try {
            if (bannerView != null)
                bannerView.pause();
        } catch (Exception ef) {
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even with no items, so the banner section keeps its place at the top.
        return 1;
    }

    class BannerDelesHolder extends RecyclerView.ViewHolder {

        public BannerDelesHolder(View itemView) {
            super(itemView);
        }
    }
}
