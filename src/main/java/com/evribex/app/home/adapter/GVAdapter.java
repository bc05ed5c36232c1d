/*
 * Binds a list of course entries to grid cells, each showing a cover image, a name-and-duties
 * line, a hospital name and a course name. getView reuses recycled cells through a ViewHolder kept
 * in the view's tag, so the findViewById lookups run only when a cell is first inflated. Each bind
 * attaches a click handler that passes that cell's entry to the GVAdapterLister, if one was given.
 */
package com.evribex.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.app.home.bean.MainFourCourseBean;
import com.evribex.app.utils.StringUtil;
import com.evribex.app.utils.imageloader.ImageLoadHelper;

import java.util.List;

/**
 * <pre>
 *     description : gridview 适配器
 * </pre>
 */
public class GVAdapter extends BaseAdapter {

    private Context context;
    /**
     * Can be null; getCount then reports 0, so getItem and getView are never asked for a row.
     */
    private List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> fourEntity;
    private GVAdapterLister lister;

    public GVAdapter(Context context, List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> fourEntity, GVAdapterLister lister) {
        this.fourEntity = fourEntity;
        this.context = context;
        this.lister = lister;
    }

    @Override
    public int getCount() {
        return fourEntity != null ? fourEntity.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Does no null or range check; it relies on the caller staying within getCount.
        return fourEntity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new cell is inflated and its views are cached in a ViewHolder; a recycled cell gets
        // its holder back from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_homepage_hot_course_small_one,parent, false);

            holder.iv_lesson_img = (ImageView) view.findViewById(R.id.iv_lesson_img);
            holder.tv_name_and_duits = (TextView) view.findViewById(R.id.tv_name_and_duites);//姓名和职务
            holder.tv_hospital = (TextView) view.findViewById(R.id.tv_hospital);
            holder.mian_less_title = (TextView) view.findViewById(R.id.main_less_title);//课程名
            holder.root_view = view.findViewById(R.id.root_view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Final so the click listener below can capture the entry for this position.
        final MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity = fourEntity.get(position);
        //点击事件
        holder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.GVOnclick(fourCourseEntity);
                }
            }
        });

        if (fourCourseEntity.getUserName() != null) {
            String name;
            // Names longer than three characters are cut to three, then "..." is added; for
            // example "abcdef" becomes "abc..." and "abc" stays as it is.
            if (fourCourseEntity.getUserName().length() > 3) {
                name = (fourCourseEntity.getUserName().substring(0, 3)) + "...";
            } else {
                name = fourCourseEntity.getUserName();
            }
            if (!StringUtil.isEmpty(fourCourseEntity.getDuties())) {
                //有头衔有姓名
                holder.tv_name_and_duits.setText(name + "  " + fourCourseEntity.getDuties());
            } else {
                holder.tv_name_and_duits.setText(name);
            }
        } else {
            //姓名不存在
            if (!StringUtil.isEmpty(fourCourseEntity.getDuties())) {
                holder.tv_name_and_duits.setText(fourCourseEntity.getDuties());
            } else {
                // Cleared explicitly so a recycled cell does not keep the previous entry's text.
                holder.tv_name_and_duits.setText("");
            }
        }
        ImageLoadHelper.loadImageWithRRect(context,fourCourseEntity.getCoverPicUrl(),holder.iv_lesson_img);
        holder.tv_hospital.setText(fourCourseEntity.getHospitalName());
        holder.mian_less_title.setText(fourCourseEntity.getCourseName());
        return view;
    }

    private class ViewHolder {
        ImageView iv_lesson_img;
        TextView tv_name_and_duits;
        TextView tv_hospital;
        TextView mian_less_title;
        View root_view;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface GVAdapterLister{
        void GVOnclick(MainFourCourseBean.HotCourseEntity.FourCourseEntity fourCourseEntity);
    }

}
