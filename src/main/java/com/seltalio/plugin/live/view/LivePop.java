/*
 * Bottom-anchored popup that lists gifts from a GiftData list and reports the tapped gift to a
 * listener. The constructor inflates the layout, sets full width, wrapped height, focus, outside
 * touch and animation, then initUI adds one item per gift to ll_flower. Each click handler reads
 * livePopLister when the tap happens, so setLivePopLister can be called after construction as long
 * as it comes before the user taps a gift.
 */
package com.seltalio.plugin.live.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.plugin.live.bean.GiftData;
import com.evribex.app.R;

import java.util.List;

public class LivePop extends PopupWindow {
    private Context mContext;
    /**
     * Read once in initUI; later changes to this list do not update items already added.
     */
    private List<GiftData> mdata;
    private LinearLayout ll_flower;
    private TextView text_num;


    private OnLivePopLister livePopLister;

    public OnLivePopLister getLivePopLister() {
        return livePopLister;
    }

    public void setLivePopLister(OnLivePopLister livePopLister) {
        this.livePopLister = livePopLister;
    }


    /**
     * Receives the tapped gift's score string as stored, plus its gift type, name and icon.
     */
    public interface OnLivePopLister {
        void doSend(String score, String giftType, String name, String icon);
    }


    public LivePop(Context mContext, List<GiftData> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.live_pop, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.red_packet_popwindow_anim_style);
        setTouchable(true);
        setOutsideTouchable(true);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        initUI(contentView);
    }

    private void initUI(View contentView) {

        ll_flower = (LinearLayout) contentView.findViewById(R.id.ll_flower);
        text_num = (TextView) contentView.findViewById(R.id.text_num);
        // Each item gets weight 1 with wrapped size, so leftover width in ll_flower is shared
        // among the items; an empty list leaves the row empty.
        for (final GiftData dataBean : mdata) {
            LinearLayout inflate = (LinearLayout) View.inflate(mContext, R.layout.lift_item, null);
            inflate.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            inflate.setLayoutParams(layoutParams);

            LinearLayout gift = (LinearLayout) inflate.findViewById(R.id.gift);
            gift.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            gift.setLayoutParams(layoutParams1);
            ImageView flower = (ImageView) gift.findViewById(R.id.flower);
            TextView tv_gift_name = (TextView) gift.findViewById(R.id.tv_gift_name);
            TextView gift_min = (TextView) gift.findViewById(R.id.gift_min);
            Glide.with(mContext).load(dataBean.getIcon()).into(flower);
            // The score is compared as a string: exactly "0" shows the free label, while anything
            // else, such as "20", is shown as "20积分". A null score throws here.
            if (dataBean.getScore().equals("0")) {
                gift_min.setText("免费");
            } else {
                gift_min.setText(dataBean.getScore() + "积分");
            }
            tv_gift_name.setText(dataBean.getName());
            gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click does nothing.
                    if (livePopLister != null) {
                        livePopLister.doSend(dataBean.getScore(), dataBean.getGiftType(), dataBean.getName(), dataBean.getIcon());
                    }
                }
            });

            ll_flower.addView(inflate);
        }
    }

    /**
     * 显示PopupWindow
     *
     * @param view
     */
    public void show(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Shows at the bottom of the window that holds view, with no x or y offset.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
