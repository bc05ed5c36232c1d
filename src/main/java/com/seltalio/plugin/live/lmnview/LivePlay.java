/*
 * A live video player view that inflates its own controls, gets an LmnPlayer from the LmnView
 * asynchronously, and drives its loading animation, error panel, menus and a one-minute report
 * callback from the player's callbacks. Touches go through a GestureDetector: a horizontal drag
 * seeks, a vertical drag on the right half changes volume and one on the left half changes
 * brightness, and the first kind chosen in a touch holds until the finger lifts. isPrepare is
 * shared state that keeps taps and drags ignored until the player reports it is prepared. Timer
 * work is posted back to the main thread through the static myHandler. Callers set their
 * listeners, call playVideo once or twice depending on isFirstPlay, and call destroyVideo to
 * release the player, receivers and timers.
 */
package com.seltalio.plugin.live.lmnview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.log.ELog;
import com.seltalio.plugin.live.Config;
import com.seltalio.plugin.live.util.LightnessControl;
import com.seltalio.plugin.live.util.PlayerUtils;
import com.seltalio.plugin.live.view.ProgressWheel;
import com.evribex.app.R;
import com.evribex.app.workstation.FinalKit;

import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.jetbrains.annotations.NotNull;

/**
 * The view is its own click, seek bar and gesture listener, so every control registered in init,
 * and every gesture the detector recognises, lands in the methods below.
 */
@SuppressLint("ResourceType")
public class LivePlay extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, GestureDetector.OnGestureListener {
    /**
     * Values held in GESTURE_FLAG; 0 means no gesture kind has been chosen for the current touch
     * yet.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHTNESS = 3;
    /**
     * Minimum scroll distance per event, passed to PlayerUtils.dip2px; a scroll event shorter than
     * the result changes nothing.
     */
    private static final float STEP_PROGRESS = 2f;
    private static final float STEP_VOLUME = 2f;
    private static final float STEP_LIGHT = 2f;
    private RelativeLayout mn_rl_bottom_menu;
    private ImageView mn_iv_fullScreen;
    private ImageView mn_iv_back;
    private RelativeLayout mn_player_rl_progress;
    private ImageView mn_player_iv_lock;
    private LinearLayout mn_player_ll_error;
    private LinearLayout mn_player_ll_net;
    private ProgressWheel mn_player_progressBar;
    private ImageView mn_player_iv_play_center;
    private ImageView iv_play_pause;
    private DanmakuView dv_danmaku;
    private RelativeLayout gesture_volume_layout;
    private TextView geture_tv_volume_percentage;
    private ImageView gesture_iv_player_volume;
    private RelativeLayout gesture_progress_layout;
    private TextView geture_tv_progress_time;
    private ImageView gesture_iv_progress;
    private RelativeLayout gesture_light_layout;
    private TextView geture_tv_light_percentage;
    private RelativeLayout tishi_pro;
    private TextView tishi_text;
    private Context context;
    private Activity activity;
    private boolean isFullscreen = false;
    private boolean isLockScreen = false;
    /**
     * Set false by playVideo and true in onPrepared; while false, onSingleTapUp and onScroll
     * return at once.
     */
    private boolean isPrepare = false;
    private boolean isNeedBatteryListen = true;
    private boolean isNeedNetChangeListen = true;
    /**
     * When false, playVideo only flips it to true and returns without loading, so the next call is
     * the one that plays.
     */
    private boolean isFirstPlay = false;
    private GestureDetector gestureDetector;
    private int currentVolume;
    private AudioManager audiomanager;
    private int maxVolume;
    /**
     * Gesture kind locked for the current touch; onScroll sets it on the first event and
     * onTouchEvent clears it on ACTION_UP.
     */
    private int GESTURE_FLAG = 0;
    LmnPlayer mediaPlayer = null;
    LmnView lmnView;
    private NetChangeReceiver netChangeReceiver;
    private BatteryReceiver batteryReceiver;
    /**
     * Controller timer hides the menus 5000 ms after they are shown; the other two pairs are the 1
     * s timer and the one-minute report timer, each cancelled and nulled by its own destroy
     * method.
     */
    private Timer timer_controller;
    private TimerTask task_controller;
    private Timer timer_video_time;
    private TimerTask task_video_timer;
    private Timer taskTime;
    private TimerTask timerTask;
    private String videoPath, videoTitle;
    private float mediaPlayerX;//用于全屏后恢复用
    private float mediaPlayerY;
    private OnNetChangeListener onNetChangeListener;//移除view时重置为null
    private OnLivePlayListen listen;
    private OnPlayerCreatedListener onPlayerCreatedListener;//移除view时重置为null
    private OnCompletionListener onCompletionListener;
    private Button bullet_screen;
    private ImageView iv_liveSwap;
    /**
     * Compared with System.currentTimeMillis in playVideo, so both are epoch milliseconds.
     */
    private long startTime;
    private long endTime;
    private ImageView iv_loading;
    /**
     * Kept so the retry and play buttons can call playVideo again with the same five arguments.
     */
    private String fengmianImageurl;

