// Part of the stand-in backend (see StandInServer): an inquiry's detail and its workflow.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The detail of a stored inquiry as the calling staff member sees it: the stored row plus their
 * permissions, whether they lead the work (is_pic), and the staff and supervisors that can be
 * assigned.
 */
public final class InquiryDetailApi {

    private InquiryDetailApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/cms/inquiry/{inquiry_type}/detail/{request_id}", req -> {
            JsonObject inquiry = store.find("inquiries", "request_id", req.get("request_id"));
            return inquiry == null ? Json.fail("Inquiry not found") : Json.ok("", detail(store, inquiry, req.user));
        });
    }

    /** The stored row with the caller's view of it. */
    public static JsonObject detail(Store store, JsonObject inquiry, JsonObject user) {
        JsonObject out = inquiry.deepCopy();
        String staffId = InquiryRules.staffId(user);
        boolean pic = false;
        for (JsonElement staff : inquiry.getAsJsonArray("staff")) {
            JsonObject entry = staff.getAsJsonObject();
            pic |= Json.str(entry, "staff_id").equals(staffId) && Json.str(entry, "pic").equals("1");
        }
        out.addProperty("is_pic", pic);
        out.addProperty("isstaffassigned", inquiry.getAsJsonArray("staff").size() > 0);
        out.addProperty("issupervisor", inquiry.getAsJsonArray("spv").size() > 0);
        out.add("permissions", user.get("inquiry_permissions"));
        JsonArray staffList = new JsonArray();
        JsonArray spvList = new JsonArray();
        for (JsonObject member : store.rows("staff")) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"staff_id", "full_name", "department"}) {
                item.addProperty(key, Json.str(member, key));
            }
            JsonObject name = new JsonObject();
            name.addProperty("full_name", Json.str(member, "full_name"));
            item.add("user", name);
            String role = Json.str(member, "role");
            if (role.equals("staff")) {
                staffList.add(item);
            } else if (role.equals("spv")) {
                spvList.add(item);
            }
        }
        out.add("staff_list", staffList);
        out.add("spv_list", spvList);
        return out;
    }
}
