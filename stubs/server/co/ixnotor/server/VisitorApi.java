// Part of the stand-in backend (see StandInServer): visitors and the access cards of an inquiry.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Visitor endpoints over the stored visitors (type upcoming or blacklist; a checked-out visitor is
 * history), the staff lookup of the add-visitor form (its floors, units and tenant members come
 * from PackageApi's lookups), and the access-card update that changes an inquiry's security_access cards.
 */
public final class VisitorApi {
    private static final String NO_DATE = "0000-00-00 00:00:00";
    private static final String[] STORE_PARTS = {"type", "name", "company", "phone_number", "id_number",
        "plate_number", "number_of_companion", "eta_date", "eta_time", "purpose", "blacklist_reason", "destination",
        "tower_id", "tower_caption", "floor_id", "floor_caption", "tenant_id", "unit_caption", "host",
        "host_phone_number", "card_number", "added_by", "staff_id"};
    private static final String[] EDIT_PARTS = {"company", "phone_number", "plate_number", "id_number",
        "card_number", "number_of_companion", "purpose"};

    private VisitorApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/cms/visitor/all", req -> list(store, req, req.get("status")));
        server.route("GET", "api/v3/cms/visitor/history", req -> list(store, req, "history"));
        server.route("GET", "api/v3/cms/visitor/detail/{id}", req -> {
            JsonObject visitor = store.find("visitors", "id", req.get("id"));
            if (visitor == null) {
                return Json.fail("Visitor not found");
            }
            visitor.addProperty("read", "1");
            return Json.ok("", visitor);
        });
        server.route("POST", "api/v3/cms/visitor/check_in_out", req -> {
            JsonObject visitor = store.find("visitors", "id", req.get("visitor_id"));
            if (visitor == null || !state(visitor).equals("upcoming")) {
                return Json.fail("Only an upcoming visitor can check in or out");
            }
            if (!set(req.get("check_in")) || !req.get("check_out").isEmpty() && !set(Json.str(visitor, "check_in"))) {
                return Json.fail("The visitor has no check-in time");
            }
            visitor.addProperty("check_in", req.get("check_in"));
            if (!req.get("check_out").isEmpty()) {
                visitor.addProperty("check_out", req.get("check_out"));
            }
            return Json.ok(req.get("check_out").isEmpty() ? "Checked in" : "Checked out");
        });
        server.route("POST", "api/v3/cms/visitor/edit", req -> {
            JsonObject visitor = store.find("visitors", "id", req.get("id"));
            if (visitor == null) {
                return Json.fail("Visitor not found");
            }
            for (String key : EDIT_PARTS) {
                visitor.addProperty(key, req.get(key));
            }
            saveImage(store, req, visitor);
            return Json.ok("Visitor updated");
        });
        server.route("POST", "api/v3/cms/visitor/delete", req -> remove(store, req, "upcoming"));
        server.route("POST", "api/v3/cms/visitor/removeblacklist", req -> remove(store, req, "blacklist"));
        server.route("POST", "api/v3/cms/visitor/store", req -> {
            String type = req.get("type");
            if (!type.equals("upcoming") && !type.equals("blacklist") || req.get("name").isEmpty()) {
                return Json.fail("A visitor needs a name and a type");
            }
            JsonObject visitor = new JsonObject();
            visitor.addProperty("id", String.valueOf(store.nextId("visitors", "id")));
            for (String key : STORE_PARTS) {
                visitor.addProperty(key, req.get(key));
            }
            visitor.addProperty("check_in", NO_DATE);
            visitor.addProperty("check_out", NO_DATE);
            visitor.addProperty("read", "0");
            saveImage(store, req, visitor);
            store.list("visitors").add(visitor);
            return Json.ok("Visitor saved");
        });
        server.route("GET", "api/v1/cms/helper/staff-all", req -> Json.ok("", store.list("staff")));
        server.route("POST", "api/v2/access-card/update/{id}", req -> updateCards(store, req));
    }

    /** "history" once checked out, else the visitor's type. */
    private static String state(JsonObject visitor) {
        return set(Json.str(visitor, "check_out")) ? "history" : Json.str(visitor, "type");
    }

    private static boolean set(String date) {
        return !date.isEmpty() && !date.equals(NO_DATE);
    }

    /** One page of the visitors in that state whose name or host contains the search, newest first. */
    private static JsonObject list(Store store, Req req, String state) {
        String search = req.get("search").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject visitor : store.rows("visitors")) {
            if (state(visitor).equals(state)
                    && (Json.str(visitor, "name") + "\n" + Json.str(visitor, "host")).toLowerCase().contains(search)) {
                rows.add(visitor);
            }
        }
        rows.sort(Comparator.comparing((JsonObject v) -> state.equals("history") ? Json.str(v, "check_out")
                : String.format("%09d", Json.parse(Json.str(v, "id"), 0))).reversed());
        return Json.ok("", Json.page(rows, req.get("page"), req.get("per_page"), 10));
    }

    private static JsonObject remove(Store store, Req req, String state) {
        JsonObject visitor = store.find("visitors", "id", req.get("visitor_id"));
        if (visitor == null || !state(visitor).equals(state)) {
            return Json.fail("No " + state + " visitor with that id");
        }
        store.remove("visitors", "id", req.get("visitor_id"));
        return Json.ok(state.equals("blacklist") ? "Removed from the blacklist" : "Visitor deleted");
    }

    private static void saveImage(Store store, Req req, JsonObject visitor) {
        Req.Upload image = req.files.get("image");
        if (image != null && image.bytes.length > 0) {
            visitor.addProperty("visitor_image", store.saveFile("visitor", "jpg", image.bytes));
        }
    }

    /**
     * Applies each item of {"data":[{input_type, card_number, security_access_request_id}]}: add
     * appends a card with a new id, edit replaces a card's number, delete removes the card. Only a
     * received or in-progress inquiry's cards change.
     */
    private static JsonObject updateCards(Store store, Req req) {
        JsonObject inquiry = store.find("inquiries", "request_id", req.get("id"));
        if (inquiry == null) {
            return Json.fail("Inquiry not found");
        }
        if (!InquiryRules.inWork(inquiry)) {
            return Json.fail("The access cards of this inquiry can no longer change");
        }
        JsonArray cards = inquiry.getAsJsonArray("security_access");
        for (JsonElement element : req.body.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject item = element.getAsJsonObject();
            String type = Json.str(item, "input_type");
            String number = Json.str(item, "card_number");
            if (number.isEmpty()) {
                return Json.fail("The card number is required");
            }
            if (type.equals("add")) {
                JsonObject card = new JsonObject();
                card.addProperty("security_access_request_id", String.valueOf(nextCardId(store)));
                card.addProperty("card_number", number);
                card.addProperty("version", "1");
                cards.add(card);
                continue;
            }
            JsonObject card = Json.find(cards, "security_access_request_id", Json.str(item, "security_access_request_id"));
            if (card == null || !type.equals("edit") && !type.equals("delete")) {
                return Json.fail("No such access card");
            }
            if (type.equals("edit")) {
                card.addProperty("card_number", number);
            } else {
                cards.remove(card);
            }
        }
        return Json.ok("Access cards updated");
    }

    private static int nextCardId(Store store) {
        int max = 0;
        for (JsonObject inquiry : store.rows("inquiries")) {
            for (JsonElement card : inquiry.getAsJsonArray("security_access")) {
                max = Math.max(max, Json.parse(Json.str(card.getAsJsonObject(), "security_access_request_id"), 0));
            }
        }
        return max + 1;
    }
}
