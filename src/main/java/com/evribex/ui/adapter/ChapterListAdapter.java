/*
 * Shows a course's chapters as list rows, each with a name and a duration in minutes. The chapter
 * marked in the boolean array first is drawn blue and the rest near black. setList must run before
 * setPlayingChapter or any binding, because it creates that array at the list's size. Tapping a
 * row, when the context is a LessonDetailActivity, asks the activity to play that chapter, moves
 * the mark to the row and sends a click event with the chapter name and course id to the analytics
 * manager.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.GetCourseDetailResponse;
import com.evribex.ui.activity.LessonDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @title : ChapterListAdapter
 * @description : 课程章节adapter
 */
public class ChapterListAdapter extends BaseHighLightAdapter
{

    private LayoutInflater mInflater = null;

    private List<GetCourseDetailResponse.DataEntity.ChaptersEntity> list = new ArrayList<GetCourseDetailResponse.DataEntity.ChaptersEntity>();
    /**
     * Holder of the row bound last; bindView overwrites it on every call.
     */
    private ViewHolder viewHolder;
    private Context mContext;
    //记录 目前播放的和即将要播放的
    private boolean[] first;

    public ChapterListAdapter(Context context) {
        super();
        this.mInflater = LayoutInflater.from(context);

        this.mContext = context;
    }

    /**
     * Clears every mark and sets the given one. The array exists only after setList has run, and
     * index must lie within the list size.
     */
    public void setPlayingChapter(int index) {
        Arrays.fill(first, false);
        first[index] = true;
    }

    public List<GetCourseDetailResponse.DataEntity.ChaptersEntity> getList() {
        return list;
    }

    /**
     * Stores the given list as is, rebuilds the marks at its size and marks index, so index must
     * be within 0 to size minus one. No redraw is requested here.
     */
    public void setList(List<GetCourseDetailResponse.DataEntity.ChaptersEntity> list, int index) {
        this.list = list;
        first = new boolean[list.size()];
        Arrays.fill(first, false);
        first[index] = true;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: a new row is inflated and tagged on each call, so bindView
        // always reads a fresh holder.
        View view = createView(position);
        bindView(view, position);
        return view;
    }

    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.chapter_list_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, final int position) {
        viewHolder = (ViewHolder) v.getTag();
        final GetCourseDetailResponse.DataEntity.ChaptersEntity entity = list.get(position);

        viewHolder.tvtitle.setText(entity.getName());
        viewHolder.tvtime.setText(entity.getHourLong() + "分钟");
        final GetCourseDetailResponse.DataEntity.ChaptersEntity fentity = entity;
        // The analytics payload is built at bind time and captured by the click listener below.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("title",entity.getName());
            jsonObject.put("target",entity.getCourseId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        v.setOnClickListener(new PerfectClickListener(){

            @Override
            protected void onNoDoubleClick(View v) {
                // The marks change here without a redraw request, so the new colour appears once
                // the list next rebinds its rows.
                if (mContext instanceof LessonDetailActivity) {
                    ((LessonDetailActivity) mContext).play(fentity, position);
                    Arrays.fill(first, false);
                    first[position] = true;
                    SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),"app_kechengxiangqing_zhangjie",jsonObject);
                }
            }
        });
        if (first[position]) {
            viewHolder.tvtitle.setTextColor(Color.parseColor("#609ce5"));
        } else {
            viewHolder.tvtitle.setTextColor(Color.parseColor("#161616"));
        }
    }

    public class ViewHolder {
        public final View root;
        public final LinearLayout lvtime;
        public final TextView tvtime;
        public final TextView tvtitle;

        public ViewHolder(View root) {
            this.tvtime = (TextView) root.findViewById(R.id.tv_time);
            this.lvtime = (LinearLayout) root.findViewById(R.id.lv_time);
            this.tvtitle = (TextView) root.findViewById(R.id.tv_title);
            this.root = root;
        }

    }



}
