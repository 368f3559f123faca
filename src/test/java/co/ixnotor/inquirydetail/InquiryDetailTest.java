/*
 * Drives the inquiry detail screen through AppDriver: it signs a user in, opens the detail the way
 * the inquiry list does, taps screen and dialog buttons, and waits with AppDriver.waitUntil for
 * the screen to change. It then checks the server's store through row, staff and history, which
 * read the inquiry row, its first staff entry and its progress history. The fields home and screen
 * are set only by open, so open must run before a test uses them. Work done offline is checked in
 * IxnotorPreference, and sendQueued holds the server store's lock to see the order in which queued
 * start and finish requests go out.
 */
package co.ixnotor.inquirydetail;

import static co.ixnotor.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.ixnotor.AppDriver;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.server.Json;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The inquiry detail as a list opens it, and each action of its workflow against the stand-in
 * server: what the screen shows and what the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailTest {
    /**
     * The activity returned by signIn, set by open; syncNowSendsWorkQueuedOffline keeps using it
     * after the detail screen is destroyed.
     */
    private Activity home;
    /**
     * Controller of the detail activity opened by open, kept so a test can drive its lifecycle
     * (pause, stop, destroy) itself.
     */
    private ActivityController<InquiryDetailNewVersionActivity> screen;

    @Before
    public void setUp() {
        // Paired with AppDriver.stop in tearDown; every test talks to the server that this starts.
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void detailLoadsOnlineAndShowsFromCacheOffline() {
        Activity detail = open("technician", "1003");
        assertEquals("received", AppDriver.text(detail, R.id.tv_status));
        // Reads every text under the window's decor view as one list string, so the staff line is
        // found wherever it sits in the layout.
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).toString().contains("Sandi Supervisor (S), Tono Technician (L)"));
        // For a technician on a received inquiry, the action bar holds exactly Cancel and then
        // Start Work, in that order.
        assertEquals(Arrays.asList(detail.getString(R.string.btn_cancel), detail.getString(R.string.btn_start_work)),
                AppDriver.texts(detail.findViewById(R.id.linear_action)));
        // Going offline on the screen that is already open must show the offline banner and
        // disable Cancel.
        AppDriver.setOnline(false);
        assertTrue(shown(detail, R.id.linear_status_mode));
        assertFalse(detail.findViewById(R.id.btn_cancel).isEnabled());
        // The greyed-out background that the code sets shows as it is, with no theme tint over it.
        assertNull(detail.findViewById(R.id.btn_cancel).getBackgroundTintList());
        // Counts the detail requests made so far; the second launch below must add none, which
        // shows the offline screen is filled from what the first load cached.
        int served = detailRequests();
        Activity offline = AppDriver.launch(InquiryDetailNewVersionActivity.class, intent("1003"));
        assertEquals("WO-1003", AppDriver.text(offline, R.id.tv_wo_number));
        assertEquals("received", AppDriver.text(offline, R.id.tv_status));
        assertEquals(served, detailRequests());
    }

    @Test
    public void processTurnsNewIntoReceived() {
        // A manager on a new inquiry sees Process before Cancel.
        Activity detail = open("manager", "1001");
        assertEquals(Arrays.asList(detail.getString(R.string.btn_process), detail.getString(R.string.btn_cancel)),
                AppDriver.texts(detail.findViewById(R.id.linear_action)));
        Dialog dialog = tap(detail, R.id.btn_process);
        dialog.findViewById(R.id.btn_process_work).performClick();
        // The status changes only after the server answers, so the test polls instead of asserting
        // right after the click.
        AppDriver.waitUntil("received shown", () -> AppDriver.text(detail, R.id.tv_status).equals("received"));
        // The server row must carry the new status and a history entry, not just the screen.
        assertEquals("received", Json.str(row("1001"), "status"));
        assertTrue(history("1001").contains("Inquiry processed"));
    }

    @Test
    public void cancelNeedsReason() {
        Activity detail = open("manager", "1002");
        Dialog dialog = tap(detail, R.id.btn_cancel);
        // Confirming with an empty note only shows a toast; the unchanged stored status on the
        // next lines shows nothing was sent.
        dialog.findViewById(R.id.btn_cancel_work).performClick();
        assertEquals(detail.getString(R.string.toast_fill_note_reason_for_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals("received", Json.str(row("1002"), "status"));
        ((EditText) dialog.findViewById(R.id.et_notes)).setText("Tenant moved out");
        dialog.findViewById(R.id.btn_cancel_work).performClick();
        AppDriver.waitUntil("cancelled shown", () -> AppDriver.text(detail, R.id.tv_status).equals("cancelled"));
        assertEquals("cancelled", Json.str(row("1002"), "status"));
        // The history entry joins fixed text and the typed note: "Inquiry cancelled: " followed by
        // "Tenant moved out".
        assertTrue(history("1002").contains("Inquiry cancelled: Tenant moved out"));
        // Once the inquiry is cancelled, the whole action bar is hidden.
        assertFalse(shown(detail, R.id.linear_action));
    }

    @Test
    public void remarkSetsPriorityTypeAndPayment() {
        Activity detail = open("manager", "1002");
        // Opens the remark editor; the next three clicks pick one option each for priority, remark
        // type and payment method, and then save.
        click(detail, R.id.btn_edit_remark);
        click(detail, R.id.tv_urgent_priority);
        click(detail, R.id.tv_complaint_remark);
        click(detail, R.id.tv_cash_payment_method);
        click(detail, R.id.btn_save_remark);
        // The remark text view becomes visible only once the save has come back.
        AppDriver.waitUntil("remark shown", () -> shown(detail, R.id.tv_remark));
        assertEquals("Urgent", AppDriver.text(detail, R.id.tv_priority));
        assertEquals("Complaint", AppDriver.text(detail, R.id.tv_remark));
        assertEquals("Cash", AppDriver.text(detail, R.id.tv_payment_method));
        JsonObject row = row("1002");
        // The screen shows capitalised labels while the row keeps lowercase codes; joining the
        // three codes into one string lets a single assertion show all of them on failure.
        assertEquals("urgent complaint cash", Json.str(row, "urgent") + " " + Json.str(row, "remark") + " " + Json.str(row, "payment"));
    }

    @Test
    public void startWorkRecordsTheStaffStart() {
        Activity detail = open("technician", "1003");
        // The confirmation dialog's own button shares the id btn_start_work with the screen
        // button, so the id is looked up inside the returned dialog.
        tap(detail, R.id.btn_start_work).findViewById(R.id.btn_start_work).performClick();
        AppDriver.waitUntil("finish offered", () -> shown(detail, R.id.btn_finish_work));
        assertFalse(shown(detail, R.id.btn_start_work));
        assertEquals("in-progress", AppDriver.text(detail, R.id.tv_status));
        assertEquals("in-progress", Json.str(row("1003"), "status"));
        // A non-empty start_date shows the first staff entry was stamped; the exact time is not
        // checked.
        assertFalse(Json.str(staff("1003"), "start_date").isEmpty());
    }

    @Test
    public void finishWorkAsLeaderNeedsSummary() {
        Activity detail = open("technician", "1004");
        tap(detail, R.id.btn_finish_work).findViewById(R.id.btn_finish_work).performClick();
        // Confirming Finish Work opens a second dialog for the summary, taken as the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_work_summary).performClick();
        assertEquals(detail.getString(R.string.tv_error_please_input_work_summary), ShadowToast.getTextOfLatestToast());
        // After the empty-summary toast, finish_date is still empty, so nothing was stored.
        assertEquals("", Json.str(staff("1004"), "finish_date"));
        // Finish Work is tapped again to reach a new summary dialog.
        tap(detail, R.id.btn_finish_work).findViewById(R.id.btn_finish_work).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        ((EditText) summary.findViewById(R.id.et_work_summary)).setText("Carpet shampooed");
        summary.findViewById(R.id.btn_work_summary).performClick();
        // After finishing, the screen offers both approval and summary editing.
        AppDriver.waitUntil("approval offered", () -> shown(detail, R.id.btn_approve_work) && shown(detail, R.id.btn_work_summary));
        assertFalse(Json.str(staff("1004"), "finish_date").isEmpty());
        assertEquals("Carpet shampooed", Json.str(row("1004"), "work_summary"));
        // Work is finished for the staff but not yet approved: inquiry_is_workdone stays "0".
        assertEquals("0", Json.str(row("1004"), "inquiry_is_workdone"));
    }

    @Test
    public void workSummaryIsEditedAndMustNotBeEmpty() {
        Activity detail = open("technician", "1005");
        Dialog dialog = tap(detail, R.id.btn_work_summary);
        EditText text = dialog.findViewById(R.id.et_work_summary);
        // The dialog opens already filled with the summary stored for 1005.
        assertEquals("Fan bearing replaced", text.getText().toString());
        text.setText("");
        dialog.findViewById(R.id.btn_work_summary).performClick();
        // This toast is compared against literal text, not a string resource.
        assertEquals("Mohon Isi Work Summary", ShadowToast.getTextOfLatestToast());
        // The dialog is opened again from the screen before the new text is typed.
        dialog = tap(detail, R.id.btn_work_summary);
        ((EditText) dialog.findViewById(R.id.et_work_summary)).setText("Fan and filter replaced");
        dialog.findViewById(R.id.btn_work_summary).performClick();
        // The server row and the cached summary in IxnotorPreference may update at different
        // moments, so each is awaited on its own.
        AppDriver.waitUntil("summary stored", () -> Json.str(row("1005"), "work_summary").equals("Fan and filter replaced"));
        // The null check comes first so that the second getInquiryWorkSummary call cannot throw on
        // a missing entry.
        AppDriver.waitUntil("summary cached", () -> new IxnotorPreference(detail).getInquiryWorkSummary("1005") != null
                && "Fan and filter replaced".equals(new IxnotorPreference(detail).getInquiryWorkSummary("1005").getWorkSummaryNote()));
    }

    @Test
    public void approveWorkNeedsRemarkThenAwaitsTenant() {
        Activity detail = open("technician", "1005");
        // Approving with no remark chosen only shows a warning toast.
        click(detail, R.id.btn_approve_work);
        assertEquals(detail.getString(R.string.toast_warning_remark_must_be_selected), ShadowToast.getTextOfLatestToast());
        click(detail, R.id.btn_edit_remark);
        click(detail, R.id.tv_request_remark);
        click(detail, R.id.btn_save_remark);
        AppDriver.waitUntil("remark shown", () -> shown(detail, R.id.tv_remark));
        tap(detail, R.id.btn_approve_work).findViewById(R.id.btn_approve_work).performClick();
        AppDriver.waitUntil("tenant buttons", () -> shown(detail, R.id.btn_tenant_approve) && shown(detail, R.id.btn_tenant_reject));
        assertFalse(shown(detail, R.id.btn_approve_work));
        // Approval sets both inquiry_is_workdone and show_tenant to "1", which read together as "1
        // 1".
        assertEquals("1 1", Json.str(row("1005"), "inquiry_is_workdone") + " " + Json.str(row("1005"), "show_tenant"));
    }

    @Test
    public void tenantRejectReopensWorkAndTenantApproveCompletes() {
        // Writes the awaiting-tenant state for 1005 into the store before the screen loads it.
        awaitTenant();
        Activity detail = open("technician", "1005");
        Dialog dialog = tap(detail, R.id.btn_tenant_reject);
        dialog.findViewById(R.id.btn_tenant_reject).performClick();
        // Rejecting with no reason only shows a toast; the same dialog is then filled in.
        assertEquals(detail.getString(R.string.toast_fill_note_reason_for_tenant_reject), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_tenant_reject)).setText("Still noisy");
        dialog.findViewById(R.id.btn_tenant_reject).performClick();
        AppDriver.waitUntil("finish offered again", () -> shown(detail, R.id.btn_finish_work));
        // Rejection returns the inquiry to in-progress and leaves show_tenant and
        // inquiry_is_workreject at "0", which read together as "in-progress 0 0".
        assertEquals("in-progress 0 0", Json.str(row("1005"), "status") + " " + Json.str(row("1005"), "show_tenant")
                + " " + Json.str(row("1005"), "inquiry_is_workreject"));
        // The staff finish date is cleared, matching Finish Work being offered again.
        assertEquals("", Json.str(staff("1005"), "finish_date"));

        // The store is put back to awaiting tenant, and a new detail instance is launched so it
        // loads that state instead of the in-progress state shown now.
        awaitTenant();
        Activity again = AppDriver.launch(InquiryDetailNewVersionActivity.class, intent("1005"));
        AppDriver.waitUntil("tenant buttons", () -> shown(again, R.id.btn_tenant_approve));
        dialog = tap(again, R.id.btn_tenant_approve);
        ((EditText) dialog.findViewById(R.id.et_tenant_approve)).setText("All good");
        dialog.findViewById(R.id.btn_tenant_approve).performClick();
        AppDriver.waitUntil("completed shown", () -> AppDriver.text(again, R.id.tv_status).equals("completed"));
        assertEquals("completed", Json.str(row("1005"), "status"));
        // The approval note appears in the history after "Tenant approved: ".
        assertTrue(history("1005").contains("Tenant approved: All good"));
    }

    @Test
    public void offlineStartAndFinishAreSentInOrderOnReconnect() {
        Activity detail = open("technician", "1003");
        // Leaves both the start and the finish queued on the device.
        queueStartAndFinishOffline(detail);
        // Reconnecting alone, with no sync button, must send both queued requests, start before
        // finish.
        sendQueued(() -> AppDriver.setOnline(true));
        AppDriver.waitUntil("summary offered", () -> shown(detail, R.id.btn_work_summary));
    }

    @Test
    public void syncNowSendsWorkQueuedOffline() throws Exception {
        queueStartAndFinishOffline(open("technician", "1003"));
        // Destroys the detail screen, so only the home screen is left to drive the sync.
        screen.pause().stop().destroy();
        // A photo taken offline, kept as the attachment screen keeps it.
        File photo = AppDriver.picture("lamp.jpg");
        IxnotorPreference preference = new IxnotorPreference(home);
        // Queues an offline photo for 1003 in the preference; the sync must upload it and then
        // drop it from the queue.
        preference.saveInquiryAttachmentDetail(Collections.singletonList(new Attachment(null, null, null, "lamp.jpg", "lamp.jpg",
                "", "2024-01-01 10:00:00", photo.getPath(), true, "1003")), "1003");
        AppDriver.setOnline(true);
        AppDriver.settle();
        // After reconnecting here, the queued start is still unsent once the app settles; it waits
        // for Sync Now.
        assertEquals("", Json.str(staff("1003"), "start_date"));
        AppDriver.waitUntil("sync row shown", () -> shown(home, R.id.linear_status_mode_online));
        sendQueued(() -> click(home, R.id.btn_sync_now));
        // The uploaded photo appears in the row's attachments with a link under uploads/.
        assertTrue(row("1003").getAsJsonArray("attachments").toString().contains("\"attachmentLink\":\"uploads/"));
        AppDriver.waitUntil("photo dequeued", () -> preference.getInquiryAttachmentDetail("1003").isEmpty());
        AppDriver.waitUntil("sync row hidden", () -> !shown(home, R.id.linear_status_mode_online));
    }

    /** Offline: Start Work, then Finish Work with a summary, both kept on the device. */
    private void queueStartAndFinishOffline(Activity detail) {
        AppDriver.setOnline(false);
        // Both confirmations happen while offline, so each one is kept on the device.
        tap(detail, R.id.btn_start_work).findViewById(R.id.btn_start_work).performClick();
        tap(detail, R.id.btn_finish_work).findViewById(R.id.btn_finish_work).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        ((EditText) summary.findViewById(R.id.et_work_summary)).setText("Lamp replaced");
        summary.findViewById(R.id.btn_work_summary).performClick();
        IxnotorPreference preference = new IxnotorPreference(detail);
        assertTrue(preference.getInquiryStartWork("1003") != null && preference.getInquiryFinishWork("1003") != null);
        // The screen moves on to offering summary editing even though nothing reached the server.
        assertTrue(shown(detail, R.id.btn_work_summary));
    }

    /**
     * Runs the trigger while the server holds back its answers: the start goes out and the finish
     * waits for the start's answer. Then both are stored and the queue is empty.
     */
    private void sendQueued(Runnable trigger) {
        // While this thread holds the store's lock, the server does not answer; the start request
        // is logged, and even after settling the finish request has not gone out, which shows the
        // finish waits for the start's answer.
        synchronized (AppDriver.server.store) {
            trigger.run();
            AppDriver.waitUntil("start sent", () -> AppDriver.server.requests().contains("POST api/v3/cms/inquiry/13/startworking_each_staff"));
            AppDriver.settle();
            assertFalse(AppDriver.server.requests().contains("POST api/v3/cms/inquiry/13/detail/finishwork_each_staff_v2"));
        }
        // Leaving the block releases the store, so the start is answered and the finish follows.
        AppDriver.waitUntil("finish stored", () -> !Json.str(staff("1003"), "finish_date").isEmpty());
        assertEquals("Lamp replaced", Json.str(row("1003"), "work_summary"));
        // Uses the application context because the caller may already have destroyed the detail
        // screen.
        IxnotorPreference preference = new IxnotorPreference(AppDriver.app());
        // The queue is considered empty once the finish entry is gone; by then the start entry
        // must already be null.
        AppDriver.waitUntil("queue empty", () -> preference.getInquiryFinishWork("1003") == null);
        assertNull(preference.getInquiryStartWork("1003"));
    }

    /** The stored 1005 as it is when its work was approved and waits for the tenant. */
    private static void awaitTenant() {
        // Sets the fields the approve step would set, plus a remark and a staff finish date, so
        // the tenant step can be tested without running that flow.
        row("1005").addProperty("inquiry_is_workdone", "1");
        row("1005").addProperty("show_tenant", "1");
        row("1005").addProperty("remark", "request");
        staff("1005").addProperty("finish_date", "2024-01-01 11:00:00");
    }

    /** Signs in (the home screen stays open) and opens the detail as the inquiry list does. */
    private Activity open(String user, String id) {
        // Every test user's password is the user name followed by "123".
        home = AppDriver.signIn(user, user + "123");
        // intent passes the same "INQUIRY_LIST" value, so a relaunch starts the screen the way
        // open did.
        screen = AppDriver.openInquiry(id, "INQUIRY_LIST");
        return screen.get();
    }

    private static Intent intent(String id) {
        return AppDriver.inquiryDetail(id, "INQUIRY_LIST");
    }

    /** Clicks a button of the screen and returns the dialog it opened. */
    private static Dialog tap(Activity activity, int id) {
        click(activity, id);
        // If the click opened no dialog, this returns whichever dialog was latest before, or null
        // if there was none.
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown, and a missing view
        // throws.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int detailRequests() {
        // Counts every logged request whose text contains "/detail/", including finish-work calls
        // under a detail path.
        return (int) AppDriver.server.requests().stream().filter(r -> r.contains("/detail/")).count();
    }

    private static JsonObject row(String id) {
        return AppDriver.server.store.find("inquiries", "request_id", id);
    }

    private static JsonObject staff(String id) {
        // Only the first staff entry is checked; get(0) throws if the staff array is empty.
        return row(id).getAsJsonArray("staff").get(0).getAsJsonObject();
    }

    private static String history(String id) {
        // History is compared as the array's JSON text, so contains matches a message inside any
        // entry.
        return row(id).getAsJsonArray("progress_history").toString();
    }
}
