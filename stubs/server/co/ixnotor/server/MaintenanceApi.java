// Part of the stand-in backend (see StandInServer): the maintenance work orders.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Work-order endpoints over the stored work orders: the lists and today's schedule, the detail as
 * the calling staff member sees it, the workflow (new → in-progress → finished → approved →
 * completed, or cancelled) with a status-history row for every action, tasks, assignment, spare
 * parts and photos. A step the work order is not ready for is refused with success false.
 */
public final class MaintenanceApi {
    /** The start or finish time of an assigned staff member who has not done that step yet. */
    private static final String NOT_YET = "0000-00-00 00:00:00";

    private MaintenanceApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/cms/asset-wo/schedule-today", req -> {
            List<JsonObject> rows = store.rows("work_orders");
            rows.removeIf(wo -> !Json.str(wo, "schedule_date").equals(LocalDate.now().toString()));
            return Json.ok("", Json.page(rows, req.get("page"), req.get("per_page"), 10));
        });
        server.route("GET", "api/v3/cms/asset-wo/list/{type}",
                req -> Json.ok("", Json.page(list(store, req), req.get("page"), req.get("per_page"), 10)));
        server.route("GET", "api/v3/cms/asset-master/category", req -> {
            JsonObject page = new JsonObject();
            page.add("data", store.list("asset_categories"));
            return Json.ok("", page);
        });
        server.route("GET", "api/v3/cms/asset-wo/{id}", req -> {
            JsonObject wo = store.find("work_orders", "id", req.get("id"));
            return wo == null ? Json.fail("Work order not found") : Json.ok("", detail(wo, req.user));
        });
        server.route("PUT", "api/v3/cms/asset-wo-staff/{id}", req -> staffAction(store, req));
        server.route("PUT", "api/v3/cms/asset-wo/{id}", req -> {
            JsonObject wo = open(store, req.get("id"));
            String now = InquiryRules.now();
            if (wo == null) {
                return Json.fail("The work order is not open");
            } else if (req.bodyString("action").equals("approve-work")) {
                if (!Json.str(wo, "attr_is_finish_work").equals("1")) {
                    return Json.fail("The work is not finished yet");
                }
                wo.addProperty("attr_is_approve_work", "1");
                wo.addProperty("attr_is_finish_work", "2");
                setBy(wo, "approved", req.user, now);
                return done(store, wo, req.user, "Work approved");
            } else if (req.bodyString("action").equals("complete-work")) {
                if (!Json.str(wo, "attr_is_approve_work").equals("1")) {
                    return Json.fail("The work is not approved yet");
                } else if (req.bodyString("work_summary").trim().isEmpty()) {
                    return Json.fail("A note is required to complete the work order");
                }
                wo.addProperty("status", "completed");
                setBy(wo, "completed", req.user, now);
                return done(store, wo, req.user, "Completed: " + req.bodyString("work_summary"));
            }
            return Json.fail("Unknown action");
        });
        server.route("POST", "api/v3/cms/asset-wo/cancel/{id}", req -> {
            JsonObject wo = open(store, req.get("id"));
            if (wo == null) {
                return Json.fail("The work order is not open");
            } else if (req.bodyString("reason").trim().isEmpty()) {
                return Json.fail("A reason is required to cancel the work order");
            }
            wo.addProperty("status", "cancelled");
            return done(store, wo, req.user, "Cancelled: " + req.bodyString("reason"));
        });
        server.route("GET", "api/v3/cms/asset-wo-status-history", req -> {
            JsonArray rows = store.where("wo_status_history", "asset_wo_id", req.get("asset_wo_id"));
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                newestFirst.add(rows.get(i));
            }
            return Json.ok("", newestFirst);
        });
        registerParts(server);
    }

    /** Tasks, assignment, spare parts and photos. */
    private static void registerParts(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/cms/asset-wo-tasks", req -> {
            JsonObject wo = store.find("work_orders", "id", req.get("asset_wo_id"));
            return wo == null ? Json.fail("Work order not found") : Json.ok("", wo.get("list_tasks"));
        });
        server.route("PUT", "api/v3/cms/asset-wo-tasks-staff/{id}", req -> fill(store, req, false));
        server.route("PUT", "api/v3/cms/asset-wo-subtasks-staff/{id}", req -> fill(store, req, true));
        server.route("GET", "api/v3/cms/asset-wo-available-spv-staff/{role}", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement member : store.where("staff", "role", req.get("role"))) {
                rows.add(Json.pick(member.getAsJsonObject(), "staff_id", "full_name", "department"));
            }
            return Json.ok("", rows);
        });
        server.route("POST", "api/v3/cms/asset-wo-assignstaff-staff/{id}", req -> assign(store, req, "staff"));
        server.route("POST", "api/v3/cms/asset-wo-assignspv-staff/{id}", req -> assign(store, req, "spv"));
        server.route("GET", "api/v3/cms/spareparts", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject part : store.rows("spareparts")) {
                if (req.get("category_id").isEmpty()
                        || Arrays.asList(Json.str(part, "category_list").split(",")).contains(req.get("category_id"))) {
                    rows.add(part);
                }
            }
            return Json.ok("", Json.page(rows, req.get("page"), "", 10));
        });
        server.route("POST", "api/v3/cms/asset-wo-spareparts-staff/{id}", req -> {
            JsonObject wo = open(store, req.get("id"));
            if (wo == null) {
                return Json.fail("The work order is not open");
            }
            JsonArray parts = new JsonArray();
            for (JsonElement element : req.body.getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject part = store.find("spareparts", "id", Json.str(entry, "asset_sparepart_id"));
                int qty = Json.parse(Json.str(entry, "qty"), 0);
                if (part == null || qty < 1) {
                    return Json.fail("Unknown spare part or quantity");
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(parts.size() + 1));
                row.addProperty("asset_wo_id", Json.str(wo, "id"));
                row.addProperty("asset_sparepart_id", Json.str(part, "id"));
                for (String key : new String[]{"sparepart_name", "sparepart_identity_number", "brand", "type", "price"}) {
                    row.addProperty(key, Json.str(part, key));
                }
                row.addProperty("qty", String.valueOf(qty));
                row.addProperty("subtotal", String.valueOf(Long.parseLong(Json.str(part, "price")) * qty));
                row.addProperty("created_by", Json.str(req.user, "user_id"));
                row.addProperty("created_at", Json.str(entry, "created_at"));
                parts.add(row);
            }
            wo.add("spareparts", parts);
            return done(store, wo, req.user, "Spare parts updated");
        });
        server.route("GET", "api/v3/cms/asset-wo-attachments", req ->
                Json.ok("", store.where("wo_attachments", "asset_wo_id", req.get("asset_wo_id"))));
        server.route("POST", "api/v3/cms/asset-wo-attachments-staff/{id}", req -> {
            JsonObject wo = open(store, req.get("id"));
            Req.Upload image = req.files.get("image");
            if (wo == null || image == null || image.bytes.length == 0) {
                return Json.fail("No photo or the work order is not open");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(store.nextId("wo_attachments", "id")));
            row.addProperty("asset_wo_id", Json.str(wo, "id"));
            row.addProperty("filename", store.saveFile("asset-wo", "jpg", image.bytes));
            row.addProperty("created_at", req.get("created_at"));
            row.addProperty("note", "");
            store.list("wo_attachments").add(row);
            return done(store, wo, req.user, "Photo added");
        });
        server.route("DELETE", "api/v3/cms/asset-wo-attachments/{id}", req -> {
            JsonObject row = store.find("wo_attachments", "id", req.get("id"));
            JsonObject wo = row == null ? null : open(store, Json.str(row, "asset_wo_id"));
            if (wo == null) {
                return Json.fail("Photo not found or the work order is not open");
            }
            store.remove("wo_attachments", "id", req.get("id"));
            return done(store, wo, req.user, "Photo deleted");
        });
    }

    /** Filters by type, search text, category and statuses, then sorts by "asset_wo.column|dir". */
    private static List<JsonObject> list(Store store, Req req) {
        String search = req.get("filter").toLowerCase();
        List<String> statuses = Arrays.asList(req.get("multiple_status").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject wo : store.rows("work_orders")) {
            String text = String.join(" ", Json.str(wo, "wo_number"), Json.str(wo, "asset_name"),
                    Json.str(wo, "category_name"), Json.str(wo, "location")).toLowerCase();
            if (Json.str(wo, "wo_type").equals(req.get("type")) && text.contains(search)
                    && (req.get("category_id").isEmpty() || Json.str(wo, "asset_category_id").equals(req.get("category_id")))
                    && (req.get("multiple_status").isEmpty() || statuses.contains(Json.str(wo, "status")))) {
                rows.add(wo);
            }
        }
        String[] sort = req.get("sort").replaceFirst("^asset_wo\\.", "").split("\\|");
        if (!sort[0].isEmpty()) {
            Comparator<JsonObject> order = Comparator.comparing(wo -> Json.str(wo, sort[0]));
            rows.sort(sort.length > 1 && sort[1].equals("desc") ? order.reversed() : order);
        }
        return rows;
    }

    /** The stored row plus whether staff are assigned and the caller's own assignment. */
    private static JsonObject detail(JsonObject wo, JsonObject user) {
        JsonObject out = wo.deepCopy();
        JsonObject mine = assignment(wo, InquiryRules.staffId(user));
        JsonObject current = new JsonObject();
        current.addProperty("staff_id", mine == null ? null : Json.str(mine, "staff_id"));
        current.addProperty("pic", mine != null && mine.get("pic").getAsBoolean());
        for (String step : new String[]{"start_work", "finish_work"}) {
            current.addProperty(step, mine == null ? null : Json.str(mine, step));
            current.addProperty("has_" + step, mine != null && !Json.str(mine, step).equals(NOT_YET));
        }
        out.add("current_staff", current);
        out.addProperty("has_assigned_staff", wo.getAsJsonArray("list_assigned_staff").size() > 0);
        return out;
    }

    /** Start work, finish work and the work summary, by the caller on their own assignment. */
    private static JsonObject staffAction(Store store, Req req) {
        JsonObject wo = open(store, req.get("id"));
        String action = req.bodyString("action");
        String time = req.bodyString("submit_datetime").isEmpty() ? InquiryRules.now() : req.bodyString("submit_datetime");
        JsonObject mine = wo == null ? null : assignment(wo, InquiryRules.staffId(req.user));
        if (mine == null) {
            return Json.fail("You are not assigned to an open work order");
        } else if (action.equals("edit-work-summary")) {
            if (req.bodyString("work_summary").trim().isEmpty()) {
                return Json.fail("The work summary is empty");
            }
            wo.addProperty("work_summary", req.bodyString("work_summary"));
            return done(store, wo, req.user, "Work summary: " + req.bodyString("work_summary"));
        } else if (action.equals("start-work") && Json.str(mine, "start_work").equals(NOT_YET)) {
            mine.addProperty("start_work", time);
            wo.addProperty("status", "in-progress");
            wo.addProperty("in_progress_datetime", time);
            return done(store, wo, req.user, "Work started");
        } else if (action.equals("finish-work") && !Json.str(mine, "start_work").equals(NOT_YET)
                && Json.str(mine, "finish_work").equals(NOT_YET)) {
            mine.addProperty("finish_work", time);
            wo.addProperty("attr_is_finish_work", "1");
            return done(store, wo, req.user, "Work finished");
        }
        return Json.fail("The work order is not ready for " + action);
    }

    /** Stores a task's or subtask's answer and recounts the work order's done tasks. */
    private static JsonObject fill(Store store, Req req, boolean subtask) {
        for (JsonObject wo : store.rows("work_orders")) {
            for (JsonElement taskElement : wo.getAsJsonArray("list_tasks")) {
                JsonObject task = taskElement.getAsJsonObject();
                List<JsonObject> items = new ArrayList<>();
                if (subtask) {
                    task.getAsJsonArray("subtasks").forEach(sub -> items.add(sub.getAsJsonObject()));
                } else {
                    items.add(task);
                }
                for (JsonObject item : items) {
                    if (Json.str(item, "id").equals(req.get("id"))) {
                        return answer(store, wo, item, req);
                    }
                }
            }
        }
        return Json.fail("Task not found");
    }

    private static JsonObject answer(Store store, JsonObject wo, JsonObject item, Req req) {
        String value = req.bodyString("value");
        if (!Json.str(wo, "status").equals("new") && !Json.str(wo, "status").equals("in-progress")) {
            return Json.fail("The work order is not open");
        } else if (Json.str(item, "type").equals("1") ? !value.equals("good") && !value.equals("poor") : value.trim().isEmpty()) {
            return Json.fail("Answer good or poor, or fill in the answer");
        }
        item.addProperty("value", value);
        item.addProperty("note", req.bodyString("note"));
        item.addProperty("staff_id", InquiryRules.staffId(req.user));
        item.addProperty("staff_name", InquiryRules.fullName(req.user));
        item.addProperty("created_at", req.bodyString("created_at"));
        int doneCount = 0;
        for (JsonElement element : wo.getAsJsonArray("list_tasks")) {
            JsonObject task = element.getAsJsonObject();
            boolean answered = !Json.str(task, "value").isEmpty();
            if (task.getAsJsonArray("subtasks").size() > 0) {
                answered = true;
                for (JsonElement sub : task.getAsJsonArray("subtasks")) {
                    answered &= !Json.str(sub.getAsJsonObject(), "value").isEmpty();
                }
            }
            doneCount += answered ? 1 : 0;
        }
        wo.addProperty("total_task_done", doneCount);
        String name = Json.str(item, item.has("task_name") ? "task_name" : "subtask_name");
        return done(store, wo, req.user, name + ": " + value);
    }

    /** Replaces the assigned staff (with one leader at most) or supervisors with the chosen ones. */
    private static JsonObject assign(Store store, Req req, String role) {
        JsonObject wo = open(store, req.get("id"));
        JsonArray chosen = req.body == null || !req.body.isJsonArray() ? new JsonArray() : req.body.getAsJsonArray();
        JsonArray assigned = new JsonArray();
        List<String> names = new ArrayList<>();
        int leaders = 0;
        for (JsonElement element : chosen) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject member = store.find("staff", "staff_id", Json.str(entry, "staff_id"));
            if (wo == null || member == null || !Json.str(member, "role").equals(role)) {
                return Json.fail("Unknown " + role + " or the work order is not open");
            }
            JsonObject row = Json.pick(member, "staff_id", "full_name");
            if (role.equals("staff")) {
                JsonObject before = assignment(wo, Json.str(member, "staff_id"));
                boolean pic = entry.has("pic") && entry.get("pic").getAsBoolean();
                leaders += pic ? 1 : 0;
                row.addProperty("pic", pic);
                row.addProperty("start_work", before == null ? NOT_YET : Json.str(before, "start_work"));
                row.addProperty("finish_work", before == null ? NOT_YET : Json.str(before, "finish_work"));
            }
            assigned.add(row);
            names.add(Json.str(member, "full_name"));
        }
        if (wo == null || assigned.size() == 0 || leaders > 1) {
            return Json.fail("Choose at least one " + role + " and one leader at most");
        }
        wo.add(role.equals("staff") ? "list_assigned_staff" : "list_assigned_spv", assigned);
        if (role.equals("staff")) {
            wo.addProperty("attr_is_assigned_staff", "1");
        }
        return done(store, wo, req.user, (role.equals("staff") ? "Staff assigned: " : "Supervisors assigned: ")
                + String.join(", ", names));
    }

    /** Updates updated_at, appends a status-history row and answers success with the note. */
    private static JsonObject done(Store store, JsonObject wo, JsonObject user, String note) {
        JsonObject row = new JsonObject();
        row.addProperty("asset_wo_id", Json.str(wo, "id"));
        row.addProperty("created_at", InquiryRules.now());
        row.addProperty("note", note);
        JsonObject by = new JsonObject();
        by.addProperty("full_name", InquiryRules.fullName(user));
        row.add("user", by);
        store.list("wo_status_history").add(row);
        wo.addProperty("updated_at", InquiryRules.now());
        return Json.ok(note);
    }

    /** The work order of that id unless it is missing, completed or cancelled. */
    private static JsonObject open(Store store, String id) {
        JsonObject wo = store.find("work_orders", "id", id);
        String status = wo == null ? "cancelled" : Json.str(wo, "status");
        return status.equals("completed") || status.equals("cancelled") ? null : wo;
    }

    /** The assigned-staff entry of that staff id, or null. */
    private static JsonObject assignment(JsonObject wo, String staffId) {
        return Json.find(wo.getAsJsonArray("list_assigned_staff"), "staff_id", staffId);
    }

    private static void setBy(JsonObject wo, String step, JsonObject user, String time) {
        wo.addProperty(step + "_by", Json.str(user, "user_id"));
        wo.addProperty(step + "_by_name", InquiryRules.fullName(user));
        wo.addProperty(step + "_datetime", time);
    }
}
