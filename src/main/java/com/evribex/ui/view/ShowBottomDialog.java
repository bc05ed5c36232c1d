/*
 * Bottom share sheet whose layout and click routing are set up in onCreate; it passes platform
 * taps to a ShareDialogListener supplied by the caller. A tap on the allpage area dismisses the
 * sheet here and is not forwarded, while every other wired view goes to the listener. Cancelling,
 * as opposed to dismissing, first calls showDialogs(3) on an ExtremeAnswerActivity host.
 */
package com.evribex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.ui.activity.ExtremeAnswerActivity;

public class ShowBottomDialog extends Dialog implements View.OnClickListener {
    Context context;
    private RelativeLayout weixin;
    private RelativeLayout weixin_friend;
    private LinearLayout linearLayout;
    private TextView cancel;
    private RelativeLayout allpage;
    private RelativeLayout rlQqZone;
    private RelativeLayout rlQqFriend;
    private ShareDialogListener listener;
    TextView toptext;
    String text ;
    /**
     * The top text is only stored here, since its view does not exist until onCreate inflates the
     * layout.
     */
    public ShowBottomDialog(Context context, int theme, ShareDialogListener listener,String toptext) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.text = toptext;
    }

    /**
     * Runs on the first show(), so views and listeners are bound only then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        allpage = (RelativeLayout) findViewById(R.id.allpage);
        weixin = (RelativeLayout) findViewById(R.id.weixin);
        weixin_friend = (RelativeLayout) findViewById(R.id.weixin_friend);
        rlQqZone = (RelativeLayout) findViewById(R.id.rl_qqZone);
        rlQqFriend = (RelativeLayout) findViewById(R.id.rl_qqFriend);
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        cancel = (TextView) findViewById(R.id.cancel);
        toptext = (TextView)findViewById(R.id.toptext);
        toptext.setText(text);
        allpage.setOnClickListener(this);
        weixin.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        rlQqZone.setOnClickListener(this);
        rlQqFriend.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.allpage) {
            dismiss();
        } else if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * cancel() runs on a back press or a touch outside but not on dismiss(), so the host hook
     * fires only in those cases.
     */
    @Override
    public void cancel() {
        if (context instanceof ExtremeAnswerActivity) {
            ((ExtremeAnswerActivity) context).showDialogs(3);
        }
        super.cancel();
    }

    public interface ShareDialogListener {
        void onClick(View view);
    }
}
