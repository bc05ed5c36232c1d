/*
 * Shows a user's profile header and forwards taps on it to a listener set by the host. The header
 * holds the avatar, name, department and duty, hospital, follow and fan counts, a follow button, a
 * verification badge and an HTML introduction. Construction inflates the layout once and binds
 * every child view. initView then copies the current UserInfoBean into those views and decides
 * which parts are visible, and refreshView runs it again with a new bean or the same one. onClick
 * filters repeated taps, expands or collapses the introduction itself and passes every other tap
 * to OnBaseInfoViewClickListener.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.ServerConfig;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.local.UserInfoBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;

/**
 * 描述: 个人主页用户基本信息的自定义View
 */
public class UserInfoMainPageBaseInfoView extends FrameLayout implements View.OnClickListener {

    private Context context;
    public ImageView header_iv;
    private ImageView renzheng_iv;
    private ImageView summary_iv;
    private ImageView edit_iv;
    private TextView nickName_tv;
    private TextView zhicheng_tv;
    private TextView yiyuan_tv;
    private TextView renzhneg_tv;
    private TextView guanzhu_tv;
    private TextView followCount_tv;
    private TextView fansCount_tv;
    private WebView summary_wv;
    private LinearLayout follow_ll;
    private LinearLayout fans_ll;
    private UserInfoBean userInfo;
    private OnBaseInfoViewClickListener listener;
    private RelativeLayout summary_rl;
    private View rootView;
    /**
     * clickTime and tempViewId together drive the repeated-tap filter in onClick: the time of the
     * last tap that opened a new 500 ms window, and the id of the last view whose tap got through.
     */
    private long clickTime = 0;
    private int tempViewId;

    public UserInfoMainPageBaseInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * userInfo is set before init, so the first initView call already fills the views. The other
     * constructors leave it null, and nothing is bound until refreshView(UserInfoBean) is called.
     */
    public UserInfoMainPageBaseInfoView(Context context, UserInfoBean userInfoBean) {
        super(context);
        this.context = context;
        this.userInfo = userInfoBean;
        init();
    }

    public UserInfoMainPageBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public UserInfoMainPageBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The view has no parent yet while it is being constructed, so the inflated layout comes
        // back unattached and is added by addView below.
        rootView = inflate(context, R.layout.view_userinfo_baseinfo, (ViewGroup) getParent());
        header_iv = (ImageView) rootView.findViewById(R.id.header_iv);
        renzheng_iv = (ImageView) rootView.findViewById(R.id.renzheng_iv);
        summary_iv = (ImageView) rootView.findViewById(R.id.summary_iv);
        edit_iv = (ImageView) rootView.findViewById(R.id.edit_iv);
        nickName_tv = (TextView) rootView.findViewById(R.id.nickName_tv);

        zhicheng_tv = (TextView) rootView.findViewById(R.id.zhicheng_tv);
        yiyuan_tv = (TextView) rootView.findViewById(R.id.yiyuan_tv);
        renzhneg_tv = (TextView) rootView.findViewById(R.id.renzhneg_tv);

