/*
 * Fills a grid of lessons: each cell shows the lesson picture, title, the lecturer's nickname with
 * duties, and the company. getView reuses cells, creating one with its tagged holder only when
 * none is passed in, and bindView refreshes every field each time. A tap on a cell hands its
 * LivingEntity to the OnViewClickListener given to the constructor.
 */
package com.evribex.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程网格列表
 * 实现了高亮功能
 */

public class CollectionLessonGridviewAdapter extends BaseHighLightAdapter {

    private List<LivingEntity> list = new ArrayList<>();
    private Activity mContext;
    /**
     * Scratch value reused by every bindView call; it holds the last bound nickname, not per-cell
     * state.
     */
    private String userNickName;
    private OnViewClickListener listener;


    public CollectionLessonGridviewAdapter(Activity context, OnViewClickListener listener) {
        super();
        this.mContext = context;
        this.listener = listener;
    }

    public List<LivingEntity> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, so later addList calls append into that same list.
     */
    public void setList(List<LivingEntity> list) {
        this.list = list;
    }

    public void addList(List<LivingEntity> list) {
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
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(position);
        }
        bindView(convertView, position);
        return convertView;
    }

    private void bindView(View v, int position) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final LivingEntity entity = list.get(position);
        // Nicknames longer than three characters are cut to three plus an ellipsis. For example,
        // "abcdef" becomes "abc..." while "abc" stays as is, and blank names pass through
        // unchanged.
        userNickName = entity.getUserNickName();//设置昵称
        if (StringUtil.isNotBlank(userNickName) && userNickName.length() > 3) {
            String substring = userNickName.substring(0, 3);
            userNickName = substring + "...";

        }
        // A null nickname or duties value is printed as the text null by string concatenation.
        viewHolder.tv_name_and_duits.setText(userNickName + " " + entity.getUserDuties());
        viewHolder.tv_hospital.setText(entity.getUserCompany());
        viewHolder.mian_less_title.setText(entity.getName());
        // The picture is loaded through ImageLoadHelper with the activity as context.
        ImageLoadHelper.loadImage(mContext,entity.getPic(),viewHolder.iv_lesson_img);
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               if (listener!=null){
                   listener.onViewClick(entity);
               }
                }
        });
    }

    /**
     * position is not used; each call inflates the grid cell layout without a parent and tags it
     * with a new holder.
     */
    private View createView(int position) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.lesson_list_gridview,null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }
    public class ViewHolder{
            public final View root;
            public final ImageView iv_lesson_img;
            public final TextView tv_name_and_duits;
            public final TextView tv_hospital;
            public TextView mian_less_title;

            public ViewHolder(View root){
                this.iv_lesson_img  = (ImageView)  root.findViewById(R.id.iv_lesson_img);
                this.tv_name_and_duits = (TextView)  root.findViewById(R.id.tv_name_and_duits);
                this.tv_hospital = (TextView)  root.findViewById(R.id.tv_hospital);
                this.mian_less_title = (TextView)  root.findViewById(R.id.mian_less_title);
                this.root = root;
            }
        }

    public interface OnViewClickListener{
        void onViewClick(LivingEntity entity);
    }

}
