// Part of the stand-in backend (see StandInServer): assigning supervisors, staff and schedule.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

/**
 * Sets an open inquiry's supervisors, its staff with their leader, schedule and estimate, and
 * clears them again on a reschedule. Each change adds a progress_history row.
 */
public final class InquiryAssignApi {
    private static final String NOT_OPEN = "The inquiry is not open for assignment";

    private InquiryAssignApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("POST", "api/v3/cms/inquiry/{inquiry_type}/assignspv", req -> {
            JsonObject inquiry = open(store, req.bodyString("request_id"));
            if (inquiry == null) {
                return Json.fail(NOT_OPEN);
            }
            JsonArray spv = new JsonArray();
            for (JsonElement id : req.body.getAsJsonObject().getAsJsonArray("spv")) {
                JsonObject entry = member(store, id.getAsString(), "spv");
                if (entry == null) {
                    return Json.fail("Unknown supervisor");
                }
                spv.add(entry);
            }
            if (spv.size() == 0) {
                return Json.fail("Please choose a supervisor");
            }
            inquiry.add("spv", spv);
            inquiry.addProperty("inquiry_is_spv", "1");
            InquiryDetailApi.history(inquiry, req.user, "Supervisor assigned");
            return Json.ok("Supervisor assigned");
        });
        server.route("POST", "api/v3/cms/inquiry/{inquiry_type}/assign", req -> {
            JsonObject inquiry = open(store, req.bodyString("request_id"));
            if (inquiry == null) {
                return Json.fail(NOT_OPEN);
            }
            String schedule = req.bodyString("schedule");
            JsonArray staff = new JsonArray();
            int leaders = 0;
            for (JsonElement item : req.body.getAsJsonObject().getAsJsonArray("staff")) {
                JsonObject entry = member(store, Json.str(item.getAsJsonObject(), "staff"), "staff");
                if (entry == null) {
                    return Json.fail("Unknown staff");
                }
                String pic = Json.str(item.getAsJsonObject(), "leader").equals("1") ? "1" : "0";
                leaders += pic.equals("1") ? 1 : 0;
                entry.addProperty("pic", pic);
                entry.addProperty("schedule_date", schedule);
                entry.addProperty("start_date", "");
                entry.addProperty("finish_date", "");
                entry.addProperty("estimated_time_day", "0");
                entry.addProperty("estimated_time_hour", req.bodyString("hour"));
                entry.addProperty("estimated_time_minute", req.bodyString("minute"));
                staff.add(entry);
            }
            if (leaders != 1) {
                return Json.fail("Please choose one leader");
            }
            try {
                LocalDateTime.parse(schedule, InquiryRules.TIME);
            } catch (RuntimeException e) {
                return Json.fail("Please choose a schedule");
            }
            inquiry.add("staff", staff);
            inquiry.addProperty("schedule_time", schedule);
            inquiry.addProperty("inquiry_is_staff", "1");
            inquiry.addProperty("has_start_work", "0");
            InquiryDetailApi.history(inquiry, req.user, "Staff assigned, scheduled " + schedule);
            return Json.ok("Staff assigned");
        });
        server.route("POST", "api/v3/cms/inquiry/{inquiry_type}/reschedulewf3", req -> {
            JsonObject inquiry = open(store, req.get("request_id"));
            if (inquiry == null) {
                return Json.fail(NOT_OPEN);
            }
            if (req.get("reason").trim().isEmpty()) {
                return Json.fail("Please fill the reason");
            }
            // Back to awaiting schedule: the staff are chosen again with the new schedule.
            inquiry.add("staff", new JsonArray());
            inquiry.addProperty("schedule_time", "");
            inquiry.addProperty("inquiry_is_staff", "0");
            inquiry.addProperty("has_start_work", "0");
            inquiry.addProperty("status", "received");
            inquiry.addProperty("is_rescheduled", true);
            InquiryDetailApi.history(inquiry, req.user, "Rescheduled: " + req.get("reason"));
            return Json.ok("Rescheduled");
        });
    }

    /** The inquiry when it is received or in progress, else null. */
    private static JsonObject open(Store store, String requestId) {
        JsonObject inquiry = store.find("inquiries", "request_id", requestId);
        return inquiry != null && InquiryRules.inWork(inquiry) ? inquiry : null;
    }

    /** `{staff_id, staff:{user:{full_name}}}` of a staff row with that role, or null. */
    private static JsonObject member(Store store, String staffId, String role) {
        JsonObject row = store.find("staff", "staff_id", staffId);
        if (row == null || !Json.str(row, "role").equals(role)) {
            return null;
        }
        JsonObject user = new JsonObject();
        user.addProperty("full_name", Json.str(row, "full_name"));
        JsonObject detail = new JsonObject();
        detail.add("user", user);
        JsonObject entry = new JsonObject();
        entry.addProperty("staff_id", staffId);
        entry.add("staff", detail);
        return entry;
    }
}
