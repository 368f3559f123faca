// Part of the stand-in backend (see StandInServer): the envelopes the app's response classes read.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Builds the common answers (success and failure envelopes, pages of a list) and reads members.
 */
public final class Json {

    private Json() {
    }

    /** `{"status":200,"success":true,"message":…}` with an optional "data". */
    public static JsonObject ok(String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("success", true);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    public static JsonObject ok(String message) {
        return ok(message, null);
    }

    /** A business error: HTTP 200 with success false and the message the app shows. */
    public static JsonObject fail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 400);
        out.addProperty("success", false);
        out.addProperty("message", message);
        return out;
    }

    /**
     * One page of rows: `{"data":[…],"total":n,"current_page":p,"last_page":l,"per_page":k}`.
     * A page below 1 reads as 1; a per_page that is empty or not a number uses the fallback.
     */
    public static JsonObject page(List<JsonObject> rows, String page, String perPage, int fallbackPerPage) {
        int size = parse(perPage, fallbackPerPage);
        int current = Math.max(1, parse(page, 1));
        int last = Math.max(1, (rows.size() + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("total", rows.size());
        out.addProperty("current_page", current);
        out.addProperty("last_page", last);
        out.addProperty("per_page", size);
        return out;
    }

    public static int parse(String number, int fallback) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A string member; "" when absent or null. */
    public static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The first object of the array whose key has that string value, or null. */
    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new object with those string members of the given one. */
    public static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.addProperty(key, str(from, key));
        }
        return out;
    }
}
