/*
 * Builds the personal-centre screen as a vertical stack of sub-adapters inside one
 * DelegateAdapter: user info, two ItemDeviceAdapter sections, courses, and a two-row menu for mail
 * and settings. The menu rows come from parallel arrays; the mail row's dot follows an unread flag
 * kept on App, which a HomeTabDotEvent sets and opening the mail screen clears. The fragment
 * registers with EventBus on create and unregisters on destroy, and reloads the user profile on
 * resume and on each MineUpdataEvent. Menu clicks start activities by class name or open a
 * customer-service chat filled with the loaded profile.
 */
package com.evribex.app.mine.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.afinal.log.ELog;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.event.HomeTabDotEvent;
import com.evribex.app.event.MineUpdataEvent;
import com.evribex.app.mine.adapter.ItemDeviceAdapter;
import com.evribex.app.mine.adapter.MineClazzAdapter;
import com.evribex.app.mine.adapter.MineListAdapter;
import com.evribex.app.mine.adapter.UserInfoAdapter;
import com.evribex.app.mine.bean.MineViewBean;
import com.evribex.app.sensors.tool.MainTabTool;
import com.evribex.app.sensors.tool.MineTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心页面
 */
public class MineFragment extends BaseFragment implements MineListAdapter.MineItemClickListener {

    public static final int UPDATE_USER = 0X005;
    /**
     * name, dotv, img and activities are parallel arrays: index 0 is the mail row and index 1 the
     * settings row, and all must keep the length of name because initData reads each with the same
     * index.
     */
    String[] name = new String[]{"站内信",
            "设置"};
    Boolean[] dotv = new Boolean[]{
            false,
            false
    };
    int[] img = new int[]{
            R.drawable.wode_zhanneixin,
            R.drawable.icon_setting};
    String[] activities = new String[]{
            "com.evribex.app.mine.activity.MailActivity",
            "com.evribex.app.mine.activity.OtherSettingActivity"};

    RecyclerView recycler;
    protected VirtualLayoutManager layoutManager;
    protected DelegateAdapter delegateAdapter;
    /**
     * The order of this list is the order the sections are drawn, top to bottom.
     */
    protected List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    MineListAdapter mineListAdapter;
    MineClazzAdapter mineClazzAdapter;
    UserInfoAdapter userInfoAdapter;
    /**
     * Shared with mineListAdapter; initData clears and refills this same instance so the adapter
     * picks up new rows on notify.
     */
    private List<MineViewBean> listViewBeans = new ArrayList<>();
    /**
     * Last profile delivered by userUpData; stays null until the first callback, and opinion
     * depends on it.
     */
    private UserPersonalData userData;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Rebuilds the menu rows from the parallel arrays, taking each row's dot from the current
     * dotv.
     */
    void initData() {
        try {
            //填充数据
            listViewBeans.clear();
            for (int i = 0; i < name.length; i++) {
                MineViewBean viewBean = new MineViewBean(img[i], name[i], activities[i], dotv[i]);
                listViewBeans.add(viewBean);
            }
        } catch (Error error) {
            EToast.showToast("个人中心页面异常");
        }
    }

