package co.ixnotor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.AppDriver;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChatActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The update list and the chat on an inquiry, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        // Besides starting the server, start() grants the app's permissions and points the API
        // host at the new server.
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void updatesPageThroughTheUsersNotificationsAndATapOpensTheInquiry() {
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.click(main, R.id.relative_menu_update);
        AppDriver.waitUntil("the first page", () -> main.findViewById(R.id.rv_update) != null
                && ((RecyclerView) main.findViewById(R.id.rv_update)).getAdapter() != null);
        RecyclerView list = main.findViewById(R.id.rv_update);
        // The first page holds 10 rows. Scrolling the nested scroll view to its lowest position
        // (child height minus viewport height) asks for the next page, which adds 2 for 12 in all.
        assertEquals(10, list.getAdapter().getItemCount());
        NestedScrollView scroll = main.findViewById(R.id.nested_scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppDriver.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        AppDriver.settle();
        List<String> texts = AppDriver.texts(list);
        assertEquals("New message from Sandi Supervisor on WO-1005", texts.get(0));
        // Each row yields two texts, the title and then the relative date. So index 1 is the first
        // row's date, and index 22 (2 × 11) is the twelfth row's title.
        assertTrue(texts.get(1), texts.get(1).matches("\\d+ (hour|day)s? ago"));
        // The read mark is hidden on the first row and shown on the fourth, so the stored rows
        // must differ in read state.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.iv_read).getVisibility());
        assertEquals("You are assigned to WO-1005", texts.get(22));
        assertFalse(texts.contains("You supervise WO-1002"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(InquiryDetailNewVersionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005 WO-1005 13 UPDATE", next.getStringExtra("inquiryId") + " " + next.getStringExtra("woNumber")
                + " " + next.getStringExtra("inquiryType") + " " + next.getStringExtra("formPage"));
    }

    /** A later update page that failed is asked for again, and a refresh that finds nothing leaves no old rows. */
    @Test
    public void aFailedUpdatesPageIsAskedForAgainAndAnEmptyRefreshClearsTheRows() throws Exception {
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.click(main, R.id.relative_menu_update);
        AppDriver.waitUntil("the first page", () -> main.findViewById(R.id.rv_update) != null
                && ((RecyclerView) main.findViewById(R.id.rv_update)).getAdapter() != null);
        RecyclerView list = main.findViewById(R.id.rv_update);
        NestedScrollView scroll = main.findViewById(R.id.nested_scroll);
        // Points the API at a local port whose socket is closed again at once, so the next page
        // request cannot connect.
        String api = System.getProperty("ixnotor.api");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ixnotor.api", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppDriver.settle();
        // With the host restored, scrolling up and back down asks for the failed page again. The
        // list must reach 12, which means that page was not skipped.
        System.setProperty("ixnotor.api", api);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppDriver.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);

        // Setting every notification's user_id to "0" leaves this user none, so the refresh gets
        // an empty reply.
        for (JsonObject notification : AppDriver.server.store.rows("notifications")) {
            notification.addProperty("user_id", "0");
        }
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly, as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipe_layout_update))).onRefresh();
        // This toast text is the one the app shows for an empty reply.
        AppDriver.waitUntil("the empty reply", () -> "Data Kosong".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.settle();
        // Zero children means the refresh removed the 12 old rows instead of keeping them.
        assertEquals(0, list.getChildCount());
    }

    /** A user who leaves the update list for the settings before its (empty) reply arrives stays there. */
    @Test
    public void leavingUpdatesBeforeTheReplyDropsIt() {
        Activity main = AppDriver.signIn("manager", "manager123");
        // While the test holds the store, the stand-in server keeps every reply waiting.
        synchronized (AppDriver.server.store) {
            AppDriver.click(main, R.id.relative_menu_update);
            // Waiting until the request appears in the server's log ensures it was sent before the
            // user moves to the settings.
            AppDriver.waitUntil("the request", () -> AppDriver.server.requests().toString().contains("notification-list-tenant"));
            AppDriver.click(main, R.id.relative_menu_setting);
        }
        AppDriver.settle();
        assertTrue(main.findViewById(R.id.relative_change_password).isShown());
    }

    @Test
    public void chatLoadsMarksReadSendsAndShowsAnotherUsersMessageBySocket() throws Exception {
        AppDriver.signIn("technician", "technician123");
        ChatActivity chat = openChat("1005");
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // The three stored messages of inquiry 1005 load, and the adapter gives the middle one a
        // different view type from the two around it.
        AppDriver.waitUntil("the messages", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("1 0 1", list.getAdapter().getItemViewType(0) + " " + list.getAdapter().getItemViewType(1)
                + " " + list.getAdapter().getItemViewType(2));
        // Opening the chat marks its messages read. The test waits until all three stored rows
        // list user 4 in read_by.
        AppDriver.waitUntil("read marks", () -> readBy("1005", "4") == 3);

        AppDriver.type(chat, R.id.et_chat, "Valve replaced.");
        AppDriver.click(chat, R.id.btn_sent);
        AppDriver.waitUntil("the sent message", () -> AppDriver.texts(list).contains("Valve replaced."));
        // The last stored chat row must be the new one, carrying inquiry 1005, author 4 and the
        // typed text.
        JsonArray chats = AppDriver.server.store.list("chats");
        JsonObject last = chats.get(chats.size() - 1).getAsJsonObject();
        assertEquals("1005 4 Valve replaced.", last.get("request_id").getAsString() + " "
                + last.get("created_by").getAsString() + " " + last.get("description").getAsString());

        // The supervisor writes through the app's API client with its own token. The technician's
        // open chat can show this message only through the socket refresh, since nothing is
        // tapped.
        String token = AppDriver.token("supervisor", "supervisor123");
        IxnotorApp.getApiIxnotor().writeMessageApi("Bearer " + token, "application/json", "1005", "Thanks, well done.").execute();
        AppDriver.waitUntil("the socket refresh", () -> AppDriver.texts(list).contains("Thanks, well done."));
    }

    @Test
    public void chatRefusesEmptyTextOfflineSendAndClosedInquiries() {
        AppDriver.signIn("technician", "technician123");
        ChatActivity chat = openChat("1005");
        AppDriver.click(chat, R.id.btn_sent);
        assertEquals(chat.getString(R.string.toast_please_type_your_replies), ShadowToast.getTextOfLatestToast());
        // Going offline must disable the send button and show the offline banner, and no
        // writeresponse request may reach the server.
        AppDriver.setOnline(false);
        assertFalse(chat.findViewById(R.id.btn_sent).isEnabled());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.linear_status_mode).getVisibility());
        assertFalse(AppDriver.server.requests().toString().contains("writeresponse"));
        AppDriver.setOnline(true);

        // The chat of inquiry 1006 must show no input row at all.
        ChatActivity closed = openChat("1006");
        assertEquals(View.GONE, closed.findViewById(R.id.linear_add_chat).getVisibility());
    }

    /** Opens the inquiry's detail as an update row does, then its chat. */
    private static ChatActivity openChat(String id) {
        // The detail must show its stored status before the chat icon is tapped; the chat is then
        // the next activity started.
        AppDriver.click(AppDriver.openInquiry(id, "UPDATE").get(), R.id.iv_chat);
        return AppDriver.follow(ChatActivity.class);
    }

    /** How many messages of the inquiry the user has read. */
    private static int readBy(String requestId, String userId) {
        int count = 0;
        for (JsonElement chat : AppDriver.server.store.list("chats")) {
            JsonObject row = chat.getAsJsonObject();
            // Matches the id in its quoted JSON form, so ids stored as strings count and "4" does
            // not match "14".
            if (row.get("request_id").getAsString().equals(requestId)
                    && row.getAsJsonArray("read_by").toString().contains("\"" + userId + "\"")) {
                count++;
            }
        }
        return count;
    }
}
