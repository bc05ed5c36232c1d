/*
 * Shows the user's station-message comments in a paged pull-to-refresh list, lets the user reply
 * to or report a tapped comment, and plays voice replies with an animated icon. Pages are
 * requested with both a fid cursor and a page number, and replies are routed by the hashCode of
 * the endpoint path. Tapping a row opens a popup whose reply item opens a bottom editor dialog;
 * submitting builds an addComment request from the tapped comment stored in bean. A global layout
 * listener on the decor view notices when the keyboard closes and dismisses that dialog; it is
 * removed in onDestroyView.
 */
package com.evribex.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.AccusationRequest;
import com.evribex.entity.network.AccusationResponse;
import com.evribex.entity.network.AddCommentRequestNew;
import com.evribex.entity.network.CommentBean;
import com.evribex.entity.network.MailCommentResponse;
import com.evribex.entity.network.MainCommentRequest;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.MailCommentAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.InputMethodUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.ScreenUtils;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;
import com.evribex.util.Util;
import com.seltalio.plugin.live.util.MediaReocderOpt;

import java.util.List;

/**
 * 消息中心-站内信-用户评论信
 */
public class MailCommentFragment extends BaseFragment implements MailCommentAdapter.OnViewClickListener {

    private XListView list;
    private MailCommentAdapter adapter;
    /**
     * Holds only the most recent page returned by the server, not every row in the adapter;
     * getLastCommentFid reads its last element.
     */
    private List<CommentBean> listBean;
    private View view;
    /**
     * Starts at 1, goes up on load-more, is reset to 1 on refresh and is stepped back when a list
     * request fails.
     */
    private int pageNo = 1;

    private PopupWindow popupWindow;
    /**
     * The comment last tapped in the list; the reply and report actions read it, so they depend on
     * onViewClick having run first.
     */
    private CommentBean bean;
    private Dialog editorDialog;
    private View editorDialogRootView;

