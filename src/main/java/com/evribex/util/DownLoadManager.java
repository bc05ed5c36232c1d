/*
 * Queues, starts, pauses and removes file downloads through one NoHttp download queue, and
 * publishes each task bean's changes on the default EventBus. Tasks are keyed by their what value:
 * addTask or startTask put them in downloadTask and aliveTask, and downloadFile creates the
 * request and stores it in request so that pause and remove can cancel it. The listener callbacks
 * look each task up again by what. A finish, error or cancel calls autoDownloadQueue, which starts
 * the highest-priority waiting task, so the queue moves forward by itself. After most changes the
 * application-wide task map is saved as JSON, and restoreDownloadRecord rebuilds the queue from it
 * with every task paused.
 */
package com.evribex.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.reflect.TypeToken;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;
import com.evribex.app.ManagerApplication;
import com.evribex.cache.sp.SpHelper;
import com.evribex.entity.local.DownloadParentBean;
import com.evribex.entity.local.DownloadTaskBean;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 下载管理器，添加、开始、暂停下载任务，并通知更新加载主UI
 */

public class DownLoadManager {

    /**
     * 等待下载
     */
    public final static int WAITING = 0;
    /**
     * 开始下载
     */
    public final static int START = 1;
    /**
     * 下载中
     */
    public final static int DOWNLOADING = 2;
    /**
     * 暂停下载
     */
    public final static int PAUSED = 3;
    /**
     * 下载完成
     */
    public final static int FINISHED = 4;
    /**
     * 下载出错
     */
    public final static int ERROR = 5;
    /**
     * 任务取消
     */
    public final static int CANCEL = 6;

    private static final String TAG = "DownLoadManager";
    /**
     * Created on the first getInstance call and shared by every task; downloadFile adds each
     * request to it under the task's what.
     */
    private static DownloadQueue downloadQueue;
    private static Context context;
    /**
     * The single instance. All state lives in static fields, so every caller works on the same
     * lists.
     */
    private static DownLoadManager manager = new DownLoadManager();
    private static int maxProcess = 1;// 默认同时进行的下载数为 1
    /**
     * Kept only in memory. The mobile-data dialog sets it and onProgress reads it, and it is never
     * written to storage.
     */
    private static boolean isAllow4GDownload = false;// 用户是否允许4G网络下载（用于WiFi自动转4G被拒绝后，避免重复提示用户）
    private static EventBus bus = EventBus.getDefault();// 发送事件用.
    /**
     * Finished tasks stay in this list. In this class only removeTask takes tasks out, and the
     * callbacks find tasks only through this list.
     */
    private static volatile List<DownloadTaskBean> downloadTask = new ArrayList<>();// 排队的下载任务队列
    private static volatile List<DownloadTaskBean> exceptList = new ArrayList<>();// 自动排队时需排除的任务
    /**
     * Holds the same tasks as downloadTask, minus those that onFinish has dropped.
     */
    private static volatile List<DownloadTaskBean> aliveTask = new ArrayList<>();// 所有保存的任务队列
    /**
     * Holds the last request created for each what. Entries are never removed; pauseTask, pauseAll
     * and removeTask cancel downloads through this map.
     */
    private static volatile Map<Integer, DownloadRequest> request = new HashMap<>();// task的下载请求

    private DownLoadManager() {

    }

    public static DownLoadManager getInstance() {
        return getInstance(1);
    }

