/*
 * Lists chapter names in a RecyclerView and marks one chapter as live, drawn in light blue while
 * the others are dark gray. setList marks the first chapter live. A click moves the live flag to
 * the clicked row, redraws all rows and then reports that chapter to OnChapterListen.
 */
package com.seltalio.plugin.live.lesson.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltalio.plugin.live.bean.Chapter;
import com.evribex.app.R;

import java.util.ArrayList;
import java.util.List;

public class ChapterListsAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater = null;
    private Context mContext;
    private OnChapterListen listen;
    private List<Chapter> list = new ArrayList<>();
    //构造器

    public ChapterListsAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public OnChapterListen getListen() {
        return listen;
    }

    public void setListen(OnChapterListen listen) {
        this.listen = listen;
    }

    public List<Chapter> getList() {
        return list;
    }

    /**
     * Sets the live flag on element 0 of the caller's own list and keeps that list. Flags on other
     * elements are left as they are, and no notify is sent, so callers refresh afterwards.
     */
    public void setList(List<Chapter> list) {
        if(list!=null&&!list.isEmpty()&&list.get(0)!=null){
            Chapter chapter=list.get(0);
            chapter.setLive(true);
            list.set(0,chapter);
        }
        this.list = list;
    }

    //创建自定义的MyViewHolder
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterName;
        public final View view;

        //通过super关键字继承父类的ViewHolder（参数itemView表示子项的实例）
        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            //找到RecycleView的子项chapter_list_adapter_item布局中的控件
            chapterName = (TextView) itemView.findViewById(R.id.chapter_name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //指定获得的View作为MyViewHolder的itemView
        View view = mInflater.inflate(R.layout.chapter_list_adapter_item, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        if (list != null && list.size() > 0 && list.get(position) != null) {
            final Chapter entity = list.get(position);
            if(entity!=null){
                viewHolder.chapterName.setText(entity.getChapterName());
                // The color is set in both branches because a recycled holder keeps the previous
                // row's color.
                if(list.get(position).isLive()){
                    viewHolder.chapterName.setTextColor(mContext.getResources().getColor(R.color.light_blue_color));
                }else {
                    viewHolder.chapterName.setTextColor(Color.parseColor("#161616"));
                }
                viewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener set, a click changes nothing, not even the highlight.
                        if (listen != null) {
                            // Clears every other flag so only the clicked chapter stays live;
                            // clicking row 2 of 4 leaves only index 2 live.
                            for (int i=0;i<list.size();i++){

                                if(i==position){
                                    list.get(i).setLive(true);
                                }else {
                                    list.get(i).setLive(false);
                                }

                            }
                            notifyDataSetChanged();
                            listen.OnRootClick(entity, position);
                        }

                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    public interface OnChapterListen {
        void OnRootClick(Chapter entity, int positison);
    }
}
