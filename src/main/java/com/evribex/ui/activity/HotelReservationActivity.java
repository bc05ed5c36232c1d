/*
 * Lets the user pick one hotel and one room for a course signup and then submit that reservation.
 * doGetInitDataView posts the course id to getHotelInfoV2, and doInitDataView fills the hotel and
 * room lists from a GetHotelInfoRequest reply. Each list preselects either the choice saved in
 * orderInfoRequest or its first entry. The click listeners set in doFindView keep the sign flags
 * and the shared hotelId, hotelName and roomId fields in step, and doSubway reads those fields
 * into the hotelReserve request. When the reply has no hotels, an empty view and a three-second
 * countdown lead to PayActivity instead.
 */
package com.evribex.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.local.ClosePayActivityEntity;
import com.evribex.entity.network.GetHotelInfoRequest;
import com.evribex.entity.network.HotelReserveRespose;
import com.evribex.entity.network.HotelsEntity;
import com.evribex.entity.network.HotelsRoomEntity;
import com.evribex.module.imageloader.ImageLoadHelper;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.view.AuditProgressView;
import com.evribex.ui.view.xlist.MyListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The views, adapter, tepyAdapter, courseId, bmId, imgUrl and orderInfoRequest are not declared
 * here, so they come from BaseHotelReservationActivity; this subclass assigns the views and
 * supplies the data.
 */
public class HotelReservationActivity extends BaseHotelReservationActivity {

    /**
     * Hotels from the last info reply; each one carries its own room list, and the selected one
     * has sign set.
     */
    private List<HotelsEntity> hotels = new ArrayList<>();

    /**
     * Rooms of the selected hotel; this is the list that tepyAdapter shows.
     */
    private List<HotelsRoomEntity> roomSpec = new ArrayList<>();
    /**
     * The current selection, which doSubway sends; each field stays 0 or null until a hotel or
     * room is marked.
     */
    private int hotelId;
    private String hotelName;
    private int roomId;
    /**
     * Filled from the edit text only when the reservation is submitted.
     */
    private String remark = "";


    @Override
    protected void doInitView() {
        setContentView(R.layout.hotel_booking_activity);

    }


    @Override
    protected void doFindView() {
        hotel_booking_head_imageview = (ImageView) findViewById(R.id.hotel_booking_head_imageview);
        hotel_booking_hotel_list = (MyListView) findViewById(R.id.hotel_booking_hotel_list);
        hotel_booking_hoteltype_list = (MyListView) findViewById(R.id.hotel_booking_hoteltype_list);
        hotel_booking_head_ed = (EditText) findViewById(R.id.hotel_booking_head_ed);

        //回退
        if (orderInfoRequest != null && orderInfoRequest.getData() != null && orderInfoRequest.getData().getHotelRemark() != null) {
            // Puts back the remark saved on an earlier order so the user can edit it instead of
            // retyping it.
            hotel_booking_head_ed.setText(orderInfoRequest.getData().getHotelRemark());
        }

        hotel_booking_head_btn = (Button) findViewById(R.id.hotel_booking_head_btn);

        train_enroll_audit2 = (AuditProgressView) findViewById(R.id.train_enroll_audit2);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back_h);

        hotel_booking_no_tv = (TextView) findViewById(R.id.hotel_booking_no_tv);
        cardView = (LinearLayout) findViewById(R.id.hotel_cardview);

        hotel_view_null = (RelativeLayout) findViewById(R.id.hotel_view_null);
        tiem_goto_tv = (TextView) findViewById(R.id.tiem_goto_tv);

