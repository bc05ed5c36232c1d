/*
 * Shows one related channel as a single row: title, course count, subscriber count and a subscribe
 * toggle. Binding reads the initial state from the bean and stores the subscriber count in the
 * count view's tag. Taps on the toggle flip the button's look locally, add or subtract one from
 * the tagged count, and report the new state to the listener. A tap on the rest of the row reports
 * an item click. The list's own subscribe flag is not changed here, so a rebind restores the
 * bean's state.
 */
package com.seltalio.plugin.live.fragment.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seltalio.plugin.live.bean.LiveDetailBean;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.evribex.app.R;

public class LiveFragmentDingyueAdapter extends DelegateAdapter.Adapter<LiveFragmentDingyueAdapter.LiveFragmentDingyueHolder> {


    private Context context;
    private LayoutHelper layoutHelper;

    /**
     * May be null; binding then leaves the inflated row unfilled.
     */
    private LiveDetailBean.Data.RelationChannel bean;
    private OnLessonDingyueListen listen;


    public LiveFragmentDingyueAdapter(Context context, LayoutHelper layoutHelper, LiveDetailBean.Data.RelationChannel bean, OnLessonDingyueListen listen) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.bean = bean;
        this.listen = listen;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiveFragmentDingyueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveFragmentDingyueHolder(LayoutInflater.from(context).inflate(R.layout.lesson_item_dingyue, parent, false));
    }

    @Override
    public void onBindViewHolder(final LiveFragmentDingyueHolder holder, int position) {


        if (bean != null) {
            int subNum = bean.getSubNum();
            holder.channel_lesson_title.setText(bean.getTitle());
            // The button's look follows getSubscribe: gray "已订阅" when subscribed, blue gradient
            // "+订阅" otherwise.
            if(bean.getSubscribe()){
                holder.order_tv.setBackgroundResource(R.drawable.bg_corners_gray);
                holder.order_tv.setText("已订阅");
                holder.order_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
                subNum++;
                holder.sub_num.setText(subNum + "订阅");

            }else{
                subNum--;
                holder.sub_num.setText(subNum + "订阅");
                holder.order_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                holder.order_tv.setText("+订阅");
                holder.order_tv.setTextColor(context.getResources().getColor(R.color.white));
            }
            holder.course_num.setText(bean.getVideoNum() + "课程");
            // Both the shown count and the tag come from the raw getSubNum, and the tag is the
            // running count that the toggle adjusts. E.g. 10 shows "10订阅", a tap on "+订阅" makes it
            // 11, and a second tap returns it to 10.
            int num = bean.getSubNum();
            holder.sub_num.setText(num+"订阅");
            holder.sub_num.setTag(num);

            holder.order_tv.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // With no listener, a tap changes nothing on screen either.
                    if (listen != null) {
                        // The current state is read back from the button's text, so the strings
                        // here must match the ones set during binding.
                        if (holder.order_tv.getText().toString().equals("已订阅")) {
                            // Unboxes the Integer stored by setTag during binding.
                            int cSum = (int) holder.sub_num.getTag();
                            cSum = cSum - 1;
                            holder.sub_num.setText(cSum + "订阅");
                            holder.sub_num.setTag(cSum);
                            holder.order_tv.setBackgroundResource(R.drawable.bg_corners_blue_gradient);
                            holder.order_tv.setText("+订阅");
                            holder.order_tv.setTextColor(context.getResources().getColor(R.color.white));
                            // Type 2 reports an unsubscribe; the else branch reports 1 for a
                            // subscribe.
                            listen.OnDingyListen(bean, 2);
                        } else {
                            int cSum = (int) holder.sub_num.getTag();
                            holder.order_tv.setBackgroundResource(R.drawable.bg_corners_gray);
                            holder.order_tv.setText("已订阅");
                            holder.order_tv.setTextColor(context.getResources().getColor(R.color.word_gray));
                            cSum = cSum + 1;
                            holder.sub_num.setText(cSum + "订阅");
                            holder.sub_num.setTag(cSum);
                            listen.OnDingyListen(bean, 1);
                        }
                    }


                }
            });
            // A tap anywhere on the row except the toggle goes to OnDingyueItemClick.
            holder.root.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (listen != null) {
                        listen.OnDingyueItemClick(bean);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even when bean is null.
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
            channel_lesson_title = (TextView) itemView.findViewById(R.id.channel_lesson_title);
            order_tv = (TextView) itemView.findViewById(R.id.order_tv);
            course_num = (TextView) itemView.findViewById(R.id.course_num);
            sub_num = (TextView) itemView.findViewById(R.id.sub_num);
            // The whole item view is kept so the row-level tap can be attached to it.
            this.root = itemView;

        }
    }


    /**
     * Callbacks for the host: a subscribe change (1 subscribe, 2 unsubscribe) and a row tap, both
     * passing the bound channel.
     */
    public interface OnLessonDingyueListen {
        void OnDingyListen(LiveDetailBean.Data.RelationChannel bean, int type);

        void OnDingyueItemClick(LiveDetailBean.Data.RelationChannel bean);
    }
}
