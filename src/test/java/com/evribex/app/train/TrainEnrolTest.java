/*
 * Walks the training enrolment: the enrolment form for class 201, then HotelBookingActivity, then
 * JppxPayActivity. Each screen is built by hand from the intent its predecessor started. Every
 * step is checked through the purchasePxk request it sends, whose type parameter moves from 1 to 2
 * to 4. Request counts taken before a click bound the search, so an earlier purchasePxk cannot be
 * taken for a later one. The class also provides waitFor, which the other test classes import to
 * poll while the main looper is drained.
 */
package com.evribex.app.train;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.evribex.app.R;
import com.evribex.app.completeuserinfo.ProfileAuthTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Enrolling in a training class: the enrolment form, booking a hotel room, then the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class TrainEnrolTest {
    /**
     * Set once in startServer and used by get() for every request.
     */
    private static String app;

    @BeforeClass
    public static void startServer() {
        // start's return value is the server's base address, to which the app path prefix is
        // appended.
        app = ApiServer.start() + ApiServer.APP;
    }

    @Test
    public void theChosenHotelAndRoomAreBookedAndPaymentFollows() throws Exception {
        ProfileAuthTest.signIn("13800000001");
        // the enrolment form of class 201, with the class's details as its course screen hands them on
        JsonObject course = get("/jppx/pxkInfo?id=201").getAsJsonObject("data");
        JppxInfoDetailActivity form = Robolectric.buildActivity(JppxInfoDetailActivity.class,
                new Intent().putExtra("JppxInfoDetailActivity", course.toString())).setup().get();
        ((EditText) form.findViewById(R.id.enroll_info_name_et)).setText("李明");
        ((EditText) form.findViewById(R.id.enroll_info_phone_et)).setText("13800000001");
        form.findViewById(R.id.submitEnrollTv).performClick();
        ShadowActivity formShadow = Shadows.shadowOf(form);
        // The submit sends its request before starting the next screen, so the test waits for the
        // start to appear.
        waitFor(() -> formShadow.peekNextStartedActivity() != null);
        Intent start = formShadow.getNextStartedActivity();
        assertEquals(HotelBookingActivity.class.getName(), start.getComponent().getClassName());
        // From index 0 this finds the most recent purchasePxk, which is the enrolment just
        // submitted.
        ApiServer.Request enrolled = last("/jppx/purchasePxk", 0);
        assertEquals("1", enrolled.param("type"));
        assertEquals("李明", enrolled.param("realName"));
        ActivityController<HotelBookingActivity> bookingScreen = Robolectric.buildActivity(HotelBookingActivity.class, start).setup();
        HotelBookingActivity booking = bookingScreen.get();

        ListView hotels = booking.findViewById(R.id.hotel_booking_hotel_list);
        ListView rooms = booking.findViewById(R.id.hotel_booking_hoteltype_list);
        assertEquals(2, hotels.getAdapter().getCount());
        // back on the screen, each hotel and room is listed once
        int roomCount = rooms.getAdapter().getCount();
        // A pause and resume must not append the lists a second time; both counts have to stay the
        // same.
        bookingScreen.pause().resume();
        assertEquals(2, hotels.getAdapter().getCount());
        assertEquals(roomCount, rooms.getAdapter().getCount());
        // the second hotel replaces the first hotel's rooms with its own, its first room chosen
        hotels.performItemClick(hotels.getChildAt(1), 1, 1);
        assertEquals(1, rooms.getAdapter().getCount());
        // The request count taken here lets the booking request be told apart from the enrolment
        // request.
        int sent = ApiServer.requests().size();
        booking.findViewById(R.id.hotel_booking_head_btn).performClick();

        ShadowActivity shadow = Shadows.shadowOf(booking);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent pay = shadow.getNextStartedActivity();
        assertEquals(JppxPayActivity.class.getName(), pay.getComponent().getClassName());
        // The class id 201 is handed on to the pay screen as an int extra; -1 would mean it is
        // missing.
        assertEquals(201, pay.getIntExtra("JppxPayActivityId", -1));
        ApiServer.Request booked = last("/jppx/purchasePxk", sent);
        assertEquals("2", booked.param("type"));
        assertEquals("会议中心宾馆", booked.param("hotelName"));
        assertEquals("标准间", booked.param("roomName"));

        JppxPayActivity payScreen = Robolectric.buildActivity(JppxPayActivity.class, pay).setup().get();
        int beforePay = ApiServer.requests().size();
        payScreen.findViewById(R.id.pay_subway_no).performClick();
        // Only requests sent after the pay click count, and type "4" marks the payment step.
        waitFor(() -> last("/jppx/purchasePxk", beforePay) != null);
        ApiServer.Request paid = last("/jppx/purchasePxk", beforePay);
        assertEquals("4", paid.param("type"));
        assertEquals("1", paid.param("payChannel"));
    }

    private static ApiServer.Request last(String endpoint, int from) {
        List<ApiServer.Request> all = ApiServer.requests();
        // Math.max keeps a negative from inside the list; the search runs newest first down to
        // from.
        for (int i = all.size() - 1; i >= Math.max(0, from); i--) {
            if (all.get(i).path.endsWith(endpoint)) return all.get(i);
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 seconds. Each 20 ms round first idles the main looper, so callbacks
        // posted from background responses run before the condition is checked again.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle and check lets a condition met just at the deadline pass; otherwise the
        // test fails with "timed out".
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(app + path).openStream()) {
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Every response used here must carry a data field.
            assertNotNull(o.get("data"));
            return o;
        }
    }
}
