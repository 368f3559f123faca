package co.ixnotor.maintenance;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MaintenanceDetailActivity;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the maintenance tests share: opening a work order from the drawer's list, finding a row
 * by its text, clicking in the dialog shown last and handing a screen's result back.
 */
final class Steps {

    private Steps() {
    }

    /** Signs the technician in, opens Maintenance from the drawer and the work order's row. */
    static MaintenanceDetailActivity open(String woNumber) {
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.click(main, R.id.relative_menu_maintenance);
        AppDriver.waitUntil(woNumber + " is listed", () -> main.findViewById(R.id.pager_maintenance) != null
                && find(main.findViewById(R.id.pager_maintenance), woNumber) != null);
        View row = find(main.findViewById(R.id.pager_maintenance), woNumber);
        while (row.getId() != R.id.card_item) {
            row = (View) row.getParent();
        }
        row.performClick();
        MaintenanceDetailActivity detail = AppDriver.follow(MaintenanceDetailActivity.class);
        AppDriver.waitUntil("the detail is shown", () -> AppDriver.text(detail, R.id.tv_wo_number).equals(woNumber));
        AppDriver.settle();
        return detail;
    }

    /** The first shown TextView under root whose text is exactly that, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row (direct child of the list) that shows that text. */
    static View row(View list, String text) {
        View view = find(list, text);
        assertNotNull("row " + text, view);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks a view of the dialog shown last. */
    static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        AppDriver.settle();
    }

    /** Hands the finished child screen's result to the parent, as Android would. */
    static void deliver(Activity parent, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppDriver.settle();
    }

    static JsonObject workOrder(String id) {
        return AppDriver.server.store.find("work_orders", "id", id);
    }
}
