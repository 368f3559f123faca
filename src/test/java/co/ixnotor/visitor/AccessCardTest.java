/*
 * Drives the reception user through an inquiry's access cards. Each step goes through the real
 * screens and is then checked against the screen and the server store. The test opens inquiry 1000
 * and waits for its two card numbers. It follows to the card detail, adds a card (trying an empty
 * number first), edits the first row and deletes the second. After each change it reads back the
 * inquiry's stored security_access list.
 */
package co.ixnotor.visitor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.SeeDetailAccessCardActivity;
import co.ixnotor.server.Json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The access cards of an access-card inquiry, from its detail: add (an empty number is refused),
 * edit and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessCardTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void cardsAreAddedEditedAndDeleted() {
        AppDriver.signIn("reception", "reception123");
        Activity inquiry = AppDriver.openInquiry("1000", "INQUIRY_LIST").get();
        // The inquiry screen loads its cards asynchronously, so the detail link is only tapped
        // once the joined numbers appear.
        AppDriver.waitUntil("the card numbers", () -> AppDriver.texts(inquiry.getWindow().getDecorView())
                .contains("AC-0001, AC-0002"));
        AppDriver.click(inquiry, R.id.linear_access_card_see_detail);
        Activity cards = AppDriver.follow(SeeDetailAccessCardActivity.class);

        AppDriver.click(cards, R.id.tv_add);
        sheetOk(cards, "");
        assertEquals("Mohon masukkan Number Access Card", ShadowToast.getTextOfLatestToast());
        sheetOk(cards, "AC-0003");
        AppDriver.waitUntil("the added card", () -> shown(cards).contains("AC-0003"));
        // Only three ids are stored, which shows the refused empty number added nothing; the new
        // card takes id 503.
        assertEquals("[501=AC-0001, 502=AC-0002, 503=AC-0003]", stored());

        // Rows are picked by their position on screen, so row 0 is AC-0001 (id 501).
        row(cards, 0).findViewById(R.id.tv_edit).performClick();
        sheetOk(cards, "AC-0101");
        AppDriver.waitUntil("the edited card", () -> shown(cards).contains("AC-0101"));

        // After the edit, row 1 still holds AC-0002, and deleting it leaves 501, now AC-0101, and
        // 503.
        row(cards, 1).findViewById(R.id.tv_delete).performClick();
        AppDriver.waitUntil("the deleted card", () -> !shown(cards).contains("AC-0002"));
        assertEquals("[501=AC-0101, 503=AC-0003]", stored());
    }

    /** Types the number into the open card sheet and presses OK. */
    private static void sheetOk(Activity activity, String number) {
        // The sheet is looked up by its fragment tag, which is used as it stands.
        View view = AppDriver.sheet(activity, "ActionBottomDialogTermAndCondition");
        ((EditText) view.findViewById(R.id.et_card_number)).setText(number);
        AppDriver.click(view.findViewById(R.id.btn_ok));
    }

    private static View row(Activity activity, int position) {
        // getChildAt counts only the rows laid out on screen, so positions assume the short list
        // fits.
        return ((RecyclerView) activity.findViewById(R.id.rv_access_card)).getChildAt(position);
    }

    private static List<String> shown(Activity activity) {
        return AppDriver.texts(activity.findViewById(R.id.rv_access_card));
    }

    private static String stored() {
        List<String> out = new ArrayList<>();
        // Each card is formatted as id=number in stored order, e.g. "[501=AC-0001, 502=AC-0002]".
        for (JsonElement card : AppDriver.server.store.find("inquiries", "request_id", "1000")
                .getAsJsonArray("security_access")) {
            JsonObject item = card.getAsJsonObject();
            out.add(Json.str(item, "security_access_request_id") + "=" + Json.str(item, "card_number"));
        }
        return out.toString();
    }
}
