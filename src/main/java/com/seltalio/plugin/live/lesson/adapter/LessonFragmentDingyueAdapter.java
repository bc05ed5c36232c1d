/*
 * Shows one row for a single related channel: title, course count, subscriber count and a
 * subscribe button, laid out by the LayoutHelper given at construction. Subscribing and
 * unsubscribing update the row in place. The current count is kept in the sub_num view's tag, and
 * the change is reported to OnLessonDingyueListen with status 1 or 2. Tapping the row reports the
 * channel itself. The button's text, not the bean, is what the click handler reads as the
 * subscription state.
 */
package com.seltalio.plugin.live.lesson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.live.bean.RelationChannel;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.R;

public class LessonFragmentDingyueAdapter extends DelegateAdapter.Adapter<LessonFragmentDingyueAdapter.LiveFragmentDingyueHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private OnLessonDingyueListen listen;
    private RelationChannel bean;

    public LessonFragmentDingyueAdapter(Context context, LayoutHelper layoutHelper, RelationChannel bean,OnLessonDingyueListen listen) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.bean=bean;
        this.listen=listen;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveFragmentDingyueHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LiveFragmentDingyueHolder(LayoutInflater.from(context).inflate(R.layout.lesson_item_dingyue, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final LiveFragmentDingyueHolder liveFragmentDingyueHolder, int i) {
        // With no channel the holder keeps whatever it showed before.
        if(bean==null)return;

        int subNum=bean.getSubNum();
        liveFragmentDingyueHolder.channel_lesson_title.setText(bean.getTitle());
       // A subscribed channel gets the gray "已订阅" button. Otherwise it gets the blue-gradient
       // "+订阅" button with white text.
       if(bean.getSubscribe()){
           liveFragmentDingyueHolder.order_tv.setBackgroundResource(R.drawable.bg_corners_gray);
           liveFragmentDingyueHolder.order_tv.setText("已订阅");
           liveFragmentDingyueHolder.order_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
           subNum++;
           liveFragmentDingyueHolder.sub_num.setText(subNum+"订阅");
       }else {
           subNum--;
           liveFragmentDingyueHolder.sub_num.setText(subNum+"订阅");
           liveFragmentDingyueHolder.order_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
           liveFragmentDingyueHolder.order_tv.setText("+订阅");
           liveFragmentDingyueHolder.order_tv.setTextColor(context.getResources().getColor(R.color.white));
       }
        liveFragmentDingyueHolder.course_num.setText(bean.getVideoNum()+"课程");
        // The count shown and stored in the tag is the plain getSubNum value; this text replaces
        // the one set in the branch above, and the click handler counts from this tag.
        int num=bean.getSubNum();
        liveFragmentDingyueHolder.sub_num.setText(num+"订阅");
        liveFragmentDingyueHolder.sub_num.setTag(num);
        liveFragmentDingyueHolder.order_tv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Without a listener the button does nothing and the row is not changed.
                if(listen!=null){

                    // Any text other than "已订阅" counts as not subscribed. Example: with tag 10, a
                    // tap shows "11订阅", stores 11 and reports status 1; a second tap shows "10订阅",
                    // stores 10 and reports status 2.
                    if(!liveFragmentDingyueHolder.order_tv.getText().toString().equals("已订阅")){
                        int subNum=(int)liveFragmentDingyueHolder.sub_num.getTag();
                        subNum=subNum+1;
                        liveFragmentDingyueHolder.order_tv.setBackgroundResource(R.drawable.bg_corners_gray);
                        liveFragmentDingyueHolder.order_tv.setText("已订阅");
                        liveFragmentDingyueHolder.order_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
                        liveFragmentDingyueHolder.sub_num.setText(subNum+"订阅");
                        liveFragmentDingyueHolder.sub_num.setTag(subNum);

                        listen.OnDingyListen(bean,1);
                    }else {
                        int subNum=(int)liveFragmentDingyueHolder.sub_num.getTag();
                        subNum=subNum-1;
                        liveFragmentDingyueHolder.sub_num.setText(subNum+"订阅");
                        liveFragmentDingyueHolder.sub_num.setTag(subNum);
                        liveFragmentDingyueHolder.order_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                        liveFragmentDingyueHolder.order_tv.setText("+订阅");
                        liveFragmentDingyueHolder.order_tv.setTextColor(context.getResources().getColor(R.color.white));
                        listen.OnDingyListen(bean,2);
                    }
                }
            }
        });

        liveFragmentDingyueHolder.root.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(listen!=null){
                    listen.OnDingyueItemClick(bean);
                }
            }
        });




    }

    /**
     * Always one row, even when bean is null.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    class LiveFragmentDingyueHolder extends RecyclerView.ViewHolder {
        TextView channel_lesson_title;
        TextView order_tv;
        TextView course_num;
        TextView sub_num;
        View root;

        public LiveFragmentDingyueHolder(View itemView) {
            super(itemView);
            channel_lesson_title=itemView.findViewById(R.id.channel_lesson_title);
            order_tv=itemView.findViewById(R.id.order_tv);
            course_num=itemView.findViewById(R.id.course_num);
            sub_num=itemView.findViewById(R.id.sub_num);
            root=itemView;

        }
    }

    public interface OnLessonDingyueListen{

        /**
         * status is 1 after a subscribe tap and 2 after an unsubscribe tap, as sent by the button
         * handler.
         */
        void OnDingyListen(RelationChannel bean,int status);
        void OnDingyueItemClick(RelationChannel bean);
    }
}
