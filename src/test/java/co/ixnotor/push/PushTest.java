/*
 * Sends tapped pushes through OneSignal and checks which screen the splash screen then starts.
 * Each test signs in as the technician first. open() builds a notification-open result that holds
 * only the push's additional data, clears the queue of started activities and hands the result to
 * OneSignal. It then follows the splash screen and pops the next intent the app starts. The first
 * test covers routing by the data's keys. The second starts the splash screen directly with a
 * formPage extra and no push behind it.
 */
package co.ixnotor.push;

import static co.ixnotor.AppDriver.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.activity.ChatActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.ixnotor.activity.LoadingScreenDownloadActivity;
import co.ixnotor.ixnotor.activity.SplashScreenActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tapped push reaches the handler the app gave OneSignal, and the splash screen opens the screen
 * the push names, with its data.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        AppDriver.start();
        // Every test begins from a saved session; without a sign-in the splash screen leads to the
        // login screen, as the pages tests show.
        AppDriver.signIn("technician", "technician123");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void pushOpensChatDetailOrVisitorByItsData() throws Exception {
        // org.json accepts single quotes and unquoted keys, so these literals parse as ordinary
        // objects. A form of 'chat' selects the chat screen, and openedByNotif arrives as the
        // string "true", not a boolean extra.
        Intent chat = open("{form:'chat', inquiryId:'1001', inquiryType:'4', woNumber:'WO-1001'}");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("inquiryId"));
        assertEquals("true", chat.getStringExtra("openedByNotif"));

        // With no form key, inquiry data opens the detail screen, and all three values pass
        // through unchanged as string extras.
        Intent detail = open("{inquiryId:'1002', inquiryType:'13', woNumber:'WO-1002'}");
        assertEquals(InquiryDetailNewVersionActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("inquiryId"));
        assertEquals("13", detail.getStringExtra("inquiryType"));
        assertEquals("WO-1002", detail.getStringExtra("woNumber"));

        // A push holding only visitorId opens the visitor screen.
        Intent visitor = open("{visitorId:'3'}");
        assertEquals(VisitorDetailActivity.class.getName(), visitor.getComponent().getClassName());
        assertEquals("3", visitor.getStringExtra("visitorId"));

        // A form the routing does not match falls back to the loading screen.
        Intent other = open("{form:'package', inquiryId:'-'}");
        assertEquals(LoadingScreenDownloadActivity.class.getName(), other.getComponent().getClassName());
    }

    @Test
    public void launchNamingAnotherPageGoesToTheLoadingScreen() {
        // Drops intents left over from the sign-in, so the wait below sees only what this launch
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        AppDriver.launch(SplashScreenActivity.class, new Intent().putExtra("formPage", "NOTIFICATION_ONE_SIGNAL"));
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the one-element array carries the intent out.
        // getNextStartedActivity removes the intent it returns, so it has to be kept at the moment
        // it is non-null.
        AppDriver.waitUntil("a screen starts", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(LoadingScreenDownloadActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Delivers a tapped push with that additional data; returns what the splash screen starts. */
    private Intent open(String data) throws Exception {
        // Only payload.additionalData is filled in, so the routing is checked on that data alone.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        // Clearing here keeps an intent from an earlier open() call or from the sign-in from being
        // read as this push's screen.
        shadowOf(app()).clearNextStartedActivities();
        OneSignal.handleNotificationOpened(result);
        // The handler starts the splash screen, and that screen starts the target, so the target's
        // intent is taken from the queue only after this.
        AppDriver.follow(SplashScreenActivity.class);
        Intent[] next = new Intent[1];
        AppDriver.waitUntil("the push's screen starts", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }
}
