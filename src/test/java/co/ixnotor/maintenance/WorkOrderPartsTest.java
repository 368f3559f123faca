/*
 * Covers a technician editing maintenance work orders: answering a task and a subtask, choosing a
 * supervisor and staff with one leader, changing spare part quantities, and adding and deleting
 * photos online and offline. Each test opens its work order through Steps.open and follows the
 * screens each tap starts. It then checks both the lists on screen and the server's work_orders
 * and wo_attachments data. Offline cases switch AppDriver offline, act, then reconnect and wait
 * until the queued change reaches the server once. pickPhoto drives Pix and the preview screen,
 * giving each result back in turn.
 */
package co.ixnotor.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.AppDriver;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.activity.MaintenanceDetailActivity;
import co.ixnotor.ixnotor.maintenance.activity.AttachmentMaintenanceActivity;
import co.ixnotor.ixnotor.maintenance.activity.ChooseMaintenanceStaffActivity;
import co.ixnotor.ixnotor.maintenance.activity.ChooseMaintenanceSupervisorActivity;
import co.ixnotor.ixnotor.maintenance.activity.EditSparepartActivity;
import co.ixnotor.ixnotor.maintenance.activity.MaintenanceSparepartActivity;
import co.ixnotor.ixnotor.maintenance.activity.SeeDetailMaintenanceScheduleSpvAndStaffActivity;
import co.ixnotor.ixnotor.maintenance.activity.TaskMaintenanceDetailActivity;

