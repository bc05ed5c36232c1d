/*
 * Robolectric tests of the sign-in flows on LoginXActivity and the screens it leads to, against
 * the local ApiServer and its UserApi records of the codes and puzzles it issued. Helpers act on
 * the fragment currently in R.id.container of the activity field, so tests that recreate the
 * activity must store the new instance. find() idles the main looper first, so fragment changes
 * from earlier clicks are in place. Puzzles are solved by reading the gap from UserApi and driving
 * the slider's listener. after() builds a screen from an intent and searches what it started, and
 * last() only looks at requests made since a snapshot.
 */
package com.evribex.app.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evribex.app.HomeActivity;
import com.evribex.app.MainActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.activity.CompleteInfoActivity;
import com.evribex.app.config.AppConfig;
import com.evribex.app.shield.view.PuzzleViewDialog;
import com.evribex.app.user.login.ui.main.ForgetPasswordCodeEditFragment;
import com.evribex.app.user.login.ui.main.LoginPhoneCodeEditFragment;
import com.evribex.app.user.login.ui.main.LoginPhoneCodeFragment;
import com.evribex.app.user.login.ui.main.LoginPhonePswFragment;
import com.evribex.app.workstation.FinalKit;
import com.evribex.app.wxapi.WXLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;
import server.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evribex.app.train.TrainEnrolTest.waitFor;

/** Signing in on LoginXActivity (with an SMS code, a password, the SIM's number or WeChat) on to the home screen, or the profile for a new user. */
@RunWith(RobolectricTestRunner.class)
public class LoginXActivityTest {
    private LoginXActivity activity;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** The app's start with no one signed in: MainActivity routes to LoginXActivity. */
    @Before
    public void open() {
        // Clears any sign-in left by an earlier test, so MainActivity has to route to
        // LoginXActivity.
        FinalKit.putString(AppConfig.Companion.getTOKEN(), "");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        Intent login = after(MainActivity.class, start, LoginXActivity.class);
        activity = Robolectric.buildActivity(LoginXActivity.class, login).setup().get();
    }

    /**
     * A number unknown to the server gets its code after the puzzle, with source "1", and
     * registers with loginSource "1". A token is then saved, and the route runs MainActivity,
     * HomeActivity and then CompleteInfoActivity for the new profile.
     */
    @Test
    public void aCodeSentAfterTheSliderPuzzleSignsANewNumberInAndAsksForTheProfile() throws Exception {
        click(R.id.tv_btn_other);          // other number: password page
        click(R.id.tv_btn_phone_play);     // code sign-in instead
        type(R.id.et_phone, "13800000005");
        ((CheckBox) find(R.id.cb_agree)).setChecked(true);
        int sent = ApiServer.requests().size();
        click(R.id.tv_btn_this);
        solvePuzzle();
        waitFor(() -> page() instanceof LoginPhoneCodeEditFragment);
        assertEquals("1", last("/user/v_718/getVerify", sent).param("source"));

        // The code page reuses the id et_phone for its code field, so the code UserApi recorded
        // for the number is typed there.
        type(R.id.et_phone, UserApi.sentCode("13800000005"));
        click(R.id.tv_btn_this);
        Intent main = nextStarted();
        assertEquals("1", last("/user/v_718/registAppUser724", sent).param("loginSource"));
        assertNotEquals("", FinalKit.fetchString(AppConfig.Companion.getTOKEN(), ""));
        // The inner after() checks that MainActivity starts HomeActivity; the outer one checks
        // that HomeActivity then starts CompleteInfoActivity.
        after(HomeActivity.class, after(MainActivity.class, main, HomeActivity.class), CompleteInfoActivity.class);
    }

    @Test
    public void aResetPasswordSignsInAndAWrongOneDoesNot() throws Exception {
        click(R.id.tv_btn_other);
        click(R.id.tv_btn_wj_psw);
        type(R.id.et_phone, "13800000002");
        click(R.id.tv_btn_this);
        solvePuzzle();
        waitFor(() -> page() instanceof ForgetPasswordCodeEditFragment);
        type(R.id.et_phone, UserApi.sentCode("13800000002"));
        click(R.id.tv_btn_this);
        // The new-password page is recognised by its second password field rather than by its
        // fragment class.
        waitFor(() -> find(R.id.et_password_again) != null);
        type(R.id.et_password, "newpass77");
        type(R.id.et_password_again, "newpass77");
        click(R.id.tv_btn_this);
        waitFor(() -> page() instanceof LoginPhonePswFragment);

        // The old password is refused with a toast, and peekNextStartedActivity confirms nothing
        // was started without consuming anything.
        signIn("13800000002", "123456");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
        signIn("13800000002", "newpass77");
        after(MainActivity.class, nextStarted(), HomeActivity.class);
    }