    public static DownLoadManager getInstance(int process) {
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue();
        }
        // This overwrites the limit on every call. For example, after getInstance(3), a later
        // getInstance() with no argument resets the limit to 1.
        maxProcess = process;
        context = ManagerApplication.getApplication();
        return manager;
    }

    /**
     * 检测是否可以立即开始下载
     *
     * @return
     */
    private boolean isStartNewTask() {
        // Only DOWNLOADING tasks count. For example, with maxProcess 1 and one task downloading, 1
        // < 1 is false, so startTask marks the new task WAITING. downloadFile sets DOWNLOADING
        // before the request runs, so a task that has just started counts at once.
        int downloadCount = 0;
        for (int i = 0; i < downloadTask.size(); i++) {
            DownloadTaskBean dt = downloadTask.get(i);
            if (dt.state == DOWNLOADING) {
                downloadCount++;
            }
        }
        return downloadCount < maxProcess;
    }

    /**
     * 添加下载任务到下载队列中，等待排队下载
     *
     * @param taskBean 下载任务信息
     */
    public void addTask(final DownloadTaskBean taskBean) {
        // A duplicate what is ignored without notice, and nothing is started here. The save writes
        // the application's task map, not these lists, so only beans held in that map are
        // persisted.
        if (!isAdded(taskBean.what)) {
            downloadTask.add(taskBean);
            aliveTask.add(taskBean);

            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
        }
    }

    /**
     * 添加下载任务，并立即开始
     *
     * @param taskBean 下载任务信息
     */
    public void addAndStartTask(DownloadTaskBean taskBean) {
        // startTask's own isAdded check then finds the task and does not add it a second time. If
        // the limit is already reached, the task ends up WAITING instead of running.
        if (!isAdded(taskBean.what)) {
            downloadTask.add(taskBean);
            aliveTask.add(taskBean);
            startTask(taskBean);
            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
        }
    }

    /**
     * 删除一个下载任务
     *
     * @param taskBean 待删除的下载任务
     * @param isDeleteFile 是否同时删除文件
     */
    public void removeTask(final DownloadTaskBean taskBean, boolean isDeleteFile) {
        if (taskBean != null) {
            DownloadRequest downloadRequest = request.get(taskBean.what);
            synchronized (taskBean) {
                // Both lists must give up the task. Because && short-circuits, a task missing from
                // downloadTask leaves aliveTask untouched. A finished task, which onFinish already
                // dropped from aliveTask, still leaves downloadTask but takes the error branch, so
                // no CANCEL is posted for it.
                if (downloadTask.remove(taskBean) && aliveTask.remove(taskBean)) {
                    if (downloadRequest != null) {
                        downloadRequest.cancel();
                    }
                    // The onCancel callback can no longer find the removed task, so the CANCEL
                    // state is set and posted here.
                    changeTaskState(taskBean, CANCEL);
                    bus.post(taskBean);
                } else {
                    LogUtil.e(TAG, "删除下载任务出错！在下载队列中未找到该任务");
                }
            }
            if (isDeleteFile) {
                String path;
                // This avoids a doubled or missing separator. For example, folder /d/ with name
                // a.mp4 gives /d/a.mp4, and folder /d with name a.mp4 also gives /d/a.mp4 through
                // the added separator.
                if (taskBean.fileFolder.endsWith(File.separator) || taskBean.newFileName.startsWith(File.separator)) {
                    path = taskBean.fileFolder + taskBean.newFileName;
                } else {
                    path = taskBean.fileFolder + File.separator + taskBean.newFileName;
                }
                FileUtil.delete(path);
                // Also deletes the companion file with the .nohttp suffix next to the target.
                FileUtil.delete(path + ".nohttp");
            }
            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
        }
    }

    public void pauseTask(DownloadTaskBean taskBean) {
        DownloadRequest downloadRequest = request.get(taskBean.what);
        // PAUSED is set before the cancel. When onCancel then runs autoDownloadQueue, this task is
        // no longer WAITING and cannot be picked to restart; onCancel also lowers its priority by
        // one.
        changeTaskState(taskBean, PAUSED);
        if (downloadRequest != null) {
            downloadRequest.cancel();
        } else {
            LogUtil.w(TAG, "暂停任务出错：未找到该下载任务，请确认该下载任务是否已开始！");
        }
        SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
    }

    /**
     * 开始或恢复下载
     *
     * @param taskBean
     */
    public synchronized void startTask(DownloadTaskBean taskBean) {
        printTaskState();
        // A null task does nothing except print the state log; autoDownloadQueue passes null when
        // nothing is waiting.
        if (taskBean != null) {
            if (!isAdded(taskBean.what)) {
                addTask(taskBean);
            }
            // 未达到最大下载数，才能开始新的任务下载
            if (isStartNewTask()) {
                downloadFile(taskBean);
            } else {
                LogUtil.e(getClass().getSimpleName(), "已达到最大下载数，不能开始新任务");
                // The task is only marked WAITING here. It starts later, when a running download
                // finishes, fails or is cancelled and autoDownloadQueue picks it.
                changeTaskState(taskBean, WAITING);
            }
            printTaskState();
            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
        }
    }

    /**
     * 通过DownloadRequest的what查找对应的DownloadTaskBean
     *
     * @param what
     * @return
     */
    private DownloadTaskBean getDownloadTaskBeanFromDownloadList(int what) {
        // Scans downloadTask linearly and returns the first match. It returns null once the task
        // has been removed, and the callbacks log that case and do nothing else.
        DownloadTaskBean downloadTaskBean = null;
        for (DownloadTaskBean deb : downloadTask) {
            if (what == deb.what) {
                downloadTaskBean = deb;
                break;
            }
        }
        return downloadTaskBean;
    }

    /**
     * 开始下载文件，用于获取取下载进度。
     */
    private void downloadFile(final DownloadTaskBean taskBean) {
        //NoHttp下载开始
        changeTaskState(taskBean, DOWNLOADING);// 下载中
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(taskBean.fileUrl, RequestMethod.POST, taskBean.fileFolder, taskBean.newFileName, true, true);
        // 设置下载失败重试次数
        downloadRequest.setRetryCount(3);
        // This replaces any earlier request stored for the same what, so after a restart a pause
        // cancels the new request.
        request.put(taskBean.what, downloadRequest);// 保存该任务的下载请求
        // The callbacks receive only what and look the task up in downloadTask each time, so a
        // task removed in the meantime is ignored. Each callback hands its work to
        // ThreadUtil.post, so state changes and EventBus posts run there rather than on the
        // listener's calling thread.
        downloadQueue.add(taskBean.what, downloadRequest, new DownloadListener() {
            // 开始下载
            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers headers, long allCount) {
                ThreadUtil.post(new Runnable() {// UI线程
                    @Override
                    public void run() {
                        DownloadTaskBean taskBean = getDownloadTaskBeanFromDownloadList(what);
                        if (taskBean == null) {
                            LogUtil.e(TAG, "下载回调监听出错！找不到该下载任务");
                        } else {
                            taskBean.totalSize = allCount;// 总大小
                            taskBean.downloadedSize = rangeSize;
                            // Skips the ratio when the total is 0, so the long division cannot
                            // throw an ArithmeticException.
                            if (allCount != 0) {
                                taskBean.progress = (int) (rangeSize / allCount);// 进度
                            }
                            // Both states are posted one after the other, so subscribers see START
                            // and then DOWNLOADING.
                            changeTaskState(taskBean, DownLoadManager.START);// 开始下载
                            bus.post(taskBean);
                            changeTaskState(taskBean, DownLoadManager.DOWNLOADING);// 下载中
                            bus.post(taskBean);
                            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
                        }
                    }
                });
            }

            // 下载过程中回调
            @Override
            public void onProgress(int what, int progress, long fileCount) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // 网络是否是4G/wifi，是wifi则直接下载，4g则提醒是否下载。
                        NetworkUtil.NetWorkType netWorkType = NetworkUtil.getNetWorkType(context);
                        LogUtil.d(TAG, "onProgress() - progress =" + progress + " , fileCount = " + fileCount);
                        // The network type is checked on every progress callback, so a switch from
                        // Wi-Fi to mobile data is caught in the middle of a download.
                        if (netWorkType == NetworkUtil.NetWorkType.WIFI) {
                            DownloadTaskBean taskBean = getDownloadTaskBeanFromDownloadList(what);
                            if (taskBean == null) {
                                LogUtil.e(TAG, "下载回调监听出错！找不到该下载任务");
                            } else {
                                taskBean.downloadedSize = fileCount;
                                taskBean.progress = progress;
                                bus.post(taskBean);
                            }
                        } else if (netWorkType == NetworkUtil.NetWorkType.MOBILE) {
                            // 允许4G下载
                            if (isAllow4GDownload) {
                                DownloadTaskBean tb = getDownloadTaskBeanFromDownloadList(what);
                                if (tb == null) {
                                    LogUtil.e(TAG, "下载回调监听出错！找不到该下载任务");
                                } else {
                                    tb.downloadedSize = fileCount;
                                    tb.progress = progress;
                                    bus.post(tb);
                                }
                            } else {// 未允许4G下载
                                // 暂停全部下载
                                pauseAll();
                                // 询问用户是否允许4G网络下载
                                Activity topActivity = ManagerApplication.getApplication().getTopActivity();
                                // With no usable top activity no dialog appears, and all tasks
                                // stay paused after pauseAll.
                                if (topActivity != null && !topActivity.isFinishing()) {
                                    DialogUtil.showConfirmDialog(topActivity, "您目前在4g状态下，运营商会收取流量费用，是否继续下载？", "确定", "取消", new DialogUtil.OnDialogButtonClickListener() {
                                        @Override
                                        public void onSure() {
                                            // 用户选择继续使用4G下载
                                            setIsAllow4GDownload(true);
                                            // This restarts only the task that downloadFile
                                            // received. The other tasks that pauseAll switched to
                                            // PAUSED stay paused.
                                            startTask(taskBean);// 继续下载该任务
                                        }

                                        @Override
                                        public void onCancel() {
                                            // 用户选择停止使用4G下载
                                            setIsAllow4GDownload(false);
                                            // pauseAll changes states without posting events, so
                                            // this sets PAUSED again and posts it for subscribers.
                                            changeTaskState(taskBean, PAUSED);
                                            bus.post(taskBean);
                                        }
                                    }, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                        }
                                    });
                                }
                            }
                        } else {// ERROR OR NOCONNET
                            // No connection, or any other network type, pauses everything without
                            // asking the user.
                            pauseAll();
                        }
                    }
                });
            }

            // 下载异常
            @Override
            public void onDownloadError(final int what, Exception exception) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTaskBean taskBean = getDownloadTaskBeanFromDownloadList(what);
                        if (taskBean == null) {
                            LogUtil.e(TAG, "下载回调监听出错！找不到该下载任务");
                        } else {
                            changeTaskState(taskBean, ERROR);
                            bus.post(taskBean);
                            // An error frees a download slot, so the highest-priority WAITING task
                            // is started. Passing true means exceptList is not consulted.
                            autoDownloadQueue(WAITING, true);
                            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
                        }
                    }
                });
            }

            // 下载完成
            @Override
            public void onFinish(int what, String filePath) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTaskBean taskBean = getDownloadTaskBeanFromDownloadList(what);
                        if (taskBean == null) {
                            LogUtil.e(TAG, "下载回调监听出错！找不到该下载任务");
                        } else {
                            // Setting FINISHED encrypts the file inside changeTaskState before the
                            // event is posted.
                            changeTaskState(taskBean, FINISHED);
                            bus.post(taskBean);
                            autoDownloadQueue(WAITING, true);
                            // Only aliveTask drops the task, so it still appears in downloadTask
                            // and in getAllDownloadTask.
                            aliveTask.remove(taskBean);
                            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
                        }
                    }
                });
            }

            // 取消下载
            @Override
            public void onCancel(int what) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTaskBean taskBean = getDownloadTaskBeanFromDownloadList(what);
                        if (taskBean == null) {
                            LogUtil.e(TAG, "下载回调监听出错！找不到该下载任务");
                        } else {
                            // Each cancel lowers the priority by one, so a paused task ranks below
                            // the others once it is WAITING again. Passing false makes
                            // autoDownloadQueue skip any task listed in exceptList.
                            taskBean.priority--;
                            bus.post(taskBean);
                            autoDownloadQueue(WAITING, false);
                            SpHelper.saveDownloadTaskState(JsonUtil.object2Json(ManagerApplication.allDownloadTaskMap));
                        }
                    }
                });
            }
        });
    }

    /**
     * 自动开始等待下载
     */
    private void autoDownloadQueue(int state, boolean exceptExceptionList) {
        // The first task with the highest priority wins, and if none qualify startTask gets null
        // and does nothing.
        DownloadTaskBean waitingTask = null;
        int temp = 0;
        List<DownloadTaskBean> temps = new ArrayList<>();

        // With true, every queued task is scanned. With false, downloadTask minus the members of
        // exceptList is first copied into temps, and only that copy is scanned.
        if (exceptExceptionList) {
            for (int i = 0; i < downloadTask.size(); i++) {
                DownloadTaskBean u = downloadTask.get(i);
                // The null check lets the first match win even with a negative priority. For
                // example, a lone WAITING task with priority -2 is still chosen, although temp
                // starts at 0.
                if (u.state == state && (waitingTask == null || u.priority > temp)) {
                    temp = u.priority;
                    waitingTask = u;
                }
            }
        } else {
            // 临时拷贝
            for (int i = 0; i < downloadTask.size(); i++) {
                DownloadTaskBean u = downloadTask.get(i);
                if (!exceptList.contains(u)) {
                    temps.add(u);
                }
            }

            for (int i = 0; i < temps.size(); i++) {
                DownloadTaskBean u = temps.get(i);
                if (u.state == state && (waitingTask == null || u.priority > temp)) {
                    temp = u.priority;
                    waitingTask = u;
                }
            }
        }

        startTask(waitingTask);
    }

    /**
     * 检查下载列表中是否存在该下载任务
     *
     * @param what 下载请求标识
     * @return 是否存在
     */
    private boolean isAdded(int what) {
        // Matches on what alone, so two different beans with the same what count as one task.
        for (DownloadTaskBean deb : downloadTask) {
            if (deb.what == what) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开始下载全部任务
     */
    public void startAll() {
        // 将暂停和出错的任务设为等待下载
        for (DownloadTaskBean dtb : downloadTask) {
            if (dtb.state == DownLoadManager.PAUSED || dtb.state == DownLoadManager.ERROR) {
                changeTaskState(dtb, WAITING);
            }
        }
        // Only one task is started here, even when maxProcess is higher. The rest start one at a
        // time as running downloads finish, fail or are cancelled.
        autoDownloadQueue(WAITING, true);
    }

    /**
     * 变更任务状态 下载完成时进行aes 加密
     *
     * @param taskBean 任务实体
     * @param state 改变的状态 0-6
     */
    private void changeTaskState(DownloadTaskBean taskBean, int state) {
        if (taskBean != null) {
            // 防止多线程同时修改任务
            synchronized (taskBean) {
                // The lock is the bean itself, the same lock removeTask holds, so a removal and a
                // state change on one task cannot interleave.
                taskBean.state = state;
                // 加密
                if (state == FINISHED) {
                    // Encryption runs synchronously under the lock on the calling thread, at
                    // folder plus File.separator plus name. Its progress reports are ignored, and
                    // the returned success flag is stored in isEncrypt.
                    boolean b = CustomFileCipherUtil.aesEncrypt(taskBean.fileFolder + File.separator + taskBean.newFileName, new CustomFileCipherUtil.CipherListener() {
                        @Override
                        public void onProgress(long current, long total) {

                        }
                    });
                    taskBean.isEncrypt = b;
                }
            }
        }
    }

    /**
     * 暂停全部未下载的和正在下载的任务
     */
    public void pauseAll() {
        // 先将未下载的设为暂停，在通知下载请求取消，避免就绪状态的误开始下载。
        for (DownloadTaskBean dtb : downloadTask) {
            if (dtb.state == WAITING) {
                changeTaskState(dtb, PAUSED);
            }
        }
        // 设为暂停下载，且取消下载请求
        for (DownloadTaskBean dtb : downloadTask) {
            // Each cancel leads to onCancel and then to autoDownloadQueue for WAITING tasks; with
            // none left, no other download starts in its place.
            if (dtb.state == DOWNLOADING) {
                changeTaskState(dtb, PAUSED);
                DownloadRequest downloadRequest = request.get(dtb.what);
                if (downloadRequest != null) {
                    downloadRequest.cancel();
                }
            }
        }
        // No events are posted here. Only the cancelled downloads are posted later, by onCancel,
        // while tasks switched from WAITING get no event.
        printTaskState();
    }

    /**
     * 返回下载状态
     *
     * @param state 状态码
     * @return 状态
     */
    public static String getDownloadState(int state) {
        String stateStr = "";
        switch (state) {
            case WAITING:
                stateStr = "等待下载";
                break;
            case START:
                stateStr = "开始下载";
                break;
            case DOWNLOADING:
                stateStr = "下载中";
                break;
            case PAUSED:
                stateStr = "已暂停";
                break;
            case FINISHED:
                stateStr = "已完成";
                break;
            case ERROR:
                stateStr = "下载出错";
                break;
            case CANCEL:
                stateStr = "下载取消";
                break;
            default:
                break;
        }
        // An unknown code returns the empty string.
        return stateStr;

    }

    /**
     * 下载数量
     *
     * @return int
     */
    public int getAliveTaskNum() {
        int num = 0;
        for (DownloadTaskBean dtb : downloadTask) {
            // Counts every task in downloadTask except those that are FINISHED, CANCEL or in an
            // unknown state.
            if (dtb.state == START || dtb.state == WAITING || dtb.state == PAUSED || dtb.state == DOWNLOADING || dtb.state == ERROR) {
                num++;
            }
        }
        return num;
    }

    /**
     * 所有下载任务
     *
     * @return
     */
    public List<DownloadTaskBean> getAllDownloadTask() {
        // Returns the live list, not a copy, so a caller's changes alter the manager's queue.
        return downloadTask;
    }

    /**
     * 所有存在的下载任务
     *
     * @return
     */
    public List<DownloadTaskBean> getAliveTask() {
        // This is also the live list, so changes made by a caller reach the manager.
        return aliveTask;
    }

    /**
     * 恢复存储的下载记录
     */
    public static void restoreDownloadRecord() {
        Type type = new TypeToken<Map<String, DownloadParentBean>>() {
        }.getType();
        ManagerApplication.allDownloadTaskMap = (Map) JsonUtil.json2Object(SpHelper.readDownloadTaskState(), type);
        // When parsing yields null, an empty map is installed and nothing is queued.
        if (ManagerApplication.allDownloadTaskMap == null) {
            ManagerApplication.allDownloadTaskMap = new HashMap<>();
        } else {
            DownLoadManager dm = DownLoadManager.getInstance();
            Set<String> set = ManagerApplication.allDownloadTaskMap.keySet();
            for (String key : set) {
                // 恢复所有未完成任务
                DownloadParentBean parentBean = ManagerApplication.allDownloadTaskMap.get(key);
                for (DownloadTaskBean dtb : parentBean.downloadChilds) {
                    // Only children that are neither finished nor cancelled are queued, and each
                    // addTask call saves the map again.
                    if (dtb.state != FINISHED && dtb.state != CANCEL) {
                        dm.addTask(dtb);
                    }
                }
            }
            // Restored tasks keep their saved state, so one saved as DOWNLOADING would count
            // against maxProcess. Pausing them all prevents that, and since no request exists yet,
            // nothing is cancelled.
            DownLoadManager.getInstance().pauseAll();// 默认暂停下载任务
        }
    }

    // 显示所有下载任务的状态
    private void printTaskState() {
        for (int i = 0; i < downloadTask.size(); i++) {
            DownloadTaskBean dt = downloadTask.get(i);
            int state = dt.state;
            LogUtil.i(TAG, dt.oldFileName + "-->" + getDownloadState(state));
        }
        LogUtil.d(TAG, "------------- split line --------------");
    }

    /**
     * 获取所有正在下载的任务
     *
     * @return 正在下载中的任务
     */
    public static List<DownloadTaskBean> getDownloadingTask() {
        List<DownloadTaskBean> list = new ArrayList<>();
        // Reads aliveTask, so finished tasks are left out, and builds a new list on each call.
        for (DownloadTaskBean d : aliveTask) {
            if (d.state == DOWNLOADING) {
                list.add(d);
            }
        }
        return list;
    }

    public static boolean isAllow4GDownload() {
        return isAllow4GDownload;
    }

    public static void setIsAllow4GDownload(boolean isAllow4GDownload) {
        // The mobile-data dialog sets this; true lets later progress on mobile data continue
        // without asking again.
        DownLoadManager.isAllow4GDownload = isAllow4GDownload;
    }
}
