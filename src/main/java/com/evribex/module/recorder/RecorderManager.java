/*
 * Drives a bottom-sheet recording dialog through four states (ready, recording, recorded, playing
 * back) and hands the finished file to a listener the caller supplies. showRecorder stores the
 * title and listener, then builds the dialog and wires its buttons. The start button picks the
 * next state by reading the current prompt text, so the strings set in changeRecordState also act
 * as the state keys. Recording and playback go through one RecorderMedia created in the
 * constructor. While recording, MyThread ticks once a second and posts the remaining seconds to
 * scordHandler, which updates the timer text and ends the recording at the limit. The progress,
 * revProgress and flag fields are shared between the UI thread and that worker.
 */
package com.evribex.module.recorder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.util.StringUtil;

import java.io.File;

/**
 * 录音弹窗控制类
 */
public class RecorderManager {
    private static final String TAG = RecorderManager.class.getSimpleName();
    /**
     * Recording limit in seconds; revProgress counts down from it and the handler stops recording
     * when it reaches zero.
     */
    private static final int MAX_LENGTH = 120;// 最大录音长度
    private Context context;

    private View inflate;
    private Dialog scordDialog;
    private TextView tv_record_time;
    private TextView tv_record_message;
    private ImageView iv_up_cancle;
    private ImageView iv_chonglu;
    private LinearLayout but_ll;
    private ImageView iv_submit;
    private RelativeLayout cancel;
    private OnRecorderFinishListener listener;
    private String title;
    private TextView title_tv;
    private ImageView iv_start_record;
    /**
     * Elapsed recording seconds, incremented by MyThread and reported to the listener on submit.
     */
    private int progress = 0;
    /**
     * Remaining seconds, shown in tv_record_time while recording; state 1 resets it to MAX_LENGTH.
     */
    private int revProgress = MAX_LENGTH;
    /**
     * Stop flag read by every MyThread loop pass; setting it true ends the loop after the current
     * one-second sleep.
     */
    private boolean flag = false;
    /**
     * Latest timer thread; a new one is created each time state 2 is entered.
     */
    private MyThread thread;

    /**
     * Single recorder and player wrapper used by every recording, preview and submit path.
     */
    private RecorderMedia mMediaOpt = null;

    public RecorderManager(Context context) {
        this.context = context;
        // Runs here so mMediaOpt and its file path exist before any dialog is shown.
        initRecord();
    }

    /**
     * 录音Dialog
     */
    public void showRecorder(String title, OnRecorderFinishListener listener) {
        // Both are stored before the dialog is built, because the build reads title and the submit
        // handler reads listener later.
        this.listener = listener;
        this.title = title;
        showPlayerListener();
    }

    private void initRecord() {
        mMediaOpt = new RecorderMedia();
        mMediaOpt.Init();
    }

