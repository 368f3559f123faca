/*
 * Exercises the Settings part of the main screen against the server that AppDriver runs, with a
 * supervisor account in every test. settings() lets pending work settle, taps the drawer entry and
 * settles again, so each test reads views in the same activity it passed in. The profile test
 * compares the shown fields with the user record in the server's store. It then takes the password
 * form through local checks, a server rejection and a success, and proves the new password with
 * direct login calls. The language test switches to Bahasa Indonesia and back, checking labels,
 * preferences and the server's record. The logout test checks the dialog, the cleared local state
 * and that the server now refuses the old token.
 */
package co.ixnotor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.ixnotor.AppDriver;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.request.login.LoginRequest;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChangeLanguageActivity;
import co.ixnotor.ixnotor.activity.ChangePasswordActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.server.Json;

import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, reached through the drawer of a logged-in app: the profile, changing the
 * password and the language, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void showsTheProfileAndChangesThePassword() throws Exception {
        Activity main = settings(AppDriver.signIn("supervisor", "supervisor123"));
        // The expected profile values are read from the server's own record rather than written
        // out, so the test follows whatever that record holds.
        JsonObject user = AppDriver.server.store.find("users", "username", "supervisor")
                .getAsJsonObject("profile").getAsJsonObject("user");
        assertEquals(Arrays.asList(Json.str(user, "full_name"), Json.str(user, "phone"), Json.str(user, "email"),
                        "English"),
                Arrays.asList(AppDriver.text(main, R.id.tv_staff_name), AppDriver.text(main, R.id.tv_phone),
                        AppDriver.text(main, R.id.tv_mail), AppDriver.text(main, R.id.tv_change_language)));

        AppDriver.click(main, R.id.relative_change_password);
        Activity change = AppDriver.follow(ChangePasswordActivity.class);
        // With every field empty the form only shows a toast.
        AppDriver.click(change, R.id.btn_save_password);
        assertEquals(change.getString(R.string.toast_fill_all_password_fields), ShadowToast.getTextOfLatestToast());
        AppDriver.type(change, R.id.et_old_password, "wrong");
        AppDriver.type(change, R.id.et_new_password, "secret99");
        // The new and confirm values differ by one character, so the mismatch toast shows. The
        // next assertion proves neither local check sent a request; requests() records entries as
        // "METHOD path".
        AppDriver.type(change, R.id.et_confirm_password, "secret98");
        AppDriver.click(change, R.id.btn_save_password);
        assertEquals(change.getString(R.string.toast_password_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.server.requests().contains("POST api/v1/change-password"));

        // Only the confirmation is retyped. The old password is still "wrong", so this time the
        // request reaches the server, and the server's rejection comes back in a dialog.
        AppDriver.type(change, R.id.et_confirm_password, "secret99");
        AppDriver.click(change, R.id.btn_save_password);
        AppDriver.waitUntil("the wrong old password is reported",
                () -> AppDriver.dialogTexts().contains("The old password is wrong."));
        AppDriver.type(change, R.id.et_old_password, "supervisor123");
        AppDriver.click(change, R.id.btn_save_password);
        AppDriver.waitUntil("the change is confirmed", () -> AppDriver.dialogTexts().contains("Password changed"));
        // android.R.id.button1 is the positive button of the dialog; pressing it closes the
        // password screen.
        AppDriver.clickInDialog(android.R.id.button1);
        assertTrue(change.isFinishing());
        // Direct API logins show the server stored the change: the old password now fails and the
        // new one succeeds.
        assertFalse(login("supervisor", "supervisor123"));
        assertTrue(login("supervisor", "secret99"));
    }

    @Test
    public void changesTheLanguage() {
        RadioGroup group = languages(settings(AppDriver.signIn("supervisor", "supervisor123")));
        // The list is expected in this order: index 0 English and index 1 Bahasa Indonesia.
        RadioButton english = (RadioButton) group.getChildAt(0);
        RadioButton bahasa = (RadioButton) group.getChildAt(1);
        assertEquals(Arrays.asList("English", "Bahasa Indonesia"),
                Arrays.asList(english.getText().toString(), bahasa.getText().toString()));
        assertTrue(english.isChecked());

        // Picking a language leads to a new main activity, so Settings is opened again on that one
        // rather than on the old activity.
        bahasa.performClick();
        Activity again = settings(AppDriver.follow(MainActivity.class));
        // These are the same four places as the English list further down: the language label, the
        // chosen language, change password and log out.
        assertEquals(Arrays.asList("Bahasa", "Bahasa Indonesia", "Ubah kata sandi", "Keluar"), settingsTexts(again));
        IxnotorPreference preference = new IxnotorPreference(again);
        // The choice is stored locally as id "2" with ISO code "in". The server's user record must
        // hold the same lang_id, so the change was also sent to the server.
        assertEquals(Arrays.asList("2", "in"), Arrays.asList(preference.getSetLanguage(), preference.getSetIsoLanguage()));
        assertEquals("2", AppDriver.server.store.find("users", "username", "supervisor").getAsJsonObject("profile")
                .getAsJsonObject("user").getAsJsonObject("localization").get("lang_id").getAsString());

        // Index 0 is English, so this click restores the default and the labels return to English.
        languages(again).getChildAt(0).performClick();
        assertEquals(Arrays.asList("Language", "English", "Change password", "Log out"),
                settingsTexts(settings(AppDriver.follow(MainActivity.class))));
    }

    @Test
    public void logoutRevokesTheToken() throws Exception {
        Activity main = settings(AppDriver.login("supervisor", "supervisor123"));
        // The token is read before logout, because logout removes it from the preferences.
        String token = new IxnotorPreference(main).getToken();
        AppDriver.click(main, R.id.relative_logout);
        List<String> dialog = AppDriver.dialogTexts();
        assertTrue(dialog.toString(), dialog.containsAll(Arrays.asList(
                main.getString(R.string.message_dialog_logout), main.getString(R.string.btn_yes), main.getString(R.string.btn_no))));
        // The positive button confirms logout; the app then moves to the login screen.
        AppDriver.clickInDialog(android.R.id.button1);
        AppDriver.follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(new IxnotorPreference(main).getToken());
        assertNull(OneSignal.getTags().get("UserId"));
        // A raw profile call with the old token gets 401, so the server revoked the token and
        // logout did more than forget it locally.
        assertEquals(401, IxnotorApp.getApiIxnotor().profileApi("Bearer " + token, "application/json").execute().code());
    }

    /** Opens Settings from the drawer. */
    private static Activity settings(Activity main) {
        // Settling before the click lets the main screen finish its start-up loads. Settling after
        // it lets the Settings view appear before callers read it.
        AppDriver.settle();
        AppDriver.click(main, R.id.relative_menu_setting);
        AppDriver.settle();
        return main;
    }

    /** Opens Change language from Settings and waits for its list of languages. */
    private static RadioGroup languages(Activity main) {
        AppDriver.click(main, R.id.relative_change_language);
        RadioGroup group = AppDriver.follow(ChangeLanguageActivity.class).findViewById(R.id.rg_language);
        // The languages are added after the screen opens, so the wait is for both radio buttons.
        AppDriver.waitUntil("the languages are listed", () -> group.getChildCount() == 2);
        return group;
    }

    /** The texts Settings shows below the profile: the language label and caption, password, logout. */
    private static List<String> settingsTexts(Activity main) {
        List<String> texts = AppDriver.texts(main.findViewById(R.id.frame_layout_main_fragment));
        // The first three texts are the profile's name, phone and mail. For example, [name, phone,
        // mail, "Language", "English", "Change password", "Log out"] gives subList(3, 7), the last
        // four entries.
        return texts.subList(3, texts.size());
    }

    /**
     * Blocks on the login call and is true only when the server's response reports success; no
     * preferences are touched.
     */
    private static boolean login(String user, String password) {
        return IxnotorApp.getApiIxnotor().loginApi(new LoginRequest(user, password)).blockingGet().isSuccess();
    }
}
