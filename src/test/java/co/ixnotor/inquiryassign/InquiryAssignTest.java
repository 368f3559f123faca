/*
 * Covers the schedule, supervisor and staff screen of an inquiry's detail. Each test opens it for
 * one stored inquiry as the signed-in supervisor and drives the pickers it starts for a result. It
 * hands their results back, then checks both the detail's texts and the inquiry row in the
 * server's store. Child screens are launched by hand from the intent the parent recorded, because
 * Robolectric does not start them itself. The small string builders turn stored arrays into
 * compact strings, so one assertEquals checks several fields at once.
 */
package co.ixnotor.inquiryassign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChooseScheduleAndStaffActivity;
import co.ixnotor.ixnotor.activity.ChooseSupervisorActivity;
import co.ixnotor.ixnotor.activity.SeeDetailScheduleSpvAndStaffActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Assigning an inquiry's supervisors, staff with leader and schedule and rescheduling it from
 * the schedule screen of its detail, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryAssignTest {

    @Before
    public void setUp() {
        AppDriver.start();
        // Every test runs as the supervisor user, and the history entries checked below are
        // expected under the name Sandi Supervisor.
        AppDriver.signIn("supervisor", "supervisor123");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void editSupervisorReplacesTheStoredSupervisors() {
        Activity see = seeDetail("1002");
        assertEquals("Sandi Supervisor", AppDriver.text(see, R.id.tv_supervisor_list));
        AppDriver.click(see, R.id.btn_edit_supervisor);
        Activity choose = startedForResult(see, ChooseSupervisorActivity.class);
        RecyclerView list = choose.findViewById(R.id.rv_supervisor_list);
        // The two taps must end with one selected and Wawan Supervisor stored. So the first row's
        // tick, the stored supervisor, is taken off and the second row's is added.
        row(list, 0).findViewById(R.id.cb_selected).performClick();
        row(list, 1).findViewById(R.id.cb_selected).performClick();
        assertEquals("Supervisors selected: 1", AppDriver.text(choose, R.id.tv_spv_selected));
        AppDriver.click(choose, R.id.btn_submit);
        returnResult(see, choose);

        AppDriver.waitUntil("the new supervisor", () -> AppDriver.text(see, R.id.tv_supervisor_list).equals("Wawan Supervisor"));
        JsonObject inquiry = inquiry("1002");
        // spv() ends each id with a space, so "16 " plus inquiry_is_spv "1" reads "16 1": one
        // supervisor with id 16, and the flag set.
        assertEquals("16 1", spv(inquiry) + inquiry.get("inquiry_is_spv").getAsString());
        assertEquals("Sandi Supervisor: Supervisor assigned", lastHistory(inquiry));
    }

    @Test
    public void chooseScheduleAndStaffThenEditStaffKeepsTheSchedule() {
        Activity see = seeDetail("1002");
        AppDriver.click(see, R.id.btn_choose_schedule_and_staff);
        Activity choose = startedForResult(see, ChooseScheduleAndStaffActivity.class);
        // The date is taken one day after today. The picker's month is 0-based, hence
        // getMonthValue() - 1.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        String day = tomorrow.toString();
        AppDriver.click(choose, R.id.tv_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1,
                tomorrow.getDayOfMonth());
        AppDriver.clickInDialog(android.R.id.button1);
        AppDriver.click(choose, R.id.tv_time);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 30);
        AppDriver.clickInDialog(android.R.id.button1);
        // The estimate's hours and minutes are typed separately; the detail shows them as 2
        // hour(s), 30 minute(s) and the store as 2:30.
        AppDriver.type(choose, R.id.et_hour, "2");
        AppDriver.type(choose, R.id.et_minute, "30");
        AppDriver.click(choose, R.id.btn_next);
        RecyclerView staff = staffList(choose);
        // Row 0 is ticked as plain staff and row 1 is made leader, which also selects it. So the
        // count reads 2 and the store gets 14:0 and 15:1, where pic 1 marks the leader.
        row(staff, 0).findViewById(R.id.cb_selected).performClick();
        row(staff, 1).findViewById(R.id.linear_leader).performClick();
        assertEquals("Staff selected (2)", AppDriver.text(choose, R.id.tv_staff_selected_count));
        AppDriver.click(choose, R.id.btn_save);
        returnResult(see, choose);

        AppDriver.waitUntil("the staff", () -> AppDriver.text(see, R.id.tv_staff).equals("Tono Technician, Dedi Cleaner (Leader) "));
        assertEquals(day + " 10:30:00", AppDriver.text(see, R.id.tv_time_schedule));
        assertEquals("2 hour(s), 30 minute(s)", AppDriver.text(see, R.id.tv_estimation_duration));
        JsonObject inquiry = inquiry("1002");
        // Builds one string from staff as id:pic, the schedule time, inquiry_is_staff and the
        // estimate of the first staff entry.
        assertEquals("14:0 15:1 " + day + " 10:30:00 1 2:30", staff(inquiry) + inquiry.get("schedule_time").getAsString()
                + " " + inquiry.get("inquiry_is_staff").getAsString() + " " + estimate(inquiry));

        AppDriver.click(see, R.id.btn_edit_staff);
        Activity edit = startedForResult(see, ChooseScheduleAndStaffActivity.class);
        // Editing unticks row 0 (id 14) and saves. Only the leader may remain, while the schedule
        // and estimate stay as they were.
        row(staffList(edit), 0).findViewById(R.id.cb_selected).performClick();
        AppDriver.click(edit, R.id.btn_save);
        returnResult(see, edit);

        AppDriver.waitUntil("the edited staff", () -> AppDriver.text(see, R.id.tv_staff).equals("Dedi Cleaner (Leader) "));
        inquiry = inquiry("1002");
        assertEquals("15:1 " + day + " 10:30:00 2:30", staff(inquiry) + inquiry.get("schedule_time").getAsString()
                + " " + estimate(inquiry));
    }

    @Test
    public void rescheduleClearsTheScheduleAndStaff() {
        Activity see = seeDetail("1003");
        assertEquals("Tono Technician (Leader) ", AppDriver.text(see, R.id.tv_staff));
        AppDriver.click(see, R.id.btn_reschedule);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_notes)).setText("Tenant away until Friday");
        dialog.findViewById(R.id.btn_reschedule).performClick();

        // After rescheduling, the panel for choosing schedule and staff is shown again and the
        // assigned content is hidden.
        AppDriver.waitUntil("the schedule panel", () -> see.findViewById(R.id.linear_choose_schedule_and_staff).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, see.findViewById(R.id.linear_content_schedule_and_staff).getVisibility());
        JsonObject inquiry = inquiry("1003");
        // Expects the staff emptied, schedule_time empty (hence the two spaces), is_rescheduled
        // true and the status back to received.
        assertEquals("0  true received", inquiry.getAsJsonArray("staff").size() + " " + inquiry.get("schedule_time").getAsString()
                + " " + inquiry.get("is_rescheduled").getAsBoolean() + " " + inquiry.get("status").getAsString());
        assertEquals("Sandi Supervisor: Rescheduled: Tenant away until Friday", lastHistory(inquiry));
    }

    @Test
    public void refusesASecondLeaderNoLeaderAndAnEmptyRescheduleReason() {
        Activity see = seeDetail("1003");
        AppDriver.click(see, R.id.btn_edit_staff);
        Activity edit = startedForResult(see, ChooseScheduleAndStaffActivity.class);
        RecyclerView staff = staffList(edit);
        // Inquiry 1003 already has a leader (14:1, row 0), so making row 1 leader is refused with
        // a toast.
        row(staff, 1).findViewById(R.id.linear_leader).performClick();
        assertEquals(edit.getString(R.string.toast_leader_already_exists), ShadowToast.getTextOfLatestToast());
        // Tapping row 0's leader again takes its lead away, and row 1 is ticked, so saving finds
        // staff but no leader. The screen then shows an alert and stays open.
        row(staff, 0).findViewById(R.id.linear_leader).performClick();
        row(staff, 1).findViewById(R.id.cb_selected).performClick();
        AppDriver.click(edit, R.id.btn_save);
        assertTrue(AppDriver.dialogTexts().contains(edit.getString(R.string.toast_please_choose_leader)));
        assertFalse(edit.isFinishing());

        AppDriver.click(see, R.id.btn_reschedule);
        // Tapping the button with no note typed must give the reason toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reschedule).performClick();
        assertEquals(see.getString(R.string.toast_fill_note_reason_for_reschedule), ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        // No assign or reschedule request may have reached the server, and the stored staff must
        // still be 14:1.
        assertFalse(AppDriver.server.requests().toString().matches(".*(/assign|reschedulewf3).*"));
        assertEquals("14:1 ", staff(inquiry("1003")));
    }

    /** Opens the detail as a list row does, then its schedule, supervisor and staff screen. */
    private static Activity seeDetail(String id) {
        AppDriver.click(AppDriver.openInquiry(id, "INQUIRY_LIST").get(), R.id.linear_see_detail);
        return AppDriver.follow(SeeDetailScheduleSpvAndStaffActivity.class);
    }

    private static <T extends Activity> T startedForResult(Activity parent, Class<T> type) {
        // Takes the intent the parent started for a result, checks its target class, then launches
        // it and lets it load before use.
        ShadowActivity.IntentForResult next = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        T child = AppDriver.launch(type, next.intent);
        AppDriver.settle();
        return child;
    }

    /** Waits for the child to finish and hands its result to the parent, as Android would. */
    private static void returnResult(Activity parent, Activity child) {
        AppDriver.giveBack(parent, child);
        // The child must have finished with RESULT_OK; giveBack passes the result on whatever its
        // code.
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
    }

    private static RecyclerView staffList(Activity choose) {
        // Waits until exactly two rows are laid out: the two staff members these tests pick from.
        AppDriver.waitUntil("the staff list", () -> choose.findViewById(R.id.rv_staff_list) != null
                && ((RecyclerView) choose.findViewById(R.id.rv_staff_list)).getChildCount() == 2);
        return choose.findViewById(R.id.rv_staff_list);
    }

    private static View row(RecyclerView list, int position) {
        // Only rows laid out on screen have a holder here; an off-screen position gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonObject inquiry(String id) {
        return AppDriver.server.store.find("inquiries", "request_id", id);
    }

    private static String spv(JsonObject inquiry) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < inquiry.getAsJsonArray("spv").size(); i++) {
            out.append(inquiry.getAsJsonArray("spv").get(i).getAsJsonObject().get("staff_id").getAsString()).append(' ');
        }
        return out.toString();
    }

    /** "staff_id:pic " of each assigned staff member. */
    private static String staff(JsonObject inquiry) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < inquiry.getAsJsonArray("staff").size(); i++) {
            JsonObject entry = inquiry.getAsJsonArray("staff").get(i).getAsJsonObject();
            out.append(entry.get("staff_id").getAsString()).append(':').append(entry.get("pic").getAsString()).append(' ');
        }
        return out.toString();
    }

    private static String estimate(JsonObject inquiry) {
        // Reads the estimate from the first staff entry only, so it needs at least one assigned
        // staff member.
        JsonObject first = inquiry.getAsJsonArray("staff").get(0).getAsJsonObject();
        return first.get("estimated_time_hour").getAsString() + ":" + first.get("estimated_time_minute").getAsString();
    }

    private static String lastHistory(JsonObject inquiry) {
        // Takes the last entry of progress_history and renders it as "by: description".
        JsonArray history = inquiry.getAsJsonArray("progress_history");
        JsonObject last = history.get(history.size() - 1).getAsJsonObject();
        return last.get("by").getAsString() + ": " + last.get("description").getAsString();
    }
}
