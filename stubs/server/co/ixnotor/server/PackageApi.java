// Part of the stand-in backend (see StandInServer): package management and its master lists.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Package endpoints over the stored packages (status on-transit or picked) and their masters:
 * types, locations, recipients, and the tower, floor, unit, tenant and rental-room lookups of the
 * add form. A package row keeps master ids; answers add the names the app shows. Every action
 * stamps last_update and puts a status-history entry first.
 */
public final class PackageApi {

    private PackageApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.open("GET", "api/v1/helper/get-towers", req -> Json.ok("", store.list("towers")));
        server.route("GET", "api/v1/helper/get-floors/{tower_id}",
                req -> Json.ok("", store.where("floors", "tower_id", req.get("tower_id"))));
        server.route("GET", "api/v1/helper/get-units/{tower_id}/{floor_id}",
                req -> Json.ok("", store.where("units", "tower_id", req.get("tower_id"), "floor_id", req.get("floor_id"))));
        server.route("GET", "api/v1/cms/helper/get-tenant-member/{unit_id}",
                req -> Json.ok("", store.where("tenants", "unit_id", req.get("unit_id"))));
        server.route("GET", "api/v3/helper/get-tenant-by-tower/{tower_id}", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement tenant : store.where("tenants", "tower_id", req.get("tower_id"))) {
                JsonObject row = tenant.getAsJsonObject().deepCopy();
                row.addProperty("owner_name", Json.str(row, "full_name"));
                row.addProperty("mobile_phone", Json.str(row, "phone"));
                out.add(row);
            }
            return Json.ok("", out);
        });
        server.route("GET", "api/v3/helper/get-floor-by-tenantid/{tenant_id}/{tower_id}",
                req -> Json.ok("", store.where("rental_rooms", "tenant_id", req.get("tenant_id"), "tower_id", req.get("tower_id"))));
        server.route("GET", "api/v3/cms/package-master/{kind}", req -> {
            String name = req.get("kind").equals("received_by") ? "package_recipients"
                    : req.get("kind").equals("location") ? "package_locations" : "package_types";
            JsonObject page = new JsonObject();
            page.add("data", req.get("property_id").isEmpty() ? store.list(name) : store.where(name, "property_id", req.get("property_id")));
            return Json.ok("", page);
        });
        server.route("GET", "api/v3/cms/package/list/{status}", req -> list(store, req));
        server.route("GET", "api/v3/cms/package/detail/{id}", req -> {
            JsonObject row = store.find("packages", "id", req.get("id"));
            return row == null ? Json.fail("Package not found.") : Json.ok("", view(store, row));
        });
        server.route("POST", "api/v3/cms/package", req -> {
            if (req.get("tower_id").isEmpty() || req.get("unit").isEmpty() || req.get("tenant_ids").isEmpty()) {
                return Json.fail("Choose the tower, unit and tenant.");
            }
            JsonObject row = new JsonObject();
            int id = store.nextId("packages", "id");
            row.addProperty("id", String.valueOf(id));
            row.addProperty("package_no", String.format("PKG-%04d", id));
            row.addProperty("status", "on-transit");
            for (String key : new String[]{"property_id", "tower_id", "floor_id", "unit", "tenant_ids"}) {
                row.addProperty(key, req.get(key));
            }
            JsonObject room = store.find("rental_rooms", "tenant_id", req.get("tenant_ids"));
            row.addProperty("space_occupied", room == null ? "" : Json.str(room, "space_occupied"));
            for (String key : new String[]{"notify_to", "picked_up_by", "pick_up_time", "pick_up_image", "attachment"}) {
                row.addProperty(key, "");
            }
            String error = fill(store, row, req);
            if (error != null) {
                return Json.fail(error);
            }
            store.list("packages").add(row);
            history(row, req, "Package received at " + name(store, "package_locations", row, "location_id", "location_name"));
            return Json.ok("Package added");
        });
        server.route("POST", "api/v3/cms/package/edit/{id}", req -> {
            JsonObject row = onTransit(store, req);
            String error = row == null ? "Package not found or already picked up." : fill(store, row, req);
            if (error != null) {
                return Json.fail(error);
            }
            history(row, req, "Package details edited");
            return Json.ok("Package updated");
        });
        server.route("DELETE", "api/v3/cms/package/delete/{id}",
                req -> store.remove("packages", "id", req.get("id")) ? Json.ok("Package deleted") : Json.fail("Package not found."));
        server.route("POST", "api/v3/cms/package/move-location/{id}", req -> {
            JsonObject row = onTransit(store, req);
            if (row == null) {
                return Json.fail("Package not found or already picked up.");
            }
            if (store.find("package_locations", "id", req.get("location_id")) == null
                    || store.find("package_recipients", "id", req.get("package_recipient_id")) == null) {
                return Json.fail("Choose the location and who received it.");
            }
            row.addProperty("location_id", req.get("location_id"));
            row.addProperty("package_recipient_id", req.get("package_recipient_id"));
            history(row, req, "Moved to " + name(store, "package_locations", row, "location_id", "location_name")
                    + ", received by " + name(store, "package_recipients", row, "package_recipient_id", "recipient_name"));
            return Json.ok("Location changed");
        });
        server.route("POST", "api/v3/cms/package/notify-tenant/{id}", req -> {
            JsonObject row = onTransit(store, req);
            if (row == null) {
                return Json.fail("Package not found or already picked up.");
            }
            List<String> names = new ArrayList<>();
            for (JsonElement tenant : view(store, row).getAsJsonArray("tenant")) {
                names.add(Json.str(tenant.getAsJsonObject(), "tenant_name"));
            }
            row.addProperty("notify_to", String.join(", ", names));
            history(row, req, "Tenant notified: " + String.join(", ", names));
            return Json.ok("Tenant notified");
        });
        server.route("POST", "api/v3/cms/package/confirm-pickup/{id}", req -> {
            JsonObject row = onTransit(store, req);
            if (row == null) {
                return Json.fail("Package not found or already picked up.");
            }
            if (req.get("picked_up_by").trim().isEmpty() || req.get("pick_up_time").isEmpty()) {
                return Json.fail("Fill in who picked it up and when.");
            }
            row.addProperty("status", "picked");
            row.addProperty("picked_up_by", req.get("picked_up_by"));
            row.addProperty("pick_up_time", req.get("pick_up_time"));
            row.addProperty("pick_up_image", upload(store, req, "pick_up_image", ""));
            history(row, req, "Picked up by " + req.get("picked_up_by"));
            return Json.ok("Pickup confirmed");
        });
    }

    /** One page of a status's packages, filtered by the search text, type, location and dates. */
    private static JsonObject list(Store store, Req req) {
        String search = req.get("filter").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.rows("packages")) {
            JsonObject view = view(store, row);
            String received = Json.str(row, "time_received");
            String text = String.join(" ", Json.str(row, "package_no"), Json.str(row, "unit"),
                    Json.str(row, "package_owner"), Json.str(view, "package_type")).toLowerCase();
            if (Json.str(row, "status").equals(req.get("status")) && text.contains(search)
                    && matches(req, row, "property_id") && matches(req, row, "package_type_id") && matches(req, row, "location_id")
                    && received.compareTo(req.get("start_date")) >= 0
                    && (req.get("end_date").isEmpty() || received.substring(0, 10).compareTo(req.get("end_date")) <= 0)) {
                rows.add(view);
            }
        }
        String[] sort = req.get("sort").split("\\|");
        String key = sort[0].endsWith("time_received") ? "time_received" : "last_update";
        Comparator<JsonObject> order = Comparator.comparing(row -> Json.str(row, key));
        rows.sort(sort.length > 1 && sort[1].equals("asc") ? order : order.reversed());
        return Json.ok("", Json.page(rows, req.get("page"), req.get("per_page"), 10));
    }

    /** The stored row with the names of its masters, its tenants and whether actions show. */
    private static JsonObject view(Store store, JsonObject row) {
        JsonObject out = row.deepCopy();
        String type = name(store, "package_types", row, "package_type_id", "package_type_name");
        String location = name(store, "package_locations", row, "location_id", "location_name");
        out.addProperty("package_type", type);
        out.addProperty("package_type_name", type);
        out.addProperty("location", location);
        out.addProperty("location_name", location);
        out.addProperty("recipient_name", name(store, "package_recipients", row, "package_recipient_id", "recipient_name"));
        out.addProperty("tower_name", name(store, "towers", row, "tower_id", "name"));
        out.addProperty("tower_type", name(store, "towers", row, "tower_id", "type"));
        out.addProperty("floor_name", name(store, "floors", row, "floor_id", "name"));
        JsonArray tenants = new JsonArray();
        for (String id : Json.str(row, "tenant_ids").split(",")) {
            JsonObject tenant = store.find("tenants", "tenant_id", id.trim());
            if (tenant != null) {
                JsonObject item = new JsonObject();
                item.addProperty("tenant_id", id.trim());
                item.addProperty("tenant_name", Json.str(tenant, "full_name"));
                tenants.add(item);
            }
        }
        out.add("tenant", tenants);
        out.addProperty("hide_button", Json.str(row, "status").equals("on-transit"));
        return out;
    }

    /**
     * Sets the fields add and edit share from the request; an error message when the recipient,
     * location or type is unknown or the received date and time do not read.
     */
    private static String fill(Store store, JsonObject row, Req req) {
        if (store.find("package_recipients", "id", req.get("package_recipient_id")) == null
                || store.find("package_locations", "id", req.get("location_id")) == null
                || store.find("package_types", "id", req.get("package_type_id")) == null) {
            return "Choose who received it, the location and the package type.";
        }
        String[] date = req.get("time_received_date").split("-");
        String[] time = (req.get("time_received_time") + ":0:0").split(":");
        try {
            row.addProperty("time_received", String.format("%04d-%02d-%02d %02d:%02d:%02d", Integer.parseInt(date[0]),
                    Integer.parseInt(date[1]), Integer.parseInt(date[2]), Integer.parseInt(time[0]),
                    Integer.parseInt(time[1]), Integer.parseInt(time[2])));
        } catch (RuntimeException e) {
            return "The time received is not valid.";
        }
        for (String key : new String[]{"package_recipient_id", "location_id", "package_type_id",
                "courier_provider", "courier_name", "package_owner"}) {
            row.addProperty(key, req.get(key));
        }
        row.addProperty("attachment", upload(store, req, "attachment", Json.str(row, "attachment")));
        return null;
    }

    /** The stored path of a non-empty uploaded file part, else the fallback. */
    private static String upload(Store store, Req req, String part, String fallback) {
        Req.Upload file = req.files.get(part);
        return file == null || file.bytes.length == 0 ? fallback : store.saveFile("package", "jpg", file.bytes);
    }

    /** The package of the path id while it is still on transit, else null. */
    private static JsonObject onTransit(Store store, Req req) {
        JsonObject row = store.find("packages", "id", req.get("id"));
        return row != null && Json.str(row, "status").equals("on-transit") ? row : null;
    }

    /** Stamps the change and puts a history entry first, under today's date. */
    private static void history(JsonObject row, Req req, String note) {
        LocalDateTime now = LocalDateTime.now();
        row.addProperty("last_update", now.format(InquiryRules.TIME));
        JsonArray days = row.getAsJsonArray("status_histories");
        if (days == null || days.size() == 0 || !Json.str(days.get(0).getAsJsonObject(), "date").equals(now.toLocalDate().toString())) {
            JsonObject day = new JsonObject();
            day.addProperty("date", now.toLocalDate().toString());
            day.add("content", new JsonArray());
            prepend(row, "status_histories", day);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        entry.addProperty("note", note);
        entry.addProperty("full_name", InquiryRules.fullName(req.user));
        prepend(row.getAsJsonArray("status_histories").get(0).getAsJsonObject(), "content", entry);
    }

    private static void prepend(JsonObject owner, String key, JsonElement item) {
        JsonArray list = new JsonArray();
        list.add(item);
        if (owner.has(key)) {
            list.addAll(owner.getAsJsonArray(key));
        }
        owner.add(key, list);
    }

    /** Whether an optional filter parameter is empty or equals the row's value. */
    private static boolean matches(Req req, JsonObject row, String key) {
        return req.get(key).isEmpty() || req.get(key).equals(Json.str(row, key));
    }

    /** A master's label for the id the row holds under idKey; "" when unknown. */
    private static String name(Store store, String masters, JsonObject row, String idKey, String label) {
        JsonObject master = store.find(masters, "id", Json.str(row, idKey));
        return master == null ? "" : Json.str(master, label);
    }
}
