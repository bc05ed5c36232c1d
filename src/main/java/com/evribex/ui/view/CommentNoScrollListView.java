/*
 * Shows a list of comments and replies inside a FrameLayout, with per-row voice playback and a
 * popup offering reply, copy, and either report or delete. setCommentBeanList stores the list that
 * CommentListAdapter reads. getView binds each row and wires its taps to every OnViewClickListener
 * in listeners, while popup taps go to every OnEditDialogClickCallBack in callBacks.
 * showEditPopupWindow records the tapped row in currentPopupWindowData and
 * currentPopupWindowPosition, which the popup buttons read later. Playback state is shared through
 * lastImageView, animationDrawable and mMediaOpt, and the built-in default handlers act only after
 * setSimpleOnViewClickListenerEnable or setSimpleOnEditDialogClickCallBackEnable registers them.
 */
package com.evribex.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.callback.SimpleCallBack;
import com.evribex.entity.network.CommentBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.util.AndroidVersionCompatUtil;
import com.evribex.util.LogUtil;
import com.seltalio.plugin.live.util.MediaReocderOpt;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;
import com.seltalio.plugin.live.util.ClickPreventableTextView;

import java.util.LinkedList;
import java.util.List;

public class CommentNoScrollListView extends FrameLayout {
    private static final String TAG = "CommentListView";
    private Context context;
    private ListView commentList_lv;
    private CommentListAdapter adapter;
    private List<CommentBean> commentBeanList;

    private View editDialogView;
    private PopupWindow popupWindow;
    private TextView dialogThirdTv;
    private ImageView dialogThirdIv;
    /**
     * Set, together with currentPopupWindowPosition, in showEditPopupWindow before the popup
     * appears, and passed unchanged to each callback by the three popup buttons.
     */
    private CommentBean currentPopupWindowData;

    private String currentUserId; // 当前用户id
    private int currentPopupWindowPosition;
    /**
     * Read in getView to show or hide each row's reply_voice_but_ll; a change reaches a row only
     * when it is bound again, for example after notifyDataSetChanged.
     */
    private boolean isOpenVoiceReply = false;
    /**
     * When false, taps on the quoted block's voice area and on its nickname spans reach no
     * listener; the reply's own nickname span is not gated by it.
     */
    private boolean beReplyEnable = true; // 被回复列表是否可以收听
    /**
     * When false, tapping a row skips the popup but still fires onReplyClick on every listener.
     */
    private boolean isEditDialogEnable = true; // 是否显示编辑Dialog

    /**
     * Icon of the voice item tapped last; playVoiceAndAnim compares against it to tell a repeat
     * tap from a new item, and stopAnimation resets it.
     */
    private ImageView lastImageView;

    private MediaReocderOpt mMediaOpt = null;
    private ClipboardManager clipboardManager;

    /**
     * Both lists ignore null and entries already present (by equals), and dispatch follows
     * insertion order.
     */
    private List<OnViewClickListener> listeners = new LinkedList<>();
    private List<OnEditDialogClickCallBack> callBacks = new LinkedList<>();
    /**
     * Default handlers created with the view but inert until the matching setSimple...Enable
     * method adds them to the lists.
     */
    private SimpleOnViewClickListener simpleOnViewClickListener = new SimpleOnViewClickListener();
    private SimpleOnEditDialogClickCallBack simpleOnEditDialogClickCallBack = new SimpleOnEditDialogClickCallBack();
    /**
     * Row padding in pixels, applied to each row's root_ll when it is first inflated; zero unless
     * a constructor sets it.
     */
    private float left, top, right, bottom;

    public CommentNoScrollListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The int arguments are stored as floats and cast back to int for setPadding, so row padding
     * equals them exactly.
     */
    public CommentNoScrollListView(Context context, int left, int top, int right, int bottom) {
        super(context);
        this.context = context;
        this.bottom = bottom;
        this.top = top;
        this.left = left;
        this.right = right;
        init();
    }

