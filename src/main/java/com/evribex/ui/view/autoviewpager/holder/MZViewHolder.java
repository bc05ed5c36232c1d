package com.evribex.ui.view.autoviewpager.holder;

/**
 * The old UI's name for a banner page holder (com.evribex.app.view.autoviewpager.holder.MZViewHolder).
 */
public interface MZViewHolder<T> extends com.evribex.app.view.autoviewpager.holder.MZViewHolder<T> {
}
