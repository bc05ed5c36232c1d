// Stand-in for XRecyclerView's BaseRecyclerViewAdapter (cn.zgn.library, not served): an adapter
// over a list of items, each bound by the BaseRecyclerViewHolder that the subclass creates.
package cn.zgn.library.xrecyclerView.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    @NonNull
    @Override
    public abstract BaseRecyclerViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    /** Shows these items in place of the ones shown so far. */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Shows these items after the ones shown so far. */
    public void addAll(List<T> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
