// Part of the stand-in backend (see StandInServer): log in, profile, device, languages, settings.
package co.ixnotor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The endpoints of the app's shell: the login issues a token, the profile is the user's stored
 * profile with the stored languages, logout revokes the token, a password change stores a new
 * hash and a language choice is kept on the profile so that the next profile read returns it.
 */
public final class ShellApi {

    private ShellApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        server.open("POST", "api/v1/auth/token", req -> {
            JsonObject user = store.checkPassword(req.bodyString("username"), req.bodyString("password"));
            if (user == null) {
                return Json.fail("The user name or password is wrong.");
            }
            JsonObject out = Json.ok("Login success");
            out.addProperty("token", store.issueToken(user));
            for (String key : new String[]{"user_id", "role_id", "is_admin", "tenant_id"}) {
                out.addProperty(key, Json.str(user, key));
            }
            return out;
        });
        server.route("GET", "api/v1/cms/account/me", req -> {
            JsonObject profile = req.user.getAsJsonObject("profile").deepCopy();
            profile.add("localizationList", store.list("languages"));
            return Json.ok("", profile);
        });
        server.route("POST", "api/v2/device-info", req -> {
            JsonObject device = req.body.getAsJsonObject().deepCopy();
            device.addProperty("user_id", Json.str(req.user, "user_id"));
            store.remove("devices", "user_id", Json.str(req.user, "user_id"));
            store.list("devices").add(device);
            return Json.ok("Device saved");
        });
        server.route("GET", "api/v2/logout", req -> {
            store.revoke(req.token);
            return Json.ok("Logged out");
        });
        server.route("POST", "api/v1/change-password", req -> {
            String newPassword = req.bodyString("new_password");
            if (store.checkPassword(Json.str(req.user, "username"), req.bodyString("old_password")) == null) {
                return Json.fail("The old password is wrong.");
            }
            if (newPassword.isEmpty() || !newPassword.equals(req.bodyString("confirm_password"))) {
                return Json.fail("The new password and its confirmation differ.");
            }
            store.setPassword(req.user, newPassword);
            return Json.ok("Password changed");
        });
        server.route("GET", "api/v2/getlanguages", req -> Json.ok("", store.list("languages")));
        server.route("POST", "api/v2/updatelanguagetenant", req -> {
            JsonObject language = store.find("languages", "lang_id", req.get("lang_id"));
            if (language == null) {
                return Json.fail("Unknown language");
            }
            JsonObject profile = req.user.getAsJsonObject("profile");
            profile.getAsJsonObject("user").add("localization", language.deepCopy());
            profile.addProperty("languageSession", Json.str(language, "iso_code"));
            return Json.ok("Language updated");
        });
        server.open("GET", "api/v1/emergency-contacts", req -> Json.ok("", store.root.get("emergency_contacts")));
        server.route("GET", "api/v3/cms/{type_dashboard}/total", req -> counts(store, req.user, new String[]{
            "inquiry_not_processed_yet", "inquiry_awaiting_schedule", "inquiry_not_started_yet",
            "inquiry_billing_pending", "inquiry_billing_approved", "inquiry_awaiting_approval", "inquiry_overdue"}));
        server.route("GET", "api/v3/cms/{type_dashboard}/inquiry/total", req -> counts(store, req.user, new String[]{
            "inquiry_awaiting_process", "inquiry_awaiting_schedule", "inquiry_past_its_schedule", "inquiry_overdue"}));
    }

    /** The number of inquiries in each bucket, by the rule the bucket lists use. */
    private static JsonElement counts(Store store, JsonObject user, String[] buckets) {
        JsonObject data = new JsonObject();
        for (String bucket : buckets) {
            data.addProperty(bucket, InquiryRules.bucket(store, user, bucket).size());
        }
        return Json.ok("", data);
    }
}
