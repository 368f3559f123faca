/*
 * Checks the billing, attachment, note and progress screens that an inquiry's detail opens. open
 * signs in, opens the detail, taps one of its views and follows the screen it starts. started and
 * pix read the detail's started activities, skipping earlier starts until the wanted screen is
 * reached. Photo tests drive the Pix picker and the image editor, and hand each result back with
 * giveBack. Offline tests switch AppDriver's online flag and check that queued photos and notes
 * reach the server exactly once on reconnect. Assertions read the server's inquiries store and
 * request log as well as the texts on screen.
 */
package co.ixnotor.inquirymedia;

import static co.ixnotor.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.AppDriver;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.BillingInquiryActivity;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.activity.EditAttachmentActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.ixnotor.activity.NoteInquiryActivity;
import co.ixnotor.ixnotor.activity.ProgressInquiryActivity;
import co.ixnotor.server.Json;

import com.fxn.pix.PixActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The billing, photo, note and progress screens an inquiry's detail opens, against the stand-in
 * server: what each screen shows and what the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class InquiryMediaTest {
    /**
     * Holds the detail controller from the most recent open call. started reads the started
     * activities from it, and the billing test pauses and resumes it.
     */
    private ActivityController<InquiryDetailNewVersionActivity> detail;

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void billingQuantitiesAreChangedAndApproved() {
        // The manager opens inquiry 1008's billing, which shows two price rows.
        Activity billing = open("manager", "1008", R.id.linear_billing, BillingInquiryActivity.class);
        RecyclerView rows = billing.findViewById(R.id.rv_billing);
        AppDriver.waitUntil("items shown", () -> rows.getChildCount() == 2);
        // Worked total: 1 item at Rp 1.500.000 plus 1 service at Rp 250.000 gives Rp 1.750.000.
        assertEquals("Rp 1.750.000", total(billing));
        rows.getChildAt(0).findViewById(R.id.iv_plus).performClick();
        // Two minus taps from quantity 1 leave the row at 0, not -1, so quantities stop at zero.
        // The new total is 2 × 1.500.000 + 0 = Rp 3.000.000.
        rows.getChildAt(1).findViewById(R.id.iv_min).performClick();
        rows.getChildAt(1).findViewById(R.id.iv_min).performClick();
        assertEquals("[Water heater unit, Rp 1.500.000/item, 2, Rp 3.000.000, Installation, Rp 250.000/service, 0, Rp 0]",
                AppDriver.texts(rows).toString());
        assertEquals("Rp 3.000.000", total(billing));
        // Approving without an approver and a signature shows a refusal dialog and leaves
        // inquiry_is_bill at 0 in the store.
        click(billing, R.id.btn_approve);
        AppDriver.waitUntil("refusal shown", () -> AppDriver.dialogTexts().contains("Please fill in the approver and the signature"));
        assertEquals("0", Json.str(row("1008"), "inquiry_is_bill"));
        AppDriver.type(billing, R.id.et_approve_by, "Ani Tenant");
        AppDriver.type(billing, R.id.et_signature, "A. Tenant");
        click(billing, R.id.btn_approve);
        AppDriver.waitUntil("screen closed", billing::isFinishing);
        assertEquals("1", Json.str(row("1008"), "inquiry_is_bill"));
        // The stored prices carry the edited quantities and recomputed totals as strings: 2 ×
        // 1500000 = 3000000 and 0 × 250000 = 0.
        assertEquals("[{\"id\":\"1\",\"name\":\"Water heater unit\",\"price\":\"1500000\",\"price_type\":\"item\",\"qty\":\"2\",\"total_price_item\":\"3000000\"},"
                + "{\"id\":\"2\",\"name\":\"Installation\",\"price\":\"250000\",\"price_type\":\"service\",\"qty\":\"0\",\"total_price_item\":\"0\"}]",
                row("1008").getAsJsonArray("prices").toString());
        assertEquals("Ani Tenant", Json.str(row("1008").getAsJsonObject("billings"), "approve_by"));
        // While the detail is paused, its billing icon stays visible. It is hidden only after
        // resume, so the detail refreshes when it comes back to the front.
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.iv_update_billing).getVisibility());
        detail.resume();
        AppDriver.waitUntil("billing icon gone", () -> detail.get().findViewById(R.id.iv_update_billing).getVisibility() == View.GONE);
    }

    @Test
    public void photoIsPickedDrawnCroppedUploadedAndServedBack() throws Exception {
        // A technician opens inquiry 1003's attachment screen from the detail's add-image icon.
        EditAttachmentActivity edit = open("technician", "1003", R.id.iv_add_image, EditAttachmentActivity.class);
        File picture = AppDriver.picture("valve.png");
        // A pick left without choosing.
        ShadowActivity.IntentForResult pick = pix(edit);
        // Returning RESULT_CANCELED with no data makes the screen show its cancel toast instead of
        // opening the editor.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(edit.getString(R.string.toast_cancel_add_image), ShadowToast.getTextOfLatestToast());

        DisplayImageInquiryActivity display = pickAndDisplay(edit, picture);
        click(display, R.id.relative_draw);
        // A brush stroke across the photo (Robolectric's default graphics mode doesn't rasterise it).
        View canvas = display.findViewById(R.id.photo_editor_view);
        // Each pair is an action and an x position, and all three use y 150 and zero times.
        // Together they give the editor a down, a move and an up for one stroke.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 160}, {MotionEvent.ACTION_UP, 300}}) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], touch[1], 150, 0));
        }
        click(display, R.id.relative_save);
        // Saving the drawing finishes later. The crop button becomes visible only after the save,
        // so the crop is started after that.
        AppDriver.waitUntil("drawing saved", () -> display.findViewById(R.id.relative_crop).getVisibility() == View.VISIBLE);
        click(display, R.id.relative_crop);
        // The crop screen's start is taken from the detail's started activities. It is then
        // launched with that intent, and its result is given back to the image editor.
        AppDriver.giveBack(display, AppDriver.launch(CropImageActivity.class, started(CropImageActivity.class).intent));
        send(edit, display);

        // Polls the store until the upload has added exactly one attachment to inquiry 1003.
        AppDriver.waitUntil("photo stored", () -> row("1003").getAsJsonArray("attachments").size() == 1);
        JsonObject stored = row("1003").getAsJsonArray("attachments").get(0).getAsJsonObject();
        byte[] file = AppDriver.server.store.file(Json.str(stored, "attachmentLink"));
        // Compressor's JPEG of the edited, cropped photo.
        assertTrue(file[0] == (byte) 0xFF && file[1] == (byte) 0xD8 && BitmapFactory.decodeByteArray(file, 0, file.length) != null);
        RecyclerView grid = edit.findViewById(R.id.rv_photo);
        // Waits for both the adapter count and a laid-out child, so getChildAt(0) below has a view
        // to click.
        AppDriver.waitUntil("grid shows it", () -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.card_item).performClick();
        Intent show = started(DisplayImageInquiryActivity.class).intent;
        // The viewer is given the server's base url joined with the stored attachment link.
        assertEquals(AppDriver.server.url() + Json.str(stored, "attachmentLink"), show.getStringExtra("imagePath"));
        ImageView shown = AppDriver.launch(DisplayImageInquiryActivity.class, show).findViewById(R.id.photo_view);
        AppDriver.waitUntil("photo shown", () -> shown.getDrawable() instanceof BitmapDrawable);
        // The request log must hold a GET for that link, so the viewer loaded the photo from the
        // server.
        assertTrue(AppDriver.server.requests().contains("GET " + Json.str(stored, "attachmentLink")));
    }

    @Test
    public void photosTakenOfflineAreUploadedOnceEachOnReconnect() throws Exception {
        EditAttachmentActivity edit = open("technician", "1003", R.id.iv_add_image, EditAttachmentActivity.class);
        File first = AppDriver.picture("a.png");
        File second = AppDriver.picture("b.png");
        // Going offline before either photo is sent makes both queue on the device, and the grid
        // labels each tile Offline.
        AppDriver.setOnline(false);
        send(edit, pickAndDisplay(edit, first));
        send(edit, pickAndDisplay(edit, second));
        RecyclerView grid = edit.findViewById(R.id.rv_photo);
        AppDriver.settle();
        assertEquals("[Offline, Offline]", AppDriver.texts(grid).toString());
        AppDriver.setOnline(true);
        // After reconnecting, the grid shows two items with no Offline labels, so texts returns an
        // empty list.
        AppDriver.waitUntil("grid from server", () -> grid.getAdapter().getItemCount() == 2 && AppDriver.texts(grid).isEmpty());
        AppDriver.settle();
        assertEquals(2, row("1003").getAsJsonArray("attachments").size());
        // Counting save_staff posts shows that each queued photo was sent once.
        assertEquals(2, AppDriver.server.requests().stream().filter(r -> r.equals("POST api/v1/cms/media/save_staff")).count());
    }

    @Test
    public void serverPhotoIsDeletedOnlyOnline() {
        // Adds a server-side photo to inquiry 1003 before the screen opens, so the grid loads it
        // from the store.
        JsonObject photo = new JsonObject();
        photo.addProperty("id", "7");
        photo.addProperty("filename", "door.jpg");
        // saveFile stores a single byte and returns the link that the photo row points to.
        photo.addProperty("attachmentLink", AppDriver.server.store.saveFile("uploads", "jpg", new byte[]{1}));
        row("1003").getAsJsonArray("attachments").add(photo);
        Activity edit = open("technician", "1003", R.id.iv_add_image, EditAttachmentActivity.class);
        RecyclerView grid = edit.findViewById(R.id.rv_photo);
        AppDriver.waitUntil("photo shown", () -> grid.getChildCount() == 1);
        AppDriver.setOnline(false);
        AppDriver.settle();
        View delete = grid.getChildAt(0).findViewById(R.id.iv_delete);
        // Offline, the delete icon is hidden, and clicking it anyway leaves the stored attachment
        // in place.
        assertEquals(View.GONE, delete.getVisibility());
        delete.performClick();
        AppDriver.settle();
        assertEquals(1, row("1003").getAsJsonArray("attachments").size());
        AppDriver.setOnline(true);
        // Back online, the grid rebinds and shows the delete icon again. The click below must then
        // remove the row from the store.
        AppDriver.waitUntil("delete offered", () -> grid.getChildCount() == 1
                && grid.getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppDriver.waitUntil("grid empty", () -> grid.getAdapter().getItemCount() == 0);
        assertEquals(0, row("1003").getAsJsonArray("attachments").size());
    }

    @Test
    public void noteIsAddedInTheCallersNameAndAnEmptyOneRefused() throws Exception {
        Activity notes = open("technician", "1003", R.id.linear_note, NoteInquiryActivity.class);
        // Sending an empty note shows a toast and sends nothing.
        click(notes, R.id.btn_sent);
        assertEquals(notes.getString(R.string.toast_type_your_note_here), ShadowToast.getTextOfLatestToast());
        AppDriver.type(notes, R.id.et_chat, "Valve checked");
        click(notes, R.id.btn_sent);
        RecyclerView list = notes.findViewById(R.id.rv_note);
        // The note counts as the server's copy once its offline marker is hidden.
        AppDriver.waitUntil("note from server", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.iv_offline).getVisibility() == View.GONE);
        JsonObject note = notes("1003").get(0).getAsJsonObject();
        // The server stores the note under the signed-in technician's name, with status
        // inspection.
        assertEquals("Valve checked Tono Technician inspection", Json.str(note, "description") + " " + Json.str(note, "by") + " " + Json.str(note, "status"));
        assertEquals("[Tono Technician, " + Json.str(note, "date_time") + ", Valve checked]", AppDriver.texts(list).toString());
        // The caller's own notes use colorYourNotes as their card background.
        assertEquals(notes.getColor(R.color.colorYourNotes), ((CardView) list.getChildAt(0)).getCardBackgroundColor().getDefaultColor());

        // Another user's note reaches the open screen through the socket refresh.
        String token = AppDriver.token("supervisor", "supervisor123");
        IxnotorApp.getApiIxnotor().addNotesApi("Bearer " + token, "application/json", "13", "1003", "Check the valve again",
                "inspection", "2024-01-01 10:00:00").execute();
        // This note was not sent from the screen, so its appearance shows that the screen
        // refreshed itself.
        AppDriver.waitUntil("the socket refresh", () -> AppDriver.texts(list).contains("Check the valve again"));
    }

    @Test
    public void notesWrittenOfflineAreSentOnceEachOnReconnect() {
        Activity notes = open("technician", "1003", R.id.linear_note, NoteInquiryActivity.class);
        AppDriver.setOnline(false);
        // The repeated text checks that identical offline notes are kept as separate entries.
        for (String text : new String[]{"Pipe leaking", "Part ordered", "Part ordered"}) {
            AppDriver.type(notes, R.id.et_chat, text);
            click(notes, R.id.btn_sent);
        }
        RecyclerView list = notes.findViewById(R.id.rv_note);
        AppDriver.settle();
        List<String> shown = AppDriver.texts(list);
        // Each row shows three texts, so indexes 2, 5 and 8 are the third text of rows one to
        // three, each showing the status and the description.
        assertEquals("[inspection : Pipe leaking, inspection : Part ordered, inspection : Part ordered]",
                "[" + shown.get(2) + ", " + shown.get(5) + ", " + shown.get(8) + "]");
        // While offline, nothing reaches the store.
        assertEquals(0, notes("1003").size());
        AppDriver.setOnline(true);
        // Waits for three stored notes, three rows, and the last row's offline marker to be
        // hidden.
        AppDriver.waitUntil("notes from server", () -> notes("1003").size() == 3 && list.getChildCount() == 3
                && list.getChildAt(2).findViewById(R.id.iv_offline).getVisibility() == View.GONE);
        // A further settle before the checks lets any second replay appear. The store must then
        // hold the three notes once each, in the order they were typed.
        AppDriver.settle();
        assertEquals("Pipe leaking", Json.str(notes("1003").get(0).getAsJsonObject(), "description"));
        assertEquals("Part ordered", Json.str(notes("1003").get(1).getAsJsonObject(), "description"));
        assertEquals("Part ordered", Json.str(notes("1003").get(2).getAsJsonObject(), "description"));
        assertEquals(3, notes("1003").size());
    }

    @Test
    public void progressShowsTheHistoryTimeline() {
        // Adds one history step to the stored inquiry before the screen opens, so it must appear
        // in the timeline.
        JsonObject step = new JsonObject();
        step.addProperty("date_time", "2024-01-02 09:00:00");
        step.addProperty("by", "Sandi Supervisor");
        step.addProperty("description", "Staff assigned");
        row("1003").getAsJsonArray("progress_history").add(step);
        Activity progress = open("technician", "1003", R.id.linear_progress, ProgressInquiryActivity.class);
        RecyclerView list = progress.findViewById(R.id.rv_progress);
        AppDriver.settle();
        assertEquals("WO-1003", AppDriver.text(progress, R.id.tv_inquiry_id));
        List<String> shown = AppDriver.texts(list);
        // Six texts at three per step give two rows, and the added step fills the last three.
        assertEquals(6, shown.size());
        assertEquals("[2024-01-02 09:00:00, Sandi Supervisor, Staff assigned]", shown.subList(3, 6).toString());
    }

    /**
     * Signs in, opens the inquiry's detail as the list does, taps the view and follows the screen
     * it starts; the detail is paused meanwhile, as Android pauses a covered screen.
     */
    private <T extends Activity> T open(String user, String id, int view, Class<T> screen) {
        // Every test user's password is the user name followed by 123.
        AppDriver.signIn(user, user + "123");
        detail = AppDriver.openInquiry(id, "INQUIRY_LIST");
        click(detail.get(), view);
        // The detail is paused after the click and before the new screen is followed. The billing
        // test later resumes it to check the refresh.
        detail.pause();
        T next = AppDriver.follow(screen);
        // Settles so the followed screen has loaded before the caller uses it.
        AppDriver.settle();
        return next;
    }

    /** Taps Add Photo and returns the picker request the screen made. */
    private ShadowActivity.IntentForResult pix(Activity edit) {
        click(edit, R.id.btn_add_photo);
        return started(PixActivity.class);
    }

    /** Picks the file in the picker, hands it back and opens the editor the screen starts. */
    private DisplayImageInquiryActivity pickAndDisplay(Activity edit, File picture) {
        ShadowActivity.IntentForResult pick = pix(edit);
        PixActivity pix = AppDriver.launch(PixActivity.class, pick.intent);
        ListView rows = (ListView) ((ViewGroup) pix.findViewById(android.R.id.content)).getChildAt(0);
        // position stays -1 if no entry equals the file's name. If names repeat, the last match
        // wins.
        int position = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            position = rows.getItemAtPosition(i).equals(picture.getName()) ? i : position;
        }
        // Clicking the ListView with a null view runs the picker's item listener for that
        // position.
        rows.performItemClick(null, position, position);
        AppDriver.giveBack(edit, pix);
        ShadowActivity.IntentForResult display = started(DisplayImageInquiryActivity.class);
        // Pins the request code that the editor is started with.
        assertEquals(14, display.requestCode);
        return AppDriver.launch(DisplayImageInquiryActivity.class, display.intent);
    }

    /** Sends the edited photo from the editor and hands the editor's result back. */
    private static void send(Activity edit, DisplayImageInquiryActivity display) {
        click(display, R.id.btn_caption);
        // Tapping caption must finish the editor at once, before its result is handed back.
        assertTrue(display.isFinishing());
        AppDriver.giveBack(edit, display);
    }

    /** The next start of that screen, skipping the starts before it. */
    private ShadowActivity.IntentForResult started(Class<? extends Activity> screen) {
        ShadowActivity.IntentForResult next;
        // Each pass consumes one started entry and asserts that one remained. Skipped entries
        // cannot be read again.
        do {
            next = shadowOf(detail.get()).getNextStartedActivityForResult();
            assertNotNull(screen.getSimpleName() + " started", next);
        } while (!next.intent.getComponent().getClassName().equals(screen.getName()));
        return next;
    }

    /** The billing screen's grand total (its rows have a total view with the same id). */
    private static String total(Activity billing) {
        List<String> texts = AppDriver.texts(billing.getWindow().getDecorView());
        // Relies on the grand total's value being the text that follows the first Total label, in
        // tree order.
        return texts.get(texts.indexOf("Total") + 1);
    }

    private static JsonObject row(String id) {
        // Inquiries are looked up by request_id, the id that open and the tests pass.
        return AppDriver.server.store.find("inquiries", "request_id", id);
    }

    private static JsonArray notes(String id) {
        // Notes are held in the inquiry row's progress_note array, so the counts in the tests read
        // the store directly.
        return row(id).getAsJsonArray("progress_note");
    }
}
