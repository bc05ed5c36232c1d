/*
 * Keeps one shared download manager over a NoHttp DownloadQueue, with all task state held in
 * static lists keyed by each task's what id. A task is started at once while fewer than maxProcess
 * tasks are DOWNLOADING; otherwise it is left WAITING. Each queue callback posts its work through
 * ThreadUtil, looks the task up again by what, updates state or progress, posts the bean on the
 * default EventBus, and usually saves the App's task map as JSON. After an error, a finish or a
 * cancel, one WAITING task is pulled from the list and started. Progress on a mobile network
 * pauses every task unless 4G downloads are allowed, and then asks the user in a dialog.
 * restoreDownloadRecord rebuilds the lists from the saved map and leaves the tasks paused.
 */
package com.evribex.app.download;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.seltalio.plugin.afinal.kits.ApplicationKit;
import com.seltalio.plugin.afinal.log.ELog;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.evribex.app.App;
import com.evribex.app.completeuserinfo.util.NetworkUtil;
import com.evribex.app.config.AppConfig;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.evribex.app.download.util.DialogUtil;
import com.evribex.app.utils.file.FileUtil;
import com.evribex.app.utils.file.JsonUtil;
import com.evribex.app.utils.file.ThreadUtil;
import com.evribex.app.workstation.FinalKit;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownLoadManager {

    private static final String TAG = "DownLoadManager";
    /**
     * Created eagerly, but every field is static, so each caller shares the same lists, queue and
     * flags whichever instance it holds.
     */
    private static DownLoadManager manager = new DownLoadManager();
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DownloadQueue downloadQueue;
    private static Context context;
    /**
     * Upper bound used by isStartNewTask. Each getInstance call overwrites it, so getInstance(3)
     * followed by getInstance() leaves it at 1.
     */
    private static int maxProcess = 1;
    /**
     * Read on each progress tick on a mobile network. The dialog's confirm button and
     * setIsAllow4GDownload set it to true, and the dialog's cancel button sets it back to false.
     */
    private static boolean isAllow4GDownload = false;
    private static EventBus bus = EventBus.getDefault();
    public static final int WAITING = 0;   // 等待下载 新添加的任务
    public static final int START = 1;     // 开始下载
    public static final int DOWNLOADING = 2; // 下载中
    public static final int PAUSED = 3;       // 暂停
    public static final int FINISHED = 4;  // 已完成
    public static final int ERROR = 5;   // 错误
    public static final int CANCEL = 6;   // 删除

    // 所有下载记录
    private static Map<String, DownloadParentBean> allDownloadTaskMap;

    // 所有下载任务
    private volatile static List<DownloadTaskBean> downloadTask = new ArrayList<>();

    // 移除显示的下载任务
    private volatile static List<DownloadTaskBean> exceptList = new ArrayList<>();

    // 正在下载和等待下载的任务
    private volatile static List<DownloadTaskBean> aliveTask = new ArrayList<>();

    // 为每个任务指定一个下载任务
    private volatile static Map<Integer, DownloadRequest> downloadRequestMap = new HashMap<>();


    private DownLoadManager() {

    }

    public static DownLoadManager getInstance() {
        return getInstance(1);
    }

    /**
     * The context is fetched again on every call. The queue is only built when none exists yet.
     */
    public static DownLoadManager getInstance(int maxProcess) {
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue();
        }
        DownLoadManager.maxProcess = maxProcess;
        context = App.Companion.get();
        return manager;
    }

    /**
     * 判断是否可以开启新的任务
     */
    private boolean isStartNewTask() {
        // Only DOWNLOADING counts, not START or WAITING. For example, with maxProcess 1 and one
        // task DOWNLOADING, 1 < 1 is false, so the next task is set to WAITING.
        int num = 0;
        for (int i = 0; i < downloadTask.size(); i++) {
            if (downloadTask.get(i).state == DOWNLOADING) {
                num++;
            }
        }
        return num < maxProcess;
    }

    private void printTaskState() {
        for (int i = 0; i < downloadTask.size(); i++) {
            DownloadTaskBean bean = downloadTask.get(i);
        }
    }


    /**
     * 将任务添加到队列
     */
    public void addTask(DownloadTaskBean taskBean) {
        // Duplicates are found by what alone, so a second bean with the same what is ignored.
        if (isAdded(taskBean.what)) return;
        // The task goes into both downloadTask and aliveTask. removeTask takes it out of both.
        downloadTask.add(taskBean);
        aliveTask.add(taskBean);
        try {
            //保存下载信息
            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加并启动任务
     */
    public void addAndStartTask(DownloadTaskBean taskBean) {
        // Unlike startTask, this returns early for a task that already exists, so it never
        // restarts a paused task.
        if (isAdded(taskBean.what)) return;
        downloadTask.add(taskBean);
        aliveTask.add(taskBean);
        // The isAdded check inside startTask now passes, so the task is not added twice. startTask
        // also saves, so the map is written twice here.
        startTask(taskBean);
        try {
            //保存下载信息
            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除任务
     */
    public void removeTask(DownloadTaskBean taskBean, boolean removeFile) {
        if (taskBean == null) return;
        // The request is read before taking the lock. It is null if the task was never started.
        DownloadRequest request = downloadRequestMap.get(taskBean.what);
        // Uses the same monitor as changeTaskState, so the state cannot be changed halfway through
        // the removal.
        synchronized (taskBean) {
            // Both lists drop the task before anything is cancelled; a second call finds
            // nothing to remove and does nothing. The cancel callback can no longer find the
            // task, so the CANCEL state and the event are set and posted here.
            boolean removed = downloadTask.remove(taskBean);
            aliveTask.remove(taskBean);
            if (removed) {
                if (request != null) {
                    request.cancel();
                }
                changeTaskState(taskBean, CANCEL);
                bus.post(taskBean);
            }
        }
        if (removeFile) {
            String targetPath;
            // Joins the folder and name with a single separator. For example, "/d/" + "a.apk" and
            // "/d" + "a.apk" both give "/d/a.apk".
            if (taskBean.fileFolder.endsWith(File.separator) || taskBean.newFileName.startsWith(File.separator)) {
                targetPath = taskBean.fileFolder + taskBean.newFileName;
            } else {
                targetPath = taskBean.fileFolder + File.separator + taskBean.newFileName;
            }
            FileUtil.delete(targetPath);
            // Also deletes the file with the .nohttp suffix that sits next to the target.
            FileUtil.delete(targetPath + ".nohttp");
        }
        try {
            //保存下载信息
            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 暂停任务
     */
    public void pauseTask(DownloadTaskBean taskBean) {
        // taskBean must not be null, because its what is read before any check.
        DownloadRequest request = downloadRequestMap.get(taskBean.what);
        // The state is set to PAUSED before cancelling, so the onCancel callback finds a PAUSED
        // task and does not pick it as the next WAITING one.
        changeTaskState(taskBean, PAUSED);
        if (request != null) {
            request.cancel();
        }
        try {
            //保存下载信息
            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载
     */
    public synchronized void startTask(DownloadTaskBean taskBean) {
        printTaskState();
        // A null argument is accepted because autoDownloadQueue passes null when no task is in the
        // wanted state.
        if (taskBean == null) return;
        // The task has to be in downloadTask, because every callback finds its task there by what.
        if (!isAdded(taskBean.what)) {
            addTask(taskBean);
        }
        if (isStartNewTask()) {
            downloadFile(taskBean);
        } else {
            // A WAITING task is started later by autoDownloadQueue, after another task errors,
            // finishes or is cancelled.
            changeTaskState(taskBean, WAITING);
        }
        printTaskState();
        try {
            //保存下载信息
            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first task with this what, or null once it has been removed. The callbacks drop
     * their events when the result is null.
     */
    private DownloadTaskBean getDownloadTaskBeanFromDownloadList(int what) {
        DownloadTaskBean bean;
        DownloadTaskBean downloadTaskBean = null;
        for (int i = 0; i < downloadTask.size(); i++) {
            bean = downloadTask.get(i);
            if (what == bean.what) {
                downloadTaskBean = bean;
                break;
            }
        }
        return downloadTaskBean;
    }

    //下载文件
    private void downloadFile(DownloadTaskBean taskBean) {
        // Set before the request is queued, so the task counts toward maxProcess at once.
        changeTaskState(taskBean, DOWNLOADING);
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(taskBean.fileUrl, RequestMethod.POST,
                taskBean.fileFolder, taskBean.newFileName, true, true);
        // NoHttp retries a failed request up to three times before it reports an error.
        downloadRequest.setRetryCount(3);
        // Lets pauseTask, pauseAll and removeTask cancel this download later.
        downloadRequestMap.put(taskBean.what, downloadRequest);
        // The callbacks look up the bean by what instead of using taskBean, so late events for a
        // removed task are ignored.
        downloadQueue.add(taskBean.what, downloadRequest, new DownloadListener() {
            @Override
            public void onDownloadError(final int what, Exception exception) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        final DownloadTaskBean bean = getDownloadTaskBeanFromDownloadList(what);
                        if (bean == null) {
                            ELog.e(TAG, "下载回调监听出错！找不到该下载任务");
                            return;
                        }
                        // ERROR is set before autoDownloadQueue runs, so the failed task no longer
                        // counts as DOWNLOADING and a slot frees up.
                        changeTaskState(bean, ERROR);
                        bus.post(bean);
                        // After an error, the next WAITING task is started, so the queue keeps
                        // moving.
                        autoDownloadQueue(WAITING, true);
                        FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

                    }
                });

            }


            @Override
            public void onStart(final int what, boolean isResume, final long rangeSize, Headers responseHeaders, final long allCount) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTaskBean bean = getDownloadTaskBeanFromDownloadList(what);
                        if (bean == null) {
                            ELog.e(TAG, "下载回调监听出错！找不到该下载任务");
                            return;
                        }
                        // rangeSize is the part already on disk when a download resumes. For
                        // example, 25 of 100 bytes gives 25 * 100 / 100 = 25. The multiply is done
                        // in long before the cast to int.
                        bean.totalSize = allCount;
                        bean.downloadedSize = rangeSize;
                        // The total can be 0 when the size is unknown; the check avoids dividing
                        // by zero.
                        if (bean.totalSize != 0) {
                            // 进度为百分比
                            bean.progress = (int) (bean.downloadedSize * 100 / bean.totalSize);
                        }
                        // START and DOWNLOADING are posted one after the other, so subscribers see
                        // both steps.
                        changeTaskState(bean, START);
                        bus.post(bean);
                        changeTaskState(bean, DOWNLOADING);
                        bus.post(bean);

                        //保存下载信息
                        try {
                            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int what, final int progress, final long fileCount, final long speed) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {

                        // The network is checked again on every tick, so a switch from Wi-Fi to
                        // mobile is caught mid-download.
                        NetworkUtil.NetWorkType netWorkType = NetworkUtil.getNetWorkType(context);
                        ELog.d(TAG, "onProgress() - progress =" + progress + " , fileCount = " + fileCount);
                        if (netWorkType == NetworkUtil.NetWorkType.WIFI) {
                            DownloadTaskBean bean;
                            bean = getDownloadTaskBeanFromDownloadList(what);
                            if (bean == null) {
                                ELog.e(TAG, "下载回调监听出错！找不到该下载任务");
                                return;
                            }
                            bean.downloadedSize = fileCount;
                            // The progress value from NoHttp is stored as given and is not
                            // recomputed from the sizes.
                            bean.progress = progress;
                            bus.post(bean);

                        } else if (netWorkType == NetworkUtil.NetWorkType.MOBILE) {
                            if (isAllow4GDownload) {
                                DownloadTaskBean bean;
                                bean = getDownloadTaskBeanFromDownloadList(what);
                                if (bean == null) {
                                    ELog.e(TAG, "下载回调监听出错！找不到该下载任务");
                                    return;
                                }
                                bean.downloadedSize = fileCount;
                                bean.progress = progress;
                                bus.post(bean);
                                return;
                            }

                            // Downloads stop before the user is asked. Pausing cancels the
                            // requests, so no more ticks arrive while the dialog is open.
                            pauseAll();
                            try {
                                // The last entry in the screen list is taken as the current
                                // activity. Any failure here, such as an empty list, is swallowed
                                // with no dialog shown.
                                Activity currentActivity = ApplicationKit.getScreenList().get(ApplicationKit.getScreenList().size() - 1);
                                if (currentActivity != null) {
                                    DialogUtil.showConfirmDialog(currentActivity, "您目前在4g状态下，运营商会收取流量费用，是否继续下载？", "确定", "取消", new DialogUtil.OnDialogButtonClickListener() {
                                        @Override
                                        public void onCancel() {
                                            isAllow4GDownload = false;

                                            // taskBean is the bean captured when downloadFile ran,
                                            // not the one looked up by what.
                                            changeTaskState(taskBean, PAUSED);
                                            bus.post(taskBean);
                                        }

                                        @Override
                                        public void onSure() {
                                            isAllow4GDownload = true;
                                            // Only this task is restarted. Since pauseAll left
                                            // nothing DOWNLOADING, it starts at once, and the
                                            // other tasks stay PAUSED until startAll runs.
                                            startTask(taskBean);
                                        }
                                    }, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {

                                        }
                                    });
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // Any network type other than Wi-Fi or mobile pauses all tasks without
                            // a dialog.
                            pauseAll();
                        }
                    }
                });


                // what 当前下载
                // progress 当前进度
                // fileCount 已经下载的大小
                // speed 下载的速度
            }

            @Override
            public void onFinish(final int what, final String filePath) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTaskBean bean;
                        bean = getDownloadTaskBeanFromDownloadList(what);
                        if (bean == null) {
                            return;
                        }
                        // FINISHED frees this task's slot before the next WAITING task is started.
                        // The task stays in downloadTask but leaves aliveTask.
                        changeTaskState(bean, FINISHED);
                        bus.post(bean);
                        autoDownloadQueue(WAITING, true);
                        aliveTask.remove(bean);
                        try {
                            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

                // 文件下载完成了。
            }

            @Override
            public void onCancel(final int what) {
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadTaskBean bean;
                        bean = getDownloadTaskBeanFromDownloadList(what);
                        if (bean == null) {
                            return;
                        }
                        // Each cancel lowers the priority by one.
                        bean.priority = bean.priority - 1;
                        bus.post(bean);
                        // The state is not changed here: pauseTask, pauseAll and removeTask set it
                        // before cancelling. Passing false makes the next task be picked only from
                        // entries not in exceptList.
                        autoDownloadQueue(WAITING, false);
                        try {
                            FinalKit.putString(AppConfig.Companion.getDOWNLOAD(), JsonUtil.object2Json(App.Companion.get().getAllDownloadTaskMap()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                // 下载被取消了。
            }
        });
    }

    /**
     * The loop keeps overwriting bean, so the last match in list order wins. For example, with A
     * and B both WAITING, B is started. At most one task starts per call; with no match, startTask
     * gets null and returns.
     */
    private void autoDownloadQueue(int state, boolean isError) {
        List<DownloadTaskBean> showList = new ArrayList<>();
        DownloadTaskBean bean = null;
        if (isError) {
            for (int i = 0; i < downloadTask.size(); i++) {
                DownloadTaskBean item = downloadTask.get(i);
                if (item.state == state) {
                    bean = item;
                }
            }
        } else {
            for (int i = 0; i < downloadTask.size(); i++) {
                DownloadTaskBean item = downloadTask.get(i);
                if (!exceptList.contains(item)) {
                    showList.add(item);
                }

            }
            for (int i = 0; i < showList.size(); i++) {
                DownloadTaskBean item = showList.get(i);
                if (item.state == state) {
                    bean = item;
                }

            }
        }


        startTask(bean);
    }

    /**
     * Used as the duplicate guard in addTask, addAndStartTask and startTask.
     */
    private boolean isAdded(int what) {
        for (DownloadTaskBean bean : downloadTask) {
            if (bean.what == what) return true;
        }
        return false;
    }

    /**
     * 开始所有任务
     */
    public void startAll() {
        // Moves PAUSED and ERROR tasks to WAITING, but starts only one of them here, even when
        // maxProcess is higher. The others follow one by one as tasks finish, fail or are
        // cancelled.
        for (DownloadTaskBean bean : downloadTask) {
            if (bean.state == PAUSED || bean.state == ERROR) {
                changeTaskState(bean, WAITING);
            }
        }
        autoDownloadQueue(WAITING, true);
    }

    private void changeTaskState(DownloadTaskBean taskBean, int toState) {
        if (taskBean == null) {
            return;
        }
        // Locks on the bean itself, the same monitor removeTask holds while it drops the task.
        synchronized (taskBean) {
            taskBean.state = toState;
        }
    }

    /**
     * 暂停所有正在下载和等待的任务
     */
    public void pauseAll() {
        // WAITING tasks are paused first. When the cancel callbacks below run, no WAITING task is
        // left, so autoDownloadQueue starts nothing.
        for (DownloadTaskBean bean : downloadTask) {
            if (bean.state == WAITING) {
                changeTaskState(bean, PAUSED);
            }
        }
        for (DownloadTaskBean bean : downloadTask) {
            if (bean.state == DOWNLOADING) {
                changeTaskState(bean, PAUSED);
                DownloadRequest request = downloadRequestMap.get(bean.what);
                if (request != null) {
                    request.cancel();
                }
            }
        }
        printTaskState();
    }

    /**
     * 正在下载和等待下载的数量
     */

    public int getAliveTaskNum() {
        // Counts every state except FINISHED and CANCEL.
        int ret = 0;
        for (DownloadTaskBean bean : downloadTask) {
            if (bean.state == START || bean.state == WAITING || bean.state == PAUSED || bean.state == DOWNLOADING || bean.state == ERROR) {
                ret++;
            }
        }
        return ret;
    }

    public List<DownloadTaskBean> getAllDownloadTask() {
        // Returns the live list, not a copy, so any change the caller makes affects the manager.
        return downloadTask;
    }

    public List<DownloadTaskBean> getAliveTask() {
        return aliveTask;
    }


    public static void restoreDownloadRecord() {
        // A TypeToken keeps the generic map type so Gson can rebuild the typed values.
        Type type = new TypeToken<Map<String, DownloadParentBean>>() {
        }.getType();
        try {
            // If reading or parsing throws, the field keeps its earlier value; if that is null,
            // the branch below puts in an empty map.
            allDownloadTaskMap = JsonUtil.json2Object(FinalKit.fetchString(AppConfig.Companion.getDOWNLOAD()), type);
            App.Companion.get().setAllDownloadTaskMap(allDownloadTaskMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allDownloadTaskMap == null) {
            allDownloadTaskMap = new HashMap<>();
            App.Companion.get().setAllDownloadTaskMap(allDownloadTaskMap);
        } else {
            DownLoadManager instance = DownLoadManager.getInstance();
            for (String key : allDownloadTaskMap.keySet()) {
                for (DownloadTaskBean childsBean : allDownloadTaskMap.get(key).downloadChilds) {
                    // Only unfinished and uncancelled children are added back, and each addTask
                    // call saves the map again. A task restored as ERROR keeps that state.
                    if (childsBean.state != FINISHED && childsBean.state != CANCEL) {
                        instance.addTask(childsBean);
                    }
                }

            }
            // Restored tasks that were WAITING or DOWNLOADING become PAUSED, so nothing resumes
            // until startTask or startAll is called.
            DownLoadManager.getInstance().pauseAll();
        }
    }

    /**
     * 获取正在下载的任务
     */

    public static List<DownloadTaskBean> getDownloadingTask() {
        // Filters aliveTask rather than downloadTask and builds a new list on each call.
        List<DownloadTaskBean> result = new ArrayList<>();
        for (DownloadTaskBean bean : aliveTask) {
            if (bean.state == DownLoadManager.DOWNLOADING) {
                result.add(bean);
            }
        }
        return result;
    }


    public static boolean isAllow4GDownload() {
        return isAllow4GDownload;
    }

    public static void setIsAllow4GDownload(boolean isAllow4GDownload) {
        DownLoadManager.isAllow4GDownload = isAllow4GDownload;
    }

    /**
     * Maps each state code to its display label; any other code leaves the label empty.
     */
    public static String getDownloadState(int state) {
        String value = "";
        switch (state) {
            case DOWNLOADING: //下载中
                value = "\u4e0b\u8f7d\u4e2d";
                break;
            case PAUSED: //暂停中
                value = "\u5df2\u6682\u505c";
                break;
            case WAITING: //等待下载
                value = "\u7b49\u5f85\u4e0b\u8f7d";
                break;
            case CANCEL: //下载取消
                value = "\u4e0b\u8f7d\u53d6\u6d88";
                break;
            case FINISHED: //下载完成
                value = "\u5df2\u5b8c\u6210";
                break;
            case ERROR: //下载失败
                value = "\u4e0b\u8f7d\u51fa\u9519";
                break;
            case START: //开始下载
                value = "\u5f00\u59cb\u4e0b\u8f7d";
        }
        return value;
    }
}
