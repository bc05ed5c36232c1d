/*
 * Renders each comment of a live session as a RecyclerView row: either a plain notice line or a
 * full comment with avatar, nickname, time, like count, text or voice bubble, and an optional
 * quoted parent comment. onBindViewHolder fills the row from its CommentsBean and attaches click
 * handlers. Some handlers pass events to an OnMsgItemClickListen set by the owner, others open the
 * author's profile or play a voice clip. Voice playback state is shared by every row through one
 * MediaReocderOpt, the last tapped icon and its running animation, so only one clip and one
 * animated icon are active at a time.
 */
package com.seltalio.plugin.live.fragment.adpater;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.kits.StringKit;
import com.seltalio.plugin.live.bean.CommentsBean;
import com.seltalio.plugin.live.util.ClickPreventableTextView;
import com.seltalio.plugin.live.util.MediaReocderOpt;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.seltalio.plugin.live.util.ViewUtil;
import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.utils.DateUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.List;

public class LiveFragmentMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so rows reflect later changes to it
     * once the owner calls a notify method.
     */
    private List<CommentsBean> list;
    private OnMsgItemClickListen listen;

    /**
     * One player instance serves every row; it is created and initialised in the constructor via
     * init() before any clip can be played.
     */
    private MediaReocderOpt mMediaOpt = null;
    /**
     * Starts true and is not changed in this class; while it stays true every row hides the
     * record-reply button.
     */
    private boolean isOpenVoiceReply = true;
    /**
     * Animation of the icon currently playing, kept so it can be stopped when another clip starts,
     * the same icon is tapped again or playback completes.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Icon of the most recently tapped voice bubble in any row; playVoiceAndAnim compares against
     * it to decide between toggling and switching clips.
     */
    private ImageView lastImageView;

    public LiveFragmentMessageAdapter(Context context, List<CommentsBean> list) {
        this.context = context;
        this.list = list;

        init();
    }

    public OnMsgItemClickListen getListen() {
        return listen;
    }

    public void setListen(OnMsgItemClickListen listen) {
        this.listen = listen;
    }

    /**
     * Must run before playAudio uses mMediaOpt, which is why the constructor calls it rather than
     * leaving it to the caller.
     */
    void init() {
        mMediaOpt = new MediaReocderOpt();
        mMediaOpt.Init();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; notice and comment rows are told apart only at bind time
        // by toggling visibility.
        return new LiveFragmentMsgListHolders(LayoutInflater.from(context).inflate(R.layout.view_comment_list_item2, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        final LiveFragmentMsgListHolders holder = (LiveFragmentMsgListHolders) holder0;
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (list != null && list.get(position) != null) {
            final CommentsBean data = list.get(position);

            // Holders are recycled, so both branches set both containers; without the else branch
            // a row reused after showing a notice would keep its comment area hidden. Notice rows
            // return early and get no listeners.
            if (data.isNotice()) {
                holder.ll_notice.setVisibility(View.VISIBLE);
                holder.root_ll.setVisibility(View.GONE);
                holder.tv_notice.setText(data.getContent());
                return;
            } else {
                holder.ll_notice.setVisibility(View.GONE);
                holder.root_ll.setVisibility(View.VISIBLE);
            }

            // Defaults apply when source is null; a source of exactly 5 swaps both avatar and
            // name, any other value keeps the defaults.
            String headPhoto = data.getHeadPhoto();
            String uname = data.getReplyUserName();
            //来源为5时使用马甲头像和用户名
            if (data.getSource() != null) {
                headPhoto = data.getSource() == 5 ? data.getVestHeadPhoto() : data.getHeadPhoto();
                uname = data.getSource() == 5 ? data.getUserName() : data.getReplyUserName();
            }
            ImageLoadHelper.loadHeaderImage(context, headPhoto, holder.reply_head_iv);

            // Any exception from isAudit() is treated as 0, which takes the else branch and clears
            // the badge.
            int courseAuthFlag = 0;
            try {
                courseAuthFlag = data.isAudit();
            } catch (Exception e) {
                courseAuthFlag = 0;
            }
            // Only the value 2 adds the 15dp auth_ico_small drawable to the right of the nickname;
            // every other value removes it so a recycled row loses an earlier badge.
            if (courseAuthFlag == 2) {
                Rect rect = new Rect(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dimen15dp), context.getResources().getDimensionPixelOffset(R.dimen.dimen15dp));
                ViewUtil.addDrawableRight(context, holder.reply_nick_tv, R.drawable.auth_ico_small, rect);
            } else {
                ViewUtil.removeTextViewDrawable(holder.reply_nick_tv);
            }
            holder.reply_nick_tv.setText(uname);

            if (isOpenVoiceReply) {
                holder.reply_voice_but_ll.setVisibility(View.GONE);
            } else {
                holder.reply_voice_but_ll.setVisibility(View.VISIBLE);
            }

            // If isLike() throws, for example by returning null, the exception is swallowed and
            // the icon and text colour keep whatever state the recycled row had.
            try {

                holder.reply_like_iv.setSelected(data.isLike().equals("1"));
                if (data.isLike().equals("1")) {
                    holder.reply_like_tv.setTextColor(context.getResources().getColor(R.color.light_blue_color));
                } else {
                    holder.reply_like_tv.setTextColor(context.getResources().getColor(R.color.category2_tab_text));
                }

            } catch (Exception e) {

            }


            // Count text: above 99 shows "99+", 0 to 99 shows the number, a negative count or null
            // shows nothing. For example 150 gives "99+" and 42 gives "42".
            String likeCountCh = "";
            if (data.getLikeCount() != null) {
                if (data.getLikeCount() > 99) {
                    likeCountCh = "99+";
                } else if (data.getLikeCount() <= 99 && data.getLikeCount() >= 0) {
                    likeCountCh = data.getLikeCount() + "";
                } else {
                    likeCountCh = "";
                }
            }

            holder.reply_like_tv.setText(likeCountCh);

            // With a null time the previous row's time text is left in place.
            if (data.getCreateTime() != null) {
                holder.reply_time_tv.setText(DateUtil.getMDHMTime(data.getCreateTime()));
            }


            // A blank reply-target id marks a top-level comment: plain text, no "reply to" title
            // and no quoted block. Otherwise the title spans and the quoted parent comment are
            // shown.
            if (StringKit.isBlank(data.getBeReplyUserId())) {
                holder.reply_text_tv.setText(StringKit.isBlank(data.getContent()) ? "" : data.getContent());
                holder.reply_voice_length_tv.setText(data.getReplyVoiceTime());

                // Text and voice are exclusive: a non-blank media id shows the voice bubble and
                // hides the text.
                if (StringKit.isBlank(data.getReplyMediaId())) {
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

                //聊天标题
                setReplyTextHref(holder.reply_text_tv, "回复@", data.getBeReplyUserName() == null ? "" : data.getBeReplyUserName(), data.getContent(), data);
                // The voice title gets the same prefix with empty content, so a voice reply still
                // shows whom it answers above the bubble.
                setReplyTextHref(holder.reply_voice_title_tv, "回复@", data.getBeReplyUserName() == null ? "" : data.getBeReplyUserName(), "", data);
                holder.reply_voice_length_tv.setText(data.getReplyVoiceTime());

                if (StringKit.isBlank(data.getReplyMediaId())) {
                    holder.reply_text_tv.setVisibility(View.VISIBLE);
                    holder.reply_voice_ll.setVisibility(View.GONE);
                } else {
                    holder.reply_text_tv.setVisibility(View.GONE);
                    holder.reply_voice_ll.setVisibility(View.VISIBLE);
                }


                //被评论内容
                setBeReplyTextHref(holder.beReply_text_tv, "@", data.getBeReplyUserName() == null ? "" : data.getBeReplyUserName(), data.getBeReplyContent(), data);
                // The quoted parent uses just "@" as head, so its clickable, coloured part starts
                // at index 0.
                setBeReplyTextHref(holder.beReply_voice_title_tv, "@", data.getBeReplyUserName() == null ? "" : data.getBeReplyUserName(), "", data);
                // Appending "" turns the value into text, so a null voice time shows as the word
                // "null".
                holder.beReply_voice_length_tv.setText(data.getBeReplyVoiceTime() + "");

                // The delete label is hidden in both branches; only the text-versus-voice choice
                // depends on the parent's media id.
                if (StringKit.isBlank(data.getBeReplyMediaId())) {
                    holder.beReply_text_tv.setVisibility(View.VISIBLE);
                    holder.beReply_voice_ll.setVisibility(View.GONE);
                    holder.beReply_delete_tv.setVisibility(View.GONE);
                } else {
                    holder.beReply_text_tv.setVisibility(View.GONE);
                    holder.beReply_voice_ll.setVisibility(View.VISIBLE);
                    holder.beReply_delete_tv.setVisibility(View.GONE);
                }

            }


            //评论语音超出一定距离换行
            if (holder.reply_voice_ll.getLayoutParams().width - holder.reply_voice_title_tv.getLayoutParams().width < holder.reply_voice_rl.getLayoutParams().width) {
                // The check compares declared layout-param widths, not measured sizes: when the
                // container width minus the title width is smaller than the bubble width, the
                // bubble drops below the title with a 15-pixel top margin. The same rule follows
                // for the quoted bubble.
                holder.reply_voice_ll.setOrientation(LinearLayout.VERTICAL);
                ((LinearLayout.LayoutParams) holder.reply_voice_rl.getLayoutParams()).setMargins(0, 15, 0, 0);
            }

            if (holder.beReply_voice_ll.getLayoutParams().width - holder.beReply_voice_title_tv.getLayoutParams().width < holder.beReply_voice_rl.getLayoutParams().width) {
                holder.beReply_voice_ll.setOrientation(LinearLayout.VERTICAL);
                ((LinearLayout.LayoutParams) holder.beReply_voice_rl.getLayoutParams()).setMargins(0, 15, 0, 0);
            }

            // Listeners are replaced on every bind so each one captures the current row's data
            // rather than that of a row the holder showed earlier.
            holder.comment_context_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Content taps are forwarded only when a listener is set and the comment's
                    // user id differs from the logged-in user's id.
                    if (listen != null && App.Companion.get().getUserinfo().getId() != data.getUserId()) {
                        listen.onMsgCententClick(data);
                    }
                }
            });

            // Avatar and nickname taps open the author's profile with the id as a string and the
            // "other" mode.
            holder.reply_head_iv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ActionManage.Companion.builder().doIntentUserInfo(context,data.getUserId()+"","other");
                }
            });

            holder.reply_nick_tv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ActionManage.Companion.builder().doIntentUserInfo(context,data.getUserId()+"","other");
                }
            });

            holder.reply_voice_but_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (listen != null) {
                        listen.onReplyVoiceRecordClick(data);
                    }
                }
            });


            // Each bubble passes its own media id and icon, so the reply clip and the quoted clip
            // toggle independently under playVoiceAndAnim's shared state.
            holder.reply_voice_rl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    playVoiceAndAnim(data.getReplyMediaId(), holder.reply_voice_ico_iv);
                }
            });

            holder.beReply_voice_rl.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    playVoiceAndAnim(data.getBeReplyMediaId(), holder.beReply_voice_ico_iv);
                }
            });

            holder.like_ll.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (listen != null) {

                        // The selected state of the icon acts as the "already liked" flag. The
                        // first tap notifies the listener, selects the icon and shows the stored
                        // count plus one, e.g. 7 becomes "8". The bean is not changed here, so a
                        // later rebind shows what the bean holds.
                        if (holder.reply_like_iv.isSelected() == false) {
                            listen.onZanClick(data);
                            holder.reply_like_iv.setSelected(true);

                            int likeCount = (data.getLikeCount() == null ? 0 : data.getLikeCount()) + 1;
                            holder.reply_like_tv.setText(likeCount + "");
                        } else {
                            // A second tap on a selected icon only shows a toast; the listener is
                            // not called again.
                            EToast.showToast("您已经赞过了");
                        }

                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // Matches the list passed in; onBindViewHolder relies on positions below this size.
        return list.size();
    }

    /**
     * Caches every view lookup once per inflated row so binding does not search the view tree
     * again.
     */
    class LiveFragmentMsgListHolders extends RecyclerView.ViewHolder {
        ImageView reply_head_iv;
        ImageView reply_authState_iv;
        ImageView reply_voice_ico_iv;
        ImageView beReply_voice_ico_iv;

        TextView reply_nick_tv;
        TextView reply_time_tv;
        TextView beReply_delete_tv;
        ClickPreventableTextView reply_text_tv;
        ClickPreventableTextView reply_voice_title_tv;
        TextView reply_voice_length_tv;
        ClickPreventableTextView beReply_text_tv;
        ClickPreventableTextView beReply_voice_title_tv;
        TextView beReply_voice_length_tv;

        LinearLayout reply_voice_but_ll;
        LinearLayout reply_voice_ll;
        LinearLayout beReply_ll;
        LinearLayout beReply_voice_ll;
        LinearLayout comment_context_ll;
        LinearLayout content_ll;
        LinearLayout root_ll;

        RelativeLayout reply_voice_rl;
        RelativeLayout beReply_voice_rl;
        LinearLayout like_ll;
        TextView reply_like_tv;
        ImageView reply_like_iv;

        TextView tv_notice;
        LinearLayout ll_notice;

        public LiveFragmentMsgListHolders(View itemView) {
            super(itemView);
            reply_head_iv = (ImageView) itemView.findViewById(R.id.reply_head_iv);
            reply_authState_iv = (ImageView) itemView.findViewById(R.id.reply_authState_iv);
            reply_voice_ico_iv = (ImageView) itemView.findViewById(R.id.reply_voice_ico_iv);
            beReply_voice_ico_iv = (ImageView) itemView.findViewById(R.id.beReply_voice_ico_iv);
            reply_nick_tv = (TextView) itemView.findViewById(R.id.reply_nick_tv);
            reply_time_tv = (TextView) itemView.findViewById(R.id.reply_time_tv);
            beReply_delete_tv = (TextView) itemView.findViewById(R.id.beReply_delete_tv);
            reply_text_tv = (ClickPreventableTextView) itemView.findViewById(R.id.reply_text_tv);
            reply_voice_title_tv = (ClickPreventableTextView) itemView.findViewById(R.id.reply_voice_title_tv);
            reply_voice_length_tv = (TextView) itemView.findViewById(R.id.reply_voice_length_tv);
            beReply_text_tv = (ClickPreventableTextView) itemView.findViewById(R.id.beReply_text_tv);
            beReply_voice_title_tv = (ClickPreventableTextView) itemView.findViewById(R.id.beReply_voice_title_tv);
            beReply_voice_length_tv = (TextView) itemView.findViewById(R.id.beReply_voice_length_tv);

            reply_voice_but_ll = (LinearLayout) itemView.findViewById(R.id.reply_voice_but_ll);
            reply_voice_ll = (LinearLayout) itemView.findViewById(R.id.reply_voice_ll);
            beReply_ll = (LinearLayout) itemView.findViewById(R.id.beReply_ll);
            beReply_voice_ll = (LinearLayout) itemView.findViewById(R.id.beReply_voice_ll);
            comment_context_ll = (LinearLayout) itemView.findViewById(R.id.comment_context_ll);
            content_ll = (LinearLayout) itemView.findViewById(R.id.content_ll);
            root_ll = (LinearLayout) itemView.findViewById(R.id.root_ll);

            reply_voice_rl = (RelativeLayout) itemView.findViewById(R.id.reply_voice_rl);
            beReply_voice_rl = (RelativeLayout) itemView.findViewById(R.id.beReply_voice_rl);
            like_ll = itemView.findViewById(R.id.like_ll);
            reply_like_tv = itemView.findViewById(R.id.reply_like_tv);
            reply_like_iv = itemView.findViewById(R.id.reply_like_iv);
            tv_notice = itemView.findViewById(R.id.tv_notice);
            ll_notice = itemView.findViewById(R.id.ll_notice);

        }
    }

    private void setReplyTextHref(TextView view, String head, String name, String content, CommentsBean ww) {
        SpannableString spannableString = new SpannableString(head + name + "：" + (StringKit.isBlank(content) ? "" : content));

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Clicks the view marks as ignored are dropped; otherwise the view is told to
                // prevent its next click, so a tap on the name span does not also count as a tap
                // on the surrounding view.
                if (v instanceof ClickPreventableTextView && ((ClickPreventableTextView) v).ignoreSpannableClick()) return;

                if (v instanceof ClickPreventableTextView) {
                    ((ClickPreventableTextView) v).preventNextClick();
                }

            }

            // Overriding without calling super skips ClickableSpan's default link colour and
            // underline; the ForegroundColorSpans below supply the colours instead.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        }, head.length() - 1, head.length() + name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With head "@" this first span is 0 to 0 and so colours nothing; the whole name part is
        // blue.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, head.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_blue_color)), head.length() - 1, head.length() + name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), head.length() + name.length(), spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span would
        // not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same layout and spans as setReplyTextHref, applied to the quoted parent comment; with head
     * "@" the blue span covers "@" plus the name.
     */
    private void setBeReplyTextHref(TextView view, String head, String name, String content, CommentsBean ww) {
        SpannableString spannableString = new SpannableString(head + name + "：" + (StringKit.isBlank(content) ? "" : content));

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (v instanceof ClickPreventableTextView && ((ClickPreventableTextView) v).ignoreSpannableClick()) return;

                if (v instanceof ClickPreventableTextView) {
                    ((ClickPreventableTextView) v).preventNextClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        }, head.length() - 1, head.length() + name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, head.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_blue_color)), head.length() - 1, head.length() + name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), head.length() + name.length(), spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Blank media ids are ignored, so the icon and shared playback state stay untouched.
     */
    private void playVoiceAndAnim(String mediaID, ImageView imageView) {
        if (StringKit.isBlank(mediaID)) {
            return;
        }
        // Tapping the icon that played last acts as a toggle: it stops while playback is running or
        // the icon is still marked selected, and otherwise starts the clip again.
        if (imageView == lastImageView) {   //同一个对象
            if (mMediaOpt.isPlaying() || imageView.isSelected()) {
                mMediaOpt.StopPlaying();    //就停止
                stopAnimation();
            } else {
                playAudio(mediaID, imageView);
            }

        } else {
            // Switching to another icon first resets the previous one to the static yuying_bai_3
            // frame and stops its animation, so only one icon animates.
            if (lastImageView != null) {
                lastImageView.setImageResource(R.drawable.yuying_bai_3);
                lastImageView.setSelected(false);
            }
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            playAudio(mediaID, imageView);
        }
        // Set after playAudio returns; a completion callback arrives later and so resets this icon
        // in stopAnimation.
        lastImageView = imageView;
    }

    /**
     * Does nothing until some clip has started, because both the animation and the last icon must
     * be set; it resets the icon and clears its selected flag.
     */
    public void stopAnimation() {

        if (animationDrawable != null && lastImageView != null) {
            lastImageView.setImageResource(R.drawable.yuying_bai_3);
            lastImageView.setSelected(false);
            animationDrawable.stop();
        }
    }

    private void playAudio(String uri, ImageView image) {
        // Stopping first keeps only one clip playing across all rows.
        mMediaOpt.StopPlaying();
        image.setImageResource(R.drawable.voice_play_list);
        image.setSelected(true);
        // The cast requires voice_play_list to be an animation-list drawable, since getDrawable
        // returns what setImageResource just set.
        animationDrawable = (AnimationDrawable) image.getDrawable();
        animationDrawable.start();
        // When the clip finishes on its own, stopAnimation returns the last icon to its static
        // frame and unselected state, so the next tap on it plays again.
        mMediaOpt.StartPlayingService(uri, new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });
    }

    /**
     * Callbacks the hosting screen supplies through setListen; every call site checks for null
     * first, so an unset listener just drops these events.
     */
    public interface OnMsgItemClickListen {
        /**
         * Fired on a tap on the comment body, only for comments whose user id differs from the
         * current user's.
         */
        void onMsgCententClick(CommentsBean data);

        /**
         * Fired from the record-reply button, which stays hidden while isOpenVoiceReply is true.
         */
        void onReplyVoiceRecordClick(CommentsBean data);

        /**
         * Fired once per bind for a row whose like icon is not yet selected; the adapter updates
         * the icon and count itself.
         */
        void onZanClick(CommentsBean data);
    }

}
