/*
 * Tests the launch path against the server AppDriver starts, from the splash screen through login
 * and the initial download to the home dashboard. Each test gets a fresh driver from setUp and
 * tearDown. waitForCounts treats the recorded GET of a dashboard path as the sign that counts have
 * arrived, then settles so they are drawn. The expected dashboard values come from InquiryRules
 * buckets over the server's store, formatted by rows(). shown() collects the trimmed texts of the
 * given views and fails if a view is absent. Other tests cover local login checks, a revoked
 * token, a denied permission, a forced update and an offline restart that must reuse cached counts
 * without any request.
 */
package co.ixnotor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import co.ixnotor.AppDriver;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.permission.MultiPermissionActivity;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.LoadingScreenDownloadActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.SplashScreenActivity;
import co.ixnotor.server.InquiryRules;
import co.ixnotor.server.Store;

import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: splash, login, initial download and the home dashboard against the
 * stand-in server, with the login checks, an expired session, a forced update and offline start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void loginReachesHomeWithTheServersCounts() throws Exception {
        // The manager's dashboard is loaded from the dashboardbm path; the reception test further
        // down waits on dashboardtr instead.
        Activity main = AppDriver.login("manager", "manager123");
        waitForCounts("dashboardbm/inquiry/total");
        Store store = AppDriver.server.store;
        JsonObject user = store.find("users", "username", "manager");
        String token = new IxnotorPreference(main).getToken();
        // The maintenance total comes from the same API, using the app's own token and page 1, so
        // the expected number matches what the app requested.
        int maintenanceToday = IxnotorApp.getApiIxnotor().maintenanceScheduledTodayApi("Bearer " + token,
                "application/json", 1).execute().body().getDataPageMaintenanceScheduledTodayResponse().getTotal();
        // The today count is a bare number, while the four bucket counts carry the " Inquiries"
        // suffix that rows() appends.
        assertEquals(Arrays.asList("Hi, Maya Manager",
                        String.valueOf(InquiryRules.bucket(store, user, "inquiry_scheduled_today").size()),
                        String.valueOf(maintenanceToday),
                        rows(user, "inquiry_awaiting_process"), rows(user, "inquiry_awaiting_schedule"),
                        rows(user, "inquiry_past_its_schedule"), rows(user, "inquiry_overdue")),
                shown(main, R.id.tv_full_name, R.id.tv_count_inquiry_today, R.id.tv_count_management_today,
                        R.id.tv_count_inquiry_not_process, R.id.tv_count_inquiry_awaiting_schedule,
                        R.id.tv_count_inquiry_past_its_schedule, R.id.tv_count_inquiry_overdue));
        // Login tags the OneSignal user with the user's id and registers a device whose model is
        // the running Build.MODEL.
        assertEquals("1", OneSignal.getTags().get("UserId"));
        JsonObject device = store.find("devices", "user_id", "1");
        assertEquals(Build.MODEL, device.get("model").getAsString());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersMessage() {
        AppDriver.launch(SplashScreenActivity.class, new Intent());
        Activity login = AppDriver.follow(LoginActivity.class);
        // Both taps fail the local check, once with nothing typed and once with only the user
        // name. That gives two identical toasts and no request.
        AppDriver.click(login, R.id.btn_login);
        AppDriver.type(login, R.id.et_username, "manager");
        AppDriver.click(login, R.id.btn_login);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(login.getString(R.string.toast_fill_username_and_password), ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server.requests().isEmpty());

        AppDriver.type(login, R.id.et_password, "wrong");
        AppDriver.click(login, R.id.btn_login);
        // A wrong password reaches the server, and its message shows in a dialog. No token is
        // saved and no screen is started.
        AppDriver.waitUntil("the server's message shows",
                () -> AppDriver.dialogTexts().contains("The user name or password is wrong."));
        assertNull(new IxnotorPreference(login).getToken());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void expiredSessionOnProfileAsksToLogInAgain() {
        Activity main = AppDriver.signIn("technician", "technician123");
        // Settling first lets the sign-in's own requests finish before the token is revoked on the
        // server.
        AppDriver.settle();
        AppDriver.server.store.revoke(new IxnotorPreference(main).getToken());
        // The test relies on the return online to make the app call the server again with the
        // revoked token, which brings up the expired-session dialog.
        AppDriver.setOnline(false);
        AppDriver.setOnline(true);
        AppDriver.waitUntil("the re-login dialog shows", () -> AppDriver.dialogTexts()
                .contains(main.getString(R.string.message_dialog_your_session_has_expired)));
        // The progress bar must already be hidden while the dialog is up.
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        // Confirming the dialog leads to the login screen and clears the stored token.
        AppDriver.clickInDialog(android.R.id.button1);
        AppDriver.follow(LoginActivity.class);
        assertNull(new IxnotorPreference(main).getToken());
    }

    @Test
    public void deniedPermissionOpensThePermissionScreenWhoseCancelClosesTheApp() {
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.CAMERA);
        Activity main = AppDriver.signIn("technician", "technician123");
        // The permission result is fed in by hand with request code 10. The first entry is denied,
        // and 0 is PackageManager.PERMISSION_GRANTED for the rest.
        main.onRequestPermissionsResult(10, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0, 0});
        ShadowActivity.IntentForResult screen;
        // Intents started for a result are popped until the permission screen's intent turns up,
        // skipping any started before it.
        do {
            screen = shadowOf(main).getNextStartedActivityForResult();
        } while (!screen.intent.getComponent().getClassName().equals(MultiPermissionActivity.class.getName()));
        Activity permission = AppDriver.launch(MultiPermissionActivity.class, screen.intent);
        AppDriver.click(AppDriver.find(permission.getWindow().getDecorView(), permission.getString(R.string.btn_cancel)));
        assertTrue(permission.isFinishing());
        // The permission screen's result code goes back to the main screen, which must then finish
        // as well.
        shadowOf(main).receiveResult(screen.intent, shadowOf(permission).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionShowsAnUpdateDialogThatCannotBeCancelled() {
        // The profile's latest version is raised so the app sees a newer release than the one it
        // runs.
        AppDriver.server.store.find("users", "username", "technician").getAsJsonObject("profile")
                .addProperty("latest_staff_android_ver", "2.5.0");
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.dialogTexts().contains(main.getString(R.string.message_dialog_update)));
        // The update dialog cannot be cancelled, and it must be the only dialog showing.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void offlineStartShowsTheCachedCounts() {
        Activity main = AppDriver.signIn("reception", "reception123");
        waitForCounts("dashboardtr/total");
        int[] counts = {R.id.tv_count_inquiry, R.id.tv_count_inquiry_today, R.id.tv_count_management_today,
                R.id.tv_count_inquiry_not_process, R.id.tv_count_inquiry_awaiting_schedule,
                R.id.tv_count_inquiry_awaiting_approve_billing, R.id.tv_count_inquiry_approve_billing,
                R.id.tv_count_inquiry_awaiting_approval};
        // The counts are taken online, and the request count is taken after going offline. The
        // restart below must show the same texts and add no requests.
        List<String> online = shown(main, counts);
        AppDriver.setOnline(false);
        int calls = AppDriver.server.requests().size();

        // A fresh splash start with a saved session goes through the loading screen to the main
        // screen, even offline.
        AppDriver.launch(SplashScreenActivity.class, new Intent());
        AppDriver.follow(LoadingScreenDownloadActivity.class);
        Activity offline = AppDriver.follow(MainActivity.class);
        AppDriver.settle();
        assertEquals(online, shown(offline, counts));
        // While offline the main screen shows its status strip.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.linear_status_mode).getVisibility());
        assertEquals(calls, AppDriver.server.requests().size());
    }

    /**
     * The waits compare requests in the "METHOD path" form under the api/v3/cms/ prefix.
     */
    private static void waitForCounts(String path) {
        AppDriver.waitUntil("the counts are loaded",
                () -> AppDriver.server.requests().contains("GET api/v3/cms/" + path));
        AppDriver.settle();
    }

    /**
     * For example, a bucket with three rows gives "3 Inquiries".
     */
    private static String rows(JsonObject user, String bucket) {
        return InquiryRules.bucket(AppDriver.server.store, user, bucket).size() + " Inquiries";
    }

    private static List<String> shown(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            assertNotNull(activity.findViewById(id));
            // Texts are trimmed so surrounding whitespace in the layouts does not affect the
            // comparisons.
            out.add(AppDriver.text(activity, id).trim());
        }
        return out;
    }
}
