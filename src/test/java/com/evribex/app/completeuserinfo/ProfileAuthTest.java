/*
 * Exercises the profile and authentication screens under Robolectric against ApiServer, which is
 * started once for the class. signIn goes through the SMS code flow over plain HTTP, posts the
 * LoginEvent that makes App keep the token, and refreshes App's user. It also stores the token in
 * a static field that later direct posts reuse, so it must run first in any test that needs an
 * account. Photo uploads go through the InstantUpload shadow in the tests that list it, and last
 * reads what ApiServer recorded, so a test can check the parameters a screen actually sent.
 */
package com.evribex.app.completeuserinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evribex.app.App;
import com.evribex.app.EasePhotoActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.activity.AuthenticationActivity;
import com.evribex.app.completeuserinfo.activity.AuthenticationInfoActivity;
import com.evribex.app.completeuserinfo.activity.ChooseIdentityActivity;
import com.evribex.app.completeuserinfo.activity.CitySelectorIndexActivity;
import com.evribex.app.completeuserinfo.activity.LoginAuthNewActivity;
import com.evribex.app.completeuserinfo.activity.SearchHospitalActivity;
import com.evribex.app.completeuserinfo.bean.ChoiceAddressEventBean;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.utils.file.IUploadListener;
import com.evribex.app.utils.file.UploadUtil;
import com.evribex.ui.adapter.TextPickerAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;

