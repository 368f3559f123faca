// Part of the stand-in backend (see StandInServer): the maintenance work orders.
package co.ixnotor.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Work-order endpoints over the stored work orders.
 */
public final class MaintenanceApi {

    private MaintenanceApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/cms/asset-wo/schedule-today", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject wo : store.rows("work_orders")) {
                if (Json.str(wo, "schedule_date").equals(LocalDate.now().toString())) {
                    rows.add(wo);
                }
            }
            return Json.ok("", Json.page(rows, req.get("page"), req.get("per_page"), 10));
        });
    }
}
