/*
 * Builds and binds one carousel page view for the banner widget. createView inflates the page
 * layout and keeps its image view. onBind loads the page's image into that view with Glide and
 * attaches a tap handler. onBind relies on createView having run first, because it uses the stored
 * image view.
 */
package com.evribex.app.splash.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evribex.app.R;
import com.evribex.app.splash.bean.BannerBean;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;

/**
 * 类 描 述：启动页轮播图
 */
public class SplashBannerHolder implements MZViewHolder<BannerBean> {
    private ImageView iv;
    private View view;
    private SplashBannerHolder.OnSplashBannerLister lister;
    public SplashBannerHolder(SplashBannerHolder.OnSplashBannerLister lister){
        this.lister=lister;
    }
    @Override
    public View createView(Context context) {
        view=LayoutInflater.from(context).inflate(R.layout.sple_banner_pager_item,null);
        iv=(ImageView)view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerBean data) {
        Glide.with(context).load(data.getImage()).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored on pages without the button flag, or when no listener was
                // given.
                if (data.isButton()&&lister!=null){
                    lister.doGotoNets();
                }
            }
        });
    }

    public interface OnSplashBannerLister{
        void doGotoNets();
    }
}
