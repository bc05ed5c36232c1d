/*
 * Extends the XhsEmoticonsKeyBoard chat bar with its own bar layout, extra favourite, voice-input
 * and more buttons, and a send button that appears only while text is typed. Clicks from these
 * buttons arrive in onClick, which forwards them to one SimpleUserdeEmoticonsListener. Panel state
 * lives in the base class: key -1 is the emoticon panel and -2 is the apps panel.
 */
package com.seltalio.plugin.live.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.log.ELog;
import com.evribex.app.R;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class SimpleUserdefEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {


    private ImageView btn_voice_or_texts, btn_shoucang;
    private RelativeLayout btn_shoucang_grp;
    private TextView btn_shoucang_tv, tv_more;

    private SimpleUserdeEmoticonsListener listener;


    /**
     * Fixed apps-panel height in dp, converted to pixels for the screen density in OnSoftClose.
     */
    public final int APPS_HEIGHT = 120;

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getBtn_voice_or_text1() {
        return btn_voice_or_texts;
    }

    public void setBtn_voice_or_text1(ImageView btn_voice_or_texts) {
        this.btn_voice_or_texts = btn_voice_or_texts;
    }

    public ImageView getBtn_shoucang() {
        return btn_shoucang;
    }

    public void setBtn_shoucang(ImageView btn_shoucang) {
        this.btn_shoucang = btn_shoucang;
    }

    public RelativeLayout getBtn_shoucang_grp() {
        return btn_shoucang_grp;
    }

    public void setBtn_shoucang_grp(RelativeLayout btn_shoucang_grp) {
        this.btn_shoucang_grp = btn_shoucang_grp;
    }

    public TextView getBtn_shoucang_tv() {
        return btn_shoucang_tv;
    }

    public void setBtn_shoucang_tv(TextView btn_shoucang_tv) {
        this.btn_shoucang_tv = btn_shoucang_tv;
    }

    public SimpleUserdeEmoticonsListener getListener() {
        return listener;
    }

    public void setListener(SimpleUserdeEmoticonsListener listener) {
        this.listener = listener;
    }

    /**
     * Exposes the base class's voice/text toggle, which is distinct from btn_voice_or_texts
     * declared here; onClick reads its selected state.
     */
    public ImageView getmBtnVoiceOrText() {
        return mBtnVoiceOrText;
    }

    @Override
    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.view_keyboard_userdef, this);
    }

    @Override
    protected View inflateFunc() {
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }


    /**
     * Does not call the base reset. It closes the soft keyboard, hides every panel and restores
     * the emoticon icon on the face button.
     */
    @Override
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        mLyKvml.hideAllFuncView();
        mBtnFace.setImageResource(R.drawable.chatting_emoticons);
    }

    public void openKeyboard() {
        EmoticonsKeyboardUtils.openSoftKeyboard(getEtChat());
    }


    /**
     * The face button shows the soft-keyboard icon only while the emoticon panel (-1) is open, and
     * the emoticon icon for any other key.
     */
    @Override
    public void onFuncChange(int key) {
        // -1：表情面板
        if (-1 == key) {
            mBtnFace.setImageResource(R.drawable.chatting_softkeyboard);
        } else {
            mBtnFace.setImageResource(R.drawable.chatting_emoticons);
        }

    }

    /**
     * After the base handling, an open apps panel (-2) is given the fixed APPS_HEIGHT.
     */
    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // -2：应用面板，使用固定高度
        if (mLyKvml.getCurrentFuncKey() == -2) {


            setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), APPS_HEIGHT));

        }
    }

    @Override
    protected void showText() {
        mEtChat.setVisibility(VISIBLE);
        mBtnFace.setVisibility(VISIBLE);
        mBtnVoice.setVisibility(GONE);
    }

    /**
     * Swaps the text field and face button for the voice button, then calls reset so the soft
     * keyboard and any open panel also close.
     */
    @Override
    protected void showVoice() {
        mEtChat.setVisibility(GONE);
        mBtnFace.setVisibility(GONE);
        mBtnVoice.setVisibility(VISIBLE);
        reset();
    }

    /**
     * Empty override, so the base class's voice check never runs for this keyboard.
     */
    @Override
    protected void checkVoice() {


    }


    /**
     * Runs the base setup first, then finds the extra buttons from view_keyboard_userdef and
     * routes their clicks, and the send button's, to onClick.
     */
    @Override
    protected void initView() {
        super.initView();
        btn_shoucang = (ImageView) findViewById(R.id.btn_shoucang);
        btn_shoucang.setOnClickListener(this);
        btn_shoucang_grp = (RelativeLayout) findViewById(R.id.btn_shoucang_grp);
        btn_shoucang_tv = (TextView) findViewById(R.id.btn_shoucang_tv);
        btn_voice_or_texts = (ImageView) findViewById(R.id.btn_voice_or_texts);
        btn_voice_or_texts.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        tv_more = findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEditView() {
        super.initEditView();
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any text shows send and hides multimedia; clearing the field, as sending does,
            // brings multimedia back.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mBtnSend.setVisibility(VISIBLE);
                    mBtnMultimedia.setVisibility(GONE);
                    mBtnSend.setBackgroundResource(R.drawable.bg_609ce5_rectangle);
                } else {
                    mBtnMultimedia.setVisibility(VISIBLE);
                    mBtnSend.setVisibility(GONE);
                }
            }
        });

    }

    /**
     * Dispatches by view id. The face button toggles the emoticon panel directly; every other case
     * does nothing without a listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_face:
                toggleFuncView(-1);
                break;

            case R.id.btn_multimedia:
                if (listener != null) listener.onShareClicked();
                break;
            // The text is passed on before clearing. Then setText("") fires afterTextChanged,
            // which hides send again; without a listener, the text stays.
            case R.id.btn_send: // 发送监听在这里
                if (listener != null) {
                    listener.onSubmitClicked(getEtChat().getText().toString());
                    reset();
                    getEtChat().setText("");
                }
                break;
            case R.id.btn_shoucang:
                if (listener != null) listener.onShoucang(btn_shoucang);
                break;
            case R.id.btn_voice_or_texts:
                if (listener != null) listener.onVoiceInput();
                break;
            case  R.id.tv_more:
                if (listener != null) listener.onMore();
                break;
            // The base toggle asks the listener for authorization only while it is not selected;
            // any exception is logged rather than thrown.
            case R.id.btn_voice_or_text: // 说话监听在这里
                if (listener != null) {
                    try {
                        if (!getmBtnVoiceOrText().isSelected()) listener.onAuthClick();
                    } catch (Exception e) {
                        ELog.e("插件加载问题", "此功能需要辅助宿主运行");
                    }
                }
                break;
            default:

        }

    }


    public interface SimpleUserdeEmoticonsListener {
        void onShareClicked();

        void onSubmitClicked(String s);

        void onShoucang(View button);

        void onVoiceInput();

        void onAuthClick();
        void onMore();
    }
}
