/*
 * Builds a dialog with nine single-choice labels, a text field and a submit view, all taken from
 * one layout inflated in the constructor. Tapping a label flips its flag in mBooleanArray and
 * clears the other eight. updateSelection then copies the flags onto the views' selected state and
 * prefills the field with that label's text plus a colon. The submit view passes the field's text
 * to the callback set through setmCallback, shows a toast and dismisses; an empty field stops at a
 * toast instead. Each call to show resets labels, flags and field before the dialog appears.
 */
package com.seltalio.plugin.live.dialog;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.dialog.RxDialog;
import com.evribex.app.R;

public class JBDialog extends RxDialog {

    /**
     * Receives the submitted text. It stays null until setmCallback is called, and while it is
     * null the submit view does nothing at all, not even the empty-text check.
     */
    private JBDialogCallback mCallback;

    /**
     * initView runs inside the constructor, so every view field is bound before show or any
     * listener can use it.
     */
    public JBDialog(Context context, float widthPercent, int themeResId) {
        super(context, widthPercent, themeResId);
        initView();
    }

    public void setmCallback(JBDialogCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Bound once in initView. Label views 0 to 8 pair by index with mStringArray and
     * mBooleanArray, so the three must stay in the same order.
     */
    TextInputEditText et_jb_content;
    AppCompatTextView tv_jb_content_0,
            tv_jb_content_1,
            tv_jb_content_2,
            tv_jb_content_3,
            tv_jb_content_4,
            tv_jb_content_5,
            tv_jb_content_6,
            tv_jb_content_7,
            tv_jb_content_8;
    AppCompatTextView tv_buttom;


    /**
     * Label texts, written onto the nine label views on every show and used as the prefill prefix
     * in updateSelection.
     */
    private String[] mStringArray = {"淫移色情", "不良行为", "引导线下转账", "夸大宣传", "虚假承诺", "录像/盗版", "虚假活动", "蹭热度营销", "其他"};
    /**
     * One selection flag per label. The click listeners keep at most one flag true, and all false
     * means no label is chosen.
     */
    private boolean[] mBooleanArray = {false, false, false, false, false, false, false, false, false};

    private void initView() {
        // Inflated with no parent; the setContentView call at the end of initView attaches it to
        // the dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jb, null);
        tv_jb_content_0 = view.findViewById(R.id.tv_jb_content_0);
        tv_jb_content_1 = view.findViewById(R.id.tv_jb_content_1);
        tv_jb_content_2 = view.findViewById(R.id.tv_jb_content_2);
        tv_jb_content_3 = view.findViewById(R.id.tv_jb_content_3);
        tv_jb_content_4 = view.findViewById(R.id.tv_jb_content_4);
        tv_jb_content_5 = view.findViewById(R.id.tv_jb_content_5);
        tv_jb_content_6 = view.findViewById(R.id.tv_jb_content_6);
        tv_jb_content_7 = view.findViewById(R.id.tv_jb_content_7);
        tv_jb_content_8 = view.findViewById(R.id.tv_jb_content_8);
        et_jb_content = view.findViewById(R.id.et_jb_content);
        tv_buttom = view.findViewById(R.id.tv_buttom);

        // This view only dismisses. Flags and field are left as they are until the next show
        // resets them.
        AppCompatTextView tv_clear = view.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each label listener follows the same pattern: it toggles its own flag and forces the
        // other eight to false. For example, if flag 2 is true and label 5 is tapped, only flag 5
        // ends up true. A second tap on label 5 clears every flag.
        tv_jb_content_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = !mBooleanArray[0];
                mBooleanArray[1] = false;
                mBooleanArray[2] = false;
                mBooleanArray[3] = false;
                mBooleanArray[4] = false;
                mBooleanArray[5] = false;
                mBooleanArray[6] = false;
                mBooleanArray[7] = false;
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = !mBooleanArray[1];
                mBooleanArray[2] = false;
                mBooleanArray[3] = false;
                mBooleanArray[4] = false;
                mBooleanArray[5] = false;
                mBooleanArray[6] = false;
                mBooleanArray[7] = false;
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = false;
                mBooleanArray[2] = !mBooleanArray[2];
                mBooleanArray[3] = false;
                mBooleanArray[4] = false;
                mBooleanArray[5] = false;
                mBooleanArray[6] = false;
                mBooleanArray[7] = false;
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = false;
                mBooleanArray[2] = false;
                mBooleanArray[3] = !mBooleanArray[3];
                mBooleanArray[4] = false;
                mBooleanArray[5] = false;
                mBooleanArray[6] = false;
                mBooleanArray[7] = false;
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = false;
                mBooleanArray[2] = false;
                mBooleanArray[3] = false;
                mBooleanArray[4] = !mBooleanArray[4];
                mBooleanArray[5] = false;
                mBooleanArray[6] = false;
                mBooleanArray[7] = false;
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = false;
                mBooleanArray[2] = false;
                mBooleanArray[3] = false;
                mBooleanArray[4] = false;
                mBooleanArray[5] = !mBooleanArray[5];
                mBooleanArray[6] = false;
                mBooleanArray[7] = false;
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = false;
                mBooleanArray[2] = false;
                mBooleanArray[3] = false;
                mBooleanArray[4] = false;
                mBooleanArray[5] = false;
                mBooleanArray[6] = !mBooleanArray[6];
                mBooleanArray[7] = false;
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = false;
                mBooleanArray[2] = false;
                mBooleanArray[3] = false;
                mBooleanArray[4] = false;
                mBooleanArray[5] = false;
                mBooleanArray[6] = false;
                mBooleanArray[7] = !mBooleanArray[7];
                mBooleanArray[8] = false;

                updateSelection();
            }
        });
        tv_jb_content_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBooleanArray[0] = false;
                mBooleanArray[1] = false;
                mBooleanArray[2] = false;
                mBooleanArray[3] = false;
                mBooleanArray[4] = false;
                mBooleanArray[5] = false;
                mBooleanArray[6] = false;
                mBooleanArray[7] = false;
                mBooleanArray[8] = !mBooleanArray[8];

                updateSelection();
            }
        });

        tv_buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because a chosen label prefills the field, choosing a label alone already passes
                // this length check. For example, the field then holds the label text followed by
                // ':'.
                if (mCallback != null) {
                    if (et_jb_content.getText().toString().length() == 0) {
                        EToast.showToast("请填写举报内容");
                        return;
                    }
                    // The callback gets the field text as typed, including any prefilled label and
                    // colon. The toast and dismiss run right after the callback returns.
                    mCallback.onInput(et_jb_content.getText().toString());
                    EToast.showToast("举报成功");
                    dismiss();
                }
            }
        });

        setContentView(view);
    }

    /**
     * Runs after every label tap. It pushes all nine flags onto the views' selected state, then
     * rewrites the field from the chosen label.
     */
    private void updateSelection() {
        tv_jb_content_0.setSelected(mBooleanArray[0]);
        tv_jb_content_1.setSelected(mBooleanArray[1]);
        tv_jb_content_2.setSelected(mBooleanArray[2]);
        tv_jb_content_3.setSelected(mBooleanArray[3]);
        tv_jb_content_4.setSelected(mBooleanArray[4]);
        tv_jb_content_5.setSelected(mBooleanArray[5]);
        tv_jb_content_6.setSelected(mBooleanArray[6]);
        tv_jb_content_7.setSelected(mBooleanArray[7]);
        tv_jb_content_8.setSelected(mBooleanArray[8]);


        // Prefill the input with the chosen reason and put the cursor at the end
        for (int i = 0; i < mBooleanArray.length; i++) {
            // At most one flag is true, so at most one prefill happens. It replaces whatever was
            // typed before. If the tap deselected the label, no flag is true, the loop writes
            // nothing and the field keeps its earlier text.
            if (mBooleanArray[i]) {
                et_jb_content.setText(mStringArray[i] + ":");
                et_jb_content.setSelection(et_jb_content.getText().length());
            }
        }
    }

    @Override
    public void show() {
        tv_jb_content_0.setText(mStringArray[0]);
        tv_jb_content_1.setText(mStringArray[1]);
        tv_jb_content_2.setText(mStringArray[2]);
        tv_jb_content_3.setText(mStringArray[3]);
        tv_jb_content_4.setText(mStringArray[4]);
        tv_jb_content_5.setText(mStringArray[5]);
        tv_jb_content_6.setText(mStringArray[6]);
        tv_jb_content_7.setText(mStringArray[7]);
        tv_jb_content_8.setText(mStringArray[8]);
        mBooleanArray[0] = false;
        mBooleanArray[1] = false;
        mBooleanArray[2] = false;
        mBooleanArray[3] = false;
        mBooleanArray[4] = false;
        mBooleanArray[5] = false;
        mBooleanArray[6] = false;
        mBooleanArray[7] = false;
        mBooleanArray[8] = false;

        tv_jb_content_0.setSelected(mBooleanArray[0]);
        tv_jb_content_1.setSelected(mBooleanArray[1]);
        tv_jb_content_2.setSelected(mBooleanArray[2]);
        tv_jb_content_3.setSelected(mBooleanArray[3]);
        tv_jb_content_4.setSelected(mBooleanArray[4]);
        tv_jb_content_5.setSelected(mBooleanArray[5]);
        tv_jb_content_6.setSelected(mBooleanArray[6]);
        tv_jb_content_7.setSelected(mBooleanArray[7]);
        tv_jb_content_8.setSelected(mBooleanArray[8]);

        // Also drops any prefill or typed text left from the previous opening.
        et_jb_content.setText("");

        setFullScreenWidth();

        super.show();
    }


    /**
     * Implemented by the caller to receive the submitted text. It is called only from the submit
     * view, and only after the non-empty check.
     */
    public interface JBDialogCallback {
        public void onInput(String text);
    }

}
