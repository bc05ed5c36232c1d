/*
 * Drives a bottom-sheet dialog for recording a voice clip of up to MAX_LENGTH seconds, previewing
 * it and handing the file to a caller. showRecorder stores the title and listener and builds the
 * dialog. The round button then steps through states by reading the current text of
 * tv_record_message, and changeRecordState updates the views and calls into the RecorderMedia
 * created in the constructor. While recording, MyThread counts progress up and revProgress down
 * once a second and posts revProgress to scordHandler, which shows the countdown and stops
 * recording at zero. Submitting reports the file at RecorderMedia.PATH_NAME, the elapsed seconds
 * and a formatted duration.
 */
package com.seltalio.plugin.live.recorder;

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

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.kits.StringKit;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.R;

import java.io.File;

public class RecorderManager {
    private static final String TAG = "RecorderManager";
    /**
     * 最大录音时长，单位秒
     */
    private static final int MAX_LENGTH = 60*2;
    private Context context;
    /**
     * 计时线程停止标识
     */
    private boolean flag = false;
    private RecorderMedia mMediaOpt = null;
    // 音频时长
    private int progress = 0;
    /**
     * Seconds left. It starts at MAX_LENGTH, which is 120, and state 1 resets it there.
     */
    private int revProgress = MAX_LENGTH;
    private String title;
    private Dialog scordDialog;

    /**
     * onFinish receives the recorded file, the elapsed seconds and the text form built by the
     * submit handler.
     */
    public interface OnRecorderFinishListener {
        void onFinish(File path, int progress, String time);
    }
    private OnRecorderFinishListener listener;

    /**
     * The recorder object and its output path are fixed once here, before any dialog exists.
     */
    public RecorderManager(Context context) {
        this.context = context;
        initRecord();
    }

    public void showRecorder(String title,OnRecorderFinishListener listener) {
        this.listener = listener;
        this.title = title;
        showPlayerListener();
    }


    private void initRecord()
    {
        mMediaOpt =  new RecorderMedia();
        mMediaOpt.Init();
    }

    private View inflate;
    private TextView tv_record_time;
    private TextView tv_record_message;
    private RelativeLayout cancel;
    private LinearLayout but_ll;
    private ImageView iv_chonglu;//重录
    private ImageView iv_submit;//提交
    private TextView title_tv;

    private ImageView iv_up_cancle;
    private ImageView iv_start_record;
    private MyThread thread;

