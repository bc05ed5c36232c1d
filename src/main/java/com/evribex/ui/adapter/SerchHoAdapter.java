/*
 * Binds hospital search results to rows of a data-binding layout, setting each result as the
 * binding's bean. Tapping a row passes the result's id and name to the OnClick callback set
 * through setClick, which is read at tap time.
 */
package com.evribex.ui.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewAdapter;
import cn.zgn.library.xrecyclerView.adapter.BaseRecyclerViewHolder;

import com.evribex.app.R;
import com.evribex.app.databinding.SerchhoItemBinding;
import com.evribex.entity.network.HospitalSerchEntitys;

public class SerchHoAdapter extends BaseRecyclerViewAdapter<HospitalSerchEntitys> {
    private OnClick click;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.serchho_item);
    }

    public OnClick getClick() {
        return click;
    }

    public void setClick(OnClick click) {
        this.click = click;
    }

    private class ViewHolder extends BaseRecyclerViewHolder<HospitalSerchEntitys, ViewDataBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final HospitalSerchEntitys hospitalSerchEntitys, int i) {
            // The generic binding is cast to the type generated for this layout so that setBean
            // can be called on it.
            SerchhoItemBinding serchhoItemBinding = (SerchhoItemBinding) binding;
            serchhoItemBinding.setBean(hospitalSerchEntitys);
            serchhoItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the callback at tap time, so it has to be set through setClick before
                    // any row is tapped.
                    click.doClick(hospitalSerchEntitys.getId(), hospitalSerchEntitys.getName());
                }
            });
        }
    }

    /**
     * Receives the id and name of the tapped hospital.
     */
    public interface OnClick {
        void doClick(String id, String name);
    }
}
