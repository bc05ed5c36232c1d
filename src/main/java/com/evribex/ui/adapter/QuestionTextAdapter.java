/*
 * Supplies rows for a list of comments, showing each commenter's name and either the comment text
 * or, when the comment has a media id, a voice block with its recorded time. While the expand flag
 * is false, the row count is capped at three, so ten comments show three rows. getView reuses a
 * recycled row when one is given, otherwise it inflates a new one tagged with its holder, then
 * binds the entity at that position. A long press opens a one-item delete menu for the comment's
 * author or for a user whose role type is "2", and that choice is passed to the hosting question
 * detail screen. setList and setIsexpand only assign fields and notify nothing here.
 */
package com.evribex.ui.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CommentEntity;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.activity.QuestionDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionTextAdapter extends BaseHighLightAdapter {
    private LayoutInflater mInflater = null;
    /**
     * Package-private and returned directly by getList, so edits made through that reference
     * change the rows shown.
     */
    List<CommentEntity> list = new ArrayList<>();
    /**
     * When false, getCount shows at most three comments.
     */
    boolean isexpand = false;
    private Context mContext;


    public QuestionTextAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public boolean isexpand() {
        return isexpand;
    }

    public void setIsexpand(boolean isexpand) {
        this.isexpand = isexpand;
    }

    public List<CommentEntity> getList() {
        return list;
    }

    public void setList(List<CommentEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Starts at the collapsed cap of three and stays there only when collapsed with more than
        // three comments: five comments give 3 collapsed and 5 expanded, and two comments give 2
        // either way.
        int total = 3;
        // A null list yields no rows, so getView is not asked for any.
        if (list == null) {
            total = 0;
        } else {
            if (isexpand) {
                total = list.size();
            } else {
                if (list.size() <= 3) {
                    total = list.size();
                }
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Only fresh rows are inflated; a recycled row already carries the holder tag that
        // bindView reads.
        if (convertView == null) {
            v = createView(position);
        }
        this.bindView(v, position);
        return v;
    }

    private View createView(final int position) {
        View v = mInflater.inflate(R.layout.question_text_list_item, null);
        QuestionTextAdapter.ViewHolder holder = new QuestionTextAdapter.ViewHolder(v);
        v.setTag(holder);
        return v;
    }

    private void bindView(View v, final int position) {
        QuestionTextAdapter.ViewHolder viewHolder = (QuestionTextAdapter.ViewHolder) v.getTag();
        final CommentEntity entity = list.get(position);
        viewHolder.tvuser.setText(entity.getUserName());
        viewHolder.tvcontent.setText(entity.getContent());
        // A non-empty media id marks a voice comment, and the voice block then replaces the text.
        // Both branches set both visibilities because a recycled row may still show the other
        // kind.
        if (!TextUtils.isEmpty(entity.getMediaId())) {
            viewHolder.rl_yuxin.setVisibility(View.VISIBLE);
            viewHolder.tvcontent.setVisibility(View.GONE);
            viewHolder.record_time.setText(entity.getVoiceTime());
        } else {
            viewHolder.rl_yuxin.setVisibility(View.GONE);
            viewHolder.tvcontent.setVisibility(View.VISIBLE);
        }
        viewHolder.rl_yuxin.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(final View v) {
                if (mContext instanceof LessonDetailActivity) {
                    if (!TextUtils.isEmpty(entity.getMediaId())) {
                    }
                } else if (mContext instanceof LiveDetailActivity) {
                    if (!TextUtils.isEmpty(entity.getMediaId())) {
                    }

                }

            }
        });
        // Set again on every bind so that a recycled row acts on the entity it currently shows.
        viewHolder.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Deletion is offered only when the current user has a role type, and then only if
                // they wrote the comment or their role type is "2".
                if (ManagerApplication.getApplication().getUserData().getUser().getRoleType() != null) {
                    if (entity.getUserId().equals(ManagerApplication.getApplication().getUserData().getUser().getId()) || ManagerApplication.getApplication().getUserData().getUser().getRoleType().equals("2")) {
                        deleteDialog(entity);
                    }
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    /**
     * Builds a menu with a single "删除" (delete) entry. Choosing it dismisses the dialog, and only
     * when the context is a QuestionDetailActivity, asks that activity to delete this comment's id
     * with the type "comment". Touching outside the menu cancels it.
     */
    private void deleteDialog(final CommentEntity entity) {
        Dialog builder = new AlertDialog.Builder(mContext)
                .setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {// 设置一个下拉的列表选择项

                    @Override
                    public void onClick(DialogInterface arg0,
                                        final int arg1) {
                        arg0.dismiss();
                        if (mContext instanceof QuestionDetailActivity) {
                            ((QuestionDetailActivity) mContext).deleteBbs(entity.getId(), "comment");
                        }
                    }
                }).create();
        builder.setCanceledOnTouchOutside(true);
        builder.show();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding skips repeated
     * findViewById calls.
     */
    public class ViewHolder {

        public final View root;
        public final TextView tvuser;
        public final TextView tvcontent;
        public final TextView record_time;
        public final RelativeLayout rl_yuxin;
        public final TextView tv_twoHuifu;
        public final ImageView iv_voice_list;


        public ViewHolder(View root) {
            tvuser = (TextView) root.findViewById(R.id.tv_user);
            tvcontent = (TextView) root.findViewById(R.id.tv_content);
            record_time = (TextView) root.findViewById(R.id.record_time);
            rl_yuxin = (RelativeLayout) root.findViewById(R.id.rl_yuxin);
            tv_twoHuifu = (TextView) root.findViewById(R.id.tv_twoHuifu);
            iv_voice_list = (ImageView) root.findViewById(R.id.iv_voice_list);
            this.root = root;
        }
    }
}
