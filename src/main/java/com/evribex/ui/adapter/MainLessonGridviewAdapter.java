/*
 * Binds course entries to grid cells showing a shortened author name with duties, the company, and
 * an image loaded through ImageLoadHelper. A tap first notifies the optional OnItemClickListener,
 * then records an analytics click. It then opens LiveDetailActivity for live entries or
 * LessonDetailActivity otherwise, passing the entry's id as courseId. createView inflates a cell
 * and tags it with a ViewHolder only when no recycled view is given, and bindView rewrites every
 * field on each call.
 */
package com.evribex.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.callback.OnItemClickListener;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程GridView adapter
 */
public class MainLessonGridviewAdapter extends BaseHighLightAdapter {
    List<LivingEntity> list;
    /**
     * Held as an Activity so startActivity can be called on it directly, without adding a new-task
     * flag.
     */
    private Activity mContext;
    private String userNickName;
    private OnItemClickListener<LivingEntity> onItemClickListener;

    public MainLessonGridviewAdapter(Activity context) {
        this.list = new ArrayList<>();
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<LivingEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<LivingEntity> getList() {
        return list;
    }

    public void setList(List<LivingEntity> list) {
        // A null argument is ignored and the current rows stay.
        if (list != null) {
            this.list = list;
        }
    }

    public void addList(List<LivingEntity> list) {
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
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

    /**
     * userNickName is an adapter field, not a local. When an entity has no nickname, it is reset to
     * an empty name so no earlier row's name is shown.
     */
    private void bindView(View v, final int position) {
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        final LivingEntity entity = list.get(position);
        if (entity.getUserNickName() != null && !entity.getUserNickName().equals("")) {
            userNickName = entity.getUserNickName();
        } else {
            userNickName = "";
        }
        // Names longer than three characters are cut to three plus an ellipsis. For example,
        // "Alexander" becomes "Ale...", while "Amy" stays as it is.
        if (StringUtil.isNotBlank(userNickName)) {
            if (userNickName.length() > 3) {
                userNickName = userNickName.substring(0, 3) + "...";
            }
        }
        // An empty name still yields the separator, for example " | Surgeon". A null duties value
        // is appended as the text "null" by string concatenation.
        viewHolder.tv_name_and_duits.setText(userNickName + " | " + entity.getUserDuties());
        viewHolder.tv_hospital.setText(entity.getUserCompany());
        ImageLoadHelper.loadImage(mContext, entity.getPic(), viewHolder.iv_lesson_img);
        v.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The external listener runs before analytics and navigation, and it cannot stop
                // the detail screen from opening.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClickListener(entity,position);
                }

                // Exceptions are caught inside dataEmbeddingPoint, so the activity below still
                // starts if tracking fails.
                dataEmbeddingPoint("APP_ITEM_VIDEO",entity);

                Intent intent = null;
                if (entity.isLiveing()) {
                    intent = new Intent(mContext, LiveDetailActivity.class);
                } else {
                    intent = new Intent(mContext, LessonDetailActivity.class);
                }
                // Both detail screens receive the id under the same "courseId" key.
                intent.putExtra("courseId", entity.getId());
                mContext.startActivity(intent);
            }
        });
    }

    private void dataEmbeddingPoint(String event , LivingEntity entity) {
        try {
            JSONObject properties = new JSONObject();
            // Each click sends the entity's id and name as item_id and course_name. Any exception
            // from building or sending them is printed and dropped.
            properties.put("item_id", entity.getId());
            properties.put("course_name", entity.getName());
            SensorsDataApiManage.getSensorsDataApiManageInstance().
                    trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),event,properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createView(int position) {
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied from a container.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.lesson_list_gridview, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    public class ViewHolder {
        public final View root;
        public final ImageView iv_lesson_img;
        public final TextView tv_name_and_duits;
        public final TextView tv_hospital;

        public ViewHolder(View root) {
            iv_lesson_img = (ImageView) root.findViewById(R.id.iv_lesson_img);
            tv_name_and_duits = (TextView) root.findViewById(R.id.tv_name_and_duits);
            tv_hospital = (TextView) root.findViewById(R.id.tv_hospital);
            this.root = root;
        }
    }
}
