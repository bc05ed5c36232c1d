/*
 * Turns a list of CommentBean notifications into rows of the comment_list_item layout and routes
 * taps on those rows. Callers fill the rows with setList or addList, then the list view calls
 * getCount and getView, and each getView inflates a fresh row, attaches a ViewHolder and hands it
 * to bindView. bindView picks which text, voice and image views to show from three things on the
 * entity: whether it has a replied-to user, its numeric type, and its deletion flags. Taps on the
 * row body and voice box go to the OnViewClickListener given to the constructor, while taps on the
 * avatar, nickname or post area start activities directly through the shared Context.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CommentBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.BBSDetailActivity;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复我的 adapter
 */
public class MailCommentAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;
    /**
     * Starts empty, but setList can replace it with any list, including null. getCount tolerates
     * null, while getItem, bindView and addList all read this field directly.
     */
    private List<CommentBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * May be null, in which case the row and voice taps that depend on it do nothing.
     */
    private MailCommentAdapter.OnViewClickListener listener;


    /**
     * The context is used both to inflate rows and to call startActivity from click handlers. It
     * therefore needs to be one that can start activities without FLAG_ACTIVITY_NEW_TASK, which no
     * intent here sets.
     */
    public MailCommentAdapter(Context context, MailCommentAdapter.OnViewClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listener = listener;
    }

    public List<CommentBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to that list show up here.
     */
    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    /**
     * Appends to whatever list is current, which may be the caller's own list passed to setList. A
     * null current list or a list that rejects addAll makes this call fail.
     */
    public void addList(List<CommentBean> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is ever requested for it.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the CommentBean at position i, with no bounds or null check of its own.
        return this.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The view offered for reuse is ignored and a new row is inflated on every call. bindView
        // depends on this: it mostly switches views to VISIBLE and seldom back, so a reused row
        // would keep views shown for an earlier entity.
        final View item = createView(position);
        bindView(item, position);
        return item;
    }

    private View createView(int position) {
        // Inflated with no parent, so the row is not attached here; the list view attaches the
        // returned view itself.
        View view = this.mInflater.inflate(R.layout.comment_list_item, null);

        ViewHolder holder = new ViewHolder(view);

        // The holder is stored as the tag so bindView can read the looked-up child views without
        // calling findViewById again.
        view.setTag(holder);

        return view;
    }

    private void bindView(View v, int position) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();

        final CommentBean entity = this.list.get(position);

        // The avatar is loaded only when a head photo path is present; otherwise the image view
        // keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(entity.replyUserHeadPhoto)) {
            ImageLoadHelper.loadCircleImage(this.mContext, Util.getImageUri(entity.replyUserHeadPhoto), viewHolder.img_teacher);
        }

        viewHolder.tv_nickName.setText(entity.replyUserNickName);
        viewHolder.tv_time.setText(entity.createTimeString);

        // The verified badge follows replyIsAuth: GONE when false, VISIBLE when true.
        if (!entity.replyIsAuth) {
            viewHolder.vip.setVisibility(View.GONE);
        } else {
            viewHolder.vip.setVisibility(View.VISIBLE);
        }

        String beReplyContent = entity.beReplyContent;
        // A non-empty beReplyUserId marks a reply to an earlier comment. Without one, the row is a
        // comment on a post or course, and only types 2, 3, 4, 5, 6 and 8 get content there. For
        // example, beReplyUserId "" with type 6 takes the course branch further down.
        if (entity.beReplyUserId != null && !entity.beReplyUserId.equals("")) {//跟帖
            // Type 7 puts the reply text in the header view "reply" and uses tv_comment to show
            // the replied-to comment.
            if (entity.type == 7) { //回复 type==7 回复我的
                // beReplyDelFlag 1 means the replied-to comment is gone, so a red deletion notice
                // replaces its text.
                if (entity.beReplyDelFlag == 1) { //被回复删除  true:删除
                    viewHolder.reply.setText(entity.replyContent);
                    viewHolder.tv_comment.setText("评论已删除");
                    viewHolder.tv_comment.setVisibility(View.VISIBLE);
                    viewHolder.tv_comment.setTextColor(Color.parseColor("#f63636"));
                    viewHolder.tv_line.setVisibility(View.GONE);
                } else {//回复正常
                    viewHolder.reply.setText(entity.replyContent);
                    viewHolder.tv_line.setVisibility(View.GONE);
                    // When the replied-to comment was a voice message, rl_comment_voice shows that
                    // message's length (beReplyVoiceTime) on a blue background. Tapping it still
                    // sends this entity to onViewVoiceClick.
                    if (!TextUtils.isEmpty(entity.beReplyMediaId)) {
                        viewHolder.tv_comment.setVisibility(View.VISIBLE);
                        viewHolder.tv_comment.setText("我：");
                        viewHolder.rl_comment_voice.setVisibility(View.VISIBLE);
                        viewHolder.tv_voice_length.setText(entity.beReplyVoiceTime);
                        viewHolder.rl_comment_voice.setBackgroundResource(R.drawable.bg_corners_solid_blue2);
                    } else {
                        viewHolder.tv_comment.setVisibility(View.VISIBLE);
                        viewHolder.tv_comment.setText("我： " + entity.beReplyContent);
                        viewHolder.tv_comment.setTextColor(Color.parseColor("#666666"));
                    }
                }
            } else {    //回复他的 常规回复  回复他
                // In replies of any other type, the reply itself goes into tv_comment or the voice
                // box, and the deletion notice goes into the separate _del label.
                if (entity.beReplyDelFlag == 1) { //被回复删除  true:删除
                    // A text reply is preferred over a voice reply. If both replyContent and
                    // replyMediaId are empty, the row gets only its header fields.
                    if (!TextUtils.isEmpty(entity.replyContent)) {
                        viewHolder.tv_comment.setVisibility(View.VISIBLE);
                        viewHolder.tv_comment.setText(entity.replyContent);
                        viewHolder.comment_list_item_content_info_textview_del.setVisibility(View.VISIBLE);
                        viewHolder.comment_list_item_content_info_textview_del.setText("评论已删除");
                    } else if (!TextUtils.isEmpty(entity.replyMediaId)) {
                        viewHolder.rl_comment_voice.setVisibility(View.VISIBLE);
                        viewHolder.tv_voice_length.setText(entity.replyVoiceTime);
                        viewHolder.comment_list_item_content_info_textview_del.setVisibility(View.VISIBLE);
                        viewHolder.comment_list_item_content_info_textview_del.setText("评论已删除");
                    }
                } else {//回复正常
                    // Exactly one of these two branches runs, because the else-if test is the
                    // negation of the first test.
                    if (!TextUtils.isEmpty(entity.replyMediaId)) {
                        viewHolder.rl_comment_voice.setVisibility(View.VISIBLE);
                        viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                        viewHolder.comment_list_item_content_info_textview.setText(entity.themeName);
                        viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#929292"));
                        viewHolder.tv_voice_length.setText(entity.replyVoiceTime);
                    } else if (TextUtils.isEmpty(entity.replyMediaId)) {
                        viewHolder.tv_comment.setVisibility(View.VISIBLE);
                        viewHolder.tv_comment.setText(entity.replyContent);
                    }
                    // This check runs after the one above and sets the info text view last. Either
                    // it hides that view or it overwrites it with "我：" plus the replied-to text,
                    // so the theme name set above does not stay visible.
                    if (!TextUtils.isEmpty(entity.beReplyMediaId)) {
                        viewHolder.comment_list_item_content_info_textview.setVisibility(View.GONE);
                        viewHolder.rl_comment_voice1.setVisibility(View.VISIBLE);
                        viewHolder.tv_me.setVisibility(View.VISIBLE);
                        viewHolder.tv_transfer.setVisibility(View.VISIBLE);
                        viewHolder.tv_voice_length1.setText(entity.beReplyVoiceTime);
                    } else {
                        viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                        viewHolder.comment_list_item_content_info_textview.setText("我：" + entity.beReplyContent);
                        viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#929292"));
                    }
                }
            }
        } else { //评论 or 课程
            //对我的新闻专栏，大学，论坛   ，直播 评论相关进行处理
            if (entity.type == 2 || entity.type == 8 || entity.type == 4 || entity.type == 3) {
                // Types 2, 3, 4 and 8 all get the same post header and the same body logic below.
                // They differ only in where a tap on the post area leads.
                viewHolder.reply.setText("评论了你的帖子");
                // TextUtils.equals treats null as unequal to "1", so a missing flag counts as
                // "post not deleted".
                if (TextUtils.equals(entity.isQaQuestionDelFlag, "1")) { //帖子（论道）被删除
                    viewHolder.tv_comment.setVisibility(View.VISIBLE);
                    viewHolder.tv_comment.setText(entity.replyContent);
                    viewHolder.comment_list_item_content_info_textview_del.setVisibility(View.VISIBLE);
                } else {
                    // Content is shown only when delFlag and beReplyDelFlag are both 0. If delFlag
                    // is 0 but beReplyDelFlag is nonzero, the row keeps just its header.
                    if (entity.delFlag == 0) {     //这条评论未被删除
                        if (entity.beReplyDelFlag == 0) {      //被回复内容未被删除
                            // A voice reply hides the text line and shows the voice box with the
                            // reply's own length, then follows the same priority chain as the text
                            // case below.
                            if (!TextUtils.isEmpty(entity.replyMediaId)) {
                                viewHolder.tv_comment.setVisibility(View.GONE);
                                viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                                viewHolder.comment_list_item_content_info_textview.setText(entity.themeName);
                                viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#929292"));
                                viewHolder.rl_comment_voice.setVisibility(View.VISIBLE);
                                viewHolder.tv_voice_length.setText(entity.replyVoiceTime);
                                // Priority order is the replied-to voice, then the post picture,
                                // then the theme name. For example, an empty beReplyMediaId with a
                                // non-empty pic loads the picture and leaves the theme text
                                // exactly as set above.
                                if (!TextUtils.isEmpty(entity.beReplyMediaId)) {
                                    viewHolder.comment_list_item_content_info_imageview.setVisibility(View.GONE);
                                    viewHolder.rl_comment_voice1.setVisibility(View.VISIBLE);
                                    viewHolder.tv_me.setVisibility(View.VISIBLE);
                                    viewHolder.tv_transfer.setVisibility(View.VISIBLE);
                                    viewHolder.tv_voice_length1.setText(entity.beReplyVoiceTime);
                                } else if (!TextUtils.isEmpty(entity.pic)) {
                                    viewHolder.comment_list_item_content_info_imageview.setVisibility(View.VISIBLE);
                                    ImageLoadHelper.loadImageWithLoading(mContext, entity.pic, viewHolder.comment_list_item_content_info_imageview);
                                } else {
                                    viewHolder.comment_list_item_content_info_imageview.setVisibility(View.GONE);
                                    viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                                    viewHolder.comment_list_item_content_info_textview.setText(entity.themeName);
                                    viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#929292"));
                                }
                            } else {
                                // A text reply shows replyContent, then uses the same voice,
                                // picture, theme-name priority for the lower part of the row.
                                viewHolder.tv_comment.setVisibility(View.VISIBLE);
                                viewHolder.tv_comment.setText(entity.replyContent);
                                if (!TextUtils.isEmpty(entity.beReplyMediaId)) {
                                    viewHolder.rl_comment_voice1.setVisibility(View.VISIBLE);
                                    viewHolder.tv_me.setVisibility(View.VISIBLE);
                                    viewHolder.tv_transfer.setVisibility(View.VISIBLE);
                                    viewHolder.tv_voice_length1.setText(entity.beReplyVoiceTime);
                                } else if (!TextUtils.isEmpty(entity.pic)) {
                                    viewHolder.comment_list_item_content_info_imageview.setVisibility(View.VISIBLE);
                                    ImageLoadHelper.loadImageWithLoading(mContext, entity.pic, viewHolder.comment_list_item_content_info_imageview);
                                } else {
                                    viewHolder.comment_list_item_content_info_imageview.setVisibility(View.GONE);
                                    viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                                    viewHolder.comment_list_item_content_info_textview.setText(entity.themeName);
                                    viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#929292"));
                                }
                            }
                        }
                    } else { //这条评论已被删除
                        // If this comment is deleted, tv_comment shows a deletion notice. The
                        // theme name also appears only when the replied-to content is not deleted.
                        // In the other case the notice keeps the layout's text color and the _del
                        // label is shown.
                        if (entity.beReplyDelFlag == 0) {
                            viewHolder.tv_comment.setVisibility(View.VISIBLE);
                            viewHolder.tv_comment.setText("评论已删除");
                            viewHolder.tv_comment.setTextColor(Color.parseColor("#f63636"));
                            viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                            viewHolder.comment_list_item_content_info_textview.setText(entity.themeName);
                            viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#929292"));
                        } else {
                            viewHolder.tv_comment.setVisibility(View.VISIBLE);
                            viewHolder.tv_comment.setText("评论已删除");
                            viewHolder.comment_list_item_content_info_textview_del.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // This is a separate if, not else-if. The type sets do not overlap, so at most one of
            // the two blocks runs. Types in neither set, such as 1, or 7 without a replied-to
            // user, get only avatar, name, time and badge. Both course branches show the reply
            // text, the picture and the theme name in a darker color; the voice branch also shows
            // the voice box.
            if (entity.type == 5 || entity.type == 6) {
                // 课程
                if (!TextUtils.isEmpty(entity.getReplyMediaId())) {
                    viewHolder.rl_comment_voice.setVisibility(View.VISIBLE);
                    viewHolder.tv_voice_length.setText(entity.replyVoiceTime);
                    viewHolder.reply.setText("评论了你的课程");
                    viewHolder.tv_comment.setVisibility(View.VISIBLE);
                    viewHolder.tv_comment.setText(entity.replyContent);
                    viewHolder.comment_list_item_content_info_imageview.setVisibility(View.VISIBLE);
                    // The picture load here is not guarded by an empty check on pic, unlike the
                    // post branches above.
                    ImageLoadHelper.loadImageWithLoading(mContext, entity.pic, viewHolder.comment_list_item_content_info_imageview);
                    viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                    viewHolder.comment_list_item_content_info_textview.setText(entity.themeName);
                    viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#333333"));
                } else {
                    viewHolder.reply.setText("评论了你的课程");
                    viewHolder.tv_comment.setVisibility(View.VISIBLE);
                    viewHolder.tv_comment.setText(entity.replyContent);
                    viewHolder.comment_list_item_content_info_imageview.setVisibility(View.VISIBLE);
                    ImageLoadHelper.loadImageWithLoading(mContext, entity.pic, viewHolder.comment_list_item_content_info_imageview);
                    viewHolder.comment_list_item_content_info_textview.setVisibility(View.VISIBLE);
                    viewHolder.comment_list_item_content_info_textview.setText(entity.themeName);
                    viewHolder.comment_list_item_content_info_textview.setTextColor(Color.parseColor("#333333"));
                }
            }
        }


        // The row body hands the entity, the row container and the reply voice container to the
        // listener, and does nothing when no listener was given.
        viewHolder.ll_content.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != listener) {
                    listener.onViewClick(entity, viewHolder.ll_content, viewHolder.reply_voice_ll);
                }
            }
        });

        // The voice box passes iv_anim to the listener, which is not iv_anim1 despite the
        // parameter name on the interface.
        viewHolder.rl_comment_voice.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != listener) {
                    listener.onViewVoiceClick(entity, viewHolder.iv_anim);
                }
            }
        });

        // Avatar and nickname both open the profile of replyUserId, the user who wrote this reply.
        viewHolder.img_teacher.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toUserInfo(entity);
            }
        });
        viewHolder.tv_nickName.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toUserInfo(entity);
            }
        });


        // The post area navigates itself instead of using the listener. Only isQaQuestionDelFlag
        // blocks navigation; delFlag and beReplyDelFlag are not checked.
        viewHolder.comment_context_tz_ll.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!TextUtils.equals(entity.isQaQuestionDelFlag, "1")) {  //帖子未被删除
                    if (entity.type == 2) {  //咨询
                        // Types 2 and 3 open the same detail screen. Type 2 also passes pic and
                        // fromType "2", while type 3 passes fromType "0" and no pic.
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        intent.putExtra("title", entity.getThemeName());
                        intent.putExtra("pic", entity.getPic());
                        intent.putExtra("id", entity.getQuestionId());
                        intent.putExtra("fromType", "2");
                        mContext.startActivity(intent);
                    } else if (entity.type == 3) {  //大学
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        intent.putExtra("title", entity.getThemeName());
                        intent.putExtra("id", entity.getQuestionId());
                        intent.putExtra("fromType", "0");
                        mContext.startActivity(intent);
                    } else if (entity.type == 5) {  // 直播

                        // Live (type 5) and lesson (type 6) screens open only when the theme name
                        // is non-null, keyed by courseId. Type 7 and any other type fall through
                        // with no action.
                        if (entity.getThemeName() != null) {
                            Intent intent = new Intent(mContext, LiveDetailActivity.class);
                            intent.putExtra("courseId", entity.getCourseId());
                            mContext.startActivity(intent);
                        }

                    } else if (entity.type == 4 || entity.type == 8) {//论道
                        // The BBS screen gets questionId as resId and the type as an int extra, so
                        // it can tell type 4 from type 8.
                        Intent intent = new Intent(mContext, BBSDetailActivity.class);
                        intent.putExtra("resId", entity.questionId);
                        intent.putExtra("type", entity.type);
                        mContext.startActivity(intent);
                    } else if (entity.type == 6) {  //课程
                        if (entity.getThemeName() != null) {
                            Intent intent = new Intent(mContext, LessonDetailActivity.class);
                            intent.putExtra("courseId", entity.getCourseId());
                            mContext.startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    /**
     * Opens the user profile screen for the author of the reply (replyUserId), not for the user
     * who was replied to.
     */
    private void toUserInfo(CommentBean entity) {
        Intent i = new Intent(mContext, UserInfoMainActivity.class);
        i.putExtra("userId", entity.replyUserId);
        mContext.startActivity(i);
    }


    /**
     * Looks up every child view once, when a row is created. The private fields are still
     * reachable from bindView because this is an inner class of the adapter.
     */
    public class ViewHolder {

        public final ImageView img_teacher;
        public final ImageView iv_anim;
        public final ImageView iv_anim1;
        public final LinearLayout ll_content;
        public final LinearLayout reply_voice_ll;
        public final TextView tv_nickName;
        public final TextView tv_time;
        public final TextView tv_comment;
        public final TextView tv_voice_length;
        public final TextView tv_voice_length1;
        public final TextView tv_content;
        public final RelativeLayout rl_comment_voice;
        private final RelativeLayout rl_comment_voice1;
        public final LinearLayout comment_context_tz_ll;
        public final ImageView comment_list_item_content_info_imageview;
        public final TextView comment_list_item_content_info_textview;
        public final TextView comment_list_item_content_info_textview_del;
        private final TextView reply;
        private final ImageView vip;
        private final TextView tv_line;
        private final TextView tv_me;
        private final TextView tv_transfer;
        public final View root;

        public ViewHolder(View root) {

            this.img_teacher = (ImageView) root.findViewById(R.id.img_teacher);
            this.iv_anim = (ImageView) root.findViewById(R.id.iv_anim);
            this.iv_anim1 = (ImageView) root.findViewById(R.id.iv_anim1);
            this.ll_content = (LinearLayout) root.findViewById(R.id.ll_content);
            this.reply_voice_ll = (LinearLayout) root.findViewById(R.id.reply_voice_ll);
            this.tv_nickName = (TextView) root.findViewById(R.id.tv_nickName);
            this.tv_time = (TextView) root.findViewById(R.id.tv_time);
            this.tv_comment = (TextView) root.findViewById(R.id.tv_comment);
            this.tv_voice_length = (TextView) root.findViewById(R.id.tv_voice_length);
            this.tv_voice_length1 = (TextView) root.findViewById(R.id.tv_voice_length1);
            this.tv_content = (TextView) root.findViewById(R.id.tv_content);
            this.rl_comment_voice = (RelativeLayout) root.findViewById(R.id.rl_comment_voice);
            this.rl_comment_voice1 = (RelativeLayout) root.findViewById(R.id.rl_comment_voice1);
            this.comment_context_tz_ll = (LinearLayout) root.findViewById(R.id.comment_context_tz_ll);
            this.comment_list_item_content_info_imageview = (ImageView) root.findViewById(R.id.comment_list_item_content_info_imageview);
            this.comment_list_item_content_info_textview = (TextView) root.findViewById(R.id.comment_list_item_content_info_textview);
            this.comment_list_item_content_info_textview_del = (TextView) root.findViewById(R.id.comment_list_item_content_info_textview_del);
            this.reply = (TextView) root.findViewById(R.id.reply);
            this.vip = (ImageView) root.findViewById(R.id.vip);
            this.tv_line = (TextView) root.findViewById(R.id.tv_line);
            this.tv_me = (TextView) root.findViewById(R.id.tv_me);
            this.tv_transfer = (TextView) root.findViewById(R.id.tv_transfer);
            this.root = root;
        }
    }

    /**
     * Lets the hosting screen handle taps on the row body and on the voice box, both of which need
     * more than starting an activity.
     */
    public interface OnViewClickListener {
        void onViewClick(CommentBean entity, View ll_content, View reply_voice_ll);

        /**
         * Receives the entity and the animation image of the tapped voice box, so the handler can
         * play the entity's voice message and animate that image.
         */
        void onViewVoiceClick(CommentBean entity, ImageView iv_anim1);
    }

}
