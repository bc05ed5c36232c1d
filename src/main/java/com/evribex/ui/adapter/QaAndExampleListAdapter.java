/*
 * Feeds a list view with question and case entries: getView inflates a row layout once and caches
 * its child views in a ViewHolder stored as the row's tag. bindView then fills every field from
 * the QuestionEntity at that position on each call, recycled rows included. Binding loads the
 * avatar, formats the creation time, fills a photo grid and category tags, and sets badges by
 * entry type. It also installs a click listener that logs an analytics event and opens a detail
 * screen chosen by type. The context must be an Activity, since binding casts it to one.
 */
package com.evribex.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.evribex.entity.network.CategoryDataEntity;
import com.evribex.entity.network.QuestionEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.BBSQuestionDetailActivity;
import com.evribex.ui.activity.CaseDetailActivity;
import com.evribex.ui.view.NoScrollGridView;
import com.evribex.util.AppUtil;
import com.evribex.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class QaAndExampleListAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;

    private boolean isShowUser=true;

    private Context mContext;

    /**
     * The context is kept for inflating rows and for the Activity casts, image loading and
     * startActivity calls made during binding.
     */
    public QaAndExampleListAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext=mContext;
    }

    public List<QuestionEntity> getList() {
        return list;
    }

    public void setList(List<QuestionEntity> list) {
        this.list = list;
    }

    public void addList(List<QuestionEntity> list) {
        this.list.addAll(list);
    }

    /**
     * Backing data for every row; it starts empty, and setList swaps in the caller's list itself,
     * which the adapter then reads directly.
     */
    List<QuestionEntity> list = new ArrayList<QuestionEntity>();

    /**
     * Inflates qa_list_item without a parent and attaches a new ViewHolder as the tag, so later
     * binds of this view skip the findViewById lookups; the position is not used.
     */
    private View createView(int position) {
        View convertView;

        convertView = mInflater.inflate(R.layout.qa_list_item, null);

        ViewHolder viewHolder = new ViewHolder(convertView);

        convertView.setTag(viewHolder);

        return convertView;
    }

    /**
     * Entry-dependent state is set on each call, because getView passes in recycled rows that
     * still show a previous entry.
     */
    private void bindView(View v, int position) {

        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        final QuestionEntity entity = list.get(position);

        if (!TextUtils.isEmpty(entity.getHeadPhoto())) {
            String headPhoto = entity.getHeadPhoto();
            if (!headPhoto.contains("http:") && !headPhoto.contains("https:")) {
                headPhoto = "http:" + entity.getHeadPhoto();
            }

            Uri uri = Util.getImageUri(headPhoto);
            ImageLoadHelper.loadCircleImage(mContext, uri, viewHolder.imgteacher);
        } else {
            // An empty avatar still goes through the loader with an empty URI, replacing whatever
            // image a recycled row last showed.
            ImageLoadHelper.loadCircleImage(mContext, Util.getImageUri(""), viewHolder.imgteacher);
        }

        viewHolder.tvteacher.setText(entity.getNickName());
        viewHolder.tvoffice.setText(entity.getDepartment());
        viewHolder.tvtitle.setText(entity.getDuties());
        viewHolder.tvhostipal.setText(entity.getCompanyName());

        //设置时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // createTime is read as epoch milliseconds and shown in the device's default time zone,
        // e.g. 0 gives 1970-01-01 00:00 in UTC.
        String date = sdf.format(new Date(entity.getCreateTime()));

        viewHolder.tvtime.setText(date);

        // The images are copied into a fresh list for the grid adapter; getImages() must not
        // return null, and mContext must be an Activity for the cast below.
        final List<String> photos = new ArrayList<String>();
        photos.addAll(entity.getImages());
        QAGridViewAdapter adapter = new QAGridViewAdapter((Activity) mContext, photos);
        viewHolder.gvphotos.setAdapter(adapter);
        viewHolder.tvhead.setText(entity.getTitle());
        // getType() must be non-null; only the exact value "case" counts as a case, which prefixes
        // the content with the chief-complaint label, shows the example badge and opens the case
        // screen on click.
        if (entity.getType().equals("case")) {
            viewHolder.tvtext.setText("主诉：" + entity.getContent());
        } else {
            viewHolder.tvtext.setText(entity.getContent());
        }
        // The count badge appears only past three photos: five photos show "5P", while three show
        // nothing.
        if (photos.size() > 3) {
            viewHolder.tvcount.setText(photos.size() + "P");
            viewHolder.tvcount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvcount.setVisibility(View.GONE);
        }

        if (photos.size() == 0) {
            viewHolder.rlphotos.setVisibility(View.GONE);
        } else {
            viewHolder.rlphotos.setVisibility(View.VISIBLE);
        }

        if (entity.getType().equals("case")) {
            viewHolder.tvflagexample.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvflagexample.setVisibility(View.GONE);
        }

        // Only the value 1 marks a featured answer; any other value hides the badge.
        if (entity.getIsGoodAnswer() == 1) {
            viewHolder.tvflagelite.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvflagelite.setVisibility(View.GONE);
        }

        // The grid is made non-clickable, unpressed and disabled so it only shows thumbnails, with
        // taps handled by the row listener set below.
        viewHolder.gvphotos.setClickable(false);
        viewHolder.gvphotos.setPressed(false);
        viewHolder.gvphotos.setEnabled(false);
        viewHolder.tvgoodnum.setText(entity.getGoodCount() + "");
        viewHolder.tvremarknum.setText("评论 " + entity.getAnswerCount());

        // A new listener is set on every bind so it captures the entity now shown in this row, not
        // the one a recycled view last held.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 神策
                try {
                    // Logs an analytics event with the entry's id and title; a JSONException is
                    // only printed, and the navigation below still runs.
                    JSONObject properties = new JSONObject();
                    //被浏览商品的ID；
                    properties.put("item_id", entity.getId());
                    //被浏览商品的名称 ；
                    properties.put("item_name", entity.getTitle());
                    AppUtil.SensorsDataPointUtil("APP_ITEM_CIRCLE", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (entity.getType().equals("case")) {
                    Intent intent = new Intent(mContext, CaseDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BBSQuestionDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    mContext.startActivity(intent);
                }
            }
        });

        // The header is reset to hidden first, so only the row at position 0 shows it, and only
        // while showHead is true.
        viewHolder.rlhead.setVisibility(View.GONE);
        if(showHead && position==0)
            viewHolder.rlhead.setVisibility(View.VISIBLE);
        if(!isShowUser)
            viewHolder.ll_userMessage.setVisibility(View.GONE);

        addTag(viewHolder,entity.getCategoryList());
    }

    /**
     * Rebuilds the category tags: old tag views are removed first because recycled rows still hold
     * the previous entry's tags, then one tag_layout view per category is inflated and appended; a
     * null list leaves the container empty.
     */
    private void addTag(ViewHolder viewHolder, List<CategoryDataEntity> categoryList){
        //先移出所有的tag
        viewHolder.fltagcontainer.removeAllViews();

        if(categoryList!=null) {
            for (int i = 0; i < categoryList.size(); i++) {

                View v = ((Activity)mContext).getLayoutInflater().from(mContext).inflate(R.layout.tag_layout, null);

                TextView tv = (TextView) v.findViewById(R.id.tagText);

                tv.setText(categoryList.get(i).getCategoryName());

                viewHolder.fltagcontainer.addView(v);
                int dimen15 = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen15dp);
                // The cast to FlowLayout.LayoutParams holds because addView, given a child
                // inflated without a parent, assigns the container's default layout params, so it
                // must come after addView.
                FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) v.getLayoutParams();
                v.setLayoutParams(params);

            }
        }

    }

    /**
     * Holds direct references to the row's child views, looked up once when the row is inflated
     * and reused on each later bind.
     */
    class ViewHolder {

        public final ImageView imgteacher;
        public final TextView tvtime;
        public final TextView tvteacher;
        public final TextView tvoffice;
        public final TextView tvtitle;
        public final TextView tvhostipal;

        public final TextView tvcount;
        public final TextView tvhead;
        public final TextView tvtext;
        public final NoScrollGridView gvphotos;
        public final TextView tvdepartment;
        public final TextView tvgoodnum;
        public final TextView tvremarknum;
        public final LinearLayout qalayout;
        public final View root;
        public final RelativeLayout rlhead;
        public final RelativeLayout rlphotos;
        public final TextView tvflagelite;
        public final TextView tvflagexample;
        public final LinearLayout ll_userMessage;

        public final FlowLayout fltagcontainer;

        public ViewHolder(View root) {
            this.rlhead = (RelativeLayout) root.findViewById(R.id.rl_head);
            this.ll_userMessage = (LinearLayout) root.findViewById(R.id.ll_userMessage);
            this.imgteacher = (ImageView) root.findViewById(R.id.img_teacher);
            this.tvtime = (TextView) root.findViewById(R.id.tv_time);
            this.tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
            this.tvoffice = (TextView) root.findViewById(R.id.tv_office);
            this.tvtitle = (TextView) root.findViewById(R.id.tv_title);
            this.tvhostipal = (TextView) root.findViewById(R.id.tv_hostipal);
            this.tvflagelite = (TextView) root.findViewById(R.id.tv_flag_elite);
            this.tvflagexample = (TextView) root.findViewById(R.id.tv_flag_example);

            this.tvcount = (TextView) root.findViewById(R.id.tv_count);
            this.tvhead = (TextView) root.findViewById(R.id.tv_head);
            this.tvtext = (TextView) root.findViewById(R.id.tv_text);
            this.rlphotos = (RelativeLayout) root.findViewById(R.id.rl_photos);
            this.gvphotos = (NoScrollGridView) root.findViewById(R.id.gv_photos);
            this.tvdepartment = (TextView) root.findViewById(R.id.tv_department);
            this.tvgoodnum = (TextView) root.findViewById(R.id.tv_goodnum);
            this.tvremarknum = (TextView) root.findViewById(R.id.tv_remarknum);
            this.qalayout = (LinearLayout) root.findViewById(R.id.qa_layout);
            this.fltagcontainer = (FlowLayout) root.findViewById(R.id.fl_tagcontainer);
            this.root = root;
        }
    }

    /**
     * Returns the final entry, or null when the list is empty.
     */
    public QuestionEntity getLastItem(){
        return list.size()==0?null:list.get(list.size()-1);
    }

    @Override
    public int getCount() {
        // A null list, possible after setList(null), reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView is inflated; a supplied one is rebound as it is, relying on
        // the ViewHolder tag set in createView.
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);

        return convertView;
    }

    public boolean isShowUser() {
        return isShowUser;
    }

    /**
     * Applies to rows bound after the change; rows already on screen keep their state until bound
     * again.
     */
    public void setShowUser(boolean showUser) {
        isShowUser = showUser;
    }

    private boolean showHead=false;

    public boolean isShowHead() {
        return showHead;
    }

    /**
     * Only the row at position 0 reacts to this flag, and only on its next bind.
     */
    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }
}
