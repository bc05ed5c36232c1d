/*
 * Shows a user's activity feed in a RecyclerView, with an optional header view at position 0 that
 * shifts every data index down by one. Each entry shows its time, its title, a 「发布」 or 「参与」 label,
 * and for joins a reply line, an optional voice clip and a cover picture. A row tap opens a detail
 * screen chosen by the entry's numeric type. Voice playback state is shared by all rows: one
 * player created in the constructor, plus the current animation and the last tapped button.
 * playVoiceAndAnim toggles or switches clips, playAudio starts one and stopAnimation resets the
 * button. setData and setHeaderView do not refresh the list themselves.
 */
package com.evribex.app.mine.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.mine.bean.TrendingBean;
import com.seltalio.plugin.live.util.MediaReocderOpt;
import com.evribex.app.mine.view.ClickPreventableTextView;
import com.evribex.app.utils.DateUtil;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class UserJoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;  //头布局
    public static final int TYPE_NORMAL = 1;  //内容布局
    private Context context;
    private View mHeaderView;
    private List<TrendingBean.TrendingBeanData.TrendingEntity> list = new ArrayList<>();
    /**
     * Created and initialised once, then shared by every row. playAudio stops it before each
     * start, so only one clip plays at a time.
     */
    private MediaReocderOpt mMediaOpt = null;
    /**
     * Holds the frame animation of the button most recently started by playAudio.
     */
    private AnimationDrawable animationDrawable;
    private ImageView lastImageView; //上1个播放语音按钮
    /**
     * May be null; it is checked before a nickname tap is forwarded.
     */
    private OnViewClickListener listener;

    public UserJoinAdapter(Context context, OnViewClickListener listener) {
        this.context = context;
        this.listener = listener;
        mMediaOpt = new MediaReocderOpt();
        mMediaOpt.Init();
    }


    /**
     * Takes effect on the next count or view-type query; no refresh is triggered here.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header gets a BodyHolder around the same view instance, and BodyHolder skips its
        // widget lookups for that view.
        if (mHeaderView != null && viewType == TYPE_HEADER)
            return new BodyHolder(mHeaderView);
        // Inflating with the parent but without attaching gives the row RecyclerView layout
        // params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_trending_list, parent, false);
        return new BodyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //非正常内容，直接返回
        if (getItemViewType(position) == TYPE_HEADER) return;
        if (holder instanceof BodyHolder) {
            //如果有头布局，对position减一
            final TrendingBean.TrendingBeanData.TrendingEntity bean = list.get(getRealPosition(holder));
            BodyHolder bodyHolder = (BodyHolder) holder;
            // The tag holds the adapter position, which still counts the header.
            bodyHolder.itemView.setTag(position);
            bodyHolder.time_tv.setText(DateUtil.getMDHMTime(bean.getCreateTime()));
            bodyHolder.tilte_tv.setText(bean.getTitle());

            if ("PUBLISH".equals(bean.getTrendingType())) {
                bodyHolder.type_tv.setText("「发布」");
                bodyHolder.reply_ll.setVisibility(View.GONE);
                bodyHolder.splitLine_v.setVisibility(View.GONE);
            } else if ("JOIN".equals(bean.getTrendingType())) {
                bodyHolder.type_tv.setText("「参与」");
                bodyHolder.reply_ll.setVisibility(View.VISIBLE);
                bodyHolder.splitLine_v.setVisibility(View.VISIBLE);


                // When a voice reply exists, the quoted content is cleared on the bean itself, so
                // this and later binds show only prefix and nickname.
                if (!StringUtil.isBlank(bean.getReplyMediaId())) {
                    bean.setBeReplyContent("");
                }
                // A reply to another user becomes "回复@name：content" with a clickable nickname, but
                // only when the name is non-null.
                if (!StringUtil.isEmpty(bean.getBeReplyUserId())) {
                    if (bean.getBeReplyUserName() != null) {
                        setReplyTextHref(bodyHolder.reply_tv, "回复@", bean.getBeReplyUserName() == null ? "" : bean.getBeReplyUserName(), bean.getBeReplyContent(), bean);
                    }
                } else {
                    // A plain comment shows "发表评论：" when the content is blank, and otherwise
                    // appends the content in double quotes.
                    String na = StringUtil.isBlank(bean.getContent()) ? "发表评论：" : "发表评论：\"" + bean.getContent() + "\"";
                    bodyHolder.reply_tv.setText(na);
                }

                // The voice bubble appears only with a media id and then shows the clip's duration
                // text.
                if (StringUtil.isBlank(bean.getReplyMediaId())) {
                    bodyHolder.reply_voice_rl.setVisibility(View.GONE);
                } else {
                    bodyHolder.reply_voice_rl.setVisibility(View.VISIBLE);
                    bodyHolder.reply_voice_length_tv.setText(bean.getReplyVoiceTime());
                }
            }

            if (StringUtil.isBlank(bean.getCoverPic())) {
                bodyHolder.pic_iv.setVisibility(View.GONE);
            } else {
                bodyHolder.pic_iv.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImage(context, bean.getCoverPic(), bodyHolder.pic_iv);
            }
            final ImageView reply_voice_ico_iv = bodyHolder.reply_voice_ico_iv;
            // These listeners are rebuilt on each bind so they capture this row's bean and icon.
            reply_voice_ico_iv.setOnClickListener(new NoDoubleClickUtils() {
                @Override
                protected void onNoDoubleClick(View v) {
                    playVoiceAndAnim(bean.getReplyMediaId(), reply_voice_ico_iv);
                }
            });
            bodyHolder.reply_voice_rl.setOnClickListener(new NoDoubleClickUtils() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // A tap on the bubble is forwarded to the icon, so both go through the same
                    // play-or-stop path.
                    reply_voice_ico_iv.performClick();
                }
            });

            bodyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type codes pick the screen: 2 case, 3 news, 5 live, 6 lesson, 8 invitation,
                    // and any other code does nothing. Every branch passes questionId as a String.
                    if (bean.getType() == 2) {
                        ActionManage.Companion.builder().doIntentCaseDetail(context, bean.getQuestionId() + "");
                    } else if (bean.getType() == 3) {
                        ActionManage.Companion.builder().doIntentNewsDetail(context, bean.getQuestionId() + "");
                    } else if (bean.getType() == 5) {
                        ActionManage.Companion.builder().doIntentLiveDetail(context, bean.getQuestionId() + "");
                    } else if (bean.getType() == 6) {
                        ActionManage.Companion.builder().doIntentLessonDetail(context, bean.getQuestionId() + "");
                    } else if (bean.getType() == 8) {
                        ActionManage.Companion.builder().doIntentInvitationDetail(context, bean.getQuestionId() + "");
                    }
                }
            });
        }
    }

    private void setReplyTextHref(TextView reply_tv, String prefix, String nickName, String beReplyContent, final TrendingBean.TrendingBeanData.TrendingEntity data) {
        // Example: prefix "回复@" (3 chars), nickname "ab", content "hi" give "回复@ab：hi". Clickable
        // blue covers 2..5 ("@ab"), black covers 0..2 ("回复") and 5..end ("：hi").
        String replyContent = prefix + nickName + "：" + (StringUtil.isBlank(beReplyContent) ? "" : beReplyContent);
        SpannableString sp = new SpannableString(replyContent);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Only a ClickPreventableTextView acts on the tap; it returns early when
                // ignoreSpannableClick is true and otherwise calls preventNextClick before
                // notifying.
                if (widget instanceof ClickPreventableTextView) {
                    ClickPreventableTextView textView = (ClickPreventableTextView) widget;
                    if (textView.ignoreSpannableClick()) {
                        return;
                    }
                    textView.preventNextClick();
                    if (listener != null && data.getReplyUserName() != null) {
                        // Passes replyUserName, beReplyUserId as a String, and the literal
                        // "other".
                        listener.onNickNameClicked(data.getReplyUserName(), data.getBeReplyUserId() + "", "other");
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline; the colour comes from the ForegroundColorSpan
                // below.
                ds.setUnderlineText(false);
            }
        }, prefix.length() - 1, prefix.length() + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, prefix.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c027afa)), prefix.length() - 1, prefix.length() + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), prefix.length() + nickName.length(), replyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        reply_tv.setText(sp);
        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the nickname
        // would not react.
        reply_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private int getRealPosition(RecyclerView.ViewHolder holder) {
        // Layout position minus one when a header exists: with a header, layout position 3 reads
        // list index 2.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header, and only while a header view is set.
        if (position == 0 && mHeaderView != null) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header: 5 entries with a header give 6 items.
        return mHeaderView == null ? list.size() : list.size() + 1;
    }

    public void setData(List<TrendingBean.TrendingBeanData.TrendingEntity> list) {
        // Replaces the list reference without notifying, so the caller must refresh the adapter.
        this.list = list;
    }

    //动态播放语音
    private void playVoiceAndAnim(String mediaId, ImageView imageView) {

        //判断录音返回数据是否为空
        if (StringUtil.isBlank(mediaId)) {
            return;
        }

        //如果上一次的播放项目和这一次是一个项目
        if (imageView == lastImageView) {
            //判断播放项目是否在播放中，
            if (mMediaOpt.isPlaying() || imageView.isSelected()) {  //如果在播放，则需要暂停
                mMediaOpt.StopPlaying();
                stopAnimation();
            } else {   //如果不在播放，则需要播放语音，播放动画
                playAudio(mediaId, imageView);
            }
        } else {            //如果上一次的播放项目和这一次不是一个项目

            //因为播放的语音不是一个按钮，所以判断按钮是否已经被赋值，
            //如果有值，则要先暂停语音，暂停播放动画(当前语音不是这个，所以他肯定是播放状态)
            if (lastImageView != null) {
                lastImageView.setImageResource(R.drawable.yuying_bai_3);
                lastImageView.setSelected(false);
            }

            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            //播放语音，播放动画
            playAudio(mediaId, imageView);
        }
        //为播放按钮赋值
        lastImageView = imageView;
    }

    /**
     * 播放语音和动画
     */
    private void playAudio(String mediaId, ImageView imageView) {
        // Stops any clip first so the shared player never overlaps two clips.
        mMediaOpt.StopPlaying();
        imageView.setImageResource(R.drawable.voice_play_list);

        imageView.setSelected(true);

        // The cast relies on voice_play_list being an AnimationDrawable resource.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();

        // On completion stopAnimation resets lastImageView. By then that is this button, because
        // playVoiceAndAnim assigns it right after playAudio returns.
        mMediaOpt.StartPlayingService(mediaId, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });
    }

    /**
     * 暂停语音播放和动画
     */
    public void stopAnimation() {
        // Does nothing until some clip has started. Otherwise it restores the resting icon and
        // clears selection, which is the state the toggle check in playVoiceAndAnim reads.
        if (animationDrawable != null) {
            if (lastImageView != null) {
                lastImageView.setImageResource(R.drawable.yuying_bai_3);

                lastImageView.setSelected(false);

                animationDrawable.stop();
            }
        }
    }

    class BodyHolder extends RecyclerView.ViewHolder {

        TextView time_tv, type_tv, tilte_tv, reply_tv;
        LinearLayout reply_ll, newsDetail_ll;
        RelativeLayout reply_voice_rl;
        ImageView reply_voice_ico_iv;
        ImageView pic_iv;
        TextView reply_voice_length_tv;
        View splitLine_v;


        public BodyHolder(@NonNull View itemView) {
            super(itemView);
            // Header holders keep every widget field null; onBindViewHolder returns before
            // touching them.
            if (itemView == mHeaderView) return;
            type_tv = itemView.findViewById(R.id.type_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            reply_ll = itemView.findViewById(R.id.reply_ll);
            reply_tv = itemView.findViewById(R.id.reply_tv);
            reply_voice_rl = itemView.findViewById(R.id.reply_voice_rl);
            reply_voice_ico_iv = itemView.findViewById(R.id.reply_voice_ico_iv);
            reply_voice_length_tv = itemView.findViewById(R.id.reply_voice_length_tv);
            newsDetail_ll = itemView.findViewById(R.id.newsDetail_ll);
            pic_iv = itemView.findViewById(R.id.pic_iv);
            tilte_tv = itemView.findViewById(R.id.tilte_tv);
            splitLine_v = itemView.findViewById(R.id.splitLine_v);
        }
    }

    /**
     * Within this adapter only onNickNameClicked is invoked, from the reply nickname span.
     */
    public interface OnViewClickListener {
        void onNewsClicked(String title, int type, String id);

        void onNickNameClicked(String name, String replyNameId, String from);
    }
}