    /**
     * The SIM's line number is set before a fresh LoginXActivity is built, which then opens with
     * its main button selected. One tap signs in with loginSource "2" and the number sent as
     * rongLianToken.
     */
    @Test
    public void oneKeySignInSignsTheSimsNumberIn() throws Exception {
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        Shadows.shadowOf(phone).setLine1Number("13900000009");
        activity = Robolectric.buildActivity(LoginXActivity.class).setup().get();
        assertTrue(find(R.id.tv_btn_this).isSelected());
        ((CheckBox) find(R.id.cb_agree)).setChecked(true);
        int sent = ApiServer.requests().size();
        click(R.id.tv_btn_this);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        ApiServer.Request signIn = last("/user/v_718/registAppUser724", sent);
        assertEquals("2", signIn.param("loginSource"));
        assertEquals("13900000009", signIn.param("rongLianToken"));
    }

    @Test
    public void weChatSignsTheDevicesAccountInOnceItIsBoundToAPhone() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named like WeChat's makes the app treat WeChat as present on the
        // device.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c07e21b44d8");
        ((CheckBox) find(R.id.cb_agree)).setChecked(true);
        click(R.id.tv_login_wx_txt);
        // unbound: the phone-binding screen, with the SMS code that the picture's code sends
        Intent bindStart = nextStarted(Robolectric.buildActivity(WXLoginActivity.class, nextStarted(activity)).setup().get());
        LoginActivity bind = Robolectric.buildActivity(LoginActivity.class, bindStart).setup().get();
        assertEquals("绑定手机号码并验证", ((TextView) bind.findViewById(R.id.tv_login)).getText().toString());
        ((EditText) bind.findViewById(R.id.et_inputNumber)).setText("13800000008");
        bind.findViewById(R.id.tv_getText).performClick();
        waitFor(() -> UserApi.shownImageCode("13800000008") != null);
        // The picture code arrives in an AlertDialog; entering the code UserApi showed and
        // pressing its positive button sends the SMS code.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.view_sms_dolg_et)).setText(UserApi.shownImageCode("13800000008"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> UserApi.sentCode("13800000008") != null);
        ((EditText) bind.findViewById(R.id.et_textNumber)).setText(UserApi.sentCode("13800000008"));
        ((CheckBox) bind.findViewById(R.id.cb_agree)).setChecked(true);
        bind.findViewById(R.id.tv_login).performClick();
        after(MainActivity.class, nextStarted(bind), HomeActivity.class);

