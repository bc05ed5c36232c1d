/*
 * Builds the block shown above a lesson's comment list. init inflates one layout, adds a
 * horizontal chapter RecyclerView and a RelevantVideoView to it, and configures the introduction
 * WebView. setData then fills the teacher, title, HTML introduction, follow, sign-in,
 * questionnaire and channel parts from a GetCourseDetailResponse. Clicks on nine child views pass
 * through one debounced onClick and go to a single OnAboveCommentListViewClickListener. Public
 * methods such as changeNotice, changeOrder, updateSignInState and updateInvestigation let the
 * host refresh those parts without another setData call.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.evribex.entity.network.GetCourseDetailResponse;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.adapter.ChapterListsAdapter;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 课程详情上面的列表的布局
 */
public class LessonDetailAboveCommentListView extends FrameLayout implements View.OnClickListener {

    /**
     * Kept in source only; the SIGNIN_ constants below are the values updateSignInState(int)
     * handles, and any other int matches no case and leaves the button as it was.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SigninState {
    }

    private static final int SIGNIN_UNENABLE = 1;
    private static final int SIGNIN_ENABLE = 2;
    private static final int SIGNIN_COMPLETE = 3;

    /**
     * Held separately from getContext() and used for inflation, image loading and color lookups.
     */
    private Context context;
    /**
     * Null until changeNotice or setFollow runs, so getFollow can return null before the first
     * setData.
     */
    private Boolean isFollow;
    private ImageView ter_header_iv;
    private TextView lesson_title_tv;
    private TextView guanzhu_tv;
    private TextView order_tv;
    private View rootView;
    private ImageView show_more_iv;
    private WebView course_info_wv;
    private LinearLayout download_ll;
    private LinearLayout qiandao_ll;
    private TextView ter_title_tv;
    private TextView ter_school_tv;
    private TextView play_count_tv;
    private TextView teacher_name;
    private LinearLayout introduction;
    private TextView qiandao_tv;
    private RelativeLayout relevant;
    private RelevantVideoView relevantVideoView;
    private ImageView qiandao_iv;
    private OnAboveCommentListViewClickListener listener;
    private LinearLayout ll_question;
    private LinearLayout ll_channel;
    private LinearLayout ter_info_ll;
    private TextView tv_question;
    /**
     * The last response passed to setData, returned unchanged by getData; may be null.
     */
    private GetCourseDetailResponse data;
    private TextView channel_lesson_title;
    private TextView course_num;
    private TextView sub_num;
    private View view_line;
    /**
     * Start time of the current 500 ms debounce window; starting at 0 means the first click always
     * passes.
     */
    private long clickTime = 0;
    private RecyclerView chapterList;
    private ChapterListsAdapter adapter;
    /**
     * Id of the last view whose click was handled, compared in onClick to drop quick repeats on
     * the same view.
     */
    private int tempViewId;
    private View channel_len;
    private View web_line;
    /**
     * Subscriber count shown in sub_num, loaded from the channel bean in setData and then moved by
     * one on each changeOrder call.
     */
    private int subNum;

    public Boolean getFollow() {
        return isFollow;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }

    public LessonDetailAboveCommentListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LessonDetailAboveCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LessonDetailAboveCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inside a constructor this view has no parent yet, so the root passed is null and inflate
        // returns the layout's root unattached; addView below is what puts it into this
        // FrameLayout.
        rootView = inflate(context, R.layout.view_lesson_detail_above_commentlist, (ViewGroup) getParent());
        play_count_tv = (TextView) rootView.findViewById(R.id.play_count_tv);
        lesson_title_tv = (TextView) rootView.findViewById(R.id.lesson_title_tv);
        ter_title_tv = (TextView) rootView.findViewById(R.id.ter_title_tv);
        ter_school_tv = (TextView) rootView.findViewById(R.id.ter_school_tv);
        qiandao_tv = (TextView) rootView.findViewById(R.id.qiandao_tv);
        order_tv = (TextView) rootView.findViewById(R.id.order_tv);
        teacher_name = (TextView) rootView.findViewById(R.id.teacher_name);
        ter_header_iv = (ImageView) rootView.findViewById(R.id.ter_header_iv);
        guanzhu_tv = (TextView) rootView.findViewById(R.id.guanzhu_tv);
        show_more_iv = (ImageView) rootView.findViewById(R.id.show_more_iv);
        web_line = rootView.findViewById(R.id.web_line);
        introduction = (LinearLayout) rootView.findViewById(R.id.introduction);
        qiandao_iv = (ImageView) rootView.findViewById(R.id.qiandao_iv);
        course_info_wv = (WebView) rootView.findViewById(R.id.course_info_wv);
        relevant = (RelativeLayout) rootView.findViewById(R.id.relevant);
        download_ll = (LinearLayout) rootView.findViewById(R.id.download_ll);
        qiandao_ll = (LinearLayout) rootView.findViewById(R.id.qiandao_ll);
        ll_question = (LinearLayout) rootView.findViewById(R.id.ll_question);
        ter_info_ll = (LinearLayout) rootView.findViewById(R.id.ter_info_ll);//老师信息
        tv_question = (TextView) rootView.findViewById(R.id.tv_question);//新的问卷
        view_line = rootView.findViewById(R.id.view_line);
        channel_lesson_title = (TextView) rootView.findViewById(R.id.channel_lesson_title);
        course_num = (TextView) rootView.findViewById(R.id.course_num);
        sub_num = (TextView) rootView.findViewById(R.id.sub_num);
        ll_channel = (LinearLayout) rootView.findViewById(R.id.ll_channel);
        // The layout view is cast to HorizontalRecycleView but stored as a plain RecyclerView; the
        // horizontal LinearLayoutManager set next lays the chapters out in a row.
        chapterList = (HorizontalRecycleView) rootView.findViewById(R.id.chapterList);
        channel_len = rootView.findViewById(R.id.channel_len);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chapterList.setLayoutManager(linearLayoutManager);
        // Created invisible and added to the relevant container; setData later switches it to
        // VISIBLE or GONE depending on whether related items exist.
        relevantVideoView = new RelevantVideoView(context);
        relevantVideoView.setVisibility(INVISIBLE);
        relevant.addView(relevantVideoView);
        addView(rootView);
        initWebViewSetting(course_info_wv);
        setListener();
    }

    /**
     * With null data nothing changes and the previous content stays on screen. watchMin is only
     * used to choose the sign-in state, see updateSignInState(boolean, int).
     */
    public void setData(GetCourseDetailResponse data, int watchMin) {
        this.data = data;

        if (data != null) {
            // The numeric play count plus a trailing space is turned into text; appending "" on
            // the next line has the same effect of turning a null name into the string null.
            play_count_tv.setText(data.data.playCount + " ");
            //title
            lesson_title_tv.setText(data.data.detailCourse.name + "");
            ter_title_tv.setText(data.data.detailCourse.userDuties);
            teacher_name.setText(data.data.detailCourse.userNickName);//设置老师
            // An empty or null company shows as an empty string rather than leaving the old text.
            ter_school_tv.setText(TextUtils.isEmpty(data.data.detailCourse.userCompany) ? "" : data.data.detailCourse.userCompany);
            //加载web
            if (!StringUtil.isBlank(data.data.detailCourse.courseAndLecturerInfo)) {
                // The HTML is loaded with the server style base URL so relative links and styles
                // inside it resolve against that server; the expand arrow is shown only when there
                // is HTML to expand.
                course_info_wv.loadDataWithBaseURL(ServerConfig.getWebStyleResourceUrl(), data.data.detailCourse.courseAndLecturerInfo + "", "text/html", "utf-8", null);
                show_more_iv.setVisibility(VISIBLE);
            } else {
                show_more_iv.setVisibility(GONE);
            }
            //设置相关视频
            if (data.data.getRelationResourceItems() == null || data.data.relationResourceItems.isEmpty()) {
                // A null or empty related-resource list hides the view; otherwise the items are
                // handed over before it is made visible.
                relevantVideoView.setVisibility(GONE);
            } else {
                relevantVideoView.setData(data.data.relationResourceItems);
                relevantVideoView.setVisibility(VISIBLE);
            }
            //处理关注
            if (data.data.detailCourse.isFocus()) {
                // changeNotice also stores the follow state in isFollow, so it stays in step with
                // the button.
                changeNotice(true);
            } else {
                changeNotice(false);
            }
            //签到
            updateSignInState(data.data.detailCourse.isHaveSignIn(), watchMin);
            //加载头像

            ImageLoadHelper.loadHeaderImage(context, data.data.detailCourse.userPic, ter_header_iv);
        }
        // The block above already skipped null data; this return keeps every later getData() call
        // from running on null.
        if (data == null) {
            return;
        }
        //调查
        updateInvestigation(data.getData().isInvestigation());
        //问卷
        boolean relatedCompany = MyPreferences.getRelatedCompany();
        // The questionnaire row shows only when the user is linked to a company and the lesson has
        // a non-empty investigation id, for example false and any id gives GONE.
        if (relatedCompany&&!StringUtil.isEmpty(data.getData().getInvestigationId())) {
            ll_question.setVisibility(VISIBLE);
        } else {
            ll_question.setVisibility(GONE);
        }
        //问卷签到状态（true答过题）
        if (relatedCompany&&!data.getData().isHasCompanyQuestions() && !StringUtil.isEmpty(data.getData().getCompanyId())) {
            // Runs after updateSignInState above, so for a company user with a company id and no
            // company questions this disables the sign-in button whatever state was just set.
            meetingSignInState();
        }

        //频道
        if (data.getData().getRelationChannelBean() != null) {
            // The divider and the channel row are shown or hidden together.
            channel_len.setVisibility(VISIBLE);
            ll_channel.setVisibility(VISIBLE);
            channel_lesson_title.setText(data.getData().getRelationChannelBean().getTitle());
            if (data.getData().getRelationChannelBean().isSub()) {
                changeOrder(true);
            } else {
                changeOrder(false);
            }

            course_num.setText(data.getData().getRelationChannelBean().getRelationCourseNum() + "课程");
            // changeOrder just above also moved subNum by one from its old value; this assignment
            // replaces that with the server count, e.g. old 0 and isSub true shows 1 then 12 if
            // the server says 12.
            subNum = data.getData().getRelationChannelBean().getSubNum();
            sub_num.setText(subNum + "订阅");
        } else {
            channel_len.setVisibility(GONE);
            ll_channel.setVisibility(GONE);
        }
    }


    /**
     * 签到状态刷新
     *
     * @param isSignIn
     */
    public void updateSignInState(boolean isSignIn, int watchMin) {
        // Maps the server flag and watch minutes to one of the three states: not signed in with 4
        // minutes gives SIGNIN_UNENABLE, with 5 or more gives SIGNIN_ENABLE, and signed in gives
        // SIGNIN_COMPLETE whatever the minutes.
        if (!isSignIn) {
            if (watchMin < 5) {//观看时长不足
                updateSignInState(SIGNIN_UNENABLE);
            } else {//可签到
                updateSignInState(SIGNIN_ENABLE);
            }
        } else {
            updateSignInState(SIGNIN_COMPLETE);
        }
    }


    /**
     * 调查状态刷新
     * 问卷状态刷新
     *
     * @param state
     */
    public void updateInvestigation(boolean state) {
        // true locks the questionnaire row and its text, false unlocks both; visibility is decided
        // separately in setData.
        if (state) {
            ll_question.setEnabled(false);
            tv_question.setEnabled(false);//新的问卷
            ll_question.setClickable(false);
            tv_question.setClickable(false);
        } else {
            ll_question.setEnabled(true);
            tv_question.setEnabled(true);//新的问卷
            ll_question.setClickable(true);
            tv_question.setClickable(true);
        }
    }


    /**
     * 按签到状态刷新签到按钮
     *
     * @param signInState
     */
    public void updateSignInState(@SigninState int signInState) {
        // Only the icon, text and color differ between the first two states; qiandao_ll stays
        // enabled in both, so its clicks still reach onQianDaoClick.
        switch (signInState) {
            case SIGNIN_UNENABLE:
                qiandao_tv.setText("签到");
                qiandao_iv.setImageResource(R.drawable.qiandao_ico);
                qiandao_tv.setTextColor(getResources().getColor(R.color.qiaodao_text_color));
                qiandao_ll.setEnabled(true);
                break;
            case SIGNIN_ENABLE:
                qiandao_tv.setText("签到");
                // The enabled icon goes through ImageLoadHelper while the other two states set the
                // resource directly.
                ImageLoadHelper.loadImage(getContext(), R.drawable.sign_in_enable, qiandao_iv);
                qiandao_tv.setTextColor(getResources().getColor(R.color.light_blue_color));
                qiandao_ll.setEnabled(true);
                break;
            case SIGNIN_COMPLETE:
                qiandao_tv.setText("已签到");
                qiandao_iv.setImageResource(R.drawable.qiandao_ico);
                qiandao_tv.setTextColor(getResources().getColor(R.color.grey_9));
                // Only the completed state disables the sign-in row.
                qiandao_ll.setEnabled(false);
                break;
        }
    }

    /**
     * 问卷签到
     */
    public void meetingSignInState() {

        // Both enabled and clickable are cleared on the row and its text; updateSignInState sets
        // enabled back but never clickable.
        qiandao_ll.setEnabled(false);
        qiandao_tv.setEnabled(false);
        qiandao_ll.setClickable(false);
        qiandao_tv.setClickable(false);
    }

    /**
     * Nine views share this class as their click handler; tv_question is not registered, so taps
     * on it only reach ll_question if it passes them to its parent.
     */
    private void setListener() {
        download_ll.setOnClickListener(this);
        qiandao_ll.setOnClickListener(this);
        ter_header_iv.setOnClickListener(this);
        guanzhu_tv.setOnClickListener(this);
        introduction.setOnClickListener(this);
        ll_question.setOnClickListener(this);
        ter_info_ll.setOnClickListener(this);
        order_tv.setOnClickListener(this);
        ll_channel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //500ms 内重复点击同一控件不处理
        if (System.currentTimeMillis() - clickTime > 500) {
            // A click more than 500 ms after the window start opens a new window and is always
            // handled.
            clickTime = System.currentTimeMillis();
        } else if (tempViewId == (v.getId())) {
            LogUtil.d(v.getClass().getSimpleName() + " --> onClick()", "请勿多次点击!");
            return;
        }
        // Recorded before the switch so the next click is compared against this view even when no
        // listener is set.
        tempViewId = v.getId();
        switch (v.getId()) {
            case R.id.ll_channel://查看频道
                if (listener != null) {
                    listener.onChannelClick();
                }
                break;
            case R.id.order_tv://订阅
                if (listener != null) {
                    listener.onOrderClick();
                }
                break;
            case R.id.introduction://简介展示
                // The toggle is done here regardless of the listener; the arrow points up while
                // the introduction and its divider line are visible.
                if (course_info_wv.getVisibility() == VISIBLE) {
                    show_more_iv.setImageResource(R.drawable.xiangxia_ico);
                    course_info_wv.setVisibility(GONE);
                    web_line.setVisibility(GONE);
                } else {
                    show_more_iv.setImageResource(R.drawable.xiangshang_ico);
                    course_info_wv.setVisibility(VISIBLE);
                    web_line.setVisibility(VISIBLE);
                }
                // Called after the visibility change so the listener sees the new expanded or
                // collapsed layout.
                if (listener != null) {
                    listener.onSummaryChange();
                }
                break;
            case R.id.guanzhu_tv://关注
                if (listener != null) {
                    listener.onAddFollowClick();
                }
                break;
            case R.id.ter_header_iv://头像处理
                // The header image and the teacher info row both lead to the same listener
                // callback.
                if (listener != null) {
                    listener.onHeaderIcoOrNickNameClick();
                }
                break;
            case R.id.download_ll://点击下载
                if (listener != null) {
                    listener.onDownloadClick();
                }
                break;
            case R.id.ll_question://问卷
                if (listener != null) {
                    listener.onQuestionClick();
                }
                break;
            case R.id.qiandao_ll://点击签到
                if (listener != null) {
                    listener.onQianDaoClick();
                }
                break;
            case R.id.ter_info_ll://老师信息
                if (listener != null) {
                    listener.onHeaderIcoOrNickNameClick();
                }
                break;
        }

    }

    /**
     * Only one listener is held; a new call replaces the previous one and null turns every
     * forwarded click into a no-op.
     */
    public void setOnAboveCommentListViewClickListener(OnAboveCommentListViewClickListener listViewClickListener) {
        this.listener = listViewClickListener;
    }

    public GetCourseDetailResponse getData() {
        return data;
    }

    /**
     * Callbacks fired by onClick on the main thread; implementers are not told the new state and
     * read it from the view or its data if needed.
     */
    public interface OnAboveCommentListViewClickListener {
        void onHeaderIcoOrNickNameClick();

        void onSummaryChange();

        void onAddFollowClick();//添加关注

        void onDownloadClick();//下载点击

        void onQianDaoClick();//签到点击

        void onOrderClick();//订阅点击

        void onChannelClick();//频道点击

        void onQuestionClick();//问卷

    }


    //web
    private void initWebViewSetting(WebView webView) {
        // Navigation inside the introduction stays in this WebView: http and https links load in
        // place, while any other scheme or a null URL is swallowed because true is always
        // returned.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the course HTML, while file and content access are
        // turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        // No cache is used, so each load fetches its resources again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
    }

    /*
    * 关注
    * */
    public void changeNotice(boolean isNotice) {
        // Keeps isFollow matching the button: gray "已关注" when followed, blue gradient "关注"
        // otherwise.
        isFollow = isNotice;
        if (isNotice) {
            guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            guanzhu_tv.setText("已关注");
            guanzhu_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
        } else {
            guanzhu_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
            guanzhu_tv.setText("关注");
            guanzhu_tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.white));
        }
    }

    /**
     * 订阅
     *
     * @param isOrder
     */
    public void changeOrder(boolean isOrder) {
        // Each call moves subNum by one before the label changes, e.g. 12 subscribers and
        // changeOrder(true) shows 13, then changeOrder(false) shows 12 again; repeated calls with
        // the same value keep counting.
        if (isOrder) {
            order_tv.setBackgroundResource(R.drawable.bg_corners_gray);
            order_tv.setText("已订阅");
            order_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
            subNum++;
            upDataOrderNum(subNum);
        } else {
            //数量-1
            subNum--;
            upDataOrderNum(subNum);
            order_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
            order_tv.setText("+订阅");
            order_tv.setTextColor(context.getResources().getColor(com.drasarel.sdk.R.color.white));
        }
    }

    //更新订阅数
    private void upDataOrderNum(int num) {
        // Formats the count with the suffix, e.g. 12 becomes "12订阅".
        sub_num.setText(num + "订阅");
    }

    /**
     * Returns whatever setCourseAdapter last stored, or null before it is called.
     */
    public ChapterListsAdapter getCourseAdapter() {
        return adapter;
    }

    /**
     * 隐藏章节列表
     */
    public void setChapterListGone() {
        chapterList.setVisibility(GONE);
    }

    /**
     * 显示章节列表
     */
    public void setChapterListVisible() {
        chapterList.setVisibility(VISIBLE);
    }

    /**
     * 设置适配器
     *
     * @param adapter
     */
    public void setCourseAdapter(ChapterListsAdapter adapter) {
        // A null adapter is passed on to the RecyclerView as is and skips the refresh below.
        this.adapter = adapter;
        chapterList.setAdapter(this.adapter);
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    /**
     * 刷新适配器
     */
    public void notifyDataSetChanged() {
        // Safe to call before an adapter is set; it then does nothing.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
