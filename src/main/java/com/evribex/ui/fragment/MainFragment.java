/*
 * Builds the app's home screen as a two-page ViewPager. The first page is a pull-to-refresh
 * recommendation page filled from the main/getMainPageV3 reply: live list, hot-video grid, advert
 * carousel, news list and answer entry. The second page holds category tabs filled from the
 * main/getLivingCategory reply. onCreate inflates both page views and wires their listeners before
 * onCreateView inflates the fragment layout, installs the pager adapter and sends the first
 * main-page request. Replies reach onNetRequestSuccess, routed by the hashCode of the request
 * path, while MainActivity pushes live and hot-video results back in through setLiving and
 * setLivinghot.
 */
package com.evribex.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.RedPointEntity;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.entity.network.CategoryDataEntity;
import com.evribex.entity.network.CategoryItem;
import com.evribex.entity.network.GetLivingCategoryRequest;
import com.evribex.entity.network.GetLivingCategoryResponse;
import com.evribex.entity.network.GetLivingRequest;
import com.evribex.entity.network.GetLivingResponse;
import com.evribex.entity.network.GetMainPageRequest;
import com.evribex.entity.network.GetMainPageResponse;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.AllNewActivity;
import com.evribex.ui.activity.ExtremeAnswerActivity;
import com.evribex.ui.activity.LivingForeshowActivity;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.activity.NewInviteFriendActivity;
import com.evribex.ui.activity.SearchNewActivity;
import com.evribex.ui.adapter.LiveAndLessonListAdapter;
import com.evribex.ui.adapter.MainLessonGridviewAdapter;
import com.evribex.ui.adapter.MainLiveLisetAdapter;
import com.evribex.ui.adapter.MainNewsLisetAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.NoScrollGridView;
import com.evribex.ui.view.NoScrollListView;
import com.evribex.ui.view.autoscroll.AutoScrollViewPager;
import com.evribex.ui.view.autoscroll.ImagePagerAdapter;
import com.evribex.ui.view.lessonsort.XCategoryTabStrip;
import com.evribex.ui.view.pullrefresh.MyScrollView;
import com.evribex.ui.view.pullrefresh.PullToRefreshBase;
import com.evribex.ui.view.pullrefresh.PullToRefreshMyScrollView;
import com.evribex.util.AppUtil;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页的fragment
 *
 */
public class MainFragment extends BaseFragment {

    /**
     * Tab strip and pager of the category page inside lessonView; the pager only gets an adapter
     * once a category reply with status 200 has arrived.
     */
    private XCategoryTabStrip category_strip;
    private ViewPager view_pager;
    private FirstSortAdapter firstSortAdapter;
    /**
     * Grouped categories built by resetCategory, with the synthetic "全部" group always at index 0;
     * null until the first successful category reply.
     */
    private List<CategoryItem> items;
    /**
     * 上方按钮所在图层
     */
	private RelativeLayout rl_search, rlrefresh;
	private TextView tvrecommand, tvlesson;
	private View view;
	private Button btnlive;
	/**
	 * Outer pager from fragment_mainpage; position 0 shows recommandview and position 1 shows
	 * lessonView, the order fixed in initViewPager.
	 */
	private ViewPager pager;
	/**
	 * Receives the lesson lists handed in through setLiving: the list is replaced when the echoed
	 * request offset is "0" and appended otherwise.
	 */
	private MainLessonGridviewAdapter chairLessonGridviewAdapter;
	/**
	 * Hot-video grid on the recommendation page; its current count is sent as the offset of the
	 * next pull-up load.
	 */
	private MainLessonGridviewAdapter mainLessonGridviewAdapter;
	private MainLiveLisetAdapter mainLiveLisetAdapter;
	private LiveAndLessonListAdapter lessonAdapter;
	private MainNewsLisetAdapter newsLsitAdapter;
	private ImagePagerAdapter imagePagerAdapter;

	private RelativeLayout imagesontainerCLayout;

	private AutoScrollViewPager mScrollViewPager = null;
	private LinearLayout mIndicator;
	/**
	 * One dot per advert, in advert order, so setImageBackground can map a carousel position onto
	 * a dot index.
	 */
	private List<ImageView> mIndicators = new ArrayList<ImageView>();
	/**
	 * Pages served by MyViewPagerAdapter; list index equals pager position.
	 */
	private List<View>  mViews= new ArrayList<>();
	private View recommandview,  lessonView;

	private PullToRefreshMyScrollView mPullMyScrollView;
	private MyScrollView mScrollView = null;

	private Context mContext;

	/**
	 * Content inflated from recommand_scrollview that becomes the scroll view's child; most
	 * recommendation widgets are looked up inside it.
	 */
	private RelativeLayout createlayout;
	private NoScrollListView mainLiving;
	private NoScrollListView readlist;
	private NoScrollGridView mainLesson1;
	private LinearLayout ll_iving_finish;
	private LinearLayout ll_joinDati;
	private LinearLayout ll_invitFrient;