    public CommentNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttr(attrs);
        init();
    }

    public CommentNoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs);
        init();
    }

    /**
     * Animation of the icon currently playing, kept so a later tap or the completion listener can
     * stop it.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Reads the four row paddings from the CommentListView styleable by index: 0 is left, 1 top, 2
     * right, 3 bottom, each defaulting to 0 when absent. getDimension returns pixels, so 8dp on a
     * density of 2 yields 16.
     */
    private void initAttr(AttributeSet attrs) {
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommentListView);
        left = typeArray.getDimension(0, 0);
        right = typeArray.getDimension(2, 0);
        top = typeArray.getDimension(1, 0);
        bottom = typeArray.getDimension(3, 0);
        typeArray.recycle();
        LogUtil.e(TAG, "-====> " + left + " , " + top + "," + right + "," + bottom);
    }

    /**
     * Builds the inner list as a MATCH_PARENT by WRAP_CONTENT child and attaches the adapter
     * before any data exists, which works because getCount is 0 while commentBeanList is null. It
     * also creates the popup once for reuse by every row.
     */
    private void init() {
        commentList_lv = new NoScrollListView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentList_lv.setLayoutParams(params);
        // A white selector replaces the default pressed highlight of rows.
        commentList_lv.setSelector(com.drasarel.sdk.R.color.white);
        adapter = new CommentListAdapter();
        commentList_lv.setAdapter(adapter);
        this.addView(commentList_lv);
        createEditPopupWindow();

        // mMediaOpt is created and initialised once per view; detaching and visibility changes
        // stop its playback but keep the object.
        mMediaOpt = new MediaReocderOpt();
        mMediaOpt.Init();
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        commentList_lv.setEnabled(true);

        commentList_lv.setDivider(null);
    }

    public List<CommentBean> getCommentBeanList() {
        return commentBeanList;
    }

    /**
     * Passing null empties the view at once, since getCount then returns 0.
     */
    public void setCommentBeanList(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers the built-in listener that opens profiles, marks likes and plays voice; repeated
     * calls add it only once, since addListener skips duplicates.
     */
    public void setSimpleOnViewClickListenerEnable() {
        this.addListener(simpleOnViewClickListener);
    }

    /**
     * Registers the built-in popup actions; addCallBack skips the duplicate on repeated calls.
     */
    public void setSimpleOnEditDialogClickCallBackEnable() {
        this.addCallBack(simpleOnEditDialogClickCallBack);
    }

    /**
     * Inflates the popup content once and wires its three buttons; the same view and PopupWindow
     * serve every row, with only the third button's label and icon changed per show.
     */
    private void createEditPopupWindow() {
        editDialogView = inflate(context, R.layout.view_comment_list_editor, (ViewGroup) getParent());
        LinearLayout first_ll = (LinearLayout) editDialogView.findViewById(R.id.first_ll);
        LinearLayout second_ll = (LinearLayout) editDialogView.findViewById(R.id.second_ll);
        LinearLayout third_ll = (LinearLayout) editDialogView.findViewById(R.id.third_ll);
        dialogThirdTv = (TextView) editDialogView.findViewById(R.id.third_tv);
        dialogThirdIv = (ImageView) editDialogView.findViewById(R.id.third_iv);

        first_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Every registered callback gets the same data; with no callbacks registered the
                // tap does nothing and the popup stays open.
                for (OnEditDialogClickCallBack callBack : callBacks) {
                    callBack.onReplyCallBack(currentPopupWindowData, currentPopupWindowPosition);
                }
            }
        });

        second_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                for (OnEditDialogClickCallBack callBack : callBacks) {
                    callBack.onCopyCallBack(currentPopupWindowData, currentPopupWindowPosition);
                }
            }
        });

        // The action is chosen by the label text that showEditPopupWindow set: the report text
        // calls onReportCallBack with currentUserId, the delete text calls onDeleteCallBack, and
        // any other text calls neither.
        third_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                for (OnEditDialogClickCallBack callBack : callBacks) {
                    if ("举报".equals(dialogThirdTv.getText().toString())) {
                        callBack.onReportCallBack(currentPopupWindowData, currentPopupWindowPosition, currentUserId);
                    } else if ("删除".equals(dialogThirdTv.getText().toString())) {
                        callBack.onDeleteCallBack(currentPopupWindowData, currentPopupWindowPosition);
                    }
                }
            }
        });

        // The final true makes the window focusable; together with outside touch and a non-null
        // background, this lets a tap outside dismiss it.
        popupWindow = new PopupWindow(editDialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    /**
     * Chooses the third button by authorship: when currentUserId is non-null and equals
     * data.replyUserId, the row is the user's own and offers delete; otherwise, including when no
     * user id is set, it offers report.
     */
    private void showEditPopupWindow(View view, CommentBean data, int position) {
        currentPopupWindowData = data;
        currentPopupWindowPosition = position;
        if (currentUserId != null && currentUserId.equals(data.replyUserId)) {
            dialogThirdTv.setText("删除");
            dialogThirdIv.setImageResource(R.drawable.edit_dialog_delete);
        } else {
            dialogThirdTv.setText("举报");
            dialogThirdIv.setImageResource(R.drawable.edit_dialog_report);
        }

        // measure(0, 0) passes UNSPECIFIED for both axes, which gives the content's natural size
        // before it is ever shown.
        editDialogView.measure(0, 0);
        int popupHeight = editDialogView.getMeasuredHeight();
        int popupWidth = editDialogView.getMeasuredWidth();

        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Places the popup above the tapped view, centred on its right edge: with rect.right 600,
        // rect.top 400 and a 200 by 120 popup, it opens at x 500, y 280 in screen coordinates.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (rect.right - popupWidth / 2), rect.top - popupHeight);
    }

    public boolean isOpenVoiceReply() {
        return isOpenVoiceReply;
    }

    public void setOpenVoiceReply(boolean openVoiceReply) {
        isOpenVoiceReply = openVoiceReply;
    }

    /**
     * Ignores null and a listener already present; nothing in this class removes listeners, so
     * they stay for the view's lifetime.
     */
    public void addListener(OnViewClickListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addCallBack(OnEditDialogClickCallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public boolean isEditDialogEnable() {
        return isEditDialogEnable;
    }

    public void setEditDialogEnable(boolean editDialogEnable) {
        isEditDialogEnable = editDialogEnable;
    }


    /**
     * A blank path does nothing, leaving lastImageView and any playback as they were.
     */
    private void playVoiceAndAnim(String voicePath, ImageView imageView) {
        if(!StringUtil.isBlank(voicePath)) {
            // Tapping the same icon again toggles: it stops if it is playing,
            // and otherwise starts again.
            if (imageView == lastImageView) {
                if (mMediaOpt.isPlaying() || imageView.isSelected()) {
                    mMediaOpt.StopPlaying();
                    stopAnimation();
                } else {
                    playAudio(voicePath, imageView);
                }
            } else {
                // For a new item, the previous icon is reset to its static image and its animation
                // is stopped before the new item starts.
                if (lastImageView != null) {
                    lastImageView.setImageResource(R.drawable.yuying_bai_3);//将之前的动画停止恢复之前图片
                    lastImageView.setSelected(false);
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                playAudio(voicePath, imageView);
            }
            // Stored even when the toggle only stopped playback, so a third tap on the same icon
            // starts it again.
            lastImageView = imageView;
        }
    }

    /**
     * Stops whatever mMediaOpt is playing, swaps the icon to the animated drawable and marks it
     * selected, then starts playback with a completion listener that resets the icon.
     */
    private void playAudio(String voicePath, ImageView imageView) {
        mMediaOpt.StopPlaying();
        imageView.setImageResource(R.drawable.voice_play_list);//播放音频的动画图标
        imageView.setSelected(true);
        // The cast requires voice_play_list to be an animation drawable; the reference is kept so
        // stopAnimation and later taps can stop it.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        //加载动画
        animationDrawable.start();
        //播放语音。动画停止
        mMediaOpt.StartPlayingService(voicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets whichever icon lastImageView holds when playback ends.
                stopAnimation();
            }
        });

    }

    /**
     * Does nothing until some item has played, since animationDrawable and lastImageView both
     * start null; otherwise it restores the static icon, clears the selection and stops the
     * animation.
     */
    public void stopAnimation() {
        if (animationDrawable != null && lastImageView != null) {
            lastImageView.setImageResource(R.drawable.yuying_bai_3);//将之前的动画停止恢复之前图片
            lastImageView.setSelected(false);
            animationDrawable.stop();
        }
    }

    /**
     * Stops playback on every visibility change of this view or an ancestor, whatever the new
     * value; icon state is left untouched here.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mMediaOpt != null) {
            mMediaOpt.StopPlaying();
        }
    }

    /**
     * Stops playback when the view leaves its window; the icon animation is not reset here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMediaOpt != null) {
            mMediaOpt.StopPlaying();
        }
    }

    /**
     * Keeps the list disabled while the smooth scroll runs, then after 350 ms re-enables it and
     * runs callBack. callBack must be non-null, since it is called without a check.
     */
    public void setCurrentPosition(int position, SimpleCallBack callBack) {
        setCurrentPosition(position);
        commentList_lv.setEnabled(false);
        commentList_lv.postDelayed(new Runnable() {
            @Override
            public void run() {
                commentList_lv.setEnabled(true);
                callBack.onCallBack();
            }
        }, 350);
    }

    /**
     * Scrolls so the row at position sits at the top with zero offset; header views added through
     * addHeaderView count in this position.
     */
    public void setCurrentPosition(int position) {
        commentList_lv.smoothScrollToPositionFromTop(position, 0);
    }

    public boolean isBeReplyEnable() {
        return beReplyEnable;
    }

    public void setBeReplyEnable(boolean beReplyEnable) {
        this.beReplyEnable = beReplyEnable;
    }

    /**
     * Called by the default callbacks after each action; hosts with their own callbacks must call
     * it to close the popup.
     */
    public void hideEditDialog(){
        popupWindow.dismiss();
    }

    public void addHeaderView(View view) {
        AndroidVersionCompatUtil.addListViewHeaderView(commentList_lv, adapter, view);
    }

    public void addFooterView(View view) {
        AndroidVersionCompatUtil.addListViewFooterView(commentList_lv, adapter, view);
    }

    /**
     * Rebinds the visible rows, for example after changing isOpenVoiceReply or editing items in
     * the stored list.
     */
    public void notifyDataSetChanged(){
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Default popup actions: reply does nothing, while copy, report and delete each close the
     * popup.
     */
    class SimpleOnEditDialogClickCallBack implements OnEditDialogClickCallBack {

        @Override
        public void onReplyCallBack(CommentBean data, int position) {

        }

        @Override
        public void onCopyCallBack(CommentBean data, int position) {
            // Copies only non-blank replyContent under the clip label ReplyContent; in both cases
            // a toast is shown and the popup closes.
            if (!StringUtil.isBlank(data.replyContent)) {
                ClipData myClip = ClipData.newPlainText("ReplyContent", data.replyContent);
                clipboardManager.setPrimaryClip(myClip);
                ToastUtil.showToast(context, "已复制！");
            } else {
                ToastUtil.showToast(context, "没有可复制的内容！");
            }
            CommentNoScrollListView.this.hideEditDialog();
        }

        @Override
        public void onReportCallBack(CommentBean data, int position, String currentUserId) {
            // Shows a confirmation toast only; nothing is sent from here.
            ToastUtil.showToast(context, "举报已收到，我们将尽快核实！");
            CommentNoScrollListView.this.hideEditDialog();
        }

        @Override
        public void onDeleteCallBack(CommentBean data, int position) {
            CommentNoScrollListView.this.hideEditDialog();
            // The field holds the very list passed to setCommentBeanList, so this removes the
            // first element equal to data from the caller's list before rebinding rows.
            CommentNoScrollListView.this.commentBeanList.remove(data);
            CommentNoScrollListView.this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Default row actions: profile taps open UserInfoMainActivity with the relevant user id under
     * the userId extra, likes are set locally, and both voice taps go through playVoiceAndAnim.
     */
    class SimpleOnViewClickListener implements OnViewClickListener {

        @Override
        public void onReplyClick(CommentBean data) {

        }

        @Override
        public void onReplyHeaderIcoClick(ImageView headerView, CommentBean data) {
            Intent intent = new Intent(context, UserInfoMainActivity.class);
            intent.putExtra("userId", data.replyUserId);
            context.startActivity(intent);
        }

        @Override
        public void onReplyNickNameClick(ImageView headerView, CommentBean data) {
            Intent intent = new Intent(context, UserInfoMainActivity.class);
            intent.putExtra("userId", data.replyUserId);
            context.startActivity(intent);
        }

        @Override
        public void onReplyVoiceRecordClick(CommentBean data) {

        }

        @Override
        public void onReplyLikeClick(CommentBean data, int position, View view, ViewGroup parent) {
            // A like can only be added: an already liked item shows a toast; otherwise like is set
            // and likeCount rises by one, so 4 becomes 5.
            if(data.like){
                ToastUtil.showToast(context, "已赞过");
            }else{
                data.like = true;
                data.likeCount ++;
            }
            // Rebinds the tapped row in place by passing its own convertView, so the new icon,
            // colour and count show without refreshing the whole list.
            adapter.getView(position,view,parent);
        }

        @Override
        public void onReplyVoicePlayClick(String mediaPath, ImageView iv) {
           playVoiceAndAnim(mediaPath, iv);
        }

        /**
         * Opens the quoted author's profile, using beReplyUserId instead of replyUserId.
         */
        @Override
        public void onBeReplyNickNameClick(CommentBean data) {
            Intent intent = new Intent(context, UserInfoMainActivity.class);
            intent.putExtra("userId", data.beReplyUserId);
            context.startActivity(intent);
        }

        @Override
        public void onBeReplyVoicePlayClick(String mediaPath, ImageView iv) {
            playVoiceAndAnim(mediaPath, iv);
        }
    }


    /**
     * Binds rows from commentBeanList and recycles row views through ViewHolder tags.
     */
    class CommentListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list reads as empty.
            return commentBeanList == null ? 0 : commentBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // Expects a non-null list; ListView only asks for positions below getCount.
            return commentBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when items are removed.
            return position;
        }

        /**
         * Each call sets text, visibility and click handlers anew, because a recycled view may
         * carry another item's state; the handlers capture this call's data and position.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final CommentBean data = commentBeanList.get(position);
            ViewHolder holder;
            // Only a new row is inflated and looked up; a recycled row reuses the holder from its
            // tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_comment_list_item, parent, false);
                holder = new ViewHolder();
                holder.reply_head_iv = (ImageView) convertView.findViewById(R.id.reply_head_iv);
                holder.reply_like_iv = (ImageView) convertView.findViewById(R.id.reply_like_iv);
                holder.reply_voice_ico_iv = (ImageView) convertView.findViewById(R.id.reply_voice_ico_iv);
                holder.beReply_voice_ico_iv = (ImageView) convertView.findViewById(R.id.beReply_voice_ico_iv);
                holder.reply_nick_tv = (TextView) convertView.findViewById(R.id.reply_nick_tv);
                holder.reply_time_tv = (TextView) convertView.findViewById(R.id.reply_time_tv);
                holder.reply_like_tv = (TextView) convertView.findViewById(R.id.reply_like_tv);
                holder.beReply_delete_tv = (TextView) convertView.findViewById(R.id.beReply_delete_tv);
                holder.reply_text_tv = (ClickPreventableTextView) convertView.findViewById(R.id.reply_text_tv);
                holder.reply_voice_title_tv = (ClickPreventableTextView) convertView.findViewById(R.id.reply_voice_title_tv);
                holder.reply_voice_length_tv = (TextView) convertView.findViewById(R.id.reply_voice_length_tv);
                holder.beReply_text_tv = (ClickPreventableTextView) convertView.findViewById(R.id.beReply_text_tv);
                holder.beReply_voice_title_tv = (ClickPreventableTextView) convertView.findViewById(R.id.beReply_voice_title_tv);
                holder.beReply_voice_length_tv = (TextView) convertView.findViewById(R.id.beReply_voice_length_tv);
                holder.reply_voice_but_ll = (LinearLayout) convertView.findViewById(R.id.reply_voice_but_ll);
                holder.reply_voice_ll = (LinearLayout) convertView.findViewById(R.id.reply_voice_ll);
                holder.beReply_ll = (LinearLayout) convertView.findViewById(R.id.beReply_ll);
                holder.beReply_voice_ll = (LinearLayout) convertView.findViewById(R.id.beReply_voice_ll);
                holder.like_ll = (LinearLayout) convertView.findViewById(R.id.like_ll);
                holder.comment_context_ll = (LinearLayout) convertView.findViewById(R.id.comment_context_ll);
                holder.content_ll = (LinearLayout) convertView.findViewById(R.id.content_ll);
                holder.root_ll = (LinearLayout) convertView.findViewById(R.id.root_ll);
                holder.reply_voice_rl = (RelativeLayout) convertView.findViewById(R.id.reply_voice_rl);
                holder.beReply_voice_rl = (RelativeLayout) convertView.findViewById(R.id.beReply_voice_rl);
                // Padding is set once here, and recycled rows keep it.
                holder.root_ll.setPadding((int) left, (int) top, (int) right, (int) bottom);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageLoadHelper.loadHeaderImage(context, data.replyUserHeadPhoto, holder.reply_head_iv);
            final ViewHolder holderCopy = holder;

            holder.reply_nick_tv.setText(data.replyUserNickName);
            holder.reply_time_tv.setText(data.createTimeString);
            if (isOpenVoiceReply) {
                holder.reply_voice_but_ll.setVisibility(View.VISIBLE);
            } else {
                holder.reply_voice_but_ll.setVisibility(View.GONE);
            }
            // Liked rows get the blue icon and count colour; others get the grey icon and the
            // category colour.
            if (data.like) {
                holder.reply_like_iv.setImageResource(R.drawable.dianzan_bule);
                holder.reply_like_tv.setTextColor(context.getResources().getColor(R.color.light_blue_color));
            } else {
                holder.reply_like_iv.setImageResource(R.drawable.dianzan_gray);
                holder.reply_like_tv.setTextColor(context.getResources().getColor(R.color.category2_tab_text));
            }
            holder.reply_like_tv.setText("" + data.likeCount);

            // A blank beReplyId marks a top-level comment. It shows plain text, or the voice block
            // when replyMediaId is set, and hides the reply title and the quoted block.
            if (StringUtil.isBlank(data.beReplyId)) {
                holder.reply_text_tv.setText(StringUtil.isBlank(data.replyContent) ? "" : data.replyContent);
                holder.reply_voice_length_tv.setText(data.replyVoiceTime);
                if (StringUtil.isBlank(data.replyMediaId)) {
                    holder.reply_text_tv.setVisibility(View.VISIBLE);
                    holder.reply_voice_ll.setVisibility(View.GONE);
                } else {
                    holder.reply_text_tv.setVisibility(View.GONE);
                    holder.reply_voice_ll.setVisibility(View.VISIBLE);
                }
                holder.reply_voice_title_tv.setVisibility(View.GONE);
                holder.beReply_ll.setVisibility(View.GONE);
            } else {
                // Otherwise the row is a reply: the text and the voice title both begin with a
                // tappable nickname span, and the quoted block shows what was replied to.
                holder.reply_voice_title_tv.setVisibility(View.VISIBLE);
                holder.beReply_ll.setVisibility(View.VISIBLE);
                // A null nickname becomes empty, so the span still covers the leading @ alone.
                setReplyTextHref(holder.reply_text_tv, "回复@", data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, data.replyContent, data);
                setReplyTextHref(holder.reply_voice_title_tv, "回复@", data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, "", data);
                holder.reply_voice_length_tv.setText(data.replyVoiceTime);

                if (StringUtil.isBlank(data.replyMediaId)) {
                    holder.reply_text_tv.setVisibility(View.VISIBLE);
                    holder.reply_voice_ll.setVisibility(View.GONE);
                } else {
                    holder.reply_text_tv.setVisibility(View.GONE);
                    holder.reply_voice_ll.setVisibility(View.VISIBLE);
                }
                setBeReplyTextHref(holder.beReply_text_tv, "@", data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, data.beReplyContent, data);
                setBeReplyTextHref(holder.beReply_voice_title_tv, "@", data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, "", data);
                holder.beReply_voice_length_tv.setText(data.beReplyVoiceTime);

                // A beReplyDelFlag of 0 shows the quoted text or voice; any other value hides both
                // and shows only beReply_delete_tv.
                if (data.beReplyDelFlag == 0) {
                    // 该消息正常显示
                    if (StringUtil.isBlank(data.beReplyMediaId)) {
                        holder.beReply_text_tv.setVisibility(View.VISIBLE);
                        holder.beReply_voice_ll.setVisibility(View.GONE);
                        holder.beReply_delete_tv.setVisibility(View.GONE);
                    } else {
                        holder.beReply_text_tv.setVisibility(View.GONE);
                        holder.beReply_voice_ll.setVisibility(View.VISIBLE);
                        holder.beReply_delete_tv.setVisibility(View.GONE);
                    }
                } else {
                    holder.beReply_delete_tv.setVisibility(View.VISIBLE);
                    holder.beReply_text_tv.setVisibility(View.GONE);
                    holder.beReply_voice_ll.setVisibility(View.GONE);
                }
            }

            //判断回复语音消息的宽度
            int parentWidth_r = holder.reply_voice_ll.getLayoutParams().width;
            int childTextWidth_r = holder.reply_voice_title_tv.getLayoutParams().width;
            int childImageWidth_r = holder.reply_voice_rl.getLayoutParams().width;
            // Stacks the voice title above the voice button when the button can't fit beside it.
            // With parent 300, title 200 and button 120 in the layout params, 300 - 200 = 100 is
            // below 120, so the block turns vertical and the button gets a 15 px top margin. The
            // widths come from layout params, not measured sizes.
            if (parentWidth_r - childTextWidth_r < childImageWidth_r) {
                holder.reply_voice_ll.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.reply_voice_rl.getLayoutParams();
                layoutParams.setMargins(0, 15, 0, 0);
            }

            //判断被回复语音消息的宽度
            int parentWidth_b = holder.beReply_voice_ll.getLayoutParams().width;
            int childTextWidth_b = holder.beReply_voice_title_tv.getLayoutParams().width;
            int childImageWidth_b = holder.beReply_voice_rl.getLayoutParams().width;
            // The same fit check applied to the quoted block's voice area.
            if (parentWidth_b - childTextWidth_b < childImageWidth_b) {
                holder.beReply_voice_ll.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.beReply_voice_rl.getLayoutParams();
                layoutParams.setMargins(0, 15, 0, 0);
            }

            // 打开Edit PopupWindow
            final LinearLayout comment_context_ll = holder.comment_context_ll;
            LinearLayout content_ll = holder.content_ll;
            // Tapping the content opens the popup anchored on comment_context_ll when
            // isEditDialogEnable is set, then notifies every listener with onReplyClick.
            comment_context_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (isEditDialogEnable) {
                        Rect rect = new Rect();
                        boolean localVisibleRect = v.getLocalVisibleRect(rect);
                        if(localVisibleRect){
                            int y = (int) ((rect.bottom + rect.top) / 2f);

                        }
                        showEditPopupWindow(comment_context_ll, data, position);
                    }
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyClick(data);
                    }
                }
            });


            // 事件
            holder.reply_head_iv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyHeaderIcoClick(holderCopy.reply_head_iv, data);
                    }
                }
            });

            holder.reply_nick_tv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyNickNameClick(holderCopy.reply_head_iv, data);
                    }
                }
            });

            holder.reply_voice_but_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyVoiceRecordClick(data);
                    }
                }
            });
            // The row view and parent are passed to onReplyLikeClick so a listener can rebind this
            // row through getView.
            final View finalConvertView = convertView;
            holder.like_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyLikeClick(data,position, finalConvertView, parent);
                    }
                }
            });

            final ImageView reply_voice_ico_iv = holder.reply_voice_ico_iv;
            // Plays the reply's own voice, passing replyMediaId as the media path.
            holder.reply_voice_rl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyVoicePlayClick(data.replyMediaId, reply_voice_ico_iv);
                    }
                }
            });

            final ImageView beReply_voice_ico_iv = holder.beReply_voice_ico_iv;
            holder.beReply_voice_rl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Quoted voice playback reaches listeners only while beReplyEnable is true.
                    if (beReplyEnable) {
                        for (OnViewClickListener listener : listeners) {
                            listener.onBeReplyVoicePlayClick(data.beReplyMediaId, beReply_voice_ico_iv);
                        }
                    }
                }
            });

            // Taps on the reply text, the whole row and the quoted text are forwarded to
            // comment_context_ll, so each behaves like a tap on the content.
            holder.reply_text_tv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    comment_context_ll.performClick();
                }
            });

            holder.root_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    comment_context_ll.performClick();
                }
            });
            holder.beReply_text_tv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    comment_context_ll.performClick();
                }
            });

            return convertView;
        }

        /**
         * Builds startText + hrefText + a full-width colon + endText, where a blank endText
         * becomes empty. With a three-character startText and hrefText Bob, the clickable blue
         * span covers indices 2 to 6 (the @ and Bob), 0 to 2 is black, and 6 to the end (the colon
         * and content) is black.
         */
        private void setReplyTextHref(TextView textView, String startText, String hrefText, String endText, final CommentBean data) {
            SpannableString reply_text = new SpannableString(startText + hrefText + "：" + (StringUtil.isBlank(endText) ? "" : endText));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Span taps act only inside a ClickPreventableTextView: if
                    // ignoreSpannableClick returns true the tap is dropped; otherwise
                    // preventNextClick is called before listeners get onBeReplyNickNameClick.
                    if (view instanceof ClickPreventableTextView) {
                        if (((ClickPreventableTextView) view).ignoreSpannableClick()) {
                            return;
                        }
                        ((ClickPreventableTextView) view).preventNextClick();
                        for (OnViewClickListener listener : listeners) {
                            listener.onBeReplyNickNameClick(data);
                        }
                    }
                }

                // Overriding without calling super also leaves out the default link colour, so the
                // ForegroundColorSpan decides the colour.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            reply_text.setSpan(clickableSpan, startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), 0, startText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_blue_color)), startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), startText.length() + hrefText.length(), reply_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(reply_text);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Same layout as setReplyTextHref, used with the one-character @ prefix: with hrefText Bob
         * the clickable span covers 0 to 4 and the leading black span is empty. It differs only in
         * gating the listener call on beReplyEnable.
         */
        private void setBeReplyTextHref(TextView textView, String startText, String hrefText, String endText, final CommentBean data) {
            SpannableString reply_text = new SpannableString(startText + hrefText + "：" + (StringUtil.isBlank(endText) ? "" : endText));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (view instanceof ClickPreventableTextView) {
                        if (((ClickPreventableTextView) view).ignoreSpannableClick()) {
                            return;
                        }
                        ((ClickPreventableTextView) view).preventNextClick();
                        if (beReplyEnable) {
                            for (OnViewClickListener listener : listeners) {
                                listener.onBeReplyNickNameClick(data);
                            }
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            reply_text.setSpan(clickableSpan, startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), 0, startText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_blue_color)), startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), startText.length() + hrefText.length(), reply_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(reply_text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }


        /**
         * Caches the row's child views so a recycled row skips findViewById.
         */
        class ViewHolder {
            ImageView reply_head_iv;
            ImageView reply_like_iv;
            ImageView reply_voice_ico_iv;
            ImageView beReply_voice_ico_iv;
            TextView reply_nick_tv;
            TextView reply_time_tv;
            TextView reply_like_tv;
            TextView beReply_delete_tv;
            LinearLayout reply_voice_but_ll;
            LinearLayout beReply_ll;
            LinearLayout beReply_voice_ll;
            LinearLayout reply_voice_ll;
            LinearLayout like_ll;
            LinearLayout comment_context_ll;
            LinearLayout content_ll;
            LinearLayout root_ll;
            RelativeLayout reply_voice_rl;
            RelativeLayout beReply_voice_rl;

            ClickPreventableTextView reply_text_tv;
            ClickPreventableTextView reply_voice_title_tv;
            TextView reply_voice_length_tv;
            ClickPreventableTextView beReply_text_tv;
            ClickPreventableTextView beReply_voice_title_tv;
            TextView beReply_voice_length_tv;
        }
    }


    /**
     * Row events sent to each registered listener from getView's handlers and from the nickname
     * spans.
     */
    public interface OnViewClickListener {
        // 评论点击
        void onReplyClick(CommentBean data);

        // 回复的头像
        void onReplyHeaderIcoClick(ImageView headerView, CommentBean data);

        // 回复的昵称
        void onReplyNickNameClick(ImageView headerView, CommentBean data);

        // 回复的语音
        void onReplyVoiceRecordClick(CommentBean data);

        // 回复的点赞
        void onReplyLikeClick(CommentBean data, int position, View view, ViewGroup parent);

        // 回复的语音
        void onReplyVoicePlayClick(String mediaPath, ImageView iv);

        // 被回复昵称
        void onBeReplyNickNameClick(CommentBean data);

        // 被回复语音
        void onBeReplyVoicePlayClick(String mediaPath, ImageView iv);

    }

    /**
     * Popup actions sent to each registered callback with the row recorded by showEditPopupWindow;
     * onReportCallBack also receives currentUserId.
     */
    public interface OnEditDialogClickCallBack {
        // 回复评论
        void onReplyCallBack(CommentBean data, int position);

        // 复制评论
        void onCopyCallBack(CommentBean data, int position);

        // 举报评论
        void onReportCallBack(CommentBean data, int position, String currentUserId);

        // 删除评论
        void onDeleteCallBack(CommentBean data, int position);
    }
}