        // bound: 微信登录 signs the same account in
        click(R.id.tv_login_wx_txt);
        Intent main = nextStarted(Robolectric.buildActivity(WXLoginActivity.class, nextStarted(activity)).setup().get());
        after(MainActivity.class, main, HomeActivity.class);
    }

    @Test
    public void nothingIsSentUntilTheAgreementIsTicked() throws Exception {
        click(R.id.tv_btn_other);
        type(R.id.et_phone, "13800000002");
        type(R.id.et_password, "123456");
        int sent = ApiServer.requests().size();
        // With the box unticked, the tap only shows the agreement warning, and the request count
        // must not move.
        click(R.id.tv_btn_this);
        assertEquals(activity.getString(R.string.agreement_warn), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, ApiServer.requests().size());
    }

    @Test
    public void aMisplacedPieceIsRefusedAndANewPuzzleShown() throws Exception {
        click(R.id.tv_btn_other);
        click(R.id.tv_btn_phone_play);
        type(R.id.et_phone, "13800000002");
        ((CheckBox) find(R.id.cb_agree)).setChecked(true);
        click(R.id.tv_btn_this);
        PuzzleViewDialog dialog = shownPuzzle();
        // The snapshot is taken after the puzzle is shown, so the imageJson request awaited below
        // is the new puzzle, not the first one.
        int[] gap = UserApi.shownPuzzle();
        int sent = ApiServer.requests().size();
        // 40 pixels past the gap is too far off to pass, so the tip appears, the dialog stays and
        // the code page is not left.
        slide(dialog, gap[0] + 40);
        waitFor(() -> last("/get/verification/imageJson", sent) != null);
        assertEquals("请控制拼图块对齐缺口", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(dialog.isShowing());
        assertTrue(page() instanceof LoginPhoneCodeFragment);
        dialog.findViewById(R.id.tv_clear).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCodePageRebuiltByTheSystemStillGoesBack() throws Exception {
        // Recreating on the code page must keep the back stack, so the back button still returns
        // to the password page.
        ActivityController<LoginXActivity> screen = Robolectric.buildActivity(LoginXActivity.class).setup();
        activity = screen.get();
        click(R.id.tv_btn_other);
        click(R.id.tv_btn_phone_play);
        activity = screen.recreate().get();
        assertTrue(page() instanceof LoginPhoneCodeFragment);
        click(R.id.ib_back);
        assertTrue(page() instanceof LoginPhonePswFragment);
    }

    @Test
    public void aCodeEntryPageRebuiltByTheSystemStillSignsItsNumberIn() throws Exception {
        ActivityController<LoginXActivity> screen = Robolectric.buildActivity(LoginXActivity.class).setup();
        activity = screen.get();
        click(R.id.tv_btn_other);
        click(R.id.tv_btn_phone_play);
        type(R.id.et_phone, "13800000002");
        ((CheckBox) find(R.id.cb_agree)).setChecked(true);
        click(R.id.tv_btn_this);
        solvePuzzle();
        waitFor(() -> page() instanceof LoginPhoneCodeEditFragment);
        activity = screen.recreate().get();
        // The message still names the number after recreation, so the number survived in the
        // rebuilt page.
        assertEquals("短信验证码已发送至手机号 13800000002", ((TextView) find(R.id.tv_phone_message)).getText().toString());
        int sent = ApiServer.requests().size();
        type(R.id.et_phone, UserApi.sentCode("13800000002"));
        click(R.id.tv_btn_this);
        nextStarted();
        assertEquals("13800000002", last("/user/v_718/registAppUser724", sent).param("phone"));
    }

    @Test
    public void forgottenPasswordPagesRebuiltByTheSystemStillResetThatNumber() throws Exception {
        // Rebuilt twice, on the code page and on the new-password page, the flow must still reset
        // the typed number.
        ActivityController<LoginXActivity> screen = Robolectric.buildActivity(LoginXActivity.class).setup();
        activity = screen.get();
        click(R.id.tv_btn_other);
        click(R.id.tv_btn_wj_psw);
        type(R.id.et_phone, "13800000002");
        click(R.id.tv_btn_this);
        solvePuzzle();
        waitFor(() -> page() instanceof ForgetPasswordCodeEditFragment);
        activity = screen.recreate().get();
        type(R.id.et_phone, UserApi.sentCode("13800000002"));
        click(R.id.tv_btn_this);
        waitFor(() -> find(R.id.et_password_again) != null);
        activity = screen.recreate().get();
        int sent = ApiServer.requests().size();
        type(R.id.et_password, "newpass77");
        type(R.id.et_password_again, "newpass77");
        click(R.id.tv_btn_this);
        waitFor(() -> page() instanceof LoginPhonePswFragment);
        assertEquals("13800000002", last("/user/v_718/findPasswordByPhone", sent).param("phone"));
    }

    private void signIn(String phone, String password) throws Exception {
        type(R.id.et_phone, phone);
        type(R.id.et_password, password);
        ((CheckBox) find(R.id.cb_agree)).setChecked(true);
        click(R.id.tv_btn_this);
    }

    /** Moves the piece over the gap the user sees, as a finger on the slider would. */
    public static void solvePuzzle() throws Exception {
        // UserApi.shownPuzzle()[0] is the gap's x position, used directly as the slider progress.
        PuzzleViewDialog dialog = shownPuzzle();
        slide(dialog, UserApi.shownPuzzle()[0]);
    }

    private static PuzzleViewDialog shownPuzzle() throws Exception {
        // Waits until the puzzle dialog is showing and its picture is loaded; before that there is
        // no puzzle to slide against.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PuzzleViewDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.swipeCaptchaView)).getDrawable() != null);
        return (PuzzleViewDialog) ShadowDialog.getLatestDialog();
    }

    private static void slide(PuzzleViewDialog dialog, int x) {
        SeekBar bar = dialog.findViewById(R.id.dragBar);
        // Setting progress from code does not call the tracking callbacks, so the listener is
        // called around it in the order a drag produces.
        SeekBar.OnSeekBarChangeListener listener = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(x);
        listener.onStopTrackingTouch(bar);
    }

    /**
     * Opens the screen that intent starts (checking it is that screen) and hands on its start of next,
     * looked for among all it started (HomeActivity also starts the start picture when it arrives).
     */
    private static Intent after(Class<? extends android.app.Activity> screen, Intent start, Class<?> next) {
        assertEquals(screen.getName(), start.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen makes its routing decision before
        // its started intents are read.
        ShadowActivity shadow = Shadows.shadowOf(Robolectric.buildActivity(screen, start).setup().get());
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            if (next.getName().equals(started.getComponent().getClassName())) return started;
        }
        throw new AssertionError(screen.getSimpleName() + " did not start " + next.getSimpleName());
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View find(int id) {
        // Returns null instead of throwing while the page or its view is missing, which lets
        // waitFor poll for a view to appear.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return page() == null || page().getView() == null ? null : page().getView().findViewById(id);
    }

    private void click(int id) {
        // Idling after the click applies the fragment changes and posted work it causes before the
        // next step.
        find(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) find(id)).setText(text);
    }

    private Intent nextStarted() throws Exception {
        return nextStarted(activity);
    }

    private static Intent nextStarted(android.app.Activity from) throws Exception {
        // peek leaves the intent in place while polling; once one exists, getNextStartedActivity
        // takes it.
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static ApiServer.Request last(String endpoint, int from) {
        List<ApiServer.Request> all = ApiServer.requests();
        // from cuts the scan off at the snapshot; Math.max keeps a negative value from reading
        // below index 0.
        for (int i = all.size() - 1; i >= Math.max(0, from); i--) {
            if (all.get(i).path.endsWith(endpoint)) return all.get(i);
        }
        return null;
    }
}
