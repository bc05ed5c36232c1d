/*
 * A comment bar shown in place, with a collapsed input, a collection icon and count, a share icon
 * and a voice/auth icon, paired with a separate Dialog that holds the expanded input and a submit
 * button. init inflates both layouts, builds the dialog and wires the listeners. The dialog then
 * opens through openEditor or when the soft keyboard is seen to appear, and closes through
 * closedEditor or when the keyboard goes away. Text typed in the dialog is copied into the
 * collapsed field unless syncing is switched off. Taps are reported through
 * OnCommentEditorViewClickListener, with a 500 ms guard against repeated taps on the same control.
 */
package com.evribex.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.app.completeuserinfo.view.wheelview.OnTextChangeListener;
import com.evribex.callback.SimpleCallBack;
import com.evribex.util.InputMethodUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.ScreenUtils;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论弹出层
 */
public class CommentEditorView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "CommentEditorView";

    /**
     * Static, so the last keyboard state is shared by every instance. A change is reported only
     * when it differs from the last state any instance saw.
     */
    private static boolean sLastVisible;
    private ImageView edit_closed_collection_iv;
    private TextView edit_closed_collection_tv;
    private EditText edit_open_editor_et;
    private TextView edit_open_submit_tv;
    private EditText edit_closed_editor_et;
    private ImageView edit_closed_share_iv;
    private ImageView edit_closed_voice_iv;
    private Dialog editorDialog;
    private View rootView, editorDialogRootView;
    private int collectionNum = 0;
    /**
     * isVoiceInput picks which icon and tag the voice button gets; syncing starts on.
     */
    private boolean isCollectioned, isVoiceInput, isSyncOpenedEditorTextToClosedEditorText = true;//标记当前editor是否处于collection状态,标记 openedEditor的文本是否同步到closedEditor
    private boolean canceledOnTouchOutside = true;
    private OnCommentEditorViewClickListener listener;
    //用于标记上一次点击的view的id
    private int tempViewId;
    private long clickTime = 0;
    private Context mContext;
    private String type;
    private boolean isAuth;

    public CommentEditorView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CommentEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CommentEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public void setType(String type){
        this.type = type;
    }

    /**
     * 弹窗中输入的文本是否同步到关闭状态的输入框上
     * @param isSyncOpendEditorTextToClosedEditorText
     */
    public void isSyncOpendEditorTextToClosedEditorText(boolean isSyncOpendEditorTextToClosedEditorText) {
        isSyncOpenedEditorTextToClosedEditorText = isSyncOpendEditorTextToClosedEditorText;
    }

    private void setListener() {
        edit_closed_collection_iv.setOnClickListener(this);
        edit_closed_share_iv.setOnClickListener(this);
        edit_open_submit_tv.setOnClickListener(this);
        edit_closed_editor_et.setOnClickListener(this);
        //弹层中输入文字，改变EditText样式
        edit_open_editor_et.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The whole collapsed text is replaced after every edit; typing "ab" sets the
                // collapsed field to "ab".
                if (isSyncOpenedEditorTextToClosedEditorText)
                    edit_closed_editor_et.setText(s.toString());
            }
        });
        edit_closed_voice_iv.setOnClickListener(this);
    }

    /**
     * These tags are stored on the voice icon and read by onClick: 1 calls onVoiceInput, 3 calls
     * onAuthClick, and 2 triggers no callback.
     */
    private static final int voiceTag_voice = 1;
    private static final int voiceTag_auth = 2;
    private static final int voiceTag_unAuth = 3;

    private void init() {
        // A view being constructed has no parent yet, so the layout is not attached here; addView
        // below adds it.
        rootView = inflate(mContext, R.layout.view_comment_editor, (ViewGroup) this.getParent());
        // Inflated without a parent because createEditorDialog places it inside the Dialog's
        // window.
        editorDialogRootView = inflate(mContext, R.layout.view_comment_editor_dialog, null);
        edit_open_editor_et = (EditText) editorDialogRootView.findViewById(R.id.edit_open_editor_et);
        edit_closed_editor_et = (EditText) rootView.findViewById(R.id.edit_closed_editor_et);
        edit_closed_collection_iv = (ImageView) rootView.findViewById(R.id.edit_closed_collection_iv);
        edit_closed_share_iv = (ImageView) rootView.findViewById(R.id.edit_closed_share_iv);
        edit_closed_voice_iv = (ImageView) rootView.findViewById(R.id.edit_closed_voice_iv);
        edit_closed_collection_tv = (TextView) rootView.findViewById(R.id.edit_closed_collection_tv);
        edit_open_submit_tv = (TextView) editorDialogRootView.findViewById(R.id.edit_open_submit_tv);
        addView(rootView);
        hideEditorDialog();
        createEditorDialog(mContext);
        // Runs after both layouts are inflated because it wires views from each of them.
        setListener();
    }


    /**
     * 创建弹出键盘时的Dialog
     */
    private void createEditorDialog(Context context) {
        editorDialog = new Dialog(context, R.style.custom_dialog);
        editorDialog.addContentView(editorDialogRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams layoutParams = editorDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getWindowswidth();
        layoutParams.y = ScreenUtils.getWindowsHight() - layoutParams.height;
        // Adjust-resize lets the dialog window shrink to stay above the keyboard.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        editorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            //dialog消失时，收起键盘，焦点移到收藏数上
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismissal, the keyboard is closed and focus moves to the count text, so the
                // collapsed input does not keep focus.
                InputMethodUtil.KeyBoard(edit_closed_editor_et, "close");
                CommentEditorView.this.requestFocus();
                edit_closed_collection_tv.requestFocus();
            }
        });
    }


    /**
     * 显示交互编辑器 弹出键盘
     */
    private void showEditorDialog() {
        // The context must be an AppCompatActivity or this cast throws. The dialog is not shown
        // for an activity that is finishing.
        if (!((AppCompatActivity) mContext).isFinishing()) {
            editorDialog.show();
            // Applied on each show, so the latest setCanceledOnTouchOutside value takes effect.
            editorDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * 隐藏编辑器
     */
    private void hideEditorDialog() {
        // The null check covers the call from init, which runs before the dialog exists. The
        // listener is told the editor closed even when no dialog was showing.
        if (editorDialog != null && editorDialog.isShowing()) {
            editorDialog.dismiss();
        }
        if (listener != null) {
            listener.onEditorClosed();
        }
    }

    /**
     * 设置提示信息
     */
    public void setHintText(String hintText) {
        if (hintText != null) {
            edit_open_editor_et.setHint(hintText);
            edit_closed_editor_et.setHint(hintText);
        }
    }

    /**
     * 获取提示信息
     */
    public String getHintText() {
        return edit_open_editor_et.getHint().toString();
    }

    /**
     * 设置编辑的内容（显示为提示文字）
     */
    public void setText(String text) {
        if (text != null) {
            edit_open_editor_et.setHint(text);
            edit_closed_editor_et.setHint(text);
        }
    }

    /**
     * 清空内容
     */
    public void clear() {
        // Both the hints and the texts are cleared. With syncing on, clearing the dialog field
        // also writes "" into the collapsed field.
        edit_open_editor_et.setHint("");
        edit_closed_editor_et.setHint("");
        edit_open_editor_et.setText("");
        edit_closed_editor_et.setText("");
    }

    /**
     * 设置收藏总数
     */
    public void setCollectionNum(int num, boolean isCollectioned) {
        collectionNum = num;
        this.isCollectioned = isCollectioned;
        // Counts above 99 show as "99+"; for example, 150 shows "99+" and 42 shows "42". Adding ""
        // turns either branch into text.
        edit_closed_collection_tv.setText((collectionNum <= 99 ? collectionNum : "99+") + "");
        if (isCollectioned) {
            edit_closed_collection_iv.setImageResource(R.drawable.yishoucang);
            edit_closed_collection_tv.setTextColor(mContext.getResources().getColor(R.color.collection_text_yellow));
        } else {
            edit_closed_collection_tv.setTextColor(mContext.getResources().getColor(R.color.collection_text_gray));
            edit_closed_collection_iv.setImageResource(R.drawable.weishoucang);
        }
    }

    /**
     * 是否已经收藏
     */
    public boolean isCollectioned() {
        return isCollectioned;
    }

    /**
     * Only the icon and the color change; the count is left for setCollectionNum to update.
     */
    public void setCollectioned(boolean collectioned) {
        isCollectioned = collectioned;
        if (isCollectioned) {
            edit_closed_collection_iv.setImageResource(R.drawable.yishoucang);
            edit_closed_collection_tv.setTextColor(mContext.getResources().getColor(R.color.collection_text_yellow));
        } else {
            edit_closed_collection_tv.setTextColor(mContext.getResources().getColor(R.color.collection_text_gray));
            edit_closed_collection_iv.setImageResource(R.drawable.weishoucang);
        }
    }

    /**
     * 获取收藏总数
     */
    public int getCollectionNum() {
        return collectionNum;
    }

    /**
     * 开启评论弹出键盘
     */
    public void openEditor() {
        showEditorDialog();
        // The keyboard is requested for the dialog's input after the dialog is shown.
        InputMethodUtil.KeyBoard(edit_open_editor_et, "open");
    }

    /**
     * 开启评论弹出键盘
     */
    public void openEditor(final OnEditorOpenedCallBack callBack) {
        showEditorDialog();
        InputMethodUtil.KeyBoard(edit_open_editor_et, "open", new SimpleCallBack() {
            @Override
            public void onCallBack() {
                //防止键盘还没打开，就返回callback回调
                edit_open_editor_et.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onOpenedFinish();
                    }
                }, 350);
            }
        });
    }

    /**
     * 关闭评论弹出键盘
     */
    public void closedEditor() {
        hideEditorDialog();
    }

    /**
     * 在Activity中调用,打开键盘状态监听
     *
     * @param activity
     */
    public void setOnSoftKeyBoardStateChangeListenerEnabled(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // Each call adds another layout listener to the activity's decor view.
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // display window size for the app layout
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);

                        // visible area below 80% of the window height means a soft keyboard is shown
                        int keyboardHeight = rect.bottom - rect.top;
                        int recentHeight = decorView.getHeight();
                        boolean visible = true;
                        // For example, a decor height of 2000 with a visible frame 1200 high gives
                        // 0.6, so the keyboard counts as shown; a frame 1900 high gives 0.95, so
                        // it counts as hidden.
                        if ((double) keyboardHeight / recentHeight < 0.8) {
                            visible = true;
                        } else {
                            visible = false;
                        }

                        // Only changes are forwarded; repeated layouts in the same state are
                        // ignored.
                        if (visible == sLastVisible) {
                            return;
                        }

                        onSoftKeyBoardStateChanged(visible);

                        sLastVisible = visible;
                    }
                });

    }

    /**
     * 操作显示状态改变
     *
     * @param visible true 显示 | false 隐藏
     */
    public void onSoftKeyBoardStateChanged(boolean visible) {
        // When the keyboard appears, the listener hears onEditTextClick before the dialog opens.
        // When it disappears, the dialog is dismissed and onEditorClosed fires.
        if (visible) {
            if (listener != null)
                listener.onEditTextClick();
            showEditorDialog();
        } else {
            hideEditorDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // clickTime moves only after 500 ms have passed. For example, collection at t0, share at
        // t0+200 (allowed, different view), then share at t0+400 is dropped.
        if (System.currentTimeMillis() - clickTime > 500) {
            clickTime = System.currentTimeMillis();
        } else {
            if (tempViewId == v.getId()) {
                LogUtil.d(v.getClass().getSimpleName() + " --> onClick()", "请勿多次点击!");
                return;
            }
        }
        tempViewId = v.getId();
        switch (v.getId()) {
            case R.id.edit_closed_collection_iv:
                if (listener != null)
                    listener.onCollectionClicked(isCollectioned);
                break;
            case R.id.edit_closed_share_iv:
                if (listener != null)
                    listener.onShareClicked();
                break;
            case R.id.edit_open_submit_tv:
                if (listener != null) {
                    // The dialog's text is submitted, not the collapsed field's. Blank text shows
                    // a toast instead. With no listener set, nothing happens.
                    String result = edit_open_editor_et.getText().toString();
                    if (result == null)
                        result = "";
                    if(!StringUtil.isBlank(result)) {
                        listener.onSubmitClicked(result);
                    } else {
                        ToastUtil.showToast("内容不可为空!");
                    }
                }
                break;
            case R.id.edit_closed_voice_iv:
                    // The icon's tag must have been set by setAuthState or setVoiceInput before
                    // this runs, since it is unboxed to compare.
                    if (listener != null)
                        if (voiceTag_voice == (Integer) edit_closed_voice_iv.getTag())
                            listener.onVoiceInput();
                        else if (voiceTag_unAuth == (Integer) edit_closed_voice_iv.getTag())
                            listener.onAuthClick();
                break;
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }


    public void setListener(OnCommentEditorViewClickListener listener) {
        this.listener = listener;
    }


    public boolean isVoiceInput() {
        return isVoiceInput;
    }

    public void setAuthState(boolean isAuth) {
        this.isAuth = isAuth;
        // Voice mode takes priority; isAuth only chooses the icon when voice input is off. The
        // icon ends visible in every case.
        if (isVoiceInput) {
            edit_closed_voice_iv.setImageResource(R.drawable.editor_voice);
            edit_closed_voice_iv.setTag(voiceTag_voice);
        } else {
            edit_closed_voice_iv.setVisibility(GONE);
            if (isAuth) {
                edit_closed_voice_iv.setImageResource(R.drawable.auth_ico);
                edit_closed_voice_iv.setTag(voiceTag_auth);
            } else {
                edit_closed_voice_iv.setImageResource(R.drawable.unauth_ico);
                edit_closed_voice_iv.setTag(voiceTag_unAuth);
            }
        }
        edit_closed_voice_iv.setVisibility(VISIBLE);
    }

    public void setVoiceInput(boolean voiceInput) {
        // This overload reuses the isAuth value stored by an earlier setAuthState or two-argument
        // call.
        isVoiceInput = voiceInput;
        if (isVoiceInput) {
            edit_closed_voice_iv.setImageResource(R.drawable.editor_voice);
            edit_closed_voice_iv.setTag(voiceTag_voice);
        } else {
            if (isAuth) {
                edit_closed_voice_iv.setImageResource(R.drawable.auth_ico);
                edit_closed_voice_iv.setTag(voiceTag_auth);
            } else {
                edit_closed_voice_iv.setImageResource(R.drawable.unauth_ico);
                edit_closed_voice_iv.setTag(voiceTag_unAuth);
            }
        }
        edit_closed_voice_iv.setVisibility(VISIBLE);
    }

    public void setVoiceInput(boolean voiceInput, boolean isAuth) {
        this.isAuth = isAuth;
        // Both flags are stored first, so the branch below uses the new auth state.
        isVoiceInput = voiceInput;
        if (isVoiceInput) {
            edit_closed_voice_iv.setImageResource(R.drawable.editor_voice);
            edit_closed_voice_iv.setTag(voiceTag_voice);
        } else {
            edit_closed_voice_iv.setVisibility(GONE);
            if (isAuth) {
                edit_closed_voice_iv.setImageResource(R.drawable.auth_ico);
                edit_closed_voice_iv.setTag(voiceTag_auth);
            } else {
                edit_closed_voice_iv.setImageResource(R.drawable.unauth_ico);
                edit_closed_voice_iv.setTag(voiceTag_unAuth);
            }
        }
        edit_closed_voice_iv.setVisibility(VISIBLE);
    }

    /**
     * Callbacks come from onClick, from keyboard-state changes and from hideEditorDialog.
     */
    public interface OnCommentEditorViewClickListener {

        /**
         * 提交
         *
         * @param text
         */
        void onSubmitClicked(String text);

        /**
         * 分享
         */
        void onShareClicked();

        /**
         * 收藏
         */
        void onCollectionClicked(boolean isCollectioned);


        /**
         * 关闭面板
         */
        void onEditorClosed();

        /**
         * Fired when the keyboard is seen to appear, just before the dialog is shown.
         */
        void onEditTextClick();

        /**
         * 语音输入
         */
        void onVoiceInput();

        /**
         * 认证点击
         */
        void onAuthClick();
    }


    /**
     * onOpenedFinish runs 350 ms after the keyboard-open callback from openEditor.
     */
    public interface OnEditorOpenedCallBack {
        void onOpenedFinish();
    }


    private void dataEmbeddingPoint(String event, String type, String title) {
        // Nothing is sent unless both type and title are non-null. Otherwise the JSON properties
        // go to the SensorsData click tracker under the given event name.
        if (type != null && title != null) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("type", type);
                properties.put("title", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), event, properties);
        }
    }
}
