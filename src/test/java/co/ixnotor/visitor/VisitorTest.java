/*
 * Exercises the reception user's visitor screens end to end against the in-process server. It
 * covers the upcoming and blacklist tabs with their counts and search, and the paged history with
 * search. It also covers the detail screen's check in, check out, edit, delete and server refusal,
 * and adding a visitor with its required fields. Every test signs in through openVisitors, and the
 * detail tests reach the detail through openDetail. Each UI step is checked both on screen via
 * screen() and in the server store via stored().
 */
package co.ixnotor.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.HistoryVisitorActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;
import co.ixnotor.server.Json;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The visitor jobs from the drawer: the upcoming and blacklist tabs, the history, the detail's
 * check in / check out, edit and removal, and adding a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    /**
     * The tests treat this value as an unset check-in or check-out time, so a differing value
     * shows the server recorded one.
     */
    private static final String NO_DATE = "0000-00-00 00:00:00";

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void tabsListVisitorsWithCountsAndSearch() {
        Activity main = openVisitors();
        List<String> shown = screen(main);
        // The assertion message is the whole list of screen texts, so a failure shows what was
        // actually on screen.
        assertTrue(shown.toString(), shown.contains("BM|Maya Manager") && shown.contains("Dodi Prasetyo"));
        assertFalse("history stays out of the tabs", shown.contains("Eka Putri"));
        // The seeded data gives two upcoming visitors and one blacklisted one.
        assertEquals("2", AppDriver.text(main, R.id.tv_count_up_coming));
        assertEquals("1", AppDriver.text(main, R.id.tv_count_blacklist));

        AppDriver.type(main, R.id.et_search, "citra");
        AppDriver.click(main, R.id.iv_search);
        // Search filters both tabs: the blacklist count drops to 0 and only Citra Lestari stays
        // upcoming.
        AppDriver.waitUntil("the search result", () -> !screen(main).contains("Andi Wijaya")
                && AppDriver.text(main, R.id.tv_count_blacklist).equals("0"));
        assertTrue(screen(main).contains("Citra Lestari"));
        assertEquals("1", AppDriver.text(main, R.id.tv_count_up_coming));
    }

    @Test
    public void historySearchAfterScrollingStartsAtPageOne() {
        // Ten guests with ids 101 to 110 are added, each with a check-out time, which is what
        // places them in the history here. The zero-padded minute gives 10:01 through 10:10.
        for (int i = 1; i <= 10; i++) {
            JsonObject guest = new JsonObject();
            guest.addProperty("id", String.valueOf(100 + i));
            guest.addProperty("type", "upcoming");
            guest.addProperty("name", "Guest " + i);
            guest.addProperty("destination", "tenant");
            guest.addProperty("read", "1");
            guest.addProperty("check_in", "2030-01-01 09:00:00");
            guest.addProperty("check_out", String.format("2030-01-01 10:%02d:00", i));
            AppDriver.server.store.list("visitors").add(guest);
        }
        Activity main = openVisitors();
        AppDriver.click(main, R.id.linear_history_visitor);
        Activity history = AppDriver.follow(HistoryVisitorActivity.class);
        // Guest 10 is on the first page and Eka Putri is not, so Eka can only appear once a later
        // page loads.
        AppDriver.waitUntil("the first page", () -> screen(history).contains("Guest 10"));
        assertFalse(screen(history).contains("Eka Putri"));

        NestedScrollView scroll = history.findViewById(R.id.nested_scroll);
        AppDriver.waitUntil("the list fills the screen", () -> {
            // The scroll is retried on every poll because the content grows as pages arrive. Child
            // height minus viewport height is the bottom offset.
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            return screen(history).contains("Eka Putri");
        });

        AppDriver.type(history, R.id.et_search, "eka");
        AppDriver.click(history, R.id.iv_search);
        // Guest 10 disappearing shows the search replaced the scrolled pages rather than adding to
        // them.
        AppDriver.waitUntil("the search result", () -> !screen(history).contains("Guest 10")
                && screen(history).contains("Eka Putri"));
    }

    @Test
    public void detailChecksInThenOutToHistory() {
        Activity main = openVisitors();
        Activity detail = openDetail(main, "Andi Wijaya", "Check In");
        // Opening the detail marks the visitor as read in the store.
        assertEquals("1", stored("1").get("read").getAsString());
        AppDriver.click(detail, R.id.btn_check_in_out);
        // giveBack hands the detail's result to the main screen, which then shows the snackbar.
        AppDriver.giveBack(main, detail);
        assertNotEquals(NO_DATE, Json.str(stored("1"), "check_in"));
        AppDriver.waitUntil("the check-in snackbar", () -> screen(main).contains("Visitor checked in"));

        detail = openDetail(main, "Andi Wijaya", "Check Out");
        AppDriver.click(detail, R.id.btn_check_in_out);
        AppDriver.giveBack(main, detail);
        assertNotEquals(NO_DATE, Json.str(stored("1"), "check_out"));
        // A checked-out visitor leaves the upcoming tab, so its count falls from 2 to 1.
        AppDriver.waitUntil("the visitor leaves the tab", () -> !screen(main).contains("Andi Wijaya")
                && AppDriver.text(main, R.id.tv_count_up_coming).equals("1"));
    }

    @Test
    public void detailEditsThenRemovesFromBlacklist() {
        Activity main = openVisitors();
        Activity detail = openDetail(main, "Dodi Prasetyo", "Remove from Blacklist");
        // A blacklisted visitor gets no check in/out button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_check_in_out).getVisibility());

        AppDriver.click(detail, R.id.btn_edit);
        Activity edit = AppDriver.follow(AddVisitorActivity.class);
        AppDriver.type(edit, R.id.et_company, "PT Baru");
        AppDriver.click(edit, R.id.btn_submit);
        // The edit result returns to the detail, which reloads from the server to show the new
        // company.
        AppDriver.giveBack(detail, edit);
        assertEquals("PT Baru", Json.str(stored("3"), "company"));
        AppDriver.waitUntil("the detail reloads", () -> screen(detail).contains("Company: PT Baru"));

        AppDriver.click(detail, R.id.btn_delete);
        // button1 is the dialog's positive button, confirming the delete.
        AppDriver.clickInDialog(android.R.id.button1);
        AppDriver.giveBack(main, detail);
        assertNull(stored("3"));
        AppDriver.waitUntil("the blacklist empties", () -> screen(main).contains("Visitor deleted")
                && AppDriver.text(main, R.id.tv_count_blacklist).equals("0"));
    }

    @Test
    public void detailShowsTheServersRefusalAndStaysOpen() {
        Activity main = openVisitors();
        Activity detail = openDetail(main, "Andi Wijaya", "Check In");
        // The visitor is removed behind the app's back, so the delete reaches the server for an id
        // it no longer has.
        AppDriver.server.store.remove("visitors", "id", "1");
        AppDriver.click(detail, R.id.btn_delete);
        AppDriver.clickInDialog(android.R.id.button1);
        AppDriver.waitUntil("the refusal", () -> AppDriver.dialogTexts().contains("No upcoming visitor with that id"));
        // On refusal the detail shows the server's message in a dialog and does not close.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void addVisitorNeedsTheFieldsThenShowsInUpcoming() {
        Activity main = openVisitors();
        AppDriver.click(main, R.id.linear_add_visitor);
        Activity add = AppDriver.follow(AddVisitorActivity.class);
        AppDriver.type(add, R.id.et_name, "Fajar Nugroho");
        AppDriver.click(add, R.id.btn_submit);
        // A name alone is refused with a toast, before any request is made.
        assertEquals("Please fill in all required fields", ShadowToast.getTextOfLatestToast());

        AppDriver.click(add, R.id.tv_destination);
        chooseItem(0);
        AppDriver.click(add, R.id.tv_host);
        // The host list is a staff list loaded from the server, so the test waits until its dialog
        // is showing before choosing.
        AppDriver.waitUntil("the staff list", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        chooseItem(0);
        AppDriver.click(add, R.id.tv_eta_date);
        // The date and time pickers are confirmed with their defaults.
        AppDriver.clickInDialog(android.R.id.button1);
        AppDriver.click(add, R.id.tv_eta_time);
        AppDriver.clickInDialog(android.R.id.button1);
        AppDriver.click(add, R.id.btn_submit);
        AppDriver.giveBack(main, add);

        // The new visitor is stored under id 5.
        JsonObject visitor = stored("5");
        assertEquals("Fajar Nugroho", Json.str(visitor, "name"));
        assertEquals("upcoming", Json.str(visitor, "type"));
        assertEquals("building_management", Json.str(visitor, "destination"));
        assertEquals("Maya Manager", Json.str(visitor, "host"));
        assertEquals("11", Json.str(visitor, "staff_id"));
        // Only the length of eta_date is checked, since the picker's default date depends on the
        // day the test runs.
        assertEquals(10, Json.str(visitor, "eta_date").length());
        AppDriver.waitUntil("the new visitor is listed", () -> screen(main).contains("Fajar Nugroho")
                && screen(main).contains("Visitor added") && AppDriver.text(main, R.id.tv_count_up_coming).equals("3"));
    }

    /** The reception's home, then the visitor screen from the drawer, once its lists are in. */
    private static Activity openVisitors() {
        Activity main = AppDriver.signIn("reception", "reception123");
        AppDriver.click(main, R.id.relative_menu_visitor);
        // Both tabs must be filled before returning, so callers can count on the seeded rows being
        // present.
        AppDriver.waitUntil("the visitor tabs", () -> screen(main).contains("Andi Wijaya")
                && screen(main).contains("Dodi Prasetyo"));
        return main;
    }

    /** Taps a visitor's row and waits for the detail with its main button labelled so. */
    private static Activity openDetail(Activity main, String name, String button) {
        View row = AppDriver.find(main.getWindow().getDecorView(), name);
        // The name is a text inside the row, so the walk climbs parents until it reaches the
        // clickable row itself.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = AppDriver.follow(VisitorDetailActivity.class);
        // Waiting for the main button's label also tells the tests which state (check in, check
        // out or blacklisted) the detail loaded.
        AppDriver.waitUntil("the detail", () -> screen(detail).contains("Name: " + name)
                && screen(detail).contains(button));
        return detail;
    }

    private static void chooseItem(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    private static JsonObject stored(String id) {
        return AppDriver.server.store.find("visitors", "id", id);
    }

    private static List<String> screen(Activity activity) {
        // Texts are read from the whole window, so snackbars and row texts are included.
        return AppDriver.texts(activity.getWindow().getDecorView());
    }
}
