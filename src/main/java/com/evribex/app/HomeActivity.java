/*
 * Hosts the main screen: a bottom bar of four tabs whose fragments take turns in one container,
 * plus a set of start-up checks. On creation it sets the push notification layout, asks the server
 * whether the policy dialog is needed, registers with EventBus, binds views, runs creart and
 * registers two global binders with RePlugin. creart either opens CompleteInfoActivity or loads
 * the profile, then may save download state, rebuilds the tab lists, selects the home tab and may
 * show the password dialog. Taps, EventBus events and the SkipHomeActivity extra all change tabs
 * through changePageFragment, which keeps fragment_now in step with the fragment on screen.
 */
package com.evribex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.kits.ApplicationKit;
import com.seltalio.plugin.afinal.kits.StringKit;
import com.seltalio.plugin.afinal.log.ELog;
import com.qihoo360.replugin.RePlugin;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.bean.CommonBean;
import com.evribex.app.bean.CommonEntity;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.completeuserinfo.activity.CompleteInfoActivity;
import com.evribex.app.config.AppConfig;
import com.evribex.app.config.AppConfigImpl;
import com.evribex.app.division.fragment.DivisionFragment;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.event.HomeTabDotEvent;
import com.evribex.app.event.MainPageItemEvent;
import com.evribex.app.event.ManTabSelectEvent;
import com.evribex.app.event.MineUpdataEvent;
import com.evribex.app.event.StartPicEvent;
import com.evribex.app.home.fragment.HomeFragment;
import com.evribex.app.home.fragment.HomeRecommendFragment;
import com.evribex.app.mine.fragment.MineFragment;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.receiver.PushNotificationBuilderUtil;
import com.evribex.app.sensors.SensorsDataUtil;
import com.evribex.app.splash.StartPicActivity;
import com.evribex.app.splash.dialog.AgreementWarnDialog;
import com.evribex.app.splash.dialog.AgreementXDialog;
import com.evribex.app.train.TrainFragment;
import com.evribex.app.user.UserImpl;
import com.evribex.app.user.callback.UserDataCallback;
import com.evribex.app.user.login.ui.dialog.PerfectPasswordDialog;
import com.evribex.app.utils.Util;
import com.evribex.app.utils.file.JsonUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;
import com.evribex.app.workstation.FinalKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class HomeActivity extends EaseActivity implements View.OnClickListener {
    /**
     * Created on first use of the home tab; onMainPageCurre forwards page changes only once it
     * exists.
     */
    public HomeFragment homeFragment;
    private DivisionFragment divisionFragment;
    private TrainFragment trainFragment;
    private MineFragment mineFragment;
    /**
     * Fragment currently shown in fl_fragment; null until the first switch, which makes
     * switchFragment add it without hiding anything.
     */
    private Fragment fragment_now = null;

    private FrameLayout fl_fragment;
    private LinearLayout ll_home;
    private ImageView iv_home;
    private TextView tv_home;

    private PerfectPasswordDialog perfectPasswordDialog;

    private LinearLayout ll_division;
    private ImageView iv_division;
    private TextView tv_division;

    private LinearLayout ll_train;
    private ImageView iv_train;
    private TextView tv_train;

    private RelativeLayout ll_mine;
    private ImageView iv_mine;
    private TextView tv_mine;
    private TextView mine_dot;
    /**
     * Parallel lists indexed by tab position 0..3 (home, division, train, mine); changePageSelect
     * walks both with one index, so they must keep the same length and order.
     */
    private List<ImageView> iv_list = new ArrayList<ImageView>();
    private List<TextView> tv_list = new ArrayList<TextView>();

    private DownLoadManager manager;

    /**
     * Returns true only when data is non-null, its identity name equals the literal below and
     * isAudit() is true; a null at any step yields false instead of an exception.
     */
    public static Boolean KanglnLister(UserPersonalData data) {
        if (data != null) {
            if (data.getIdentName() != null) {
                if ("医生".equals(data.getIdentName())) {
                    if (data.isAudit())
                        return true;
                }
            }
        }
        return false;
    }

    /** True when the profile's hospital has the pharmacy service (klnHospitalOpenFlag not 0). */
    public static Boolean KanglnHospit(UserPersonalData data) {
        return data != null && data.getKlnHospitalOpenFlag() != 0;
    }

    @Nullable
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void doCreateEvent(@Nullable Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        PushNotificationBuilderUtil.customPushNotification(this, 1, R.layout.push_botufucatuion_view1, R.drawable.ic_launcher, R.drawable.ic_launcher);
        // The request is asynchronous, so any policy dialog appears later, when the response
        // arrives.
        policyCheck();
        App.Companion.get().getAppVersion();
        // EventBus throws if the same subscriber registers twice; the check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before creart, because initData fills the tab lists from these views; otherwise
        // the lists would hold nulls and changePageSelect would fail.
        initView();
        creart();
        registerIBinder();
    }

    /**
     * Runs on create and again on each new intent. An incomplete profile opens
     * CompleteInfoActivity and skips the profile fetch; otherwise getUserParson(true, ...) fetches
     * it and initUserData handles the result. In both cases the download hint, tab reset and
     * password dialog follow.
     */
    private void creart() {

        if (!App.Companion.get().isComplete()) {
            startActivity(new Intent(this, CompleteInfoActivity.class));
        } else {
            App.Companion.get().getUserParson(true, new UserDataCallback() {
                @Override
                public void succeedUserData(@Nullable UserPersonalData data) {
                    initUserData(data);
                }
            });
        }
        showContinueDownload();
        initData();
        perfectPsw();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The push flag is cleared before handling, so a later onStart, for example after
        // returning from the opened screen, does not open the same push target again.
        if (App.Companion.get().isPush()) {
            App.Companion.get().setPush(false);
            Util.JpushJopView(this, App.Companion.get().getJpushBean());
        }
    }

    private void initView() {
        fl_fragment = findViewById(R.id.fl_fragment);

        ll_home = findViewById(R.id.ll_home);
        ll_home.setOnClickListener(this);
        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);

        ll_division = findViewById(R.id.ll_division);
        ll_division.setOnClickListener(this);
        iv_division = findViewById(R.id.iv_division);
        tv_division = findViewById(R.id.tv_division);

        ll_train = findViewById(R.id.ll_train);
        ll_train.setOnClickListener(this);
        iv_train = findViewById(R.id.iv_train);
        tv_train = findViewById(R.id.tv_train);

        ll_mine = findViewById(R.id.ll_mine);
        ll_mine.setOnClickListener(this);
        iv_mine = findViewById(R.id.iv_mine);
        tv_mine = findViewById(R.id.tv_mine);
        mine_dot = findViewById(R.id.mine_dot);
    }

    private void initData() {
        // initData runs again on every new intent, so rebuild the tab lists
        iv_list.clear();
        tv_list.clear();
        iv_list.add(iv_home);
        iv_list.add(iv_division);
        iv_list.add(iv_train);
        iv_list.add(iv_mine);
        tv_list.add(tv_home);
        tv_list.add(tv_division);
        tv_list.add(tv_train);
        tv_list.add(tv_mine);

        changePageSelect(0);
        changePageFragment(R.id.ll_home);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTab(ManTabSelectEvent event) {
        changePageSelect(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageCurre(MainPageItemEvent event) {
        if (homeFragment != null) {
            homeFragment.CurrentItem(event.getPage());
        }
    }

    /**
     * The selected tab's icon is disabled and its label gets colour c027cfa; the others are
     * enabled with c6c6c6c. Example: index 2 disables iv_train and colours tv_train only.
     */
    private void changePageSelect(int index) {
        for (int i = 0; i < iv_list.size(); i++) {
            if (index == i) {
                iv_list.get(i).setEnabled(false);
                tv_list.get(i).setTextColor(getResources().getColor(R.color.c027cfa));
            } else {
                iv_list.get(i).setEnabled(true);
                tv_list.get(i).setTextColor(getResources().getColor(R.color.c6c6c6c));
            }
        }
    }

    @Override
    protected void onNoDoubleClick(View view) {
        super.onNoDoubleClick(view);
        changePageFragment(view.getId());
    }

    /**
     * Each tab fragment is created on first use and kept, so switching back reuses the same
     * instance and its state.
     */
    public void changePageFragment(int layout) {
        switch (layout) {
            case R.id.ll_home:
                if (homeFragment == null)
                    homeFragment = HomeFragment.newInstance();
                changePageSelect(0);
                switchFragment(fragment_now, homeFragment);
                // Subscribers to Integer events receive it whenever the home tab is chosen.
                EventBus.getDefault().post(HomeRecommendFragment.UPDATE_LIVING);
                break;
            case R.id.ll_division:
                if (divisionFragment == null)
                    divisionFragment = DivisionFragment.newInstance();
                changePageSelect(1);
                switchFragment(fragment_now, divisionFragment);
                break;
            case R.id.ll_train:
                if (trainFragment == null)
                    trainFragment = TrainFragment.newInstance();
                changePageSelect(2);
                switchFragment(fragment_now, trainFragment);
                break;
            case R.id.ll_mine:
                if (mineFragment == null)
                    mineFragment = MineFragment.newInstance();
                changePageSelect(3);
                switchFragment(fragment_now, mineFragment);
                // Opening the mine tab also hides the dot and asks the fragment to refresh
                // messages; mineFragment is non-null here because of the lazy creation just above.
                EventBus.getDefault().post(new MineUpdataEvent());
                mine_dot.setVisibility(View.GONE);
                mineFragment.upDataMessage();
                break;
        }
    }

    /**
     * Shows nextFragment in fl_fragment. A fragment not yet added is added, after hiding the
     * current one if any; an added one is shown after hiding fromFragment. Hide and show keep
     * every tab's view alive instead of replacing it, and fragment_now is set last so the next
     * call hides this one.
     */
    public void switchFragment(Fragment fromFragment, Fragment nextFragment) {
        if (nextFragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        //相当于添加事务的过程
        FragmentTransaction transaction = fm.beginTransaction();
        if (!nextFragment.isAdded()) {
            if (fromFragment == null)
                transaction.add(R.id.fl_fragment, nextFragment).show(nextFragment).commit();
            else
                transaction.hide(fromFragment).add(R.id.fl_fragment, nextFragment).show(nextFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(fromFragment).show(nextFragment).commit();
        }
        fragment_now = nextFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is always consumed; only when ApplicationKit.isBackPressedTwice()
        // returns true does it clear the image memory cache and finish every activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ApplicationKit.isBackPressedTwice()) {
                ImageLoadHelper.clearMemoryCache();
                ApplicationKit.finishAllActivities();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        EventBus.getDefault().unregister(this);
        // Stores the whole download task map as JSON under the DOWNLOAD key so it outlives this
        // activity.
        FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes skipFragment read the new extra instead of the launch intent.
        setIntent(intent);
        // creart runs again for each new intent, so the completion check, download hint, initData
        // and password dialog all repeat; initData resets the view to the home tab, so skipFragment
        // runs after it to switch to the requested tab.
        creart();
        skipFragment();
    }

    /**
     * Only onNewIntent calls this; the create path does not read the extra. A missing extra gives
     * -1, so the home tab chosen by initData stays.
     */
    private void skipFragment() {
        try {
            int position = getIntent().getIntExtra("SkipHomeActivity", -1);
            if (position >= 0) {
                changePageSelect(position);
                if (position == 0) {
                    changePageFragment(R.id.ll_home);
                } else if (position == 1) {
                    changePageFragment(R.id.ll_division);
                } else if (position == 3) {
                    changePageFragment(R.id.ll_train);
                } else if (position == 4) {
                    changePageFragment(R.id.ll_mine);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Saves the download task map only while a task is alive and the network hint flag is set,
     * then clears that flag, so no further save happens here until something sets the flag again.
     */
    private void showContinueDownload() {
        manager = DownLoadManager.getInstance();
        if (manager.getAliveTaskNum() > 0 && App.Companion.get().isShowNetWorkTypeHint()) {
            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));
        }
        if (App.Companion.get().isShowNetWorkTypeHint()) {
            App.Companion.get().setShowNetWorkTypeHint(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DotEvent(HomeTabDotEvent event) {
        try {
            mine_dot.setVisibility(event.isMine() ? View.VISIBLE : View.GONE);
            App.Companion.get().setMessageIsHow(true);
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartEvent(StartPicEvent event) {
        if (App.Companion.get().getStartpic() != null) {
            startActivity(new Intent(this, StartPicActivity.class));
        }
    }

    /**
     * Puts the tab position in SkipHomeActivity; skipFragment applies it when the intent reaches
     * an existing instance through onNewIntent.
     */
    public static void openHomeTab(Context context, int type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("SkipHomeActivity", type);
        context.startActivity(intent);
    }

    /**
     * The event is posted straight after startActivity, before the intent is handled, so
     * onMainPageCurre drops it unless homeFragment already exists.
     */
    public static void openHomeChialTab(Context context, MainPageItemEvent event) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("SkipHomeActivity", 0);
        context.startActivity(intent);
        EventBus.getDefault().post(event);
    }

    /**
     * Null data is ignored. A blank nickname calls doIntentOutToken, but nothing returns after it,
     * so the id is still stored under USER_ID and the profile still sent to SensorsDataUtil.
     */
    private void initUserData(UserPersonalData data) {
        if (data == null) return;
        if (StringKit.isBlank(data.getNickName())) {
            ActionManage.Companion.builder().doIntentOutToken();
        }
        FinalKit.putLong(com.evribex.app.config.AppConfig.Companion.getUSER_ID(), data.getId());
        SensorsDataUtil.send(data);
    }

    /**
     * Skipped for good once PERFECT_PSW is stored true. Otherwise one dialog is made and reused;
     * confirm posts {"password": pws} as JSON, success stores the flag and closes it, and failure
     * shows the error text and leaves it open for another try.
     */
    private void perfectPsw() {
        if (FinalKit.fetchBoolean(AppConfig.Companion.getPERFECT_PSW(), false))
            return;
        if (perfectPasswordDialog == null)
            perfectPasswordDialog = new PerfectPasswordDialog(this);
        perfectPasswordDialog.setCallback(new PerfectPasswordDialog.PerfectPasswordCallback() {
            @Override
            public void confirm(String pws) {
                Map<String, Object> map = new HashMap<>();
                map.put("password", pws);
                Kalle.post(UrlConfig.Companion.getUpdateInterUserPass())
                        .body(new JsonBody(new JSONObject(map).toString()))
                        .perform(new SimpleCallback<CommonBean>() {
                            @Override
                            public void onResponse(SimpleResponse<CommonBean, String> response) {
                                if (response.isSucceed()) {
                                    FinalKit.putBoolean(AppConfig.Companion.getPERFECT_PSW(), true);
                                    perfectPasswordDialog.cancel();
                                    EToast.showToast(response.succeed().getMessage());
                                } else {
                                    EToast.showToast(response.failed());
                                }
                            }
                        });

            }
        });
        perfectPasswordDialog.show();
    }

    /**
     * The data field is cast to Boolean; a null or non-Boolean value lands in the catch and is
     * only logged, so no dialog appears.
     */
    private void policyCheck() {
        Kalle.post(UrlConfig.Companion.getPolicyCheck())
                .perform(new SimpleCallback<CommonEntity>() {
                    @Override
                    public void onResponse(SimpleResponse<CommonEntity, String> response) {
                        if (response.isSucceed()) {
                            try {
                                if ((Boolean) response.succeed().getData()) {
                                    polocyDialog();
                                }
                            } catch (Exception e) {
                                ELog.d(TAG + ":隐私协议检查数据出现错误");
                            }
                        }
                    }
                });
    }

    /**
     * Reports acceptance to the server; success is logged and failure is silent.
     */
    private void policyAssent() {
        Kalle.post(UrlConfig.Companion.getPolicyAssent())
                .perform(new SimpleCallback<CommonBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CommonBean, String> response) {
                        if (response.isSucceed()) {
                            ELog.d(TAG + ":同意协议" + response.succeed().getMessage());
                        }
                    }
                });
    }

    /**
     * Confirm reports acceptance; cancel opens the warning dialog instead, whose close callback
     * does nothing here.
     */
    private void polocyDialog() {
        AgreementXDialog.show(this,
                new AgreementXDialog.ProgressMessageImp() {

                    @Override
                    public void cancel() {
                        polocyWarnDialog();
                    }

                    @Override
                    public void confirm() {
                        policyAssent();
                    }

                });
    }

    private void polocyWarnDialog() {
        AgreementWarnDialog.show(this,
                new AgreementWarnDialog.ProgressMessageImp() {
                    @Override
                    public void close() {
                    }
                });
    }

    private void registerIBinder() {
        // 将宿主绑定的IBinder与名称为"hostAppConfig"的IBinder进行绑定
        RePlugin.registerGlobalBinder("hostAppConfig", new AppConfigImpl());
        // Runs on every doCreateEvent, so a re-created activity registers new AppConfigImpl and
        // UserImpl objects under the same two names.
        RePlugin.registerGlobalBinder("hostUser", new UserImpl());

    }

}
