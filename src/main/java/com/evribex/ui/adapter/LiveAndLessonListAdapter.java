/*
 * Binds a list of LivingEntity items to ListView rows. Each row inflates one layout that holds a
 * live block and a lesson block, and only the block matching entity.isLiveing() is shown. getView
 * reuses a recycled row or builds one through createView, then bindView fills the visible block
 * and sets a click listener. The listener may record an event through dataEmbeddingPoint, then
 * opens LiveDetailActivity or LessonDetailActivity with the entity id. For live rows with the type
 * strip on, a start time later than serverTime is rendered by getCountDown, which uses dayForWeek
 * and convert when the gap is over a day. The source, showLivingType, showHead and serverTime
 * settings are read at bind time, so they affect rows bound after they change.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.util.AppUtil;
import com.evribex.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程/直播界面的ListView适配器
 */
public class LiveAndLessonListAdapter extends BaseHighLightAdapter{
	private LayoutInflater mInflater = null;//布局解析器
	/**
	 * Held by reference: setList swaps in the caller's list, and addList appends to whatever list
	 * is current at that moment. getCount treats a null list as empty.
	 */
	List<LivingEntity>list = new ArrayList<LivingEntity>();
	private boolean showLivingType = false;//显示正在直播、直播预告的小图标
	private boolean showHead = false;
	private String source;//列表来源，用于数据埋点
	private  Context mContext;
	/**
	 * Reference clock for countdowns. It starts as the device time when the adapter is built and
	 * is replaced through setServerTime.
	 */
	private   long serverTime=System.currentTimeMillis();
	public   void setSource(String source){
		this.source=source;
	}
	public LiveAndLessonListAdapter(Context con){
		mInflater = LayoutInflater.from(con);
		mContext = con;
	}
	public   List<LivingEntity> getList(){
		return list;
	}
	public void setList(List<LivingEntity> datalist){
		 this.list=datalist;
	}
	public void addList(List<LivingEntity> datalist){
		list.addAll(datalist);
	}
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/** 组件的加载 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row uses the same layout, so any recycled view can be rebound, and a new one is
		// inflated only when none is offered.
		if (convertView == null) {
			convertView = createView(position);
		}
		bindView(convertView, position);
		return convertView;
	}

	/** 创建视图 */
	private View createView(int position) {
		View convertView = mInflater.inflate(R.layout.liveandlesson_list_item, null);
		ViewHolder viewHolder = new ViewHolder(convertView);
		// The holder stored as the tag is what bindView reads back on every later bind of this
		// view.
		convertView.setTag(viewHolder);
		return convertView;
	}

	public boolean isShowLivingType() {
		return showLivingType;
	}

	public void setShowLivingType(boolean showLivingType) {
		this.showLivingType = showLivingType;
	}

	public void setShowHead(boolean showHead) {
		this.showHead = showHead;
	}

    public boolean isShowHead() {
        return showHead;
    }

