/*
 * Lists upcoming live sessions, each with a time range and a countdown whose number is coloured
 * red. bindView formats the start and end times, then getCountDown adds either a weekday or a time
 * remaining to that range. getCountDown measures the gap against serverTime and picks one of three
 * ranges. For a gap over a day it calls dayForWeek and convert to build the weekday suffix.
 * Tapping a row opens LiveDetailActivity for that session's id.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.LivingEntity;
import com.evribex.ui.activity.LiveDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChannelLivingAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;
    List<LivingEntity> list = new ArrayList<LivingEntity>();
    private Context mContext;
    /**
     * Countdowns are measured against the device clock read when the adapter is created; nothing
     * in this class changes it afterwards.
     */
    private long serverTime = System.currentTimeMillis();

    public ChannelLivingAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public List<LivingEntity> getList() {
        return list;
    }

    public void setList(List<LivingEntity> list) {
        this.list = list;
    }

    public void addList(List<LivingEntity> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final LivingEntity entity = list.get(position);
        viewHolder.tv_livetitle.setText(entity.getName());
        // Both formatters use the default locale and time zone, so a range renders like "03月05日
        // 14:00-15:30".
        SimpleDateFormat startDf = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat endDf = new SimpleDateFormat("HH:mm");
        // SimpleDateFormat.format accepts the numeric start and end values and reads them as epoch
        // milliseconds.
        String time = startDf.format(entity.getLiveStartTime()) + "-" + endDf.format(entity.getLiveEndTime());
        viewHolder.tv_livetime.setText(getCountDown(time, entity.getLiveStartTime(), serverTime));
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, LiveDetailActivity.class);
                intent.putExtra("courseId", entity.getId());
                mContext.startActivity(intent);
            }
        });

    }

    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.channel_living_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    class ViewHolder {
        public final TextView tv_livetitle;
        public final TextView tv_livetime;
        public final View root;

        public ViewHolder(View root) {
            tv_livetitle = (TextView) root.findViewById(R.id.tv_livetitle);
            tv_livetime = (TextView) root.findViewById(R.id.tv_livetime);
            this.root = root;
        }

    }

    public static Spannable getCountDown(String at, long time, long serverTime) {
        String orgstr = "";
        // Both values are milliseconds; a start that has already passed gives a negative gap.
        long gap = time - serverTime;
        long d = 0;
        // More than one day away shows the weekday instead of a count, for example " 周三".
        if (gap > 24 * 3600 * 1000) {
            d = gap / (24 * 3600 * 1000);


            // The start time is reformatted to a date string and parsed back in dayForWeek, using
            // the default time zone both ways.
            SimpleDateFormat startDf = new SimpleDateFormat("yyyy-MM-dd");
            String da = startDf.format(time);
            int zhou = dayForWeek(da);

            String i = Integer.toString(zhou);//数字
            String contverNum = convert(i);


            orgstr = at + " 周" + contverNum;
        } else if (gap <= 24 * 3600 * 1000 && gap >= 60 * 60 * 1000) {
            d = gap / (60 * 60 * 1000);
            orgstr = at + " 距离直播还有" + d + "小时";
        } else if (gap < 60 * 60 * 1000) {
            d = gap / (60 * 1000);
            orgstr = at + " 距离直播还有" + d + "分";
        }
        Spannable wordtoSpan = new SpannableString(orgstr);
        if (orgstr.contains("周")) {
            // The red span starts right after the time range and covers three characters: the
            // space, "周" and the weekday character.
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), at.length(), at.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // The red span covers just the digits of d. For example, d = 5 colours one character,
            // and d = -2 colours two, including the minus sign.
            int start = (at + " 距离直播还有").length();
            int end = start + (d + "").length();
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return wordtoSpan;
    }

    //根据日期返回周数据
    public static int dayForWeek(String pTime) {
        int dayForWeek = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(pTime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                dayForWeek = 7;
            } else {
                dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayForWeek;
    }

    /**
     * Maps "1" to "7" onto Chinese numerals, with "7" becoming "日" for Sunday. Any other input,
     * such as the 0 from a failed parse, returns an empty string.
     */
    public static String convert(String number) {
        String converNumber = "";
        if (number.equals("1")) {
            converNumber = "一";
        } else if (number.equals("2")) {
            converNumber = "二";
        } else if (number.equals("3")) {
            converNumber = "三";
        } else if (number.equals("4")) {
            converNumber = "四";
        } else if (number.equals("5")) {
            converNumber = "五";
        } else if (number.equals("6")) {
            converNumber = "六";
        } else if (number.equals("7")) {
            converNumber = "日";
        }
        return converNumber;

    }
}
