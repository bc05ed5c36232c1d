/*
 * Shows the download tasks that are still in progress, with per-row start and pause, a switch that
 * pauses or starts them all, a storage bar, and an edit mode for deleting selected rows.
 * doCreateEvent gets the manager, binds the views, fills the adapter from the manager's alive
 * tasks, sets listeners and registers on EventBus. Progress arrives as DownloadTaskBean events,
 * and rows are matched to tasks by their what field. Edit mode has no flag of its own: it is read
 * back from the header labels, where back_tv reads "全选" (select all) and right_tv reads "编辑"
 * (edit) outside edit mode.
 */
package com.evribex.app.download.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.log.ELog;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.cache.file.FileCacheConfig;
import com.evribex.app.config.AppConfig;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.adapter.DownloadDetailAdapter;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.utils.file.JsonUtil;
import com.evribex.app.view.FlexibleCheckBox;
import com.evribex.app.workstation.FinalKit;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingDetailActivity extends EaseActivity implements DownloadDetailAdapter.OnViewClickListener, CompoundButton.OnCheckedChangeListener {

    private ListView     list_lv;
    private RelativeLayout back, bottom_rl;
    private TextView back_tv, title_tv, right_tv;
    private DownloadDetailAdapter adapter;
    private TextView              tv_enpty;
    private FlexibleCheckBox state_fcb;
    private TextView         state_tv, delete_tv;
    private DownLoadManager         manager;
    /**
     * Rows are located by index in this list, and deletion removes entries from it directly.
     */
    private List<DownloadTaskBean> adapterData;
    /**
     * Value written to every row's delTag on the next select-all click, then flipped; starting
     * true means the first click selects everything and the second clears it.
     */
    private boolean allCheckFlag = true;
    private LinearLayout state_ll;
    private LinearLayout content_ll;
    private LinearLayout emptyView_ll;
    private TextView     sdcard_room_tv;
    private ProgressBar  sdcard_room_pb;
    private static final String TAG = "DownloadingDetailActivity";

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_downloading_detail;
    }

    /**
     * The manager must be set before initData, because initData reads manager.getAliveTask(). The
     * isRegistered check avoids registering twice, which EventBus rejects with an exception.
     */
    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        manager = DownLoadManager.getInstance();
        findViewById();
        initData();
        setListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void findViewById() {
        state_fcb = findViewById(R.id.state_fcb);
        back_tv = findViewById(R.id.back_tv);
        title_tv = findViewById(R.id.title_tv);
        right_tv = findViewById(R.id.right_tv);
        state_tv = findViewById(R.id.state_tv);
        delete_tv = findViewById(R.id.delete_tv);
        sdcard_room_tv = findViewById(R.id.sdcard_room_tv);
        back = findViewById(R.id.back);
        sdcard_room_pb = findViewById(R.id.sdcard_room_pb);
        list_lv = findViewById(R.id.list_lv);
        bottom_rl = findViewById(R.id.bottom_rl);
        content_ll = findViewById(R.id.content_ll);
        state_ll = findViewById(R.id.state_ll);
        emptyView_ll = findViewById(R.id.emptyView_ll);
        tv_enpty = findViewById(R.id.tv_enpty);
    }

    private void initData() {
        title_tv.setText("正在缓存");
        right_tv.setText("编辑");
        right_tv.setTextColor(getResources().getColor(R.color.c027cfa));
        Drawable mDraw = getResources().getDrawable(R.drawable.btn_back);
        // setCompoundDrawables draws a drawable only at the bounds already set on it, so the back
        // icon needs explicit bounds, here 20 by 34 pixels.
        mDraw.setBounds(0, 0, 20, 34);
        back_tv.setCompoundDrawables(mDraw, null, null, null);
        adapterData = manager.getAliveTask();
        adapter = new DownloadDetailAdapter(DownloadingDetailActivity.this, adapterData, this);
        list_lv.setAdapter(adapter);
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // The on-screen labels read "used space" and "available space".
        changeDownloadSwitchState();
        sdcard_room_tv.setText("占用空间" +
                FileCacheConfig.getVideoFileSizeString(this) + "，可用空间" +
                FileCacheConfig.getSDCardAvailableSize(this));
        // Dividing by 1048576 (1024 × 1024) turns bytes into MiB, which keeps the figures small
        // enough for the int casts below. The bar's max is free plus used space, and its progress
        // is used space. For example, with 512 MiB used and 1536 MiB free, max is 2048, progress
        // is 512, and the bar is a quarter full.
        long sdCardAvailableSize = FileCacheConfig.getSDCardAvailableSize() / 1048576L;
        long totalRoom = FileCacheConfig.getVideoFileSize() / 1048576L;
        sdcard_room_pb.setMax((int) (sdCardAvailableSize + totalRoom));
        sdcard_room_pb.setProgress((int) totalRoom);
        // Every listed task is passed back to the manager on each resume, not only on first
        // creation.
        for (DownloadTaskBean data : adapterData) {
            manager.addTask(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        back.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        state_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        state_fcb.setOnCheckedChangeListener(this);
        tv_enpty.setOnClickListener(this);
    }

    /**
     * In edit mode, back acts like the cancel button and leaves edit mode instead of closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if ("全选".equals(back_tv.getText().toString())) {
            right_tv.performClick();
        } else {
            back.performClick();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // In edit mode this button is "select all". On the first click every delTag
                // becomes true and allCheckFlag becomes false; the next click clears them all. The
                // flag is flipped even on the branch that finishes.
                if ("全选".equals(back_tv.getText())) {
                    for (DownloadTaskBean task : adapterData) {
                        task.delTag = allCheckFlag;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    finish();
                }
                allCheckFlag = !allCheckFlag;
                break;
            case R.id.right_tv:
                // Entering edit mode hides the switch row and the storage bar, shows the delete
                // button and turns on the row checkboxes; the else branch restores the normal
                // header.
                if ("编辑".equals(right_tv.getText())) {
                    state_ll.setVisibility(View.GONE);
                    back_tv.setText("全选");
                    back_tv.setCompoundDrawables(null, null, null, null);
                    back_tv.setTextColor(getResources().getColor(R.color.c161616));
                    right_tv.setText("取消");
                    right_tv.setTextColor(getResources().getColor(R.color.c666666));
                    delete_tv.setVisibility(View.VISIBLE);
                    bottom_rl.setVisibility(View.GONE);
                    adapter.showEditView();
                } else {
                    right_tv.setText("编辑");
                    Drawable mDraw = getResources().getDrawable(R.drawable.btn_back);
                    mDraw.setBounds(0, 0, 20, 34);
                    back_tv.setCompoundDrawables(mDraw, null, null, null);
                    back_tv.setText("");
                    right_tv.setTextColor(getResources().getColor(R.color.c027cfa));
                    state_ll.setVisibility(View.VISIBLE);
                    delete_tv.setVisibility(View.GONE);
                    bottom_rl.setVisibility(View.VISIBLE);
                    adapter.hideEditView();
                }
                // Selections are cleared in both directions, so each entry to or exit from edit
                // mode starts with no rows marked.
                for (DownloadTaskBean task : adapterData) {
                    task.delTag = false;
                }
                changeTopMenuState();
                adapter.notifyDataSetChanged();
                break;
            case R.id.state_tv:
                state_fcb.performClick();
                break;
            case R.id.delete_tv:
                // An explicit Iterator is used so that it.remove() can drop entries during the
                // walk without a ConcurrentModificationException.
                for (Iterator<DownloadTaskBean> it = adapterData.iterator();
                     it.hasNext(); ) {
                    DownloadTaskBean task = it.next();
                    if (task.delTag) {
                        it.remove();
                        manager.removeTask(task, true);
                        // also drop the task from its parent's child list
                        DownloadParentBean parentBean = App.Companion.get().getAllDownloadTaskMap().get(task.parentId);
                        for (DownloadTaskBean downloadTaskBean : parentBean.downloadChilds) {
                            if (downloadTaskBean.what == task.what) {
                                parentBean.downloadChilds.remove(downloadTaskBean);
                                break;
                            }
                        }
                    }
                }
                // The whole updated parent map is written as JSON under the DOWNLOAD key, so the
                // stored record matches the removals.
                FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));
                adapter.notifyDataSetChanged();
                changeTopMenuState();
                break;
            case R.id.tv_enpty:
                // The empty-state link opens the home screen, with extras asking it to switch to
                // fragment position 0 and second position 0. Finishing afterwards keeps this
                // screen off the back stack.
                Intent intent = new Intent(DownloadingDetailActivity.this, HomeActivity.class);
                intent.putExtra("switchFragment", true);
                intent.putExtra("position", 0);
                intent.putExtra("secondPosition", 0);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * When the list is empty, the header is forced back to its normal state: edit is disabled, the
     * back icon is restored, delete is hidden and the storage bar is shown. Either way, the switch
     * row is then shown only outside edit mode, which is read from right_tv's label.
     */
    private void changeTopMenuState() {
        if (adapterData.isEmpty()) {
            right_tv.setEnabled(false);
            content_ll.setVisibility(View.GONE);
            emptyView_ll.setVisibility(View.VISIBLE);
            right_tv.setText("编辑");
            back_tv.setText("");
            Drawable mDraw = getResources().getDrawable(R.drawable.btn_back);
            mDraw.setBounds(0, 0, 20, 34);
            back_tv.setCompoundDrawables(mDraw, null, null, null);
            delete_tv.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.VISIBLE);
        } else {
            emptyView_ll.setVisibility(View.GONE);
            content_ll.setVisibility(View.VISIBLE);
            right_tv.setEnabled(true);
        }

        if ("编辑".equals(right_tv.getText().toString())) {
            state_ll.setVisibility(View.VISIBLE);
        } else {
            state_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter callback for a row's pause button. The row to redraw is located again by what
     * through getPositionInAdapter, and the header switch is then resynced, since pausing may
     * leave no task downloading.
     */
    @Override
    public void onPause(int position, DownloadTaskBean item) {
        manager.pauseTask(item);
        int i = getPositionInAdapter(item);
        if (i != -1) {
            adapter.updateSingleRow(list_lv, i);
        }
        changeDownloadSwitchState();
    }

    /**
     * Mirror of onPause for a row's start button. Starting a task makes the downloading set
     * non-empty, so the switch flips to its pause-all state.
     */
    @Override
    public void onStart(int position, DownloadTaskBean item) {
        manager.startTask(item);
        int i = getPositionInAdapter(item);
        if (i != -1) {
            adapter.updateSingleRow(list_lv, i);
        }
        changeDownloadSwitchState();
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread so views can be touched here. Events for
     * tasks not in this list get -1 and are ignored. Progress ticks redraw a single row. Pause and
     * error redraw the whole list. Finish and cancel also recompute the storage figures, since the
     * files on disk have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(DownloadTaskBean task) {
        int positionInAdapter = getPositionInAdapter(task);
        if (positionInAdapter != -1) {
            ELog.d(TAG, "当前更新任务--" + task.oldFileName + "，位置 = " + positionInAdapter);
            switch (task.state) {
                case DownLoadManager.DOWNLOADING:
                    adapter.updateSingleRow(list_lv, positionInAdapter);
                    break;
                case DownLoadManager.PAUSED:
                case DownLoadManager.ERROR:
                    adapter.notifyDataSetChanged();
                    break;
                case DownLoadManager.FINISHED:
                case DownLoadManager.CANCEL:
                    sdcard_room_tv.setText("占用空间" +
                            FileCacheConfig.getVideoFileSizeString(this) + "，可用空间" +
                            FileCacheConfig.getSDCardAvailableSize(this));
                    long sdCardAvailableSize = FileCacheConfig.getSDCardAvailableSize() / 1048576L;
                    long totalRoom = FileCacheConfig.getVideoFileSize() / 1048576L;
                    sdcard_room_pb.setMax((int) (sdCardAvailableSize + totalRoom));
                    sdcard_room_pb.setProgress((int) totalRoom);
                    adapter.notifyDataSetChanged();
                    break;
            }
            changeDownloadSwitchState();
            changeTopMenuState();
        }
    }

    @Override
    protected void doDestroyEvent() {
        // Pairs with the registration in doCreateEvent so the destroyed activity no longer
        // receives events.
        super.doDestroyEvent();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Linear scan returning the index of the first entry whose what equals the task's, or -1 if
     * there is none. For example, if the list's what values are 7, 9, 12 and the task's is 9, the
     * result is 1.
     */
    private int getPositionInAdapter(DownloadTaskBean task) {
        for (int j = 0; j < adapterData.size(); j++) {
            if (adapterData.get(j).what == task.what) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Checked means the all-paused state. Checking pauses every task and relabels the button
     * "全部开始" (start all); unchecking starts all and shows "全部暂停" (pause all). The label names the
     * action the next toggle performs.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            manager.pauseAll();
            state_tv.setText("全部开始");
        } else {
            manager.startAll();
            state_tv.setText("全部暂停");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The switch is derived from the manager's downloading tasks: checked when none are
     * downloading, matching onCheckedChanged, where checked means paused.
     */
    private void changeDownloadSwitchState() {
        if (DownLoadManager.getDownloadingTask().isEmpty()) {
            state_tv.setText("全部开始");
            state_fcb.setChecked(true, false);
        } else {
            state_tv.setText("全部暂停");
            state_fcb.setChecked(false, false);
        }
    }
}
