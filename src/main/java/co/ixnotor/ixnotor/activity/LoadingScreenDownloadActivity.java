/*
 * Downloads the profile, the languages and the emergency contacts in that fixed order, each call
 * started from the previous one's success callback. A failure at any step stops the chain and
 * leaves the user on this screen with an error. Each step saves its data to IxnotorPreference
 * before starting the next one, and Step holds the success and error handling the three calls
 * share.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.emergencycontact.EmergencyContactResponse;
import co.ixnotor.cloud.response.language.LanguageResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads the profile, the languages and the emergency contacts into the preferences, then opens
 * MainActivity. Offline, a stored profile is enough to go on.
 */
public class LoadingScreenDownloadActivity extends IxnotorActivity {

    private ProgressBar progressBar;
    private TextView tvStatus;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_screen_download);
        progressBar = findViewById(R.id.progress_bar_download);
        tvStatus = findViewById(R.id.tv_status_download);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        // Internet is checked first, so a stored profile is refreshed whenever a connection exists
        // and is used unchanged only offline.
        if (ixnotorFunction.checkInternet()) {
            downloadProfile();
        } else if (ixnotorPreference.getDataProfile() != null) {
            startMain();
        } else {
            // With neither a connection nor a stored profile, the screen stays open with the
            // message and nothing retries.
            progressBar.setVisibility(View.GONE);
            tvStatus.setText(R.string.message_dialog_offline_no_profile);
            ixnotorFunction.showMessage(this, getString(R.string.title_error_profile),
                    getString(R.string.message_dialog_offline_no_profile));
        }
    }

    private void downloadProfile() {
        tvStatus.setText(R.string.tv_download_profile);
        // The token saved at login is sent as a Bearer header.
        getApiIxnotor().profileApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Step<ProfileResponse>(R.string.title_error_profile) {
                    @Override
                    void done(ProfileResponse body) {
                        ixnotorPreference.saveProfile(body.getDataProfileResponse());
                        downloadLanguage();
                    }
                });
    }

    private void downloadLanguage() {
        tvStatus.setText(R.string.tv_download_language);
        getApiIxnotor().languageApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Step<LanguageResponse>(R.string.title_error_language) {
                    @Override
                    void done(LanguageResponse body) {
                        ixnotorPreference.saveLanguage(body);
                        downloadEmergencyContact();
                    }
                });
    }

    private void downloadEmergencyContact() {
        tvStatus.setText(R.string.tv_download_emergency_contact);
        // Unlike the other two steps, this call sends no token or content-type header.
        getApiIxnotor().emergencyContactApi()
                .enqueue(new Step<EmergencyContactResponse>(R.string.title_error_emergency_contact) {
                    @Override
                    void done(EmergencyContactResponse body) {
                        ixnotorPreference.saveEmergencyContact(body.getDataEmergencyContactResponse());
                        // This is the only download step that opens MainActivity, so it is reached
                        // only after all three downloads have succeeded.
                        startMain();
                    }
                });
    }

    private void startMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("startMain", "");
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // run the downloads again.
        finish();
    }

    /**
     * Goes on with the next download when a call succeeds. Otherwise the chain stops: the server's
     * message for success false, errorFailed for an HTTP error (401 asks to log in again).
     */
    private abstract class Step<T extends GeneralResponse> implements Callback<T> {
        /**
         * String resource id used as the error dialog title for this step.
         */
        private final int title;

        Step(int title) {
            this.title = title;
        }

        /**
         * Called only with a non-null body whose isSuccess is true.
         */
        abstract void done(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T body = response.body();
            // Retrofit gives a null body for non-2xx replies. For example, HTTP 200 with success
            // false shows the server's message, while HTTP 500 goes to errorFailed with code 500.
            if (body != null && body.isSuccess()) {
                done(body);
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (body == null) {
                ixnotorFunction.errorFailed(getString(title), response.code());
            } else {
                ixnotorFunction.showMessage(LoadingScreenDownloadActivity.this, getString(title), body.getMessage());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // No HTTP reply at all, such as a timeout or no network, gets the generic server
            // message.
            IxnotorLog.printStackTrace(t);
            progressBar.setVisibility(View.GONE);
            ixnotorFunction.showMessage(LoadingScreenDownloadActivity.this, getString(title),
                    getString(R.string.null_server));
        }
    }
}
