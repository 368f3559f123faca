/*
 * Validates the three fields locally and only then sends them as one ChangePasswordRequest with
 * the stored bearer token, showing a non-cancelable dialog until the reply arrives. Replies take
 * three routes: no body gives the HTTP-code error, success false shows the server's message, and
 * success passes the message to showMessageResponse.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.changepassword.ChangePasswordRequest;
import co.ixnotor.cloud.response.GeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the user's password: the current one and the new one typed twice. The screen closes
 * after the server's confirmation.
 */
public class ChangePasswordActivity extends IxnotorActivity {

    private EditText etOldPassword, etNewPassword, etConfirmPassword;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_save_password).setOnClickListener(view -> changePassword());
    }

    private void changePassword() {
        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        // Nothing is trimmed, so a field holding only spaces passes this check.
        if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
            Toast.makeText(this, R.string.toast_fill_all_password_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared exactly: "abc " and "abc" differ and block the request.
        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this, R.string.toast_password_not_match, Toast.LENGTH_SHORT).show();
            return;
        }

        // A new dialog is made for each attempt and captured by the callback below, so each reply
        // dismisses its own dialog.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        String title = getString(R.string.title_change_password);
        getApiIxnotor().changePasswordApi("Bearer " + ixnotorPreference.getToken(),
                new ChangePasswordRequest(oldPassword, newPassword, confirmPassword))
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progressDialog.dismiss();
                        GeneralResponse body = response.body();
                        if (body == null) {
                            ixnotorFunction.errorFailed(title, response.code());
                        } else if (body.isSuccess()) {
                            // Both arguments are this activity; on success the server's message
                            // goes to showMessageResponse.
                            ixnotorFunction.showMessageResponse(ChangePasswordActivity.this,
                                    ChangePasswordActivity.this, title, body.getMessage());
                        } else {
                            ixnotorFunction.showMessage(ChangePasswordActivity.this, title, body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // A network failure shows the generic server message; the fields keep
                        // their text and the button stays wired, so the user can retry.
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        ixnotorFunction.showMessage(ChangePasswordActivity.this, title, getString(R.string.null_server));
                    }
                });
    }
}
