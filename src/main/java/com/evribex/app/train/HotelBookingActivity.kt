/*
 * Lets the user choose a hotel and a room type for a course purchase, or decline a hotel, then
 * sends the choice to the server and opens the payment screen with the returned data.
 * doCreateEvent reads the purchase JSON and course id from the intent and wires the list clicks
 * and both buttons. doResumeEvent refills the shared hotel and room lists from data, preselects
 * the first of each, and attaches the adapters that the click handlers later refresh. Both buttons
 * send a GET to the same endpoint with type 2 and source 1.
 */
package com.evribex.app.train

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText

import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.log.ELog
import com.google.gson.Gson
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.simple.SimpleCallback
import com.yanzhenjie.kalle.simple.SimpleResponse
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.network.UrlConfig
import com.evribex.app.train.adapter.HotelAdapter
import com.evribex.app.train.adapter.RoomAdapter
import com.evribex.app.train.bean.Hotel
import com.evribex.app.train.bean.PurchasePxkBean
import com.evribex.app.train.bean.PurchasePxkData
import com.seltalio.plugin.live.view.MyListView

/**
 * 酒店预订
 */
class HotelBookingActivity : EaseActivity() {

    /**
     * Set to this activity in doCreateEvent and used as the Intent context inside the network
     * callbacks.
     */
    var context: Context? = null

    //数据
    var data: PurchasePxkData? = null

    //酒店名称
    var hotelName: String? = null

    //房型名称
    var roomName: String? = null

    //酒店适配器
    var hAdapter: HotelAdapter? = null

    //酒店集合
    var listhotel: MutableList<Hotel> = ArrayList()

    //房型适配器
    var adapter: RoomAdapter? = null

    //房型集合
    var list: MutableList<Hotel.Room> = ArrayList()

    //课程id
    var id = -1

    override fun getLayoutId(): Int {
        return R.layout.hotel_booking_activity
    }

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        context = this
        try {
            // The purchase data arrives as JSON under the key TAG, and the course id under TAG +
            // "Id", with -1 when that extra is missing.
            val stringExtra = intent.getStringExtra(TAG)
            id = intent.getIntExtra(TAG + "Id", -1)
            data = Gson().fromJson<PurchasePxkData>(stringExtra, PurchasePxkData::class.java)
            ELog.d(data.toString())

        } catch (e: Exception) {
            // If parsing fails, data stays null, so doResumeEvent builds no lists and both buttons
            // would fail on data!!.
            EToast.showToast("数据有误")
        }

