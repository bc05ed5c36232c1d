/*
 * RecyclerView version of the chapter list: each row shows a chapter name, and the chapter marked
 * in the boolean array first is drawn in light blue. setList stores the chapters and marks a
 * starting index, ignoring an index outside the list. A tap, when the context is a
 * LessonDetailActivity, plays that chapter through the activity, moves the mark and reports the
 * chapter name and course id to the analytics manager.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.entity.network.GetCourseDetailResponse;
import com.evribex.ui.activity.LessonDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterListsAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater = null;

    private List<GetCourseDetailResponse.DataEntity.ChaptersEntity> list = new ArrayList<GetCourseDetailResponse.DataEntity.ChaptersEntity>();
    private Context mContext;

    public ChapterListsAdapter(Context context) {
        super();
        this.mInflater = LayoutInflater.from(context);

        this.mContext = context;
    }

    //记录目前播放的即将播放的
    private boolean[] first;

    /**
     * Unlike setList, this does not catch an out-of-range index, and it needs setList to have
     * created the array first.
     */
    public void setPlayingChapter(int index) {
        Arrays.fill(first, false);
        first[index] = true;
    }

    public List<GetCourseDetailResponse.DataEntity.ChaptersEntity> getList() {
        return list;
    }

    public void setList(List<GetCourseDetailResponse.DataEntity.ChaptersEntity> list, int index) {
        this.list = list;
        // For example, with 5 chapters and index 7 the write fails, the exception is swallowed and
        // no chapter is marked; with index 2 the third chapter is marked.
        first = new boolean[list.size()];
        Arrays.fill(first, false);
        try {
            first[index] = true;
        } catch (ArrayIndexOutOfBoundsException e) {

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the item layout's root are not taken
        // from the RecyclerView.
        View convertView = mInflater.inflate(R.layout.chapter_list_adapter_item, null);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.chapterName.setText(list.get(position).getName());
        final GetCourseDetailResponse.DataEntity.ChaptersEntity chaptersEntity = list.get(position);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("title",chaptersEntity.getName());
            jsonObject.put("target",chaptersEntity.getCourseId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time. The mark moves here but no notify is
                // issued, so colours refresh on the next bind.
                if (mContext instanceof LessonDetailActivity) {
                    ((LessonDetailActivity) mContext).play(chaptersEntity, position);
                    Arrays.fill(first, false);
                    first[position] = true;
                    SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),"app_kechengxiangqing_zhangjie",jsonObject);
                }
            }
        });
        if (first[position]) {
            // The marked chapter takes the colour resource light_blue_color; the others a fixed
            // near-black.
            myHolder.chapterName.setTextColor(mContext.getResources().getColor(R.color.light_blue_color));
        } else {
            myHolder.chapterName.setTextColor(Color.parseColor("#161616"));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the row root, which is the tap target, and the chapter name view.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public TextView chapterName;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            this.chapterName = (TextView) itemView.findViewById(R.id.chapter_name);
        }
    }
}
