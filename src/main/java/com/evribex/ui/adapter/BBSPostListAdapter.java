/*
 * Shows feed entries in one of two row layouts, chosen from each entry's type code: 8 uses the
 * post layout, 4 uses the lesson layout, and any other code gets a blank view. getView reuses a
 * recycled row when it is given one; otherwise createView inflates the layout and stores a holder
 * in the view's tag. bindView then reads that holder back and fills the texts, images and click
 * handlers. Tapping a row opens the detail screen. Tapping the nickname or avatar opens the
 * author's profile. The entry list is changed through setList and addList, which do not notify the
 * adapter, so callers must call notifyDataSetChanged themselves.
 */
package com.evribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.BBSIndexBean;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.BBSDetailActivity;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.util.StringUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BBSPostListAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;

    private Context mContext;

    /**
     * View-type ids returned by getItemViewType. BaseAdapter's default type is 0, so entries that
     * are neither kind fall into type 0. Together with these two, that gives the three types
     * declared in getViewTypeCount, and ListView needs every id to fall in
     * 0..getViewTypeCount()-1.
     */
    private static final int POST = 1;
    private static final int LESSON = 2;

    public BBSPostListAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * setList stores the caller's list itself rather than a copy. addList then appends into that
     * same list, and getCount treats a null list as empty.
     */
    List<BBSIndexBean> list = new ArrayList<>();

    public List<BBSIndexBean> getList() {
        return list;
    }

    public void setList(List<BBSIndexBean> list) {
        this.list = list;
    }

    public void addList(List<BBSIndexBean> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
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

        // ListView passes back only a recycled view of the same type as this position. The holder
        // in its tag therefore matches the cast that bindView makes.
        if (convertView == null)
            convertView = createView(position);

        bindView(convertView, position);

        return convertView;
    }


    /**
     * Returns an empty view for any type other than POST or LESSON, so such entries show no
     * content.
     */
    private View createView(int position) {

        View convertView = null;

        int itemViewType = getItemViewType(position);

        if (POST == itemViewType) {

            // Inflating with a null parent means the layout root's own layout params are not
            // applied to the row.
            convertView = mInflater.inflate(R.layout.view_item_bbs_post1, null);
            ViewHolderPost viewHolderPost = new ViewHolderPost(convertView);
            convertView.setTag(viewHolderPost);

        } else if (LESSON == itemViewType) {

            convertView = mInflater.inflate(R.layout.view_item_bbs_lesson1, null);
            ViewHolderLesson viewHolderLesson = new ViewHolderLesson(convertView);
            convertView.setTag(viewHolderLesson);

        } else {

            convertView = new View(mContext);

        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {

        // Maps the entry's type code to a view type. For example, type 8 gives POST (1), type 4
        // gives LESSON (2), and type 5 falls through to the base value 0, which createView turns
        // into a blank View.
        return list.get(position).getType() == 8 ? POST :
                list.get(position).getType() == 4 ? LESSON :
                        super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Three types are declared: 0 for unknown entries, 1 for POST and 2 for LESSON.
        return 3;
    }

    private void bindView(View v, int position) {

        // This entry is captured by the listeners set below. Because they are replaced on every
        // bind, a recycled row always acts on the entry it currently shows.
        BBSIndexBean bbsIndexBean = list.get(position);

        int itemViewType = getItemViewType(position);

        if (POST == itemViewType) {

            ViewHolderPost viewHolderPost = (ViewHolderPost) v.getTag();

            // Visibility is set in both branches because rows are recycled. Setting only VISIBLE
            // would leave a previous entry's picture area showing for an entry with no image URL.
            if (!StringUtil.isBlank(bbsIndexBean.getImageUrl())) {
                viewHolderPost.iv_pic.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bbsIndexBean.getImageUrl(), viewHolderPost.iv_pic);
            } else {
                viewHolderPost.iv_pic.setVisibility(View.GONE);
            }

            // With no avatar URL the picture is cleared, so a recycled row drops the previous
            // entry's avatar.
            if (!StringUtil.isBlank(bbsIndexBean.getHeadIco())) {
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(), bbsIndexBean.getHeadIco(), viewHolderPost.iv_userPic);
            } else {
                viewHolderPost.iv_userPic.setImageDrawable(null);
            }

            viewHolderPost.tv_description.setText(bbsIndexBean.getSummary());
            viewHolderPost.tv_title.setText(bbsIndexBean.getTitle());

            // The comment, collection and read counts are combined into the single text that the
            // count label shows.
            viewHolderPost.tv_commentCount.setText(Util.hintText(bbsIndexBean.getCommentCount(), bbsIndexBean.getCollectionCount(), bbsIndexBean.getReadCount()));

            viewHolderPost.tv_time.setText(bbsIndexBean.getTime());

            viewHolderPost.tv_nickName.setText(bbsIndexBean.getNickName());

            // The nickname and the avatar open the same profile screen, using the author id of
            // this entry.
            viewHolderPost.tv_nickName.setOnClickListener((view) -> toUserInfo(bbsIndexBean));
            viewHolderPost.iv_userPic.setOnClickListener((view) -> toUserInfo(bbsIndexBean));

        } else if (LESSON == itemViewType) {

            ViewHolderLesson viewHolderLesson = (ViewHolderLesson) v.getTag();

            // The lesson row follows the same picture and avatar reset rules as the post row.
            if (!StringUtil.isBlank(bbsIndexBean.getImageUrl())) {
                viewHolderLesson.iv_pic.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadImage(ManagerApplication.getApplication(), bbsIndexBean.getImageUrl(), viewHolderLesson.iv_pic);
            } else {
                viewHolderLesson.iv_pic.setVisibility(View.GONE);
            }

            if (!StringUtil.isBlank(bbsIndexBean.getHeadIco())) {
                ImageLoadHelper.loadHeaderImage(ManagerApplication.getApplication(), bbsIndexBean.getHeadIco(), viewHolderLesson.iv_userPic);
            } else {
                viewHolderLesson.iv_userPic.setImageDrawable(null);
            }

            viewHolderLesson.tv_title.setText(bbsIndexBean.getTitle());

            viewHolderLesson.tv_commentCount.setText(Util.hintText(bbsIndexBean.getCommentCount(), bbsIndexBean.getCollectionCount(), bbsIndexBean.getReadCount()));

            viewHolderLesson.tv_nickName.setText(bbsIndexBean.getNickName());

            // Only lesson rows show the author's duty and company name. Post rows show time and
            // summary instead.
            viewHolderLesson.tv_duties.setText(bbsIndexBean.getDutie());

            viewHolderLesson.tv_location.setText(bbsIndexBean.getCompanyName());

            viewHolderLesson.tv_nickName.setOnClickListener((view) -> toUserInfo(bbsIndexBean));
            viewHolderLesson.iv_userPic.setOnClickListener((view) -> toUserInfo(bbsIndexBean));

        }

        // This listener is attached for every type, including blank rows. The raw type code and
        // the news id go to the detail screen under the keys "type" and "resId".
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, BBSDetailActivity.class);
                intent.putExtra("type", bbsIndexBean.getType());
                intent.putExtra("resId", bbsIndexBean.getNewsId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Opens the profile screen from the adapter's context, passing the entry's user id under
     * "userId".
     */
    private void toUserInfo(BBSIndexBean bbsIndexBean) {
        Intent intent = new Intent(mContext, UserInfoMainActivity.class);
        intent.putExtra("userId", bbsIndexBean.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Holds the post layout's child views, looked up once at inflate time, so that binding does no
     * findViewById calls.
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

        public ViewHolderPost(View root) {

            iv_userPic = (ImageView) root.findViewById(R.id.iv_userPic);
            iv_pic = (ImageView) root.findViewById(R.id.iv_pic);
            tv_nickName = (TextView) root.findViewById(R.id.tv_nickName);
            tv_time = (TextView) root.findViewById(R.id.tv_time);
            tv_commentCount = (TextView) root.findViewById(R.id.tv_commentCount);
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            tv_description = (TextView) root.findViewById(R.id.tv_description);

            this.root = root;

        }

    }

    /**
     * Holds the lesson layout's child views. It has location and duty fields where the post holder
     * has time and description.
     */
    public class ViewHolderLesson {

        public final ImageView iv_userPic;
        public final ImageView iv_pic;
        public final TextView tv_nickName;
        public final TextView tv_location;
        public final TextView tv_commentCount;
        public final TextView tv_duties;
        public final TextView tv_title;

        public final View root;

        public ViewHolderLesson(View root) {

            iv_userPic = (ImageView) root.findViewById(R.id.iv_userPic);
            iv_pic = (ImageView) root.findViewById(R.id.iv_pic);
            tv_nickName = (TextView) root.findViewById(R.id.tv_nickName);
            tv_location = (TextView) root.findViewById(R.id.tv_location);
            tv_commentCount = (TextView) root.findViewById(R.id.tv_commentCount);
            tv_duties = (TextView) root.findViewById(R.id.tv_duties);
            tv_title = (TextView) root.findViewById(R.id.tv_title);

            this.root = root;

        }

    }

}