        var listView = findViewById<MyListView>(R.id.hotel_booking_hotel_list)!!
        //酒店
        listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // The inner for loop's i shadows the clicked position only inside the loop, so
                // after it listhotel[i] is the clicked hotel again. For example, clicking position
                // 2 clears every flag, marks hotel 2 and records its name.
                if (listhotel != null && listhotel.get(i) != null) {
                    for (i in 0..listhotel.size - 1) {
                        listhotel[i].setPos(false)
                    }
                    listhotel[i].setPos(true)
                    hotelName = listhotel[i].hotel_name
                    hAdapter!!.notifyDataSetChanged()

                    //房型
                    list.clear()
                    // Selecting a hotel replaces the room list with that hotel's rooms and
                    // preselects the first, so roomName comes from the newly chosen hotel whenever
                    // it has rooms.
                    list.addAll(listhotel[i].roomList)
                    for (room in list) {
                        room.setPos(false)
                    }
                    if (list.isNotEmpty() && list[0] != null) {
                        list[0].setPos(true)
                        roomName = list[0].room_name
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
        //房型
        var roomListView = findViewById<MyListView>(R.id.hotel_booking_hoteltype_list)!!
        roomListView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // A room click clears every room flag, marks only the clicked room and records its
                // name for the submit request.
                if (list != null && list.get(i) != null) {
                    for (i in 0..list.size - 1) {
                        list[i].setPos(false)
                    }
                    list[i].setPos(true)
                    roomName = list[i].room_name
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

        //不需要酒店
        var noHotel = findViewById<Button>(R.id.hotel_booking_no_tv)!!
        // Declining a hotel sends the same request as submitting but without hotelName, roomName
        // or hotelRemark.
        noHotel.setOnClickListener {
            val kalle = Kalle.get(UrlConfig.JPPX_PurchasePxk)
                    .param("courseId", id)
                    .param("type", 2)
                    .param("id", data!!.id)
                    .param("source", 1)
            kalle.perform(object : SimpleCallback<PurchasePxkBean>() {
                override fun onResponse(response: SimpleResponse<PurchasePxkBean, String>?) {
                    // Navigation happens only when the response succeeded with non-null data. In
                    // any other case nothing is shown.
                    if (response != null && response.succeed() != null && response.succeed().data != null) {
                        val intent = Intent(context!!, JppxPayActivity::class.java)
                        intent.putExtra("JppxPayActivity", Gson().toJson(response.succeed().data))
                        intent.putExtra("JppxPayActivityId", id)
                        startActivity(intent)
                    }
                }
            })
        }
        //提交
        var button = findViewById<Button>(R.id.hotel_booking_head_btn)!!
        button.setOnClickListener {
            val kalle = Kalle.get(UrlConfig.JPPX_PurchasePxk)
                    .param("courseId", id)
                    .param("type", 2)
                    .param("id", data!!.id)
                    .param("hotelRemark", findViewById<EditText>(R.id.hotel_booking_head_ed)!!.text.toString().trim())
                    .param("hotelName", hotelName)
                    .param("roomName", roomName)
                    .param("source", 1)
            kalle.perform(object : SimpleCallback<PurchasePxkBean>() {
                override fun onResponse(response: SimpleResponse<PurchasePxkBean, String>?) {
                    if (response != null && response.succeed() != null && response.succeed().data != null) {
                        val intent = Intent(context!!, JppxPayActivity::class.java)
                        intent.putExtra("JppxPayActivity", Gson().toJson(response.succeed().data))
                        intent.putExtra("JppxPayActivityId", id)
                        startActivity(intent)
                    }
                }
            })
        }
    }

    /**
     * Runs on every resume, so both lists are cleared before refilling to avoid duplicates. The
     * selection is reset to the first hotel and its first room each time.
     */
    override fun doResumeEvent() {
        super.doResumeEvent()
        if (data != null) {
            listhotel.clear()
            list.clear()
            // Hotels are added only when the first entry is non-null. Otherwise the list stays
            // empty and hotelName keeps its previous value.
            if (data!!.hotelList != null && data!!.hotelList.isNotEmpty() && data!!.hotelList[0] != null) {
                listhotel.addAll(data!!.hotelList)
                for (hotel in listhotel) {
                    hotel.setPos(false)
                }
                listhotel[0].setPos(true)
                hotelName = listhotel[0].hotel_name
            }
            // Adapters are created here rather than in doCreateEvent, so the click handlers'
            // hAdapter!! and adapter!! depend on a resume with non-null data having run first.
            hAdapter = HotelAdapter(R.layout.hotel_item, listhotel)
            var listView = findViewById<MyListView>(R.id.hotel_booking_hotel_list)!!
            listView.adapter = hAdapter
            hAdapter!!.notifyDataSetChanged()
            // The rooms shown at first come from the first hotel, matching the hotel preselected
            // above.
            if (data!!.hotelList != null && data!!.hotelList.isNotEmpty() && data!!.hotelList[0] != null && data!!.hotelList[0].roomList != null && data!!.hotelList[0].roomList.isNotEmpty() && data!!.hotelList[0].roomList[0] != null) {
                for (room in data!!.hotelList[0].roomList) {
                    room.setPos(false)
                }
                data!!.hotelList[0].roomList[0].setPos(true)
                list.addAll(data!!.hotelList!![0].roomList)
                roomName = list[0].room_name
            }
            adapter = RoomAdapter(R.layout.hotel_item, list)
            // This local list is the room list view and shadows the room-list field only within
            // this block.
            var list = findViewById<MyListView>(R.id.hotel_booking_hoteltype_list)!!
            list.adapter = adapter
            adapter!!.notifyDataSetChanged()
        }
    }
}
