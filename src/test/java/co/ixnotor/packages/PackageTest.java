/*
 * Robolectric tests of the package screens, signed in as reception by saving a token straight into
 * preferences, then driven from the home screen's package list through the detail, log, add and
 * edit form and the detail's sheets. Each test checks the screen and the server's store, and the
 * helpers tie them together: detail opens a row's detail with the home screen paused, open catches
 * the next started activity and builds it with a controller, and back tears the detail down and
 * waits for the home lists to reload. The main controller and store fields are shared by every
 * helper. Pickers and sheets are driven by tag and text through pick, choose and option.
 */
package co.ixnotor.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.AppDriver;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.LoadingScreenDownloadActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.packageManagement.activity.AddPackageActivity;
import co.ixnotor.ixnotor.packageManagement.activity.LogPackageActivity;
import co.ixnotor.ixnotor.packageManagement.activity.PackageDetailActivity;
import co.ixnotor.server.Store;

import com.fxn.pix.Pix;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The package jobs from the drawer's package list: list, detail and log, add, edit, delete,
 * change location, notify and confirm pickup, each checked on screen and in the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageTest {
    /**
     * Held as a controller so tests can pause the home screen while another activity is on top and
     * resume it later, which is what makes its lists reload.
     */
    private ActivityController<MainActivity> main;
    /**
     * The server's store, read and changed directly to check results and to set up rows.
     */
    private Store store;

    @Before
    public void setUp() {
        store = AppDriver.start().store;
        // Saving the token before the loading screen starts means the app opens already signed in
        // as reception, with no sign-in screen.
        new IxnotorPreference(AppDriver.app()).saveToken(AppDriver.token("reception", "reception123"));
        // The loading screen starts MainActivity itself; open catches that start instead of
        // launching it a second time.
        AppDriver.launch(LoadingScreenDownloadActivity.class, new Intent());
        main = open(MainActivity.class);
        AppDriver.click(main.get(), R.id.relative_menu_package);
        // Every test starts from this state: the package tab open with its two on-transit rows
        // shown.
        AppDriver.waitUntil("on-transit rows", () -> numbers(R.id.rv_on_transit).size() == 2);
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void listShowsTabsAndSearchesSortsFiltersAndPages() {
        assertEquals(List.of("PKG-0001", "PKG-0002"), numbers(R.id.rv_on_transit));
        assertEquals(List.of("PKG-0003"), numbers(R.id.rv_picked));
        assertTrue(AppDriver.texts(main.get().findViewById(R.id.rv_on_transit)).contains("Dewi Resident"));

        // The lower-case query still finds PKG-0002, whose unit is written in upper case.
        AppDriver.type(main.get(), R.id.et_search, "b-501");
        AppDriver.click(main.get(), R.id.iv_search);
        AppDriver.waitUntil("search result", () -> numbers(R.id.rv_on_transit).equals(List.of("PKG-0002")));
        // Clearing the text restores both rows without pressing the search icon again.
        AppDriver.type(main.get(), R.id.et_search, "");
        AppDriver.waitUntil("full list", () -> numbers(R.id.rv_on_transit).size() == 2);

        AppDriver.click(main.get(), R.id.relative_sort);
        // The sheet is looked up by tag for each click rather than holding the View from the first
        // lookup.
        AppDriver.sheet(main.get(), "SortingDialog").findViewById(R.id.linear_time_received).performClick();
        AppDriver.sheet(main.get(), "SortingDialog").findViewById(R.id.btn_set_result_sort).performClick();
        AppDriver.waitUntil("sorted by time received", () -> numbers(R.id.rv_on_transit).equals(List.of("PKG-0002", "PKG-0001")));

        AppDriver.click(main.get(), R.id.relative_filter);
        AppDriver.sheet(main.get(), "FilterDialog").findViewById(R.id.tv_type_package).performClick();
        pick("Document");
        AppDriver.sheet(main.get(), "FilterDialog").findViewById(R.id.btn_set_result_filter).performClick();
        AppDriver.waitUntil("filtered by type", () -> numbers(R.id.rv_on_transit).equals(List.of("PKG-0001")));

        // Ten copies of the second row get ids 10 to 19 and numbers PKG-0010 to PKG-0019, all with
        // the same receive time.
        JsonArray packages = store.list("packages");
        for (int i = 10; i < 20; i++) {
            JsonObject copy = packages.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(i));
            copy.addProperty("package_no", "PKG-00" + i);
            copy.addProperty("time_received", "2020-01-01 00:00:00");
            packages.add(copy);
        }
        AppDriver.click(main.get(), R.id.relative_filter);
        // Closing the filter sheet reloads the list, which now must show 10 rows, the first page.
        AppDriver.sheet(main.get(), "FilterDialog").findViewById(R.id.iv_close).performClick();
        AppDriver.waitUntil("first page", () -> numbers(R.id.rv_on_transit).size() == 10);
        View scroll = main.get().findViewById(R.id.nested_scroll);
        // Scrolls to the bottom: the content's height minus the viewport height is the largest
        // offset, and reaching it loads the next page.
        scroll.scrollTo(0, ((ViewGroup) scroll).getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // With 2 original rows and 10 copies there are 12 on-transit rows, so the second page adds
        // the remaining 2.
        AppDriver.waitUntil("second page", () -> numbers(R.id.rv_on_transit).size() == 12);
        assertEquals("PKG-0019", numbers(R.id.rv_on_transit).get(11));
    }

    @Test
    public void detailShowsPackageAndItsLog() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0001");
        assertEquals("Lobby", AppDriver.text(detail.get(), R.id.tv_location));
        assertEquals("Security Desk", AppDriver.text(detail.get(), R.id.tv_recipient_name));
        assertEquals("Dewi Resident", AppDriver.text(detail.get(), R.id.tv_notify_to));
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.card_action_bottom).getVisibility());

        AppDriver.click(detail.get(), R.id.linear_progress);
        Activity log = open(LogPackageActivity.class).get();
        // The log screen must show the package number, its type, both log entries and the staff
        // name.
        AppDriver.waitUntil("the log lists both entries", () -> AppDriver.texts(log.getWindow().getDecorView()).containsAll(List.of(
                "PKG-0001", "Document", "Tenant notified: Dewi Resident", "Package received at Lobby", "Rina Reception")));
    }

    @Test
    public void addPackageForResidentWithPhoto() throws Exception {
        // Pausing here lets the later resume refresh the list with the new package.
        main.pause();
        AppDriver.click(main.get(), R.id.btn_add_package);
        Activity add = open(AddPackageActivity.class).get();
        choose(add, R.id.tv_tower, "Tower A");
        choose(add, R.id.tv_floor, "Floor 1");
        choose(add, R.id.tv_unit, "A-101");
        choose(add, R.id.tv_tenant_mode_one, "Dewi Resident");
        choose(add, R.id.tv_picked_name, "Front Office");
        choose(add, R.id.tv_location, "Mail Room");
        choose(add, R.id.tv_type_package, "Parcel");
        AppDriver.type(add, R.id.et_courier_name, "Wawan");
        AppDriver.type(add, R.id.et_package_owner, "Dewi Resident");
        File photo = AppDriver.picture("parcel.jpg");
        // The image button starts a picker for a result; the test answers that request with the
        // photo's path under Pix.IMAGE_RESULTS.
        AppDriver.click(add, R.id.iv_add_image);
        Intent picked = new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, new ArrayList<>(List.of(photo.getPath())));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Runs the main looper so the returned image is handled before submitting.
        ShadowLooper.idleMainLooper();
        AppDriver.click(add, R.id.btn_submit);
        AppDriver.waitUntil("the form closes", add::isFinishing);

        // PKG-0001 to PKG-0003 already exist, so the new package is expected as row 4.
        JsonObject row = store.find("packages", "id", "4");
        for (String[] pair : new String[][]{{"status", "on-transit"}, {"tower_id", "1"}, {"floor_id", "1"}, {"unit", "A-101"},
                {"tenant_ids", "21"}, {"package_recipient_id", "2"}, {"location_id", "2"}, {"package_type_id", "2"},
                {"courier_name", "Wawan"}}) {
            // The field name doubles as the assertion message, so a failure names the field that
            // differs.
            assertEquals(pair[0], pair[1], row.get(pair[0]).getAsString());
        }
        // The attachment value must name a file the store holds.
        assertNotNull(store.file(row.get("attachment").getAsString()));
        main.resume();
        // Expected order after resume: PKG-0004 first, then PKG-0001 and PKG-0002.
        AppDriver.waitUntil("the new package listed first", () -> numbers(R.id.rv_on_transit).equals(List.of("PKG-0004", "PKG-0001", "PKG-0002")));
    }

    @Test
    public void addPackageForOfficeTenant() {
        main.pause();
        AppDriver.click(main.get(), R.id.btn_add_package);
        Activity add = open(AddPackageActivity.class).get();
        choose(add, R.id.tv_tower, "Tower B");
        // Choosing Tower B shows the second tenant section instead of the first.
        assertEquals(View.VISIBLE, add.findViewById(R.id.linear_mode_two).getVisibility());
        choose(add, R.id.tv_tenant_mode_two, "PT Maju Office");
        choose(add, R.id.tv_room_rental, "Suite 501");
        choose(add, R.id.tv_picked_name, "Security Desk");
        choose(add, R.id.tv_location, "Lobby");
        choose(add, R.id.tv_type_package, "Document");
        AppDriver.click(add, R.id.btn_submit);
        AppDriver.waitUntil("the form closes", add::isFinishing);

        JsonObject row = store.find("packages", "id", "4");
        // Unit B-501 and floor 3 are never picked on this form, so they must come from the chosen
        // tenant and room.
        assertEquals("B-501", row.get("unit").getAsString());
        assertEquals("3", row.get("floor_id").getAsString());
        assertEquals("31", row.get("tenant_ids").getAsString());
        assertEquals("Suite 501", row.get("space_occupied").getAsString());
        main.resume();
        AppDriver.waitUntil("the new package listed", () -> numbers(R.id.rv_on_transit).contains("PKG-0004"));
    }

    @Test
    public void editPackage() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0001");
        option(detail, R.id.tv_edit_detail);
        detail.pause();
        // The edit form is the add form opened again, filled in from the package being edited.
        Activity edit = open(AddPackageActivity.class).get();
        assertEquals("Tower A", AppDriver.text(edit, R.id.tv_tower));
        assertEquals("Dewi Resident", AppDriver.text(edit, R.id.tv_tenant_mode_one));
        choose(edit, R.id.tv_picked_name, "Front Office");
        choose(edit, R.id.tv_location, "Mail Room");
        choose(edit, R.id.tv_type_package, "Food");
        AppDriver.type(edit, R.id.et_courier_name, "Wawan");
        AppDriver.click(edit, R.id.btn_submit);
        AppDriver.waitUntil("the form closes", edit::isFinishing);

        JsonObject row = store.find("packages", "id", "1");
        assertEquals("3", row.get("package_type_id").getAsString());
        assertEquals("2", row.get("location_id").getAsString());
        assertEquals("Wawan", row.get("courier_name").getAsString());
        // The edit must add a history entry as well as change the fields.
        assertEquals("Package details edited", lastNote(row));
        detail.resume();
        // The detail reloads only after it is resumed, so it is resumed before waiting for the new
        // courier name.
        AppDriver.waitUntil("the detail reloads", () -> AppDriver.text(detail.get(), R.id.tv_courier_name).equals("Wawan"));
        assertEquals("Mail Room", AppDriver.text(detail.get(), R.id.tv_location));
        back(detail);
        assertTrue(AppDriver.texts(main.get().findViewById(R.id.rv_on_transit)).contains("Food"));
    }

    @Test
    public void deletePackage() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0001");
        option(detail, R.id.tv_delete_package);
        // Deleting asks again in the option sheet, whose btn_delete confirms it.
        AppDriver.sheet(detail.get(), "OptionDialog").findViewById(R.id.btn_delete).performClick();
        AppDriver.waitUntil("the detail closes", detail.get()::isFinishing);

        // The row must be gone from the store, not only hidden.
        assertNull(store.find("packages", "id", "1"));
        back(detail);
        assertEquals(List.of("PKG-0002"), numbers(R.id.rv_on_transit));
    }

    @Test
    public void changeLocation() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0002");
        AppDriver.click(detail.get(), R.id.btn_change_location);
        AppDriver.sheet(detail.get(), "changeLocationDialog").findViewById(R.id.tv_change_to).performClick();
        pick("Lobby");
        AppDriver.sheet(detail.get(), "changeLocationDialog").findViewById(R.id.tv_picked_name).performClick();
        pick("Security Desk");
        AppDriver.sheet(detail.get(), "changeLocationDialog").findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the detail reloads", () -> AppDriver.text(detail.get(), R.id.tv_location).equals("Lobby"));
        assertEquals("Security Desk", AppDriver.text(detail.get(), R.id.tv_recipient_name));

        JsonObject row = store.find("packages", "id", "2");
        assertEquals("1", row.get("location_id").getAsString());
        assertEquals("1", row.get("package_recipient_id").getAsString());
        // The history note names both the new location and the new recipient.
        assertEquals("Moved to Lobby, received by Security Desk", lastNote(row));
        back(detail);
        // After the change PKG-0002 is listed before PKG-0001.
        assertEquals(List.of("PKG-0002", "PKG-0001"), numbers(R.id.rv_on_transit));
    }

    @Test
    public void notifyTenant() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0002");
        AppDriver.click(detail.get(), R.id.btn_notify_tenant);
        AppDriver.sheet(detail.get(), "OptionDialog").findViewById(R.id.btn_notify_tenant).performClick();
        // Notifying sets the notify target to PT Maju Office, which the detail shows after
        // reloading.
        AppDriver.waitUntil("the detail reloads", () -> AppDriver.text(detail.get(), R.id.tv_notify_to).equals("PT Maju Office"));

        JsonObject row = store.find("packages", "id", "2");
        assertEquals("PT Maju Office", row.get("notify_to").getAsString());
        assertEquals("Tenant notified: PT Maju Office", lastNote(row));
        back(detail);
        assertEquals(List.of("PKG-0002", "PKG-0001"), numbers(R.id.rv_on_transit));
    }

    @Test
    public void confirmPickupMovesPackageToPickedTab() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0001");
        AppDriver.click(detail.get(), R.id.btn_confirm);
        View sheet = AppDriver.sheet(detail.get(), "ConfirmPackageDialog");
        ((EditText) sheet.findViewById(R.id.et_recipient_name)).setText("Dewi Resident");
        sheet.findViewById(R.id.btn_submit).performClick();
        // A picked package has no actions left, so the whole action card hides.
        AppDriver.waitUntil("the actions hide", () -> detail.get().findViewById(R.id.card_action_bottom).getVisibility() == View.GONE);
        assertEquals("Dewi Resident", AppDriver.text(detail.get(), R.id.tv_picked_name));

        JsonObject row = store.find("packages", "id", "1");
        assertEquals("picked", row.get("status").getAsString());
        assertEquals("Dewi Resident", row.get("picked_up_by").getAsString());
        // The pickup time must look like four-digit year, month and day, then hours, minutes and
        // seconds.
        assertTrue(row.get("pick_up_time").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        back(detail);
        assertEquals(List.of("PKG-0002"), numbers(R.id.rv_on_transit));
        // The picked tab now holds PKG-0001 ahead of PKG-0003.
        AppDriver.waitUntil("picked tab reloads", () -> numbers(R.id.rv_picked).equals(List.of("PKG-0001", "PKG-0003")));
    }

    @Test
    public void emptyFieldsAreRejectedBeforeSending() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0001");
        AppDriver.click(detail.get(), R.id.btn_change_location);
        // Submitting with no location chosen must be refused with the select-location toast.
        AppDriver.sheet(detail.get(), "changeLocationDialog").findViewById(R.id.btn_submit).performClick();
        assertEquals(detail.get().getString(R.string.tv_select_location), ShadowToast.getTextOfLatestToast());
        AppDriver.click(AppDriver.sheet(detail.get(), "changeLocationDialog").findViewById(R.id.iv_close));
        AppDriver.click(detail.get(), R.id.btn_confirm);
        // Submitting the confirm sheet with no recipient must be refused with a toast.
        AppDriver.sheet(detail.get(), "ConfirmPackageDialog").findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Input Recipient By", ShadowToast.getTextOfLatestToast());
        AppDriver.click(AppDriver.sheet(detail.get(), "ConfirmPackageDialog").findViewById(R.id.iv_close));

        option(detail, R.id.tv_edit_detail);
        Activity edit = open(AddPackageActivity.class).get();
        // Submitting the edit form with no recipient chosen must be refused too.
        AppDriver.click(edit, R.id.btn_submit);
        assertEquals(edit.getString(R.string.tv_select_picked_name), ShadowToast.getTextOfLatestToast());
        AppDriver.settle();
        // None of the three refusals may send a request to a package endpoint, and the status
        // stays on-transit.
        assertTrue(AppDriver.server.requests().stream().noneMatch(request -> request.startsWith("POST api/v3/cms/package")));
        assertEquals("on-transit", store.find("packages", "id", "1").get("status").getAsString());
    }

    @Test
    public void serverRejectionIsShownAndSheetStaysOpen() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0001");
        AppDriver.click(detail.get(), R.id.btn_confirm);
        View sheet = AppDriver.sheet(detail.get(), "ConfirmPackageDialog");
        // The row is marked picked after the sheet opens, so the server refuses the confirmation
        // it receives.
        store.find("packages", "id", "1").addProperty("status", "picked");
        ((EditText) sheet.findViewById(R.id.et_recipient_name)).setText("Dewi Resident");
        sheet.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the message", () -> AppDriver.dialogTexts().contains("Package not found or already picked up."));
        // The sheet must still be attached after the error, so the user can try again.
        assertNotNull(detail.get().getSupportFragmentManager().findFragmentByTag("ConfirmPackageDialog"));
        // The refused confirmation must leave the recipient empty in the store.
        assertEquals("", store.find("packages", "id", "1").get("picked_up_by").getAsString());
    }

    @Test
    public void rotatingWithASheetOpenClosesTheSheetAndKeepsTheDetail() {
        ActivityController<PackageDetailActivity> detail = detail("PKG-0002");
        AppDriver.click(detail.get(), R.id.btn_change_location);
        AppDriver.sheet(detail.get(), "changeLocationDialog");
        // Recreating the activity acts like a rotation; the sheet must not come back, and the
        // button must still open a fresh one.
        detail.recreate();
        AppDriver.settle();
        assertNull(detail.get().getSupportFragmentManager().findFragmentByTag("changeLocationDialog"));
        AppDriver.click(detail.get(), R.id.btn_change_location);
        assertNotNull(AppDriver.sheet(detail.get(), "changeLocationDialog").findViewById(R.id.btn_submit));
    }

    /** Opens a package's detail from its on-transit row, with the home screen paused under it. */
    private ActivityController<PackageDetailActivity> detail(String number) {
        // Pausing the home screen first means a later resume, as in back, triggers its reload.
        main.pause();
        RecyclerView rows = main.get().findViewById(R.id.rv_on_transit);
        // Only rows currently laid out as children are searched, and every row whose texts contain
        // the number is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.texts(rows.getChildAt(i)).contains(number)) {
                rows.getChildAt(i).performClick();
            }
        }
        ActivityController<PackageDetailActivity> detail = open(PackageDetailActivity.class);
        // Waits until the detail shows this package's number, meaning its data has loaded.
        AppDriver.waitUntil("the detail", () -> AppDriver.text(detail.get(), R.id.tv_package_no).equals(number));
        return detail;
    }

    /** Leaves the detail (if still open) and waits for the home screen's lists to reload. */
    private void back(ActivityController<PackageDetailActivity> detail) {
        // Deleting or other steps may already have finished the detail, and pressing back then is
        // skipped.
        if (!detail.get().isFinishing()) {
            detail.get().onBackPressed();
        }
        // Takes the controller through pause, stop and destroy so the home screen can be resumed
        // on top.
        detail.pause().stop().destroy();
        // Requests counted before the resume are skipped, so only the reload's own list requests
        // count.
        int before = AppDriver.server.requests().size();
        main.resume();
        // Two list requests are expected, one for each tab.
        AppDriver.waitUntil("the lists reload", () -> AppDriver.server.requests().subList(before, AppDriver.server.requests().size())
                .stream().filter(r -> r.startsWith("GET api/v3/cms/package/list/")).count() == 2);
        AppDriver.settle();
    }

    /** Picks an entry of the detail's option sheet. */
    private static void option(ActivityController<PackageDetailActivity> detail, int id) {
        AppDriver.click(detail.get(), R.id.iv_option);
        AppDriver.sheet(detail.get(), "OptionDialog").findViewById(id).performClick();
    }

    /** Taps a picker once its list has loaded, then the entry starting with the text. */
    private static void choose(Activity form, int id, String text) {
        // The id is put into the wait message as its raw number.
        AppDriver.waitUntil("picker " + id + " enabled", () -> form.findViewById(id).isEnabled());
        AppDriver.click(form, id);
        pick(text);
    }

    /** Taps the row starting with the text in the list dialog shown last (a tenant's row adds the phone). */
    private static void pick(String text) {
        // A one-element array lets the lambda hand the found row back, since a lambda can only
        // capture effectively final locals.
        TextView[] row = new TextView[1];
        AppDriver.waitUntil("a list with " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog must be showing, not just created, before its rows are searched.
            return dialog != null && dialog.isShowing() && (row[0] = find(dialog.getWindow().getDecorView(), text)) != null;
        });
        row[0].performClick();
    }

    private static TextView find(View view, String text) {
        // Depth first: the view itself is checked before its children, and the first match in
        // child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        // The ViewGroup check in the loop condition ends the search at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The package numbers a list shows, top to bottom. */
    private List<String> numbers(int list) {
        List<String> out = new ArrayList<>();
        for (String text : AppDriver.texts(main.get().findViewById(list))) {
            // Keeps only package numbers, in the order the list shows them.
            if (text.startsWith("PKG-")) {
                out.add(text);
            }
        }
        return out;
    }

    private static String lastNote(JsonObject row) {
        // Reads the first note of the first history group, so it counts on the newest entry being
        // at index 0.
        return row.getAsJsonArray("status_histories").get(0).getAsJsonObject().getAsJsonArray("content")
                .get(0).getAsJsonObject().get("note").getAsString();
    }

    /** Waits for the next started activity and takes it to resumed, keeping its controller. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the started intent off Robolectric's queue, so each start
        // is caught once.
        AppDriver.waitUntil(type.getSimpleName() + " starts", () -> (next[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null);
        // Fails at once if a different activity was started than the one expected.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible, using
        // the caught intent with its extras.
        return Robolectric.buildActivity(type, next[0]).setup();
    }
}
