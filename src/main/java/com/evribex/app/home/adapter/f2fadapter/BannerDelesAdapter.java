/*
 * Shows one banner carousel row inside a vlayout DelegateAdapter. onCreateViewHolder inflates the
 * banner layout, and onBindViewHolder passes the whole list of banner beans to the MZBannerView as
 * its pages. A click on a page goes to the F2fDetilLister, and the bean's skip type picks which
 * detail call is made. The caller supplies the layout helper, and the adapter returns it unchanged
 * so the virtual layout can place the row. The constructor stores the caller's list reference
 * rather than a copy, so changes the caller makes later show up at the next bind.
 */
package com.evribex.app.home.adapter.f2fadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evribex.app.R;
import com.evribex.app.f2f.inter.F2fDetilLister;
import com.evribex.app.home.adapter.f2fadapter.bean.BannerListBean;
import com.evribex.app.view.autoviewpager.MZBannerView;
import com.evribex.app.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerDelesAdapter extends DelegateAdapter.Adapter<BannerDelesAdapter.BannerDelesHolder>{
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The empty list set here is replaced by the constructor argument, so it only matters if that
     * argument is null.
     */
    private List<BannerListBean> list=new ArrayList<>();
    private F2fDetilLister lister;

    public BannerDelesAdapter(Context context, LayoutHelper layoutHelper, List<BannerListBean> list, F2fDetilLister lister) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.lister = lister;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * The layout is inflated with the stored context, not the parent's context, and is not
     * attached to the parent.
     */
    @Override
    public BannerDelesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BannerDelesHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_dele_view,parent,false));
    }

    @Override
    public void onBindViewHolder(BannerDelesHolder holder, int position) {
        // With an empty list the banner view is never given pages, so the row shows only the
        // inflated layout.
        if (list.size()>0){
            MZBannerView mMZBannerView= (MZBannerView) holder.itemView.findViewById(R.id.banner);
            // The creator's factory method builds a fresh BannerHolder for each call, and every
            // holder shares the same click handling.
            mMZBannerView.setPages(list,new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerHolder(new BannerHolder.OnBannerItem() {
                        @Override
                        public void OnBannerItem(int position) {
                            if (lister!=null){
                                // Type 1 passes the skip id cast to int, while types 2 and 3 pass
                                // it as a string; for example, skipId 42 with type 2 calls
                                // lessDetail("42"), and any other type does nothing.
                                if (list.get(position).getSkipType()==1){
                                    lister.zhuantiDetial((int) list.get(position).getSkipId());
                                }else if (list.get(position).getSkipType()==2){
                                    lister.lessDetail(list.get(position).getSkipId()+"");
                                }else if (list.get(position).getSkipType()==3){
                                    lister.newDetail(list.get(position).getSkipId()+"");
                                }
                            }

                        }
                    });
                }
            });
        }

    }

    /**
     * The whole banner takes one row, so the count stays 1 even when the list is empty.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    class BannerDelesHolder extends RecyclerView.ViewHolder{

        public BannerDelesHolder(View itemView) {
            super(itemView);
        }
    }
}
