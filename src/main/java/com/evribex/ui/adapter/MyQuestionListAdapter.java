/*
 * Fills list rows from a list of question entries: each row shows an avatar, a short timestamp,
 * title, content, nickname and last answer, plus a new-reply mark. getView inflates a row and its
 * ViewHolder only when no recycled view is given, then bindView rewrites every field from the
 * entry at that position. The isQuesstion flag is shared by all rows and is replaced by each
 * setList or addList call. A click opens the case or question detail screen by the entry's type,
 * then marks the entry seen and refreshes the list so its mark disappears.
 */
package com.evribex.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.MyQuestionEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.BBSQuestionDetailActivity;
import com.evribex.ui.activity.CaseDetailActivity;
import com.evribex.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的问题Adapter适配器
 */
public class MyQuestionListAdapter extends BaseHighLightAdapter {

    private LayoutInflater mInflater = null;
    /**
     * Starts empty so addList works before any setList; setList replaces it with the caller's own
     * list, so later addList calls append into that same list object.
     */
    List<MyQuestionEntity> list = new ArrayList<>();
    private Context mContext;
    private boolean isQuesstion;
    public MyQuestionListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public List<MyQuestionEntity> getList() {
        return list;
    }

    public void setList(List<MyQuestionEntity> list, boolean isQuesstion) {
        this.list = list;
        this.isQuesstion = isQuesstion;
    }

    /**
     * The flag passed here overrides the earlier one for every row, not only for the appended
     * ones.
     */
    public void addList(List<MyQuestionEntity> list, boolean isQuesstion) {
        this.isQuesstion = isQuesstion;
        this.list.addAll(list);
    }


    @Override
    public int getCount() {
        // A null list from setList yields zero rows instead of throwing.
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

        if (convertView == null) {
            // Only a fresh view gets a ViewHolder tag; bindView relies on that tag also being
            // present on recycled views.
            convertView = createView(position);
        }
        //bind view
        bindView(convertView, position);

        return convertView;
    }

    private View createView(int position) {
        View convertView = mInflater.inflate(R.layout.myquestion_list_item, null);

        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);

        return convertView;
    }

    @SuppressLint("SimpleDateFormat")
    private void bindView(View v, int position) {

        final ViewHolder viewHolder = (ViewHolder) v.getTag();

        final MyQuestionEntity entity = list.get(position);

        // A missing photo path is passed on as an empty string, so the image loader is still
        // called for every row.
        if(entity.getHeadPhoto() == null){
            ImageLoadHelper.loadCircleImage(mContext, Util.getImageUri(""),viewHolder.imgteacher);
        }else {
            ImageLoadHelper.loadCircleImage(mContext, Util.getImageUri(entity.getHeadPhoto()),viewHolder.imgteacher);
        }

        // A created time of 3 March at 14:05 prints as 03-03 14:05; the year is not shown.
        SimpleDateFormat startDf = new SimpleDateFormat("MM-dd HH:mm");
        String  time = startDf.format(entity.getCreateTime());
        viewHolder.tvtime.setText(time);
        viewHolder.tvtitle.setText(entity.getTitle());
        viewHolder.tvquestion.setText(entity.getContent());
        // Every branch sets the mark's visibility, so a recycled row never keeps the previous
        // entry's mark. Example: an unseen entry with last answer "ok" shows it, while the same
        // entry with an empty answer, or after being clicked, hides it.
        if(isQuesstion) {
            if (!entity.isSee() && !TextUtils.isEmpty(entity.getLastAnswer())) {
                viewHolder.imgnewreply.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgnewreply.setVisibility(View.GONE);
            }
        }else{
            viewHolder.imgnewreply.setVisibility(View.GONE);
        }
        viewHolder.tvteacher.setText(entity.getNickName());
        viewHolder.tvreply.setText(entity.getLastAnswer());

        // A new listener is set on each bind, so the row acts on the entry currently bound, not
        // the one it first showed.
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the exact type "case" opens the case screen; any other type goes to the
                // question detail screen, and both pass the entry id under the key "id".
                if (entity.getType().equals("case")) {
                    Intent intent = new Intent(mContext, CaseDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BBSQuestionDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    mContext.startActivity(intent);
                }
                // Marking the entry seen and refreshing makes the new-reply mark hide when the row
                // is next bound.
                entity.setSee(true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the row's child views found once at inflation, so each bind skips the lookups.
     */
    public class ViewHolder {
        public final TextView tvtime;
        public final TextView tvtitle;
        public final ImageView imgteacher;
        public final TextView tvquestion;
        public final ImageView imgnewreply;
        public final TextView tvteacher;
        public final TextView tvreply;

        public final View root;

        public ViewHolder(View root) {
            tvtime = (TextView) root.findViewById(R.id.tv_time);
            tvtitle = (TextView) root.findViewById(R.id.tv_title);
            imgteacher = (ImageView) root.findViewById(R.id.img_teacher);
            tvquestion = (TextView) root.findViewById(R.id.tv_question);
            imgnewreply = (ImageView) root.findViewById(R.id.img_newreply);
            tvteacher = (TextView) root.findViewById(R.id.tv_teacher);
            tvreply = (TextView) root.findViewById(R.id.tv_reply);
            this.root = root;
        }
    }
}
