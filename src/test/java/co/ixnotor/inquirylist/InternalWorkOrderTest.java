/*
 * Drives the manager's internal work order form from start to finish through AppDriver. Each
 * lookup is opened and a named row tapped. A photo is picked in Pix and captioned in a dialog. The
 * submitted order is then checked in the server's inquiries store, in the inquiry list and in the
 * home counter. The second test submits with nothing chosen and taps dependent lookups early,
 * checking which missing choices each refusal toast names and that no store request is sent. setUp
 * and tearDown bracket every test with AppDriver.start and AppDriver.stop.
 */
package co.ixnotor.inquirylist;

import static co.ixnotor.AppDriver.click;
import static co.ixnotor.AppDriver.server;
import static co.ixnotor.AppDriver.signIn;
import static co.ixnotor.AppDriver.text;
import static co.ixnotor.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInternalWorkOrderActivity;
import co.ixnotor.server.Json;

import com.fxn.pix.PixActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating an internal work order from the home screen against the stand-in server: the form's
 * lookups, a photo with its caption, what the server stores, and the choices the form asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalWorkOrderTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void createWithPhotoThenListedAndCounted() throws Exception {
        // The home activity returned by signIn is kept, because the test comes back to it later
        // for the list and counter checks.
        Activity main = signIn("manager", "manager123");
        Activity form = openForm(main);
        choose(form, R.id.tv_tower, R.id.rv_tower, "Tower A");
        choose(form, R.id.tv_floor, R.id.rv_floor, "Floor 1");
        // Area is chosen after Tower and Floor; the second test shows that the area lookup refuses
        // to open until a tower is chosen.
        choose(form, R.id.tv_area, R.id.rv_area_dialog, "Lobby");
        // The area lookup has its own list, rv_area_dialog, and iv_close is tapped before the
        // category lookup is opened.
        click(form, R.id.iv_close);
        choose(form, R.id.tv_category, R.id.rv_category, "Engineering");
        // Category, sub category and problem are chosen in this order; the second test shows that
        // problem refuses to open while sub category is unset.
        choose(form, R.id.tv_sub_category, R.id.rv_sub_category, "Plumbing");
        choose(form, R.id.tv_problem, R.id.rv_problem, "Leaking pipe");
        AppDriver.type(form, R.id.et_description, "Water under the lobby sink");

        // The image must exist before Add Image is tapped, because the picker's list is read right
        // after it launches.
        AppDriver.picture("sink.jpg");
        click(form, R.id.iv_add_image);
        // The form starts Pix for a result. That intent is replayed into a launched PixActivity,
        // so the pick runs inside the picker itself.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        PixActivity pix = AppDriver.launch(PixActivity.class, pick.intent);
        // Pix's content root holds a ListView, and the first entry is tapped.
        shadowOf((ListView) ((ViewGroup) pix.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        // giveBack delivers the picker's result to the form, which then shows a caption dialog.
        // The dialog's first EditText is found by walking its view tree.
        AppDriver.giveBack(form, pix);
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Puddle by the sink");
        // button1 is the dialog's positive button, which confirms the caption.
        AppDriver.clickInDialog(android.R.id.button1);
        click(form, R.id.btn_submit);

        // The wait needs both the stored row and the form finishing, because the upload and the
        // close happen after the tap returns.
        waitUntil("created", () -> server.store.find("inquiries", "wo_number", "WO-1014") != null && form.isFinishing());
        assertEquals("Internal work order WO-1014 created", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store.find("inquiries", "wo_number", "WO-1014");
        assertEquals("19", Json.str(stored, "request_type_id"));
        assertEquals("new", Json.str(stored, "status"));
        assertEquals("Leaking pipe", Json.str(stored, "type_name"));
        assertEquals("Water under the lobby sink", Json.str(stored, "description"));
        // area is stored as an array of objects, and the name of its first entry must be the
        // chosen area.
        assertEquals("Lobby", Json.str(stored.getAsJsonArray("area").get(0).getAsJsonObject(), "name"));
        JsonObject attachment = stored.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("Puddle by the sink", Json.str(attachment, "note"));
        // attachmentLink must name a file the server store holds, so the photo bytes were uploaded
        // and not just the caption.
        assertNotNull(server.store.file(Json.str(attachment, "attachmentLink")));

        click(main, R.id.relative_menu_inquiries);
        RecyclerView list = main.findViewById(R.id.rv_inquiry_list);
        // The new order must be the first row of the list.
        waitUntil("listed first", () -> list.getChildCount() > 0
                && rowText(list.getChildAt(0), R.id.tv_wo_number).equals("WO-1014"));
        click(main, R.id.relative_menu_home);
        // The counter view is looked up again inside the poll, because it may not exist until the
        // home screen is shown again. Its text must begin with the count 3 followed by a space.
        waitUntil("counted", () -> main.findViewById(R.id.tv_count_inquiry_not_process) != null
                && text(main, R.id.tv_count_inquiry_not_process).startsWith("3 "));
    }

    @Test
    public void missingChoicesAreNamedAndNothingIsSent() {
        Activity form = openForm(signIn("manager", "manager123"));
        // The row count is taken before submitting, so the last assertion can show that nothing
        // was added.
        int stored = server.store.rows("inquiries").size();
        click(form, R.id.btn_submit);
        // With nothing chosen, the toast names every missing choice in the order of the form.
        assertEquals("Please choose: Tower, Floor, Area, Category, Sub category, Problem", ShadowToast.getTextOfLatestToast());
        // Tapping a lookup whose parent choice is unset names only that parent: problem asks for a
        // sub category.
        click(form, R.id.tv_problem);
        assertEquals("Please choose: Sub category", ShadowToast.getTextOfLatestToast());
        // Choosing a category alone does not unlock area, which still asks for the tower.
        choose(form, R.id.tv_category, R.id.rv_category, "Housekeeping");
        click(form, R.id.tv_area);
        assertEquals("Please choose: Tower", ShadowToast.getTextOfLatestToast());
        // The request log must not hold the store call, and the row count must equal the one taken
        // before submitting.
        assertFalse(server.requests().contains("POST api/v1/cms/inquiry/19/store"));
        assertEquals(stored, server.store.rows("inquiries").size());
    }

    /**
     * follow returns the activity that the create button's tap started.
     */
    private static Activity openForm(Activity main) {
        click(main, R.id.btn_create_internal_work_order);
        return AppDriver.follow(CreateInternalWorkOrderActivity.class);
    }

    /** Opens a lookup and taps the row with that name. */
    private static void choose(Activity form, int field, int listId, String name) {
        click(form, field);
        View list = form.findViewById(listId);
        // The wait covers the rows loading. The row is then found again to tap it, because it only
        // exists once loading is done.
        waitUntil(name + " offered", () -> AppDriver.find(list, name) != null);
        click(AppDriver.find(list, name));
    }

    /**
     * This cast fails if the id names a view that is not a TextView.
     */
    private static String rowText(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search that returns the first EditText in tree order, or null when none
     * exists. The loop condition makes non-group views end the search at once.
     */
    private static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
