// Part of the stand-in backend (see StandInServer): internal work orders, their lookups and create.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The lookups of the internal work order form from the seed (a tower's floors, a floor's public
 * areas, the category tree where sub-categories and problems hang under their parent id; the
 * towers come from PackageApi) and the create, which stores a new inquiry of type 19 with its
 * uploaded photos.
 */
public final class IwoApi {

    private IwoApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v1/cms/helper/get-all-floors-pa-master", req ->
                Json.ok("", store.where("floors", "tower_id", req.get("tower_id"))));
        server.route("GET", "api/v1/cms/helper/get-public-area/{tower_name}/{floor_id}", req ->
                Json.ok("", store.where("public_areas", "floor_id", req.get("floor_id"))));
        server.route("GET", "api/v1/cms/helper/inquiry-type/19", req ->
                Json.ok("", store.where("iwo_categories", "parent", "")));
        server.route("GET", "api/v1/cms/helper/inquiry-type-detail/19/{id}", req ->
                Json.ok("", store.where("iwo_categories", "parent", req.get("id"))));
        server.route("POST", "api/v1/cms/inquiry/19/store", req -> create(store, req));
    }

    private static JsonObject create(Store store, Req req) {
        JsonObject problem = store.find("iwo_categories", "id", req.get("request_detail_type_id"));
        JsonObject sub = problem == null ? null : store.find("iwo_categories", "id", Json.str(problem, "parent"));
        JsonObject tower = store.find("towers", "id", req.get("tower_id"));
        JsonObject floor = store.find("floors", "id", req.get("floor_id"));
        JsonArray areas = new JsonArray();
        for (String id : req.get("areas").split(",")) {
            JsonObject area = store.find("public_areas", "id", id);
            if (area != null && floor != null && Json.str(area, "floor_id").equals(Json.str(floor, "id"))) {
                areas.add(named("name", Json.str(area, "name")));
            }
        }
        if (sub == null || Json.str(sub, "parent").isEmpty() || tower == null || floor == null
                || !Json.str(floor, "tower_id").equals(Json.str(tower, "id")) || areas.size() == 0) {
            return answer(false, "Choose the tower, floor, areas and problem of the work order.", null);
        }
        String id = String.valueOf(store.nextId("inquiries", "request_id"));
        String now = InquiryRules.now();
        String name = InquiryRules.fullName(req.user);
        JsonObject row = new JsonObject();
        String[] text = {"request_id", id, "request_type_id", "19", "wo_number", "WO-" + id, "status", "new",
            "type_name", Json.str(problem, "name"), "request_type_name", "Internal Work Order",
            "request_type_name_caption", "Internal Work Order", "description", req.get("description"),
            "requester_name", name, "unit", Json.str(tower, "name") + " / " + Json.str(floor, "name"),
            "created_by", Json.str(req.user, "user_id"), "via", req.get("via"), "source", req.get("source"),
            "remark", "none", "payment", "none", "urgent", "none", "show_tenant", "0", "inquiry_is_read", "0",
            "inquiry_is_spv", "0", "inquiry_is_staff", "0", "inquiry_is_bill", "", "inquiry_is_workdone", "",
            "inquiry_is_workreject", "", "has_start_work", "0", "work_summary", "", "schedule_time", "",
            "pref_time", now, "pref_time_formated", now, "created_at", now, "updated_at", now, "diff_hour", "just now"};
        for (int i = 0; i < text.length; i += 2) {
            row.addProperty(text[i], text[i + 1]);
        }
        row.addProperty("is_rescheduled", false);
        row.add("request_type", named("name", "Internal Work Order"));
        JsonObject detailType = named("name", Json.str(problem, "name"));
        detailType.addProperty("parent", Json.str(sub, "name"));
        row.add("request_detail_type", detailType);
        JsonObject requester = named("unit_number", Json.str(row, "unit"));
        requester.addProperty("tenant", name);
        requester.addProperty("date", now.substring(0, 10));
        requester.addProperty("time", now.substring(11));
        row.add("requester", requester);
        row.add("area", areas);
        JsonObject publicArea = named("tower_name", Json.str(tower, "name"));
        publicArea.addProperty("floor_name", Json.str(floor, "name"));
        row.add("public_area", publicArea);
        JsonArray attachments = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            Req.Upload photo = req.files.get("photo" + i);
            if (photo != null && photo.bytes.length > 0) {
                JsonObject attachment = named("id", id + i);
                attachment.addProperty("filename", photo.fileName);
                attachment.addProperty("note", req.get("photo" + i + "_cap"));
                attachment.addProperty("created_at", now);
                attachment.addProperty("attachmentLink", store.saveFile("uploads", "jpg", photo.bytes));
                attachments.add(attachment);
            }
        }
        row.add("attachments", attachments);
        JsonObject history = named("date_time", now);
        history.addProperty("by", name);
        history.addProperty("description", "Inquiry submitted");
        JsonArray histories = new JsonArray();
        histories.add(history);
        row.add("progress_history", histories);
        for (String list : new String[]{"staff", "spv", "prices", "progress_note", "security_access", "facility_booking",
            "move_out", "renovation", "vacation_leave"}) {
            row.add(list, new JsonArray());
        }
        store.list("inquiries").add(row);
        JsonObject data = named("request_type_id", "19");
        data.addProperty("request_id", id);
        data.addProperty("wo_number", "WO-" + id);
        return answer(true, "Internal work order created", data);
    }

    private static JsonObject named(String key, String value) {
        JsonObject out = new JsonObject();
        out.addProperty(key, value);
        return out;
    }

    /** The create's envelope, GeneralInternalResponse: its messages are a list. */
    private static JsonObject answer(boolean success, String message, JsonObject data) {
        JsonObject out = Json.ok("", data);
        out.remove("message");
        out.addProperty("status", success ? "200" : "400");
        out.addProperty("success", success);
        out.addProperty("error", !success);
        JsonArray messages = new JsonArray();
        messages.add(message);
        out.add("messages", messages);
        return out;
    }
}
