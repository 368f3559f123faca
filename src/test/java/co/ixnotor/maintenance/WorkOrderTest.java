/*
 * Robolectric tests that sign in as a technician through AppDriver and drive the maintenance
 * screens, checking both what the screens show and what the server's store holds afterwards. setUp
 * and tearDown wrap each test in its own AppDriver start and stop. Steps supplies work-order rows
 * by id and opens a detail by number. Tests wait on conditions with AppDriver.waitUntil, and some
 * switch AppDriver offline part way through to check queued or local behaviour.
 */
package co.ixnotor.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MaintenanceDetailActivity;
import co.ixnotor.ixnotor.activity.MaintenanceScheduleTodayActivity;
import co.ixnotor.ixnotor.maintenance.activity.BriefingDetailActivity;
import co.ixnotor.ixnotor.maintenance.activity.ProgressMaintenanceDetailActivity;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The work-order lists, today's schedule, the detail and its workflow, and the progress
 * history, as the technician runs them against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void listShowsTabCountsFiltersAndSearches() {
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.click(main, R.id.relative_menu_maintenance);
        // Both counts must match together: preventive 4 and corrective 2 before any search or
        // filter.
        AppDriver.waitUntil("the tab counts", () -> AppDriver.text(main, R.id.tv_count_preventive).equals("4")
                && AppDriver.text(main, R.id.tv_count_corrective).equals("2"));
        View pager = main.findViewById(R.id.pager_maintenance);
        assertTrue(AppDriver.texts(pager).containsAll(Arrays.asList("AWO-0001", "AWO-0002", "AWO-0006")));

        // Submitting through the editor action with IME_ACTION_SEARCH is what starts the search;
        // setting the text alone is not relied on here.
        EditText search = main.findViewById(R.id.et_search);
        search.setText("pump");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search for "pump" narrows preventive from 4 to 2 and corrective from 2 to 0.
        AppDriver.waitUntil("the search", () -> AppDriver.text(main, R.id.tv_count_preventive).equals("2")
                && AppDriver.text(main, R.id.tv_count_corrective).equals("0"));
        assertEquals("Data Kosong", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(pager).containsAll(Arrays.asList("AWO-0001", "AWO-0004")));

        // The search text is cleared first, so the completed filter applies to all work orders
        // rather than to the pump results.
        search.setText("");
        AppDriver.click(main, R.id.relative_filter);
        View sheet = AppDriver.sheet(main, "FilterDialog");
        sheet.findViewById(R.id.tv_status).performClick();
        AppDriver.clickInDialog(R.id.relative_status_completed);
        sheet.findViewById(R.id.btn_set_result_filter).performClick();
        AppDriver.waitUntil("the completed filter", () -> AppDriver.text(main, R.id.tv_count_preventive).equals("1"));
        // woNumbers drops every text that is not a work-order number, so the list must hold
        // exactly AWO-0003 and nothing else.
        assertEquals(Arrays.asList("AWO-0003"), woNumbers(AppDriver.texts(pager)));
    }

    /** A search replaces the tabs while their first pages are on the way; the late replies are dropped. */
    @Test
    public void searchBeforeTheTabsLoadShowsOnlyTheSearch() {
        Activity main = AppDriver.signIn("technician", "technician123");
        // While the test holds the store, the stand-in server keeps every reply waiting.
        synchronized (AppDriver.server.store) {
            // Both tab requests go out inside the held lock, so neither tab reply can arrive
            // before the search is sent.
            AppDriver.click(main, R.id.relative_menu_maintenance);
            // Two list requests are counted because each tab asks for its own first page.
            AppDriver.waitUntil("both tabs ask for a page", () -> AppDriver.server.requests().stream()
                    .filter(r -> r.startsWith("GET api/v3/cms/asset-wo/list/")).count() == 2);
            EditText search = main.findViewById(R.id.et_search);
            search.setText("pump");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        AppDriver.waitUntil("the search", () -> AppDriver.text(main, R.id.tv_count_preventive).equals("2")
                && AppDriver.text(main, R.id.tv_count_corrective).equals("0"));
        // After the lock is released the late tab replies arrive too; settling lets them run, and
        // the count staying at 2 rather than the tab's 4 shows they were dropped.
        AppDriver.settle();
        assertEquals("2", AppDriver.text(main, R.id.tv_count_preventive));
    }

    /** A pull to refresh that finds no work orders any more leaves no old rows on screen. */
    @Test
    public void refreshThatFindsNothingEmptiesTheList() throws Exception {
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.click(main, R.id.relative_menu_maintenance);
        AppDriver.waitUntil("the tab counts", () -> AppDriver.text(main, R.id.tv_count_preventive).equals("4"));
        // Gives every work order a type neither tab lists, so the next refresh comes back with
        // nothing.
        for (JsonObject wo : AppDriver.server.store.rows("work_orders")) {
            wo.addProperty("wo_type", "retired");
        }
        // Walks up from the preventive list to the SwipeRefreshLayout around it; rv_preventive
        // must have one among its ancestors.
        View swipe = main.findViewById(R.id.rv_preventive);
        while (!(swipe instanceof SwipeRefreshLayout)) {
            swipe = (View) swipe.getParent();
        }
        // The private listener is read by reflection and called directly, because setRefreshing on
        // SwipeRefreshLayout does not call the listener and no swipe gesture is simulated.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppDriver.waitUntil("the empty count", () -> AppDriver.text(main, R.id.tv_count_preventive).equals("0"));
        AppDriver.settle();
        // A child count of 0 checks that the old rows left the list itself, not only that the
        // count label changed.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_preventive)).getChildCount());
    }

    @Test
    public void workOrderWithoutItsApprovalFlagStillOpensFromTheList() {
        // The approval flag is removed from row 6 before opening, so the list-to-detail path has
        // to work without that field.
        Steps.workOrder("6").remove("attr_is_approve_work");
        assertEquals("AWO-0006", AppDriver.text(Steps.open("AWO-0006"), R.id.tv_wo_number));
    }

    @Test
    public void todaysScheduleSplitsByTypeAndShowsOffline() {
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.waitUntil("the home count", () -> AppDriver.text(main, R.id.tv_count_management_today).equals("2"));
        AppDriver.click(main, R.id.card_management_today);
        Activity today = AppDriver.follow(MaintenanceScheduleTodayActivity.class);
        AppDriver.waitUntil("both lists", () -> AppDriver.texts(today.findViewById(R.id.rv_maintenance_schedule_today_corrective)).contains("AWO-0002")
                && AppDriver.texts(today.findViewById(R.id.rv_maintenance_schedule_today_preventive)).contains("AWO-0001"));

        // A new activity launched while offline has no server to load from, so the same two work
        // orders must still appear.
        AppDriver.setOnline(false);
        Activity offline = AppDriver.launch(MaintenanceScheduleTodayActivity.class, new Intent());
        AppDriver.settle();
        assertTrue(AppDriver.texts(offline.findViewById(R.id.rv_maintenance_schedule_today_corrective)).contains("AWO-0002"));
        assertTrue(AppDriver.texts(offline.findViewById(R.id.rv_maintenance_schedule_today_preventive)).contains("AWO-0001"));
    }

    @Test
    public void detailShowsFieldsButtonsAndBriefing() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0002");
        assertEquals("in-progress", AppDriver.text(detail, R.id.tv_status));
        assertEquals("Electrical - Generator", AppDriver.text(detail, R.id.tv_maintenance_name));
        assertEquals("Tower A, Basement", AppDriver.text(detail, R.id.tv_tower));
        assertEquals("Generator room", AppDriver.text(detail, R.id.tv_location));
        // The expected text ends with a space, so the way names are joined must keep that trailing
        // space.
        assertEquals("Sandi Supervisor (S), Tono Technician (L) ", AppDriver.text(detail, R.id.tv_spv_and_staff));
        // The action card must hold exactly these two buttons in this order, cancel then finish.
        assertEquals(Arrays.asList(detail.getString(R.string.btn_cancel), detail.getString(R.string.btn_finish_work)),
                AppDriver.texts(detail.findViewById(R.id.card_action_bottom)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_tool).getVisibility());

        // Going offline while the detail is open must show the status-mode bar without reopening,
        // and the work-order number stays on screen.
        AppDriver.setOnline(false);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_status_mode).getVisibility());
        assertEquals("AWO-0002", AppDriver.text(detail, R.id.tv_wo_number));
        AppDriver.click(detail, R.id.linear_see_detail_briefing);
        BriefingDetailActivity briefing = AppDriver.follow(BriefingDetailActivity.class);
        WebView web = briefing.findViewById(R.id.web_view);
        // Robolectric records the last loadDataWithBaseURL call, so the briefing HTML handed to
        // the WebView is checked directly.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The generator stops under load."));
    }

    @Test
    public void startAndFinishWork() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0004");
        // The first click opens a confirmation dialog whose confirm button shares the id
        // btn_start_work; clickInDialog presses that one.
        AppDriver.click(detail, R.id.btn_start_work);
        AppDriver.clickInDialog(R.id.btn_start_work);
        AppDriver.waitUntil("finish is offered", () -> detail.findViewById(R.id.btn_finish_work).getVisibility() == View.VISIBLE);
        assertEquals("in-progress", AppDriver.text(detail, R.id.tv_status));
        // The first assigned staff entry is kept and read again after finishing to check its
        // finish time.
        JsonObject staff = Steps.workOrder("4").getAsJsonArray("list_assigned_staff").get(0).getAsJsonObject();
        // The start time must have moved off the zero timestamp the row starts with.
        assertNotEquals("0000-00-00 00:00:00", staff.get("start_work").getAsString());

        AppDriver.click(detail, R.id.btn_finish_work);
        AppDriver.clickInDialog(R.id.btn_finish_work);
        // Both conditions are needed: approval appears and finish disappears once the finish is
        // accepted.
        AppDriver.waitUntil("approval is offered in place of finish", () -> detail.findViewById(R.id.btn_approve_work).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.btn_finish_work).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_finish_work).getVisibility());
        assertEquals("1", Steps.workOrder("4").get("attr_is_finish_work").getAsString());
        assertNotEquals("0000-00-00 00:00:00", staff.get("finish_work").getAsString());
    }

    @Test
    public void startOfflineIsSentOnReconnect() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0004");
        AppDriver.setOnline(false);
        // Starting offline changes the buttons at once while the store is still untouched.
        AppDriver.click(detail, R.id.btn_start_work);
        AppDriver.clickInDialog(R.id.btn_start_work);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_finish_work).getVisibility());
        JsonObject staff = Steps.workOrder("4").getAsJsonArray("list_assigned_staff").get(0).getAsJsonObject();
        assertEquals("0000-00-00 00:00:00", staff.get("start_work").getAsString());

        AppDriver.setOnline(true);
        // Coming back online must send the queued start, which fills in the start time on the
        // server.
        AppDriver.waitUntil("the queued start is sent", () -> !staff.get("start_work").getAsString().startsWith("0000"));
        AppDriver.waitUntil("the refreshed status", () -> AppDriver.text(detail, R.id.tv_status).equals("in-progress"));
        assertEquals("in-progress", Steps.workOrder("4").get("status").getAsString());
    }

    @Test
    public void workSummaryNeedsText() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0006");
        AppDriver.click(detail, R.id.btn_work_summary);
        // Confirming with an empty summary is refused with a toast and the stored summary stays an
        // empty string.
        AppDriver.clickInDialog(R.id.btn_work_summary);
        assertEquals("Please fill in the work summary", ShadowToast.getTextOfLatestToast());
        assertEquals("", Steps.workOrder("6").get("work_summary").getAsString());

        // The summary dialog is opened again and filled before confirming a second time.
        AppDriver.click(detail, R.id.btn_work_summary);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_work_summary)).setText("Replaced the breaker");
        AppDriver.clickInDialog(R.id.btn_work_summary);
        AppDriver.waitUntil("the summary is stored", () -> Steps.workOrder("6").get("work_summary").getAsString().equals("Replaced the breaker"));
    }

    @Test
    public void approveCompleteAndProgress() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0006");
        AppDriver.click(detail, R.id.btn_approve_work);
        AppDriver.clickInDialog(R.id.btn_approve_work);
        AppDriver.waitUntil("completion is offered", () -> detail.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE);
        assertEquals("1", Steps.workOrder("6").get("attr_is_approve_work").getAsString());

        AppDriver.click(detail, R.id.btn_complete);
        AppDriver.clickInDialog(R.id.btn_complete);
        // The dialog stays open after this refusal, so the note is typed into the same latest
        // dialog and confirmed again.
        assertEquals("Please fill in a note for completing", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_note_complete)).setText("Panel checked");
        AppDriver.clickInDialog(R.id.btn_complete);
        // A completed work order has no actions left, so the whole action card hides.
        AppDriver.waitUntil("the action card hides", () -> detail.findViewById(R.id.card_action_bottom).getVisibility() == View.GONE);
        assertEquals("completed", Steps.workOrder("6").get("status").getAsString());

        AppDriver.click(detail, R.id.linear_progress);
        Activity progress = AppDriver.follow(ProgressMaintenanceDetailActivity.class);
        // The history text for completion is built from the note entered above, giving "Completed:
        // Panel checked".
        AppDriver.waitUntil("the history", () -> AppDriver.texts(progress.findViewById(R.id.rv_progress))
                .containsAll(Arrays.asList("Completed: Panel checked", "Work approved")));
    }

    @Test
    public void cancelNeedsReason() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0001");
        // The screen button is btn_cancel, but the confirm button inside its dialog is
        // btn_cancel_work.
        AppDriver.click(detail, R.id.btn_cancel);
        AppDriver.clickInDialog(R.id.btn_cancel_work);
        assertEquals("Please fill in the reason for cancelling", ShadowToast.getTextOfLatestToast());
        // The refusal must not reach the server: the row stays new.
        assertEquals("new", Steps.workOrder("1").get("status").getAsString());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_notes)).setText("Pump replaced instead");
        AppDriver.clickInDialog(R.id.btn_cancel_work);
        AppDriver.waitUntil("the action card hides", () -> detail.findViewById(R.id.card_action_bottom).getVisibility() == View.GONE);
        assertEquals("cancelled", AppDriver.text(detail, R.id.tv_status));
        assertEquals("cancelled", Steps.workOrder("1").get("status").getAsString());
    }

    /** The work-order numbers among the texts. */
    private static List<String> woNumbers(List<String> texts) {
        // Filters the given list in place and returns that same list, so the caller's list changes
        // too; order is kept.
        texts.removeIf(text -> !text.startsWith("AWO-"));
        return texts;
    }
}
