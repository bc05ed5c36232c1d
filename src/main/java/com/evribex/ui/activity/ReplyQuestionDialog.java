/*
 * Titleless reply dialog: focuses its text field, opens the soft keyboard after a delay, and on
 * button click hands the typed text to the caller's OnCustomDialogListener, then dismisses.
 */
package com.evribex.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.util.Util;

import java.util.Timer;
import java.util.TimerTask;

public class ReplyQuestionDialog extends Dialog{

    public ReplyQuestionDialog(Context context, String name,OnCustomDialogListener customDialogListener) {
        super(context);
        this.context = context;
        this.name = name;
        this.customDialogListener=customDialogListener;
    }
    private String name;
    private Button clickBtn;
    private Context context;
    private EditText etName;
    private OnCustomDialogListener customDialogListener;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reply_dialog);
        etName = (EditText) findViewById(R.id.edit);
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // Waits 998 ms before showing the keyboard, giving the dialog window time to appear and
        // focus etName. The task runs on the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etName, 0);
            }
        }, 998);
        clickBtn = (Button) findViewById(R.id.clickbtn);
        clickBtn.setOnClickListener(clickListener);

    }



    /**
     * Click handling goes through PerfectClickListener's onNoDoubleClick hook rather than onClick.
     */
    private View.OnClickListener clickListener=new PerfectClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Blank or whitespace-only text is rejected with a toast and the dialog stays open;
            // otherwise the untrimmed text is passed back.
            if(!etName.getText().toString().trim().equals("")){
                customDialogListener.back(String.valueOf(etName.getText()));
                dismiss();
            }else{
                Util.toast(context, "回复内容不能为空");
            }
        }
    };


    /**
     * 提交回复内容的回调
     */
    public interface OnCustomDialogListener {
        public void back(String content);
    }
}
