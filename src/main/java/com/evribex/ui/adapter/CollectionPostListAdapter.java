/*
 * Supplies rows for an Android list from a list of BBSIndexBean items, using one of three layouts
 * chosen by each item's type value. getView inflates a layout and its matching holder only when no
 * recycled view is passed in. bindView then refills every field and listener on each call. One
 * adapter-wide flag, isShowDelete, controls whether the selection checkboxes are shown, while each
 * bean keeps its own delete flag, reported through OnViewClickListener.changeDelete. A long-press
 * turns the checkboxes on and notifies OnViewLongClickListener, a row tap goes to onViewClick, and
 * the avatar or nickname opens UserInfoMainActivity.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.BBSIndexBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.ui.view.FlexibleCheckBox;
import com.evribex.util.StringUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CollectionPostListAdapter extends BaseHighLightAdapter {
    /**
     * Used for the inflater and as the context that starts UserInfoMainActivity in toUserInfo.
     */
    private Context mContext;
    private LayoutInflater mInflater = null;
    private OnViewLongClickListener listener;
    /**
     * Row-type codes returned by getItemViewType; Android requires view types in the range 0 to
     * getViewTypeCount() - 1, and 1 to 3 fall inside the 4 declared.
     */
    private static final int POST = 1;
    private static final int LESSON = 2;
    private static final int CASE = 3;
    private OnViewClickListener clickListener;
    /**
     * Read on every bind, so changing it alone does not redraw rows already on screen until they
     * are bound again.
     */
    private boolean isShowDelete = false;

    /**
     * Backing data for every row; setList swaps the reference and addList appends in place, and
     * neither triggers a redraw here, so the caller must notify the list after changing it.
     */
    List<BBSIndexBean> list = new ArrayList<BBSIndexBean>();

    public List<BBSIndexBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up in the adapter on
     * the next redraw.
     */
    public void setList(List<BBSIndexBean> list) {
        this.list = list;
    }

    public CollectionPostListAdapter(Context context, OnViewLongClickListener listener, OnViewClickListener clickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.listener = listener;
        this.clickListener = clickListener;
    }


    /**
     * Appends in order onto whatever list is current; duplicates are kept.
     */
    public void addList(List<BBSIndexBean> list2) {
        list.addAll(list2);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows rather than throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ListView only passes back a convertView built for the same view type, so the holder in
        // its tag matches the branch bindView takes below.
        if (convertView == null) {
            convertView = createView(position);
        }

        bindView(convertView, position);
        return convertView;
    }

    /**
     * Inflates the layout for the row's type and stores a holder in the view's tag, so bindView
     * reuses the looked-up child views instead of searching for them again.
     */
    private View createView(int position) {
        int itemViewType = getItemViewType(position);
        View convertView = null;
        if (POST == itemViewType) {
            convertView = mInflater.inflate(R.layout.view_item_bbs_post1, null);
            ViewHolderPost viewHolder = new ViewHolderPost(convertView);
            convertView.setTag(viewHolder);
        } else if (LESSON == itemViewType) {
            convertView = mInflater.inflate(R.layout.view_item_bbs_lesson1, null);
            ViewHolderLesson viewHolder = new ViewHolderLesson(convertView);
            convertView.setTag(viewHolder);
        } else if (CASE == itemViewType) {
            convertView = mInflater.inflate(R.layout.view_item_bbs_case1, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the bean's type to a layout, for example type 8 gives POST (1), 4 gives LESSON (2),
        // 2 gives CASE (3), and any other value falls back to the superclass result.
        return (list.get(position).getType() == 8) ? POST : ((list.get(position).getType() == 4) ? LESSON : ((list.get(position).getType() == 2) ? CASE : super.getItemViewType(position)));
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }


    /**
     * Runs for fresh and recycled views alike, so every branch resets images, text, checkbox
     * state, visibility and listeners to keep a recycled row from showing the previous item's
     * content.
     */
    private void bindView(View v, int position) {
        BBSIndexBean bbsIndexBean = list.get(position);

        int itemViewType = getItemViewType(position);
        if (POST == itemViewType) {
            final ViewHolderPost viewHolder = (ViewHolderPost) v.getTag();
            // The picture is hidden when the URL is blank, otherwise a recycled row would keep the
            // last item's image.
            if (!StringUtil.isBlank(bbsIndexBean.getImageUrl())) {
                viewHolder.iv_pic.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bbsIndexBean.getImageUrl(), viewHolder.iv_pic);
            } else {
                viewHolder.iv_pic.setVisibility(View.GONE);
            }

            // With no avatar URL the drawable is cleared for the same recycling reason.
            if (!StringUtil.isBlank(bbsIndexBean.getHeadIco())) {
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(), bbsIndexBean.getHeadIco(), viewHolder.iv_userPic);
            } else {
                viewHolder.iv_userPic.setImageDrawable(null);
            }
            viewHolder.tv_description.setText(bbsIndexBean.getSummary());
            viewHolder.tv_title.setText(bbsIndexBean.getTitle());
            // A single text is built by Util.hintText from the comment, collection and read
            // counts.
            viewHolder.tv_commentCount.setText(Util.hintText(bbsIndexBean.getCommentCount(), bbsIndexBean.getCollectionCount(), bbsIndexBean.getReadCount()));
            viewHolder.tv_time.setText(bbsIndexBean.getTime());
            viewHolder.tv_nickName.setText(bbsIndexBean.getNickName());
            // Listeners are set again on every bind so each lambda captures the bean now at this
            // position, not the one the recycled view last showed.
            viewHolder.tv_nickName.setOnClickListener(view -> {
                toUserInfo(bbsIndexBean);
            });
            viewHolder.iv_userPic.setOnClickListener(view -> {
                toUserInfo(bbsIndexBean);
            });
            // The checked state comes from the bean's own flag, so a selection survives scrolling
            // and view reuse.
            viewHolder.fc_check.setChecked(list.get(position).isDelete(), false);
            // A toggle writes back to the bean first and then calls changeDelete, so the listener
            // sees the updated flag when it reads the list.
            viewHolder.fc_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                bbsIndexBean.setDelete(isChecked);
                if (clickListener != null) {
                    clickListener.changeDelete();
                }
            });
            // Consumes the click so it does not reach the row
            viewHolder.rl_check.setOnClickListener(view -> {
                return;
            });
            // Both the checkbox and its container follow the adapter-wide flag; GONE removes them
            // from the layout rather than just hiding them.
            if (isShowDelete) {
                viewHolder.fc_check.setVisibility(View.VISIBLE);
                viewHolder.rl_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fc_check.setVisibility(View.GONE);
                viewHolder.rl_check.setVisibility(View.GONE);
            }
        } else if (LESSON == itemViewType) {
            // Same steps as the post branch, except this layout has no time or summary and shows
            // duties and company name instead.
            final ViewHolderLesson viewHolder = (ViewHolderLesson) v.getTag();
            if (!StringUtil.isBlank(bbsIndexBean.getImageUrl())) {
                viewHolder.iv_pic.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bbsIndexBean.getImageUrl(), viewHolder.iv_pic);
            } else {
                viewHolder.iv_pic.setVisibility(View.GONE);
            }

            if (!StringUtil.isBlank(bbsIndexBean.getHeadIco())) {
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(), bbsIndexBean.getHeadIco(), viewHolder.iv_userPic);
            } else {
                viewHolder.iv_userPic.setImageDrawable(null);
            }
            viewHolder.tv_title.setText(bbsIndexBean.getTitle());
            viewHolder.tv_commentCount.setText(Util.hintText(bbsIndexBean.getCommentCount(), bbsIndexBean.getCollectionCount(), bbsIndexBean.getReadCount()));
            viewHolder.tv_nickName.setText(bbsIndexBean.getNickName());
            viewHolder.tv_duties.setText(bbsIndexBean.getDutie());
            // tv_location shows the company name.
            viewHolder.tv_location.setText(bbsIndexBean.getCompanyName());
            viewHolder.tv_nickName.setOnClickListener(view -> {
                toUserInfo(bbsIndexBean);
            });
            viewHolder.iv_userPic.setOnClickListener(view -> {
                toUserInfo(bbsIndexBean);
            });
            viewHolder.fc_check.setChecked(list.get(position).isDelete(), false);
            viewHolder.fc_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                bbsIndexBean.setDelete(isChecked);
                if (clickListener != null) {
                    clickListener.changeDelete();
                }
            });
            // Consumes the click so it does not reach the row
            viewHolder.rl_check.setOnClickListener(view -> {
                return;
            });
            if (isShowDelete) {
                viewHolder.fc_check.setVisibility(View.VISIBLE);
                viewHolder.rl_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fc_check.setVisibility(View.GONE);
                viewHolder.rl_check.setVisibility(View.GONE);
            }
        } else if (CASE == itemViewType) {
            // This layout shows every text field, summary included, but no time.
            final ViewHolder viewHolder = (ViewHolder) v.getTag();

            if (!StringUtil.isBlank(bbsIndexBean.getImageUrl())) {
                viewHolder.iv_pic.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bbsIndexBean.getImageUrl(), viewHolder.iv_pic);
            } else {
                viewHolder.iv_pic.setVisibility(View.GONE);
            }

            if (!StringUtil.isBlank(bbsIndexBean.getHeadIco())) {
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(), bbsIndexBean.getHeadIco(), viewHolder.iv_userPic);
            } else {
                viewHolder.iv_userPic.setImageDrawable(null);
            }
            viewHolder.tv_title.setText(bbsIndexBean.getTitle());
            viewHolder.tv_commentCount.setText(Util.hintText(bbsIndexBean.getCommentCount(), bbsIndexBean.getCollectionCount(), bbsIndexBean.getReadCount()));
            viewHolder.tv_nickName.setText(bbsIndexBean.getNickName());
            viewHolder.tv_duties.setText(bbsIndexBean.getDutie());
            viewHolder.tv_location.setText(bbsIndexBean.getCompanyName());
            viewHolder.tv_description.setText(bbsIndexBean.getSummary());
            viewHolder.tv_nickName.setOnClickListener(view -> {
                toUserInfo(bbsIndexBean);
            });
            viewHolder.iv_userPic.setOnClickListener(view -> {
                toUserInfo(bbsIndexBean);
            });
            viewHolder.fc_check.setChecked(list.get(position).isDelete(), false);
            viewHolder.fc_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                bbsIndexBean.setDelete(isChecked);
                if (clickListener != null) {
                    clickListener.changeDelete();
                }
            });
            // Consumes the click so it does not reach the row
            viewHolder.rl_check.setOnClickListener(view -> {
                return;
            });
            if (isShowDelete) {
                viewHolder.fc_check.setVisibility(View.VISIBLE);
                viewHolder.rl_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fc_check.setVisibility(View.GONE);
                viewHolder.rl_check.setVisibility(View.GONE);
            }
        }

        // A tap on the row is routed through PerfectClickListener's onNoDoubleClick and hands the
        // bean, not its position, to the listener.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (clickListener != null) {
                    clickListener.onViewClick(bbsIndexBean);
                }
            }
        });
        // Sets the flag before notifying, so a redraw triggered by the listener already shows the
        // checkboxes; returning true consumes the long-press, so no ordinary click follows it.
        v.setOnLongClickListener(view -> {
            showDelete();
            if (listener != null) {
                listener.onViewLongClick(position);
            }
            return true;
        });
    }

    /**
     * Only sets the flag; rows show checkboxes once they are bound again.
     */
    public void showDelete() {
        isShowDelete = true;
    }

    /**
     * Only hides the checkboxes; the delete flags already set on the beans stay as they are.
     */
    public void hideDelete() {
        isShowDelete = false;
    }

    /**
     * Opens the profile screen and passes the bean's user id under the "userId" extra.
     */
    private void toUserInfo(BBSIndexBean bbsIndexBean) {
        Intent intent = new Intent(mContext, UserInfoMainActivity.class);
        intent.putExtra("userId", bbsIndexBean.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Holds the child views of the post layout, looked up once in createView and reused by
     * bindView.
     */
    public class ViewHolderPost {
        public final ImageView iv_userPic;
        public final ImageView iv_pic;
        public final TextView tv_nickName;
        public final TextView tv_time;
        public final TextView tv_commentCount;
        public final TextView tv_title;
        public final TextView tv_description;
        public final View root;
        public final RelativeLayout rl_check;
        public final FlexibleCheckBox fc_check;

        public ViewHolderPost(View root) {
            iv_userPic = (ImageView) root.findViewById(R.id.iv_userPic);
            iv_pic = (ImageView) root.findViewById(R.id.iv_pic);
            tv_nickName = (TextView) root.findViewById(R.id.tv_nickName);
            tv_time = (TextView) root.findViewById(R.id.tv_time);
            tv_commentCount = (TextView) root.findViewById(R.id.tv_commentCount);
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            tv_description = (TextView) root.findViewById(R.id.tv_description);
            rl_check = (RelativeLayout) root.findViewById(R.id.rl_check);
            fc_check = (FlexibleCheckBox) root.findViewById(R.id.fc_check);
            this.root = root;
        }
    }

    /**
     * Holds the child views of the lesson layout; it has duties and location fields but no time or
     * description.
     */
    public class ViewHolderLesson {
        public final ImageView iv_userPic;
        public final ImageView iv_pic;
        public final TextView tv_nickName;
        public final TextView tv_location;
        public final TextView tv_commentCount;
        public final TextView tv_title;
        public final TextView tv_duties;
        public final View root;
        public final RelativeLayout rl_check;
        public final FlexibleCheckBox fc_check;

        public ViewHolderLesson(View root) {
            iv_userPic = (ImageView) root.findViewById(R.id.iv_userPic);
            iv_pic = (ImageView) root.findViewById(R.id.iv_pic);
            tv_nickName = (TextView) root.findViewById(R.id.tv_nickName);
            tv_location = (TextView) root.findViewById(R.id.tv_location);
            tv_commentCount = (TextView) root.findViewById(R.id.tv_commentCount);
            tv_duties = (TextView) root.findViewById(R.id.tv_duties);
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            rl_check = (RelativeLayout) root.findViewById(R.id.rl_check);
            fc_check = (FlexibleCheckBox) root.findViewById(R.id.fc_check);
            this.root = root;
        }
    }

    /**
     * Holds the child views of the case layout, which has the widest set of fields of the three.
     */
    public class ViewHolder {
        public final ImageView iv_userPic;
        public final ImageView iv_pic;
        public final TextView tv_nickName;
        public final TextView tv_location;
        public final TextView tv_commentCount;
        public final TextView tv_title;
        public final TextView tv_duties;
        public final TextView tv_description;
        public final View root;
        public final RelativeLayout rl_check;
        public final FlexibleCheckBox fc_check;

        public ViewHolder(View root) {
            iv_userPic = (ImageView) root.findViewById(R.id.iv_userPic);
            iv_pic = (ImageView) root.findViewById(R.id.iv_pic);
            tv_nickName = (TextView) root.findViewById(R.id.tv_nickName);
            tv_location = (TextView) root.findViewById(R.id.tv_location);
            tv_commentCount = (TextView) root.findViewById(R.id.tv_commentCount);
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            tv_duties = (TextView) root.findViewById(R.id.tv_duties);
            tv_description = (TextView) root.findViewById(R.id.tv_description);
            rl_check = (RelativeLayout) root.findViewById(R.id.rl_check);
            fc_check = (FlexibleCheckBox) root.findViewById(R.id.fc_check);
            this.root = root;
        }
    }

    /**
     * onViewClick receives the tapped row's bean, and changeDelete takes no arguments, so the
     * owner has to read the beans' delete flags itself, for example through getList.
     */
    public interface OnViewClickListener {
        void onViewClick(BBSIndexBean bbsIndexBean);

        void changeDelete();

    }

    /**
     * Receives the position of the row that was long-pressed.
     */
    public interface OnViewLongClickListener {
        void onViewLongClick(int position);
    }

}