        // Clicks on both views go to the activity's own onClick.
        hotel_booking_no_tv.setOnClickListener(this);
        hotel_booking_head_btn.setOnClickListener(this);
        //更改顶部进度条完成所针对的步数
        train_enroll_audit2.setIsCurrentComplete(true);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping the empty view opens payment at once instead of waiting for the countdown.
        hotel_view_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoPay();
            }
        });

        // Exactly one hotel keeps sign=true. Choosing a hotel resets the room list to that hotel's
        // rooms and preselects the first room, so roomId never points at the previous hotel's room.
        hotel_booking_hotel_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: tapping row 1 of hotels [A, B, C] marks B, clears A and C, and stores
                // B's id and name.
                for (int size = 0; size < hotels.size(); size++) {
                    if (size == i) {
                        hotels.get(size).setSign(true);
                        hotelId = hotels.get(size).getId();
                        hotelName = hotels.get(size).getHotelName();
                    } else {
                        hotels.get(size).setSign(false);
                    }
                }
                adapter.setList(hotels);
                adapter.notifyDataSetChanged();

                // If the new hotel has no rooms, roomId goes back to 0.
                roomId = 0;
                roomSpec = hotels.get(i).getRooms();
                for (int size = 0; size < roomSpec.size(); size++) {
                    if (size == 0) {
                        roomSpec.get(size).setSign(true);
                        roomId = roomSpec.get(size).getId();
                    } else {
                        roomSpec.get(size).setSign(false);
                    }
                }
                tepyAdapter.setList(roomSpec);
                tepyAdapter.notifyDataSetChanged();
            }
        });

        // Exactly one room keeps sign=true, and roomId follows it.
        hotel_booking_hoteltype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int size = 0; size < roomSpec.size(); size++) {
                    if (size == i) {
                        roomSpec.get(size).setSign(true);
                        roomId = roomSpec.get(size).getId();
                    } else {
                        roomSpec.get(size).setSign(false);
                    }
                }
                tepyAdapter.setList(roomSpec);
                tepyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void doGetInitDataView() {
        // The key "id" carries the course id; the activity itself is passed as the target for the
        // GetHotelInfoRequest reply.
        Map<String, String> map = new HashMap<>();
        map.put("id", courseId);
        NetRequest.post("qualityTrainingSignUp/getHotelInfoV2", map, GetHotelInfoRequest.class, this);
    }

    @Override
    protected void doInitDataView(GetHotelInfoRequest hotelInfoRequest) {

        // The header image loads from imgUrl whether or not any hotels came back.
        ImageLoadHelper.loadImageWithLoading(this, imgUrl, hotel_booking_head_imageview);

        // Index of the hotel whose rooms are shown; it stays 0 when no saved hotel id matches.
        int tag = 0;
        if (hotelInfoRequest.getData() != null && hotelInfoRequest.getData().getHotels() != null && hotelInfoRequest.getData().getHotels().size() > 0) {
            hotels = hotelInfoRequest.getData().getHotels();
            for (int size = 0; size < hotels.size(); size++) {

                // A saved hotel id wins over the default: the matching entry is marked and its
                // index is kept in tag. If no id matches, no hotel is marked, hotelId keeps its
                // old value and tag stays 0. Example: ids [7, 9] with saved id 9 mark the second
                // hotel and set tag to 1.
                if (orderInfoRequest != null && orderInfoRequest.getData() != null && orderInfoRequest.getData().getHotelId() != null) {
                    for (int i = 0; i < hotels.size(); i++) {
                        if (hotels.get(i).getId() == orderInfoRequest.getData().getHotelId()) {
                            hotels.get(i).setSign(true);
                            hotelId = hotels.get(i).getId();
                            hotelName = hotels.get(i).getHotelName();
                            tag = i;
                        } else {
                            hotels.get(i).setSign(false);
                        }
                    }
                } else {
                    if (size == 0) {
                        hotels.get(size).setSign(true);
                        // hotelName is set here too, so the reservation carries it without a tap.
                        hotelId = hotels.get(size).getId();
                        hotelName = hotels.get(size).getHotelName();
                    } else {
                        hotels.get(size).setSign(false);
                    }
                }

            }
            // The hotel list is redrawn once, after every sign flag is set.
            adapter.setList(hotels);
            adapter.notifyDataSetChanged();
        } else {
            // With no hotels, the selection card is hidden and the empty view with the countdown
            // text is shown. The room block below is then skipped, so roomId stays 0.
            cardView.setVisibility(View.GONE);
            hotel_view_null.setVisibility(View.VISIBLE);
            //开始计时
            try {
                // The first tick comes after one second and then one every second; recLen sets how
                // many ticks there are. A TimerTask that is already scheduled also throws
                // IllegalStateException here.
                timer.schedule(task, 1000, 1000);
            } catch (IllegalStateException e) {
                // The task was cancelled in onStop; the empty view still opens payment on tap.
            }
        }

        // Rooms are taken from the hotel at tag, so they belong to the hotel marked above. A hotel
        // with an empty room list leaves roomSpec, roomId and the room list untouched.
        if (hotelInfoRequest.getData() != null && hotelInfoRequest.getData().getHotels() != null && hotelInfoRequest.getData().getHotels().size() > 0 && hotelInfoRequest.getData().getHotels().get(tag).getRooms().size() > 0) {
            roomSpec = hotelInfoRequest.getData().getHotels().get(tag).getRooms();
            for (int size = 0; size < hotelInfoRequest.getData().getHotels().get(tag).getRooms().size(); size++) {
                // Restoring a room needs both a saved hotel id and a saved room. The room with the
                // saved id is then marked and roomId is set from it; if none matches, no room is
                // marked. Without a saved room the first room is preselected.
                if (orderInfoRequest != null && orderInfoRequest.getData() != null && orderInfoRequest.getData().getHotelId() != null && orderInfoRequest.getData().getRoom() != null) {
                    for (int i = 0; i < hotelInfoRequest.getData().getHotels().get(tag).getRooms().size(); i++) {
                        if (hotelInfoRequest.getData().getHotels().get(tag).getRooms().get(i).getId() == orderInfoRequest.getData().getRoom()) {
                            hotelInfoRequest.getData().getHotels().get(tag).getRooms().get(i).setSign(true);
                            roomId = hotelInfoRequest.getData().getHotels().get(tag).getRooms().get(i).getId();
                        } else {
                            hotelInfoRequest.getData().getHotels().get(tag).getRooms().get(i).setSign(false);
                        }
                    }
                } else {
                    if (size == 0) {
                        roomSpec.get(size).setSign(true);
                        roomId = roomSpec.get(size).getId();
                    } else {
                        roomSpec.get(size).setSign(false);
                    }
                }

            }
            tepyAdapter.setList(roomSpec);
            tepyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void doSubway() {
        // Ids go as strings. An unselected roomId or hotelId is sent as "0".
        remark = hotel_booking_head_ed.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("hotelName", hotelName);
        map.put("roomId", roomId + "");
        map.put("remark", remark);
        map.put("courseId", courseId);
        map.put("hotelId", hotelId + "");
        map.put("signUpId", bmId + "");
        // The reply is typed as HotelReserveRespose, and the activity is passed as its target.
        NetRequest.post("qualityTrainingSignUp/v3/hotelReserve", map, HotelReserveRespose.class, this);
    }

    @Override
    protected void gotoPay() {
        // Payment gets the course id and two boolean flags. This screen stays open underneath
        // until a ClosePayActivityEntity event finishes it.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("courseId_pay", courseId);
        intent.putExtra("forinfo", true);
        intent.putExtra("online_of_offline", true);//标记为线上线下时
        startActivity(intent);
    }

    /**
     * The greenrobot event bus delivers this on the main thread, so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWxpayListen(ClosePayActivityEntity event) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the countdown from opening payment after the screen leaves the
        // foreground. A cancelled task cannot be scheduled again, so on return the user taps the
        // empty view to go on.
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * One Timer per activity; its background thread runs the task's ticks.
     */
    Timer timer = new Timer();

    /**
     * Seconds left on the countdown. It counts 3 to 2 to 1 to 0, so payment opens on the third
     * tick, about three seconds after scheduling.
     */
    private int recLen = 3;
    /**
     * Runs on the timer thread, so it only posts messages and leaves every view change to
     * timeHandler.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            recLen--;
            Message message = new Message();

            // On the third tick recLen reaches 0 and what=2 tells the handler to open payment. The
            // first two ticks send what=1 with 2 and then 1 left.
            if (recLen == 0) {
                message.arg1 = recLen;
                message.what = 2;
            } else {
                message.arg1 = recLen;
                message.what = 1;
            }
            timeHandler.sendMessage(message);

        }
    };

    /**
     * Built while the activity is constructed, so its messages are handled on that thread's
     * looper, where the views can be changed.
     */
    Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tiem_goto_tv.setText(msg.arg1 + "秒后将进入下一页");
                    break;
                case 2:
                    // Payment opens only once, because task.cancel below stops further ticks.
                    gotoPay();
                    tiem_goto_tv.setText("点击进入下一页");
                    task.cancel();
                    break;
            }

            super.handleMessage(msg);
        }
    };

}
