/*
 * Turns a list of BBSIndexBean entries into list-view rows and reuses recycled row views. getView
 * inflates a row and caches its child views in a ViewHolder tag only when no convertView is given,
 * then bindView fills every field from the bean at that position. Tapping a row opens
 * BBSDetailActivity with the entry's type and news id, and tapping the nickname or avatar opens
 * UserInfoMainActivity through toUserInfo. Callers change the shared list with setList or addList,
 * and neither method refreshes the view itself.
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

public class BBSCasetListAdapter extends BaseHighLightAdapter {
    /**
     * Created once from the constructor's context and used by createView to inflate each new row.
     */
    private LayoutInflater mInflater = null;

    /**
     * Context that the click listeners start BBSDetailActivity and UserInfoMainActivity from.
     */
    private Context mContext;


    /**
     * Backing data for every position; setList swaps the reference, while addList appends to
     * whichever list is current at that moment.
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

    public BBSCasetListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list, which setList(null) allows, counts as zero rows, so the list view shows
        // nothing instead of calling size on null.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and given a ViewHolder; a recycled convertView already
        // carries one from an earlier createView call, so bindView can always read the tag.
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private View createView(final int position) {
        View convertView = mInflater.inflate(R.layout.view_item_bbs_case1, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindView(View v, final int position) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();

        final BBSIndexBean bbsIndexBean = list.get(position);

        // Each image check sets state in both branches because a recycled row may still show the
        // previous entry's picture or avatar; a blank URL hides the picture and clears the avatar.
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
        // Comment, collection and read counts are combined into one display string by
        // Util.hintText.
        viewHolder.tv_commentCount.setText(Util.hintText(bbsIndexBean.getCommentCount(), bbsIndexBean.getCollectionCount(), bbsIndexBean.getReadCount()));
        viewHolder.tv_nickName.setText(bbsIndexBean.getNickName());
        viewHolder.tv_duties.setText(bbsIndexBean.getDutie());
        viewHolder.tv_location.setText(bbsIndexBean.getCompanyName());
        viewHolder.tv_description.setText(bbsIndexBean.getSummary());


        // Listeners are set again on every bind and replace those from the row's earlier position,
        // so each click acts on the bean captured for the current position.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                Intent intent = new Intent(mContext, BBSDetailActivity.class);
                intent.putExtra("type", bbsIndexBean.getType());
                intent.putExtra("resId", bbsIndexBean.getNewsId());
                mContext.startActivity(intent);

            }
        });

        // Nickname and avatar both lead to the author's profile through the same toUserInfo call.
        viewHolder.tv_nickName.setOnClickListener(view -> {
            toUserInfo(bbsIndexBean);
        });
        viewHolder.iv_userPic.setOnClickListener(view -> {
            toUserInfo(bbsIndexBean);
        });
    }


    /**
     * Child views looked up once per inflated row and stored as the row's tag, so rebinding needs
     * no further findViewById calls.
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

        public ViewHolder(View root) {
            iv_userPic = (ImageView) root.findViewById(R.id.iv_userPic);
            iv_pic = (ImageView) root.findViewById(R.id.iv_pic);
            tv_nickName = (TextView) root.findViewById(R.id.tv_nickName);
            tv_location = (TextView) root.findViewById(R.id.tv_location);
            tv_commentCount = (TextView) root.findViewById(R.id.tv_commentCount);
            tv_title = (TextView) root.findViewById(R.id.tv_title);
            tv_duties = (TextView) root.findViewById(R.id.tv_duties);
            tv_description = (TextView) root.findViewById(R.id.tv_description);
            this.root = root;
        }
    }

    /**
     * Opens the profile screen, passing the entry's user id under the "userId" extra.
     */
    private void toUserInfo(BBSIndexBean bbsIndexBean) {
        Intent intent = new Intent(mContext, UserInfoMainActivity.class);
        intent.putExtra("userId", bbsIndexBean.getUserId());
        mContext.startActivity(intent);
    }
}
