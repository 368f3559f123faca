/*
 * Drives the inquiry lists through AppDriver as a reception user and a technician user, and reads
 * what each RecyclerView shows through woNumbers, which collects the work-order number of each
 * laid-out row. Scrolling the NestedScrollView to its bottom asks for the next page. Expected
 * sizes and bucket members come from the server's store and InquiryRules.bucket, so most checks
 * follow the seeded data instead of fixed counts. Each list is visited online first, which fills
 * the cache, and then checked offline from that cache; the last test shows what appears when
 * nothing was cached.
 */
package co.ixnotor.inquirylist;

import static co.ixnotor.AppDriver.click;
import static co.ixnotor.AppDriver.server;
import static co.ixnotor.AppDriver.setOnline;
import static co.ixnotor.AppDriver.signIn;
import static co.ixnotor.AppDriver.text;
import static co.ixnotor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.ixnotor.activity.InquiryScheduleTodayActivity;
import co.ixnotor.server.InquiryRules;
import co.ixnotor.server.Json;

import com.google.gson.JsonObject;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The inquiry lists against the stand-in server: all inquiries (paged, filtered, sorted, searched),
 * the home counts' bucket lists and today's inquiries, each also offline from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryListTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void allInquiriesPageByPageFilteredAndSorted() {
        Activity main = signIn("reception", "reception123");
        click(main, R.id.relative_menu_inquiries);
        RecyclerView list = main.findViewById(R.id.rv_inquiry_list);
        // The first page holds ten rows, so reaching ten means it has loaded.
        waitUntil("page 1", () -> woNumbers(list).size() == 10);
        // The toolbar title, Sort and Filter each get room beside the others.
        for (int id : new int[]{R.id.tv_title, R.id.relative_sort, R.id.relative_filter}) {
            // A positive width after layout shows each view was given room.
            assertTrue(main.findViewById(id).getWidth() > 0);
        }
        NestedScrollView scroll = main.findViewById(R.id.nested_scroll);
        // Scrolls until the bottom of the content meets the bottom of the viewport (content 3000
        // high in a 1000 viewport scrolls to 2000), which asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Page 2 brings the list up to every stored inquiry.
        waitUntil("page 2", () -> woNumbers(list).size() == server.store.rows("inquiries").size());
        assertEquals(Arrays.asList("WO-1011", "WO-1012", "WO-1001"), woNumbers(list).subList(0, 3));

        click(main, R.id.relative_filter);
        View filter = main.findViewById(R.id.relative_background_filter);
        // Each filter field opens a dialog, and the option in it is clicked through clickInDialog.
        click(filter.findViewById(R.id.tv_status));
        AppDriver.clickInDialog(R.id.relative_status_received);
        click(filter.findViewById(R.id.tv_create_by));
        AppDriver.clickInDialog(R.id.relative_create_by_tenant);
        click(main, R.id.btn_set_result_filter);
        // Status received and created by tenant leave five inquiries, in this order.
        waitUntil("filtered", () -> woNumbers(list).equals(Arrays.asList("WO-1002", "WO-1003", "WO-1008", "WO-1009", "WO-1000")));

        click(main, R.id.relative_sort);
        click(main, R.id.relative_tenant_name);
        click(main, R.id.btn_set_result_sort);
        // Sorting by tenant name reorders the same five.
        waitUntil("sorted", () -> woNumbers(list).equals(Arrays.asList("WO-1009", "WO-1008", "WO-1003", "WO-1002", "WO-1000")));

        AppDriver.type(main, R.id.et_search, "no such inquiry");
        click(main, R.id.iv_search);
        // A search that matches nothing ends in the empty-data toast, compared by its literal
        // text.
        waitUntil("empty page toast", () -> "Data Kosong".equals(ShadowToast.getTextOfLatestToast()));

        setOnline(false);
        click(main, R.id.relative_menu_inquiries);
        // Offline, the list comes from the cache, which holds the sorted, filtered five and not
        // the empty search result.
        waitUntil("cached list offline", () -> woNumbers(main.findViewById(R.id.rv_inquiry_list))
                .equals(Arrays.asList("WO-1009", "WO-1008", "WO-1003", "WO-1002", "WO-1000")));
    }

    /** After a sort, a search with no text lists page 1 unsorted, and the next page continues that list. */
    @Test
    public void laterPagesContinueTheQueryOfTheFirstPage() {
        Activity main = signIn("reception", "reception123");
        click(main, R.id.relative_menu_inquiries);
        RecyclerView list = main.findViewById(R.id.rv_inquiry_list);
        NestedScrollView scroll = main.findViewById(R.id.nested_scroll);
        waitUntil("page 1", () -> woNumbers(list).size() == 10);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitUntil("page 2", () -> woNumbers(list).size() == server.store.rows("inquiries").size());
        List<String> unsorted = woNumbers(list);

        click(main, R.id.relative_sort);
        click(main, R.id.relative_tenant_name);
        click(main, R.id.btn_set_result_sort);
        // Applies the sort, then runs a search with an empty box; settle lets each request finish
        // before the next step.
        AppDriver.settle();
        click(main, R.id.iv_search);
        AppDriver.settle();
        scroll.scrollTo(0, 0);
        // Scrolling to the top and back to the bottom reaches the bottom again, so page 2 is
        // requested after the new page 1.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitUntil("page 2 again", () -> woNumbers(list).size() == unsorted.size());
        // Page 2 must continue the unsorted page 1, so the whole list equals the list read before
        // sorting.
        assertEquals(unsorted, woNumbers(list));
    }

    /** A next page that fails on the network is asked for again on the next scroll to the bottom. */
    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        Activity main = signIn("reception", "reception123");
        click(main, R.id.relative_menu_inquiries);
        RecyclerView list = main.findViewById(R.id.rv_inquiry_list);
        NestedScrollView scroll = main.findViewById(R.id.nested_scroll);
        waitUntil("page 1", () -> woNumbers(list).size() == 10);
        // Saves the API base URL so it can be restored after the failing request.
        String api = System.getProperty("ixnotor.api");
        // Port 0 binds a free port; closing the socket at the end of the try leaves that port with
        // nothing listening, so the next request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ixnotor.api", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppDriver.settle();
        // The failed page adds nothing; page 1's ten rows remain.
        assertEquals(10, woNumbers(list).size());

        // Restores the real URL; the next bottom-reach must ask for page 2 again and get it.
        System.setProperty("ixnotor.api", api);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitUntil("page 2", () -> woNumbers(list).size() == server.store.rows("inquiries").size());
    }

    /** Each home count row (reception's dashboard) lists exactly what it counts, online and then offline from the cache. */
    @Test
    public void bucketListsMatchTheirCountsAndStayCachedOffline() {
        Activity main = signIn("reception", "reception123");
        JsonObject user = server.store.find("users", "username", "reception");
        // Each entry holds the home row to click, its count text view, and the bucket name passed
        // to InquiryRules.bucket.
        Object[][] rows = {
            {R.id.linear_not_process, R.id.tv_count_inquiry_not_process, "inquiry_not_processed_yet"},
            {R.id.linear_awaiting_schedule, R.id.tv_count_inquiry_awaiting_schedule, "inquiry_awaiting_schedule"},
            {R.id.linear_awaiting_approval, R.id.tv_count_inquiry_awaiting_approval, "inquiry_awaiting_approval"},
            {R.id.linear_awaiting_approve_billing, R.id.tv_count_inquiry_awaiting_approve_billing, "inquiry_billing_pending"},
            {R.id.linear_approve_billing, R.id.tv_count_inquiry_approve_billing, "inquiry_billing_approved"},
            {R.id.card_inquiry_overdue, R.id.tv_count_inquiry, "inquiry_overdue"}};
        // The online pass fills the caches; the offline pass must then show the same counts and
        // lists.
        for (boolean online : new boolean[]{true, false}) {
            setOnline(online);
            for (Object[] row : rows) {
                // Waits for the count view to exist and hold text before reading it.
                waitUntil("home", () -> main.findViewById((int) row[1]) != null && !text(main, (int) row[1]).isEmpty());
                List<String> counted = new ArrayList<>();
                for (JsonObject inquiry : InquiryRules.bucket(server.store, user, (String) row[2])) {
                    counted.add(Json.str(inquiry, "wo_number"));
                }
                // The count text is trimmed and split on spaces, and its first part is parsed, so
                // "3" and "3 items" both give 3; the bucket name labels a failure.
                assertEquals(row[2].toString(), counted.size(), Integer.parseInt(text(main, (int) row[1]).trim().split(" ")[0]));
                click(main, (int) row[0]);
                waitUntil(row[2] + " listed", () -> main.findViewById(R.id.rv_inquiry_list) != null
                        && sorted(woNumbers(main.findViewById(R.id.rv_inquiry_list))).equals(sorted(counted)));
                // Returns to the home screen before the next row is clicked.
                click(main, R.id.relative_menu_home);
            }
        }
    }

    @Test
    public void todaysInquiriesOpenTheirDetailAndAreCachedOffline() {
        Activity main = signIn("technician", "technician123");
        // The technician has two inquiries scheduled today.
        waitUntil("today's count", () -> text(main, R.id.tv_count_inquiry_today).equals("2"));
        click(main, R.id.card_inquiry_today);
        Activity today = AppDriver.follow(InquiryScheduleTodayActivity.class);
        RecyclerView list = today.findViewById(R.id.rv_inquiry_schedule_today);
        waitUntil("today's list", () -> woNumbers(list).equals(Arrays.asList("WO-1003", "WO-1004")));
        list.getChildAt(0).findViewById(R.id.card_item).performClick();
        // The started detail intent is read back from the application's record of started
        // activities.
        Intent detail = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(InquiryDetailNewVersionActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("inquiryId"));
        assertEquals("WO-1003", detail.getStringExtra("woNumber"));
        assertEquals("13", detail.getStringExtra("inquiryType"));

        // Cleared so the offline click below can be checked to start nothing.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        setOnline(false);
        waitUntil("offline banner", () -> today.findViewById(R.id.linear_status_mode).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("WO-1003", "WO-1004"), woNumbers(list));
        list.getChildAt(1).findViewById(R.id.card_item).performClick();
        assertEquals(today.getString(R.string.toast_data_inquiry_detail_empty), ShadowToast.getTextOfLatestToast());
        // Offline, the second card shows the empty-detail toast and no activity is started.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void offlineWithoutCacheSaysSo() {
        Activity main = signIn("reception", "reception123");
        setOnline(false);
        click(main, R.id.relative_menu_inquiries);
        waitUntil("all-list toast", () -> "Data Offline Kosong".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next wait cannot match the toast from the all-inquiries list.
        ShadowToast.reset();
        click(main, R.id.relative_menu_home);
        waitUntil("home", () -> main.findViewById(R.id.linear_awaiting_schedule) != null);
        click(main, R.id.linear_awaiting_schedule);
        waitUntil("bucket toast", () -> "Data Offline Kosong".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<String> woNumbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads child views, that is, the rows laid out, not the adapter's item count; a list with
        // no adapter reads as empty.
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_wo_number)).getText().toString());
        }
        return out;
    }

    private static List<String> sorted(List<String> values) {
        List<String> out = new ArrayList<>(values);
        // A null comparator sorts by natural String order.
        out.sort(null);
        return out;
    }
}