import com.fxn.pix.PixActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A work order's tasks, its supervisors and staff, its spare parts and its photos, as
 * the technician fills them in against the stand-in server. The screen is tall enough to lay out
 * every row of the pickers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkOrderPartsTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void fillTaskOnlineAndSubtaskOffline() {
        // AWO-0005's stored row has id 5, which Steps.workOrder reads below.
        MaintenanceDetailActivity detail = Steps.open("AWO-0005");
        AppDriver.click(detail, R.id.linear_see_detail_task);
        TaskMaintenanceDetailActivity tasks = AppDriver.follow(TaskMaintenanceDetailActivity.class);
        View list = tasks.findViewById(R.id.rv_task);
        AppDriver.waitUntil("the tasks", () -> AppDriver.find(list, "Check the compressor") != null);

        Steps.row(list, "Check the compressor").findViewById(R.id.tv_task_answer).performClick();
        // Answers are typed into a bottom sheet, found by its fragment tag.
        View sheet = AppDriver.sheet(tasks, "ActionBottomDialogTask");
        sheet.findViewById(R.id.tv_choose_condition).performClick();
        // The condition choice opens a dialog, and its good option is tapped.
        AppDriver.clickInDialog(R.id.relative_good);
        ((EditText) sheet.findViewById(R.id.et_note)).setText("Fan is noisy");
        sheet.findViewById(R.id.btn_submit).performClick();
        // wo is fetched once and read again inside the poll, so the wait relies on the server
        // updating that stored object in place.
        JsonObject wo = Steps.workOrder("5");
        JsonObject task = wo.getAsJsonArray("list_tasks").get(0).getAsJsonObject();
        AppDriver.waitUntil("the answer is stored", () -> task.get("value").getAsString().equals("good"));
        assertEquals("Fan is noisy", task.get("note").getAsString());
        // One answered task sets total_task_done to 1.
        assertEquals(1, wo.get("total_task_done").getAsInt());

        // Offline, the subtask answer is only queued. It is shown in lower case as 7 c, while the
        // stored value stays empty.
        AppDriver.setOnline(false);
        Steps.row(list, "Read the gauges").findViewById(R.id.tv_sub_task_answer).performClick();
        View subSheet = AppDriver.sheet(tasks, "ActionBottomDialogTask");
        ((EditText) subSheet.findViewById(R.id.et_input_answer)).setText("7 C");
        subSheet.findViewById(R.id.btn_submit).performClick();
        AppDriver.settle();
        JsonObject subtask = wo.getAsJsonArray("list_tasks").get(1).getAsJsonObject()
                .getAsJsonArray("subtasks").get(0).getAsJsonObject();
        assertEquals("", subtask.get("value").getAsString());
        assertTrue(AppDriver.texts(list).contains("7 c"));

        AppDriver.setOnline(true);
        // On reconnect, the queued lower-case answer is stored, and the done count rises to 2.
        AppDriver.waitUntil("the queued answer is sent", () -> subtask.get("value").getAsString().equals("7 c"));
        assertEquals(2, wo.get("total_task_done").getAsInt());
    }

    @Test
    public void assignSupervisorAndStaffWithOneLeader() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0001");
        AppDriver.click(detail, R.id.linear_see_detail_schedule);
        SeeDetailMaintenanceScheduleSpvAndStaffActivity schedule = AppDriver.follow(SeeDetailMaintenanceScheduleSpvAndStaffActivity.class);

        AppDriver.click(schedule, R.id.btn_choose_supervisor);
        Activity spv = AppDriver.follow(ChooseMaintenanceSupervisorActivity.class);
        View spvList = spv.findViewById(R.id.rv_supervisor_list);
        AppDriver.waitUntil("the supervisors", () -> AppDriver.find(spvList, "Sandi Supervisor") != null);
        // Submitting with no supervisor ticked is refused with a toast.
        AppDriver.click(spv, R.id.btn_submit);
        assertEquals("Mohon Pilih Supervisor", ShadowToast.getTextOfLatestToast());
        // Ticks the checkbox in the supervisor's row.
        Steps.row(spvList, "Sandi Supervisor").findViewById(R.id.cb_selected).performClick();
        AppDriver.click(spv, R.id.btn_submit);
        // giveBack hands the chooser's result to the schedule screen, which then shows the name.
        AppDriver.giveBack(schedule, spv);
        AppDriver.waitUntil("the supervisor is shown", () -> AppDriver.text(schedule, R.id.tv_supervisor_list).equals("Sandi Supervisor"));

        AppDriver.click(schedule, R.id.btn_choose_schedule_and_staff);
        Activity staff = AppDriver.follow(ChooseMaintenanceStaffActivity.class);
        View staffList = staff.findViewById(R.id.rv_staff_list);
        AppDriver.waitUntil("the staff", () -> AppDriver.find(staffList, "Dedi Cleaner") != null);
        AppDriver.click(staff, R.id.btn_submit);
        assertEquals("Mohon Pilih Staff", ShadowToast.getTextOfLatestToast());
        // Tono is made leader first. Tapping leader on Dedi is then refused with a toast, and Dedi
        // is ticked only as plain staff.
        Steps.row(staffList, "Tono Technician").findViewById(R.id.linear_leader).performClick();
        Steps.row(staffList, "Dedi Cleaner").findViewById(R.id.linear_leader).performClick();
        assertEquals("A leader is already chosen", ShadowToast.getTextOfLatestToast());
        Steps.row(staffList, "Dedi Cleaner").findViewById(R.id.cb_selected).performClick();
        AppDriver.click(staff, R.id.btn_submit);
        AppDriver.waitUntil("the staff are stored", staff::isFinishing);
        // picks prints each raw JSON value, so the ids appear as quoted strings and pic as
        // booleans: 14 is leader and 15 is not.
        assertEquals("[{\"staff_id\":\"14\",\"pic\":true}, {\"staff_id\":\"15\",\"pic\":false}]",
                picks(Steps.workOrder("1").getAsJsonArray("list_assigned_staff")));
        // The supervisor chosen earlier is stored with staff_id 13.
        assertEquals("13", Steps.workOrder("1").getAsJsonArray("list_assigned_spv").get(0).getAsJsonObject().get("staff_id").getAsString());
        AppDriver.giveBack(schedule, staff);
        AppDriver.waitUntil("the staff are shown", () -> AppDriver.text(schedule, R.id.tv_staff).equals("Tono Technician (Leader), Dedi Cleaner"));

        AppDriver.setOnline(false);
        // Offline, the edit staff button is disabled.
        assertFalse(schedule.findViewById(R.id.btn_edit_staff).isEnabled());
    }

    @Test
    public void setSparePartQuantities() {
        MaintenanceDetailActivity detail = Steps.open("AWO-0002");
        AppDriver.click(detail, R.id.linear_tool);
        MaintenanceSparepartActivity parts = AppDriver.follow(MaintenanceSparepartActivity.class);
        View partList = parts.findViewById(R.id.rv_sparepart);
        // AWO-0002 already has a Fuel filter saved, shown before any edit.
        AppDriver.waitUntil("the saved part", () -> AppDriver.find(partList, "Fuel filter") != null);

        AppDriver.click(parts, R.id.btn_edit_sparepart);
        Activity edit = AppDriver.follow(EditSparepartActivity.class);
        View catalogue = edit.findViewById(R.id.rv_sparepart);
        AppDriver.waitUntil("the catalogue", () -> AppDriver.find(catalogue, "Circuit breaker") != null);
        // The catalogue row for Fuel filter shows its saved quantity of 1.
        assertTrue(AppDriver.texts(Steps.row(catalogue, "Fuel filter")).contains("1"));
        // Two plus taps set Circuit breaker's quantity to 2.
        Steps.row(catalogue, "Circuit breaker").findViewById(R.id.iv_plus).performClick();
        Steps.row(catalogue, "Circuit breaker").findViewById(R.id.iv_plus).performClick();
        AppDriver.click(edit, R.id.btn_save);
        AppDriver.waitUntil("the parts are stored", edit::isFinishing);
        JsonArray stored = Steps.workOrder("2").getAsJsonArray("spareparts");
        // Two parts are stored, the saved Fuel filter and the new Circuit breaker, and the second
        // one's subtotal is 170000.
        assertEquals(2, stored.size());
        assertEquals("170000", stored.get(1).getAsJsonObject().get("subtotal").getAsString());

        AppDriver.giveBack(parts, edit);
        AppDriver.waitUntil("the new part is listed", () -> AppDriver.find(partList, "Circuit breaker") != null);
        // The row on the parts screen shows the quantity as 2 x.
        assertTrue(AppDriver.texts(Steps.row(partList, "Circuit breaker")).contains("2 x"));
    }

    @Test
    public void addAndDeletePhotos() throws IOException {
        MaintenanceDetailActivity detail = Steps.open("AWO-0002");
        AppDriver.click(detail, R.id.iv_add_image);
        AttachmentMaintenanceActivity photos = AppDriver.follow(AttachmentMaintenanceActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rv_photo);
        // Waits for the adapter to be set before the grid is used.
        AppDriver.waitUntil("the empty grid", () -> grid.getAdapter() != null);

        pickPhoto(photos);
        // The upload counts as done only once there is both a server row and a grid entry.
        AppDriver.waitUntil("the photo is uploaded", () -> photosOf("2") == 1 && grid.getAdapter().getItemCount() == 1);
        // The stored filename is also the key that the store's file is read by.
        String path = AppDriver.server.store.list("wo_attachments").get(0).getAsJsonObject().get("filename").getAsString();
        assertNotNull(AppDriver.server.store.file(path));

        // Settles so that the grid's child view is laid out before it is clicked.
        AppDriver.settle();
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The delete must remove both the server row and the grid entry.
        AppDriver.waitUntil("the photo is deleted", () -> photosOf("2") == 0 && grid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void photoTakenOfflineIsUploadedOnceOnReconnect() throws IOException {
        MaintenanceDetailActivity detail = Steps.open("AWO-0002");
        AppDriver.click(detail, R.id.iv_add_image);
        AttachmentMaintenanceActivity photos = AppDriver.follow(AttachmentMaintenanceActivity.class);
        // Settling first lets the screen load while online, so going offline affects only the
        // pick.
        AppDriver.settle();

        AppDriver.setOnline(false);
        pickPhoto(photos);
        RecyclerView grid = photos.findViewById(R.id.rv_photo);
        // Offline, the photo shows in the grid, but no server row exists yet.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(0, photosOf("2"));
        AppDriver.setOnline(true);
        // Waits for at least one upload, then settles twice before the exact check, so a duplicate
        // upload after reconnect would show up as a count of 2.
        AppDriver.waitUntil("the queued photo is uploaded", () -> photosOf("2") >= 1);
        AppDriver.settle();
        AppDriver.settle();
        assertEquals("uploaded once", 1, photosOf("2"));

        // Back on the detail, the photo strip reloads and must show the one photo.
        AppDriver.click(photos, R.id.iv_back);
        AppDriver.giveBack(detail, photos);
        RecyclerView strip = detail.findViewById(R.id.rv_photo);
        AppDriver.waitUntil("the detail's photo strip", () -> strip.getAdapter().getItemCount() == 1);
    }

    /** A queued photo whose upload is refused on reconnect stays saved and shown for the next one. */
    @Test
    public void photoWhoseUploadFailsOnReconnectStaysQueued() throws IOException {
        MaintenanceDetailActivity detail = Steps.open("AWO-0002");
        AppDriver.click(detail, R.id.iv_add_image);
        AttachmentMaintenanceActivity photos = AppDriver.follow(AttachmentMaintenanceActivity.class);
        AppDriver.settle();

        AppDriver.setOnline(false);
        pickPhoto(photos);
        // The work order is cancelled in the store while offline, so the queued upload is refused
        // on reconnect.
        Steps.workOrder("2").addProperty("status", "cancelled");
        AppDriver.setOnline(true);
        AppDriver.waitUntil("the refusal", () -> AppDriver.dialogTexts().toString().contains("not open"));
        AppDriver.settle();
        assertEquals(0, photosOf("2"));
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        // The saved attachment for work order 2 keeps its offline flag in the preferences.
        assertTrue(new IxnotorPreference(photos).getMaintenanceAttachmentDetail("2").get(0).isOffline());
    }

    /** Puts an image among the device's pictures, picks it in Pix and sends it from the preview. */
    private static void pickPhoto(Activity photos) throws IOException {
        AppDriver.picture("meter.jpg");
        AppDriver.click(photos, R.id.btn_add_photo);
        Activity pix = AppDriver.follow(PixActivity.class);
        ListView names = (ListView) ((ViewGroup) pix.findViewById(android.R.id.content)).getChildAt(0);
        // Taps the first entry in Pix's list.
        names.performItemClick(null, 0, 0);
        AppDriver.giveBack(photos, pix);
        // Pix's result makes the photos screen start the preview. Caption sends the photo, and
        // giveBack returns the preview's result.
        Activity preview = AppDriver.follow(DisplayImageInquiryActivity.class);
        AppDriver.click(preview, R.id.btn_caption);
        AppDriver.giveBack(photos, preview);
    }

    /** The stored staff ids with their leader flags. */
    private static String picks(JsonArray assigned) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < assigned.size(); i++) {
            JsonObject entry = assigned.get(i).getAsJsonObject();
            // entry.get returns JsonElements, whose string form keeps the JSON quoting.
            out.add("{\"staff_id\":" + entry.get("staff_id") + ",\"pic\":" + entry.get("pic") + "}");
        }
        return out.toString();
    }

    private static int photosOf(String woId) {
        int count = 0;
        // Scans the whole wo_attachments table and counts the rows whose asset_wo_id, read as
        // text, equals the id.
        for (JsonObject row : AppDriver.server.store.rows("wo_attachments")) {
            count += row.get("asset_wo_id").getAsString().equals(woId) ? 1 : 0;
        }
        return count;
    }
}
