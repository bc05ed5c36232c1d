/*
 * Shows the signed-in user's profile tab. On creation and on each visibility change it posts a
 * user/center request, and on every resume it posts a user/getUserAuth request; setData fills the
 * avatar, name, auth badge, level and points from a user entity. Clicks on the entries go through
 * onNoDoubleClick, which sends a tracking event and opens the matching screen or the Sobot
 * feedback chat. Event-bus messages toggle two red dots. The meeting dot changes at once, while a
 * subscribe dot change is queued in task and run by executeTask only while the tab is visible to
 * the user.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.app.ServerConfig;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.local.CollegeRedDotEventBean;
import com.evribex.entity.local.RedPointMeetingEntity;
import com.evribex.entity.network.CenterRequest;
import com.evribex.entity.network.CenterResponse;
import com.evribex.entity.network.GetUserAuthRequest;
import com.evribex.entity.network.GetUserAuthResponse;
import com.evribex.entity.network.UserDataEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.AuthenticationActivity;
import com.evribex.ui.activity.DownloadManageActivity;
import com.evribex.ui.activity.LessonRecordActivity;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.activity.MyCollectionActivity;
import com.evribex.ui.activity.MyMeetingActivity;
import com.evribex.ui.activity.MyPointActivity;
import com.evribex.ui.activity.NewInviteFriendActivity;
import com.evribex.ui.activity.OtherSettingActivity;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.module.college.CollegeSubscribeActivity;
import com.evribex.ui.module.college.TrainListMineActivity;
import com.evribex.util.StringUtil;
import com.evribex.util.ThreadUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    private View view;
    private RelativeLayout rl_personCenter;
    private TextView tv_name;
    private TextView lv_tv;
    private LinearLayout score_ll;
    private TextView score_tv;
    private LinearLayout ll_pointShop;      // 点击积分商城
    private LinearLayout ll_myDownload;     // 点击我的下载
    private LinearLayout ll_collection;     // 点击我的收藏
    private LinearLayout ll_realName;       // 点击实名认证
    private LinearLayout ll_share;          // 点击分享有奖
    private LinearLayout ll_listenClass;    // 点击听课记录
    private LinearLayout ll_feedback;       // 点击意见反馈
    private LinearLayout ll_setting;        // 点击设置
    private LinearLayout ll_mySubscribe;    // 点击我的订阅
    private LinearLayout ll_myTrain;        // 精品培训
    private ImageView img_teacher;
    private TextView renzhneg_tv;

    private ImageView lv_iv;
    private ImageView auth_iv;
    private ImageView iv_meetingReadPoint;
    private ImageView iv_SubscribeReadPoint;

    /**
     * Level badge drawables. setData indexes this with level - 1 after clamping level to 1..5, so
     * only these five entries are ever reached.
     */
    private int[] lvResId = new int[]{R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4, R.drawable.lv5};
    private LinearLayout ll_myMeeting;

    private boolean isAlive; //该Fragment是否存活（onCreateView中为true，onDestroyView和onDestroy中为false）

    /**
     * Deferred UI updates. showCollegeRedDot appends to this queue, and executeTask drains it from
     * the head in insertion order, only while isVisibleToUser is true.
     */
    private LinkedList<Runnable> task = new LinkedList<>();
    /**
     * Last value given to setUserVisibleHint. It starts false, so queued tasks wait until the
     * first visible hint arrives.
     */
    private boolean isVisibleToUser;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, null);
        initView(view);
        isAlive = true;
        // First load of center data; later reloads come from setUserVisibleHint.
        getData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auth status is fetched again on every resume, for example after returning from the
        // authentication screen, while center data is not.
        getUserAuth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isAlive = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The hint can arrive before onCreateView. With no view yet, only the flag is stored, and
        // no tracking, task flush or request happens.
        if (this.view != null) {
            if (isVisibleToUser) {
                // Starts the tab timer under the event name app_tab_wode; the else branch ends the
                // same timer when the tab is hidden.
                SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerBegin(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), "app_tab_wode");
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("time", null);
                    SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerEnd(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), "app_tab_wode", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the flag is updated. On a visible hint it drains queued red-dot changes;
            // on a hidden hint the loop stops at once and the queue is kept.
            executeTask();
            // Center data is requested again both when the tab is shown and when it is hidden.
            getData();
        }
    }

    /**
     * Called directly from the subscribe click, or through task when a college red-dot event
     * arrives.
     */
    private void showCollegeReadPoint(boolean isShowRedDot) {
        if (isShowRedDot) {
            iv_SubscribeReadPoint.setVisibility(View.VISIBLE);
        } else {
            iv_SubscribeReadPoint.setVisibility(View.GONE);
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void getData() {
        // Sends the request only while the fragment is attached, because getCenter passes the host
        // activity to the request.
        if (getActivity() != null) {
            getCenter();

        }
    }

    /**
     * 获取用户中心信息
     */
    private void getCenter() {
        CenterRequest centerRequest = new CenterRequest();
        centerRequest.setLastUpdateTime(MyPreferences.getLastUpdateTime());
        // The cast requires MainActivity as host; any other host type throws ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        // The request code is the path's String.hashCode(), a fixed int for this path.
        NetRequest.post("user/center", "user/center".hashCode(), centerRequest, CenterResponse.class, mainActivity);
    }

    /**
     * @description 获取用户认证状态
     */
    private void getUserAuth() {
        GetUserAuthRequest getUserAuthRequest = new GetUserAuthRequest();
        // Same host requirement as getCenter: the activity must be a MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        NetRequest.post("user/getUserAuth", "user/getUserAuth".hashCode(), getUserAuthRequest, GetUserAuthResponse.class, mainActivity);
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
    }

    private void initView(View view) {
        rl_personCenter = (RelativeLayout) view.findViewById(R.id.rl_personCenter);

        img_teacher = (ImageView) view.findViewById(R.id.img_teacher);
        lv_iv = (ImageView) view.findViewById(R.id.lv_iv);
        auth_iv = (ImageView) view.findViewById(R.id.auth_iv);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        score_tv = (TextView) view.findViewById(R.id.score_tv);
        lv_tv = (TextView) view.findViewById(R.id.lv_tv);
        ll_pointShop = (LinearLayout) view.findViewById(R.id.ll_pointShop);
        ll_myDownload = (LinearLayout) view.findViewById(R.id.ll_myDownload);
        ll_collection = (LinearLayout) view.findViewById(R.id.ll_collection);
        ll_realName = (LinearLayout) view.findViewById(R.id.ll_realName);
        ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
        ll_listenClass = (LinearLayout) view.findViewById(R.id.ll_listenClass);
        ll_feedback = (LinearLayout) view.findViewById(R.id.ll_feedback);
        ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_mySubscribe = (LinearLayout) view.findViewById(R.id.ll_mySubscribe);
        ll_myTrain = (LinearLayout) view.findViewById(R.id.ll_myTrain);
        renzhneg_tv = (TextView) view.findViewById(R.id.renzhneg_tv);
        ll_myMeeting = (LinearLayout) view.findViewById(R.id.ll_myMeeting);
        score_ll = (LinearLayout) view.findViewById(R.id.score_ll);
        iv_meetingReadPoint = (ImageView) view.findViewById(R.id.iv_meetingReadPoint);
        iv_SubscribeReadPoint = (ImageView) view.findViewById(R.id.iv_SubscribeReadPoint);

        img_teacher.setOnClickListener(this);
        rl_personCenter.setOnClickListener(this);
        ll_pointShop.setOnClickListener(this);
        ll_myDownload.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        ll_realName.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_listenClass.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        renzhneg_tv.setOnClickListener(this);
        ll_myMeeting.setOnClickListener(this);
        score_ll.setOnClickListener(this);
        ll_mySubscribe.setOnClickListener(this);
        ll_myTrain.setOnClickListener(this);

        // 关联公司的用户才显示我的会议入口
        boolean isRelatedCompany = MyPreferences.getRelatedCompany();
        // The flag is read once, when the view is built, so a change to the stored flag shows only
        // after the view is recreated.
        if (isRelatedCompany) {
            ll_myMeeting.setVisibility(View.VISIBLE);
        } else {
            ll_myMeeting.setVisibility(View.GONE);
        }
    }

    /**
     * 显示我的会议的小红点
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showMeetingReadPoint(RedPointMeetingEntity event) {
        // A null event is ignored. Unlike the subscribe dot, this dot changes at once even when
        // the tab is hidden.
        if (event != null) {
            if (event.redPoint) {
                iv_meetingReadPoint.setVisibility(View.VISIBLE);
            } else {
                iv_meetingReadPoint.setVisibility(View.GONE);
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showCollegeRedDot(CollegeRedDotEventBean eventBean){
        // Each lambda captures its own event. If several events arrive while the tab is hidden,
        // they all run in order on the next visible hint, and the last one decides the dot.
        task.add(() -> showCollegeReadPoint(eventBean.isShowRedDot));
        executeTask();
    }

    /**
     * Fills the header from a user entity. A null entity leaves the views as they are, and an
     * empty head photo keeps the current avatar.
     */
    public void setData(UserDataEntity.UserEntity userEntity) {
        if (userEntity != null) {
            if (!StringUtil.isEmpty(userEntity.getHeadPhoto())) {
                ImageLoadHelper.loadHeaderImage(getActivity(), userEntity.getHeadPhoto(), img_teacher);
            }

            // A null nickname shows as empty text.
            tv_name.setText(userEntity.getNickName() == null ? "" : userEntity.getNickName());

            if (userEntity.auth) {
                renzhneg_tv.setVisibility(View.GONE);
                auth_iv.setVisibility(View.VISIBLE);
            } else {
                renzhneg_tv.setVisibility(View.VISIBLE);
                auth_iv.setVisibility(View.GONE);
            }


            // Clamps level into 1..5 so that level - 1 is a valid index: level 0 becomes 1 and
            // shows lvResId[0], and level 7 becomes 5 and shows lvResId[4]. The clamped values are
            // written back into the entity passed in.
            if (userEntity.level <= 1) {
                userEntity.level = 1;
            } else if (userEntity.level >= 5) {
                userEntity.level = 5;
            }
            // Negative points show as zero; for example, -3 is stored and shown as "0".
            if (userEntity.integration <= 0) {
                userEntity.integration = 0;
            }
            lv_iv.setImageResource(lvResId[userEntity.level - 1]);
            lv_tv.setText("lv." + userEntity.level);
            score_tv.setText("" + userEntity.integration);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Each branch starts its screen with the current activity as context, and most first send
        // a click event named after the entry.
        switch (v.getId()) {
            case R.id.img_teacher:
                Intent img_teacher_Intent = new Intent(getActivity(), UserInfoMainActivity.class);
                img_teacher_Intent.putExtra("userId", MyPreferences.getUserId());
                img_teacher_Intent.putExtra("title", "个人资料");
                startActivity(img_teacher_Intent);
                break;
            case R.id.ll_share:
                dataEmbeddingPoint("app_wode_fenxiangyoujiang");
                Intent share_Intent = new Intent(getActivity(), NewInviteFriendActivity.class);
                startActivity(share_Intent);
                break;
            case R.id.renzhneg_tv:
                Intent renzhneg_tv_Intent = new Intent(getActivity(), AuthenticationActivity.class);
                // This entry passes stateCode -1 and an empty stateMsg, while ll_realName opens
                // the same screen with no extras.
                renzhneg_tv_Intent.putExtra("stateCode", -1);
                renzhneg_tv_Intent.putExtra("stateMsg", "");
                startActivity(renzhneg_tv_Intent);
                break;
            case R.id.rl_personCenter:
                // 个人中心
                img_teacher.performClick();
                break;
            case R.id.score_ll:
                dataEmbeddingPoint("app_wode_jifenshu");
                Intent pointAccount_Intent = new Intent(getActivity(), MyPointActivity.class);
                // The points entry passes a web URL ending in integralMall/index#/integralStream,
                // while ll_pointShop opens the same activity with no url extra.
                String pointAccountUrl = ServerConfig.getWebServerUrl() + "integralMall/index#/integralStream";
                pointAccount_Intent.putExtra("url", pointAccountUrl);
                startActivity(pointAccount_Intent);
                break;

            case R.id.ll_pointShop:
                dataEmbeddingPoint("app_wode_jifenshangcheng");
                Intent pointShop_Intent = new Intent(getActivity(), MyPointActivity.class);
                startActivity(pointShop_Intent);
                break;

            case R.id.ll_myTrain:
                //精品培训
                dataEmbeddingPoint("app_wode_jingpinpeixun");
                Intent myTrain_Intent = new Intent(getActivity(), TrainListMineActivity.class);
                startActivity(myTrain_Intent);
                break;

            case R.id.ll_mySubscribe:
                dataEmbeddingPoint("app_wode_dingyuezhuanti");
                //我的订阅
                Intent mySubscribe_Intent = new Intent(getActivity(), CollegeSubscribeActivity.class);
                startActivity(mySubscribe_Intent);
                // Hides the dot and also stores false, so the cleared state is kept in
                // preferences.
                showCollegeReadPoint(false);
                MyPreferences.setRedPoint(false);
                break;

            case R.id.ll_realName:
                // 实名认证
                dataEmbeddingPoint("app_wode_shimingrenzheng");
                Intent renzhneg_Intent = new Intent(getActivity(), AuthenticationActivity.class);
                startActivity(renzhneg_Intent);
                break;
            case R.id.ll_myDownload:
                dataEmbeddingPoint("app_wode_huancun");
                Intent download_Intent = new Intent(getActivity(), DownloadManageActivity.class);
                startActivity(download_Intent);
                break;
            case R.id.ll_listenClass:
                dataEmbeddingPoint("app_wode_tingkejilu");
                Intent listenClass_Intent = new Intent(getActivity(), LessonRecordActivity.class);
                startActivity(listenClass_Intent);
                break;
            case R.id.ll_collection:
                dataEmbeddingPoint("app_wode_shoucang");
                Intent mycollection_Intent = new Intent(getActivity(), MyCollectionActivity.class);
                startActivity(mycollection_Intent);
                break;
            case R.id.ll_myMeeting:
                dataEmbeddingPoint("app_wode_shangyehuiyi");
                // Only the view is hidden here; no stored flag is changed.
                iv_meetingReadPoint.setVisibility(View.GONE);
                Intent meetInManage_Intent = new Intent(getActivity(), MyMeetingActivity.class);
                startActivity(meetInManage_Intent);
                break;
            case R.id.ll_feedback:
                dataEmbeddingPoint("app_wode_yijianfankui");
                // Builds the Sobot chat profile. Without user data or a user, only the app key,
                // color and receptionist settings are sent.
                Information info = new Information();
                info.setAppkey("YOUR_SOBOT_APP_KEY");
                info.setColor("#027cfa");
                if (ManagerApplication.getApplication().getUserData() != null
                        && ManagerApplication.getApplication().getUserData().getUser() != null) {
                    info.setUid(ManagerApplication.getApplication().getUserData().getUser().getId());        //用户唯一标识（必填）
                    info.setUname(ManagerApplication.getApplication().getUserData().getUser().getNickName());   //用户昵称
                    info.setRealname(ManagerApplication.getApplication().getUserData().getUser().getNickName());//用户名
                    info.setTel(ManagerApplication.getApplication().getUserData().getUser().getPhone());         //联系电话
                    info.setEmail(ManagerApplication.getApplication().getUserData().getUser().getEmail());        //邮件地址
                    info.setFace(ManagerApplication.getApplication().getUserData().getUser().getHeadPhoto());
                    Map<String, String> map = new HashMap<>();
                    map.put("医院", ManagerApplication.getApplication().getUserData().getUser().getCompanyName());
                    map.put("科室", ManagerApplication.getApplication().getUserData().getUser().getDepartment());
                    map.put("职位", ManagerApplication.getApplication().getUserData().getUser().getDuties());
                    // Joins province, city and district with slashes, e.g. "A/B/C". A null part
                    // appears as the text null through string concatenation.
                    map.put("地址", ManagerApplication.getApplication().getUserData().getUser().getProvince()+"/"+ManagerApplication.getApplication().getUserData().getUser().getCity()+"/"+ManagerApplication.getApplication().getUserData().getUser().getDistrict());
                    info.setCustomInfo(map);
                }
                info.setTranReceptionistFlag(1);
                info.setReceptionistId("YOUR_SOBOT_RECEPTIONIST_ID");
                SobotApi.startSobotChat(getActivity(), info);
                break;
            case R.id.ll_setting:
                dataEmbeddingPoint("app_wode_qitashezhi");
                Intent otherSetting_Intent = new Intent(getActivity(), OtherSettingActivity.class);
                startActivity(otherSetting_Intent);
                break;

            default:
                break;
        }
    }

    // 上报点击埋点事件
    private void dataEmbeddingPoint(String packageName) {
        // Sends a click event with no properties under the given name. Any exception is printed
        // and dropped, so the calling branch still opens its screen.
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), packageName, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    /**
     * Reports whether the view exists: true from onCreateView until onDestroyView or onDestroy.
     */
    public boolean isAlive() {
        return isAlive;
    }
    // 仅在可见时执行排队的任务
    private void executeTask() {
       // Uses the iterator so each task is removed right after it is posted. Visibility is checked
       // before each task, and any tasks not run stay queued in order.
       Iterator<Runnable> iterator = task.iterator();
        while (iterator.hasNext() && isVisibleToUser) {
            ThreadUtil.post(iterator.next());
            iterator.remove();
        }
    }
}
