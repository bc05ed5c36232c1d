// Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout, not served): joins its
// sub-adapters, one section each, into one RecyclerView adapter, and gives the layout manager the
// columns and margins of each section's LayoutHelper.
package com.alibaba.android.vlayout;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager mLayoutManager;
    private final List<Adapter> mAdapters = new ArrayList<>();
    /** global view type -> {sub-adapter, its own view type} */
    private final List<Object[]> mViewTypes = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // onCreateLayoutHelper is called again on every span lookup and bind, whereas
                // vlayout's DelegateAdapter calls it once per sub-adapter in setAdapters and keeps
                // that helper.
                int[] at = locate(position);
                Adapter adapter = mAdapters.get(at[0]);
                LayoutHelper helper = adapter.onCreateLayoutHelper();
                if (helper == null) return mLayoutManager.getSpanCount();
                int unit = mLayoutManager.getSpanCount() / helper.getSpanCount();
                return unit * helper.getSpanSize(at[1], adapter.getItemCount());
            }
        });
    }

    /** Shows these sub-adapters, in this order, in place of the ones shown so far. */
    public void setAdapters(List<Adapter> adapters) {
        for (Adapter adapter : mAdapters) adapter.unregisterAdapterDataObserver(mObserver);
        mAdapters.clear();
        int spanCount = 1;
        for (Adapter adapter : adapters) {
            if (adapter == null || mAdapters.contains(adapter)) continue;
            mAdapters.add(adapter);
            adapter.registerAdapterDataObserver(mObserver);
            LayoutHelper helper = adapter.onCreateLayoutHelper();
            if (helper != null) spanCount = lcm(spanCount, helper.getSpanCount());
        }
        mLayoutManager.setSpanCount(spanCount);
        notifyDataSetChanged();
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /** {index of the sub-adapter, position within it} of a global position. */
    private int[] locate(int position) {
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < count) return new int[]{i, position};
            position -= count;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) count += adapter.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        Adapter adapter = mAdapters.get(at[0]);
        int type = adapter.getItemViewType(at[1]);
        for (int i = 0; i < mViewTypes.size(); i++) {
            if (mViewTypes.get(i)[0] == adapter && (Integer) mViewTypes.get(i)[1] == type) return i;
        }
        mViewTypes.add(new Object[]{adapter, type});
        return mViewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] owner = mViewTypes.get(viewType);
        return ((Adapter) owner[0]).onCreateViewHolder(parent, (Integer) owner[1]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Adapter adapter = mAdapters.get(at[0]);
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (helper != null && params instanceof ViewGroup.MarginLayoutParams) {
            boolean last = at[1] == adapter.getItemCount() - 1;
            ((ViewGroup.MarginLayoutParams) params).setMargins(helper.mMarginLeft, 0, helper.mMarginRight,
                    last ? helper.mMarginBottom : helper.getItemGap());
        }
        adapter.onBindViewHolder(holder, at[1]);
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
