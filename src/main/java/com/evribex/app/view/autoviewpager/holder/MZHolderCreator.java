/*
 * A factory that returns a view holder of type VH each time it is asked.
 */
package com.evribex.app.view.autoviewpager.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
