/*
 * Tests the offline download of a recorded lesson. The test puts the emulated device on Wi-Fi,
 * reads lesson 2's details from the local server and passes them to LessDownloadActivity as a JSON
 * string extra. Tapping download-all places a DownloadParentBean in the application's task map
 * under the lesson id. The test then watches that shared map and the file system until every
 * chapter's file exists and the last chapter reports FINISHED.
 */
package com.evribex.app.download;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.download.bean.DownloadParentBean;
import com.evribex.app.download.bean.DownloadTaskBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;

import static com.evribex.app.train.TrainEnrolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Downloading a recorded lesson's chapters for watching offline, on Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class LessonDownloadTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void downloadingAllChaptersFetchesTheirVideoFiles() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is installed on the shadow connectivity service before the
        // screen starts, so any check the download makes of the network type sees Wi-Fi.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        JsonObject lesson;
        // The details are read from course/detail, and only the "data" object is passed on, as the
        // string extra the screen reads.
        try (InputStream in = new URL(ApiServer.base() + ApiServer.APP + "/course/detail?id=2").openStream()) {
            lesson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
        Intent start = new Intent().putExtra("LessDownloadActivity", lesson.toString());
        LessDownloadActivity screen = Robolectric.buildActivity(LessDownloadActivity.class, start).setup().get();
        ListView chapters = screen.findViewById(R.id.chapterList);
        // Lesson 2 on this server has two chapters; the count of download tasks below checks the
        // same number.
        assertEquals(2, chapters.getAdapter().getCount());

        screen.findViewById(R.id.download_all_tv).performClick();
        // The map key is the lesson id as a string, so "2" matches the id=2 used in the request
        // above.
        DownloadParentBean course = App.Companion.get().getAllDownloadTaskMap().get("2");
        assertEquals(2, course.downloadChilds.size());
        // the chapters stream as .m3u8 and are fetched, one after the other, as the .mp4 files they are saved as
        for (DownloadTaskBean chapter : course.downloadChilds) {
            assertTrue(chapter.fileUrl.endsWith(".mp4"));
            // The saved file sits in the chapter's folder under its new name; each one is awaited
            // in turn, in list order.
            File saved = new File(chapter.fileFolder, chapter.newFileName);
            waitFor(saved::exists);
        }
        // A file can exist before it is completely written, so the end of the whole course is
        // marked by the last chapter's FINISHED state.
        waitFor(() -> course.downloadChilds.get(1).state == DownLoadManager.FINISHED);
    }
}
