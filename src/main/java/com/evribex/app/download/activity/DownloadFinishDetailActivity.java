/*
 * Shows the finished downloads of one parent entry, looked up by the "parentId" intent extra in
 * the app-wide download task map, and lets the user play, bulk-delete or download more items. Edit
 * mode is tracked only through the text of the title-bar labels: right_tv switches between edit
 * and cancel, and back_tv then reads select-all instead of showing the back arrow. Deletions
 * remove tasks from the adapter's list and from the map, then save the whole map as JSON. EventBus
 * download-state events refresh the storage bar and the list while the screen is registered.
 */
package com.evribex.app.download.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.cache.file.FileCacheConfig;
import com.evribex.app.config.AppConfig;
import com.evribex.app.download.DownLoadManager;
import com.evribex.app.download.adapter.DownloadFinishDetailAdapter;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.utils.file.JsonUtil;
import com.evribex.app.workstation.FinalKit;

import java.io.File;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadFinishDetailActivity extends EaseActivity implements DownloadFinishDetailAdapter.OnViewClickListener {

    private static final String TAG = "DownloadFinishDetailActivity";

    private TextView back_tv;
    private RelativeLayout back;
    private TextView title_tv;
    private TextView right_tv;
    private RelativeLayout bottom_rl;
    private TextView delete_tv;
    private TextView sdcard_room_tv;
    private ProgressBar sdcard_room_pb;
    private ListView content_lv;
    private DownloadFinishDetailAdapter adapter;
    /**
     * The parent entry whose children back the list; it is looked up again on every resume so the
     * list follows changes made elsewhere.
     */
    private DownloadParentBean adapterData;
    private String parentId;

    private View downloadMore;
    private LinearLayout downloadMore_ll;
    /**
     * Value written to every delTag by the next select-all press; it flips after each press, so
     * presses alternate between marking all and clearing all.
     */
    private boolean allCheckFlag = true;
    private TextView tv_enpty;
    private LinearLayout emptyView_ll;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_download_finish_detail;
    }

    /**
     * findViewById must run before initView, and initData must create the adapter before initView
     * attaches it, so this order is required.
     */
    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        findViewById();
        initData();
        initView();
        setListener();
        // The check avoids a second registration if this hook runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void findViewById() {
        back_tv = (TextView) findViewById(R.id.back_tv);
        back = (RelativeLayout) findViewById(R.id.back);
        title_tv = (TextView) findViewById(R.id.title_tv);
        right_tv = (TextView) findViewById(R.id.right_tv);
        delete_tv = (TextView) findViewById(R.id.delete_tv);
        sdcard_room_tv = (TextView) findViewById(R.id.sdcard_room_tv);
        content_lv = (ListView) findViewById(R.id.content_lv);
        sdcard_room_pb = (ProgressBar) findViewById(R.id.sdcard_room_pb);
        bottom_rl = (RelativeLayout) findViewById(R.id.bottom_rl);
        emptyView_ll = (LinearLayout) findViewById(R.id.emptyView_ll);
        // Inflated with no parent because it is added as a list header rather than placed in the
        // layout.
        downloadMore = LayoutInflater.from(this).inflate(R.layout.part_download_more, null);
        downloadMore_ll = (LinearLayout) downloadMore.findViewById(R.id.downloadMore_ll);
        tv_enpty = (TextView) findViewById(R.id.tv_enpty);
    }

    private void initData() {
        parentId = getIntent().getStringExtra("parentId");
        // May yield null when the id is absent from the map; the adapter is still built with that
        // value.
        adapterData = App.Companion.get().getAllDownloadTaskMap().get(parentId);
        adapter = new DownloadFinishDetailAdapter(this, adapterData, this);
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        sdcard_room_tv.setText("占用空间" + FileCacheConfig.getVideoFileSizeString(this) + "，可用空间" + FileCacheConfig.getSDCardAvailableSize(this));
        // Both sizes are cut to whole megabytes so they fit the int bar; for example 2,147,483,648
        // bytes free gives 2048 and 536,870,912 bytes used gives 512, so the max is 2560 and the
        // progress is 512.
        long sdcardSize = FileCacheConfig.getSDCardAvailableSize() / 1024 / 1024;
        long useSize = FileCacheConfig.getVideoFileSize() / 1024 / 1024;
        sdcard_room_pb.setMax((int) (sdcardSize + useSize));
        sdcard_room_pb.setProgress((int) (useSize));
        // Refreshes the list from the map so the adapter does not keep an outdated parent object.
        if (!TextUtils.isEmpty(parentId) && adapter != null) {
            adapterData = App.Companion.get().getAllDownloadTaskMap().get(parentId);
            adapter.setData(adapterData);
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        title_tv.setText("章节列表");
        right_tv.setText("编辑");
        Drawable drawable = getResources().getDrawable(R.drawable.btn_back);
        drawable.setBounds(0, 0, 20, 34);
        back_tv.setCompoundDrawables(drawable, null, null, null);
        // The header is added before setAdapter, which older ListView versions require.
        content_lv.addHeaderView(downloadMore);
        content_lv.setAdapter(adapter);
    }

    private void setListener() {
        back.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        downloadMore_ll.setOnClickListener(this);
        tv_enpty.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // In edit mode Back performs a click on right_tv to leave edit mode instead of closing the
        // screen.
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
                // The select-all label means edit mode, so this press toggles every item's delete
                // mark instead of finishing.
                if ("全选".equals(back_tv.getText())) {
                    for (DownloadTaskBean downloadTaskBean : adapter.getData()) {
                        downloadTaskBean.delTag = allCheckFlag;
                    }
                    allCheckFlag = !allCheckFlag;
                    adapter.notifyDataSetChanged();
                } else {
                    finish();
                }
                break;
            case R.id.right_tv:
                if ("编辑".equals(right_tv.getText())) {
                    // Entering edit mode clears all delete marks so no earlier choice is still
                    // selected.
                    for (DownloadTaskBean downloadTaskBean : adapter.getData()) {
                        downloadTaskBean.delTag = false;
                    }
                    right_tv.setText("取消");
                    adapter.showEditView();
                    bottom_rl.setVisibility(View.GONE);
                    delete_tv.setVisibility(View.VISIBLE);
                    // The back arrow is removed so back_tv shows only the select-all text.
                    back_tv.setCompoundDrawables(null, null, null, null);
                    back_tv.setText("全选");
                    back_tv.setTextColor(getResources().getColor(R.color.c161616));
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_back);
                    drawable.setBounds(0, 0, 20, 34);
                    back_tv.setCompoundDrawables(drawable, null, null, null);
                    back_tv.setText("");
                    right_tv.setText("编辑");
                    adapter.hideEditView();
                    bottom_rl.setVisibility(View.VISIBLE);
                    delete_tv.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_tv:
                deleteVideo();
                // Performs a click on right_tv to leave edit mode after the marked items are
                // removed.
                right_tv.performClick();
                break;
            case R.id.downloadMore_ll:
                Intent intent = new Intent(this, DownloadMoreActivity.class);
                // Uses the parent id stored in the bean, not the intent extra, and needs
                // adapterData to be non-null.
                intent.putExtra("parentId", adapterData.parentId);
                startActivity(intent);
                break;
            case R.id.tv_enpty:
                // Opens the home screen with the "SkipHomeActivity" extra set to 0 and closes this
                // screen.
                startActivity((new Intent(this, HomeActivity.class)).putExtra("SkipHomeActivity", 0));
                finish();
                break;
        }
        // Runs after every click so the empty view and edit button follow the current item count.
        changeTopMenuState();
    }

    /**
     * 删除选中项
     */
    private void deleteVideo() {
        // Uses an explicit iterator so marked items can be removed from the adapter's list while
        // it is being walked.
        for (Iterator<DownloadTaskBean> it = adapterData.downloadChilds.iterator(); it.hasNext(); ) {
            DownloadTaskBean data = it.next();
            if (data.delTag) {
                it.remove();
                DownLoadManager.getInstance().removeTask(data, true);
                // Matches the same task in the map's entry by its what number, then removes that
                // copy so the saved map no longer holds it.
                DownloadParentBean parent = App.Companion.get().getAllDownloadTaskMap().get(data.parentId);
                DownloadTaskBean deleteTaskBean = null;
                for (DownloadTaskBean childTaskBean : parent.downloadChilds) {
                    if (childTaskBean.what == data.what) {
                        deleteTaskBean = childTaskBean;
                        break;
                    }
                }
                parent.downloadChilds.remove(deleteTaskBean);
            }
        }
        // The full map is saved as JSON under the download key, so deletions remain after a
        // restart.
        FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));
    }

    @Override
    public void onViewClick(View view, int position, DownloadTaskBean downloadChildBean) {
        // Looks the task up again in the map by parent id and what number, so the path comes from
        // the stored record.
        DownloadTaskBean taskBean = getLocalVideoPath(downloadChildBean.parentId, downloadChildBean.what);
        // The file path is the task's folder joined with its new file name, using the platform
        // separator.
        String videoPath = taskBean.fileFolder + File.separator + taskBean.newFileName;
        ActionManage.Companion.builder().doIntentLocalPlayer(this, videoPath);
    }

    /**
     * 获取下载成功的视频路径
     */
    private DownloadTaskBean getLocalVideoPath(String parendId, int what) {
        DownloadParentBean parentBean = App.Companion.get().getAllDownloadTaskMap().get(parendId);
        if (parentBean != null) {
            for (DownloadTaskBean downloadTaskBean : parentBean.downloadChilds) {
                if (downloadTaskBean.what == what) {
                    return downloadTaskBean;
                }
            }
        }
        return null;
    }

    /**
     * Runs on the main thread, so these view updates are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(DownloadTaskBean data) {
        int state = data.state;
        // Only finished or cancelled tasks change disk use, so storage and list refresh only for
        // those states.
        if (state == DownLoadManager.FINISHED || state == DownLoadManager.CANCEL) {
            sdcard_room_tv.setText("占用空间" + FileCacheConfig.getVideoFileSizeString(this) + "，可用空间" + FileCacheConfig.getSDCardAvailableSize(this));
            long sdcardSize = FileCacheConfig.getSDCardAvailableSize() / 1024 / 1024;
            long useSize = FileCacheConfig.getVideoFileSize() / 1024 / 1024;
            sdcard_room_pb.setMax((int) (sdcardSize + useSize));
            sdcard_room_pb.setProgress((int) (useSize));
            adapter.notifyDataSetChanged();
        }
        changeTopMenuState();
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        // Unregisters so the bus no longer calls this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void changeTopMenuState() {
        // With no items the screen resets to browse mode: edit is disabled, the empty view
        // replaces the list, and the delete bar is hidden.
        if (adapter.getCount() <= 0) {
            right_tv.setEnabled(false);
            content_lv.setVisibility(View.GONE);
            emptyView_ll.setVisibility(View.VISIBLE);
            right_tv.setText("编辑");
            Drawable drawable = getResources().getDrawable(R.drawable.btn_back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            back_tv.setText("");
            delete_tv.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.VISIBLE);
        } else {
            emptyView_ll.setVisibility(View.GONE);
            content_lv.setVisibility(View.VISIBLE);
            right_tv.setEnabled(true);
        }
    }

}
