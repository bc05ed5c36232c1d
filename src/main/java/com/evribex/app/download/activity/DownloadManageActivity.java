/*
 * Shows the cache screen: groups from the app-wide download task map that hold at least one
 * finished file. Above them sit an optional header for the running download and a label header
 * that holds the select-all box. initData filters the map into adapterData. doResumeEvent then
 * rebuilds the headers, the storage bar, the empty view and the edit button, and it runs on
 * resume, after deletions, on mode changes and on some download events. The text of the right
 * button doubles as the edit-mode flag, and each group's delTag marks it for deletion while edit
 * mode is on.
 */
package com.evribex.app.download.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.cache.file.FileCacheConfig;
import com.evribex.app.completeuserinfo.util.NetworkUtil;
import com.evribex.app.config.AppConfig;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.adapter.DownloadFinishListAdapter;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.utils.file.JsonUtil;
import com.evribex.app.view.FlexibleCheckBox;
import com.evribex.app.workstation.FinalKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载管理页面
 */

public class DownloadManageActivity extends EaseActivity implements CompoundButton.OnCheckedChangeListener, DownloadFinishListAdapter.OnViewClickListener {
    private ListView content_lv;
    private LinearLayout emptyView_ll;
    private ProgressBar sdcard_room_pb;
    private TextView sdcard_room_tv;
    private RelativeLayout bottom_rl;
    private TextView delete_tv;
    private LinearLayout checkAll_ll;
    private FlexibleCheckBox deleteAll_fcb;
    private TextView title_tv;
    private TextView tv_enpty;

    /**
     * Header row inflated without a parent view. It is attached to content_lv only while
     * DownLoadManager reports alive tasks, and progress events update its child views in place.
     */
    private View downloadingView;
    private LinearLayout downloading_ll;
    private TextView parent_title_tv;
    private TextView detail_title_tv;
    private TextView download_progress_tv;
    private ProgressBar download_pb;

    /**
     * Label header whose downloadedLabel_ll (finished count) and checkAll_ll (select-all box) swap
     * visibility when edit mode toggles.
     */
    private View downloadLabel;//整个布局
    private LinearLayout downloadedLabel_ll;
    private TextView finish_tv;
    private RelativeLayout back_iv;
    private TextView right_tv;
    private DownloadFinishListAdapter adapter;
    /**
     * Groups shown by the adapter, each a parent from the global task map that has at least one
     * FINISHED child; its delTag is the edit-mode deletion mark.
     */
    private List<DownloadParentBean> adapterData;


    @Override
    public Integer getLayoutId() {
        return R.layout.activity_download_manage;
    }


    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        // Views must be bound first because initData writes to title_tv and right_tv, and the
        // adapter must exist before initView attaches it.
        findViewById();
        initData();
        initView();
        setListener();
        // EventBus rejects registering the same subscriber twice, so registration is skipped if it
        // already happened; doDestroyEvent undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    private void findViewById() {
        // Both header layouts are inflated here but attached to the list only later, in
        // doResumeEvent.
        downloadingView = LayoutInflater.from(this).inflate(R.layout.item_dowanloading, null);
        downloadLabel = LayoutInflater.from(this).inflate(R.layout.part_download_label, null);
        downloadedLabel_ll = downloadLabel.findViewById(R.id.downloadedLabel_ll);
        checkAll_ll = downloadLabel.findViewById(R.id.checkAll_ll);
        deleteAll_fcb = downloadLabel.findViewById(R.id.deleteAll_fcb);
        finish_tv = downloadLabel.findViewById(R.id.finish_tv);

        downloading_ll = downloadingView.findViewById(R.id.downloading_ll);
        parent_title_tv = downloadingView.findViewById(R.id.parent_title_tv);
        detail_title_tv = downloadingView.findViewById(R.id.detail_title_tv);
        download_progress_tv = downloadingView.findViewById(R.id.download_progress_tv);
        download_pb = downloadingView.findViewById(R.id.download_pb);

