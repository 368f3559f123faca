package co.ixnotor.maintenance;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import co.ixnotor.AppDriver;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MaintenanceDetailActivity;

import com.google.gson.JsonObject;

/**
 * Steps the maintenance tests share: opening a work order from the drawer's list, finding a row
 * by its text and reading a stored work order.
 */
final class Steps {

    private Steps() {
    }

    /** Signs the technician in, opens Maintenance from the drawer and the work order's row. */
    static MaintenanceDetailActivity open(String woNumber) {
        Activity main = AppDriver.signIn("technician", "technician123");
        AppDriver.click(main, R.id.relative_menu_maintenance);
        AppDriver.waitUntil(woNumber + " is listed", () -> main.findViewById(R.id.pager_maintenance) != null
                && AppDriver.find(main.findViewById(R.id.pager_maintenance), woNumber) != null);
        View row = AppDriver.find(main.findViewById(R.id.pager_maintenance), woNumber);
        while (row.getId() != R.id.card_item) {
            row = (View) row.getParent();
        }
        row.performClick();
        MaintenanceDetailActivity detail = AppDriver.follow(MaintenanceDetailActivity.class);
        AppDriver.waitUntil("the detail is shown", () -> AppDriver.text(detail, R.id.tv_wo_number).equals(woNumber));
        AppDriver.settle();
        return detail;
    }

    /** The row (direct child of the list) that shows that text. */
    static View row(View list, String text) {
        View view = AppDriver.find(list, text);
        assertNotNull("row " + text, view);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    static JsonObject workOrder(String id) {
        return AppDriver.server.store.find("work_orders", "id", id);
    }
}