    @Override
    protected void doCreateEvent(View rootView) {
        super.doCreateEvent(rootView);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The rows must exist before mineListAdapter is created, since it is handed this list.
        initData();
        recycler = rootView.findViewById(R.id.recycler);
        layoutManager = new VirtualLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        //设置自己的分割线
        //创建Divider
        DividerItemDecoration mDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_divider_lines));
        recycler.addItemDecoration(mDivider);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recycler.setAdapter(delegateAdapter);
        //我的详细信息
        userInfoAdapter = new UserInfoAdapter(getActivity(), initLinerLayoutX());
        adapters.add(userInfoAdapter);
        ItemDeviceAdapter deviceAdapter = new ItemDeviceAdapter(getActivity(), initLinerLayoutX());
        adapters.add(deviceAdapter);
        //我的课程
        mineClazzAdapter = new MineClazzAdapter(getActivity(), initLinerLayoutX());
        adapters.add(mineClazzAdapter);
        ItemDeviceAdapter deviceAdapter2 = new ItemDeviceAdapter(getActivity(), initLinerLayoutX());
        adapters.add(deviceAdapter2);
        //其他列表的adapter
        mineListAdapter = new MineListAdapter(getActivity(), initLinerLayoutX(), listViewBeans, this);
        adapters.add(mineListAdapter);
        // The adapter list is handed over only after every section has been added.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        //统计神策
        MainTabTool.getInstance("我的").put("首页");
    }


    @Override
    protected void doDestroyEvent(View rootView) {
        super.doDestroyEvent(rootView);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        userUpData();
    }

    /**
     * The callback stores the profile for opinion and pushes it into the header section; it runs
     * on every resume and on each MineUpdataEvent.
     */
    private void userUpData() {
        App.Companion.get().getUserParson(true, ( userCallback) -> {
            userData = userCallback;
            userInfoAdapter.setUserData(userData);
            userInfoAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    protected LinearLayoutHelper initLinerLayoutX() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Leaves a one-pixel gap below each section.
        linearLayoutHelper.setMarginBottom(1);
        return linearLayoutHelper;
    }

    @Override
    public void message(String name) {
        // Opening the message list clears the stored unread flag before the screen starts, and the
        // menu is rebuilt without the mail row's dot.
        App.Companion.get().setMessageIsHow(false);
        upDataMessage();
        Intent intent = new Intent();
        intent.setClassName("com.evribex.app", name);
        getActivity().startActivity(intent);
    }

    @Override
    public void opinion(String name) {
        // The chat SDK is initialised on every click, before user data is checked.
        SobotApi.initSobotSDK(App.Companion.get(), "YOUR_SOBOT_APP_KEY",""); // 智齿客服,设置APPKEY
        Information info = new Information();
        info.setAppkey("YOUR_SOBOT_APP_KEY");//智齿客服
        // Without a loaded profile the method returns here, so no chat opens until userUpData has
        // delivered one.
        if (userData == null) {
            return;
        }
        // The id is concatenated with an empty string to pass it as text.
        info.setUid(userData.getId() + "");      //用户id
        info.setUname(userData.getNickName());  //用户名字
        info.setRealname(userData.getFullName());        //用户姓名
        info.setTel(userData.getPhone());             //用户电话
        info.setEmail(userData.getEmail());        //用户邮箱
        info.setFace(userData.getHeadPhoto());           //用户头像地址
        Map<String, String> mMap = new HashMap<>();
        mMap.put("医院", userData.getCompanyName());             //自定义信息
        mMap.put("科室", userData.getDepartmentName());             //自定义信息
        mMap.put("职位", userData.getDutyName());            //自定义信息
        info.setCustomInfo(mMap);
        info.setTranReceptionistFlag(1);  //强制分配到当前接待客服
        info.setReceptionistId("YOUR_SOBOT_RECEPTIONIST_ID");//智齿客服分配编号
        SobotApi.startSobotChat(getActivity(), info);

        // The chat has already been started, so an analytics failure is only logged.
        try {
            //神策点击统计
            MineTool.getInstance("意见反馈").put("意见反馈");
        } catch (Exception e) {
            ELog.e("我的页面神策统计", "统计失败" + e.getMessage());
        }
    }

    @Override
    public void setting(String name) {
        // name is the class name taken from the activities array, resolved inside this app's
        // package.
        Intent intent = new Intent();
        intent.setClassName("com.evribex.app", name);
        getActivity().startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserData(MineUpdataEvent event) {
        userUpData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is called on every visibility change, including before the view exists, when it
        // only rebuilds the in-memory list.
        upDataMessage();
    }

    //接受消息小红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DotEvent(HomeTabDotEvent event) {
        // Sets the unread flag before rebuilding, so the mail row's dot shows; any exception is
        // swallowed.
        try {
            App.Companion.get().setMessageIsHow(true);
            upDataMessage();
        } catch (Exception e) {

        }
    }

    public void upDataMessage() {
        // The mail row's dot follows the stored unread flag. The list adapter exists only once the
        // view has been created, so it is notified only then.
        dotv = new Boolean[]{
                App.Companion.get().getMessageIsHow(),
                false
        };
        // initData reads the dotv just assigned, so it must run after that assignment.
        initData();
        if (mineListAdapter != null) {
            mineListAdapter.notifyDataSetChanged();
        }
    }
}
