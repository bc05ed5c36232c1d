// Stand-in for XRecyclerView's BaseRecyclerViewHolder (cn.zgn.library, not served): a holder that
// inflates its layout through data binding and binds one item of the adapter's list.
package cn.zgn.library.xrecyclerView.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public D binding;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        this(DataBindingUtil.<D>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    private BaseRecyclerViewHolder(D binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void onBindViewHolder(T object, int position);

    void bind(T object, int position) {
        onBindViewHolder(object, position);
        binding.executePendingBindings();
    }
}
