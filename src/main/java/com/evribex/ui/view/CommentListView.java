/*
 * Shows a scrolling list of comments inside a FrameLayout; each comment is a top-level reply or an
 * answer to another comment, and its body is text or a voice clip. setCommentBeanList feeds the
 * inner adapter, and its getView binds each row and attaches click handlers that capture that
 * row's bean and position. Those handlers either act directly (open a profile, play a clip, open
 * the action popup) or fan out to the registered OnViewClickListener and OnEditDialogClickCallBack
 * lists. Built-in handlers for likes, reports and deletes can be added to those lists. One player,
 * together with lastImageView and animationDrawable, is shared by every row, so only one clip and
 * one animated icon are active at a time.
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
import com.evribex.util.ViewUtil;

import java.util.LinkedList;
import java.util.List;

public class CommentListView extends FrameLayout {
    private static final String TAG = "CommentListView";
    private View rootView;

    /**
     * Backed by the inner CommentListAdapter; headers and footers count toward its positions.
     */
    private ListView commentList_lv;
    /**
     * Icon and label of the popup's third entry; showEditPopupWindow switches both between delete
     * and report for each comment.
     */
    private ImageView dialogThirdIv;
    private TextView dialogThirdTv;

    private CommentListAdapter adapter;
    private Context context;
    /**
     * One popup is reused for every comment; its target is whatever the last showEditPopupWindow
     * call stored in currentPopupWindowData and currentPopupWindowPosition.
     */
    private PopupWindow popupWindow;
    private View editDialogView;

    /**
     * Icon of the clip started most recently; playVoiceAndAnim compares against it to tell a
     * second tap on the same icon from a tap on another icon.
     */
    private ImageView lastImageView;

    private List<CommentBean> commentBeanList;
    /**
     * Read in getView, so rows already on screen only show the change after notifyDataSetChanged.
     */
    private boolean isOpenVoiceReply = false;
    /**
     * Read when a click happens, so a change applies at once to the played-reply voice and the
     * played-reply profile link.
     */
    private boolean beReplyEnable = true;
    private boolean isEditDialogEnable = true;
    private String currentUserId;

    /**
     * Row padding in pixels, from the five-argument constructor or from styled attributes; getView
     * applies it to each new row's root.
     */
    private float left, top, right, bottom;
    private int currentPopupWindowPosition;
    private CommentBean currentPopupWindowData;
    private ClipboardManager clipboardManager;
    /**
     * Media Recorder
     */
    private MediaReocderOpt mMediaOpt = null;
    private AnimationDrawable animationDrawable;

    /**
     * Every registered listener is called in the order it was added; duplicates are kept and fire
     * once per entry.
     */
    private List<OnViewClickListener> listeners = new LinkedList<>();
    private List<OnEditDialogClickCallBack> callBacks = new LinkedList<>();

    /**
     * Built-in handlers that are only active once the matching set...Enable method has added them
     * to the lists.
     */
    private SimpleOnViewClickListener simpleOnViewClickListener = new SimpleOnViewClickListener();
    private SimpleOnEditDialogClickCallBack simpleOnEditDialogClickCallBack = new SimpleOnEditDialogClickCallBack();

    public CommentListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Padding arguments are whole pixels; they are stored as floats and truncated back to int when
     * applied to rows.
     */
    public CommentListView(Context context, int left, int top, int right, int bottom) {
        super(context);
        this.context = context;
        this.bottom = bottom;
        this.top = top;
        this.left = left;
        this.right = right;
        init();
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttr(attrs);
        init();
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs);
        init();
    }

    /**
     * Attribute indices are read as 0 left, 1 top, 2 right, 3 bottom, each defaulting to 0 when
     * absent. getDimension converts to pixels, so a value of 8dp on a density-2 screen gives 16.0.
     */
    private void initAttr(AttributeSet attrs) {
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommentListView);
        left = typeArray.getDimension(0, 0);
        right = typeArray.getDimension(2, 0);
        top = typeArray.getDimension(1, 0);
        bottom = typeArray.getDimension(3, 0);
        // The TypedArray must be recycled once its values are copied out; nothing reads it
        // afterwards.
        typeArray.recycle();
        LogUtil.e(TAG, "-====> " + left + " , " + top + "," + right + "," + bottom);
    }

    /**
     * Called last by every constructor, after padding has been set, so rows created later see the
     * final values.
     */
    private void init() {
        // During construction the view has no parent, so the root passed here is null and inflate
        // returns the layout unattached; addView below is what puts it inside this FrameLayout.
        rootView = inflate(context, R.layout.view_comment_list, (ViewGroup) getParent());
        commentList_lv = (ListView) rootView.findViewById(R.id.commentList_lv);
        adapter = new CommentListAdapter();
        commentList_lv.setAdapter(adapter);
        addView(rootView);
        createEditPopupWindow();
        mMediaOpt = new MediaReocderOpt();
        // The player is created and initialised once per view and shared by all rows;
        // onVisibilityChanged and onDetachedFromWindow stop it.
        mMediaOpt.Init();
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        commentList_lv.setEnabled(true);
        commentList_lv.setDivider(null);
    }

    public List<CommentBean> getCommentBeanList() {
        return commentBeanList;
    }

    /**
     * A null list is treated as empty; getCount still reads the field and reports zero on the
     * next layout.
     */
    public void setCommentBeanList(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call adds the built-in listener again, so two calls make every like click run it twice.
     */
    public void setSimpleOnViewClickListenerEnable() {
        addListener(simpleOnViewClickListener);
    }

    public void setSimpleOnEditDialogClickCallBackEnable() {
        addCallBack(simpleOnEditDialogClickCallBack);
    }

    /**
     * Builds the popup's three entries once. The click handlers read currentPopupWindowData and
     * currentPopupWindowPosition, which showEditPopupWindow sets before the popup is shown.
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
                // The popup is not dismissed here; closing it is left to the callbacks, and the
                // built-in onReplyCallBack does nothing.
                for (OnEditDialogClickCallBack callBack : callBacks) {
                    callBack.onReplyCallBack(currentPopupWindowData, currentPopupWindowPosition);
                }
            }
        });

        second_ll.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                // Only replyContent is copied, so a voice-only comment with blank text gets the
                // no-content toast. The popup is hidden in both cases.
                if (!StringUtil.isBlank(currentPopupWindowData.replyContent)) {
                    ClipData myClip = ClipData.newPlainText("ReplyContent", currentPopupWindowData.replyContent);
                    clipboardManager.setPrimaryClip(myClip);
                    ToastUtil.showToast(context, "已复制！");
                } else {
                    ToastUtil.showToast(context, "没有可复制的内容！");
                }
                hideEditDialog();
            }
        });

        third_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                for (OnEditDialogClickCallBack callBack : callBacks) {
                    // The action is picked from the label text that showEditPopupWindow wrote, so
                    // the delete or report label must stay in step with the strings set there. Any
                    // other label calls nothing.
                    if ("举报".equals(dialogThirdTv.getText().toString())) {
                        callBack.onReportCallBack(currentPopupWindowData, currentPopupWindowPosition, currentUserId);
                    } else if ("删除".equals(dialogThirdTv.getText().toString())) {
                        callBack.onDeleteCallBack(currentPopupWindowData, currentPopupWindowPosition);
                    }
                }
            }
        });

        // The final argument makes the popup focusable, so it takes key and touch input while
        // shown.
        popupWindow = new PopupWindow(editDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background is set, even one with no bitmap, because PopupWindow on older Android
        // versions only closes on an outside touch when it has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));


    }

    /**
     * Records which comment the popup acts on, then picks the third entry. It shows delete only
     * when currentUserId is non-null and equals data.replyUserId; otherwise, including when no
     * user is set, it shows report.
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

        // The popup has never been laid out, so it is measured with no constraints to get its
        // natural size before positioning.
        editDialogView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = editDialogView.getMeasuredHeight();
        int popupWidth = editDialogView.getMeasuredWidth();

        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Places the popup just above the anchor and centred on its right edge. With an anchor
        // whose visible rect has right 1000 and top 600, and a 400x120 popup, it appears at x 800,
        // y 480.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, rect.right - popupWidth / 2, rect.top - popupHeight);
    }

    public boolean isOpenVoiceReply() {
        return isOpenVoiceReply;
    }

    public void setOpenVoiceReply(boolean openVoiceReply) {
        isOpenVoiceReply = openVoiceReply;
    }

    public void addListener(OnViewClickListener listener) {
        if (listener != null)
            listeners.add(listener);
    }

    /**
     * No null check here, unlike addListener; a null entry would be called like the others when a
     * popup entry is tapped.
     */
    public void addCallBack(OnEditDialogClickCallBack callBack) {
        callBacks.add(callBack);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Compared with each comment's replyUserId when the popup opens, so a change affects the next
     * popup, not one already open.
     */
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Receives popup actions together with the bean and adapter position that the popup was opened
     * for.
     */
    public interface OnEditDialogClickCallBack {
        void onReplyCallBack(CommentBean data, int position);

        void onReportCallBack(CommentBean data, int position, String currentUserId);

        void onDeleteCallBack(CommentBean data, int position);
    }

    /**
     * Receives row clicks on the voice-reply button and on the like area.
     */
    public interface OnViewClickListener {

        void onReplyVoiceRecordClick(CommentBean data);

        void onReplyLikeClick(CommentBean data, int position, View view, ViewGroup parent);
    }

    class CommentListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView can lay out before any data is set.
            return commentBeanList == null ? 0 : commentBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return commentBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rebinds a row for the comment at position. Because rows are recycled, every visibility,
         * drawable and listener is set on each call rather than only when the row is created.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final CommentBean data = commentBeanList.get(position);
            ViewHolder holder;
            // New rows look up their child views once and keep them in a ViewHolder tag. Later
            // binds reuse it without further lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_comment_list_item, parent, false);
                holder = new ViewHolder();
                holder.reply_head_iv = (ImageView) convertView.findViewById(R.id.reply_head_iv);
                holder.reply_like_iv = (ImageView) convertView.findViewById(R.id.reply_like_iv);
                holder.reply_authState_iv = (ImageView) convertView.findViewById(R.id.reply_authState_iv);
                holder.reply_voice_ico_iv = (ImageView) convertView.findViewById(R.id.reply_voice_ico_iv);
                holder.beReply_voice_ico_iv = (ImageView) convertView.findViewById(R.id.beReply_voice_ico_iv);
                holder.reply_nick_tv = (TextView) convertView.findViewById(R.id.reply_nick_tv);
                holder.reply_time_tv = (TextView) convertView.findViewById(R.id.reply_time_tv);
                holder.reply_like_tv = (TextView) convertView.findViewById(R.id.reply_like_tv);
                holder.beReply_delete_tv = (TextView) convertView.findViewById(R.id.beReply_delete_tv);
                holder.reply_text_tv = (ClickPreventableTextView) convertView.findViewById(R.id.reply_text_tv);
                holder.reply_voice_title_tv = (ClickPreventableTextView)
                        convertView.findViewById(R.id.reply_voice_title_tv);
                holder.reply_voice_length_tv = (TextView) convertView.findViewById(R.id.reply_voice_length_tv);
                holder.beReply_text_tv = (ClickPreventableTextView) convertView.findViewById(R.id.beReply_text_tv);
                holder.beReply_voice_title_tv = (ClickPreventableTextView)
                        convertView.findViewById(R.id.beReply_voice_title_tv);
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

                // Padding is applied only when a row is first inflated; recycled rows keep the
                // padding they were created with.
                holder.root_ll.setPadding((int) left, (int) top, (int) right, (int) bottom);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            /*
             * 头像加载
             */
            ImageLoadHelper.loadHeaderImage(context, data.replyUserHeadPhoto, holder.reply_head_iv);

            /*
             * 认证状态
             */
            if (data.replyIsAuth) {
                Rect rect = new Rect(0, 0, getResources().getDimensionPixelOffset(R.dimen.dimen15dp),
                        getResources().getDimensionPixelOffset(R.dimen.dimen15dp));
                // The badge is sized 15dp square and drawn to the right of the nickname; the else
                // branch removes it, because a recycled row may still carry it.
                ViewUtil.addDrawableRight(context, holder.reply_nick_tv, R.drawable.auth_ico_small, rect);
            } else {
                ViewUtil.removeTextViewDrawable(holder.reply_nick_tv);
            }

            /*
             * 昵称
             */
            holder.reply_nick_tv.setText(data.replyUserNickName);
            /*
             * 创建时间
             */
            holder.reply_time_tv.setText(data.createTimeString);
            /*
             * 回复录音按钮
             */
            if (isOpenVoiceReply) {
                holder.reply_voice_but_ll.setVisibility(View.VISIBLE);
            } else {
                holder.reply_voice_but_ll.setVisibility(View.GONE);
            }

            /*
             * 赞
             */
            if (data.like) {
                holder.reply_like_iv.setImageResource(R.drawable.dianzan_bule);
                holder.reply_like_tv.setTextColor(context.getResources().getColor(R.color.light_blue_color));
            } else {
                holder.reply_like_iv.setImageResource(R.drawable.dianzan_gray);
                holder.reply_like_tv.setTextColor(context.getResources().getColor(R.color.category2_tab_text));
            }

            /*
             * 赞总数
             */
            holder.reply_like_tv.setText("" + data.likeCount);

            /*
             * 回复内容
             */
            if (StringUtil.isBlank(data.beReplyId)) {
                holder.reply_text_tv.setText(StringUtil.isBlank(data.replyContent) ? "" : data.replyContent);
                holder.reply_voice_length_tv.setText(data.replyVoiceTime);

                // A non-blank replyMediaId means the reply is a voice clip, so the voice block
                // replaces the text view.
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
                holder.reply_voice_title_tv.setVisibility(View.VISIBLE);
                holder.beReply_ll.setVisibility(View.VISIBLE);

                // Builds the answer prefix with a tappable nickname. The voice title gets the same
                // prefix with empty content so it names whoever was answered, while the clip plays
                // beside it.
                setReplyTextHref(holder.reply_text_tv, "回复@",
                        data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, data.replyContent, data);
                setReplyTextHref(holder.reply_voice_title_tv, "回复@",
                        data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, "", data);

                holder.reply_voice_length_tv.setText(data.replyVoiceTime);

                if (StringUtil.isBlank(data.replyMediaId)) {
                    holder.reply_text_tv.setVisibility(View.VISIBLE);
                    holder.reply_voice_ll.setVisibility(View.GONE);
                } else {
                    holder.reply_text_tv.setVisibility(View.GONE);
                    holder.reply_voice_ll.setVisibility(View.VISIBLE);
                }

                // The quoted original gets the same treatment with a shorter prefix, so only the
                // nickname and the quoted text show.
                setBeReplyTextHref(holder.beReply_text_tv, "@",
                        data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, data.beReplyContent, data);

                setBeReplyTextHref(holder.beReply_voice_title_tv, "@",
                        data.beReplyUserNickName == null ? "" : data.beReplyUserNickName, "", data);

                holder.beReply_voice_length_tv.setText(data.beReplyVoiceTime);
                // A beReplyDelFlag of 0 shows the quoted original as text or voice; any other
                // value hides both and shows the deleted notice.
                if (data.beReplyDelFlag == 0) {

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

            /*
                    动态设置布局样式
             */
            int parentWidth_r = holder.reply_voice_ll.getLayoutParams().width;
            int childTextWidth_r = holder.reply_voice_title_tv.getLayoutParams().width;
            int childImageWidth_r = holder.reply_voice_rl.getLayoutParams().width;
            if (parentWidth_r - childTextWidth_r < childImageWidth_r) {
                holder.reply_voice_ll.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.reply_voice_rl.getLayoutParams();
                layoutParams.setMargins(0, 15, 0, 0);
            }

            int parentWidth_b = holder.beReply_voice_ll.getLayoutParams().width;
            int childTextWidth_b = holder.beReply_voice_title_tv.getLayoutParams().width;
            int childImageWidth_b = holder.beReply_voice_rl.getLayoutParams().width;
            if (parentWidth_b - childTextWidth_b < childImageWidth_b) {
                holder.beReply_voice_ll.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.beReply_voice_rl.getLayoutParams();
                layoutParams.setMargins(0, 15, 0, 0);
            }

            /*
                    回复内容点击监听
             */
            final LinearLayout comment_context_ll = holder.comment_context_ll;
            comment_context_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Read at click time, so setEditDialogEnable takes effect without rebinding.
                    if (isEditDialogEnable) showEditPopupWindow(comment_context_ll, data, position);
                }
            });

            /*
                    头像点击
             */
            holder.reply_head_iv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(context, UserInfoMainActivity.class);
                    // Head and nickname open the profile of the comment's author, replyUserId; the
                    // spans in the text open the profile of the user who was answered,
                    // beReplyUserId.
                    intent.putExtra("userId", data.replyUserId);
                    context.startActivity(intent);
                }
            });
            /*
                    昵称点击
             */
            holder.reply_nick_tv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(context, UserInfoMainActivity.class);
                    intent.putExtra("userId", data.replyUserId);
                    context.startActivity(intent);
                }
            });
            /*
                    语音回复按钮点击
             */
            holder.reply_voice_but_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyVoiceRecordClick(data);
                    }
                }
            });
            /*
                    赞点击
             */
            final View finalConvertView = convertView;
            holder.like_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    for (OnViewClickListener listener : listeners) {
                        listener.onReplyLikeClick(data, position, finalConvertView, parent);
                    }
                }
            });

            /*
                    语音回复内容点击监听
             */
            final ImageView reply_voice_ico_iv = holder.reply_voice_ico_iv;
            holder.reply_voice_rl.setOnClickListener(new PerfectClickListener() {

                @Override
                protected void onNoDoubleClick(View v) {
                    // Playback is always allowed for the reply's own clip; only the quoted clip
                    // below also checks beReplyEnable.
                    playVoiceAndAnim(data.replyMediaId, reply_voice_ico_iv);
                }
            });

            /*
                    回复的回复的语音内容点击监听
             */
            final ImageView beReply_voice_ico_iv = holder.beReply_voice_ico_iv;
            holder.beReply_voice_rl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (beReplyEnable) playVoiceAndAnim(data.beReplyMediaId, beReply_voice_ico_iv);
                }
            });

            // These three forward to the comment area, so a tap anywhere on the row, including the
            // text views that carry spans, opens the same popup.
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

        private void setReplyTextHref(TextView textView, String startText, String hrefText, String endText, final CommentBean data) {
            SpannableString reply_text = new SpannableString(startText + hrefText + "：" + (StringUtil.isBlank(endText) ? "" : endText));
            reply_text.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    // Spans only act inside a ClickPreventableTextView. If ignoreSpannableClick
                    // returns true the tap is dropped; otherwise preventNextClick is called before
                    // navigating.
                    if (view instanceof ClickPreventableTextView) {
                        if (((ClickPreventableTextView) view).ignoreSpannableClick()) {
                            return;
                        }
                        ((ClickPreventableTextView) view).preventNextClick();
                        Intent intent = new Intent(context, UserInfoMainActivity.class);
                        intent.putExtra("userId", data.beReplyUserId);
                        context.startActivity(intent);
                    }
                }
            }, startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), 0,
                    startText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_blue_color)), startText
                    .length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Covers the full-width colon and the content through the end of the text; the span is
            // empty when both are missing.
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), startText.length()
                    + hrefText.length(), reply_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(reply_text);
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the
            // nickname would only be coloured.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Same layout as setReplyTextHref, but navigation also requires beReplyEnable at click
         * time. With the one-character "@" prefix, the leading black span is empty, running from 0
         * to 0, and the blue tappable range starts at 0.
         */
        private void setBeReplyTextHref(TextView textView, String startText, String hrefText, String endText, final CommentBean data) {
            SpannableString reply_text = new SpannableString(startText + hrefText + "：" + (StringUtil.isBlank(endText) ? "" : endText));
            reply_text.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    if (view instanceof ClickPreventableTextView) {
                        if (((ClickPreventableTextView) view).ignoreSpannableClick()) {
                            return;
                        }
                        ((ClickPreventableTextView) view).preventNextClick();
                        if (beReplyEnable) {
                            Intent intent = new Intent(context, UserInfoMainActivity.class);
                            intent.putExtra("userId", data.beReplyUserId);
                            context.startActivity(intent);
                        }
                    }
                }
            }, startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), 0,
                    startText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_blue_color)), startText
                    .length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), startText.length()
                    + hrefText.length(), reply_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(reply_text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Cached child views of one row, stored as the row's tag.
         */
        class ViewHolder {
            LinearLayout beReply_ll;

            ClickPreventableTextView beReply_voice_title_tv;

            LinearLayout reply_voice_ll;

            LinearLayout beReply_voice_ll;

            TextView beReply_delete_tv;

            ImageView beReply_voice_ico_iv;

            ImageView reply_like_iv;

            TextView reply_like_tv;

            LinearLayout content_ll;

            ClickPreventableTextView reply_voice_title_tv;

            LinearLayout reply_voice_but_ll;

            ImageView reply_voice_ico_iv;

            TextView reply_nick_tv;

            ClickPreventableTextView reply_text_tv;

            TextView reply_time_tv;

            LinearLayout like_ll;

            TextView reply_voice_length_tv;

            LinearLayout comment_context_ll;

            TextView beReply_voice_length_tv;

            LinearLayout root_ll;

            ClickPreventableTextView beReply_text_tv;

            ImageView reply_authState_iv;

            RelativeLayout reply_voice_rl;

            RelativeLayout beReply_voice_rl;

            ImageView reply_head_iv;
        }


    }

    /**
     * Built-in row handlers: the voice-record click does nothing, and a like is applied locally
     * only.
     */
    class SimpleOnViewClickListener implements OnViewClickListener {

        @Override
        public void onReplyVoiceRecordClick(CommentBean data) {

        }

        @Override
        public void onReplyLikeClick(CommentBean data, int position, View view, ViewGroup parent) {
            // Likes can only be added, not removed. A second tap just shows a toast, and the count
            // goes from 4 to 5 only on the first tap.
            if (data.like) {
                ToastUtil.showToast(context, "已赞过");
            } else {
                data.like = true;
                data.likeCount++;
            }
            // Rebinds just this row through its cached holder, so the icon colour and count update
            // without notifying the whole list.
            adapter.getView(position, view, parent);
        }
    }

    /**
     * Built-in popup handlers: reply does nothing, report shows a toast, and delete removes the
     * comment from the shared list.
     */
    class SimpleOnEditDialogClickCallBack implements OnEditDialogClickCallBack {

        @Override
        public void onReplyCallBack(CommentBean data, int position) {

        }

        @Override
        public void onReportCallBack(CommentBean data, int position, String currentUserId) {
            ToastUtil.showToast(context, "举报已收到，我们将尽快核实！");
            hideEditDialog();
        }

        @Override
        public void onDeleteCallBack(CommentBean data, int position) {
            // Removes by equality, not by the position argument; the list is non-null here because
            // the comment was shown from it.
            hideEditDialog();
            commentBeanList.remove(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 播放语音和动画
     */
    private void playVoiceAndAnim(String voicePath, ImageView imageView) {
        if (!StringUtil.isBlank(voicePath)) {
            if (imageView == lastImageView) {
                if (!mMediaOpt.isPlaying() && !imageView.isSelected()) {
                    playAudio(voicePath, imageView);
                } else {
                    mMediaOpt.StopPlaying();
                    stopAnimation();
                }
            } else {
                if (lastImageView != null) {
                    lastImageView.setImageResource(R.drawable.yuying_bai_3);
                    lastImageView.setSelected(false);
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                playAudio(voicePath, imageView);
            }
            // Set after playAudio returns, so when the completion callback runs stopAnimation,
            // lastImageView already points at the icon that was started.
            lastImageView = imageView;
        }
    }

    /**
     * 播放
     */
    private void playAudio(String voicePath, ImageView imageView) {

        // Any clip still playing is stopped first, so only one clip sounds at a time.
        mMediaOpt.StopPlaying();
        imageView.setImageResource(R.drawable.voice_play_list);
        imageView.setSelected(true);
        // The cast requires voice_play_list to be an animation-list drawable; the selected state
        // marks the icon as playing for the next tap.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        mMediaOpt.StartPlayingService(voicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });
    }

    /**
     * Resets whichever icon is held in lastImageView to its still frame and clears its selected
     * state; it does nothing until something has been played.
     */
    public void stopAnimation() {
        if (animationDrawable != null && lastImageView != null) {
            lastImageView.setImageResource(R.drawable.yuying_bai_3);
            lastImageView.setSelected(false);
            animationDrawable.stop();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Stops playback on any visibility change in either direction. The null check covers calls
        // that arrive before init has created the player.
        if (mMediaOpt != null) mMediaOpt.StopPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMediaOpt != null) mMediaOpt.StopPlaying();
    }

    /**
     * Disables the list for 350ms while the smooth scroll runs, so touches cannot interrupt it,
     * then re-enables it and runs callBack, which must be non-null.
     */
    public void setCurrentPosition(int position, final SimpleCallBack callBack) {
        setCurrentPosition(position);
        commentList_lv.setEnabled(false);
        commentList_lv.postDelayed(() -> {
            commentList_lv.setEnabled(true);
            callBack.onCallBack();
        }, 350);
    }

    /**
     * An offset of 0 aligns the item's top with the list's top; positions count header views
     * first.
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

    public boolean isEditDialogEnable() {
        return isEditDialogEnable;
    }

    public void setEditDialogEnable(boolean editDialogEnable) {
        isEditDialogEnable = editDialogEnable;
    }

    /**
     * Dismiss is used by every popup action that finishes; it is also safe to call while the popup
     * is already hidden.
     */
    public void hideEditDialog() {
        popupWindow.dismiss();
    }

    public void addHeaderView(View view) {
        AndroidVersionCompatUtil.addListViewHeaderView(commentList_lv, adapter, view);
    }

    public void addFooterView(View view){
        AndroidVersionCompatUtil.addListViewFooterView(commentList_lv, adapter, view);
    }

    /**
     * The null check allows calls from setup code that runs before init has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
