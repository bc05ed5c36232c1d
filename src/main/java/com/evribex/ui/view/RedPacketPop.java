/*
 * Bottom-anchored popup that lists coupon entities in a vertical RecyclerView. The three-argument
 * constructor or setmList picks the height from the list, but the list is bound to a fresh adapter
 * only when show runs initUI, so setmList must come before show to take effect. Tapping an item
 * passes that entity to the RedItemClickListener at once and dismisses the popup 500 ms later.
 */
package com.evribex.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.evribex.app.R;
import com.evribex.callback.OnItemClickListener;
import com.evribex.entity.network.GetCouponsEntity;
import com.evribex.ui.adapter.RedPacketAdapter;

import java.util.List;

public class RedPacketPop extends PopupWindow implements OnItemClickListener<List<GetCouponsEntity>> {
    private Context mContext;
    private RecyclerView recyclerView;
    private RedPacketAdapter adapter;
    private List<GetCouponsEntity> mList;
    private RedItemClickListener itemClickListener;
    /**
     * Created when the popup is constructed and tied to that thread's looper; it only runs the
     * delayed dismiss.
     */
    private Handler handler = new Handler();
    public RedItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(RedItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RedPacketPop(Context context) {
        mContext = context;
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.red_packet, null);
        setContentView(mContentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setAnimationStyle(R.style.red_packet_popwindow_anim_style);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * The given height applies only to a non-empty list: 3 coupons with height 800 give 800 px,
     * while a null or empty list wraps its content.
     */
    public RedPacketPop(Context context, List<GetCouponsEntity> list, int height) {
        mContext = context;
        mList = list;
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.red_packet, null);
        setContentView(mContentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        if(mList == null || mList.size() == 0){
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }else {
            setHeight(height);
        }
        setFocusable(false);
        setAnimationStyle(R.style.red_packet_popwindow_anim_style);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public List<GetCouponsEntity> getmList() {
        return mList;
    }

    public void setmList(List<GetCouponsEntity> mList) {
        this.mList = mList;
        // A null list or more than two coupons gets the fixed dimen300dp height, and 0 to 2
        // coupons wrap their content. For example, 5 items give dimen300dp and 2 items wrap.
        if(mList == null || mList.size() > 2){
            setHeight((int)mContext.getResources().getDimension(R.dimen.dimen300dp));
        }else {
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rebuilt on every show, so each call binds the current mList and registers this popup for
     * item taps.
     */
    private void initUI() {
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.red_packet_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RedPacketAdapter(mContext, mList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void show(View view) {
        initUI();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom of the window holding
        // view; the view's own screen position does not move it.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface RedItemClickListener {
        void itemclik(GetCouponsEntity entity);
    }

    @Override
    public void onItemClickListener(List<GetCouponsEntity> data, int position) {
        // 延迟500毫秒消失
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
        if(itemClickListener != null){
            itemClickListener.itemclik(data.get(position));
        }
    }
}
