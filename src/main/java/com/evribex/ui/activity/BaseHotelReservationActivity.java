/*
 * Base screen for the hotel step of a sign-up. It reads the image URL, course id, sign-up id and a
 * JSON order from the launching intent, lets the subclass set up and bind its views, attaches the
 * two list adapters, and then asks the subclass to load data. Network replies arrive in
 * onNetRequestSuccess. A hotel-info reply is routed to doInitDataView, and a successful
 * reservation reply goes to gotoPay. The activity stays registered on the default EventBus from
 * onCreate until onDestroy.
 */
package com.evribex.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.GetHotelInfoRequest;
import com.evribex.entity.network.HotelReserveRespose;
import com.evribex.entity.network.OrderInfoRequest;
import com.evribex.ui.adapter.HotelBooxAdapter;
import com.evribex.ui.adapter.HotelBooxTepyAdapter;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.ui.view.AuditProgressView;
import com.evribex.ui.view.xlist.MyListView;
import com.evribex.util.JsonUtil;
import com.evribex.util.ToastUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseHotelReservationActivity extends BaseFragmentActivity {

    protected RelativeLayout rl_back;

    protected ImageView hotel_booking_head_imageview;

    protected Button hotel_booking_head_btn;

    protected MyListView hotel_booking_hotel_list;

    protected TextView hotel_booking_no_tv;

    protected LinearLayout cardView;

    protected EditText hotel_booking_head_ed;

    protected HotelBooxAdapter adapter;

    protected HotelBooxTepyAdapter tepyAdapter;

    protected MyListView hotel_booking_hoteltype_list;

    protected TextView tiem_goto_tv;

    protected AuditProgressView train_enroll_audit2;

    protected RelativeLayout hotel_view_null;

    /**
     * Starts empty, but getIntentData overwrites it with the intent extra, which is null when that
     * extra is missing; the same holds for courseId.
     */
    protected String imgUrl = "";

    /**
     * Set to -1 by getIntentData when the intent carries no BMIDTAG extra, so -1 means no sign-up
     * id was passed.
     */
    protected int bmId;

    protected String courseId = "";
    /**
     * Keys for the intent extras read in getIntentData; the launching screen must use these exact
     * keys or the fields stay null or -1.
     */
    public static final String IMGURLTAG = "image_url";

    public static final String COURSEIDTAG = "courseid_tag";

    public static final String BMIDTAG = "baoming_id_tag";

    /**
     * The extra under this key is JSON text, parsed into orderInfoRequest.
     */
    public static final String Y_DATA = "yujiazai_data";

    protected OrderInfoRequest orderInfoRequest;

    /**
     * Runs first in onCreate, so every subclass hook called afterwards already sees these fields
     * filled in.
     */
    protected void getIntentData() {
        if (getIntent() != null) {
            imgUrl = getIntent().getStringExtra(IMGURLTAG);
            courseId = getIntent().getStringExtra(COURSEIDTAG);
            bmId = getIntent().getIntExtra(BMIDTAG, -1);
            String adata = getIntent().getStringExtra(Y_DATA);
            orderInfoRequest = JsonUtil.json2Object(adata, OrderInfoRequest.class);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntentData();
        // Order matters: doInitView and doFindView must assign hotel_booking_hotel_list and
        // hotel_booking_hoteltype_list before setAdapter below, or those calls fail on null.
        doInitView();
        doFindView();
        adapter = new HotelBooxAdapter(this);
        tepyAdapter = new HotelBooxTepyAdapter(this);
        hotel_booking_hotel_list.setAdapter(adapter);
        hotel_booking_hoteltype_list.setAdapter(tepyAdapter);
        // The data request comes last, so both adapters exist by the time its reply is handed to
        // doInitDataView.
        doGetInitDataView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // The back row closes the screen, the bottom text goes straight to payment, and the head
        // button submits the reservation through doSubway, whose success reply leads to gotoPay as
        // well.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.hotel_booking_no_tv:
                gotoPay();
                break;
            case R.id.hotel_booking_head_btn:
                doSubway();
                break;
        }
    }

    protected abstract void doInitView();

    protected abstract void doFindView();

    protected abstract void doInitDataView(GetHotelInfoRequest getHotelInfoRequest);

    protected abstract void doGetInitDataView();

    protected abstract void doSubway();

    protected abstract void gotoPay();

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Replies are matched by request id: a branch runs only when `what` equals String.hashCode
        // of that endpoint path, so the request must have been sent with the same id.
        if (what == "qualityTrainingSignUp/getHotelInfoV2".hashCode()) {
            GetHotelInfoRequest getHotelInfoRequest = JsonUtil.json2Object(result, GetHotelInfoRequest.class);
            // Status 200 marks success; any other status only shows a toast, and the views keep
            // their previous state.
            if (getHotelInfoRequest.getStatus() == 200) {
                doInitDataView(getHotelInfoRequest);
            } else {
                ToastUtil.showToast("获取酒店数据失败");
            }
        } else if (what == "qualityTrainingSignUp/v3/hotelReserve".hashCode()) {
            HotelReserveRespose hotelReserveRespose = JsonUtil.json2Object(result, HotelReserveRespose.class);
            if (hotelReserveRespose.getStatus() == 200) {
                gotoPay();
            } else {
                ToastUtil.showToast("数据提交失败err" + hotelReserveRespose.getMessage());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once and reports the key as handled, so super never sees
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