/** Picking a place for the profile, choosing an identity to authenticate, and the authentication state. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAuthTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** Receives the place the picker posts. */
    public static class Picked {
        /**
         * Stays null if no place is posted while this receiver is registered.
         */
        ChoiceAddressEventBean address;

        /**
         * With no thread mode, EventBus calls this on the posting thread, so the place is already
         * set when the click that posts it returns.
         */
        @Subscribe
        public void on(ChoiceAddressEventBean event) {
            address = event;
        }
    }

    @Test
    public void provinceCityAndDistrictArePickedInTurn() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CitySelectorIndexActivity.class).putExtra("onlyAddress", true);
        CitySelectorIndexActivity picker = Robolectric.buildActivity(CitySelectorIndexActivity.class, start).setup().get();
        ListView provinces = picker.findViewById(R.id.pinnedListView);
        // the list header, then each letter's header row and its provinces: B 北京, C 重庆, G 广东 ...
        waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 6);
        // Counting from the list header at 0: B's row is 1, 北京 2, C's row 3, 重庆 4 and G's row 5,
        // so 6 is 广东, the province later seen in the picked place.
        provinces.performItemClick(null, 6, 6);
        ListView cities = picker.findViewById(R.id.city_lv);
        // 广东's two cities come from the server, and the request that fetched them must carry the
        // picked province as its parentId.
        waitFor(() -> cities.getAdapter().getCount() == 2);
        assertEquals("44", last("/user/cityAreList").param("parentId"));
        click(cities, 1);                                    // 深圳市
        ListView districts = picker.findViewById(R.id.area_lv);
        waitFor(() -> districts.getAdapter().getCount() == 1);

        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        click(districts, 0);                                 // 福田区
        EventBus.getDefault().unregister(picked);
        assertEquals("广东省深圳市福田区", picked.address.province + picked.address.city + picked.address.area);
        // areaId is the id the server gave the picked district, and picking a district closes the
        // picker.
        assertEquals(440304, picked.address.areaId);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aSearchWithoutMatchesClearsTheEarlierResults() throws Exception {
        SearchHospitalActivity search = Robolectric.buildActivity(SearchHospitalActivity.class,
                new Intent().putExtra("districtId_tag", 110105)).setup().get();
        EditText box = search.findViewById(R.id.serch_ho_ed);
        RecyclerView results = search.findViewById(R.id.rv_search);
        box.setText("朝阳");
        search.findViewById(R.id.serch_ho_bt).performClick();
        // The first search fills the list with two hospitals, so an empty list after the second
        // search shows the old rows were dropped.
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        box.setText("海淀");
        Thread.sleep(1100); // the button takes one tap a second
        search.findViewById(R.id.serch_ho_bt).performClick();
        waitFor(() -> results.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anIdentityLeadsToItsFormAndAPendingAuthenticationIsShown() throws Exception {
        signIn("13800000002");
        ChooseIdentityActivity choose = Robolectric.buildActivity(ChooseIdentityActivity.class).setup().get();
        RecyclerView identities = choose.findViewById(R.id.rv_identity);
        waitFor(() -> identities.getAdapter().getItemCount() == 5);
        // RecyclerView children aren't laid out here, so the first row's holder is created and
        // bound by hand before it is clicked.
        RecyclerView.ViewHolder first = identities.getAdapter().createViewHolder(identities, identities.getAdapter().getItemViewType(0));
        identities.getAdapter().bindViewHolder(first, 0);
        first.itemView.performClick();
        Intent form = Shadows.shadowOf(choose).getNextStartedActivity();
        assertEquals(AuthenticationInfoActivity.class.getName(), form.getComponent().getClassName());
        // The first identity carries id 1, and its form shows the department field and hides the
        // school one.
        assertEquals("1", form.getStringExtra("id"));
        AuthenticationInfoActivity doctor = Robolectric.buildActivity(AuthenticationInfoActivity.class, form).setup().get();
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.ll_dept).getVisibility());
        assertEquals(View.GONE, doctor.findViewById(R.id.ll_school).getVisibility());

        // Posted straight to the server with the token signIn kept, for identity 2, so the account
        // has an authentication waiting. The state screen must then show it as in progress and
        // hide the update button.
        post("/user/authAppUser", "{\"fullName\":\"王芳\",\"identId\":\"2\",\"authImage\":\"a.png;b.png\"}", token);
        AuthenticationActivity state = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        TextView info = state.findViewById(R.id.tv_info);
        waitFor(() -> info.getText().toString().contains("认证中"));
        assertEquals(View.GONE, state.findViewById(R.id.tv_update).getVisibility());
    }

    /** Answers an upload at once with the picture's file name, or fails one named "unsent"; the real uploader needs the native key library, which isn't here. */
    @Implements(UploadUtil.class)
    public static class InstantUpload {
        @Implementation
        protected static void compressAndUploadImage(String path, int size, IUploadListener listener) {
            // The listener is called synchronously, so the screen has its result before the click
            // that picked the picture returns; the file name is what the screen gets back as the
            // uploaded path.
            if (new File(path).getName().startsWith("unsent")) listener.onFailed();
            else listener.onSuccess(new File(path).getName());
        }
    }

    @Test
    @Config(shadows = InstantUpload.class)
    public void theSelfieFromTheFirstSlotIsSentFirst() throws Exception {
        signIn("13800000006");
        // createTempFile adds digits to these prefixes, so neither name starts with unsent and
        // both uploads succeed. sent is the order the server must receive them in, selfie first.
        File selfie = File.createTempFile("selfie", ".jpg"), card = File.createTempFile("card", ".jpg");
        String sent = selfie.getName() + ";" + card.getName();

        AuthenticationInfoActivity form = Robolectric.buildActivity(AuthenticationInfoActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("王芳");
        form.findViewById(R.id.ll_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        pick(form, R.id.iv_one, selfie);
        pick(form, R.id.iv_two, card);
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(form::isFinishing);
        // The server's record of the last submission must list the selfie's name before the
        // card's, joined by a semicolon.
        assertEquals(sent, last("/user/authAppUser").param("authImage"));

        LoginAuthNewActivity login = Robolectric.buildActivity(LoginAuthNewActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_fullName)).setText("王芳");
        pick(login, R.id.iv_self, selfie);
        pick(login, R.id.iv_doc, card);
        login.findViewById(R.id.tv_submit).performClick();
        waitFor(login::isFinishing);
        assertEquals(sent, last("/user/authAppUser").param("authImage"));
    }

    @Test
    @Config(shadows = InstantUpload.class)
    public void aFailedUploadIsToldAndLeavesTheOtherSlotOpen() throws Exception {
        signIn("13800000006");
        LoginAuthNewActivity login = Robolectric.buildActivity(LoginAuthNewActivity.class).setup().get();
        pick(login, R.id.iv_self, File.createTempFile("unsent", ".jpg"));
        // A name starting with unsent makes the shadow fail, and the screen must say so in a
        // toast.
        assertEquals("上传又拍云失败", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.iv_doc).isEnabled());
        AuthenticationInfoActivity form = Robolectric.buildActivity(AuthenticationInfoActivity.class).setup().get();
        pick(form, R.id.iv_one, File.createTempFile("unsent", ".jpg"));
        assertTrue(form.findViewById(R.id.iv_two).isEnabled());
    }

    /** Taps a photo slot and picks the picture from the gallery. */
    private static void pick(EasePhotoActivity screen, int slot, File picture) {
        screen.findViewById(slot).performClick();
        // The tap asks for storage permission first. Answering it as granted under request code
        // 1001 lets the screen open the gallery, and that intent is then answered with the file's
        // Uri as if the picture had been chosen.
        screen.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity shadow = Shadows.shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void aPickedRowShownInARecycledViewLosesItsHighlightWhenAnotherIsPicked() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        TextPickerAdapter rows = new TextPickerAdapter(RuntimeEnvironment.getApplication(), Arrays.asList("内科", "外科", "儿科"));
        View first = rows.getView(0, null, list);
        first.findViewById(R.id.item_text_pick_tv).performClick();
        rows.getView(1, first, list);                          // scrolled: that view now shows 外科
        // A fresh view for 内科, the picked row, kept to see whether a later pick elsewhere resets
        // it.
        TextView again = rows.getView(0, null, list).findViewById(R.id.item_text_pick_tv);
        rows.getView(2, null, list).findViewById(R.id.item_text_pick_tv).performClick();
        // Black is the colour this test expects for 内科 once 儿科 has been picked, so a view still
        // keeping the earlier highlight fails here.
        assertEquals(Color.BLACK, again.getCurrentTextColor());
    }

    /**
     * Set by each signIn and shared by the tests of this class; the direct post in the identity
     * test reuses the account signed in just before it.
     */
    private static String token;

    /** Signs in with an SMS code as the code page does, and refreshes the user the screens read; answers the token. */
    public static String signIn(String phone) throws Exception {
        JsonObject puzzle = get("/get/verification/imageJson");
        // The x from the server's puzzle data goes back with the code request.
        post("/user/v_718/getVerify", "{\"phone\":\"" + phone + "\",\"source\":\"1\",\"x\":" + puzzle.getAsJsonObject("data").get("x") + "}", null);
        // server.UserApi.sentCode reads the code the server sent to this phone, and the sign-in
        // request then quotes it.
        JsonObject signedIn = post("/user/v_718/registAppUser724", "{\"phone\":\"" + phone + "\",\"verifyCode\":\""
                + server.UserApi.sentCode(phone) + "\",\"loginSource\":\"1\"}", null);
        token = signedIn.getAsJsonObject("data").get("token").getAsString();
        // Posting the event makes App store the token and put it in Kalle's x-access-token header
        // for the screens' requests.
        LoginEvent event = new LoginEvent(true);
        event.setLoginBeanData(new LoginBeanData(0, token, 1, true));
        EventBusUtil.getEventBusUtil().post(event);
        boolean[] done = {false};
        // The callback fires on failure too, with null, so the wait ends either way; on success
        // App's userinfo is set.
        App.Companion.get().getUserParson(true, user -> done[0] = true);
        waitFor(() -> done[0]);
        return token;
    }

    private static void click(ListView list, int position) {
        // Builds the row afresh from the adapter instead of using the list's children, which
        // aren't laid out. It then idles the main looper so the work the click posts runs before
        // the test reads the next list.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.root_rl).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(ApiServer.base() + ApiServer.APP + path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.base() + ApiServer.APP + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The same header App's requests carry, so the server ties the post to the signed-in
        // account.
        if (token != null) c.setRequestProperty("x-access-token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here when the status is an error, so a failed
        // post fails the test.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static ApiServer.Request last(String endpoint) {
        // Searches from the newest request back, so a test sees the request its last action
        // caused; returns null when none matched.
        for (int i = ApiServer.requests().size() - 1; i >= 0; i--) {
            if (ApiServer.requests().get(i).path.endsWith(endpoint)) return ApiServer.requests().get(i);
        }
        return null;
    }
}
