// Part of the stand-in backend (see StandInServer): its in-memory state, loaded from seed.json.
package co.ixnotor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named collections of JSON rows (users, inquiries, work orders, packages, visitors, …), the
 * issued tokens and the uploaded files. Handlers read and change the rows in place; the rows use
 * the keys of the app's response classes, so a row can be sent as it is.
 */
public class Store {
    public final JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject root) {
        this.root = root;
    }

    /**
     * A fresh copy of stubs/server/seed.json (on the test class path), where {today},
     * {yesterday} and {tomorrow} stand for those dates (yyyy-MM-dd), so dated data stays current.
     */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            LocalDate today = LocalDate.now();
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{today}", today.toString())
                    .replace("{yesterday}", today.minusDays(1).toString())
                    .replace("{tomorrow}", today.plusDays(1).toString());
            return new Store(new JsonParser().parse(text).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** The collection of that name (made empty when the seed has none). */
    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The rows of a collection, as a list the caller may filter and sort. */
    public List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : list(name)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The first row whose key has that string value, or null. */
    public JsonObject find(String name, String key, String value) {
        return Json.find(list(name), key, value);
    }

    /** The rows whose keys have the values given in pairs: key, value, key, value, … */
    public JsonArray where(String name, String... keysAndValues) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(name)) {
            boolean same = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                same &= Json.str(row, keysAndValues[i]).equals(keysAndValues[i + 1]);
            }
            if (same) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the highest numeric value of the key in that collection. */
    public int nextId(String name, String key) {
        int max = 0;
        for (JsonObject row : rows(name)) {
            max = Math.max(max, Json.parse(Json.str(row, key), 0));
        }
        return max + 1;
    }

    /** Removes the first row whose key has that value; true when one was removed. */
    public boolean remove(String name, String key, String value) {
        JsonObject row = find(name, key, value);
        return row != null && list(name).remove(row);
    }

    /** The user with that user name and password, or null. */
    public JsonObject checkPassword(String username, String password) {
        JsonObject user = find("users", "username", username);
        if (user == null || !hash(Json.str(user, "salt"), password).equals(Json.str(user, "password_hash"))) {
            return null;
        }
        return user;
    }

    /** Stores a new salted hash of the password on the user. */
    public void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        String saltText = hex(salt);
        user.addProperty("salt", saltText);
        user.addProperty("password_hash", hash(saltText, password));
    }

    /** Issues a new random token bound to the user. */
    public String issueToken(JsonObject user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = hex(bytes);
        tokens.put(token, Json.str(user, "user_id"));
        return token;
    }

    public void revoke(String token) {
        tokens.remove(token);
    }

    /** The user of an "Authorization: Bearer <token>" header, or null when unknown or revoked. */
    public JsonObject userForAuthorization(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String userId = tokens.get(authorization.substring("Bearer ".length()).trim());
        return userId == null ? null : find("users", "user_id", userId);
    }

    /** Keeps an uploaded file under a new path in that folder and returns the path. */
    public String saveFile(String folder, String extension, byte[] bytes) {
        String path = folder + "/" + (files.size() + 1) + "." + extension;
        files.put(path, bytes);
        return path;
    }

    /** A stored file's bytes, or null. */
    public byte[] file(String path) {
        return files.get(path);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