    @SuppressLint("HandlerLeak")
    private Handler scordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int tempProgress = (int) msg.obj;
            tv_record_time.setText(tempProgress+"″");
            if( tempProgress<=0&& tv_record_message.getText().toString().contains("录音中")){
               changeRecordState(3);
               if(thread!=null) thread.stopThread();
               scordHandler.removeCallbacksAndMessages(null);
            }

        }

    };

    private void showPlayerListener() {

        // A dialog that is already showing is left as it is, so a second showRecorder while it is
        // open changes only the title and listener fields, not the displayed title.
        if (!(scordDialog!=null && scordDialog.isShowing())) {
            scordDialog = new Dialog(context,
                    R.style.ActionSheetDialogStylewebview);
            inflate = LayoutInflater.from(context).inflate(R.layout.view_dialog_recorder, null);
            cancel = (RelativeLayout) inflate.findViewById(R.id.real_name_next);
            iv_up_cancle = (ImageView) inflate.findViewById(R.id.iv_up_cancle);
            iv_chonglu = (ImageView) inflate.findViewById(R.id.iv_chonglu);
            iv_submit = (ImageView) inflate.findViewById(R.id.iv_submit);
            tv_record_time = (TextView) inflate.findViewById(R.id.tv_record_time);
            tv_record_message = (TextView) inflate.findViewById(R.id.tv_record_message);
            but_ll = (LinearLayout) inflate.findViewById(R.id.but_ll);
            title_tv= (TextView) inflate.findViewById(R.id.title_tv);
            iv_start_record = (ImageView) inflate.findViewById(R.id.iv_start_record);

            scordDialog.setContentView(inflate);
            Window dialogWindow = scordDialog.getWindow();
            // Zero padding plus full width makes the sheet span the bottom of the screen edge to
            // edge.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            title_tv.setText(StringKit.isBlank(title)?"":title);
            scordDialog.show();

            // Every close, whether through cancel, submit or outside dismissal, stops playback and
            // recording and runs state 3 then state 1, leaving the views in the start state for
            // the next recording.
            scordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    tv_record_time.setText(" ");
                    progress = 0;
                    mMediaOpt.StopPlaying();
                    mMediaOpt.StopRecording();
                    changeRecordState(3);
                    changeRecordState(1);

                }
            });

            cancel.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    scordDialog.dismiss();


                }
            });
            iv_start_record.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    try {
                        // Dispatch is keyed on the status text: each branch matches a text that
                        // changeRecordState writes for the previous state, so a change to those
                        // strings there must be mirrored here.
                        String record_text = tv_record_message.getText().toString();

                        if (record_text.contains("开始录音")) {

                            changeRecordState(2);

                            tv_record_message.setVisibility(View.INVISIBLE);

                        } else if (record_text.contains("录音中")) {
                            changeRecordState(3);
                        } else if (record_text.contains("播放试听")) {
                            changeRecordState(4);

                        } else if (record_text.contains("点击停止播放")) {
                            mMediaOpt.StopPlaying();
                            changeRecordState(3);

                        }
                    } catch (Exception e) {
                        // Any exception thrown inside a branch is shown to the user as a
                        // microphone-permission toast.
                        EToast.showToast("请开启麦克风权限");
                    }
                }
            });
            iv_submit.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if(mMediaOpt.isPlaying())
                    {mMediaOpt.StopPlaying();
                    }
                    if (listener != null) {
                        // Under a minute the text is seconds only; otherwise it is minutes and
                        // seconds. For example, 75 gives 1′15″ and 42 gives 42″.
                        String everyMinuteTime = progress / 60 == 0 ? progress % 60 + "″" : (progress / 60) + "′" + (progress % 60 + "″");
                        if(scordDialog!=null)scordDialog.dismiss();
                        listener.onFinish(new File(mMediaOpt.PATH_NAME),progress, everyMinuteTime);
                    }
                }
            });
            // Re-record stops any preview and returns to state 1, which zeroes both counters; the
            // old file is deleted when the next recording starts.
            iv_chonglu.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if(mMediaOpt.isPlaying())
                    {mMediaOpt.StopPlaying();
                    }
                    changeRecordState(1);
                }
            });

        }
    }

    /**
     * 改变录音状态
     */
    private void changeRecordState(int state) {
        // States are 1 ready to record, 2 recording, 3 recorded and ready to preview or submit,
        // and 4 previewing. Each one rewrites the status text that the click handler dispatches
        // on.
        if (state == 1) {
            but_ll.setVisibility(View.INVISIBLE);
            tv_record_message.setVisibility(View.VISIBLE);
            tv_record_message.setText("点击开始录音");
            tv_record_time.setText("");
            // Resetting both counters here lets a new recording count from 0 up to the full limit
            // again.
            progress = 0;
            revProgress = MAX_LENGTH;
            iv_chonglu.setVisibility(View.INVISIBLE);
            iv_submit.setVisibility(View.INVISIBLE);
            tv_record_time.setVisibility(View.INVISIBLE);
            iv_start_record.setImageResource(R.drawable.icon_kaishiluyin);
        }else if(state==2){
            but_ll.setVisibility(View.INVISIBLE);
            tv_record_message.setVisibility(View.INVISIBLE);
            tv_record_time.setVisibility(View.VISIBLE);
            tv_record_message.setText("录音中，再次点击停止录音");
            iv_start_record.setImageResource(R.drawable.icon_record_zanting);
            // A fresh MyThread is made on each recording because a Thread can be started only
            // once, and startThread clears the shared flag before start so the loop runs.
            mMediaOpt.StartRecording();
            thread=new MyThread();
            thread.startThread();
            thread.start();
        }else if(state==3)
        {
            but_ll.setVisibility(View.VISIBLE);
            tv_record_message.setVisibility(View.INVISIBLE);
            tv_record_message.setText("播放试听");
            iv_chonglu.setVisibility(View.VISIBLE);
            iv_submit.setVisibility(View.VISIBLE);
            iv_start_record.setImageResource(R.drawable.icon_bofangshiting);
            // This also serves the countdown-expiry path from scordHandler. The time shown
            // afterwards is the count-up progress, not the remaining time.
            mMediaOpt.StopRecording();
          if(thread!=null) thread.stopThread();
            tv_record_time.setText(progress+"″");
        }else if(state==4){
            but_ll.setVisibility(View.VISIBLE);
            tv_record_message.setVisibility(View.INVISIBLE);
            iv_start_record.setImageResource(R.drawable.icon_record_zanting);
            tv_record_message.setText("播放中...点击停止播放");
            mMediaOpt.StopRecording();
                    // The callback returns to state 3 when playback completes and also when
                    // StartPlaying fails to start.
                    mMediaOpt.StartPlaying(new RecorderMedia.OnPlayCompletCallback() {
                        @Override
                        public void onComplet() {
                            changeRecordState(3);
                        }
                    });
        }

    }


    /**
     * Counts seconds with a plain loop: each pass bumps both counters, posts the remaining seconds
     * and then sleeps a second. The first tick therefore arrives at once and shows 119.
     */
    class MyThread extends Thread {

        @Override
        public void run() {
            while (!flag) {
                try {
                    progress++;
                    revProgress--;

                    Message message = new Message();
                    message.what = 0;
                    message.obj = revProgress;
                    scordHandler.sendMessage(message);
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    // An interrupt only cuts that sleep short; the loop ends only when flag is
                    // set.
                    e.printStackTrace();
                }
            }
        }

        /**
         * 终止线程
         */
        public void stopThread() {
            flag = true;
        }

        public void startThread() {
            flag = false;
        }
    }


    /**
     * Builds a confirmation dialog that back and outside touches cannot cancel. Its submit path
     * stops any preview and reports the same values as the main submit button.
     */
    private void showSubmitDialog() {
        final Dialog dialog = new Dialog(context, R.style.SignInQuestionDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.progress_record_submit, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.addContentView(inflate, layoutParams);
        TextView cancle = (TextView) inflate.findViewById(R.id.tv_submit_cancle);
        TextView submit = (TextView) inflate.findViewById(R.id.tv_submit_submit);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        cancle.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (dialog != null) dialog.dismiss();
            }
        });
        submit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(mMediaOpt.isPlaying())
                {mMediaOpt.StopPlaying();
                }
                if (dialog != null) dialog.dismiss();
                if (listener != null) {
                    String everyMinuteTime = progress / 60 == 0 ? progress % 60 + "″" : (progress / 60) + "′" + (progress % 60 + "″");
                    listener.onFinish(new File(mMediaOpt.PATH_NAME),progress, everyMinuteTime);
                }
            }
        });
    }

    public void closeRecorder(){
        // Does nothing if no dialog was ever shown or it is already closed; otherwise the dismiss
        // listener resets the recorder state.
        if(scordDialog!=null&&scordDialog.isShowing()){
            scordDialog.dismiss();
        }
    }
}
