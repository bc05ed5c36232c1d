package com.evribex.ui.view.autoviewpager.holder;

/**
 * The old UI's name for the banner's holder factory (com.evribex.app.view.autoviewpager.holder.MZHolderCreator).
 */
public interface MZHolderCreator<VH extends MZViewHolder> extends com.evribex.app.view.autoviewpager.holder.MZHolderCreator<VH> {
}
