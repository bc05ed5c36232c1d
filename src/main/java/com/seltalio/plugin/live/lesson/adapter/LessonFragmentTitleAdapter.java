/*
 * Shows a one-row section header in a vlayout list, where the TYPE field picks the heading text
 * and whether the sign-in and second action buttons show. Binding reads TYPE, courseDetailBean and
 * isSigin each time it runs, so a change made through the setters shows only after the adapter is
 * rebound. Taps on the two buttons go to the listener along with the course data held at that
 * moment. A negative TYPE gives an item count of zero, which hides the row.
 */
package com.seltalio.plugin.live.lesson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.live.bean.CourseDetailData;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.R;

public class LessonFragmentTitleAdapter extends DelegateAdapter.Adapter<LessonFragmentTitleAdapter.LiveFragmentTitleHolde> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Values outside 0 to 4 match no branch in binding, so the title keeps whatever text the
     * inflated or recycled holder already has. Any negative value also removes the row.
     */
    public int TYPE=0;
    //0 提问区、1 课程名、2 章节列表、3 推荐课程、4 精品课推荐
    private CourseDetailData courseDetailBean;
    /**
     * Once set to true, this overrides the course's own sign-in flag, and the label reads signed
     * in whatever the bean says.
     */
    private Boolean isSigin = false;
    private OnLiveFragmentTitleListen listen;
    /**
     * Both callbacks get the adapter's current courseDetailBean, which may be null if none was
     * supplied.
     */
    public interface OnLiveFragmentTitleListen{
        void OnSignListen(CourseDetailData data);
        void OnDownLod(CourseDetailData data);
    }
    /**
     * listen may be null, in which case button taps do nothing.
     */
    public LessonFragmentTitleAdapter(Context context, LayoutHelper layoutHelper, int TYPE, CourseDetailData courseDetailBean, OnLiveFragmentTitleListen listen) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.TYPE = TYPE;
        this.courseDetailBean = courseDetailBean;
        this.listen = listen;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setCourseDetailBean(CourseDetailData courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
    }

    public CourseDetailData getCourseDetailBean() {
        return courseDetailBean;
    }

    public Boolean getSigin() {
        return isSigin;
    }

    /**
     * Pass a non-null value, because binding unboxes it as a primitive boolean.
     */
    public void setSigin(Boolean sigin) {
        isSigin = sigin;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveFragmentTitleHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveFragmentTitleHolde(LayoutInflater.from(context).inflate(R.layout.live_fragment_title,parent,false));
    }

    @Override
    public void onBindViewHolder(LiveFragmentTitleHolde holde, final int position) {
        // Types 0 and 1 show both buttons, and types 2 to 4 hide them.
        if(TYPE==0){
            holde.title.setText("提问区");
            holde.sigin.setVisibility(View.VISIBLE);
            holde.clazz.setVisibility(View.VISIBLE);
        }else if(TYPE==1){
            // Without course data, the type 1 title keeps its previous text instead of being
            // cleared.
            if(courseDetailBean!=null)holde.title.setText(courseDetailBean.getCourseName());
            holde.sigin.setVisibility(View.VISIBLE);
            holde.clazz.setVisibility(View.VISIBLE);
        }else if(TYPE==2){
            holde.title.setText("章节列表");
            holde.sigin.setVisibility(View.GONE);
            holde.clazz.setVisibility(View.GONE);
        }else if(TYPE==3){
            holde.title.setText("推荐课程");
            holde.sigin.setVisibility(View.GONE);
            holde.clazz.setVisibility(View.GONE);
        }else if(TYPE==4){
            holde.title.setText("精品课推荐");
            holde.sigin.setVisibility(View.GONE);
            holde.clazz.setVisibility(View.GONE);
        }
        // The label is first set from the bean and then possibly overridden by isSigin. For
        // example, if isSignIn() returns 0 but isSigin is true, the label ends up as 已签到.
        if(courseDetailBean!=null){
            if (courseDetailBean.isSignIn() == 1) {
                holde.sigin_tv.setText("已签到");
            } else {
                holde.sigin_tv.setText("签到");
            }
         }
        if(isSigin){
            holde.sigin_tv.setText("已签到");
        }
        // The listeners are replaced on each bind and read the courseDetailBean field when tapped,
        // not at bind time, so a bean set later reaches the callback.
        holde.sigin.setOnClickListener( new PerfectClickListener(){

            @Override
            protected void onNoDoubleClick(View v) {
                if(listen!=null)listen.OnSignListen(courseDetailBean);
            }
        });
        holde.clazz.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listen!=null)listen.OnDownLod(courseDetailBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter always has exactly one row unless TYPE is negative.
        return TYPE<0?0:1;
    }
    static class LiveFragmentTitleHolde extends RecyclerView.ViewHolder{

        TextView title;
        LinearLayout sigin,clazz;
        ImageView sigin_im,clazz_im;
        TextView sigin_tv,clazz_tv;
        public LiveFragmentTitleHolde(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.live_fragment_title_name);
            sigin = itemView.findViewById(R.id.live_fragment_title_sigin);
            clazz = itemView.findViewById(R.id.live_fragment_title_clazz);
            sigin_im = itemView.findViewById(R.id.live_fragment_title_sigin_img);
            clazz_im = itemView.findViewById(R.id.live_fragment_title_clazz_im);
            sigin_tv = itemView.findViewById(R.id.live_fragment_title_sigin_tv);
            clazz_tv = itemView.findViewById(R.id.live_fragment_title_clazz_tv);
        }
    }

}
