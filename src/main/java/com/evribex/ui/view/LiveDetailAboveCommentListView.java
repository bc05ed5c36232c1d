/*
 * Builds the header panel shown above a live lesson's comment list. It holds lesson and teacher
 * details, an expandable HTML introduction in a WebView, a follow button, a linked-channel row
 * with a subscriber count, a questionnaire entry, a danmaku switch, and one button that serves as
 * either registration or sign-in. Every constructor runs init, which inflates the layout, caches
 * the child views, configures the WebView and registers this object as click and switch listener.
 * setData then fills the views from a course-detail response, and it must run before the sign-in
 * or registration updates, because isShowBaoming reads that response's start time. Taps are
 * forwarded through OnAboveCommentListViewClickListener, and the follow and subscribe buttons
 * change look only through changeNotice and changeOrder.
 */
package com.evribex.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.annotation.IntDef;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.ServerConfig;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.network.GetCourseDetailResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class LiveDetailAboveCommentListView extends FrameLayout implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    public LiveDetailAboveCommentListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LiveDetailAboveCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LiveDetailAboveCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Id of the last view whose click got past the debounce check in onClick, compared there to
     * drop a quick repeat tap on the same view.
     */
    private int tempViewId;
    /**
     * Only refreshed when more than 500 ms have passed since the stored value, so the window is
     * measured from the first tap of a burst.
     */
    private long clickTime = 0;//记录点击时间

    private View rootView;

    private Context context;
    private TextView lesson_title_tv;
    private TextView ter_title_tv;
    private TextView ter_school_tv;
    private TextView qiandao_tv;
    private TextView tv_num;
    private ImageView iv_flow;
    private ImageView ter_header_iv;
    private ImageView show_more_iv;
    private ImageView qiandao_iv;
    private ImageView iv1;
    private LinearLayout introduction;
    private TextView order_tv;
    private TextView guanzhu_tv;
    public static final boolean baoMingEnable = true;
    private SwitchButton danmu_sh;
    private WebView course_info_wv;
    private OnAboveCommentListViewClickListener listener;
    private LinearLayout qiandao_ll;
    private GetCourseDetailResponse data;
    /**
     * Last state passed to updateSignInState, one of the SIGNIN_ constants; it stays 0 until an
     * update gets past the registration-window check.
     */
    private int sign_in_state = 0;
    private LinearLayout ll_question;
    private TextView tv_question;
    /**
     * Boxed, so getFollow returns null until changeNotice or setFollow has run; unboxing that null
     * throws.
     */
    private Boolean isFollow;
    private LinearLayout ll_connectChannel;
    private View channel_len;
    private View view_line;
    private TextView channel_lesson_title;
    private TextView course_num;
    private TextView sub_num;
    private LinearLayout ter_info_ll;
    private LinearLayout ll_channel;
    private TextView teacher_name;
    private View webLine;
    /**
     * Subscriber count shown in sub_num: loaded from the channel bean in setData and moved by one
     * on every changeOrder call.
     */
    private int subNum;

    public Boolean getFollow() {
        return isFollow;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }

    /* @IntDef 建立新的注解类型，限定参数类型（构造方法、变量、成员变量、方法的返回值）
    * 格式：@IntDef({value1, value2, ...}) --> public @interface XXXX {}
    * */
    @IntDef({SIGNIN_UNENABLE, SIGNIN_ENABLE, SIGNIN_COMPLETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SigninState {}

    /**
     * The only values SigninState admits; with SOURCE retention the annotation is checked by lint
     * only and does not exist at run time.
     */
    private static final int SIGNIN_UNENABLE = 1;  // 签到校验不通过
    private static final int SIGNIN_ENABLE = 2;    // 签到通过
    private static final int SIGNIN_COMPLETE = 3;  // 已签到

    private void init() {
        // getParent() is still null while the constructor runs, so inflate only creates the layout
        // and returns its root; addView below attaches it to this frame.
        rootView = inflate(context, R.layout.view_live_detail_above_commentlist, (ViewGroup) getParent());

        lesson_title_tv = (TextView) rootView.findViewById(R.id.lesson_title_tv);
        ter_title_tv = (TextView) rootView.findViewById(R.id.ter_title_tv);
        ter_school_tv = (TextView) rootView.findViewById(R.id.ter_school_tv);
        qiandao_tv = (TextView) rootView.findViewById(R.id.qiandao_tv);
        tv_num = (TextView) rootView.findViewById(R.id.tv);
        iv_flow = (ImageView) rootView.findViewById(R.id.iv_flow);
        iv1 = (ImageView) rootView.findViewById(R.id.iv1);
        ter_header_iv = (ImageView) rootView.findViewById(R.id.ter_header_iv);
        show_more_iv = (ImageView) rootView.findViewById(R.id.show_more_iv);
        introduction = (LinearLayout) rootView.findViewById(R.id.introduction);
        qiandao_iv = (ImageView) rootView.findViewById(R.id.qiandao_iv);
        webLine = rootView.findViewById(R.id.web_line);
        danmu_sh = (SwitchButton) rootView.findViewById(R.id.danmu_sh);
        danmu_sh.setLive(true);
        course_info_wv = (WebView) rootView.findViewById(R.id.course_info_wv);
        guanzhu_tv = (TextView) rootView.findViewById(R.id.guanzhu_tv);
        qiandao_ll = (LinearLayout) rootView.findViewById(R.id.qiandao_ll);

        order_tv = (TextView) rootView.findViewById(R.id.order_tv);

        ll_question = (LinearLayout) rootView.findViewById(R.id.ll_question);
        tv_question = (TextView) rootView.findViewById(R.id.tv_question);

        ll_connectChannel = (LinearLayout) rootView.findViewById(R.id.ll_connectChannel);

        ter_info_ll = (LinearLayout) rootView.findViewById(R.id.ter_info_ll);

        channel_len = rootView.findViewById(R.id.channel_len);
        view_line = rootView.findViewById(R.id.view_line);
        channel_lesson_title = (TextView) rootView.findViewById(R.id.channel_lesson_title);
        course_num = (TextView) rootView.findViewById(R.id.course_num);
        sub_num = (TextView) rootView.findViewById(R.id.sub_num);
        ll_channel = (LinearLayout) rootView.findViewById(R.id.ll_channel);
        teacher_name = (TextView) rootView.findViewById(R.id.teacher_name);

        // INVISIBLE keeps the group's space in the layout while hiding it until setData has loaded
        // a state for it.
        qiandao_ll.setVisibility(INVISIBLE);
        addView(rootView);

        initWebViewSetting(course_info_wv);

        // Listeners are registered last, once every view field they touch has been assigned.
        setListener();
    }

    /**
     * Maps the server sign-in flag and minutes watched to a SigninState: signed in gives
     * SIGNIN_COMPLETE; otherwise watchMin 4 gives SIGNIN_UNENABLE and watchMin 5 or more gives
     * SIGNIN_ENABLE.
     */
    public void updateSignInState(boolean isSignIn, int watchMin) {
        if (isSignIn == false) {
            if (watchMin < 5) {
                updateSignInState(SIGNIN_UNENABLE);
            } else {
                updateSignInState(SIGNIN_ENABLE);
            }
        } else {
            updateSignInState(SIGNIN_COMPLETE);
        }
    }

    /**
     * Returns at once while the registration window is open (isShowBaoming true), because then the
     * shared button belongs to updateBaoMingState. UNENABLE and ENABLE both show 签到 and keep the
     * group enabled, so a tap reaches onQianDaoClick in either; they differ only in icon and
     * color, and COMPLETE disables the group.
     */
    public void updateSignInState(@SigninState int signInState) {
        if (isShowBaoming()) return;

        sign_in_state = signInState;
        switch (signInState) {
            case SIGNIN_UNENABLE:
                qiandao_tv.setText("签到");
                qiandao_iv.setImageResource(R.drawable.qiandao_ico);
                qiandao_tv.setTextColor(getResources().getColor(R.color.qiaodao_text_color));
                qiandao_ll.setEnabled(true);
                break;
            case SIGNIN_ENABLE:
                qiandao_tv.setText("签到");
                ImageLoadHelper.loadImage(getContext(), R.drawable.sign_in_enable, qiandao_iv);
                qiandao_tv.setTextColor(getResources().getColor(R.color.light_blue_color));
                qiandao_ll.setEnabled(true);
                break;
            case SIGNIN_COMPLETE:
                qiandao_tv.setText("已签到");
                qiandao_iv.setImageResource(R.drawable.qiandao_ico_com);
                qiandao_tv.setTextColor(getResources().getColor(R.color.grey_9));
                qiandao_ll.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Counterpart to updateSignInState that acts only while isShowBaoming is true. A true state
     * shows 已报名 and disables group and text; false shows 报名, which onClick routes to
     * onBaoMingClick.
     */
    public void updateBaoMingState(boolean state) {
        if (!isShowBaoming()) return;

        if (state){
            qiandao_tv.setText("已报名");
            qiandao_tv.setTextColor(getResources().getColor(R.color.split_line_gray));
            qiandao_iv.setImageResource(R.drawable.ring_blue_ico);
            qiandao_ll.setEnabled(false);
            qiandao_tv.setEnabled(false);
            qiandao_ll.setClickable(false);
            qiandao_tv.setClickable(false);
        }else {
            qiandao_tv.setText("报名");
            qiandao_tv.setTextColor(getResources().getColor(R.color.qiaodao_text_color));
            qiandao_iv.setImageResource(R.drawable.ring_ico);
            qiandao_tv.setEnabled(true);
            qiandao_ll.setEnabled(true);
            qiandao_ll.setClickable(true);
            qiandao_tv.setClickable(true);
        }
    }

    /**
     * True disables the questionnaire row and its text so taps are ignored, and false re-enables
     * them; whether the row is shown at all is decided separately in setData.
     */
    public void updateInvestigation(boolean state){
        if (state){
            ll_question.setEnabled(false);
            tv_question.setEnabled(false);
            ll_question.setClickable(false);
            tv_question.setClickable(false);
        }else {
            ll_question.setEnabled(true);
            tv_question.setEnabled(true);
            ll_question.setClickable(true);
            tv_question.setClickable(true);
        }

    }

    /**
     * Disables the sign-in group and its text without touching text or icon. setData calls it
     * after updateSignInState, so it overrides the enabled state set there.
     */
    public void meetingSignInState(){

        qiandao_ll.setEnabled(false);
        qiandao_tv.setEnabled(false);
        qiandao_ll.setClickable(false);
        qiandao_tv.setClickable(false);
    }


    /**
     * Stores the response and fills every section from it; a null response is still stored but
     * leaves all views as they were.
     */
    public void setData(GetCourseDetailResponse data,int watchMin) {
        this.data = data;
        if (data != null) {

            lesson_title_tv.setText(data.data.detailCourse.name+"");
            ter_title_tv.setText(data.data.detailCourse.userDuties);
            teacher_name.setText(data.data.detailCourse.userNickName);
            ter_school_tv.setText(data.data.detailCourse.userCompany + "");
            // The expand arrow appears only when there is HTML to expand; blank info leaves the
            // WebView unloaded and hides the arrow.
            if (!StringUtil.isBlank(data.data.detailCourse.courseAndLecturerInfo)) {
                // The ServerConfig base URL lets relative style and image references inside the
                // HTML resolve against the server.
                course_info_wv.loadDataWithBaseURL(ServerConfig.getWebStyleResourceUrl(), data.data.detailCourse.
                        courseAndLecturerInfo + "", "text/html", "utf-8", null);
                show_more_iv.setVisibility(View.VISIBLE);
            } else {
                show_more_iv.setVisibility(View.GONE);
            }
            qiandao_ll.setVisibility(VISIBLE);
            // Both state updates run, but each checks isShowBaoming and returns early in the
            // opposite case, so only one of them styles the shared button.
            updateBaoMingState(data.getData().getDetailCourse().isHaveSignUp());
            updateSignInState(data.getData().getDetailCourse().isHaveSignIn() , watchMin);
            ImageLoadHelper.loadHeaderImage(context, data.data.detailCourse.userPic, ter_header_iv);

            updateInvestigation(data.getData().isInvestigation());
            // changeNotice also stores the flag in isFollow, so getFollow matches what the button
            // shows.
            if (data.getData().getDetailCourse().isFocus()){
                changeNotice(true);
            }else {
                changeNotice(false);
            }

            if (data.getData().getRelationChannelBean() != null){
                channel_len.setVisibility(VISIBLE);
                ll_channel.setVisibility(VISIBLE);
                channel_lesson_title.setText(data.getData().getRelationChannelBean().getTitle());
                // changeOrder moves subNum by one and redraws the count, but subNum is overwritten
                // from the bean just below, so the count first shown is the server's number.
                if (data.getData().getRelationChannelBean().isSub()){
                    changeOrder(true);
                }else {
                    changeOrder(false);
                }
                course_num.setText(data.getData().getRelationChannelBean().getRelationCourseNum()+"课程");
                subNum = data.getData().getRelationChannelBean().getSubNum();
                sub_num.setText(subNum+"订阅");



            }else {
                channel_len.setVisibility(GONE);
                ll_channel.setVisibility(GONE);
            }

            // The company flag from preferences gates both the questionnaire row and the sign-in
            // lock below.
            boolean relatedCompany = MyPreferences.getRelatedCompany();

            if (relatedCompany && !StringUtil.isEmpty(data.getData().getInvestigationId())){

                ll_question.setVisibility(VISIBLE);

            }else {

                ll_question.setVisibility(GONE);

            }


            // When a related company has a company id and no company questions, the sign-in button
            // is locked after its normal state was applied.
            if (relatedCompany && (!data.getData().isHasCompanyQuestions()) && !StringUtil.isEmpty(data.getData().getCompanyId())) {
                meetingSignInState();
            }


        }
    }

    /**
     * True when the lesson starts more than ten minutes from now: the current time plus 10 minutes
     * must fall strictly before liveStartTime, read as epoch milliseconds. For a start at 10:30,
     * at 10:15 the sum is 10:25, so registration mode; at 10:22 the sum is 10:32, so sign-in mode.
     * It reads data directly, so a non-null response must be stored first.
     */
    @SuppressLint("WrongConstant")
    private boolean isShowBaoming() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE , 10);

        Calendar startLiveCalendar = Calendar.getInstance();
        startLiveCalendar.setTimeInMillis(data.getData().getDetailCourse().getLiveStartTime());


        return calendar.before(startLiveCalendar);
    }

    private void setListener() {
        // Group, icon and text of the sign-in button all share one handler case, so a tap on any
        // of them behaves the same.
        qiandao_ll.setOnClickListener(this);
        qiandao_iv.setOnClickListener(this);
        qiandao_tv.setOnClickListener(this);
        ter_header_iv.setOnClickListener(this);
        introduction.setOnClickListener(this);
        danmu_sh.setOnCheckedChangeListener(this);
        ll_question.setOnClickListener(this);
        ter_info_ll.setOnClickListener(this);
        guanzhu_tv.setOnClickListener(this);
        order_tv.setOnClickListener(this);
        ll_channel.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        // Switch changes are forwarded only; the switch itself keeps the checked state that
        // getSwitchState reads.
        if (listener != null) {
            listener.onDanMuChanged(isChecked);
        }
    }

    @Override
    public void onClick( View view) {
        // 避免多次点击
        // 如果与上次记录的时间差值小于某一数值，并且两次点击的是相同控件，则不予响应点击事件
        if (System.currentTimeMillis() - clickTime > 500) {
            clickTime = System.currentTimeMillis();
        } else if (tempViewId == view.getId()) {
            LogUtil.d(view.getClass().getSimpleName() + " --> onClick()", "请勿多次点击!");
            return;
        }
        // Updated for every handled click, so only the most recent view is protected from a
        // repeat.
        tempViewId = view.getId();

        switch (view.getId()) {
            case R.id.ll_channel:
                if (listener != null){
                    listener.onChannelClick();
                }
                break;
            case R.id.order_tv:
                if (listener != null){
                    listener.onOrderClick();
                }
                break;
            // Expanding and collapsing is done here without the listener: the WebView and its
            // divider toggle together and the arrow icon flips direction.
            case R.id.introduction:
                if (course_info_wv.getVisibility()== View.VISIBLE){
                    show_more_iv.setImageResource(R.drawable.xiangxia_ico);
                    course_info_wv.setVisibility(View.GONE);
                    webLine.setVisibility(GONE);
                }else {
                    show_more_iv.setImageResource(R.drawable.xiangshang_ico);
                    course_info_wv.setVisibility(View.VISIBLE);
                    webLine.setVisibility(VISIBLE);
                }
                break;
            case R.id.guanzhu_tv:
                // 关注课程
                if (listener != null) {
                    listener.onAddFollowClick();
                }
                break;
            case R.id.ter_header_iv:
                if (listener != null) {
                    listener.onHeaderIcoOrNickNameClick();
                }
                break;
            case R.id.ll_connectChannel:
                if (listener != null) {
                    listener.onChannelClick();
                }
                break;
            case R.id.ll_question:
                if (listener!=null){
                    listener.onQuestionClick();
                }
                break;
            case R.id.qiandao_ll:
            case R.id.qiandao_iv:
            case R.id.qiandao_tv:
                if (listener != null) {
                    // Chooses by the button's current text: 签到 goes to onQianDaoClick and 报名 to
                    // onBaoMingClick, while 已签到 and 已报名 match neither, so finished states send
                    // nothing even if a view is still clickable.
                    if ("签到".equals(qiandao_tv.getText())){
                        listener.onQianDaoClick();
                    }else if ("报名".equals(qiandao_tv.getText())){
                        listener.onBaoMingClick();
                    }
                }
                break;
            case R.id.ter_info_ll:
                if (listener != null) {
                    listener.onHeaderIcoOrNickNameClick();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Holds a single listener, replacing any earlier one; every forward checks for null, so
     * passing null just silences the callbacks.
     */
    public void setOnAboveCommentListViewClickListener(OnAboveCommentListViewClickListener listViewClickListener) {
        this.listener = listViewClickListener;
    }

    public interface OnAboveCommentListViewClickListener {
        void onQianDaoClick();
        void onBaoMingClick();
        void onAddFollowClick();
        void onDanMuChanged(boolean isChecked);
        void onHeaderIcoOrNickNameClick();
        void onQuestionClick();
        void onChannelClick();
        void onOrderClick();
    }

    public GetCourseDetailResponse getData() {
        return data;
    }

    /**
     * Configures the introduction WebView once, before any HTML is loaded into it by setData.
     */
    private void initWebViewSetting(WebView webView) {
        // 设置WebViewClient类
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links tapped inside the introduction open in this same WebView; returning true
                // tells the WebView the URL has been handled.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        webSettings.setJavaScriptEnabled(true);
        // 是否使用view port
        webSettings.setUseWideViewPort(false);
        // 是否支持支持缩放，实际上此属性会影响到setBuiltInZoomControls
        webSettings.setSupportZoom(false);
        // SINGLE_COLUMN together with wide viewport and zoom turned off fits the HTML to the
        // panel's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启dom缓存功能
        webSettings.setDomStorageEnabled(true);
        // 不使用缓存，只从网络获取
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        // 是否使用缩放控制器
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
    }

    public boolean getSwitchState() {
        // The null check covers calls made before init has assigned the switch; it then reports
        // unchecked.
        if (danmu_sh != null) {
            return danmu_sh.isChecked();
        } else {
            return false;
        }
    }

    public void setSwitchState(boolean isEnable) {
        danmu_sh.setChecked(isEnable);
    }

    public void setTvNumGone() {
        // INVISIBLE is the exact value setNumText checks, so after this call number updates are
        // skipped.
        iv_flow.setVisibility(INVISIBLE);
    }

    public void setTvNumVisible() {
        iv_flow.setVisibility(VISIBLE);
    }

    public void setNumText(String num) {
        // Renders num in bold italic with a vertical gradient, only while iv_flow is not INVISIBLE
        // and num is non-null; it also reveals iv1 the first time.
        if (iv_flow.getVisibility() != INVISIBLE && num != null) {
            if (iv1.getVisibility() == INVISIBLE) {
                iv1.setVisibility(VISIBLE);
            }
            // measure(0, 0) measures with UNSPECIFIED constraints, giving a measured height before
            // layout that the gradient needs as its end point.
            tv_num.measure(0, 0);
            SpannableString msp = new SpannableString(num);
            msp.setSpan(new StyleSpan(Typeface.BOLD), 0, num.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new StyleSpan(Typeface.ITALIC), 0, num.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The gradient runs from the top to the measured height, from a light blue to blue,
            // and repeats beyond that.
            LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, tv_num.getMeasuredHeight(),
                    new int[]{Color.parseColor("#41d5fd"),Color.BLUE}, null, Shader.TileMode.REPEAT);
            tv_num.getPaint().setShader(mLinearGradient);
            tv_num.setText(msp);
            // Width is the character count times the text size: for "12" at a 30 px text size it
            // is 60 px.
            tv_num.setWidth((int) (num.length()*tv_num.getTextSize()));

        }
    }


    /**
     * Restyles the follow button (gray 已关注 when true, blue 关注 when false) and records the state in
     * isFollow.
     */
    public void changeNotice(boolean isNotice){
        isFollow = isNotice;
        if (isNotice){
            guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            guanzhu_tv.setText("已关注");
            guanzhu_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
        }else {
            guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
            guanzhu_tv.setText("关注");
            guanzhu_tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.white));
        }
    }

    /**
     * Shifts subNum by one on every call, regardless of the previous state: from 12, true gives 13
     * and a following false gives 12 again, while true twice gives 14.
     */
    public void changeOrder(boolean isOrder){
        if (isOrder){
            order_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            order_tv.setText("已订阅");
            order_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
            subNum++;
            upDataOrderNum(subNum);

        }else {
            subNum--;
            upDataOrderNum(subNum);
            order_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
            order_tv.setText("+订阅");
            order_tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.white));
        }
    }

    /**
     * Writes the count followed by 订阅 into the subscriber label.
     */
    private void upDataOrderNum(int num){
        sub_num.setText(num+"订阅");

    }

}
