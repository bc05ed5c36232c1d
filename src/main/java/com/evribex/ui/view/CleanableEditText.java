/*
 * A compound text field that inflates a layout holding an EditText plus two icons and configures
 * the EditText from hint, initial text, input type and maximum-length settings. When the field
 * gains focus, the clear icon shows and the other icon hides; when it loses focus, the two swap
 * back. Tapping the clear icon empties the field. The public text methods forward straight to the
 * inner EditText, so a constructor must have run initView before they are used.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;

public class CleanableEditText extends RelativeLayout {

    //默认为 1，文本类型;2.number(数值);3.phone(电话);33.textEmailSubject(邮件主题)
    private int mInputType = 1;

    private EditText editTextView;
    private ImageView cleanBtn, jinruIcon;

    private String mHint;
    private String mText;
    /**
     * A value of -1 means no length limit: initView installs a LengthFilter only for other values.
     */
    private int maxLength;

    /**
     * Only usable after initView has run; the three-argument constructor never inflates,
     * so editTextView stays null and this throws.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        editTextView.addTextChangedListener(textWatcher);
    }
    public CleanableEditText(Context context) {
        super(context);
        // Without this, the field's default 0 would reach initView and install LengthFilter(0),
        // which rejects every character.
        maxLength = -1;
        initView();
    }

    /**
     * The only constructor that reads attributes, so this is the one that works when the view is
     * declared in XML.
     */
    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Values are read by position in the styleable array: 0 is the hint, 1 the initial text, 2
        // the input-type name and 3 the maximum length.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CleanbaleEditText);
        //获取自定义属性hint的值
        mHint = a.getString(0);

       //获得初始文本的值
        mText = a.getString(1);

        // An absent attribute yields -1, the no-limit marker checked in initView.
        maxLength = a.getInteger(3, -1);

        String inputTextStr = a.getString(2);
        // Only the three names tested below change the type; an absent or unknown name keeps plain
        // text (1).
        if (!TextUtils.isEmpty(inputTextStr)) {
            if (inputTextStr.equals("number")) {
                mInputType = InputType.TYPE_CLASS_NUMBER;
            } else if (inputTextStr.equals("textEmailSubject")) {
                mInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT;
            } else if (inputTextStr.equals("phone")) {
                mInputType = InputType.TYPE_CLASS_PHONE;
            }
        }


        initView();
    }

    private void initView() {
        // Passing this as root attaches the layout's children to this RelativeLayout and returns
        // this view, so the lookups below search the widget's own tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.clean_edit_text, this);
        editTextView = ((EditText) view.findViewById(R.id.mEditText));
        cleanBtn = (ImageView) view.findViewById(R.id.cleanBtn);
        jinruIcon = (ImageView) view.findViewById(R.id.jinruIcon);
        //输入框hint
        editTextView.setHint(mHint);
        //输入框text
        editTextView.setText(mText);
        //输入框类型:其中有数字或者手机号就设置为 数字键盘
        editTextView.setInputType(mInputType);

        if (-1 != maxLength) {
            // For example, maxLength 11 installs LengthFilter(11), so typed or pasted text is cut
            // at 11 characters. setFilters replaces any filters the layout declared.
            editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        //edittext点击事件
        editTextView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The tap turns focus-by-touch back on so the field can take focus from touches.
                editTextView.setFocusableInTouchMode(true);
                editTextView.hasFocus();
            }
        });

        // Until the first focus change, the icons keep the visibility set in the layout.
        editTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                cleanBtn.setVisibility(GONE);
                jinruIcon.setVisibility(VISIBLE);
            } else {
                cleanBtn.setVisibility(VISIBLE);
                jinruIcon.setVisibility(GONE);
            }
        });

         //清空edittext
        cleanBtn.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing goes through setText, so watchers added with addTextChangedListener see
                // the change.
                editTextView.setText("");
            }
        });
    }


    //设置edittext的文本值
    public void setText(String text) {
        editTextView.setText(text);
    }



    //获取edittext文本值
    public Editable getText() {
        // Returns the field's live Editable, so changes made to it show in the field.
        return editTextView.getText();
    }
}
