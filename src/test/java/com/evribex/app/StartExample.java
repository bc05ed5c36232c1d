/*
 * follow builds each activity from the intent the previous one started, polls the shadow
 * application for the next intent, and passes every screen to show. show prints the visible texts
 * and draws the decor view into a PNG. The three tests differ only in what they store before
 * follow: nothing, the IS_FIRST flag, or that flag plus a posted sign-in.
 */
package com.evribex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.config.AppConfig;
import com.evribex.app.event.EventBusUtil;
import com.evribex.app.event.LoginEvent;
import com.evribex.app.workstation.FinalKit;
import com.seltalio.plugin.login.data.LoginBeanData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;
import static com.evribex.app.mine.MineMailTest.signIn;

/**
 * The start example (see README.md), not a test: starts the local API server, lets Robolectric
 * create App, launches the launcher activity (WelActivity) and follows each activity that is
 * started, printing each screen's activity and texts and saving a picture of it under
 * target/start-example/. Three starts: the first run (to the guide pages), a later start without a
 * token (to the sign-in screen), and one with the token of a user who signed in earlier (to
 * HomeActivity and its tabs). Native graphics: x86 machines only.
 * Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * This path is relative to the working directory of the run.
     */
    private static final File OUT = new File("target/start-example");

    @BeforeClass
    public static void server() {
        // Runs once before any test, and every run sends its requests to this server.
        ApiServer.start();
    }

    @Test
    public void firstRun() throws Exception {
        // Nothing is stored beforehand, so this is the start of a fresh install.
        follow("first-run");
    }

    @Test
    public void withoutToken() throws Exception {
        // a later start: the privacy terms were agreed on the first run
        FinalKit.putBoolean(AppConfig.Companion.getIS_FIRST(), true);
        follow("no-token");
    }

    @Test
    public void withToken() throws Exception {
        // Same flag as in withoutToken, so the token is the only difference between those two
        // runs.
        FinalKit.putBoolean(AppConfig.Companion.getIS_FIRST(), true);
        // the device of a user who signed in earlier: the sign-in screen announced the token the
        // server gave then, and App kept it and puts it on every request
        LoginEvent signIn = new LoginEvent(true);
        // The token comes from MineMailTest.signIn against the local server, so later requests
        // carry a token that server knows.
        signIn.setLoginBeanData(new LoginBeanData(1, signIn("13800000001", "123456"), 1, true));
        EventBusUtil.getEventBusUtil().post(signIn);
        // follow returns every activity it built, so HomeActivity can be found among them after
        // the start has run.
        for (Activity screen : follow("token")) {
            if (screen instanceof HomeActivity) {
                // the mine tab, with the signed-in user that HomeActivity loaded
                screen.findViewById(R.id.ll_mine).performClick();
                // About two seconds of looper time (20 × 100 ms) with real sleeps in between, so
                // the mine tab's answers from the server can arrive before the picture.
                for (int wait = 0; wait < 20; wait++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(50);
                }
                show(screen, "token-mine");
            }
        }
    }

    /** Launches the launcher activity and follows the activities started, up to six screens; hands them back. */
    private List<Activity> follow(String run) throws Exception {
        List<Activity> screens = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== start, " + run);
        // Stops after six screens, or when an activity starts nothing within the wait, because the
        // intent is then null.
        for (int screen = 1; intent != null && screen <= 6; screen++) {
            // The class is taken from the intent's component, so only explicit intents can be
            // followed; an intent without a component fails here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the activity's start
            // code has run before the wait.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            screens.add(activity);
            // Cleared so that the loop below stops only on an intent that is started during this
            // screen's wait.
            intent = null;
            // Up to 100 rounds of 100 ms of looper time plus 50 ms of real sleep, about 15 s,
            // because the main looper only moves when the test idles it.
            for (int wait = 0; wait < 100 && intent == null; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50); // the server answers on real time
                intent = shadowOf(app).getNextStartedActivity();
            }
            // A final idle runs any work already due, so the picture shows the screen after that
            // work.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, run + "-" + screen);
        }
        return screens;
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        System.out.println(activity.getClass().getName() + "  " + texts);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Measured and laid out at the full display size, so the bitmap is drawn from a layout
        // that matches its size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels here because the class runs in native graphics mode.
        decor.draw(new Canvas(bitmap));
        OUT.mkdirs();
        // Named from run, screen number and class, for example token-1-WelActivity.png for the
        // first screen of the token run.
        File file = new File(OUT, name + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void texts(View view, List<String> out) {
        // isShown requires the view and all its ancestors to be visible, so a hidden group skips
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts extend TextView and are included; views with empty text are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first in child order, so the texts are listed in the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
