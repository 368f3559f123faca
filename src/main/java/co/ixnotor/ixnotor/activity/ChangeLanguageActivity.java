/*
 * Every server call follows the same pattern: show the shared non-cancelable progress dialog,
 * enqueue the call, and handle the reply in a Step subclass whose done runs only for a successful
 * body. The language list comes from languageApi and is saved to preferences, or from that saved
 * copy when offline, and showLanguages turns it into one radio button per language. A tap runs
 * updateLanguage and then refreshProfile, a fixed chain in which the profile is fetched only after
 * the server has accepted the new language.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.LocaleHelper;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.language.LanguageResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.profile.LocalizationResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the languages with the current one marked. Choosing one saves it on the server and in the
 * app, refreshes the stored profile and reopens MainActivity so its texts load again.
 */
public class ChangeLanguageActivity extends IxnotorActivity {

    private RadioGroup rgLanguage;
    private ProgressDialog progressDialog;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        rgLanguage = findViewById(R.id.rg_language);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a call is pending; each Step
        // dismisses it on a reply or a failure.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));

        // Offline, the list saved by the last download is shown instead.
        if (ixnotorFunction.checkInternet()) {
            progressDialog.show();
            getApiIxnotor().languageApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                    .enqueue(new Step<LanguageResponse>(R.string.title_error_language) {
                        @Override
                        void done(LanguageResponse body) {
                            ixnotorPreference.saveLanguage(body);
                            showLanguages(body.getDataLanguageResponseList());
                        }
                    });
        } else if (ixnotorPreference.getLanguage() != null) {
            showLanguages(ixnotorPreference.getLanguage().getDataLanguageResponseList());
        }
    }

    private void showLanguages(List<LocalizationResponse> languages) {
        DataProfileResponse profile = ixnotorPreference.getDataProfile();
        // The current language comes from the stored profile when there is one, otherwise from the
        // language id saved by an earlier change.
        String current = profile != null
                ? profile.getUserResponse().getLocalizationUserResponse().getLangId()
                : ixnotorPreference.getSetLanguage();
        for (LocalizationResponse language : languages) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(View.generateViewId());
            radioButton.setText(language.getCaption());
            // Objects.equals tolerates a null id on either side; a list with no match leaves every
            // button unchecked.
            radioButton.setChecked(Objects.equals(language.getLangId(), current));
            // A tap on the already checked language still sends the update and restarts
            // MainActivity.
            radioButton.setOnClickListener(view -> updateLanguage(language));
            rgLanguage.addView(radioButton);
        }
    }

    private void updateLanguage(LocalizationResponse language) {
        progressDialog.show();
        getApiIxnotor().setUpdateLanguageApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                language.getLangId())
                .enqueue(new Step<GeneralResponse>(R.string.title_error_update_language) {
                    @Override
                    void done(GeneralResponse body) {
                        // Saved only after the server accepts, so a failed update leaves the app's
                        // language settings unchanged.
                        ixnotorPreference.saveSetLanguage(language.getLangId());
                        ixnotorPreference.saveSetIsoLanguage(language.getIsoCode());
                        // Applies the new locale to this context before the profile call and the
                        // restart.
                        LocaleHelper.setLocale(ChangeLanguageActivity.this, language.getIsoCode());
                        refreshProfile();
                    }
                });
    }

    /**
     * The stored profile carries the language caption Settings shows, so it is fetched again
     * before MainActivity is rebuilt.
     */
    private void refreshProfile() {
        progressDialog.show();
        getApiIxnotor().profileApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Step<ProfileResponse>(R.string.title_error_profile) {
                    @Override
                    void done(ProfileResponse body) {
                        ixnotorPreference.saveProfile(body.getDataProfileResponse());
                        Intent intent = new Intent(ChangeLanguageActivity.this, MainActivity.class);
                        intent.putExtra("startMain", "");
                        // CLEAR_TOP with NEW_TASK drops the activities stacked above an existing
                        // MainActivity, so the user returns to it rather than to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Hides the progress dialog, then goes on when the call succeeds; otherwise shows the server's
     * message, or errorFailed for an HTTP error.
     */
    private abstract class Step<T extends GeneralResponse> implements Callback<T> {
        /**
         * String resource used as the error dialog title for this step.
         */
        private final int title;

        Step(int title) {
            this.title = title;
        }

        abstract void done(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            progressDialog.dismiss();
            T body = response.body();
            // No body means an unsuccessful HTTP status or an empty reply; errorFailed gets the
            // status code.
            if (body == null) {
                ixnotorFunction.errorFailed(getString(title), response.code());
            } else if (body.isSuccess()) {
                done(body);
            } else {
                // A body with success false shows the server's message and stops the chain here.
                ixnotorFunction.showMessage(ChangeLanguageActivity.this, getString(title), body.getMessage());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network or parsing failures never reach done; the dialog is dismissed and a generic
            // server message is shown.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(t);
            ixnotorFunction.showMessage(ChangeLanguageActivity.this, getString(title), getString(R.string.null_server));
        }
    }
}
