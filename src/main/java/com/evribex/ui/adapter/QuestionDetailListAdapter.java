/*
 * Renders a list of QuestionEntity answers, each row showing the author's avatar and profile
 * fields, a time, either text or a voice clip, attached images in a nested grid, and a nested
 * comment list that can be expanded. getView inflates a row once and caches its child views in a
 * ViewHolder tag, then bindView refills every view and reattaches every click listener on each
 * call. Clicks route back into the hosting Context by its runtime type, and only a
 * QuestionDetailActivity host receives play, like, comment and delete calls. Delete and
 * second-reply visibility depend on the logged-in user's id and role type, and removeItem and
 * removeComment edit the backing list and refresh.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CommentEntity;
import com.evribex.entity.network.QuestionEntity;
import com.evribex.entity.network.UserDataEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.QuestionDetailActivity;
import com.evribex.ui.activity.ReplyQuestionDialog;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.ui.view.NoScrollGridView;
import com.evribex.ui.view.NoScrollListView;
import com.evribex.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QuestionDetailListAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;
    private int replyCount;

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * When empty, the second-reply icon and label are hidden in every row, and any non-empty value
     * shows them; TextUtils.isEmpty also treats a null value as empty.
     */
    private String live = "";

    /**
     * setList installs the caller's list reference directly, while addList appends into whatever
     * list is current; a null list gives getCount 0, so no rows are bound.
     */
    private List<QuestionEntity> list = new ArrayList<QuestionEntity>();

    public List<QuestionEntity> getList() {
        return list;
    }

    public void setList(List<QuestionEntity> list) {
        this.list = list;
    }

    /**
     * Does not call notifyDataSetChanged itself, so the list view shows the new rows only after
     * the caller triggers a refresh.
     */
    public void addList(List<QuestionEntity> list) {
        this.list.addAll(list);
    }

    public QuestionDetailListAdapter(Context context, String live) {
        mContext = context;
        this.live = live;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null for a null or empty list, otherwise the row at size minus one.
     */
    public QuestionEntity getLastItem() {
        if (list == null || list.size() == 0)
            return null;
        return list.get(list.size() - 1);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    /**
     * Linear search that returns the first row whose id equals the argument, or null when none
     * matches.
     */
    public QuestionEntity getItem(String id) {
        QuestionEntity entity = null;
        for (QuestionEntity questionEntity : list) {
            if (questionEntity.getId().equals(id)) {
                entity = questionEntity;
                break;
            }
        }
        return entity;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = createView(position);

        bindView(convertView, position);
        return convertView;
    }

    /**
     * Also the host activity: the click handlers test its runtime type to decide which activity
     * method, if any, to call.
     */
    Context mContext;

    private View createView(int position) {
        // Inflating with a null parent means the item layout's root layout parameters are not
        // resolved against the list.
        View root = mInflater.inflate(R.layout.question_detail_list_item, null);
        ViewHolder holder = new ViewHolder(root);
        root.setTag(holder);
        return root;
    }

    private void bindView(View v, final int position) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The entity is final so every listener created below captures this row's item; because
        // the listeners are replaced on each bind, a reused row acts on its current item.
        final QuestionEntity entity = list.get(position);
        // Clearing the drawable when there is no photo keeps a reused row from showing the
        // previous author's avatar.
        if (entity.getHeadPhoto() != null) {
            ImageLoadHelper.loadCircleImage(mContext, Util.getImageUri(entity.getHeadPhoto()), viewHolder.imgteacher);
        } else {
            viewHolder.imgteacher.setImageDrawable(null);
        }
        viewHolder.tvteacher.setText(entity.getNickName());
        viewHolder.tvhostipal.setText(entity.getCompanyName());
        viewHolder.tvoffice.setText(entity.getDepartment());
        viewHolder.tvzc.setText(entity.getDuties());

        // Formats createTime as month-day hour:minute in the default locale, e.g. 14:05 on 3 March
        // prints "03-03 14:05".
        SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm");
        viewHolder.tvtime.setText(sdf.format(entity.getCreateTime()));
        viewHolder.tvcontent.setText(entity.getContent());
        // Appending "" turns the count into a String, so setText receives text and not an int that
        // TextView would treat as a string resource id.
        viewHolder.tvcount.setText(entity.getGoodCount() + "");

        if (TextUtils.isEmpty(live)) {
            viewHolder.iv_erji.setVisibility(View.GONE);
            viewHolder.tv_twoHuifu.setVisibility(View.GONE);
        } else {
            viewHolder.iv_erji.setVisibility(View.VISIBLE);
            viewHolder.tv_twoHuifu.setVisibility(View.VISIBLE);
        }
        // A non-empty media id marks a voice answer: the voice block replaces the text and shows
        // the voice time; otherwise the text shows and the voice block is hidden.
        if (!TextUtils.isEmpty(entity.getMediaId())) {
            viewHolder.rl_yuxin.setVisibility(View.VISIBLE);
            viewHolder.tvcontent.setVisibility(View.GONE);
            viewHolder.record_time.setText(entity.getVoiceTime());
        } else {
            viewHolder.rl_yuxin.setVisibility(View.GONE);
            viewHolder.tvcontent.setVisibility(View.VISIBLE);
        }
        // For all three host types the iv_voice icon is hidden when a media id exists, but only a
        // QuestionDetailActivity host gets servicePlay with the media id and the iv_voice_list
        // view.
        viewHolder.rl_yuxin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mContext instanceof LessonDetailActivity) {
                    if (!TextUtils.isEmpty(entity.getMediaId())) {
                        viewHolder.iv_voice.setVisibility(View.GONE);
                    }
                } else if (mContext instanceof LiveDetailActivity) {
                    if (!TextUtils.isEmpty(entity.getMediaId())) {
                        viewHolder.iv_voice.setVisibility(View.GONE);
                    }
                } else if (mContext instanceof QuestionDetailActivity) {
                    if (!TextUtils.isEmpty(entity.getMediaId())) {
                        viewHolder.iv_voice.setVisibility(View.GONE);
                        ((QuestionDetailActivity) mContext).servicePlay(entity.getMediaId(), viewHolder.iv_voice_list);
                    }
                }
            }
        });
        viewHolder.ll_twoHuifu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mContext instanceof LessonDetailActivity) {

                } else if (mContext instanceof LiveDetailActivity) {

                }

            }
        });
        // Only a QuestionDetailActivity host acts on a like, calling good with the answer id and
        // the type "answer".
        viewHolder.llgood.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mContext instanceof QuestionDetailActivity) {
                    ((QuestionDetailActivity) mContext).good(entity.getId(), "answer");
                } else if (mContext instanceof LiveDetailActivity) {


                } else if (mContext instanceof LessonDetailActivity) {


                }

            }
        });
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }

        });

        // The image paths are copied into a new ArrayList on each bind; QuestionGridViewAdapter
        // later casts its list to ArrayList for the image viewer, which this copy satisfies.
        List<String> phones = new ArrayList<String>();
        for (int i = 0; i < entity.getImages().size(); i++) {
            phones.add(entity.getImages().get(i));
        }

        if (phones.size() > 0) {
            viewHolder.gvchild.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gvchild.setVisibility(View.GONE);
        }
        QuestionGridViewAdapter adapter = new QuestionGridViewAdapter(mContext, phones);
        viewHolder.gvchild.setAdapter(adapter);

        // A new comment adapter is built on each bind, so the expanded state resets whenever the
        // row is rebound, e.g. after scrolling or notifyDataSetChanged.
        final QuestionTextAdapter adapter1 = new QuestionTextAdapter(mContext);
        adapter1.setList(entity.getComments());
        viewHolder.list.setAdapter(adapter1);

        // The toggle appears only when answerCount is greater than 3, so 4 or more; at 3 or fewer
        // it is hidden. Each bind resets the label to the first text alongside the fresh comment
        // adapter.
        if (entity.getAnswerCount() > 3) {
            viewHolder.tvexpand.setText("查看更多回复");
            viewHolder.tvexpand.setVisibility(View.VISIBLE);
            viewHolder.tvexpand.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    // The shown label decides the next label, while the adapter flag is flipped on
                    // its own; the two stay in step because every bind starts them together.
                    if (viewHolder.tvexpand.getText().equals("查看更多回复")) {
                        viewHolder.tvexpand.setText("收回更多回复");

                    } else {
                        viewHolder.tvexpand.setText("查看更多回复");
                    }
                    adapter1.setIsexpand(!adapter1.isexpand());
                    adapter1.notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.tvexpand.setVisibility(View.GONE);
        }

        viewHolder.tvreply.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog's back callback passes the entered text; only a
                // QuestionDetailActivity host turns it into addComment with the answer id and a
                // null second argument.
                ReplyQuestionDialog dialog = new ReplyQuestionDialog(mContext, "", new ReplyQuestionDialog.OnCustomDialogListener() {
                    @Override
                    public void back(String name) {
                        if (mContext instanceof QuestionDetailActivity) {
                            ((QuestionDetailActivity) mContext).addComment(entity.getId(), null, name);
                        } else if (mContext instanceof LiveDetailActivity) {


                        } else if (mContext instanceof LessonDetailActivity) {

                        }
                    }
                });
                dialog.show();
            }
        });

        // Read on every bind, so a change of user or role shows up on the next refresh;
        // getUserData and getUser must return non-null values here.
        UserDataEntity.UserEntity userEntity = ManagerApplication.getApplication().getUserData().getUser();

        // With a role type, delete shows when the answer's author is the current user or the role
        // is "2", and the second-reply area hides for role "0"; with no role type both are hidden.
        if (userEntity.getRoleType() != null) {
            if (entity.getUserId().equals(userEntity.getId()) || userEntity.getRoleType().equals("2")) {
                viewHolder.tvdelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvdelete.setVisibility(View.GONE);
            }
            if (userEntity.getRoleType().equals("0")) {
                viewHolder.ll_twoHuifu.setVisibility(View.GONE);
            } else {
                viewHolder.ll_twoHuifu.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tvdelete.setVisibility(View.GONE);
            viewHolder.ll_twoHuifu.setVisibility(View.GONE);
        }
        // Only a QuestionDetailActivity host deletes, calling deleteBbs with the answer id and the
        // type "answer".
        viewHolder.tvdelete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mContext instanceof QuestionDetailActivity) {
                    ((QuestionDetailActivity) mContext).deleteBbs(entity.getId(), "answer");
                } else if (mContext instanceof LiveDetailActivity) {


                } else if (mContext instanceof LessonDetailActivity) {

                }
            }
        });
        // Opens UserInfoMainActivity for the answer's author, passing the author id under the
        // "userId" extra.
        viewHolder.rl_head.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, UserInfoMainActivity.class);
                intent.putExtra("userId", entity.getUserId());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Breaking right after remove stops the for-each loop before its iterator advances, which
     * would otherwise throw ConcurrentModificationException; the refresh runs even when no id
     * matched.
     */
    public void removeItem(String id) {
        for (QuestionEntity questionEntity : list) {
            if (questionEntity.getId().equals(id)) {
                list.remove(questionEntity);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * For each answer, at most one matching comment is removed, and the inner loop breaks before
     * its iterator advances; the outer loop still scans the other answers, and the refresh always
     * runs.
     */
    public void removeComment(String id) {
        for (QuestionEntity questionEntity : list) {
            for (CommentEntity entity : questionEntity.getComments()) {
                if (entity.getId().equals(id)) {
                    questionEntity.getComments().remove(entity);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Looks up each child view once when the row is inflated, so bindView avoids repeated
     * findViewById calls.
     */
    public class ViewHolder {
        public final RelativeLayout rl_head;
        public final TextView tvnumber;
        public final ImageView imgteacher;
        public final TextView tvtime;
        public final TextView tvteacher;
        public final TextView tvoffice;
        public final TextView tvzc;
        public final TextView tvhostipal;
        public final TextView tvcontent;
        public final NoScrollGridView gvchild;
        public final NoScrollListView list;
        public final TextView tvcount;
        public final LinearLayout llgood;
        public final LinearLayout ll_twoHuifu;
        public final TextView tv_twoHuifu;
        public final TextView tvreply;
        public final TextView tvdelete;
        public final TextView tvexpand;
        public final View root;
        public final RelativeLayout rl_yuxin;
        public final TextView record_time;
        public final ImageView iv_erji;
        public final ImageView iv_voice_list;
        public final ImageView iv_voice;

        public ViewHolder(View root) {

            tvnumber = (TextView) root.findViewById(R.id.tv_number);
            imgteacher = (ImageView) root.findViewById(R.id.img_teacher);
            tvtime = (TextView) root.findViewById(R.id.tv_time);
            tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
            tvoffice = (TextView) root.findViewById(R.id.tv_office);
            tvzc = (TextView) root.findViewById(R.id.tv_zc);
            tvhostipal = (TextView) root.findViewById(R.id.tv_hostipal);
            tvcontent = (TextView) root.findViewById(R.id.tv_content);
            gvchild = (NoScrollGridView) root.findViewById(R.id.gv_child);
            list = (NoScrollListView) root.findViewById(R.id.list);
            tvcount = (TextView) root.findViewById(R.id.tv_count);
            llgood = (LinearLayout) root.findViewById(R.id.ll_good);
            ll_twoHuifu = (LinearLayout) root.findViewById(R.id.ll_twoHuifu);
            tvreply = (TextView) root.findViewById(R.id.tv_reply);
            tvdelete = (TextView) root.findViewById(R.id.tv_delete);
            tvexpand = (TextView) root.findViewById(R.id.tv_expand);
            rl_head = (RelativeLayout) root.findViewById(R.id.rl_head);
            record_time = (TextView) root.findViewById(R.id.record_time);
            rl_yuxin = (RelativeLayout) root.findViewById(R.id.rl_yuxin);
            tv_twoHuifu = (TextView) root.findViewById(R.id.tv_twoHuifu);
            iv_erji = (ImageView) root.findViewById(R.id.iv_erji);
            iv_voice_list = (ImageView) root.findViewById(R.id.iv_voice_list);
            iv_voice = (ImageView) root.findViewById(R.id.iv_voice);
            this.root = root;
        }
    }


}