    /**
     * 显示录音弹窗
     */
    private void showPlayerListener() {
        // A new dialog and fresh view references are built only when none is showing; a second
        // call while it is open keeps the current dialog and title text, though the listener field
        // is already replaced.
        if (scordDialog == null || !scordDialog.isShowing()) {
            scordDialog = new Dialog(context, R.style.ActionSheetDialogStylewebview);
            inflate = LayoutInflater.from(context).inflate(R.layout.view_dialog_recorder, null);
            cancel = (RelativeLayout) inflate.findViewById(R.id.iv_cancle);
            iv_up_cancle = (ImageView) inflate.findViewById(R.id.iv_up_cancle);
            iv_chonglu = (ImageView) inflate.findViewById(R.id.iv_chonglu);
            iv_submit = (ImageView) inflate.findViewById(R.id.iv_submit);
            tv_record_time = (TextView) inflate.findViewById(R.id.tv_record_time);
            tv_record_message = (TextView) inflate.findViewById(R.id.tv_record_message);
            but_ll = (LinearLayout) inflate.findViewById(R.id.but_ll);
            title_tv = (TextView) inflate.findViewById(R.id.title_tv);
            iv_start_record = (ImageView) inflate.findViewById(R.id.iv_start_record);

            scordDialog.setContentView(inflate);
            // Anchored at the bottom, decor padding removed and width set to match parent so the
            // sheet spans the screen edge to edge.
            scordDialog.getWindow().setGravity(Gravity.BOTTOM);
            Window win = scordDialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            title_tv.setText(StringUtil.isBlank(title) ? "" : title);
            scordDialog.show();

            // Cleanup on any dismissal: playback and recording stop, state 3 stops the timer
            // thread, then state 1 resets counters and views so the next showing starts fresh.
            scordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    /*标记显示为 点击开始录音*/
                    tv_record_time.setText(" ");
                    progress = 0;
                    mMediaOpt.StopPlaying();
                    mMediaOpt.StopRecording();
                    // State 3 is entered here for its side effect of stopping the timer thread;
                    // state 1 right after overwrites its views.
                    changeRecordState(3);
                    changeRecordState(1);
                }
            });

            cancel.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Dismissal runs the cleanup in the dismiss listener.
                    scordDialog.dismiss();
                }
            });

            /*开始录音 按钮事件*/
            iv_start_record.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The prompt holds the current state: 点击开始录音 means ready, 录音中… recording, 播放试听
                    // recorded, 播放中...点击停止播放 playing; each match moves to the next state.
                    String mesage = tv_record_message.getText().toString();
                    if (mesage.contains("开始录音")) {
                        changeRecordState(2);
                        tv_record_message.setVisibility(View.INVISIBLE);
                    } else if (mesage.contains("录音中")) {
                        changeRecordState(3);
                    } else if (mesage.contains("播放试听")) {
                        changeRecordState(4);
                    } else if (mesage.contains("点击停止播放")) {
                        // Playback is stopped here because state 3 itself only stops recording.
                        mMediaOpt.StopPlaying();
                        changeRecordState(3);
                    }
                }
            });

            /*提交 按钮事件*/
            iv_submit.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // A playing preview is stopped before the file is handed over.
                    if (mMediaOpt.isPlaying()) {
                        mMediaOpt.StopPlaying();
                    }
                    if (listener != null) {
                        String timeStr;
                        // Under a minute only seconds are shown, e.g. progress 42 gives 42″;
                        // otherwise minutes and seconds, e.g. 75 gives 75/60 = 1 and 75%60 = 15,
                        // so 1′15″.
                        if (progress / 60 == 0) {
                            timeStr = progress % 60 + "″";
                        } else {
                            timeStr = progress / 60 + "′" + progress % 60 + "″";
                        }
                        // The file is the single path set by RecorderMedia.Init, replaced by each
                        // new recording.
                        listener.onFinish(new File(mMediaOpt.PATH_NAME), progress, timeStr);
                    }
                }
            });

            /*重录 按钮事件*/
            iv_chonglu.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mMediaOpt.isPlaying()) {
                        mMediaOpt.StopPlaying();
                    }
                    // Back to the ready state; the old file stays until StartRecording deletes it
                    // on the next recording.
                    changeRecordState(1);
                }
            });

        }
    }

    /**
     * 状态改变
     */
    private void changeRecordState(int type) {
        /**
         * 点击开始录音
         */
        if (type == 1) {
            // State 1, ready: hides the action buttons and timer, resets both counters and shows
            // the start prompt.
            but_ll.setVisibility(View.INVISIBLE);
            tv_record_message.setVisibility(View.VISIBLE);
            tv_record_message.setText("点击开始录音");
            tv_record_time.setText("");
            progress = 0;
            revProgress = MAX_LENGTH;
            iv_chonglu.setVisibility(View.INVISIBLE);
            iv_submit.setVisibility(View.INVISIBLE);
            tv_record_time.setVisibility(View.INVISIBLE);
            iv_start_record.setImageResource(R.drawable.icon_kaishiluyin);
        }

        /**
         * 录音中
         */
        if (type == 2) {
            but_ll.setVisibility(View.INVISIBLE);
            tv_record_message.setVisibility(View.INVISIBLE);
            tv_record_time.setVisibility(View.VISIBLE);
            tv_record_message.setText("录音中，再次点击停止录音");
            iv_start_record.setImageResource(R.drawable.icon_record_zanting);
            // 开始录音
            mMediaOpt.StartRecording();
            // The timer starts after the recorder; because the first tick is immediate, the
            // display shows 119″ at once.
            thread = new MyThread();
            // flag is shared with any previous thread and a stop leaves it true, so it is cleared
            // before start; otherwise the new loop would exit on its first check.
            thread.startThread();
            thread.start();
        }

        /**
         * 录音播放结束
         */
        if (type == 3) {
            // State 3, recorded: action buttons shown, recording and timer stopped, and the timer
            // text switched from remaining to elapsed seconds.
            but_ll.setVisibility(View.VISIBLE);
            tv_record_message.setVisibility(View.INVISIBLE);
            tv_record_message.setText("播放试听");
            iv_chonglu.setVisibility(View.VISIBLE);
            iv_submit.setVisibility(View.VISIBLE);
            iv_start_record.setImageResource(R.drawable.icon_bofangshiting);
            // 录音停止
            mMediaOpt.StopRecording();
            if (thread != null) {
                thread.stopThread();
            }
            // For example, after 30 ticks progress is 30 and revProgress 90, so the text changes
            // from 90″ to 30″.
            tv_record_time.setText(progress + "″");
        }

        /**
         * 播放录音中
         */
        if (type == 4) {
            but_ll.setVisibility(View.VISIBLE);
            tv_record_message.setVisibility(View.INVISIBLE);
            iv_start_record.setImageResource(R.drawable.icon_record_zanting);
            /*播放试听 开始音乐*/
            tv_record_message.setText("播放中...点击停止播放");
            // Recording is stopped first so the preview plays a finished file; when playback
            // completes, or fails to prepare, the callback returns to state 3.
            mMediaOpt.StopRecording();
            mMediaOpt.StartPlaying(new RecorderMedia.OnPlayCompletCallback() {
                @Override
                public void onComplet() {
                    changeRecordState(3);
                }
            });
        }
    }

    /**
     * 计时线程，每秒更新一次录音进度
     */
    class MyThread extends Thread {
        public void run() {
            while (!flag) {
                try {
                    // Counters change before the sleep, so after n ticks progress is n and
                    // revProgress is 120 - n.
                    progress++;
                    revProgress--;
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = revProgress;
                    scordHandler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void stopThread() {
            flag = true;
        }

        public void startThread() {
            flag = false;
        }
    }

    /**
     * Created with no Looper argument, so it is bound to the constructing thread's Looper;
     * MyThread posts to it and every view update happens on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler scordHandler = new Handler() {
        public void handleMessage(Message msg) {
            int temp = (Integer) msg.obj;//当前剩余秒数
            tv_record_time.setText(temp + "″");
            // Auto-stop at the limit: remaining 0 arrives on the 120th tick, and the text check
            // makes it stop only an active recording.
            if (temp <= 0 && tv_record_message.getText().toString().contains("录音中")) {
                changeRecordState(3);
                if (thread != null) {
                    thread.stopThread();
                }
                // Drops any tick still queued so the timer text is not overwritten after stopping.
                scordHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    /*提交给录音数据*/
    private void showSubmitDialog() {
        // Non-cancelable confirmation dialog whose submit button stops playback, dismisses and
        // reports the file using the same duration formatting as iv_submit.
        Dialog dialog = new Dialog(context, R.style.SignInQuestionDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.progress_record_submit, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));

        TextView tv_submit_cancle = (TextView) view.findViewById(R.id.tv_submit_cancle);
        TextView tv_submit_submit = (TextView) view.findViewById(R.id.tv_submit_submit);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        tv_submit_cancle.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tv_submit_submit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mMediaOpt.isPlaying()) {
                    mMediaOpt.StopPlaying();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    String timeStr;
                    if (progress / 60 == 0) {
                        timeStr = progress % 60 + "″";
                    } else {
                        timeStr = progress / 60 + "′" + progress % 60 + "″";
                    }
                    listener.onFinish(new File(mMediaOpt.PATH_NAME), progress, timeStr);
                }
            }
        });
    }

    /**
     * 先关闭
     **/
    public void closeRecorder() {
        // Dismissing fires the dismiss listener, which stops media and resets the dialog state.
        if (scordDialog != null && scordDialog.isShowing()) {
            scordDialog.dismiss();
        }
    }

    /**
     * Receives the recording file, elapsed seconds and formatted duration from a submit click on
     * the UI thread.
     */
    public interface OnRecorderFinishListener {
        /**
         * 完成录音
         * @param audioFile 录音文件
         * @param progress 录音进度
         * @param timeStr 录音文件描述
         */
        void onFinish(File audioFile, int progress, String timeStr);
    }
}
