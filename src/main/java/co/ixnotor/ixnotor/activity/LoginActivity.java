/*
 * Sign-in screen that checks both fields locally, then calls the login API on an IO thread and
 * handles the result on the main thread. The button stays disabled and the progress bar visible
 * while the request runs, and both outcome paths restore them. Success saves the token that
 * LoadingScreenDownloadActivity then sends with its downloads.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.login.LoginRequest;
import co.ixnotor.cloud.response.login.LoginResponse;

import com.onesignal.OneSignal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Sign-in screen. On success it stores the token, tags this device in OneSignal for the user and
 * opens the download screen.
 */
public class LoginActivity extends IxnotorActivity {

    private EditText etUsername, etPassword;
    private Button btnLogin;
    private ProgressBar progressBar;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        btnLogin = findViewById(R.id.btn_login);
        progressBar = findViewById(R.id.progress_bar_login);

        btnLogin.setOnClickListener(view -> login());
        findViewById(R.id.tv_privacy_policy).setOnClickListener(view -> {
            Intent intent = new Intent(this, OpenWebViewActivity.class);
            intent.putExtra("openWebViewTitle", getString(R.string.tv_privacy_policy));
            intent.putExtra("openWebViewUrl", IxnotorContract.PRIVACY_POLICY_URL);
            startActivity(intent);
        });
    }

    private void login() {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        // Only empty strings are rejected; input is not trimmed, so a username of spaces is sent.
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.toast_fill_username_and_password, Toast.LENGTH_SHORT).show();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button stops a second request from being sent while this one is in flight.
        btnLogin.setEnabled(false);
        getApiIxnotor().loginApi(new LoginRequest(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        progressBar.setVisibility(View.GONE);
                        btnLogin.setEnabled(true);
                        // A reply that arrives but reports success false shows the server's own
                        // message instead of proceeding.
                        if (loginResponse.isSuccess()) {
                            loginSuccess(loginResponse);
                        } else {
                            ixnotorFunction.showMessage(LoginActivity.this,
                                    getString(R.string.title_error_login), loginResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        btnLogin.setEnabled(true);
                        IxnotorLog.printStackTrace(e);
                        // HttpException carries the status code, for example 401, for errorFailed;
                        // other errors such as timeouts get the generic server message.
                        if (e instanceof HttpException) {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_login), ((HttpException) e).code());
                        } else {
                            ixnotorFunction.showMessage(LoginActivity.this,
                                    getString(R.string.title_error_login), getString(R.string.null_server));
                        }
                    }
                });
    }

    private void loginSuccess(LoginResponse loginResponse) {
        // The token must be stored before opening the download screen, which reads it for its
        // Bearer header.
        ixnotorPreference.saveToken(loginResponse.getToken());

        // The same keys are deleted again at logout (SettingFragment).
        try {
            JSONObject tags = new JSONObject();
            tags.put("RoleId", loginResponse.getRoleId());
            tags.put("UserId", loginResponse.getUserId());
            tags.put("IsAdmin", loginResponse.getIsAdmin());
            tags.put("TenantId", loginResponse.getTenantId());
            tags.put("clientId", IxnotorContract.CLIENT_ID);
            OneSignal.sendTags(tags);
        } catch (JSONException e) {
            IxnotorLog.printStackTrace(e);
        }

        // Finishing removes login from the back stack, so Back from the next screen does not
        // return here.
        startActivity(new Intent(this, LoadingScreenDownloadActivity.class));
        finish();
    }
}