	private ImageView ivFlash;
	private TextView tv_read_more;

	private LinearLayout ll_viewDisconnectlesson;
	private LinearLayout ll_mainlesson;
	private TextView tv_LoadAgainlesson;
	/**
	 * Becomes true on the first category reply with status 200, and nothing in this class sets it
	 * back, so later failures no longer show the category disconnect view.
	 */
	private boolean getLivingCategory = false;
	private LinearLayout ll_viewDisconnect;
	/**
	 * Same role as getLivingCategory, for the main-page request and its disconnect view.
	 */
	private boolean getMainPage = false;
	private TextView tv_LoadAgain;
	private LinearLayout ll_main;

	private LinearLayout llAnswerActivity;

	/**
	 * Last response handed to setLiving or setLivinghot.
	 */
	private GetLivingResponse lesson;
	/**
	 * Current lesson filter and its parent id; empty strings mean "全部" is selected, as
	 * showPopupWindow checks. Both are passed to getLiving on refresh, page switch and setFilter.
	 */
	private String filterType = "";
	private String parentId = "";

	/**
	 * mContext is read only by showDialogVoice, which builds its dialog and inflates its layout
	 * from it.
	 */
	public  void  setMContext(Context mContext) {
		this.mContext = mContext;
	}

    @Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		LogUtil.d("likefragment","onActivityCreated");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById();
		setListener();
	}
	/**
	 * 初始化view
	 */
	private void findViewById() {
		// Both pages are inflated with a null root, so they have no parent until the pager adds
		// them.
		getActivity().getLayoutInflater();
		LayoutInflater lf = LayoutInflater.from(getActivity());
		recommandview = lf.inflate(R.layout.recommand_live_view, null);
		lessonView = lf.inflate(R.layout.lesson_live_view, null);
		ll_viewDisconnectlesson = (LinearLayout) lessonView.findViewById(R.id.ll_viewDisconnect);
		tv_LoadAgainlesson = (TextView) lessonView.findViewById(R.id.tv_LoadAgain);
		ll_mainlesson = (LinearLayout) lessonView.findViewById(R.id.ll_mainlesson);
		category_strip = (XCategoryTabStrip) lessonView.findViewById(R.id.category_strip);
		view_pager = (ViewPager) lessonView.findViewById(R.id.view_pager);
		// Sends the category request once per fragment instance, after the category widgets above
		// are found, since the reply handler writes to them.
		getCategory();

		mPullMyScrollView = (PullToRefreshMyScrollView) recommandview.findViewById(R.id.pull_to_refresh_scrollview);
		mScrollView = mPullMyScrollView.getRefreshableView();//获取可滚动的ScrollView
		mainLessonGridviewAdapter = new MainLessonGridviewAdapter(getActivity());
		mainLiveLisetAdapter = new MainLiveLisetAdapter(getActivity());
		chairLessonGridviewAdapter = new MainLessonGridviewAdapter(getActivity());
		newsLsitAdapter = new MainNewsLisetAdapter(getActivity());
		 // The recommendation content is inflated separately, then attached to mScrollView in
		 // initViewPager.
		 createlayout = createView();
		 mainLiving = (NoScrollListView) createlayout.findViewById(R.id.livinglist);
		 mainLesson1 = (NoScrollGridView) createlayout.findViewById(R.id.lessongridivew);

		 ll_iving_finish = (LinearLayout) createlayout.findViewById(R.id.ll_iving_finish);

		 readlist = (NoScrollListView) createlayout.findViewById(R.id.readlist);
		 tv_read_more = (TextView) createlayout.findViewById(R.id.tv_read_more);
		 llAnswerActivity = (LinearLayout) createlayout.findViewById(R.id.ll_AnswerActivity);


		ll_joinDati = (LinearLayout) createlayout.findViewById(R.id.ll_joinDati);
		ll_invitFrient = (LinearLayout) createlayout.findViewById(R.id.ll_invitFrient);
		ll_viewDisconnect = (LinearLayout) createlayout.findViewById(R.id.ll_viewDisconnect);
		tv_LoadAgain = (TextView)  createlayout.findViewById(R.id.tv_LoadAgain);
		ll_main = (LinearLayout) createlayout.findViewById(R.id.ll_main);
		// Keeps the grid and list from taking focus inside the scroll view.
		mainLesson1.setFocusable(false);
		readlist.setFocusable(false);
	}
	/**
	 * Must run after findViewById, because every view it registers on was found there.
	 */
	private void setListener() {
		ll_joinDati.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// An empty type makes dataEmbeddingPoint send an empty properties object.
				dataEmbeddingPoint("APP_BUTTON_ANSWER","");
				startActivity(new Intent(getActivity(),ExtremeAnswerActivity.class));
			}
		});
		ll_invitFrient.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				dataEmbeddingPoint("App_Shouye_Yaoqing","");
				startActivity(new Intent(getActivity(), NewInviteFriendActivity.class));
			}
		});
		ll_iving_finish.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				Intent intent = new Intent(getActivity(),LivingForeshowActivity.class);
				startActivity(intent);

			}
		});
		tv_read_more.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				dataEmbeddingPoint("BUTTON_READMORE","yuedu");
				Intent intent = new Intent(getActivity(),AllNewActivity.class);
				intent.putExtra("busCode","1");
				intent.putExtra("busValue","");
				startActivity(intent);

			}
		});
		// Listens on the inner category pager, not on the outer home pager.
		view_pager.addOnPageChangeListener(new PageChangeListener());
		tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// Retries the main-page request; the disconnect view is hidden only when a
				// status-200 reply arrives.
				getMainPage();
			}
		});
		tv_LoadAgainlesson.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				getCategory();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Fragment layout inflated with a null root; initView then finds the tab buttons and the
		// outer pager in it.
		view = inflater.inflate(R.layout.fragment_mainpage, null);
		initView(view);
		// Each of these five ids has a case in onNoDoubleClick below.
		tvrecommand.setOnClickListener(this);
		btnlive.setOnClickListener(this);
		tvlesson.setOnClickListener(this);
		rl_search.setOnClickListener(this);
		rlrefresh.setOnClickListener(this);
		initViewPager();
		// The carousel widgets live in recommandview, which is the same instance across view
		// recreations, so these lookups return the same objects each time.
		mScrollViewPager = (AutoScrollViewPager) recommandview.findViewById(R.id.index_product_images_container);
		imagesontainerCLayout = (RelativeLayout) recommandview.findViewById(R.id.layout_images_container);
		mIndicator = (LinearLayout) recommandview.findViewById(R.id.index_product_images_indicator);
		// Highlights the recommendation tab to match the pager's initial page 0.
		selectIndicator(0);
		// Every new fragment view reloads the main page.
		getMainPage();
		return view;
	}

	/**
	 * Ends both pull directions, letting callers outside this class stop the refresh indicators.
	 */
	public void stopXlistAction() {
		if(mPullMyScrollView!=null) {
			mPullMyScrollView.onPullDownRefreshComplete();
			mPullMyScrollView.onPullUpRefreshComplete();
		}
	}
	/**
	 * Clearing mViews first keeps exactly two pages when onCreateView runs again on the same
	 * instance.
	 */
	private void initViewPager() {
		mViews.clear();
		mViews.add(recommandview);
		mViews.add(lessonView);
		mPullMyScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<MyScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
				//滚动到顶部时下拉刷新触发
				getMainPage();
			}

			// Pull-up loads more hot videos from the current grid count, so with 10 items shown
			// MainActivity is asked for items from offset 10, and setLivinghot appends the result.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
				//滚动到底部时上拉加载更多触发
				((MainActivity) getActivity()).getLivinghot(mainLessonGridviewAdapter.getCount());

			}
		});
        // The scroll view holds createlayout as its only child; it is removed before being added,
        // so a second onCreateView on the same instance does not add it twice.
        mScrollView.setIsYS();
        // Hides the fading edge and the vertical scroll bar of the recommendation scroll view.
        mScrollView.setFadingEdgeLength(0);
        mScrollView.setVerticalScrollBarEnabled(false);
		mScrollView.removeView(createlayout);
		mScrollView.addView(createlayout);
		((View)createlayout.findViewById(R.id.tv_live_more)).setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				dataEmbeddingPoint("BUTTON_READMORE","yugao");
				Intent intent = new Intent(getActivity(),LivingForeshowActivity.class);
				startActivity(intent);

			}
		});
		((View)createlayout.findViewById(R.id.tv_lesson_more)).setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				dataEmbeddingPoint("BUTTON_READMORE","shipin");
				// ViewPager clamps the index to its last page, so with two pages this shows the
				// category page at position 1.
				pager.setCurrentItem(2);

			}
		});
		mainLiving.setFocusable(false);
		mainLesson1.setFocusable(false);
		mainLiving.setAdapter(mainLiveLisetAdapter);
		mainLesson1.setAdapter(mainLessonGridviewAdapter);
		readlist.setAdapter(newsLsitAdapter);
		MyViewPagerAdapter mPageAdapter = new MyViewPagerAdapter();
		// The listener set on the next line updates the tab highlight and loads lessons on page
		// change.
		pager.setAdapter(mPageAdapter);
		pager.setOnPageChangeListener(new NearbyPageChangeListener());
	}
	private RelativeLayout createView() {
		getActivity().getLayoutInflater();
		LayoutInflater lf = LayoutInflater.from(getActivity());
		RelativeLayout view = (RelativeLayout) lf.inflate(R.layout.recommand_scrollview, null);

		return view;
	}
	//获取学院所有课程分类
	private void getCategory(){
		// The request id is the hashCode of the path, and onNetRequestSuccess compares against the
		// same expression, so the two strings must stay identical.
		GetLivingCategoryRequest r = new GetLivingCategoryRequest();
		NetRequest.post("main/getLivingCategory", "main/getLivingCategory".hashCode(), r,
				GetLivingCategoryResponse.class, this);
	}

	@Override
	public void onDestroyView() {
		// The page views outlive this fragment's view; removing them from the old pager avoids the
		// IllegalStateException Android throws when a view that already has a parent is added
		// again.
		for (View page : mViews) {
			if (page.getParent() instanceof ViewGroup) {
				((ViewGroup) page.getParent()).removeView(page);
			}
		}
		super.onDestroyView();
	}


	@Override
	public void onNoDoubleClick(View v) {

		// Tab clicks move the outer pager and log the tab event; rl_search opens the search
		// screen; rl_refresh reloads whatever the current page shows.
		switch (v.getId()) {
			case R.id.tv_lesson:
				pager.setCurrentItem(1);
				dataEmbeddingPoint("APP_TAB_VIDEO","");
				break;
			case R.id.rl_search:
				dataEmbeddingPoint("APP_BUTTON_LIVESEARCH","");
				startActivity(new Intent(getActivity(),SearchNewActivity.class));
				break;
			case R.id.tv_recommand:
				pager.setCurrentItem(0);
				dataEmbeddingPoint("APP_TAB_SUGGEST","");
				break;
			case R.id.rl_refresh:
				// Page 0 re-sends the main-page request, page 1 asks MainActivity for current
				// lives, and any other position reloads lessons from offset 0 with the current
				// filter.
				if((pager.getCurrentItem()==0)){
					getMainPage();
				}
				else if((pager.getCurrentItem()==1)){
					((MainActivity)getActivity()).getLivingNow();
				}else {
					((MainActivity)getActivity()).getLiving(0,filterType,parentId);
				}
				break;
			case R.id.btn_live:
				pager.setCurrentItem(1);
				dataEmbeddingPoint("APP_TAB_LIVE","");
				break;
			default:
				break;
		}
	}

	private void initView(View view) {
		rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
		rlrefresh = (RelativeLayout) view.findViewById(R.id.rl_refresh);

		tvrecommand = (TextView) view.findViewById(R.id.tv_recommand);
		btnlive = (Button) view.findViewById(R.id.btn_live);
		tvlesson = (TextView) view.findViewById(R.id.tv_lesson);

		pager = (ViewPager) view.findViewById(R.id.pager);
	}
	//获取主页数据
	public void getMainPage() {
		// The reply arrives in onNetRequestSuccess under "main/getMainPageV3".hashCode().
		GetMainPageRequest r = new GetMainPageRequest();
		NetRequest.post("main/getMainPageV3", "main/getMainPageV3".hashCode(), r,
				GetMainPageResponse.class, this);
	}
	//设置主页数据
	public void setMainPage(GetMainPageResponse mainPage){
		// Without data the whole update is skipped; the pull-down indicator has already been
		// stopped in onNetRequestSuccess.
		if(mainPage.getData() != null ) {
			try {
				// A value of 1 sets both preference flags, posts a RedPointEntity on the EventBus
				// and tells MainActivity; any other value clears only setRedPoint. Exceptions here
				// are caught, so the list updates below still run.
				if (mainPage.getData().getHaveRedPoint() == 1) {
					MyPreferences.setRedPoint(true);
					MyPreferences.setRedPointCollege(true);
					RedPointEntity entity = new RedPointEntity();
					entity.redPoint = true;
					EventBus.getDefault().post(entity);
					((MainActivity) MainFragment.this.getActivity()).showMainReadPoint(true);
				} else {
					MyPreferences.setRedPoint(false);
					((MainActivity) MainFragment.this.getActivity()).showMainReadPoint(false);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mPullMyScrollView != null) {
				//刷新完成
				mPullMyScrollView.onPullDownRefreshComplete();
			}

			// Label shows the time of this refresh, formatted in the device's default locale and
			// time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
			String label = sdf.format(System.currentTimeMillis());
			if (mPullMyScrollView != null) {
				mPullMyScrollView.setLastUpdatedLabel(label);//设置刷新时间
			}

			//直播
			List<LivingEntity> livings = new ArrayList<LivingEntity>();
			// getLiving() and getAfterLiving() must be non-null here, since addAll and size() are
			// called on them without a check.
			livings.addAll(mainPage.getData().getLiving());
			List<LivingEntity> afterLivings = mainPage.getData().getAfterLiving();
			for(int i=0;i<afterLivings.size();i++) {
				long starttime = afterLivings.get(i).getLiveStartTime();
				// Upcoming lives join the list only if they start before tonight's cut-off: at
				// 10:00, one starting at 20:00 today is added with isAfter set, and one starting
				// tomorrow at 09:00 is left out.
				if (starttime < getTimesnight()) {
					LivingEntity al = mainPage.getData().getAfterLiving().get(i);
					al.setIsAfter(true);
					if (al != null) {
						livings.add(al);
					}
				}
			}
			if (mainLiveLisetAdapter != null) {
				// An empty merged list shows the "finished" block in place of the live list.
				if(livings.size()==0){
					ll_iving_finish.setVisibility(View.VISIBLE);
				}else{
					ll_iving_finish.setVisibility(View.GONE);
				}
				mainLiveLisetAdapter.setList(livings);
				mainLiveLisetAdapter.notifyDataSetChanged();
			}
			//hot视频
			if (mainLessonGridviewAdapter != null &&  mainPage.getData().getLiving() != null ) {
			  // A main-page load replaces the hot grid, while pull-up loads append through
			  // setLivinghot.
			  mainLessonGridviewAdapter.setList(mainPage.getData().getLiveHot());
				mainLessonGridviewAdapter.notifyDataSetChanged();
			}

			//轮播
			if ( (mainPage.getData().getAdverts() != null) && mPullMyScrollView != null && mScrollView != null ) {
				setAutoScrollViewPager(mainPage.getData().getAdverts());
			}
			//新闻
			if (newsLsitAdapter != null && mainPage.getData().getNews() != null) {
				newsLsitAdapter.setList(mainPage.getData().getNews());
				newsLsitAdapter.notifyDataSetChanged();
			}
			if(mainPage.getData().getHaveDati() == 1){//是否可以答题 是1 否0
				llAnswerActivity.setVisibility(View.VISIBLE);
			}else{
				llAnswerActivity.setVisibility(View.GONE);
			}

			// The toast shows only when layerType is non-empty and number is nonzero, with number
			// as its text, for example "5".
			if(!TextUtils.isEmpty(mainPage.getData().getLayerType())){
				int number = mainPage.getData().getNumber();
				if(number!=0){
					ToastUtil.showAddPointTosat(getActivity(), mainPage.getData().getLayerType(), number+"");
				}
			}
		}
	}
	//今天23:59:59的时间戳
	public static  long getTimesnight() {
		Calendar expair  = Calendar.getInstance();//Calendar类是一个抽象类
		expair.setTime(new Date());//Date（）是系统当前时间
		expair.set(Calendar.MINUTE, 59);
		expair.set(Calendar.SECOND, 59);
		expair.set(Calendar.HOUR_OF_DAY, 23);  //字段HOUR_OF_DAY处理一天中的时间；24小时制
		Date time = expair.getTime();   //得到的Time就是当天23:59:59的时间啦
		return (time.getTime());
	}

	//设置直播列表
	public void setLivingNow(GetMainPageResponse mainPage){
		// Marks every upcoming live in the response as isAfter, with no start-time cut-off, unlike
		// setMainPage.
		List<LivingEntity> livings = new ArrayList<LivingEntity>();
		livings.addAll(mainPage.getData().getLiving());
		for (LivingEntity al : mainPage.getData().getAfterLiving()) {
			al.setIsAfter(true);
			livings.add(al);
		}

	}
	//设置听课列表
	public void setLiving(GetLivingResponse lesson , String result){
		this.lesson = lesson;
		if(chairLessonGridviewAdapter != null){
			// The offset is read from the request echoed back with the result: "0" marks a first
			// page, which replaces the list, and any other offset appends.
			GetLivingRequest  getLivingRequest = lesson.getRequest(result, GetLivingRequest.class);
			if (getLivingRequest.getOffset().equals("0")){
				chairLessonGridviewAdapter.setList(lesson.getData().getList());
			}else {
				chairLessonGridviewAdapter.addList(lesson.getData().getList());
			}
			chairLessonGridviewAdapter.notifyDataSetChanged();
		}
		if (mPullMyScrollView != null) {
			//刷新完成
			mPullMyScrollView.onPullUpRefreshComplete();
		}
	}
	//设置热门列表
	public void setLivinghot(GetLivingResponse lesson){
		this.lesson = lesson;
		if(mainLessonGridviewAdapter != null){
			mainLessonGridviewAdapter.addList(lesson.getData().getList());
			mainLessonGridviewAdapter.notifyDataSetChanged();
		}
		if (mPullMyScrollView != null) {
			//刷新完成
			mPullMyScrollView.onPullUpRefreshComplete();
		}
	}

	/**
	 * Resets both text tabs to a transparent background and white text, then highlights one;
	 * positions other than 0 and 1 leave both plain, and btnlive is never restyled.
	 */
	private void selectIndicator(int position) {
		tvrecommand.setBackgroundColor(Color.parseColor("#00000000"));
		tvrecommand.setTextColor(Color.parseColor("#ffffff"));
		tvlesson.setBackgroundColor(Color.parseColor("#00000000"));
		tvlesson.setTextColor(Color.parseColor("#ffffff"));

		if (position == 0) {
			tvrecommand.setBackgroundResource(R.drawable.icon_maintuijian);
			tvrecommand.setTextColor(Color.parseColor("#027cfa"));
		} else if (position == 1) {
			tvlesson.setBackgroundResource(R.drawable.icon_main_you);
			tvlesson.setTextColor(Color.parseColor("#027cfa"));
		}
	}

	// 设置轮播
	private void setAutoScrollViewPager(List<AdvertEntity> advs) {
		// 清空
		mIndicator.removeAllViews();
		// Old views and dots are cleared first, so repeated main-page loads never stack
		// indicators.
		mScrollViewPager.removeAllViews();
		mIndicators.clear();

		// 添加指示器
		for (int i = 0; i < advs.size(); i++) {
			ImageView imageView = new ImageView(getActivity());
			// Each dot is dimen13dp by dimen3dp; every dot after the first gets a dimen13dp left
			// margin, so three adverts give three dots with the first highlighted.
			int width = getResources().getDimensionPixelOffset(
					R.dimen.dimen13dp);
			int height = getResources().getDimensionPixelOffset(
					R.dimen.dimen3dp);
			int margin = getResources().getDimensionPixelOffset(
					R.dimen.dimen13dp);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width, height);

			if (i != 0) {
				params.leftMargin = margin;
			}
			imageView.setLayoutParams(params);
			mIndicators.add(imageView);

			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.bg_609ce5_circle_1);
			} else {
				imageView.setBackgroundResource(R.drawable.bg_ffffff_circle_1);
			}
			mIndicator.addView(imageView);
		}

		// 设置图片
		if (advs.size() == 1) {
			mScrollViewPager.setVisibility(View.VISIBLE);
			imagePagerAdapter = new ImagePagerAdapter(getActivity(),advs, "APP_BUTTON_LIVEBANNER");
			mScrollViewPager.setAdapter(imagePagerAdapter);
			imagesontainerCLayout.setVisibility(View.VISIBLE);
			mIndicator.setVisibility(View.GONE);
		} else if (advs.size() > 1) {
			mScrollViewPager.setVisibility(View.VISIBLE);
			imagePagerAdapter = new ImagePagerAdapter(getActivity(), advs, "APP_BUTTON_LIVEBANNER");
			mScrollViewPager.setAdapter(imagePagerAdapter
					.setInfiniteLoop(true));
			mScrollViewPager.setAdapter(imagePagerAdapter);
			mScrollViewPager.startAutoScroll();
			imagesontainerCLayout.setVisibility(View.VISIBLE);
			mIndicator.setVisibility(View.VISIBLE);
		} else {
			mScrollViewPager.stopAutoScroll();
			imagesontainerCLayout.setVisibility(View.GONE);
			mScrollViewPager.setVisibility(View.GONE);
			mIndicator.setVisibility(View.GONE);
		}
		// 设置滚动监听
		mScrollViewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	// 设置圆点指示
	private void setImageBackground(int selectItemsIndex) {
		// The modulo maps looped positions back onto dots: with 3 dots, position 7 highlights dot
		// 1. With no dots the loop body never runs, so there is no division by zero.
		for (int i = 0; i < mIndicators.size(); i++) {
			if (i == selectItemsIndex % mIndicators.size()) {
				mIndicators.get(i).setBackgroundResource(
						R.drawable.bg_609ce5_circle_1);
			} else {
				mIndicators.get(i).setBackgroundResource(
						R.drawable.bg_ffffff_circle_1);
			}
		}
	}

	// 图片滚动监听
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Keeps the highlighted dot in step with the carousel page.
		 */
		public void onPageSelected(int i) {
			setImageBackground(i);
		}
	}

	/**
	 * 为选项卡绑定监听器
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int i) {
			// items is assigned before view_pager receives its adapter, so any selected position
			// has a matching entry.
			NewsFragment news =  NewsFragment.newInstance(i,items.get(i).getChild());
		}
	}
	/**
	 * ViewPager的监听器
	 * 当ViewPager中页面的状态发生改变时调用
	 */
	private class NearbyPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int i) {
			// Lessons load from offset 0 with the current filter only while the lesson grid is
			// still empty, so returning to the page does not reload.
			if ( (i == 1) && (chairLessonGridviewAdapter.getCount() == 0)) {
				((MainActivity) getActivity()).getLiving(0,filterType,parentId);
			}
			if ( (i == 2) && (lessonAdapter.getCount() == 0)) {
			}

			// Moves the tab highlight to the page the user swiped to.
			selectIndicator(i);
		}
	}

	/**
	 * 为ViewPager定义的适配器
	 */
	public class MyViewPagerAdapter extends PagerAdapter {

		// 用来删除mViews中的View对象，实现页面切换
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the shared page view; it stays in mViews and is added again on the next
			// instantiateItem.
			container.removeView(mViews.get(position));
		}

		// 用来填充mViews中的View对象，实现页面切换
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The view itself is returned as the page key, which isViewFromObject matches by
			// identity.
			container.addView(mViews.get(position), 0);
			return mViews.get(position);
		}

		// 获取填充对象的个数
		@Override
		public int getCount() {
			// Page count is the size of mViews, which initViewPager fills with exactly two pages.
			return mViews == null ? 0 : mViews.size();
		}

		// 判断填充的对象是否和容器container中的临时视图相关联，必须这样写
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}
	/**
	 * 滑动fragement,调转不同的布局
	 *
	 *
	 */
	public class FirstSortAdapter extends FragmentPagerAdapter {
		private List<CategoryItem> catalogs = new ArrayList<>();

		public FirstSortAdapter(FragmentManager fragmentManager, List<CategoryItem> catalogs) {
			super(fragmentManager);
			this.catalogs = catalogs;
		}

		public Fragment getItem(int pos) {
			// FragmentPagerAdapter calls getItem only when the child FragmentManager holds no
			// fragment yet for that position.
			return NewsFragment.newInstance(pos, catalogs.get(pos).getChild());
		}


		public int getCount() {
			return catalogs == null ? 0 : catalogs.size();
		}

		public CharSequence getPageTitle(int position) {
			return catalogs.get(position).getName();

		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	PopupWindow popupWindow;
	/**
	 * Closes the popup, stores the filter and reloads lessons from offset 0; setFilter("","")
	 * returns to the unfiltered list.
	 */
	public void setFilter(String filterid , String parentId) {
		dimisspopup();
		filterType = filterid;
		this.parentId = parentId;
			((MainActivity) getActivity()).getLiving(0,filterid,parentId);
	}
	public void dimisspopup() {
		if(popupWindow!=null) {
			popupWindow.dismiss();
		}
	}
	ExpandableListView elv;
	private void showPopupWindow(View view) {
		//找到弹窗布局并初始化PopupWindow
		View contentView= LayoutInflater.from(getActivity()).inflate(R.layout.filter_popupwindow, null);
		elv = contentView.findViewById(R.id.el_filter);
		elv.setGroupIndicator(null);
		Button btnall = (Button) contentView.findViewById(R.id.btn_all);
		btnall.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
					setFilter("","");
			}
		});
		if(filterType.equals("")){//选中“全部”
			btnall.setBackgroundResource(R.drawable.bg_609ce5_circle_3);
			btnall.setTextColor(Color.parseColor("#ffffff"));
		}else{
			btnall.setBackgroundResource(R.drawable.bg_ffffff_609ce5_circle_3);
			btnall.setTextColor(getResources().getColor(R.color.light_blue_color));
		}
		//设置宽高
		popupWindow= new PopupWindow(contentView,  ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT,  true);
		// Taps on the popup's own background close it.
		contentView.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		//设置可触摸
		popupWindow.setTouchable(true);
		// Returning false lets touches reach the popup content instead of being consumed here.
		popupWindow.setTouchInterceptor((v, event) -> {
			//这里如果返回true的话，touch事件将被拦截
			//事件就不会往下传递
			return false;
		});
		//设置空背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		//指定popupwindow的位置
		popupWindow.showAsDropDown(view);
		//设置dismiss回调
		popupWindow.setOnDismissListener(() -> {
			// On dismiss, the category arrow image in lessonView is reset.
			ImageView iv_category = (ImageView) lessonView.findViewById(R.id.img_category);
			iv_category.setBackgroundResource(R.drawable.btn_fenleishang);
		});
	}

	/**
	 * Groups a flat category list by parent name behind a leading "全部" group. For A (parent X), B
	 * (parent Y), C (parent X) the result is [全部, X:{A,C}, Y:{B}]. Each group takes its parentId
	 * from its first entry, and "全部" has none.
	 */
	public static List<CategoryItem> resetCategory(List<CategoryDataEntity> categories) {
		List<CategoryItem> items = new ArrayList<>();
		CategoryItem first = new CategoryItem();
		first.setName("全部");
		CategoryDataEntity entity = new CategoryDataEntity();
		entity.setCategoryName("全部");
		first.getChild().add(entity);
		items.add(first);
		for (CategoryDataEntity categoryEntity : categories){
			boolean isfound = false;
			for (CategoryItem categoryItem : items){
				// Linear search over the groups so far; an entry whose parent name is "全部" joins
				// the leading group.
				if ( categoryItem.getName().equals(categoryEntity.getParentName()) ) {
					isfound = true;
					categoryItem.getChild().add(categoryEntity);
					break;
				}
			}
			if (!isfound){
				CategoryItem toadd = new CategoryItem();
				toadd.getChild().add(categoryEntity);
				toadd.setName(categoryEntity.getParentName());
				toadd.setParentId(categoryEntity.getParentId());
				items.add(toadd);
			}
		}

		return items;
	}


	/**
	 * Same grouping as resetCategory, without the leading "全部" group and without setting parentId.
	 */
	public static List<CategoryItem> resetCategoryold(List<CategoryDataEntity> categories) {
		List<CategoryItem> items = new ArrayList<>();
		for (CategoryDataEntity categoryEntity : categories){
			boolean isfound = false;
			for (CategoryItem categoryItem : items){
				if ( categoryItem.getName().equals(categoryEntity.getParentName()) ) {
					isfound = true;
					categoryItem.getChild().add(categoryEntity);
					break;
				}
			}
			if (!isfound){
				CategoryItem toadd = new CategoryItem();
				toadd.getChild().add(categoryEntity);
				toadd.setName(categoryEntity.getParentName());
				items.add(toadd);
			}
		}

		return items;
	}

	/**
	 * 用户授权对话框
	 */
	private void showDialogVoice() {
		// Full-screen dialog that ignores outside touches and the back key, so only its two
		// buttons close it.
		final Dialog dialog = new Dialog(mContext, R.style.SignInQuestionDialog);
		View view = LayoutInflater.from(mContext).inflate(R.layout.progress_authorization, null);
		dialog.addContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();


		ImageView cancle = (ImageView) view.findViewById(R.id.iv_dialog_cancle);
		TextView tvAuthorization = view.findViewById(R.id.tv_authorization);
		cancle.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if( dialog != null) {
					dialog.dismiss();
				}
			}
		});

		tvAuthorization.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if( dialog != null) {
					dialog.dismiss();
				}
				// The authorize button closes the dialog and also logs APP_BUTTON_ANSWER.
				dataEmbeddingPoint("APP_BUTTON_ANSWER","");
			}
		});
	}

	/**
	 * Only BUTTON_READMORE with type shipin, yuedu or yugao adds eventType and fromType; every
	 * other event is sent with an empty properties object, and any exception while building or
	 * sending is caught and printed.
	 */
	private void dataEmbeddingPoint(String Event, String type){
		try {
			JSONObject properties = new JSONObject();
			if (Event.equals("BUTTON_READMORE")&&type.equals("shipin")){
				properties.put("eventType","shipin");
				properties.put("fromType","android");
			}else if (Event.equals("BUTTON_READMORE")&&type.equals("yuedu")){
				properties.put("eventType","yuedu");
				properties.put("fromType","android");
			}else if (Event.equals("BUTTON_READMORE")&&type.equals("yugao")){
				properties.put("eventType","yugao");
				properties.put("fromType","android");
			}

			AppUtil.SensorsDataPointUtil(Event,properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
		super.onNetRequestFailed(what, reason, url, errorCode);
		// The failure is not matched to a request id, so any failed request stops both pull
		// indicators.
		if (mPullMyScrollView != null) {
			//刷新完成
			mPullMyScrollView.onPullUpRefreshComplete();
			mPullMyScrollView.onPullDownRefreshComplete();
		}
		// Each disconnect view is shown only while its request has never succeeded, so a failure
		// after the first success leaves the loaded content visible.
		if(!getLivingCategory){
			DisconnectUtil.showMainDisconnect(ll_viewDisconnectlesson,ll_mainlesson);
		}
		if(!getMainPage){
			DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_main);
		}

	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
		// Replies are routed by the hashCode of their path; a status other than 200 leaves the
		// views untouched.
		if (what == "main/getLivingCategory".hashCode()) {
			GetLivingCategoryResponse r = JsonUtil.json2Object(result,
					GetLivingCategoryResponse.class);
			LogUtil.i("result = ", result);
			if (r.getStatus() == 200) {
				getLivingCategory = true;
				DisconnectUtil.hideMainDisconnect(ll_viewDisconnectlesson,ll_mainlesson);
				// Each successful category reply rebuilds the groups and installs a new
				// FirstSortAdapter on the inner pager.
				items = resetCategory(r.getData());
				firstSortAdapter = new FirstSortAdapter(getChildFragmentManager(), items);
				view_pager.setAdapter(firstSortAdapter);
				try {
					category_strip.setViewPager(view_pager);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		else if (what == "main/getMainPageV3".hashCode()) {
			// The pull-down indicator stops before the reply is parsed, so it stops even when the
			// status is not 200.
			mPullMyScrollView.onPullDownRefreshComplete();
			GetMainPageResponse r = JsonUtil.json2Object(result,
					GetMainPageResponse.class);
			if (r.getStatus() == 200) {
				getMainPage = true;
				DisconnectUtil.hideMainDisconnect(ll_viewDisconnect,ll_main);
				setMainPage(r);
			}
	}
	}
}