    /** 绑定数据 */
	private void bindView(View v, int position) {
		final ViewHolder viewHolder = (ViewHolder) v.getTag();
		final LivingEntity entity = list.get(position);
		// Both blocks are hidden first because a recycled row may have shown either kind before;
		// then exactly one is made visible.
		viewHolder.inclive.setVisibility(View.GONE);
		viewHolder.inclesson.setVisibility(View.GONE);
		if(entity.isLiveing()) {
			viewHolder.inclive.setVisibility(View.VISIBLE);
			// The live block's views are looked up anew on each bind rather than cached in the
			// row's tag.
			final LiveViewHolder livevh = new LiveViewHolder(viewHolder.inclive);
			ImageLoadHelper.loadImage(mContext, Util.getImageUri(entity.getUserPic()),livevh.imgteacher);
			livevh.tvroom.setText(entity.getLiveingRoom());
			livevh.tvtitle.setText(entity.getUserDuties());
			livevh.tvteacher.setText(entity.getUserNickName());
			livevh.tvhospital.setText(entity.getUserCompany());
			livevh.tvlivetitle.setText(entity.getName());
			livevh.tvdepartment.setText(entity.getSubjectName() + " | " + entity.getDirectionName());
			SimpleDateFormat startDf = new  SimpleDateFormat("MM月dd日 HH:mm");
			SimpleDateFormat endDf = new  SimpleDateFormat("HH:mm");

			// With start and end at 14:00 and 15:30 the string ends in "14:00-15:30". The end part
			// keeps only hours and minutes, so an end on another day shows no date.
			final String time = startDf.format(entity.getLiveStartTime()) + "-" + endDf.format(entity.getLiveEndTime());
			if(isShowLivingType()){
				livevh.rltype.setVisibility(View.VISIBLE);
				// isAfter selects the preview images with a countdown computed against serverTime.
				// Otherwise the row shows the plain time range with the live-now images.
				if(entity.isAfter()){
					livevh.imgtype.setBackgroundResource(R.drawable.icon_zhiboyugaowenzi);
					livevh.imglive.setBackgroundResource(R.drawable.img_yugaotu);
					livevh.tvlivetime.setText(getCountDown(time,entity.getLiveStartTime(),serverTime));
				}else{
					livevh.imgtype.setBackgroundResource(R.drawable.icon_zhengzaizhibowenzi);
					livevh.imglive.setBackgroundResource(R.drawable.img_zhibobeitu);
					livevh.tvlivetime.setText(time);
				}
			}else{
				livevh.rltype.setVisibility(View.GONE);
			}
			// The listener is replaced on every bind, so a recycled row always opens the entity it
			// currently shows.
			v.setOnClickListener(new PerfectClickListener() {
				@Override
				protected void onNoDoubleClick(View v) {
					// Literal-first equals keeps a null source valid. A source other than SUGGEST
					// or LIVE records nothing but still navigates.
					if ("SUGGEST".equals( source)) {
						dataEmbeddingPoint("APP_ITEM_LIVESUGGEST",entity );
					}
					if("LIVE".equals( source)){
						dataEmbeddingPoint("APP_ITEM_LIVE",entity );
					}
					Intent intent = new Intent(mContext, LiveDetailActivity.class);
					// The detail screen receives only the entity id, under the courseId key.
					intent.putExtra("courseId", entity.getId());
					mContext.startActivity(intent);
				}
			});

		}else{
			viewHolder.inclesson.setVisibility(View.VISIBLE);
			final LessonViewHolder lessonvh = new LessonViewHolder(viewHolder.inclesson);
			ImageLoadHelper.loadImage(mContext,Util.getImageUri(entity.getPic()),lessonvh.imglive);
			lessonvh.tvtitle.setText(entity.getUserDuties());
			lessonvh.tvteacher.setText(entity.getUserNickName());
			lessonvh.tvhospital.setText(entity.getUserCompany());
			lessonvh.tvlivetitle.setText(entity.getName());
			lessonvh.tvdepartment.setText(entity.getSubjectName()+" | "+ entity.getDirectionName());
			// Same pattern as live rows, with the VIDEO events and LessonDetailActivity as target.
			v.setOnClickListener(new PerfectClickListener() {
				@Override
				protected void onNoDoubleClick(View v) {
					if("SUGGEST".equals(source)){
						dataEmbeddingPoint("APP_ITEM_VIDEOSUGGEST",entity );
					}
                    if("VIDEO".equals(source)){
                        dataEmbeddingPoint("APP_ITEM_VIDEO",entity );
                    }
					Intent intent = new Intent(mContext, LessonDetailActivity.class);
					intent.putExtra("courseId", entity.getId());
					mContext.startActivity(intent);
				}
			});

			// rlIsShow is shown only for position 0 and hidden otherwise, so a recycled row does
			// not keep the header.
			if(showHead&&position==0){
				lessonvh.rlIsShow.setVisibility(View.VISIBLE);
			}else{
				lessonvh.rlIsShow.setVisibility(View.GONE);
			}
		}

	}
	/**
	 *神策数据埋点
	 */
	private void dataEmbeddingPoint(String event, LivingEntity entity) {
		// Any failure while building the properties or sending the event is caught and printed, so
		// the click still goes on to start the detail screen.
		try {
			JSONObject properties = new JSONObject();
			properties.put("item_id", entity.getId());
			properties.put("course_name", entity.getName());
            // Sends the event name together with the item id and course name through AppUtil.
            AppUtil.SensorsDataPointUtil(event, properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public long getServerTime() {
		return serverTime;
	}

	/**
	 * Rows already on screen keep the countdown computed with the earlier value until they are
	 * bound again.
	 */
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	/**
	 * Tag holder for the outer row. It keeps only the two include roots, and bindView builds the
	 * inner holder for whichever one it shows.
	 */
	public class ViewHolder {
		public final View root;
		public final View inclive;
		public final View inclesson;

		public ViewHolder(View root) {
			inclive = root.findViewById(R.id.inc_live);
			inclesson = root.findViewById(R.id.inc_lesson);
			this.root = root;
		}
	}

	public class LiveViewHolder {
		public final View root;
		public final RelativeLayout rltype;
		public final ImageView imgtype;
		public final TextView tvlivetime;
		public final TextView tvlivetitle;
		public final ImageView imglive;
		public final TextView  tvroom;
		public final RelativeLayout lyname;
		public final ImageView imgteacher;
		public final TextView tvteacher;
		public final TextView tvtitle;
		public final TextView tvhospital;
		public final TextView tvdepartment;
		public final RelativeLayout rlimg;
		public LiveViewHolder(View root) {
			rltype = (RelativeLayout) root.findViewById(R.id.rl_type);
			imgtype = (ImageView)root.findViewById(R.id.img_type);
			tvlivetime = (TextView) root.findViewById(R.id.tv_livetime);
			tvlivetitle = (TextView) root.findViewById(R.id.tv_livetitle);
			imglive = (ImageView) root.findViewById(R.id.img_live);
			tvroom = (TextView) root.findViewById(R.id.tv_room);
			imgteacher = (ImageView) root.findViewById(R.id.img_teacher);
			rlimg = (RelativeLayout) root.findViewById(R.id.rl_img);
			tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
			tvtitle = (TextView) root.findViewById(R.id.tv_title);
			lyname = (RelativeLayout) root.findViewById(R.id.ly_name);
			tvhospital = (TextView) root.findViewById(R.id.tv_hospital);
			tvdepartment = (TextView) root.findViewById(R.id.tv_department);
			this.root = root;
		}
	}

	public class LessonViewHolder{
		public final View root;
		public final ImageView imglive;
		public final TextView tvlivetitle;
		public final RelativeLayout lyname;
		public final RelativeLayout rlimg;
		public final RelativeLayout rlIsShow;
		public final TextView tvteacher;
		public final TextView tvtitle;
		public final TextView tvhospital;
		public final TextView tvdepartment;
		public LessonViewHolder(View root){
			tvlivetitle = (TextView) root.findViewById(R.id.tv_livetitle);
			imglive = (ImageView) root.findViewById(R.id.img_live);
			rlimg = (RelativeLayout) root.findViewById(R.id.rl_img);
			rlIsShow = (RelativeLayout) root.findViewById(R.id.rl_isShow);
			tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
			tvtitle = (TextView) root.findViewById(R.id.tv_title);
			lyname = (RelativeLayout) root.findViewById(R.id.ly_name);
			tvhospital = (TextView) root.findViewById(R.id.tv_hospital);
			tvdepartment = (TextView) root.findViewById(R.id.tv_department);
			this.root = root;
		}
	}


	/**
	 * Builds at plus a suffix chosen by the gap, in milliseconds, between time and serverTime, and
	 * colours part of that suffix. For example, a gap of 90 minutes is 5,400,000 ms, which falls
	 * in the hours branch. So d = 5,400,000 / 3,600,000 = 1, and the text ends in " 距离直播还有1小时".
	 */
	public static Spannable getCountDown(String at,long time,long serverTime){
		long d=0;
		String orgstr="";
		// Positive when time is later than serverTime. A negative gap lands in the minutes branch
		// and yields a negative count, such as -30.
		long s=time-serverTime;
		// Exactly 24h or exactly 1h falls in the hours branch, so every gap sets orgstr.
		if(s>24*60*60*1000){
			// d holds the whole days, but this branch shows the weekday of time instead of that
			// count.
			d=s/(24*60*60*1000);
			// The start moment is formatted as a date string so dayForWeek can parse it back with
			// the same pattern.
			SimpleDateFormat startDf = new  SimpleDateFormat("yyyy-MM-dd");//时间格式化
			String da=startDf.format(time);
			int zhou=dayForWeek(da);
			String weekText=Integer.toString(zhou);
			String contverNum=convert(weekText);
			orgstr=at+" 周"+contverNum;
		}else if(s<=24*60*60*1000&&s>=60*60*1000){
			d=s/(60*60*1000);
			orgstr=at+" 距离直播还有"+d+"小时";
		}else if(s<60*60*1000){
			d=s/(60*1000);
			orgstr=at+" 距离直播还有"+d+"分";
		}

		Spannable wordtoSpan = new SpannableString(orgstr);
		if(orgstr.contains("周")) {
			// Colours the three characters right after at: the space, 周 and the weekday character.
			wordtoSpan.setSpan(new ForegroundColorSpan(0xffff0000),at.length(), at.length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			// Colours just the number. It starts after at, the space and the six-character prefix,
			// and spans the characters of d: one for 1, three for -30.
			int start=(at+" 距离直播还有").length();
			int end=start+(d+"").length();
			wordtoSpan.setSpan(new ForegroundColorSpan(0xffff0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return wordtoSpan;
	}
	/** * 判断当前日期是星期几 * @param pTime 修要判断的时间 * @return
	 * dayForWeek */
	public static int dayForWeek(String pTime){
		int dayForWeek=0;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = format.parse(pTime);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
			dayForWeek = 7;
		}else{
			dayForWeek = c.get(Calendar.DAY_OF_WEEK)-1;
		}
	} catch (Exception e) {
	e.printStackTrace();
	}
		return dayForWeek;
	}

	/**
	 * Turns "1" to "7" into the Chinese weekday character used after 周, with "7" giving 日. Any
	 * other input gives an empty string.
	 */
	public static String convert(String number){
		String converNumber="";
		if(number.equals("1")){
			converNumber="一";
		}else if(number.equals("2")){
			converNumber="二";
		}else if(number.equals("3")){
			converNumber="三";
		}else if(number.equals("4")){
			converNumber="四";
		}else if(number.equals("5")){
			converNumber="五";
		}else if(number.equals("6")){
			converNumber="六";
		}else if(number.equals("7")){
			converNumber="日";
		}
		return converNumber;
	}
}
