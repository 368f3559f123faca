// Part of the stand-in backend (see StandInServer): the inquiry lists, detail and workflow.
package co.ixnotor.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Inquiry endpoints over the stored inquiries. The bucket lists use InquiryRules, the same rules
 * as the dashboard counts.
 */
public final class InquiryApi {

    private InquiryApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/cms/dashboardbm/inquiry/all", req -> {
            List<JsonObject> rows = InquiryRules.bucket(store, req.user, req.get("inquiry_name"));
            return Json.page(rows, req.get("page"), req.get("per_page"), 20);
        });
    }
}
