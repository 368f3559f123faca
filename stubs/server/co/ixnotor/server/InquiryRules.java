// Part of the stand-in backend (see StandInServer): which stored inquiries fall in which bucket.
package co.ixnotor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * One rule per dashboard bucket, used both by the dashboard counts and by the bucket lists, so a
 * count always equals its list's total; and what the other areas read the same way: whether an
 * inquiry is open or in work, a user's staff id and full name, and the time form.
 */
public final class InquiryRules {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private InquiryRules() {
    }

    /** The inquiries of a bucket (inquiry_name), in stored order. */
    public static List<JsonObject> bucket(Store store, JsonObject user, String bucket) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject inquiry : store.rows("inquiries")) {
            if (inBucket(inquiry, bucket, user)) {
                out.add(inquiry);
            }
        }
        return out;
    }

    private static boolean inBucket(JsonObject inquiry, String bucket, JsonObject user) {
        String status = Json.str(inquiry, "status");
        boolean open = open(inquiry);
        boolean staffed = inquiry.getAsJsonArray("staff").size() > 0;
        switch (bucket) {
            case "inquiry_awaiting_process":
            case "inquiry_not_processed_yet":
                return status.equals("new");
            case "inquiry_awaiting_schedule":
                return status.equals("received") && !staffed;
            case "inquiry_not_started_yet":
                return open && staffed && !started(inquiry);
            case "inquiry_billing_pending":
                return open && Json.str(inquiry, "inquiry_is_bill").equals("0");
            case "inquiry_billing_approved":
                return Json.str(inquiry, "inquiry_is_bill").equals("1");
            case "inquiry_awaiting_approval":
                return status.equals("in-progress") && (Json.str(inquiry, "inquiry_is_workdone").equals("0")
                        || Json.str(inquiry, "show_tenant").equals("1"));
            case "inquiry_past_its_schedule":
                return open && staffed && !started(inquiry) && before(Json.str(inquiry, "schedule_time"));
            case "inquiry_overdue":
                return open && before(Json.str(inquiry, "pref_time"));
            case "inquiry_scheduled_today":
                return open && Json.str(inquiry, "schedule_time").startsWith(LocalDate.now().toString())
                        && (assigned(inquiry, user) || !Json.str(user, "dashboard").equals("staff"));
            default:
                return true;
        }
    }

    /** True while the inquiry is new, received or in progress. */
    public static boolean open(JsonObject inquiry) {
        return Json.str(inquiry, "status").matches("new|received|in-progress");
    }

    /** True while the inquiry is received or in progress: processed and not yet closed. */
    public static boolean inWork(JsonObject inquiry) {
        return Json.str(inquiry, "status").matches("received|in-progress");
    }

    /** True when one assigned staff member has a start date. */
    private static boolean started(JsonObject inquiry) {
        for (JsonElement staff : inquiry.getAsJsonArray("staff")) {
            if (!Json.str(staff.getAsJsonObject(), "start_date").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** True when the user's staff id is among the inquiry's staff or supervisors. */
    private static boolean assigned(JsonObject inquiry, JsonObject user) {
        return Json.find(inquiry.getAsJsonArray("staff"), "staff_id", staffId(user)) != null
                || Json.find(inquiry.getAsJsonArray("spv"), "staff_id", staffId(user)) != null;
    }

    /** The staff id of a user (profile.user.staff[0].staff_id). */
    public static String staffId(JsonObject user) {
        return Json.str(user.getAsJsonObject("profile").getAsJsonObject("user")
                .getAsJsonArray("staff").get(0).getAsJsonObject(), "staff_id");
    }

    /** The full name of a user (profile.user.full_name). */
    public static String fullName(JsonObject user) {
        return Json.str(user.getAsJsonObject("profile").getAsJsonObject("user"), "full_name");
    }

    /** The current time in the TIME form. */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean before(String time) {
        return !time.isEmpty() && LocalDateTime.parse(time, TIME).isBefore(LocalDateTime.now());
    }
}
