/*
 * Shows a course's chapters as one row that holds a horizontal list. A single ChapterListsAdapter
 * is built in the constructor with this class as its listener. On bind it is attached to the row's
 * HorizontalRecycleView and given the chapter list. Taps it reports through OnRootClick are
 * forwarded to OnZhuangjiaListen.
 */
package com.seltalio.plugin.live.fragment.adpater;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.live.bean.Chapter;
import com.seltalio.plugin.live.bean.CourseDetailBean;
import com.seltalio.plugin.live.lesson.adapter.ChapterListsAdapter;
import com.seltalio.plugin.live.view.HorizontalRecycleView;
import com.evribex.app.R;

public class LiveFragmentZhuangjieAdapter extends DelegateAdapter.Adapter<LiveFragmentZhuangjieAdapter.LiveFragmentZhuangjieHolder> implements ChapterListsAdapter.OnChapterListen {
    private LayoutHelper layoutHelper;
    private Context context;
    private CourseDetailBean data;
    private ChapterListsAdapter adapter;
    private OnZhuangjiaListen listen;

    public OnZhuangjiaListen getListen() {
        return listen;
    }

    public void setListen(OnZhuangjiaListen listen) {
        this.listen = listen;
    }

    public interface OnZhuangjiaListen {
        void OnItemClick(Chapter bean, int type);
    }


    public LiveFragmentZhuangjieAdapter(Context context, LayoutHelper layoutHelper, CourseDetailBean data) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.data = data;
        // The inner adapter lives as long as this one and is reused on every bind, so it keeps its
        // listener when the row is rebound.
        adapter = new ChapterListsAdapter(context);
        adapter.setListen(this);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveFragmentZhuangjieAdapter.LiveFragmentZhuangjieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveFragmentZhuangjieHolder(LayoutInflater.from(context).inflate(R.layout.live_zhuangjie_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveFragmentZhuangjieAdapter.LiveFragmentZhuangjieHolder holder, int position) {
        // With no data or an empty chapter list the inner list gets no adapter. getItemCount still
        // reports one row, so an empty row is laid out.
        if (data != null && data.getData() != null && data.getData().getChapters() != null && data.getData().getChapters().size() > 0) {
            holder.chapterList.setAdapter(adapter);
            adapter.setList(data.getData().getChapters());
        }
    }

    @Override
    public void OnRootClick(Chapter chapter, int position) {
        // The chapter's position is passed as the second argument, which the interface calls type.
        // Without a listener the tap is dropped.
        if (null != listen) listen.OnItemClick(chapter, position);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data holds.
        return 1;
    }


    /**
     * Not static because it reads the outer adapter's context to build its horizontal layout
     * manager.
     */
    class LiveFragmentZhuangjieHolder extends RecyclerView.ViewHolder {
        HorizontalRecycleView chapterList;

        public LiveFragmentZhuangjieHolder(View itemView) {
            super(itemView);
            chapterList = itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            chapterList.setLayoutManager(manager);
        }
    }
}
