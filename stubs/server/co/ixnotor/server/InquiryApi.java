// Part of the stand-in backend (see StandInServer): the inquiry lists, detail and workflow.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Inquiry endpoints over the stored inquiries: the category summary, the full list and the
 * dashboard buckets, each filtered, sorted (newest first unless asked) and paged. The bucket
 * lists use InquiryRules, the same rules as the dashboard counts.
 */
public final class InquiryApi {

    private InquiryApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v1/cms/helper/dashboard/summary-inquiry", req -> {
            Map<Integer, String> types = new TreeMap<>();
            for (JsonObject inquiry : store.rows("inquiries")) {
                types.put(Json.parse(Json.str(inquiry, "request_type_id"), 0), Json.str(inquiry, "request_type_name_caption"));
            }
            JsonArray data = new JsonArray();
            data.add(category("", "All"));
            types.forEach((id, label) -> data.add(category(String.valueOf(id), label)));
            return Json.ok("", data);
        });
        server.route("GET", "api/v3/cms/inquiry-list/all", req ->
                list(store.rows("inquiries"), req, 10));
        server.route("GET", "api/v3/cms/dashboardbm/inquiry/all", req ->
                list(InquiryRules.bucket(store, req.user, req.get("inquiry_name")), req, 20));
    }

    private static JsonObject category(String typeId, String label) {
        JsonObject out = new JsonObject();
        out.addProperty("type_id", typeId);
        out.addProperty("label_title", label);
        return out;
    }

    /** The rows that pass every filter the request names, sorted, as one page. */
    private static JsonObject list(List<JsonObject> rows, Req req, int perPage) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (matches(row, req)) {
                out.add(row);
            }
        }
        String[] sort = (req.get("sort").isEmpty() ? "created_at|dsc" : req.get("sort")).split("\\|");
        Comparator<JsonObject> order = Comparator.comparing(row -> Json.str(row, sort[0]));
        out.sort(sort.length > 1 && sort[1].equals("dsc") ? order.reversed() : order);
        return Json.page(out, req.get("page"), req.get("per_page"), perPage);
    }

    /**
     * Text in the number, requester, unit, type or description; category; status (list or
     * bucket form, "all" for any); attributes; who created it; created between start and end date.
     */
    private static boolean matches(JsonObject row, Req req) {
        String text = req.get("filter").toLowerCase();
        String haystack = String.join(" ", Json.str(row, "wo_number"), Json.str(row, "requester_name"), Json.str(row, "unit"),
                Json.str(row, "request_type_name"), Json.str(row, "type_name"), Json.str(row, "description")).toLowerCase();
        String type = req.get("request_type_id");
        String status = req.get("multiple_status").isEmpty() ? req.get("status") : req.get("multiple_status");
        String attributes = req.get("multiple_attributes");
        String creator = Json.str(row, "created_by");
        String createdBy = req.get("created_by");
        String day = Json.str(row, "created_at").substring(0, 10);
        return haystack.contains(text)
                && (type.isEmpty() || type.equals(Json.str(row, "request_type_id")))
                && (status.isEmpty() || status.equals("all") || Arrays.asList(status.split(",")).contains(Json.str(row, "status")))
                && (attributes.isEmpty() || Arrays.stream(attributes.split(",")).anyMatch(a -> hasAttribute(row, a)))
                && (!createdBy.equals("self") || creator.equals(Json.str(req.user, "user_id")))
                && (!createdBy.equals("bm") || !creator.isEmpty())
                && (!createdBy.equals("tenant") || creator.isEmpty())
                && (req.get("start_date").isEmpty() || day.compareTo(req.get("start_date")) >= 0)
                && (req.get("end_date").isEmpty() || day.compareTo(req.get("end_date")) <= 0);
    }

    /** The attribute icons of the list: a missing step is "0", awaiting the tenant is "1". */
    private static boolean hasAttribute(JsonObject row, String attribute) {
        if (attribute.equals("showtenant")) {
            return Json.str(row, "show_tenant").equals("1");
        }
        return Json.str(row, "inquiry_is_" + attribute).equals("0");
    }
}
