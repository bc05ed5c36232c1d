/*
 * Lists every file of one download group, looked up in the app-wide task map through the
 * "parentId" intent extra. It lets the user start downloads one by one or all at once, and delete
 * single tasks. Each started file becomes a DownloadTaskBean that is appended to the group's
 * downloadChilds, handed to DownLoadManager, and the group is stored back in the map under its
 * parentId. A file counts as taken whenever a task with the same what value exists in
 * downloadChilds. EventBus events arrive on the main thread and refresh the list on start, finish
 * or cancel.
 */
package com.evribex.app.download.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.plugin.afinal.log.ELog;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.cache.file.FileCacheConfig;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.DownloadUtil;
import com.evribex.app.download.adapter.DownloadMoreAdapter;
import com.evribex.app.download.bean.DownloadChildBean;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频下载页面
 */

public class DownloadMoreActivity extends EaseActivity implements DownloadMoreAdapter.OnViewClickListener {

    private ImageView back_iv;
    private ImageView right_iv;
    private TextView title_tv;
    private TextView download_all_tv;
    private ListView content_lv;

    private DownloadMoreAdapter adapter;
    /**
     * The group shown here, taken from the global map; allChilds lists every file and
     * downloadChilds holds the tasks already created.
     */
    private DownloadParentBean adapterData;
    private DownLoadManager downLoadManager;


    @Override
    public Integer getLayoutId() {
        return R.layout.activity_download_more;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        findViewById();
        initData();
        initView();
        setListener();
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    private void findViewById() {
        download_all_tv = findViewById(R.id.download_all_tv);
        title_tv = findViewById(R.id.title_tv);
        right_iv = findViewById(R.id.right_iv);
        back_iv = findViewById(R.id.back_iv);
        content_lv = findViewById(R.id.content_lv);
    }

    private void initData() {
        String parentId = getIntent().getStringExtra("parentId");
        adapterData = App.Companion.get().getAllDownloadTaskMap().get(parentId);
        adapter = new DownloadMoreAdapter(this, adapterData, this);
        downLoadManager = DownLoadManager.getInstance();
    }

    private void initView() {
        // The left back icon is hidden, and right_iv acts as the close button instead, also for
        // the system back key.
        back_iv.setVisibility(View.GONE);
        title_tv.setText(adapterData.name);
        content_lv.setAdapter(adapter);
    }

    private void setListener() {
        right_iv.setOnClickListener(this);
        download_all_tv.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        right_iv.performClick();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.right_iv: {
                finish();
            }
            break;

            case R.id.download_all_tv: {
                downloadAll();
            }
            break;

        }
    }

    @Override
    public void onViewClick(int position, DownloadParentBean parentBean,
                            DownloadChildBean bean, int action, ImageView iv) {
        // Action 0 starts a download, 2 deletes it, and any other value only redraws the row at
        // the end.
        if (0 == action) {//开始下载
            DownloadTaskBean download_taskBean = new DownloadTaskBean();
            // The task's URL is converted by DownloadUtil, the saved name is the child's name plus
            // ".mp4", and the file goes to the video cache directory.
            download_taskBean.fileUrl = DownloadUtil.convertDownloadUrl(bean.fileUrl);
            download_taskBean.newFileName = bean.name + ".mp4";
            download_taskBean.oldFileName = bean.name;
            download_taskBean.duration = bean.duration;
            download_taskBean.parentId = bean.parentId;
            download_taskBean.what = bean.what;
            download_taskBean.downloadedSize = 0;
            download_taskBean.icoUrl = bean.iconUrl;
            download_taskBean.totalSize = bean.totalSize;
            download_taskBean.fileFolder = FileCacheConfig.getVideoDir().getAbsolutePath();
            // The task is recorded in the group before the manager starts it, and the group is put
            // back into the global map, so other screens reading that map can see it.
            parentBean.downloadChilds.add(download_taskBean);
            downLoadManager.addAndStartTask(download_taskBean);
            adapter.updateSingleRow(content_lv, position);
            App.Companion.get().getAllDownloadTaskMap().put(parentBean.parentId, parentBean);

        } else if (2 == action) {//删除
            DownloadTaskBean taskBean = null;
            for (DownloadTaskBean download_taskBean : parentBean.downloadChilds) {
                // Tasks and files are matched by what; the first match wins.
                if (download_taskBean.what == bean.what) {
                    taskBean = download_taskBean;
                    break;
                }
            }
            // 删除缓存任务
            if (taskBean != null) {
                // The task is dropped from the manager with a flag of true, then removed both from
                // this screen's group and from the map's group for the same parentId.
                downLoadManager.removeTask(taskBean, true);
                adapterData.downloadChilds.remove(taskBean);
                DownloadParentBean parentBean2 = App.Companion.get().getAllDownloadTaskMap().get(taskBean.parentId);
                DownloadTaskBean taskBean2 = null;
                for (DownloadTaskBean child : parentBean2.downloadChilds) {
                    if (child.what == taskBean.what) {
                        taskBean2 = child;
                        break;
                    }
                }
                parentBean2.downloadChilds.remove(taskBean2);
            } else {
                // When no task matches, only a debug log is written, and the row is still redrawn
                // below.
                ELog.d(TAG, "删除下载任务出错！没有找到该下载任务");
            }

        }

        adapter.updateSingleRow(content_lv, position);

    }

    /**
     * 全部下载
     */
    private void downloadAll() {
        // The index in allChilds is passed as the row position, and files that already have a task
        // are skipped, so tapping twice doesn't create duplicates.
        for (int i = 0; i < adapterData.allChilds.size(); i++) {
            DownloadChildBean bean = adapterData.allChilds.get(i);
            if (!isDownloaded(adapterData, bean)) {
                onViewClick(i, adapterData, bean, 0, null);
            }
        }
    }

    /**
     * 是否已经下载过该文件
     */
    private boolean isDownloaded(DownloadParentBean parentBean, DownloadChildBean childBean) {
        // Any task with the same what counts, including unfinished ones, so a file that is still
        // downloading also returns true.
        for (DownloadTaskBean download_taskBean : parentBean.downloadChilds) {
            if (childBean.what == download_taskBean.what) {
                return true;
            }
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行
    public void handlerEvent(DownloadTaskBean downloadTaskBean) {
        // Only START, FINISHED and CANCEL redraw the whole list; progress events are ignored on
        // this screen.
        switch (downloadTaskBean.state) {
            case DownLoadManager.START:
            case DownLoadManager.FINISHED:
            case DownLoadManager.CANCEL:
                adapter.notifyDataSetChanged();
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
