/*
 * Runs a floating video player as a background service that adds a draggable overlay window and
 * plays whichever item the live or on-demand player holds as its static current bean. Playback
 * resumes at the position passed in the start intent. While playing, a handler loop posts a course
 * report every 60 seconds and raises a locally stored watch counter for that course. The back
 * control in the overlay removes the window and stops the service, and onDestroy then sends one
 * last report without checking whether anything is playing. The touch, window and report code
 * share the layout params, the player view and the reused request and history objects held in
 * fields.
 */
package com.evribex.module.floatplayer;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.evribex.app.R;
import com.evribex.cache.db.DBHelper;
import com.evribex.entity.local.VideoPlayHistoryDBBean;
import com.evribex.entity.network.CourseReportRequest;
import com.evribex.entity.network.GetCourseDetailResponse;
import com.evribex.module.ijkplayer.bean.VideoijkBean;
import com.evribex.module.ijkplayer.widget.PlayerView;
import com.evribex.module.ijkplayer.widget.PlayerViewLive;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;

import io.realm.RealmResults;

import java.util.Iterator;
import java.util.List;

public class FloatWindowVideoPlayer extends Service {

    private static final String TAG = "FloatWindowVideoPlayer";
    /**
     * Message codes for the handler: REPORT runs one reporting tick, and DIS_REPORT ends the loop
     * for this instance.
     */
    public static final int REPORT = 327;
    public static final int DIS_REPORT = 375;
    private VideoijkBean currentPlayBean;
    private View mViewWindow;
    private FloatPlayerView playerView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private int statusBarHeight;
    private int position;
    /**
     * Reused by every report, which fills it, posts it, then clears it so values do not carry over
     * to the next report.
     */
    private CourseReportRequest reportRequest = new CourseReportRequest();
    /**
     * Gate for the periodic loop; once DIS_REPORT sets it false, nothing in this class sets it
     * back, so no further timed reports run.
     */
    private boolean flag = true;
    private boolean isLive = false;
    private boolean isPlayed = false;//是否已开始播放
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REPORT:// 60s的定时
                    // Dropping any queued REPORT first means at most one timer is pending, and the
                    // next tick is queued only after this one has reported.
                    removeMessages(REPORT);
                    if(flag && currentPlayBean != null){
                        // Checks playback, so a tick while paused sends nothing but the loop still
                        // reschedules.
                        report(currentPlayBean.getCourse(), currentPlayBean.getUrl(),true);
                        handler.sendEmptyMessageDelayed(REPORT,60 * 1000);
                    }
                    break;
                case DIS_REPORT:
                    flag = false;
                    break;
            }
        }
    };
    private boolean operatorPanlFlag = true;
    /**
     * Static, so it is shared by every instance in the process: a start while the overlay exists
     * skips creating another window.
     */
    private static boolean isAdded = false;// 是否已增加悬浮窗
    /**
     * Set in onStartCommand before onStart runs, because the default onStartCommand hands off to
     * onStart; a null intent, as on a system restart, makes onStart stop the service instead.
     */
    private static boolean isCanAdded = true;
    /**
     * A single history record that each report overwrites before writing it.
     */
    private VideoPlayHistoryDBBean bean = new VideoPlayHistoryDBBean();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if(isCanAdded) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            System.out.println(windowManager);
            if(intent != null){
                // Defaults to 0, which startPlay treats as no seek.
                position = intent.getIntExtra("position",0);
                isLive = intent.getBooleanExtra("isLive",false);
            }
            if (!isAdded) {
                createFloatWindow();
            } else {
                LogUtil.w(TAG, "已经有一个悬浮窗了！");
            }
            startPlay(position);
            super.onStart(intent, startId);
        }else{
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isCanAdded = intent != null;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Takes the item from the live or on-demand player's static current bean rather than from the
     * intent; if there is no current bean, nothing plays and no report loop is scheduled.
     */
    private void startPlay(int currentPosition){
        if(isLive){
            currentPlayBean = PlayerViewLive.getCurrentPlayBean();
        }else{
            currentPlayBean = PlayerView.getCurrentPlayBean();
        }
        if(currentPlayBean != null){
            playerView.setPlaySource(currentPlayBean);
            playerView.startPlay();
            isPlayed = true;
            // Only a positive position seeks, and both the player and its stored position are set
            // so they agree.
            if(currentPosition > 0){
                playerView.seekTo(currentPosition);
                playerView.setCurrentPosition(currentPosition);
            }
            // The first report fires 60 s after playback starts, not immediately.
            handler.sendEmptyMessageDelayed(REPORT,60 * 1000);
        }
    }

    private void setListener() {
        mViewWindow.setOnTouchListener(new View.OnTouchListener() {
            // Touch point inside the view at ACTION_DOWN, kept as the drag offset.
            float[] temp = {0f, 0f};

            @Override
            public boolean onTouch(View p_v, MotionEvent event) {
                // Top-left gravity makes layout x and y absolute screen offsets; the initial
                // centred gravity would measure x from the screen centre.
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        temp[0] = event.getX();
                        temp[1] = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = Math.abs(event.getX() - temp[0]);
                        float moveY = Math.abs(event.getY() - temp[1]);
                        // A total move under 50 px counts as a tap, so the control panel toggles
                        // once per gesture because the flag resets only on ACTION_UP; for example
                        // 20 px right and 15 down gives 35 and is a tap, while 40 and 20 gives 60
                        // and is a drag.
                        if(moveX + moveY < 50){
                            if(operatorPanlFlag){
                                playerView.operatorPanl();
                                operatorPanlFlag = false;
                            }
                        }else{
                            // Subtracting the initial offset from the raw screen position keeps
                            // the grabbed point under the finger.
                            refreshView((int) (event.getRawX() - temp[0]), (int) (event.getRawY() - temp[1]));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        operatorPanlFlag = true;
                        break;
                }
                // Returning false leaves the event for the view's own handlers.
                return false;
            }
        });
    }

    private void createFloatWindow() {
        mViewWindow = LayoutInflater.from(this).inflate(R.layout.float_player_viewr, null);
        // The back listener is the only teardown path here: it removes the overlay, clears isAdded
        // so a later start can add one again, releases the player and stops the service, which
        // then runs onDestroy.
        playerView = new FloatPlayerView(getApplication(),mViewWindow)
                .setScaleType(0)
                .forbidTouch(false)
                .setPlayerBackListener(() -> {
                    windowManager.removeViewImmediate(mViewWindow);
                    isAdded = false;
                    playerView.stopPlay();
                    playerView.onDestroy();
                    playerView = null;
                    stopSelf();
                });
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // The window is four fifths of the shorter screen side at 16:9; on a 1080x1920 display
        // that is 864 wide and 9*864/16 = 486 tall.
        int mWidth = Math.min(width, height)*4/5;
        // Not focusable, so key input and focus stay with the app underneath.
        layoutParams = new WindowManager.LayoutParams(mWidth, (int) (9f*mWidth/16f), WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        windowManager.addView(mViewWindow, layoutParams);
        isAdded = true;
        setListener();
    }

    private void refreshView(int x, int y) {
        // The status bar height is measured lazily on the first drag and cached in the field.
        if (statusBarHeight == 0) {
            View rootView = mViewWindow.getRootView();
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            statusBarHeight = r.top;
        }
        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(mViewWindow, layoutParams);
    }

    /**
     * 打点
     */
    private void report(VideoijkBean currentPlayBean, boolean isCheckPlaying) {
        // With isCheckPlaying, a report happens only while the player exists and is playing;
        // without it, as in onDestroy, it always happens.
        boolean shouldReport = true;
        if(isCheckPlaying){
         shouldReport = playerView != null && playerView.isPlaying();
        }
        if(shouldReport) {
            reportRequest.setId(currentPlayBean.getCourseId());
            String chapterId;
            // Live streams report type 1 and store the placeholder chapter "--"; on-demand items
            // report type 0 with the bean's chapter id.
            if (isLive) {
                reportRequest.setType("1");
                chapterId = "--";
            } else {
                reportRequest.setType("0");
                chapterId = currentPlayBean.getChapterId();
            }
            NetRequest.post("course/report", reportRequest, null);
            reportRequest.clear();

            // The stored watch time counts reports, not seconds: it reads the first history row
            // for the course (0 if none) and adds one, so a stored 4 becomes 5 after this tick.
            int watchTime = 0;
            RealmResults<VideoPlayHistoryDBBean> list = DBHelper.find(VideoPlayHistoryDBBean.class, "courseId", currentPlayBean.getCourseId());
            if (list.size() > 0) {
                watchTime = list.get(0).getWatchTime();
                LogUtil.e("realm-FloatWindow", "上报---查询到播放进度: lastWatchTime = " + watchTime);
            }
            watchTime++;
            bean.setCourseId(currentPlayBean.getCourseId());
            bean.setChapterId(chapterId);
            bean.setWatchTime(watchTime);
            DBHelper.insertOrUpdate(bean);
        }
    }

    /**
     * 打点
     */
    private void report(GetCourseDetailResponse course, String currentplayUr, boolean isCheckPlaying) {
        // Branches on the field currentPlayBean, not on the course argument: a non-blank course id
        // on the bean takes the bean-based path, otherwise the id and chapter come from the course
        // detail response.
        if(StringUtil.isNotBlank(currentPlayBean.getCourseId())){
            report(currentPlayBean, isCheckPlaying);
        }else{
            boolean report = true;
            if(isCheckPlaying){
                report = playerView != null && playerView.isPlaying();
            }
            // Course, data and detail course must all be non-null; otherwise nothing is reported
            // or stored.
            if(report && course!= null && course.getData() != null && course.getData().getDetailCourse() != null){
                reportRequest.setId(course.getData().getDetailCourse().getId());
                String chapterId;
                if(isLive){
                    reportRequest.setType("1");
                    chapterId = "--";
                }else{
                    reportRequest.setType("0");
                    // The chapter is found by matching the current URL against each chapter's full
                    // video URL.
                    chapterId = getChapterIdByUrl(course.getData().getChapters(), currentplayUr);
                }
                NetRequest.post("course/report", reportRequest, null);
                reportRequest.clear();

                int watchTime = 0;
                RealmResults<VideoPlayHistoryDBBean> list = DBHelper.find(VideoPlayHistoryDBBean.class, "courseId", course.getData().getDetailCourse().getId());
                if(list.size() > 0){
                    watchTime = list.get(0).getWatchTime();
                    LogUtil.e("realm-FloatWindow", "上报---查询到播放进度: lastWatchTime = " + watchTime);
                }
                watchTime++;
                bean.setCourseId(course.getData().getDetailCourse().getId());
                bean.setChapterId(chapterId);
                bean.setWatchTime(watchTime);
                DBHelper.insertOrUpdate(bean);
            }
        }
    }

    /**
     * 根据播放Url获取当前播放章节的ID
     */
    private String getChapterIdByUrl(List<GetCourseDetailResponse.DataEntity.ChaptersEntity> chapters, String url){
        // A null or empty chapter list or a blank URL gives null; if no chapter's URL matches, the
        // first chapter's id is used.
        if(chapters == null || chapters.isEmpty() || !StringUtil.isNotBlank(url)){
            return null;
        }
        for (GetCourseDetailResponse.DataEntity.ChaptersEntity c: chapters) {
            if(StringUtil.isNotBlank(c.getFullVideoUrl()) && c.getFullVideoUrl().equals(url)){
                return c.getId();
            }
        }
        return chapters.get(0).getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped first so no timed report runs after teardown; the final report
        // skips the playing check because playback may already be stopped and the player view
        // released.
        handler.removeMessages(REPORT);
        // Reports only if something actually started playing in this instance.
        if(currentPlayBean != null && isPlayed){
            report(currentPlayBean.getCourse(),currentPlayBean.getUrl(),false);
        }
    }
}
