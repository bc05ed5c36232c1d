/*
 * Binds one header row for a section of a vlayout page, using TYPE to choose the title text and
 * whether the sign-in and clazz buttons are shown. Both TYPE and the detail data are read only
 * while binding, so values given to the setters appear the next time the row is bound. The sign-in
 * label follows isSignIn(). Taps on either button are handled in onNoDoubleClick overrides of
 * PerfectClickListener and passed on to OnLiveFragmentTitleListen.
 */
package com.seltalio.plugin.live.fragment.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.live.bean.LiveDetailBean;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.R;

public class LiveFragmentTitleAdapter extends DelegateAdapter.Adapter<LiveFragmentTitleAdapter.LiveFragmentTitleHolde> {
    private LayoutHelper layoutHelper;
    private Context context;
    private LiveDetailBean.Data liveDetailBean;
    /**
     * Besides 0 to 4, the value -1 makes getItemCount return 0, so the header is not shown. Any
     * other value still gives one row but leaves the title and button visibility as the inflated
     * or recycled view had them.
     */
    private int TYPE = 0;//0：提问区 1:详情界面 2:章节列表界面 3:推荐课程 4:精品课推荐
    private OnLiveFragmentTitleListen listen;

    /**
     * Only stores the value and requests no rebind, so the row changes when it is next bound.
     */
    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setLiveDetailBean(LiveDetailBean.Data liveDetailBean) {
        this.liveDetailBean = liveDetailBean;
    }

    /**
     * Implemented by the host. Both callbacks receive the detail data held at click time, which
     * for OnDownLod may be null.
     */
    public interface OnLiveFragmentTitleListen {
        void OnSignListen(LiveDetailBean.Data liveDetailBean);

        void OnDownLod(LiveDetailBean.Data liveDetailBean);
    }

    public LiveFragmentTitleAdapter(Context context, LayoutHelper layoutHelper, int TYPE, LiveDetailBean.Data liveDetailBean, OnLiveFragmentTitleListen listen) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.TYPE = TYPE;
        this.liveDetailBean = liveDetailBean;
        this.listen = listen;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveFragmentTitleAdapter.LiveFragmentTitleHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveFragmentTitleHolde(LayoutInflater.from(context).inflate(R.layout.live_fragment_title, parent, false));
    }

    @Override
    public void onBindViewHolder(final LiveFragmentTitleAdapter.LiveFragmentTitleHolde holde, int position) {
        // Types 0 and 1 show the sign-in button. Only type 0 also shows clazz, and types 2 to 4
        // hide both.
        if (TYPE == 0) {
            holde.title.setText("提问区");
            holde.sigin.setVisibility(View.VISIBLE);
            holde.clazz.setVisibility(View.VISIBLE);
        } else if (TYPE == 1) {
            // When the data or its course name is null, the title is not set and keeps whatever
            // text the view already holds.
            if (liveDetailBean != null && liveDetailBean.getCourseName() != null) {
                holde.title.setText(liveDetailBean.getCourseName());
            }
            holde.sigin.setVisibility(View.VISIBLE);
            holde.clazz.setVisibility(View.GONE);
        } else if (TYPE == 2) {
            holde.title.setText("章节列表");
            holde.sigin.setVisibility(View.GONE);
            holde.clazz.setVisibility(View.GONE);
        } else if (TYPE == 3) {
            holde.title.setText("推荐课程");
            holde.sigin.setVisibility(View.GONE);
            holde.clazz.setVisibility(View.GONE);
        } else if (TYPE == 4) {
            holde.title.setText("精品课推荐");
            holde.sigin.setVisibility(View.GONE);
            holde.clazz.setVisibility(View.GONE);
        }
        // Runs for every type, so the sign-in label is set even where the button is hidden. An
        // isSignIn() of 1 means signed in, and any other value shows the sign-in prompt.
        if (liveDetailBean != null) {
            if (liveDetailBean.isSignIn() == 1) {
                holde.sigin_tv.setText("已签到");
            } else {
                holde.sigin_tv.setText("签到");
            }
        }
        holde.sigin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Does nothing without a listener or data. A course that is already signed in only
                // shows a toast, so OnSignListen fires only while isSignIn() is not 1.
                if (null != listen && null != liveDetailBean) {
                    if (liveDetailBean.isSignIn() == 1) {
                        EToast.showToast("已签到");
                        return;
                    } else {
                        listen.OnSignListen(liveDetailBean);
                    }
                }
            }
        });
        holde.clazz.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != listen) listen.OnDownLod(liveDetailBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly one header row unless TYPE is -1.
        return TYPE == -1 ? 0 : 1;
    }

    static class LiveFragmentTitleHolde extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout sigin;
        LinearLayout clazz;
        TextView sigin_tv;
        TextView clazz_tv;
        ImageView sigin_im;
        ImageView clazz_im;

        public LiveFragmentTitleHolde(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.live_fragment_title_name);
            sigin = (LinearLayout) itemView.findViewById(R.id.live_fragment_title_sigin);
            clazz = (LinearLayout) itemView.findViewById(R.id.live_fragment_title_clazz);
            sigin_im = (ImageView) itemView.findViewById(R.id.live_fragment_title_sigin_img);
            clazz_im = (ImageView) itemView.findViewById(R.id.live_fragment_title_clazz_im);
            sigin_tv = (TextView) itemView.findViewById(R.id.live_fragment_title_sigin_tv);
            clazz_tv = (TextView) itemView.findViewById(R.id.live_fragment_title_clazz_tv);
        }
    }
}