    public OnLivePlayListen getListen() {
        return listen;
    }

    public void setListen(OnLivePlayListen listen) {
        this.listen = listen;
    }

    public DanmakuView getDv_danmaku() {
        return dv_danmaku;
    }

    public void setDv_danmaku(DanmakuView dv_danmaku) {
        this.dv_danmaku = dv_danmaku;
    }

    public void setFirstPlay(boolean firstPlay) {
        isFirstPlay = firstPlay;
    }


    /**
     * 设置是否是第一次播放视频，如果是设置为true，，，仅在准备播放函数{@link #playVideo(String, String, long, long, String)}里面有效
     *
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MNViderPlayer);
        for (int i = 0; i < ta.getIndexCount(); i++) {
            if (ta.getIndex(i) == 0) {
                isFirstPlay = ta.getBoolean(0, false);
            }
        }
        // The TypedArray is recycled once read, as the framework requires.
        ta.recycle();
    }

    /**
     * No attributes are given here, so isFirstPlay stays false unless setFirstPlay is called
     * before playVideo.
     */
    public LivePlay(@NonNull Context context) {
        super(context);
        this.context = context;
        // The context is cast to Activity in every constructor, so the view must be created with
        // an Activity context or a ClassCastException is thrown.
        activity = (Activity) this.context;
        init();
    }

