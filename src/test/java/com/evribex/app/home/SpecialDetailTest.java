/*
 * Checks that a topic page's introduction is loaded into a WebView from an address the local
 * server answers. The test lays out the list so the web view is bound and waits for the shadow to
 * record a load. It then fetches that address itself to confirm a 200 HTML page containing the
 * topic's name.
 */
package com.evribex.app.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.evribex.app.R;
import com.evribex.app.home.activity.SpecialDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;

import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A topic's page: its introduction, which 展开 shows, is a page the server serves. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDetailTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void theIntroductionIsAPageOfTheServer() throws Exception {
        SpecialDetailActivity topic = Robolectric.buildActivity(SpecialDetailActivity.class,
                new Intent().putExtra("categoryId", "1")).setup().get();
        RecyclerView list = topic.findViewById(R.id.rv_special_detail);
        // Laying out the list binds its rows, so the web view holding the introduction can be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        WebView introduction = list.findViewById(R.id.face_to_face_web);
        // The shadow records the URL passed to the web view; it stays null until the
        // introduction's address has been set.
        waitFor(() -> Shadows.shadowOf(introduction).getLastLoadedUrl() != null);
        // Robolectric's WebView renders nothing, so the recorded address is fetched over HTTP to
        // check what it serves.
        HttpURLConnection page = (HttpURLConnection) new URL(Shadows.shadowOf(introduction).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("心血管与呼吸专题"));
    }
}
