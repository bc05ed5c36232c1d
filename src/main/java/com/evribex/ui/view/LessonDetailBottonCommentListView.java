/*
 * Shows a list of related lessons at the bottom of the lesson detail screen in a two-column
 * NoScrollGridView on a white background. The caller supplies the MainLessonGridviewAdapter that
 * fills it.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evribex.ui.adapter.MainLessonGridviewAdapter;

/**
 * 底部相关推荐列表
 */
public class LessonDetailBottonCommentListView extends FrameLayout {
    private Context context;
    private MainLessonGridviewAdapter adapter;
    private NoScrollGridView gridView;

    public LessonDetailBottonCommentListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LessonDetailBottonCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public LessonDetailBottonCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The grid is built in code, full width and wrapping its height, with two columns before
        // it is added to this frame.
        gridView = new NoScrollGridView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(layoutParams);
        gridView.setNumColumns(2);
        addView(gridView);
        setBackgroundColor(Color.WHITE);
    }


    public void setRelevantGridViewAdapter(MainLessonGridviewAdapter adapter) {
        this.adapter = adapter;
        // A null adapter is stored but the grid keeps its previous adapter; a non-null one is
        // attached and refreshed at once.
        if (this.adapter != null && gridView != null) {
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private MainLessonGridviewAdapter getRelevantGridViewAdapter() {
        return adapter;
    }
}