    public LivePlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (Activity) this.context;
        // initAttrs runs before init so an isFirstPlay read from the attributes already decides
        // the initial button state in init.
        initAttrs(context, attrs);
        init();
    }

    public LivePlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        activity = (Activity) this.context;
        initAttrs(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout to this view, so the lookups below find
        // the controls among its children.
        View view = View.inflate(context, R.layout.live_playview, this);
        mn_rl_bottom_menu = (RelativeLayout) view.findViewById(R.id.mn_rl_bottom_menu);
        mn_iv_fullScreen = (ImageView) view.findViewById(R.id.mn_iv_fullScreen);
        mn_iv_back = (ImageView) view.findViewById(R.id.mn_iv_back);
        mn_player_rl_progress = (RelativeLayout) view.findViewById(R.id.mn_player_rl_progress);
        mn_player_iv_lock = (ImageView) view.findViewById(R.id.mn_player_iv_lock);
        mn_player_ll_error = (LinearLayout) view.findViewById(R.id.mn_player_ll_error);
        mn_player_ll_net = (LinearLayout) view.findViewById(R.id.mn_player_ll_net);
        mn_player_progressBar = (ProgressWheel) view.findViewById(R.id.mn_player_progressBar);
        mn_player_iv_play_center = (ImageView) view.findViewById(R.id.mn_player_iv_play_center);
        iv_play_pause = (ImageView) view.findViewById(R.id.iv_play_pause);
        bullet_screen = (Button) view.findViewById(R.id.bullet_screen);
        iv_liveSwap = (ImageView) view.findViewById(R.id.iv_liveSwap);
        lmnView = (LmnView) view.findViewById(R.id.myplayview);
        tishi_pro = (RelativeLayout) view.findViewById(R.id.tishi_pro);
        tishi_text = (TextView) view.findViewById(R.id.tishi_text);
        dv_danmaku = (DanmakuView) findViewById(R.id.dv_danmaku);
        iv_loading = (ImageView) view.findViewById(R.id.iv_loading);
        mn_iv_fullScreen.setOnClickListener(this);
        mn_iv_back.setOnClickListener(this);
        mn_player_iv_lock.setOnClickListener(this);
        mn_player_ll_error.setOnClickListener(this);
        mn_player_ll_net.setOnClickListener(this);
        mn_player_iv_play_center.setOnClickListener(this);
        iv_play_pause.setOnClickListener(this);
        bullet_screen.setOnClickListener(this);
        iv_liveSwap.setOnClickListener(this);
        tishi_text.setOnClickListener(this);
        // initViews hides the centre play button and shows the progress bar; the block below then
        // reverses that when isFirstPlay is false, leaving the play buttons visible.
        initViews();
        if (!isFirstPlay) {//播放第一段视频时不显示播放按钮
            mn_player_iv_play_center.setVisibility(View.VISIBLE);
            mn_player_progressBar.setVisibility(View.GONE);
            iv_play_pause.setVisibility(View.VISIBLE);
        }
        // Player creation is asynchronous, so mediaPlayer stays null until onLmnReady; every later
        // player call either checks for null or runs after it is set.
        initSurfaceView();
        initGesture();
        // The position is read one second later, once layout has placed the view, and is restored
        // by onConfigurationChanged when returning to portrait.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaPlayerX = getX();
                mediaPlayerY = getY();
            }
        }, 1000);
    }

    /**
     * Resets the overlays to the loading state: menus, error and no-network panels hidden,
     * progress bar shown; the bullet_screen and iv_liveSwap buttons follow isFullscreen.
     */
    private void initViews() {
        mn_rl_bottom_menu.setVisibility(View.GONE);
        mn_player_iv_lock.setVisibility(View.VISIBLE);
        mn_player_rl_progress.setVisibility(View.GONE);
        mn_player_progressBar.setVisibility(View.VISIBLE);
        mn_player_ll_error.setVisibility(View.GONE);
        mn_player_ll_net.setVisibility(View.GONE);
        mn_player_iv_play_center.setVisibility(View.GONE);
        bullet_screen.setVisibility(isFullScreen() ? View.VISIBLE : View.GONE);
        iv_liveSwap.setVisibility(isFullScreen() ? View.VISIBLE : View.GONE);
        //如果已经看过了就来这里
        tishi_pro.setVisibility(!FinalKit.fetchBoolean(Config.Companion.getFist()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers the callback set that connects player events to the view; it is the only place
     * mediaPlayer is assigned a new player.
     */
    private void initSurfaceView() {
        lmnView.getLmnViewAsync(new OnLmnReadyCallBack() {
            @Override
            public void onLmnReady(@NotNull LmnPlayer player) {
                //已经初始化成功了
                ELog.d("视频初始化成功");
                mediaPlayer = player;
                mediaPlayer.setPlayLister(new LmnPlayer.LmnPlayLister() {
                    @Override
                    public void onPrepared() {
                        //这里通知准备好了
                        iv_play_pause.setVisibility(View.GONE);
                        isPrepare = true;
                        // After 500 ms the menus are toggled; as they start hidden after
                        // playVideo's initViews, this shows them and starts the 5000 ms auto-hide.
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initBottomAndTopMenuState();
                                mn_player_rl_progress.setVisibility(View.GONE);
                            }
                        }, 500);
                        ELog.d("视频：onPrepared");
                        if (onCompletionListener != null) {
                            onCompletionListener.onPrepared();
                        }
                        // Starts the one-minute report timer, which fires its first report at
                        // once.
                        TimeTask();
                    }

                    @Override
                    public void onCompletion() {
                        //视频播放完了
                        ELog.d("视频：onCompletion");
                        // Hides the menus and stops both the controller timer and the report timer
                        // before the listener is told, so no report arrives after completion.
                        destroyControllerTask(true);
                        destroyTaskTime();
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(mediaPlayer);
                        }
                    }

                    @Override
                    public void onBufferingUpdate(int percent) {
                        //这个就是更新缓冲就行
                        ELog.d("视频：onBufferingUpdate" + percent);
                        if (percent >= 0 && percent <= 100) {
                            long total = mediaPlayer.getDuration();
                            long currentGesturePosition = total * percent / 100;
                        }
                    }

                    @Override
                    public void onVideoSizeChanged(int width, int height) {
                        //这个就是更新视频渲染的尺寸
                        ELog.d("视频：onVideoSizeChanged" + width + "==" + height);

                    }

                    @Override
                    public boolean onError(int what, int extra) {
                        ELog.d("视频：onError" + what + "==" + extra);
                        // Every code other than -38 swaps the overlays to the error panel, whose
                        // click retries through playVideo; true is returned in every case.
                        if (what != -38) {
                            showErrorView();
                        }
                        return true;
                    }

                    @Override
                    public boolean onInfo(int what, int extra) {
                        // The loading animation is shown or hidden on buffering in any case, and
                        // the playStateListener is told only when set. The what codes follow the
                        // meanings noted beside each case.
                        switch (what) {
                            case 701://开始缓冲
                                showProgressDialog();
                                if (playStateListener != null) {
                                    playStateListener.onMediaInfoBufferingStart();
                                }
                                break;
                            case 702://缓冲结束
                                closeProgressDialog();
                                if (playStateListener != null) {
                                    playStateListener.onMediaInfoBufferingEnd();
                                }
                                break;
                            case 10002://开始渲染音频
                                closeProgressDialog();
                                if (playStateListener != null) {
                                    playStateListener.onMediaInfoAudioRenderingStart();
                                }
                                break;
                            case 3://开始渲染视频
                                closeProgressDialog();
                                if (playStateListener != null) {
                                    playStateListener.onMediaInfoVideoRenderingStart();
                                }
                                break;
                        }

                        // True is returned for every code, including codes the switch does not
                        // list.
                        return true;
                    }
                });
            }

            @Override
            public void onLmnFail(@NotNull String msg) {
                //视频播放器初始化失败
                EToast.showToast("视频初始化失败");
            }
        });
    }

    /**
     * Finds the three gesture overlays, hides them, and reads the music stream's maximum and
     * current volume for the volume gesture.
     */
    private void initGesture() {
        gesture_volume_layout = (RelativeLayout) findViewById(R.id.mn_gesture_volume_layout);
        geture_tv_volume_percentage = (TextView) findViewById(R.id.mn_gesture_tv_volume_percentage);
        gesture_iv_player_volume = (ImageView) findViewById(R.id.mn_gesture_iv_player_volume);
        gesture_progress_layout = (RelativeLayout) findViewById(R.id.mn_gesture_progress_layout);
        geture_tv_progress_time = (TextView) findViewById(R.id.mn_gesture_tv_progress_time);
        gesture_iv_progress = (ImageView) findViewById(R.id.mn_gesture_iv_progress);
        gesture_light_layout = (RelativeLayout) findViewById(R.id.mn_gesture_light_layout);
        geture_tv_light_percentage = (TextView) findViewById(R.id.mn_geture_tv_light_percentage);
        gesture_volume_layout.setVisibility(View.GONE);
        gesture_progress_layout.setVisibility(View.GONE);
        gesture_light_layout.setVisibility(View.GONE);
        gestureDetector = new GestureDetector(getContext(), this);
        // setLongClickable lets the view keep receiving the touch sequence that the detector
        // needs.
        setLongClickable(true);
        gestureDetector.setIsLongpressEnabled(true);
        audiomanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is required: without it the detector's result in onTouchEvent
        // is false and the later move events needed for onScroll never arrive.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap toggles the menus only once the video is prepared and the screen is not locked.
        if (isPrepare && !isLockScreen) {
            initBottomAndTopMenuState();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls are ignored before preparation and while locked, so the lock button fully
        // disables the gestures.
        if (!isPrepare || isLockScreen) {
            return false;
        }
        int tempFlag;
        // A mostly horizontal scroll seeks, but only while the player is playing; otherwise
        // tempFlag is 0 and nothing changes. A mostly vertical scroll picks volume on the right
        // half of the screen and brightness on the left.
        if (Math.abs(distanceX) >= Math.abs(distanceY)) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    tempFlag = GESTURE_MODIFY_PROGRESS;
                } else {
                    tempFlag = 0;
                }
            } else {
                tempFlag = 0;
            }
        } else {
            if ((int) e1.getX() > (PlayerUtils.getScreenWidth((Activity) context) / 2)) {
                tempFlag = GESTURE_MODIFY_VOLUME;
            } else {
                tempFlag = GESTURE_MODIFY_BRIGHTNESS;
            }
        }
        // The first non-zero kind in a touch is kept; a later event of another kind returns false,
        // so a drag that drifts from horizontal to vertical does not switch from seeking to
        // volume.
        if (GESTURE_FLAG == 0 || GESTURE_FLAG == tempFlag) {
            GESTURE_FLAG = tempFlag;
        } else {
            return false;
        }
        if (tempFlag == GESTURE_MODIFY_PROGRESS) {
            gesture_volume_layout.setVisibility(View.GONE);
            gesture_light_layout.setVisibility(View.GONE);
            gesture_progress_layout.setVisibility(View.VISIBLE);
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        // The detector's distanceX is the previous position minus the current one,
                        // so a positive value is a drag to the left and seeks backward by 3000 ms.
                        // At 2500 ms the backward branch seeks to 3000 ms instead.
                        if (distanceX >= PlayerUtils.dip2px(context, STEP_PROGRESS)) {
                            gesture_iv_progress.setImageResource(R.drawable.mn_player_backward);
                            if (mediaPlayer.getCurrentPosition() > 3000l) {
                                mediaPlayer.seekTo((int) mediaPlayer.getCurrentPosition() - 3 * 1000);
                            } else {
                                mediaPlayer.seekTo(3000l);
                            }
                        } else if (distanceX <= -PlayerUtils.dip2px(context, STEP_PROGRESS)) {
                            gesture_iv_progress.setImageResource(R.drawable.mn_player_forward);
                            // A forward seek of 3000 ms happens only while more than 5000 ms
                            // remain; with a 60000 ms duration at 56000 ms nothing happens.
                            if (mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration() - 5000l) {
                                mediaPlayer.seekTo((int) mediaPlayer.getCurrentPosition() + 3 * 1000);
                            }
                        }
                    }
                    // The overlay shows the position after the seek over the total, both formatted
                    // by PlayerUtils.converLongTimeToStr.
                    String currentTime = PlayerUtils.converLongTimeToStr(mediaPlayer.getCurrentPosition());
                    String totalTime = PlayerUtils.converLongTimeToStr(mediaPlayer.getDuration());
                    String text = currentTime + " / " + totalTime;
                    geture_tv_progress_time.setText(text);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else if (tempFlag == GESTURE_MODIFY_VOLUME) {
            gesture_volume_layout.setVisibility(View.VISIBLE);
            gesture_light_layout.setVisibility(View.GONE);
            gesture_progress_layout.setVisibility(View.GONE);
            // The volume is reread on every event so changes made with the hardware keys are
            // picked up before stepping.
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                if (currentVolume == 0) {
                    gesture_iv_player_volume.setImageResource(R.drawable.mn_player_volume_close);
                }
                // A positive distanceY is an upward drag and raises the volume by one step, capped
                // at maxVolume; a downward drag lowers it, stopping at 0, where the muted icon is
                // shown.
                if (distanceY >= PlayerUtils.dip2px(context, STEP_VOLUME)) {
                    if (currentVolume < maxVolume) {
                        currentVolume = currentVolume + 1;
                    }
                    gesture_iv_player_volume.setImageResource(R.drawable.mn_player_volume_open);
                } else if (distanceY <= -PlayerUtils.dip2px(context, STEP_VOLUME)) {
                    if (currentVolume > 0) {
                        currentVolume = currentVolume - 1;
                        if (currentVolume == 0) {
                            gesture_iv_player_volume.setImageResource(R.drawable.mn_player_volume_close);

                        }
                    }
                }
                // Integer percentage of the stream maximum: volume 7 of 15 gives 700 / 15 = 46%.
                int percentage = (currentVolume * 100) / maxVolume;
                String text = percentage + "%";
                geture_tv_volume_percentage.setText(text);

                // The final 0 passes no flags, so the system volume panel is not shown; only the
                // view's own overlay reports the change.
                audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
        } else if (tempFlag == GESTURE_MODIFY_BRIGHTNESS) {
            gesture_volume_layout.setVisibility(View.GONE);
            gesture_light_layout.setVisibility(View.VISIBLE);
            gesture_progress_layout.setVisibility(View.GONE);
            currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                // Brightness moves in steps of 10 on a 0 to 255 scale, clamped at both ends: 250
                // raised gives 255, 5 lowered gives 0. A reading outside the range is snapped to
                // the nearer end first.
                int mLightness = LightnessControl.GetLightness((Activity) context);
                if (mLightness >= 0 && mLightness <= 255) {
                    if (distanceY >= PlayerUtils.dip2px(context, STEP_LIGHT)) {
                        if (mLightness > 245) {
                            LightnessControl.SetLightness((Activity) context, 255);
                        } else {
                            LightnessControl.SetLightness((Activity) context, mLightness + 10);
                        }
                    } else if (distanceY <= -PlayerUtils.dip2px(context, STEP_VOLUME)) {
                        if (mLightness < 10) {
                            LightnessControl.SetLightness((Activity) context, 0);
                        } else {
                            LightnessControl.SetLightness((Activity) context, mLightness - 10);
                        }
                    }
                } else if (mLightness < 0) {
                    LightnessControl.SetLightness((Activity) context, 0);
                } else {
                    LightnessControl.SetLightness((Activity) context, 255);
                }
                // The percentage is read back after setting: a brightness of 128 shows 128 * 100 /
                // 255 = 50%.
                int percentage = (LightnessControl.GetLightness((Activity) context) * 100 / 255);
                String text = percentage + "%";
                geture_tv_light_percentage.setText(text);
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * On lift the locked gesture kind is cleared and the overlays are hidden before the event
     * still goes to the detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            GESTURE_FLAG = 0;
            gesture_volume_layout.setVisibility(View.GONE);
            gesture_progress_layout.setVisibility(View.GONE);
            gesture_light_layout.setVisibility(View.GONE);
        }
        return gestureDetector.onTouchEvent(event);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The full-screen button toggles between the two orientations; the back button leaves full
        // screen first and closes the activity only from portrait.
        if (id == R.id.mn_iv_fullScreen) {
            //全屏按钮
            if (isFullscreen) {
                setProtrait();
            } else {
                setLandscape();
            }
        } else if (id == R.id.mn_iv_back) {
            //返回按钮
            if (isFullScreen()) {
                setProtrait();
            } else {
                activity.finish();
            }
        } else if (id == R.id.mn_player_iv_lock) {
            //锁定屏幕
            if (isLockScreen) {
                // Unlocking shows the menus again through the toggle, while locking hides them
                // immediately and cancels the auto-hide timer.
                unLockScreen();
                initBottomAndTopMenuState();
            } else {
                lockScreen();
                destroyControllerTask(true);
            }
        } else if (id == R.id.mn_player_ll_error || id == R.id.mn_player_ll_net || id == R.id.mn_player_iv_play_center) {
            //网络断开后重新播放按钮
            playVideo(videoPath, videoTitle, startTime, endTime,fengmianImageurl);
        } else if (id == R.id.iv_play_pause) {
            //播放暂停按钮
            playVideo(videoPath, videoTitle, startTime, endTime,fengmianImageurl);
        } else if (id == R.id.tishi_text) {
            //关闭提示并记住已看过
            tishi_pro.setVisibility(View.GONE);
            FinalKit.putBoolean(Config.Companion.getFist(), true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only while playing, and never closer than 5000 ms to the bar's maximum: with a maximum
     * of 100000, dropping at 98000 seeks to 95000.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int max = seekBar.getMax() - 5000;
            if (seekBar.getProgress() < max) {
                mediaPlayer.seekTo(seekBar.getProgress());
            } else {
                mediaPlayer.seekTo(max);
            }
        }
    }

    /**
     * Leaves only the error panel visible among the centre overlays.
     */
    private void showErrorView() {
        mn_player_iv_play_center.setVisibility(View.GONE);
        mn_player_ll_net.setVisibility(View.GONE);
        mn_player_progressBar.setVisibility(View.GONE);
        mn_player_ll_error.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait the view spans the screen width at a 16:9 height, 1080 wide giving 607 high,
        // and returns to the position saved in init; in landscape it fills the screen at the
        // origin with the window in full-screen mode.
        int screenWidth = PlayerUtils.getScreenWidth((Activity) context);
        int screenHeight = PlayerUtils.getScreenHeight((Activity) context);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.width = screenWidth;
            params.height = screenWidth * 9 / 16;
            setX(mediaPlayerX);
            setY(mediaPlayerY);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.width = screenWidth;
            params.height = screenHeight;
            setX(0);
            setY(0);
        }
        // The changed params are applied again so the new size takes effect.
        setLayoutParams(params);
    }

    /**
     * Requests portrait, unlocks the screen, hides the full-screen-only buttons and notifies
     * listen, which is used without a null check, so setListen must have been called before any
     * orientation change.
     */
    private void setProtrait() {
        isFullscreen = false;
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mn_iv_back.setVisibility(View.GONE);
        unLockScreen();
        VisibleLiveBotton();
        listen.setProtrait();
    }

    /**
     * Requests landscape, shows the back button when the bottom menu is visible, shows the
     * full-screen-only buttons and notifies listen, which must already be set.
     */
    private void setLandscape() {
        isFullscreen = true;
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (mn_rl_bottom_menu.getVisibility() == View.VISIBLE) {
            mn_iv_back.setVisibility(View.VISIBLE);
        }
        if (mn_iv_back.getVisibility() == View.VISIBLE) {
            mn_iv_back.setVisibility(View.VISIBLE);
        }

        VisibleLiveBotton();
        listen.setsetLandscape();
    }

    /**
     * bullet_screen and iv_liveSwap are shown only in full screen.
     */
    private void VisibleLiveBotton() {
        bullet_screen.setVisibility(isFullScreen() ? View.VISIBLE : View.GONE);
        iv_liveSwap.setVisibility(isFullScreen() ? View.VISIBLE : View.GONE);
    }

    private void unLockScreen() {
        isLockScreen = false;
        mn_player_iv_lock.setImageResource(R.drawable.mn_player_landscape_screen_lock_open);
    }

    private void lockScreen() {
        isLockScreen = true;
        mn_player_iv_lock.setImageResource(R.drawable.mn_player_landscape_screen_lock_close);
    }

    /**
     * Toggles the menus: showing them also starts the 5000 ms auto-hide and the 1 s timer, while
     * hiding them cancels both.
     */
    private void initBottomAndTopMenuState() {
        if (mn_rl_bottom_menu.getVisibility() == View.GONE) {
            initControllerTask();
            mn_rl_bottom_menu.setVisibility(View.VISIBLE);
            mn_iv_back.setVisibility(View.VISIBLE);
            mn_player_iv_lock.setVisibility(View.VISIBLE);
        } else {
            destroyControllerTask(true);
        }
    }

    /**
     * When called from the controller timer's thread, isImmediately is false and the hiding is
     * posted to the main thread, since views must be changed there; both paths then cancel the
     * controller timer and the 1 s timer.
     */
    private void destroyControllerTask(boolean isImmediately) {
        if (isImmediately) {
            dismissControllerMenu();
        } else {
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissControllerMenu();
                }
            });
        }
        // The fields are nulled so a later initControllerTask builds a new Timer, because a
        // cancelled java.util.Timer cannot schedule again.
        if (timer_controller != null && task_controller != null) {
            timer_controller.cancel();
            task_controller.cancel();
            timer_controller = null;
            task_controller = null;
        }
        destroyTimeTask();
    }

    /**
     * Stores the arguments, then gates on time: before start minus ten minutes, or after end, only
     * a toast is shown. With start at 12:30, a call at 12:15 gives 12:25 < 12:30 and returns; at
     * 12:21 it goes on.
     */
    public void playVideo(String videoPath, String videoTitle, long start, long end,String fengmianImageurl) {
        destroyControllerTask(true);
        this.videoPath = videoPath;
        this.videoTitle = videoTitle;
        // Marking the player unprepared here keeps gestures and taps off until the new source
        // reports onPrepared.
        this.isPrepare = false;
        this.startTime = start;
        this.endTime = end;
        if (System.currentTimeMillis() + 10 * 60 * 1000 < this.startTime) {
            isFirstPlay = false;
            iv_play_pause.setVisibility(View.GONE);
            EToast.showToast("尚未开始请耐心等待");
            return;
        }else if (System.currentTimeMillis() >this.endTime) {
            isFirstPlay = false;
            iv_play_pause.setVisibility(View.GONE);
            EToast.showToast("课程在24小时后点击上传到视频点播，请在视频点播中进行观看");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {

            return;
        }
        // With isFirstPlay false the call only sets it true and returns, so the path is stored and
        // the next call, from the play button, loads it.
        if (!isFirstPlay) {
            isFirstPlay = true;
            return;
        }

        // A missing network blocks only http sources and shows the no-network panel; a mobile
        // connection only warns and continues.
        if (!PlayerUtils.isNetworkConnected(context) && videoPath.startsWith("http")) {
            Toast.makeText(context, context.getString(R.string.mnPlayerNoNetHint), Toast.LENGTH_SHORT).show();
            showNoNetView();
            return;
        } else if (PlayerUtils.isMobileConnected(context)) {
            Toast.makeText(context, context.getString(R.string.mnPlayerMobileNetHint), Toast.LENGTH_SHORT).show();
        }
        initViews();
        // Loading starts here; preparation is reported later through onPrepared in the listener
        // set in initSurfaceView.
        resetMediaPlayer();
        // Each receiver is registered or unregistered according to its flag, so changing a flag
        // takes effect on the next playVideo.
        if (isNeedBatteryListen) {
            registerBatteryReceiver();
        } else {
            unRegisterBatteryReceiver();
        }
        if (isNeedNetChangeListen) {
            registerNetReceiver();
        } else {
            unregisterNetReceiver();
        }
    }

    private void initControllerTask() {
        timer_controller = new Timer();
        task_controller = new TimerTask() {
            @Override
            public void run() {
                destroyControllerTask(false);
            }
        };
        // The menus hide themselves 5000 ms after being shown unless a tap or lock hides them
        // first.
        timer_controller.schedule(task_controller, 5000);
        initTimeTask();
    }

    /**
     * The lock button stays visible while locked so the user can unlock, and the back button stays
     * visible while the video is not playing.
     */
    private void dismissControllerMenu() {
        if (!isLockScreen) {
            mn_player_iv_lock.setVisibility(View.GONE);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mn_iv_back.setVisibility(View.GONE);
        }
        mn_rl_bottom_menu.setVisibility(View.GONE);
    }

    private void showNoNetView() {
        mn_player_iv_play_center.setVisibility(View.GONE);
        mn_player_ll_net.setVisibility(View.VISIBLE);
        mn_player_progressBar.setVisibility(View.GONE);
        mn_player_ll_error.setVisibility(View.GONE);
    }

    /**
     * Stops the current playback if any, loads videoPath and shows the loading animation; any
     * exception is printed rather than thrown.
     */
    private void resetMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.load(videoPath);
                showProgressDialog();
            } else {
                // Reached when the asynchronous player has not been created yet or creation
                // failed.
                Toast.makeText(context, "播放器初始化失败，请重新打开", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resuming restarts the report timer, which reports immediately; pausing cancels it and hides
     * the loading animation.
     */
    public void startVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            TimeTask();
        }
    }

    public void pauseVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            closeProgressDialog();
            destroyTaskTime();
        }
    }

    public void setOrientationPortrait() {
        setProtrait();
    }

    public void setOrientationLandscape() {
        setLandscape();
    }

    public void setIsNeedBatteryListen(boolean isNeedBatteryListen) {
        this.isNeedBatteryListen = isNeedBatteryListen;
    }

    public void setIsNeedNetChangeListen(boolean isNeedNetChangeListen) {
        this.isNeedNetChangeListen = isNeedNetChangeListen;
    }

    public boolean isFullScreen() {
        return isFullscreen;
    }

    /**
     * Both getters narrow the player's long values to int and return 0 while no player exists.
     */
    public int getVideoCurrentPosition() {
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getVideoTotalDuration() {
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getDuration();
        }
        return 0;
    }

    public LmnPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Releases the player and nulls it, so runnables still queued on the handler return early,
     * then drops both receivers, the net and created listeners, and both timers the view starts
     * for reporting and progress.
     */
    public void destroyVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        unRegisterBatteryReceiver();
        unregisterNetReceiver();
        removeAllListener();
        destroyTimeTask();
        destroyTaskTime();
        // myHandler is static, so removing all its callbacks clears pending posts from every
        // LivePlay instance, not only this one.
        myHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    static final Handler myHandler = new Handler(Looper.getMainLooper()) {
    };

    private void initTimeTask() {
        timer_video_time = new Timer();
        task_video_timer = new TimerTask() {
            @Override
            public void run() {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) {
                            return;
                        }
                        int currentPosition = (int) mediaPlayer.getCurrentPosition();
                    }
                });
            }
        };
        // Runs at once and then every 1000 ms until destroyTimeTask cancels it.
        timer_video_time.schedule(task_video_timer, 0, 1000);
    }

    /**
     * Cancels and nulls the 1 s timer so initTimeTask can create a fresh one.
     */
    private void destroyTimeTask() {
        if (timer_video_time != null && task_video_timer != null) {
            timer_video_time.cancel();
            task_video_timer.cancel();
            timer_video_time = null;
            task_video_timer = null;
        }
    }

    /**
     * This timer fires immediately and then every 60000 ms (1*60*1000). It calls onTarkTiem on the
     * main thread while a player exists. It is started from onPrepared and startVideo, replacing
     * any earlier one, and cancelled by pauseVideo, destroyVideo and on completion.
     */
    private void TimeTask() {
        destroyTaskTime();
        taskTime = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer == null) {
                            return;
                        }
                        ELog.d("视频时间上报");
                        if (onCompletionListener != null) {
                            onCompletionListener.onTarkTiem();
                        }
                    }
                });
            }
        };
        taskTime.schedule(timerTask, 0, 1 * 60 * 1000);
    }

    /**
     * Cancels and nulls the report timer so TimeTask can create a fresh one; does nothing when
     * none is running.
     */
    private void destroyTaskTime() {
        if (taskTime != null && timerTask != null) {
            taskTime.cancel();
            timerTask.cancel();
            taskTime = null;
            timerTask = null;
        }
    }

    /**
     * The null check keeps the receiver from being registered twice, and unRegisterBatteryReceiver
     * only unregisters one that was registered, since unregistering an unknown receiver throws
     * IllegalArgumentException.
     */
    private void registerBatteryReceiver() {
        if (batteryReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            batteryReceiver = new BatteryReceiver();
            context.registerReceiver(batteryReceiver, intentFilter);
        }
    }

    private void unRegisterBatteryReceiver() {
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    /**
     * Registered at most once, like the battery receiver, and removed in unregisterNetReceiver or
     * destroyVideo.
     */
    private void registerNetReceiver() {
        if (netChangeReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangeReceiver = new NetChangeReceiver();
            context.registerReceiver(netChangeReceiver, intentFilter);
        }
    }

    private void unregisterNetReceiver() {
        if (netChangeReceiver != null) {
            context.unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }

    /**
     * Only the net-change and player-created listeners are cleared; listen, onCompletionListener
     * and playStateListener keep their values.
     */
    private void removeAllListener() {
        if (onNetChangeListener != null) {
            onNetChangeListener = null;
        }
        if (onPlayerCreatedListener != null) {
            onPlayerCreatedListener = null;
        }
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        onNetChangeListener = listener;
    }

    public void setOnPlayerCreatedListener(OnPlayerCreatedListener listener) {
        onPlayerCreatedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                //当前剩余电量
                int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                //总电量
                int total = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int percent = current * 100 / total;
            }
        }
    }

    public class NetChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns before doing anything when no listener is set or the flag was turned off
            // after registration.
            if (onNetChangeListener == null || !isNeedNetChangeListen) {
                return;
            }
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            // Wi-Fi and mobile networks each get their own callback; any other available network
            // type gets none, and no available network calls onNoAvailable. The current
            // mediaPlayer is passed, which may be null.
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    onNetChangeListener.onWifi(mediaPlayer);
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    onNetChangeListener.onMobile(mediaPlayer);
                }
            } else {
                onNetChangeListener.onNoAvailable(mediaPlayer);
            }
        }
    }

    /**
     * Told by NetChangeReceiver about the active network after each connectivity broadcast.
     */
    public interface OnNetChangeListener {
        void onWifi(LmnPlayer mediaPlayer);

        void onMobile(LmnPlayer mediaPlayer);

        void onNoAvailable(LmnPlayer mediaPlayer);
    }

    /**
     * Notified after setProtrait and setLandscape have changed the requested orientation.
     */
    public interface OnLivePlayListen {
        //设置为竖屏的监听
        void setProtrait();

        //设置为横屏的监听
        void setsetLandscape();
    }

    public interface OnPlayerCreatedListener {
        void onPlayerCreated(String videoPath, String videoTitle);
    }

    /**
     * onPrepared and onCompletion come from the player callbacks; onTarkTiem comes from the report
     * timer started in TimeTask.
     */
    public interface OnCompletionListener {
        void onCompletion(LmnPlayer mediaPlayer);

        void onPrepared();

        void onTarkTiem();
    }

    //=================监听视频的播放状态========================
    public interface OnPlayStateListener {
        void onMediaInfoBufferingStart();

        void onMediaInfoBufferingEnd();

        void onMediaInfoAudioRenderingStart();

        void onMediaInfoVideoRenderingStart();
    }

    private OnPlayStateListener playStateListener;

    public void setPlayStateListener(OnPlayStateListener requestPlayState) {
        this.playStateListener = requestPlayState;
    }

    /**
     * Cached on first use of showProgressDialog and reused on later calls.
     */
    AnimationDrawable animaition;

    /**
     * Shows the loading image and starts its frame animation; setOneShot(false) makes it loop
     * until closeProgressDialog stops it.
     */
    void showProgressDialog() {
        iv_loading.setVisibility(View.VISIBLE);
        iv_loading.setBackgroundResource(R.drawable.loading_view);
        if (animaition == null) {
            //通过ImageView对象拿到背景显示的AnimationDrawable
            animaition = (AnimationDrawable) iv_loading.getBackground();
            animaition.setOneShot(false);
            if (!animaition.isRunning()) {
                animaition.start();
            }
        } else if (!animaition.isRunning()) {
            animaition.start();
        }
    }

    /**
     * Hides the loading image and stops the animation only if it was created and is running.
     */
    void closeProgressDialog() {
        iv_loading.setVisibility(View.GONE);
        if (animaition != null) {
            if (animaition.isRunning()) {
                animaition.stop();
            }
        }
    }
}
