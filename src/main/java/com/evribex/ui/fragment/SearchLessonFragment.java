/*
 * Shows lesson search results in a grid that loads further pages when its footer appears. A footer
 * event hops to a background thread and back to the UI thread, then asks the hosting
 * SearchFinishActivity's getLesson for the next page at the current item count. setData replaces
 * the list and re-enables loading. onNetRequestSuccess appends search/searchCourse pages and
 * re-enables loading for any such response.
 */
package com.evribex.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.network.LivingEntity;
import com.evribex.entity.network.SearchCourseResponse;
import com.evribex.ui.activity.SearchFinishActivity;
import com.evribex.ui.adapter.MainLessonGridviewAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.pullrefresh.gridview.HeaderAndFooterGridview;
import com.evribex.util.JsonUtil;

import java.util.List;

/**
 * describe :直播、精选、免费课程搜索结果
 */
public class SearchLessonFragment extends BaseFragment implements HeaderAndFooterGridview.ShowFootViewListener{

    private View view;
    private HeaderAndFooterGridview gv_lesson;
    private MainLessonGridviewAdapter chairLessonGridviewAdapter;
    /**
     * lock stops repeated footer callbacks within one UI pass. load stays false from the time a
     * request is sent until a response returns or new data is set, so only one request is in flight.
     */
    private boolean lock;
    private boolean load = true;//可加载

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_collection_lesson,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        gv_lesson = (HeaderAndFooterGridview) view.findViewById(R.id.gv_lesson);

        chairLessonGridviewAdapter = new MainLessonGridviewAdapter(getActivity());
        gv_lesson.setAdapter(chairLessonGridviewAdapter);
        gv_lesson.setShowFootViewListener(this);

    }

    /**
     * 获取数据
     */
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                // If the fragment is detached, lock is released so that a later footer event can
                // try again.
                if (activity == null) {
                    lock = false;
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // lock is released first, and load alone decides whether a request goes
                        // out.
                        lock = false;
                        if(load){
                            load = false;
                            ((SearchFinishActivity)activity).getLesson( chairLessonGridviewAdapter.getCount());
                        }

                    }
                });
            }
        }).start();
    }
    @Override
    public void showFootView() {
        if(!lock){
            lock = true;
            getData();
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String response) {
        if(what=="search/searchCourse".hashCode()){
            SearchCourseResponse course = JsonUtil.json2Object(response, SearchCourseResponse.class);
            // Re-enables loading on any response, even one without a course list.
            load = true;
            if(course.getStatus()==200){
                if(course.getData().getCourseResponses()!=null){
                    addData(course.getData().getCourseResponses().getList());
                }

            }
        }
    }

    /**
     * 设置(刷新)接口返回数据
     *
     * @param list
     */
    public void setData(List<LivingEntity> list) {
        // A fresh result set always allows paging again, even if a load was still pending.
        load = true;
        if (chairLessonGridviewAdapter != null) {
            chairLessonGridviewAdapter.setList(list);
            chairLessonGridviewAdapter.notifyDataSetChanged();
            // An empty result hides the grid, and a later non-empty addData shows it again.
            if(chairLessonGridviewAdapter.getCount()==0){
                gv_lesson.setVisibility(View.GONE);
            } else {
                gv_lesson.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 设置(加载更多)接口返回数据
     *
     * @param listentity
     */
    public void addData(List<LivingEntity> listentity) {
        if (chairLessonGridviewAdapter != null) {
            // An empty page adds nothing and keeps the grid's visibility.
            if(listentity.size()>0){
                gv_lesson.setVisibility(View.VISIBLE);
                chairLessonGridviewAdapter.addList(listentity);
                chairLessonGridviewAdapter.notifyDataSetChanged();
            }

        }
    }
}