    private EditText edit_open_editor_et;
    private TextView edit_open_submit_tv;
    private MediaReocderOpt mMediaOpt = null;
    /**
     * Icon of the voice reply tapped most recently, used to tell a second tap on the same icon
     * from a tap on a new one.
     */
    private ImageView lastImageView;
    private AnimationDrawable animationDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment, null);
        list = view.findViewById(R.id.list);
        adapter = new MailCommentAdapter(getActivity(), this);
        list.setAdapter(adapter);
        list.setPullLoadEnable(true);
        // The player is initialised before any row can be tapped, since the voice handlers call it
        // without a null check.
        mMediaOpt = new MediaReocderOpt();
        mMediaOpt.Init();
        getData(0, pageNo);

        setListener();
        // The popup and editor dialog are built here so they exist before the first row tap
        // reaches onViewClick.
        createEditPopupWindow();
        createEditorDialog();


        return view;
    }

    private void setListener() {
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 with fid 0; load-more moves to the next page with
                // the last fid shown as the cursor.
                pageNo = 1;
                getData(0, pageNo);
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData(getLastCommentFid(), pageNo);
            }
        });
    }

    //获取最小值fid
    private int getLastCommentFid() {
        // Returns 0 when nothing is shown or the last page was empty; otherwise the fid of the
        // last comment of the latest page, which is the cursor for the next page.
        if (adapter == null || adapter.isEmpty() || listBean.size() <= 0) return 0;
        return listBean.get(listBean.size() - 1).fid;
    }

    private void getData(int fid, int pageNo){
        // Load-more is turned back on for every request, and the reply turns it off again when the
        // server reports no more pages.
        list.setPullLoadEnable(true);
        MainCommentRequest request = new MainCommentRequest();
        request.setId(MyPreferences.getUserId());
        request.setFid(fid);
        request.setPageNo(pageNo);
        NetRequest.post("comment/stationMessageCommentsV3", "comment/stationMessageCommentsV3".hashCode(), request, MailCommentResponse.class, this);

    }

    //提交举报
    private void accusation(){
        AccusationRequest accusationEntityRequest = new AccusationRequest();
        // Reports the comment stored in bean by its id.
        accusationEntityRequest.setId(bean.getId());
        NetRequest.post("comment/accusation", "comment/accusation".hashCode(), accusationEntityRequest, AccusationRequest.class, this);
    }


    @Override
    public void onNetRequestSuccess(int what, String result) {
        // The list spinners are stopped for every kind of reply, not only list replies.
        stopXlistAction();
        if (what == "comment/stationMessageCommentsV3".hashCode()){
            MailCommentResponse response = JsonUtil.json2Object(result, MailCommentResponse.class);
            // The request echoed in the reply gives the page number that decides replace versus
            // append.
            MainCommentRequest request = response.getRequest(result, MainCommentRequest.class);

            if (response.getStatus() == 200) {
                listBean = response.getData().getList();
                if (listBean != null && listBean.size() > 0) {
                    if (listBean != null && listBean.size() > 0) {
                        if (!response.getData().isHasMore()) {
                            list.setPullLoadEnable(false);
                        }
                        // Page 1 replaces the adapter contents and any later page is appended.
                        if (request.getPageNo()==1){
                            adapter.setList(listBean);
                        }else{
                            adapter.addList(listBean);
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        if (adapter.getCount()==0){
                            list.setVisibility(View.GONE);
                        }
                    }

                }else{
                    // An empty page hides the list only while on the first page; an empty later
                    // page leaves the rows already shown.
                    if (pageNo==1){
                        list.setVisibility(View.GONE);
                    }
                }

            }else{
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again: a failed page 3 sets pageNo back to 2, and the next attempt requests
                // 3.
                if (pageNo > 1) {
                    pageNo--;
                }
                Util.toast(getActivity(), response.getMessage());
            }

        } else if(what == "comment/addComment".hashCode()){
            LogUtil.i("11111111111", result);
            Util.toast(getActivity(), "回复成功！");

        } else if(what == "comment/accusation".hashCode()){
            AccusationResponse accusationResponse = JsonUtil.json2Object(result, AccusationResponse.class);
            // The report reply's status is compared as the string "200".
            if(TextUtils.equals(accusationResponse.getStatus(), "200")) {
                ToastUtil.showToast(getActivity(), "举报已收到，我们将尽快核实！");
            }
        }

    }

    @Override
    public void onViewClick(CommentBean entity, View ll_content, View reply_voice_ll) {
        bean = entity;
        // The tapped comment is stored even when no popup opens; the popup is skipped for type 7
        // and for comments whose delFlag is 1.
        if (entity != null&&entity.type!=7&&entity.delFlag!=1){
            // showAsDropDown anchors at the row's bottom, so an offset of minus (height + 15)
            // lifts the popup above the row: a row 120 high gives an offset of -135.
            showEditPopupWindow(ll_content, -(ll_content.getHeight() + 15), entity);
        }
    }

    @Override
    public void onViewVoiceClick(CommentBean entity,ImageView iv_anim) {
        String replyMediaId = entity.replyMediaId;
        // The reply's media id is passed as the path to play.
        playVoiceAndAnim(replyMediaId, iv_anim);
    }


    private void playVoiceAndAnim(String voicePath,ImageView imageView) {
        // A blank path is ignored, so neither the icon nor lastImageView changes.
        if (!StringUtil.isBlank(voicePath)) {
            // A second tap on the same icon stops playback if it is still playing. Otherwise it
            // plays again.
            if (imageView == lastImageView) {
                if (mMediaOpt.isPlaying()||imageView.isSelected()) {
                    mMediaOpt.StopPlaying();
                    stopAnimation();
                }else{
                    playAudio(voicePath,imageView);
                }
            }else{
                if (lastImageView != null) {
                    // Tapping a different icon resets the previous icon to its still image and
                    // stops its animation before playing the new clip.
                    lastImageView.setImageResource(R.drawable.yuying_bai_3);
                    lastImageView.setSelected(false);
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                playAudio(voicePath,imageView);
            }
            // Updated after both branches, so the completion callback's stopAnimation resets the
            // icon that is now playing.
            lastImageView = imageView;
        }
    }

    private void playAudio(String voicePath,ImageView imageView) {
        // Any clip already playing is stopped first, so one clip plays at a time.
        mMediaOpt.StopPlaying();
        imageView.setImageResource(R.drawable.voice_play_list);
        imageView.setSelected(true);
        // The cast requires the voice_play_list drawable to be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        mMediaOpt.StartPlayingService(voicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });
    }

    public void stopAnimation() {
        // Does nothing until a clip has been played at least once; it then resets the latest icon
        // and stops the animation.
        if (animationDrawable != null && lastImageView != null) {
            lastImageView.setImageResource(R.drawable.yuying_bai_3);
            lastImageView.setSelected(false);
            animationDrawable.stop();
        }
    }

    public void stopXlistAction() {
        // Guards against the view not having been created yet.
        if(list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String urlMsg,int errorCode) {
        // Error code 200 shows a comment-rate toast in place of the base class handling.
        if (errorCode==200){
            Util.toast(getActivity(),"评论过于频繁，请稍后再试");
        }else{
            super.onNetRequestFailed(what, reason, urlMsg,errorCode);
        }
        // A failed list request rolls back the page increment the same way a non-200 reply does.
        if (what == "comment/stationMessageCommentsV3".hashCode() && pageNo > 1) {
            pageNo--;
        }
        stopXlistAction();
    }

    /**
     * 创建评论输入对话框
     */
    private void createEditorDialog() {
        editorDialogRootView = View.inflate(getActivity(), R.layout.view_comment_editor_dialog, null);
        edit_open_editor_et = editorDialogRootView.findViewById(R.id.edit_open_editor_et);
        edit_open_submit_tv = editorDialogRootView.findViewById(R.id.edit_open_submit_tv);
        editorDialog = new Dialog(getActivity(), R.style.custom_dialog);
        editorDialog.addContentView(editorDialogRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = editorDialog.getWindow().getAttributes();
        // The dialog is widened to the screen and placed by subtracting its height from the screen
        // height, with resize mode so the keyboard pushes it up.
        attributes.width = ScreenUtils.getWindowswidth();
        attributes.y = ScreenUtils.getWindowsHight() - attributes.height;
        attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        edit_open_submit_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String result = edit_open_editor_et.getText().toString();
                // Blank or whitespace-only input shows a toast and sends nothing.
                if (StringUtil.isNotBlank(result)) {
                    onSubmitClicked(result);
                } else {
                    ToastUtil.showToast("内容不可为空！");
                }
            }
        });

        // Registers the keyboard-visibility listener that dismisses this dialog when the keyboard
        // closes.
        setOnSoftKeyBoardStateChangeListenerEnabled(getActivity());
        editorDialog.setOnDismissListener(dialog -> {
            // On dismissal the keyboard is hidden by two routes and focus moves back to the list.
            InputMethodUtil.hideInputMethod(getActivity());
            list.requestFocus();
            hintKbTwo();

        });
    }

    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and the activity has a focused
        // view with a window token.
        if (imm.isActive() && getActivity().getCurrentFocus() != null){
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void onSubmitClicked(String result) {
        // Blank text is ignored here as well, so callers other than the submit button are checked
        // too.
        if (StringUtil.isBlank(result)) {
            return;
        }
        AddCommentRequestNew addCommentRequestNew = new AddCommentRequestNew();
        // The reply reuses the tapped comment's question id and type, takes its theme from ext2,
        // and answers the comment's own id.
        addCommentRequestNew.questionId = bean.questionId;
        addCommentRequestNew.type = bean.type;
        addCommentRequestNew.content = result;
        addCommentRequestNew.commentTheme = bean.ext2;
        addCommentRequestNew.answerId = bean.id;
        NetRequest.post("comment/addComment", addCommentRequestNew, null, this);//添加评论
        // Closing the keyboard here makes the layout listener see it close, which dismisses the
        // dialog; the text and hint are then cleared for the next reply.
        hideEditorDialog();
        clear();
    }

    /**
     * Static, so every instance shares the last keyboard state seen; it starts false, meaning
     * hidden.
     */
    private static boolean sLastVisible;
    private View editDialogView;

    private void createEditPopupWindow() {
        editDialogView = View.inflate(getActivity(), R.layout.view_mail_comment_editor, null);
        LinearLayout first_ll = editDialogView.findViewById(R.id.first_ll);
        LinearLayout third_ll = editDialogView.findViewById(R.id.third_ll);

        first_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The reply item puts the tapped comment author's nickname in the hint, closes the
                // popup and opens the editor.
                setHintText("回复@" + bean.replyUserNickName + "：");
                hideEditDialog();
                openEditor();
            }
        });

        third_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                accusation();
                hideEditDialog();
            }
        });

        // A focusable popup with outside touches enabled; the background drawable is set because
        // older Android versions need one for outside touches to dismiss the popup.
        popupWindow = new PopupWindow(editDialogView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    public void showEditPopupWindow(View view, int yoff, CommentBean data) {
        // Opens below the given view with no horizontal shift and the given vertical offset.
        popupWindow.showAsDropDown(view, 0, yoff);
    }

    public void openEditor() {
        // The dialog is shown before the keyboard is requested, so the EditText is already on
        // screen when it gets focus.
        showEditorDialog();
        InputMethodUtil.KeyBoard(edit_open_editor_et, "open");
    }

    /**
     * 展示输入框
     */
    private void showEditorDialog() {
        editorDialog.show();
        editorDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 隐藏输入框
     */
    private void hideEditorDialog() {
        // Only closes the keyboard; the dialog itself is dismissed when the layout listener sees
        // the keyboard go.
        InputMethodUtil.KeyBoard(edit_open_editor_et, "close");
    }

    /**
     * 配置输入框提示文本
     *
     * @param hintText 提示文本。
     */
    public void setHintText(String hintText) {
        // A null hint is ignored and the previous hint stays.
        if (hintText != null) {
            edit_open_editor_et.setHint(hintText);
        }
    }

    public void clear() {
        edit_open_editor_et.setHint("");
        edit_open_editor_et.setText("");
    }

    public void hideEditDialog() {
        popupWindow.dismiss();
    }

    public void setOnSoftKeyBoardStateChangeListenerEnabled(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            boolean visible;
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int displayHeight = rect.bottom - rect.top;
            int height = decorView.getHeight();
            // The keyboard counts as open when the visible frame is under 80% of the decor height:
            // 1200 of 2000 (0.6) is open, while 1950 of 2000 (0.975) is closed.
            // onSoftKeyBoardStateChanged runs only when this result changes.
            visible = (double) displayHeight / height < 0.8;
            if (visible != sLastVisible){
                onSoftKeyBoardStateChanged(visible);
            }
            sLastVisible = visible;
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The listener is kept so onDestroyView can remove it from the decor view.
        softKeyBoardListener = listener;
    }

    private ViewTreeObserver.OnGlobalLayoutListener softKeyBoardListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops it from running after the view is gone; the getActivity
        // check covers a fragment already detached.
        if (softKeyBoardListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(softKeyBoardListener);
            softKeyBoardListener = null;
        }
    }

    public void onSoftKeyBoardStateChanged(boolean visible){
        // Only a closing keyboard acts, by dismissing the editor dialog if it is showing; an
        // opening keyboard is ignored.
        if (!visible){
            // 键盘收起
            if (editorDialog != null && editorDialog.isShowing()){
                editorDialog.dismiss();
            }
        }
    }

}
