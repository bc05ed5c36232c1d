/*
 * Shows a modal slider-puzzle check. It fetches a background with a gap and a puzzle piece from
 * the server, lets the user drag the piece with a SeekBar, and reports the drag length and
 * trajectory to a callback. A static instance is shared through show() and cleared by dismiss(),
 * and onCreate works on that instance, so the dialog must be opened through show(). checkSuccess
 * and checkErre let the caller report the verdict, and checkErre also loads a fresh puzzle.
 */
package com.evribex.app.shield.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.log.ELog;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.R;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.shield.entity.ImageJsonEntity;

/**
 * 拼图验证弹窗
 *
 */

public class PuzzleViewDialog extends Dialog {
    private static String TAG = PuzzleViewDialog.class.getSimpleName();
    private Context context;
    /**
     * Single shared instance, created by show() and set to null by dismiss().
     */
    private static PuzzleViewDialog dialog;
    private PuzzleViewDialogCallback callback;
    SwipeCaptchaView mSwipeCaptchaView;
    SeekBar mSeekBar;

    public interface PuzzleViewDialogCallback {
        /**
         * @param mMoveLength 拼图块距离
         * @param trajectory  拼图轨迹
         */
        void confirm(int mMoveLength,int trajectory);
        void cancel();
    }

    public PuzzleViewDialog(Context context, int theme, PuzzleViewDialogCallback callback) {
        super(context, theme);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the static instance rather than this, which holds only when the dialog was created
        // by show().
        dialog.setContentView(R.layout.puzzle_view_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;//可以设置显示的位置

        dialog.setCanceledOnTouchOutside(false);//点击dialog外部,dialog不消失
        // Returning true consumes every key event, so the back key cannot close the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });//屏蔽按键（包括返回键）
        //关闭
        dialog.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            // Only notifies the callback; this listener does not dismiss the dialog itself.
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
        mSwipeCaptchaView=(SwipeCaptchaView)findViewById(R.id.swipeCaptchaView);
        mSeekBar=(SeekBar)findViewById(R.id.dragBar);
        //更换图片
        findViewById(R.id.btnChange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageJson();
            }
        });
        //监听滑动成功
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            // Reached through matchCaptcha below; disabling the SeekBar freezes the piece until
            // getImageJson re-enables it for a new puzzle.
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView, int mMoveLength,int trajectory) {
                ELog.d(TAG+":操作成功");
                mSeekBar.setEnabled(false);
                callback.confirm(mMoveLength,trajectory);
            }
        });
        //滑动块监听
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                ELog.d(TAG+":"+progress);
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The maximum is refreshed from the view at the start of each drag, so progress
                // maps one to one onto the view's swipe value for the puzzle currently loaded.
                mSeekBar.setMax((int) mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ELog.d(TAG, ":onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Releasing the thumb asks the view to check the placement.
                mSwipeCaptchaView.matchCaptcha();
            }
        });
        getImageJson();
    }

    /**
     * 验证错误
     */
    public void checkErre(String s){
        // Does nothing once the dialog is closed; otherwise it shows the retry hint and the
        // message s, resets the view and loads a new puzzle.
        if(isShowing()){
            TextView mtv_tips=(TextView)findViewById(R.id.tv_tips);
            mtv_tips.setText("请控制拼图块对齐缺口");
            EToast.showToast(s);
            mSwipeCaptchaView.checkErre();
            getImageJson();
        }


    }
    /**
     * 验证成功
     */
    public void checkSuccess(String s){
        // Clears the hint and lets the view show success; the SeekBar stays disabled from
        // matchSuccess.
        if(isShowing()){
            TextView mtv_tips=(TextView)findViewById(R.id.tv_tips);
            mtv_tips.setText("");
            mSwipeCaptchaView.checkSuccess();
        }


    }

    private void getImageJson() {
        Kalle.get(UrlConfig.Companion.getImageJson1()).param("type",1)
                .perform(new SimpleCallback<ImageJsonEntity>() {
                    @Override
                    public void onResponse(SimpleResponse<ImageJsonEntity, String> response) {
                        // A failed or empty response returns early, so the current puzzle and
                        // SeekBar state stay unchanged.
                        if (!response.isSucceed() || response.succeed() == null) {
                            return;
                        }
                        // The shade image, decoded from Base64, becomes the background with the
                        // gap, and the cutout image becomes the draggable piece.
                        String mShadeImage=response.succeed().getData().getShadeImage();//遮罩图
                        byte[] mBitmapByte1 = Base64.decode(mShadeImage, Base64.DEFAULT);//Base64解码为字节数组
                        Bitmap mBackgroundBitmap= BitmapFactory.decodeByteArray(mBitmapByte1, 0, mBitmapByte1.length);
                        String mCutoutImage=response.succeed().getData().getCutoutImage();//滑块
                        byte[] mBitmapByte2 = Base64.decode(mCutoutImage, Base64.DEFAULT);//Base64解码为字节数组
                        Bitmap mBitmap= BitmapFactory.decodeByteArray(mBitmapByte2, 0, mBitmapByte2.length);
                        int mX=response.succeed().getData().getX();
                        int mY=response.succeed().getData().getY();
                        mSwipeCaptchaView.setImageBitmap(mBackgroundBitmap);
                        mSwipeCaptchaView.createCaptcha(mX,mY,mBitmap,mBackgroundBitmap);
                        // Re-enabling and resetting progress to 0 re-arms the slider for the new
                        // puzzle, undoing the lock set in matchSuccess.
                        mSeekBar.setEnabled(true);
                        mSeekBar.setProgress(0);
                    }
                });
    }


    /**
     * Reuses the live instance if one exists, so a later call's context and callback are ignored
     * until dismiss() clears it; show() is skipped when the dialog is already visible.
     */
    public static PuzzleViewDialog show(Context context, PuzzleViewDialogCallback callback) {
        if (dialog == null) {
            dialog = new PuzzleViewDialog(context, R.style.ProgressMessage, callback);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    public void dismiss() {
        // super.dismiss runs only with a context, but the static reference is cleared either way,
        // so the next show() builds a new dialog.
        if (context != null) {
            super.dismiss();
        }
        dialog = null;
    }
}
