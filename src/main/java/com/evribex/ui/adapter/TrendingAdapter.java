/*
 * Lists a user's activity entries (UserTrendingBean) in a ListView, reusing row views through a
 * tagged ViewHolder. Each row shows time, news title and an optional picture. JOIN entries also
 * show the user's reply, which can be plain text, a reply to another user with a tappable
 * nickname, or a voice clip. Taps on the news area and on the nickname go out through
 * OnViewClickListener, while voice taps are handled inside the adapter. One MediaReocderOpt,
 * created and initialised in the constructor, plays every clip. lastImageView and
 * animationDrawable track the one icon whose playback animation is running, so starting a clip in
 * one row resets the icon of another. stopAnimation is public and resets that icon.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.UserTrendingBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.seltalio.plugin.live.util.ClickPreventableTextView;
import com.seltalio.plugin.live.util.MediaReocderOpt;
import com.evribex.util.StringUtil;

import java.util.List;

public class TrendingAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount treats null as empty, but getItem and getView index this list directly.
     */
    private List<UserTrendingBean> data;
    private OnViewClickListener listener;


    private MediaReocderOpt mMediaOpt = null;

    public TrendingAdapter(Context context, List<UserTrendingBean> data, OnViewClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;

        // One player is created per adapter, and every row's voice clip goes through it.
        mMediaOpt = new MediaReocderOpt();
        mMediaOpt.Init();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated and then cached in its tag; reused
        // rows go straight to rebinding.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trending_list, parent, false);

            holder.reply_tv = (ClickPreventableTextView) convertView.findViewById(R.id.reply_tv);
            holder.type_tv = (TextView) convertView.findViewById(R.id.type_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.reply_voice_length_tv = (TextView) convertView.findViewById(R.id.reply_voice_length_tv);
            holder.tilte_tv = (TextView) convertView.findViewById(R.id.tilte_tv);
            holder.reply_voice_ico_iv = (ImageView) convertView.findViewById(R.id.reply_voice_ico_iv);
            holder.pic_iv = (ImageView) convertView.findViewById(R.id.pic_iv);
            holder.reply_voice_rl = (RelativeLayout) convertView.findViewById(R.id.reply_voice_rl);
            holder.reply_ll = (LinearLayout) convertView.findViewById(R.id.reply_ll);
            holder.newsDetail_ll = (LinearLayout) convertView.findViewById(R.id.newsDetail_ll);
            holder.splitLine_v = convertView.findViewById(R.id.splitLine_v);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.time_tv.setText(data.get(position).time);
        holder.tilte_tv.setText(data.get(position).newsTitle);

        // PUBLISH entries hide the reply area and divider; JOIN entries show both and fill in the
        // reply.
        if (data.get(position).trendingType == UserTrendingBean.TrendingType.PUBLISH) {
            holder.type_tv.setText("「发布」");
            holder.reply_ll.setVisibility(View.GONE);
            holder.splitLine_v.setVisibility(View.GONE);
        } else if (data.get(position).trendingType == UserTrendingBean.TrendingType.JOIN) {
            holder.type_tv.setText("「参与」");
            holder.reply_ll.setVisibility(View.VISIBLE);
            holder.splitLine_v.setVisibility(View.VISIBLE);
            // When a voice clip exists, replyContent is cleared on the bean itself, so the text
            // stays dropped on every later bind of that entry and the reply line shows the prompt
            // without quoted text.
            if (!StringUtil.isBlank(data.get(position).replyVoiceUrl)) {
                data.get(position).replyContent = "";
            }

            // Without a replied-to user the line is a plain comment: blank content gives "发表评论："
            // (posted a comment:), otherwise the content follows in quotes, e.g. "发表评论："hi"".
            if (StringUtil.isBlank(data.get(position).beReplyUserId)) {
                String s = StringUtil.isBlank(data.get(position).replyContent) ? "发表评论：" : "发表评论：\"" + (data.get(position).replyContent) + "\"";
                holder.reply_tv.setText(s);
            } else {
                // A null nickname becomes an empty string, so the span offsets computed in
                // setReplyTextHref still fit the text.
                setReplyTextHref(holder.reply_tv, "回复@", data.get(position).beReplyUserNickName == null ? "" :
                        data.get(position).beReplyUserNickName, data.get(position).replyContent, data.get(position));
            }

            if (StringUtil.isBlank(data.get(position).replyVoiceUrl)) {
                holder.reply_voice_rl.setVisibility(View.GONE);
            } else {
                holder.reply_voice_rl.setVisibility(View.VISIBLE);
                // The voice length is shown exactly as replyVoiceTime holds it.
                holder.reply_voice_length_tv.setText(data.get(position).replyVoiceTime);
            }
        }


        // The picture is hidden when its URL is blank, so a recycled row never keeps an older
        // image visible.
        if (StringUtil.isBlank(data.get(position).newsPicUrl)) {
            holder.pic_iv.setVisibility(View.GONE);
        } else {
            holder.pic_iv.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImage(context, data.get(position).newsPicUrl, holder.pic_iv);
        }

        // Listeners are set again on every bind so that they capture this row's position rather
        // than that of the row the view last showed.
        holder.newsDetail_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no listener registered, news taps are ignored.
                if (listener != null) {
                    listener.onNewsClicked(data.get(position).newsTitle, data.get(position).newsType, data.get(position).newsId);
                }
            }
        });

        // A final copy lets both voice listeners below refer to this row's icon.
        final ImageView reply_voice_ico_iv = holder.reply_voice_ico_iv;
        reply_voice_ico_iv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                playVoiceAndAnim(data.get(position).replyVoiceUrl, reply_voice_ico_iv);
            }
        });
        holder.reply_voice_rl.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A tap on the voice area is forwarded to the icon, so both run the same play/stop
                // toggle.
                reply_voice_ico_iv.performClick();
            }
        });

        //计算最大显示语音长度
        int voiceMaxWidth = holder.reply_ll.getMeasuredWidth() - holder.reply_tv.getMeasuredWidth();
        int voiceWidth = holder.reply_voice_rl.getLayoutParams().width;


        return convertView;
    }

    private void setReplyTextHref(TextView textView, String startText, String hrefText, String endText, final UserTrendingBean data) {
        // The text is start + nickname + "：" + end; with start "回复@" (3 chars), nickname "abc" and
        // end "hi" it reads "回复@abc：hi".
        SpannableString reply_text = new SpannableString(startText + hrefText + "：" + (StringUtil.isBlank(endText) ? "" : endText));

        // The tappable range runs from startText.length()-1 to
        // startText.length()+hrefText.length(); in the example that is 2 to 6, covering "@abc", so
        // the '@' belongs to the link.
        reply_text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Nickname taps are forwarded only from a ClickPreventableTextView: if it says to
                // ignore the span click, nothing happens; otherwise preventNextClick is called
                // before the listener is told.
                if (view instanceof ClickPreventableTextView) {
                    if (((ClickPreventableTextView) view).ignoreSpannableClick()) {
                        return;
                    } else {
                        ((ClickPreventableTextView) view).preventNextClick();
                    }
                    if (listener != null) {
                        listener.onNickNameClicked(data.beReplyUserNickName, data.beReplyUserId);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed, so only the colour marks the nickname as tappable.
                ds.setUnderlineText(false);
            }
        }, startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In the example the spans colour 0 to 2 ("回复") black, 2 to 6 ("@abc") light blue and 6 to
        // the end ("：hi") black.
        reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), 0, startText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_blue_color)), startText.length() - 1, startText.length() + hrefText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reply_text.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.drasarel.sdk.R.color.black)), startText.length() + hrefText.length(), reply_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(reply_text);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it the
        // nickname would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * The icon of the most recently tapped clip, compared by identity in playVoiceAndAnim;
     * animationDrawable is the animation currently set on it.
     */
    private ImageView lastImageView;
    private AnimationDrawable animationDrawable;

    private void playVoiceAndAnim(final String voicePath, ImageView imageView) {
        if (StringUtil.isBlank(voicePath)) return;
        // Tapping the same icon again stops playback if the player is playing or the icon is still
        // selected, and otherwise plays the clip again.
        if (imageView == lastImageView) {
            if (mMediaOpt.isPlaying() || imageView.isSelected()) {
                mMediaOpt.StopPlaying();
                stopAnimation();
            } else {
                playAudio(voicePath, imageView);
            }
        } else {

            // Tapping a different icon first resets the previous one to its static drawable and
            // unselected state, and stops its animation.
            if (lastImageView != null) {
                lastImageView.setImageResource(R.drawable.yuying_bai_3);
                lastImageView.setSelected(false);
            }

            if (animationDrawable != null) {
                animationDrawable.stop();
            }

            playAudio(voicePath, imageView);
        }

        // Recorded after either branch, so the next tap is compared against this icon.
        lastImageView = imageView;
    }

    private void playAudio(String voicePath, ImageView imageView) {

        // StopPlaying is called on the shared player before the icon switches to its playing look
        // and the new clip starts.
        mMediaOpt.StopPlaying();
        imageView.setImageResource(R.drawable.voice_play_list);
        imageView.setSelected(true);
        // The cast requires voice_play_list to be an animation drawable; its frames keep running
        // until stopAnimation stops them.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        // When the clip completes, stopAnimation puts the icon back to its static state.
        mMediaOpt.StartPlayingService(voicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });
    }

    public void stopAnimation() {
        // Both fields are null until the first clip plays, so a call before then does nothing.
        if (animationDrawable != null && lastImageView != null) {
            lastImageView.setImageResource(R.drawable.yuying_bai_3);
            lastImageView.setSelected(false);
            animationDrawable.stop();
        }
    }

    /**
     * Callbacks for the taps that leave the adapter: the news area of a row and a replied-to
     * user's nickname.
     */
    public interface OnViewClickListener {
        void onNewsClicked(String newsTitle, String newsType, String newsId);

        void onNickNameClicked(String nickName, String userId);
    }


    /**
     * Holds the views of one inflated row, looked up once in getView and reused on every later
     * bind of that view.
     */
    static class ViewHolder {

        TextView type_tv;
        TextView time_tv;
        LinearLayout reply_ll;
        ClickPreventableTextView reply_tv;
        RelativeLayout reply_voice_rl;
        ImageView reply_voice_ico_iv;
        TextView reply_voice_length_tv;
        TextView tilte_tv;
        ImageView pic_iv;
        LinearLayout newsDetail_ll;
        View splitLine_v;

    }
}
