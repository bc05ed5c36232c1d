/*
 * Shows a first-run welcome carousel of three remote images and then hands off to the login
 * screen. doCreateEvent builds the page list once. doResumeEvent gives that list to the banner
 * view on each resume, together with a holder factory whose listener is the only way forward. The
 * listener fires only from the last page, which is built with its button flag set. On the first
 * pass it records the first-run flag and starts the app's SDKs before opening login.
 */
package com.evribex.app.splash;

import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;
import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.config.AppConfig;
import com.evribex.app.network.KlnUrlConfig;
import com.evribex.app.splash.bean.BannerBean;
import com.evribex.app.splash.holder.SplashBannerHolder;
import com.evribex.app.view.autoviewpager.MZBannerView;
import com.evribex.app.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.app.view.autoviewpager.holder.MZViewHolder;
import com.evribex.app.workstation.FinalKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 描 述：首次进入,引导页
 */
public class InsertActivity extends EaseActivity {
    private MZBannerView bannerView;
    /**
     * Filled once in doCreateEvent and reused, unchanged, for every setPages call on resume.
     */
    private List<BannerBean> list = new ArrayList<>();

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_insert;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        bannerView=findViewById(R.id.banner);
        list.add(new BannerBean(KlnUrlConfig.Companion.getIMAGE_HOST() + "APK/kln/plugin/drawable/welcome1.png"));
        list.add(new BannerBean(KlnUrlConfig.Companion.getIMAGE_HOST() + "APK/kln/plugin/drawable/welcome2.png"));
        // Only this third page passes true, so only tapping it reaches doGotoNets.
        list.add(new BannerBean(KlnUrlConfig.Companion.getIMAGE_HOST() + "APK/kln/plugin/drawable/welcome3.png",true));
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        bannerView.setPages(list, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new SplashBannerHolder(new SplashBannerHolder.OnSplashBannerLister() {
                    @Override
                    public void doGotoNets() {
                        // The SDK setup runs only while the stored IS_FIRST flag reads false, and
                        // the flag is written before the setup, so later passes go straight to
                        // login.
                        if (!FinalKit.fetchBoolean(AppConfig.Companion.getIS_FIRST())){
                            FinalKit.putBoolean(AppConfig.Companion.getIS_FIRST(),true);
                            UMConfigure.init(App.Companion.get(), UMConfigure.DEVICE_TYPE_PHONE, "");
                            App.Companion.get().initSensorsData();
                            App.Companion.get().initJpush();
                            App.Companion.get().initOneKeyLogin();
                        }
                        ActionManage.Companion.builder().doIntentLogin(InsertActivity.this);
                        // finish removes the carousel from the back stack, so backing out of login
                        // does not return to it.
                        finish();
                    }
                });
            }
        });
    }
}
