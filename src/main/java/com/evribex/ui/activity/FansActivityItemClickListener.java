/*
 * Adapts FansActivity item clicks to the list library's OnItemClickListener: onClick casts each
 * item to FansOrFollowBean and forwards it, with its position, to
 * FansActivity._lambda$setListener$0 for the wrapped activity.
 */
package com.evribex.ui.activity;

import cn.zgn.library.xrecyclerView.adapter.OnItemClickListener;

import com.evribex.entity.local.FansOrFollowBean;

final class FansActivityItemClickListener implements OnItemClickListener {
    private final FansActivity activity;

    private FansActivityItemClickListener(FansActivity fansActivity) {
        this.activity = fansActivity;
    }

    public static OnItemClickListener create(FansActivity fansActivity) {
        return new FansActivityItemClickListener(fansActivity);
    }

    @Override
    public void onClick(Object item, int position) {
        FansActivity._lambda$setListener$0(this.activity, (FansOrFollowBean) item, position);
    }
}
