package co.ixnotor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Shared test helper: starts the stand-in server and points the app at it, follows the activities
 * the app starts and hands their results back, taps views, dialogs and sheets, lets the main looper
 * and the network settle, and reads what screens show.
 */
public final class AppDriver {
    public static StandInServer server;

    private AppDriver() {
    }

    /**
     * Starts a fresh stand-in server and points the app's hosts at it. Retrofit picks its
     * platform once by the VM name, and on a JVM it would call back on OkHttp's threads, so it is
     * made to pick Android's (main-thread callbacks), as on a device.
     */
    public static StandInServer start() {
        // The person using the device has granted the permissions the home screen asks for.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        server = StandInServer.start();
        System.setProperty("ixnotor.api", server.url());
        System.setProperty("ixnotor.socket", co.ixnotor.server.ChatApi.socketUrl());
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    public static void stop() {
        // Lets ButterKnife turn clicks back on before the next test (its switch is shared).
        shadowOf(Looper.getMainLooper()).idle();
        if (server != null) {
            server.stop();
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for up to 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("Timed out waiting until " + what);
    }

    /** Lets queued work and network replies run for a while. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    /** Starts an activity as the system would and takes it to the resumed state. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity the app starts, then launches it with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitUntil("an activity is started", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        String name = next[0].getComponent().getClassName();
        if (!name.equals(expected.getName())) {
            fail("Expected " + expected.getSimpleName() + " to start, but " + name + " did");
        }
        return launch(expected, next[0]);
    }

    /** The app from its launcher screen through the login screen to the home screen. */
    public static Activity login(String user, String password) {
        launch(co.ixnotor.ixnotor.activity.SplashScreenActivity.class, new Intent());
        Activity login = follow(co.ixnotor.ixnotor.activity.LoginActivity.class);
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        follow(co.ixnotor.ixnotor.activity.LoadingScreenDownloadActivity.class);
        return follow(co.ixnotor.ixnotor.activity.MainActivity.class);
    }

    /**
     * A logged-in app without the login screen: the app's own login call stores the token, then
     * the download screen stores the profile and opens the home screen, which is returned.
     */
    public static Activity signIn(String user, String password) {
        new co.ixnotor.base.data.IxnotorPreference(app()).saveToken(token(user, password));
        launch(co.ixnotor.ixnotor.activity.LoadingScreenDownloadActivity.class, new Intent());
        return follow(co.ixnotor.ixnotor.activity.MainActivity.class);
    }

    /** A token of the user from the app's own login call (null when the password is wrong). */
    public static String token(String user, String password) {
        return co.ixnotor.base.IxnotorApp.getApiIxnotor()
                .loginApi(new co.ixnotor.cloud.request.login.LoginRequest(user, password)).blockingGet().getToken();
    }

    /** The intent a list row opens an inquiry's detail with; its number and type are the stored ones. */
    public static Intent inquiryDetail(String requestId, String formPage) {
        com.google.gson.JsonObject row = server.store.find("inquiries", "request_id", requestId);
        return new Intent(app(), InquiryDetailNewVersionActivity.class)
                .putExtra("inquiryId", requestId)
                .putExtra("woNumber", row.get("wo_number").getAsString())
                .putExtra("inquiryType", row.get("request_type_id").getAsString())
                .putExtra("formPage", formPage);
    }

    /** Opens an inquiry's detail as a list row does and waits until it shows the stored status. */
    public static ActivityController<InquiryDetailNewVersionActivity> openInquiry(String requestId, String formPage) {
        ActivityController<InquiryDetailNewVersionActivity> detail =
                Robolectric.buildActivity(InquiryDetailNewVersionActivity.class, inquiryDetail(requestId, formPage)).setup();
        String status = server.store.find("inquiries", "request_id", requestId).get("status").getAsString();
        waitUntil("the detail of " + requestId, () -> text(detail.get(), R.id.tv_status).equals(status));
        settle();
        return detail;
    }

    /** Waits for a screen to close and hands its result to the screen that started it, as Android does. */
    public static void giveBack(Activity caller, Activity finished) {
        waitUntil(finished.getClass().getSimpleName() + " closes", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small image file (PNG or JPEG by its name) in the app's Pictures folder, where the picker looks. */
    public static File picture(String name) throws IOException {
        File file = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A tap, then the main looper runs: ButterKnife ignores a click until the looper has run after
     * the previous one, as it does between two taps on a device.
     */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        click(view);
    }

    /** A tap on that view, then the main looper runs (see click(Activity, int)). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a view of the dialog shown last (android.R.id.button1 is an alert's positive button). */
    public static void clickInDialog(int id) {
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("dialog view " + id, view);
        click(view);
    }

    /** The view of the dialog fragment (a bottom sheet) shown under that tag, once it is there. */
    public static View sheet(Activity activity, String tag) {
        Fragment[] sheet = new Fragment[1];
        waitUntil(tag + " shows", () -> (sheet[0] = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && sheet[0].getView() != null);
        return sheet[0].getView();
    }

    /** The text of a TextView. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text is exactly that, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text shown under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of the dialog shown last, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Switches the device's network off or on and tells the app, as Android would. */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
