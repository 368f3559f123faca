// Part of the stand-in backend (see StandInServer): an inquiry's detail and its workflow.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The detail of a stored inquiry as the calling staff member sees it (the stored row plus their
 * permissions, whether they lead the work, and the staff and supervisors that can be assigned),
 * and the workflow actions that change it: process, cancel, remark, start and finish per staff
 * member, work summary, approval of the work and the tenant's approval or rejection. Each change
 * adds a progress_history row.
 */
public final class InquiryDetailApi {

    private InquiryDetailApi() {
    }

    /** One workflow action on the stored inquiry; returns the history text or a failure. */
    private interface Action {
        Object apply(JsonObject inquiry, Req req);
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/cms/inquiry/{inquiry_type}/detail/{request_id}", req -> {
            JsonObject inquiry = store.find("inquiries", "request_id", req.get("request_id"));
            return inquiry == null ? Json.fail("Inquiry not found") : Json.ok("", detail(store, inquiry, req.user));
        });
        action(server, "GET", "api/v3/cms/inquiry/{inquiry_type}/approve/{request_id}/{priority}", (inquiry, req) -> {
            if (!status(inquiry).equals("new")) {
                return Json.fail("Only a new inquiry can be processed");
            }
            inquiry.addProperty("status", "received");
            return "Inquiry processed";
        });
        action(server, "GET", "api/v1/cms/inquiry/{inquiry_type}/cancel/{request_id}/{reason}", (inquiry, req) -> {
            if (!InquiryRules.open(inquiry)) {
                return Json.fail("This inquiry can no longer be cancelled");
            }
            inquiry.addProperty("status", "cancelled");
            return "Inquiry cancelled: " + req.get("reason");
        });
        action(server, "POST", "api/v1/cms/helper/request/remark/{request_id}", (inquiry, req) -> {
            inquiry.addProperty("urgent", req.get("urgent"));
            inquiry.addProperty("remark", req.get("inquiry_type"));
            inquiry.addProperty("payment", req.get("payment"));
            return "Remark set: " + req.get("urgent") + ", " + req.get("inquiry_type") + ", " + req.get("payment");
        });
        action(server, "POST", "api/v3/cms/inquiry/{inquiry_type}/startworking_each_staff", (inquiry, req) -> {
            JsonObject mine = assignment(inquiry, req.user);
            if (mine == null || !InquiryRules.inWork(inquiry)) {
                return Json.fail("You cannot start work on this inquiry");
            }
            if (!Json.str(mine, "start_date").isEmpty()) {
                return Json.fail("Work already started");
            }
            mine.addProperty("start_date", req.get("start_datetime"));
            inquiry.addProperty("status", "in-progress");
            inquiry.addProperty("has_start_work", "1");
            return "Work started";
        });
        action(server, "POST", "api/v3/cms/inquiry/{inquiry_type}/detail/finishwork_each_staff_v2", (inquiry, req) -> {
            JsonObject mine = assignment(inquiry, req.user);
            if (mine == null || !InquiryRules.inWork(inquiry)) {
                return Json.fail("You cannot finish work on this inquiry");
            }
            if (Json.str(mine, "start_date").isEmpty()) {
                return Json.fail("Work has not been started yet");
            }
            mine.addProperty("finish_date", req.get("finish_datetime"));
            if (!req.get("work_summary").isEmpty()) {
                inquiry.addProperty("work_summary", req.get("work_summary"));
            }
            boolean all = true;
            for (JsonElement staff : inquiry.getAsJsonArray("staff")) {
                all &= !Json.str(staff.getAsJsonObject(), "finish_date").isEmpty();
            }
            if (all) {
                inquiry.addProperty("inquiry_is_workdone", "0");
            }
            return "Work finished";
        });
        action(server, "POST", "api/v3/cms/inquiry/{inquiry_type}/addworksummary", (inquiry, req) -> {
            if (req.get("reason").isEmpty()) {
                return Json.fail("The work summary is empty");
            }
            inquiry.addProperty("work_summary", req.get("reason"));
            return "Work summary: " + req.get("reason");
        });
        action(server, "POST", "api/v3/cms/inquiry/{inquiry_type}/detail/{request_id}/workdone_approvewf3", (inquiry, req) -> {
            if (!status(inquiry).equals("in-progress") || !Json.str(inquiry, "inquiry_is_workdone").equals("0")) {
                return Json.fail("The work is not finished yet");
            }
            if (Json.str(inquiry, "remark").isEmpty() || Json.str(inquiry, "remark").equals("none")) {
                return Json.fail("Choose a remark first");
            }
            inquiry.addProperty("inquiry_is_workdone", "1");
            // Work for a tenant waits for the tenant's approval; an internal work order is done.
            if (Json.str(inquiry, "request_type_id").equals("19")) {
                inquiry.addProperty("status", "completed");
            } else {
                inquiry.addProperty("show_tenant", "1");
            }
            return "Work approved";
        });
        action(server, "GET", "api/v3/cms/inquiry/{request_id}/tenantapprovewf3/{reason}", (inquiry, req) -> {
            if (!Json.str(inquiry, "show_tenant").equals("1")) {
                return Json.fail("No work is awaiting the tenant's approval");
            }
            inquiry.addProperty("show_tenant", "0");
            inquiry.addProperty("status", "completed");
            return "Tenant approved: " + req.get("reason");
        });
        action(server, "POST", "api/v3/cms/inquiry/13/tenantrejectwf3", (inquiry, req) -> {
            if (!Json.str(inquiry, "show_tenant").equals("1")) {
                return Json.fail("No work is awaiting the tenant's approval");
            }
            inquiry.addProperty("show_tenant", "0");
            inquiry.addProperty("inquiry_is_workreject", "0");
            inquiry.addProperty("inquiry_is_workdone", "");
            for (JsonElement staff : inquiry.getAsJsonArray("staff")) {
                staff.getAsJsonObject().addProperty("finish_date", "");
            }
            return "Tenant rejected: " + req.get("reason");
        });
    }

    /**
     * Registers an action on the inquiry named by the request_id path or query value: a failure
     * is returned as it is, a text is recorded by history() and answered with success.
     */
    private static void action(StandInServer server, String method, String pattern, Action action) {
        server.route(method, pattern, req -> {
            JsonObject inquiry = server.store.find("inquiries", "request_id", req.get("request_id"));
            if (inquiry == null) {
                return Json.fail("Inquiry not found");
            }
            Object result = action.apply(inquiry, req);
            if (!(result instanceof String)) {
                return result;
            }
            history(inquiry, req.user, (String) result);
            return Json.ok((String) result);
        });
    }

    /**
     * Adds a progress history row by the user, stamps updated_at and tells open detail screens
     * over the socket ("refresh_top_panel").
     */
    static void history(JsonObject inquiry, JsonObject user, String description) {
        String now = InquiryRules.now();
        JsonObject row = new JsonObject();
        row.addProperty("date_time", now);
        row.addProperty("by", InquiryRules.fullName(user));
        row.addProperty("description", description);
        inquiry.getAsJsonArray("progress_history").add(row);
        inquiry.addProperty("updated_at", now);
        ChatApi.emit("refresh_top_panel", "request_id", Json.str(inquiry, "request_id"));
    }

    private static String status(JsonObject inquiry) {
        return Json.str(inquiry, "status");
    }

    /** The caller's own entry among the inquiry's assigned staff, or null. */
    private static JsonObject assignment(JsonObject inquiry, JsonObject user) {
        return Json.find(inquiry.getAsJsonArray("staff"), "staff_id", InquiryRules.staffId(user));
    }

    /** The stored row with the caller's view of it. */
    private static JsonObject detail(Store store, JsonObject inquiry, JsonObject user) {
        JsonObject out = inquiry.deepCopy();
        JsonObject mine = assignment(inquiry, user);
        out.addProperty("is_pic", mine != null && Json.str(mine, "pic").equals("1"));
        out.addProperty("isstaffassigned", inquiry.getAsJsonArray("staff").size() > 0);
        out.addProperty("issupervisor", inquiry.getAsJsonArray("spv").size() > 0);
        out.add("permissions", user.get("inquiry_permissions"));
        JsonArray staffList = new JsonArray();
        JsonArray spvList = new JsonArray();
        for (JsonObject member : store.rows("staff")) {
            JsonObject item = Json.pick(member, "staff_id", "full_name", "department");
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