        content_lv = findViewById(R.id.content_lv);
        back_iv = findViewById(R.id.back_iv);
        title_tv = findViewById(R.id.title_tv);
        right_tv = findViewById(R.id.right_tv);
        // The edit button starts greyed; doResumeEvent turns it blue and enables it once there is
        // content.
        right_tv.setTextColor(getResources().getColor(R.color.app_line));
        sdcard_room_tv = findViewById(R.id.sdcard_room_tv);
        delete_tv = findViewById(R.id.delete_tv);
        bottom_rl = findViewById(R.id.bottom_rl);
        sdcard_room_pb = findViewById(R.id.sdcard_room_pb);
        emptyView_ll = findViewById(R.id.emptyView_ll);
        tv_enpty = findViewById(R.id.tv_enpty);
    }

    private void initData() {
        title_tv.setText("缓存");
        right_tv.setText("编辑");
        adapterData = new ArrayList<>();
        // Each parent is added at most once: the inner loop stops at its first finished child, so
        // a parent with three finished files still gives one row.
        for (String parentId : App.Companion.get().getAllDownloadTaskMap().keySet()) {
            DownloadParentBean parentBean = App.Companion.get().getAllDownloadTaskMap().get(parentId);
            for (DownloadTaskBean taskBean : parentBean.downloadChilds) {
                // 4: 下载完成
                if (taskBean.state == DownLoadManager.FINISHED) {
                    adapterData.add(parentBean);
                    break;
                }
            }
        }
        adapter = new DownloadFinishListAdapter(this, adapterData,
                this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // The select-all box copies its state onto every group's delTag and redraws the rows.
        for (DownloadParentBean parentBean : adapterData) {
            parentBean.delTag = isChecked;
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        content_lv.setAdapter(adapter);
    }

    private void updateSDCardState() {
        String videoSize = FileCacheConfig.getVideoFileSizeString(DownloadManageActivity.this);
        String availableSize = FileCacheConfig.getSDCardAvailableSize(DownloadManageActivity.this);
        sdcard_room_tv.setText("占用空间" + videoSize + "，可用空间" + availableSize);
        // Byte counts are divided by 1048576 (1024 × 1024) to get whole MiB; with 500 MiB free and
        // 200 MiB of video, the bar gets max 700 and progress 200.
        long availableMb = FileCacheConfig.getSDCardAvailableSize() / 1048576L;
        long videoMb = FileCacheConfig.getVideoFileSize() / 1048576L;
        // The bar's maximum is the free space plus the space already used by video, so the filled
        // part is the video share of that total.
        sdcard_room_pb.setMax((int) (availableMb + videoMb));
        sdcard_room_pb.setProgress((int) videoMb);

        parent_title_tv.setText("正在缓存(" + DownLoadManager.getInstance().getAliveTaskNum() + ")");
    }

    private void setListViewHeaderView(ListView listView, DownloadFinishListAdapter adapter, View view) {
        // If the list has no header wrapper yet, the plain adapter is detached so the header can
        // be added, and then the adapter is reattached with the header in front.
        if (!(listView.getAdapter() instanceof HeaderViewListAdapter)) {
            listView.setAdapter(null);
        }
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        boolean empty = true;
        updateSDCardState();
        // Both headers are removed before the checks below re-add the ones still needed, so
        // repeated calls don't stack duplicate headers.
        content_lv.removeHeaderView(downloadingView);
        content_lv.removeHeaderView(downloadLabel);
        if (DownLoadManager.getInstance().getAliveTaskNum() > 0) {// 如果有正在下载的任务
            empty = false;
            if (adapter == null) {
                initData();
            }
            setListViewHeaderView(content_lv, adapter, downloadingView);
            List<DownloadTaskBean> list = DownLoadManager.getDownloadingTask();
            // Tasks can be alive while none is actually transferring, in which case the header
            // shows an empty progress and a waiting label.
            if (list.isEmpty()) {
                download_progress_tv.setText("");
                download_pb.setProgress(0);
                detail_title_tv.setText("等待下载...");
            } else {
                DownloadTaskBean taskBean = list.get(0);
                // A totalSize of -1 means the size is not known, so the text shows the downloaded
                // amount over the word for unknown instead of a second size.
                String downloadInfo = taskBean.totalSize == -1 ? NetworkUtil.convertFileSize(taskBean.downloadedSize) + " / " + "未知" :
                        NetworkUtil.convertFileSize(taskBean.downloadedSize) + " / " + NetworkUtil.convertFileSize(taskBean.totalSize);
                download_progress_tv.setText(downloadInfo);
                download_pb.setProgress(taskBean.progress);
                detail_title_tv.setText(taskBean.oldFileName);
                parent_title_tv.setText("正在缓存(" + DownLoadManager.getInstance().getAliveTaskNum() + ")");
            }
        } else {// 如果没有正在下载中的任务
            content_lv.removeHeaderView(downloadingView);
        }

        // Counts finished files across all listed groups; the label header is shown only when at
        // least one exists.
        int totalFileCount = 0;
        for (DownloadParentBean parentBean : adapterData) {
            for (DownloadTaskBean taskBean : parentBean.downloadChilds) {
                if (taskBean.state == DownLoadManager.FINISHED) {
                    totalFileCount++;
                }
            }
        }

        if (adapter != null && totalFileCount > 0) {
            setListViewHeaderView(content_lv, adapter, downloadLabel);
            empty = false;
        } else {
            content_lv.removeHeaderView(downloadLabel);
        }

        // With neither a running task nor finished files, the list is hidden, the empty view is
        // shown and the edit button is disabled.
        if (empty) {
            content_lv.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.GONE);
            delete_tv.setVisibility(View.GONE);
            right_tv.setTextColor(getResources().getColor(R.color.app_line));
            right_tv.setText("编辑");
            right_tv.setEnabled(false);
            emptyView_ll.setVisibility(View.VISIBLE);
            bottom_rl.setVisibility(View.VISIBLE);
            delete_tv.setVisibility(View.GONE);
        } else {
            content_lv.setVisibility(View.VISIBLE);
            emptyView_ll.setVisibility(View.GONE);
            right_tv.setEnabled(true);
            right_tv.setTextColor(getResources().getColor(R.color.app_blue));
        }

        // While edit mode is on, the delete button is showing, so the storage info bar stays
        // hidden.
        if (delete_tv.isShown()) {//编辑模式，隐藏缓存手机信息
            bottom_rl.setVisibility(View.GONE);
        }
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();

        // The count in brackets is the number of groups, not the number of files.
        finish_tv.setText("(" + adapterData.size() + ")");
        // If the list becomes empty while edit mode is on (button text is the cancel word), a
        // simulated tap leaves edit mode. The right_tv branch of onNoDoubleClick ends in
        // doResumeEvent, so this call returns early.
        if (adapter.getCount() > 0) {
            right_tv.setEnabled(true);
            right_tv.setTextColor(getResources().getColor(R.color.app_blue));
        } else {
            bottom_rl.setVisibility(View.VISIBLE);
            delete_tv.setVisibility(View.GONE);
            if ("取消".equals(right_tv.getText())) {
                right_tv.performClick();
                return;
            } else {
                right_tv.setText("编辑");
                right_tv.setEnabled(false);
                right_tv.setTextColor(getResources().getColor(R.color.app_line));
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        back_iv.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        downloading_ll.setOnClickListener(this);
        deleteAll_fcb.setOnCheckedChangeListener(this);
        tv_enpty.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_enpty: {
                // The empty view's link opens HomeActivity with extra SkipHomeActivity set to 0
                // and closes this screen.
                startActivity(new Intent(this, HomeActivity.class).putExtra("SkipHomeActivity", 0));
                finish();
            }
            break;
            case R.id.back_iv: {
                finish();
            }
            break;
            case R.id.delete_tv: {
                // Only groups marked in edit mode are deleted, and deleteFile removes only their
                // finished tasks; the refresh afterwards recounts the headers and the empty state.
                for (DownloadParentBean parentBean : adapterData) {
                    if (parentBean.delTag) {
                        // 删除缓存任务
                        deleteFile(parentBean);
                    }
                }
                doResumeEvent();
            }
            break;

            case R.id.downloading_ll: {
                Intent intent = new Intent(this, DownloadingDetailActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.right_tv: {
                // The current button text decides the direction: edit enters edit mode and swaps
                // the label for the select-all box; anything else restores normal mode.
                if ("编辑".equals(right_tv.getText())) {
                    right_tv.setText("取消");
                    bottom_rl.setVisibility(View.GONE);
                    delete_tv.setVisibility(View.VISIBLE);
                    downloadedLabel_ll.setVisibility(View.GONE);
                    checkAll_ll.setVisibility(View.VISIBLE);
                    adapter.showEditView();
                } else {
                    right_tv.setText("编辑");
                    bottom_rl.setVisibility(View.VISIBLE);
                    delete_tv.setVisibility(View.GONE);
                    downloadedLabel_ll.setVisibility(View.VISIBLE);
                    checkAll_ll.setVisibility(View.GONE);
                    adapter.hideEditView();
                }

                // Every toggle clears all deletion marks and unchecks select-all, so a new edit
                // session starts with nothing selected.
                for (DownloadParentBean parentBean : adapterData) {
                    parentBean.delTag = false;
                }
                deleteAll_fcb.setChecked(false, false);


                doResumeEvent();
            }
            break;
        }
    }

    /**
     * 删除缓存任务
     */
    private void deleteFile(DownloadParentBean parentBean) {
        // An Iterator is used so finished tasks can be removed from downloadChilds while it is
        // being walked, which a for-each loop would not allow.
        Iterator<DownloadTaskBean> iterator = parentBean.downloadChilds.iterator();
        while (iterator.hasNext()) {
            DownloadTaskBean download_taskBean = iterator.next();
            if (download_taskBean.state == DownLoadManager.FINISHED) {
                iterator.remove();
                // Besides the removal from this group's list, the manager drops the task with a
                // flag of true.
                DownLoadManager.getInstance().removeTask(download_taskBean, true);
                // The matching child is also looked up by its what value in the map's parent for
                // the same parentId and removed there.
                DownloadParentBean downloadParentBean =
                        App.Companion.get().getAllDownloadTaskMap().get(download_taskBean.parentId);
                DownloadTaskBean taskBean = null;
                for (DownloadTaskBean child : downloadParentBean.downloadChilds) {
                    if (child.what == download_taskBean.what) {
                        taskBean = child;
                        break;
                    }
                }
                downloadParentBean.downloadChilds.remove(taskBean);
            }
        }
        // After removal, the whole task map is written back as JSON under the DOWNLOAD key; a
        // failure there is only printed, and the changes in memory stay.
        try {
            FinalKit
                    .putString(AppConfig.Companion.getDOWNLOAD(),
                            JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through back_iv's click handler, so it just finishes the screen like the
        // toolbar button.
        back_iv.performClick();
    }

    @Override
    public void onViewClick(int position, DownloadParentBean downloadParentBean) {
        Intent intent = new Intent(this, DownloadFinishDetailActivity.class);
        // Only the parentId is passed, and the detail screen reads the group from its extras.
        intent.putExtra("parentId", downloadParentBean.parentId);
        startActivity(intent);
    }

    @Override
    public void onCheckChanged(int position,
                               DownloadParentBean downloadParentBean, boolean isChecked) {
        // Unchecking one row while select-all is on clears select-all with the second argument
        // false.
        if (!isChecked && deleteAll_fcb.isChecked()) {//取消单个选项
            deleteAll_fcb.setChecked(false, false);
        } else {//选择单个选项
            // Otherwise select-all is checked only if every group's delTag is set; the first
            // unmarked group ends the method with the box unchanged.
            for (DownloadParentBean parentBean : adapterData) {
                if (!parentBean.delTag) {
                    return;
                }
            }
            deleteAll_fcb.setChecked(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void handlerEvent(DownloadTaskBean downloadTaskBean) {
        // Runs on the main thread. DOWNLOADING only refreshes the running-task header text and
        // bar, START triggers a full refresh, and FINISHED first adds the task's group if it is
        // not yet listed.
        switch (downloadTaskBean.state) {
            case DownLoadManager.DOWNLOADING: {
                String downloadInfo = downloadTaskBean.totalSize == -1 ? NetworkUtil.convertFileSize(downloadTaskBean.downloadedSize) + " / " + "未知" :
                        NetworkUtil.convertFileSize(downloadTaskBean.downloadedSize) + " / " + NetworkUtil.convertFileSize(downloadTaskBean.totalSize);
                download_progress_tv.setText(downloadInfo);
                download_pb.setProgress(downloadTaskBean.progress);
                detail_title_tv.setText(downloadTaskBean.oldFileName);
                parent_title_tv.setText("正在缓存(" + DownLoadManager.getInstance().getAliveTaskNum() + ")");
                break;
            }

            case DownLoadManager.START:
                doResumeEvent();
                break;

            case DownLoadManager.FINISHED:
                // The group comes from the global map by parentId, and contains() keeps it from
                // being listed twice when several of its files finish.
                DownloadParentBean parentBean = App.Companion.get().getAllDownloadTaskMap().get(downloadTaskBean.parentId);
                if (!adapterData.contains(parentBean)) adapterData.add(parentBean);
                doResumeEvent();
                break;
            default:
                break;
        }
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        EventBus.getDefault().unregister(this);
    }


}