        guanzhu_tv = (TextView) rootView.findViewById(R.id.guanzhu_tv);
        followCount_tv = (TextView) rootView.findViewById(R.id.followCount_tv);
        fansCount_tv = (TextView) rootView.findViewById(R.id.fansCount_tv);
        follow_ll = (LinearLayout) rootView.findViewById(R.id.follow_ll);
        fans_ll = (LinearLayout) rootView.findViewById(R.id.fans_ll);
        summary_wv = (WebView) rootView.findViewById(R.id.summary_wv);
        summary_rl = (RelativeLayout) rootView.findViewById(R.id.summary_rl);
        // The layout must be attached and every field looked up before initView, the WebView setup
        // and setListener run, because all three use these fields.
        addView(rootView);
        initView();
        initWebViewSetting(summary_wv);
        setListener();
    }

    public void refreshView(UserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;
        initView();
    }

    /**
     * Applies the bean already held again, for example after the host changed its follow flag or
     * counts in place.
     */
    public void refreshView() {
        initView();
    }

    private void initView() {
        if (userInfo != null) {
            //设置头像
            ImageLoadHelper.loadHeaderImage(context, userInfo.headerIco, header_iv);
            //设置名字
            nickName_tv.setText(userInfo.nickName == null ? "" : userInfo.nickName);
            //设置科室和职务
            zhicheng_tv.setText((userInfo.department == null ? "" : userInfo.department) + " | " + (userInfo.dutie == null ? "" : userInfo.dutie));
            //设置医院名称
            yiyuan_tv.setText(userInfo.companyName == null ? "" : userInfo.companyName);
            // Concatenating with an empty string keeps the HTML argument non-null. Relative
            // resources in the introduction resolve against the web style base URL.
            summary_wv.loadDataWithBaseURL(ServerConfig.getWebStyleResourceUrl(), (userInfo.introduction +""), "text/html", "utf-8", null);
            //设置关注用户数量
            followCount_tv.setText(userInfo.followCount+"");
            //设置粉丝数量
            fansCount_tv.setText(userInfo.fansCount+"");

            if (userInfo.follow) { //已关注状态
                guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_gray);
                guanzhu_tv.setText("已关注");
                guanzhu_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
            } else { //未关注状态
                guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_solid_blue);
                guanzhu_tv.setText("关注");
                guanzhu_tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.white));
            }

            // The visibility blocks below run in order, and later ones override earlier ones. For
            // an unverified user viewed by someone else, renzhneg_tv is shown here and then hidden
            // by the other-user branch. The summary row of an unverified user stays hidden,
            // whatever the introduction holds, because of the final auth check.
            if (userInfo.auth) { //已认证
                renzheng_iv.setVisibility(View.VISIBLE);
                zhicheng_tv.setVisibility(VISIBLE);
                yiyuan_tv.setVisibility(VISIBLE);
                renzhneg_tv.setVisibility(GONE);
                summary_rl.setVisibility(VISIBLE);
            } else { //未认证
                summary_rl.setVisibility(GONE);
                renzhneg_tv.setVisibility(VISIBLE);
                zhicheng_tv.setVisibility(GONE);
                renzheng_iv.setVisibility(GONE);
                renzheng_iv.setVisibility(View.INVISIBLE);
                yiyuan_tv.setVisibility(GONE);
            }

            // userId must be non-null here, or equals throws. It is compared with the id stored in
            // MyPreferences to tell the owner's own page from another user's.
            if (userInfo.userId.equals(MyPreferences.getUserId())) { //如果是自己
                edit_iv.setVisibility(VISIBLE);
                guanzhu_tv.setVisibility(GONE);
            } else { //如果是别人
                edit_iv.setVisibility(GONE);
                guanzhu_tv.setVisibility(VISIBLE);
                renzhneg_tv.setVisibility(GONE);
            }

            if (StringUtil.isBlank(userInfo.introduction)) { //个人简介为空
                summary_rl.setVisibility(GONE);
                summary_wv.setVisibility(GONE);
            } else { //个人简介不为空
                summary_rl.setVisibility(VISIBLE);
                // Even when an introduction exists, the WebView starts collapsed with the
                // down-arrow icon, and summary_iv toggles it.
                summary_wv.setVisibility(GONE);  //默认隐藏经历/成果详情
                summary_iv.setImageResource(R.drawable.icon_docotr_summaryxia);
            }

            if (!userInfo.auth){
                summary_rl.setVisibility(GONE);
                summary_wv.setVisibility(GONE);
            }

        }
    }

    private void setListener() {
        edit_iv.setOnClickListener(this);
        summary_iv.setOnClickListener(this);
        renzhneg_tv.setOnClickListener(this);
        guanzhu_tv.setOnClickListener(this);
        fans_ll.setOnClickListener(this);
        follow_ll.setOnClickListener(this);
        header_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // clickTime starts at 0, so the first tap always passes. Example: a tap on edit_iv at time
        // t passes and records t, and a second tap on edit_iv before t+500 ms is dropped. A tap on
        // summary_iv in that same window still passes without moving clickTime, and summary_iv
        // becomes the new tempViewId.
        if (System.currentTimeMillis() - clickTime > 500) {
            clickTime = System.currentTimeMillis();
        } else if (tempViewId == view.getId()) {
            LogUtil.d(view.getClass().getSimpleName() + " --> onClick()", "请勿多次点击!");
            return;
        }
        tempViewId = view.getId();
        switch (view.getId()) {
            case R.id.edit_iv: //编辑用户信息
                if (listener != null) {
                    listener.onEditInfoClick(userInfo);
                }
                break;
            case R.id.summary_iv: //展开隐藏个人简介
                // isShown also requires every ancestor to be visible, so the toggle follows what
                // is actually on screen.
                if (summary_wv.isShown()) {
                    summary_wv.setVisibility(GONE);
                    summary_iv.setImageResource(R.drawable.icon_docotr_summaryxia);
                } else {
                    summary_wv.setVisibility(VISIBLE);
                    summary_iv.setImageResource(R.drawable.icon_docotr_summaryshang);
                }
                break;
            case R.id.guanzhu_tv: //关注用户
                // The current follow flag is passed so the host can choose between follow and
                // unfollow. This view never changes the flag itself, so the host must update the
                // bean and call refreshView to restyle the button.
                if (listener != null && userInfo != null) {
                    listener.onAddFollowClick(userInfo.follow, userInfo);
                }
                break;
            case R.id.renzhneg_tv: //去认证按钮
                if (listener != null) {
                    listener.onAuthButtonClick();
                }
                break;
            case R.id.follow_ll: //跳转关注用户列表
                if (listener != null) {
                    listener.onfollowClick();
                }
                break;
            case R.id.fans_ll: //跳转粉丝列表
                if (listener != null) {
                    listener.onFansClick();
                }
                break;
            case R.id.header_iv: // 查看医生头像
                if (listener != null && userInfo != null) {
                    listener.onHeaderIconClick(userInfo.getHeaderIco());
                }
                break;
        }
    }

    /**
     * 对WebView 的设置
     *
     * @param wv
     */
    private void initWebViewSetting(WebView wv) {
        // Returning true from shouldOverrideUrlLoading stops link taps inside the introduction
        // from navigating the WebView. Nothing here opens those links anywhere else.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Only one listener is kept, and a later call replaces it. With none set, every tap except the
     * summary toggle is ignored.
     */
    public void setListener(OnBaseInfoViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnBaseInfoViewClickListener {

        void onAddFollowClick(boolean isFollow, UserInfoBean userInfo);

        void onEditInfoClick(UserInfoBean userInfo);

        void onHeaderIconClick(String headerIco);

        void onAuthButtonClick();

        void onfollowClick();

        void onFansClick();
    }

    /**
     * 获取当前显示的用户信息
     *
     * @return
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
