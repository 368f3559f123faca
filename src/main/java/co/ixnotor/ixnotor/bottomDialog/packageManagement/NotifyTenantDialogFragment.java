/*
 * Bottom sheet that asks the server to notify the tenant about one package and reports the outcome
 * through CallbackNotifyTenant. The caller supplies the package id, and the notify button sends it
 * to the notify endpoint. Only a successful response reports the marker "NOTIFY_TENANT" and closes
 * the sheet. The close icon reports the same id with an empty string instead, and failures show a
 * message while leaving the sheet open for another try.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifyTenantDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "OptionDialog";

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.btn_notify_tenant)
    Button btnNotifyTenant;

    // DATA //
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    private final CallbackNotifyTenant callbackNotifyTenant;
    private String packageId, notifyTenant;

    public NotifyTenantDialogFragment(String packageId, String notifyTenant, CallbackNotifyTenant callbackNotifyTenant) {
        this.packageId = packageId;
        this.notifyTenant = notifyTenant;
        this.callbackNotifyTenant = callbackNotifyTenant;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public NotifyTenantDialogFragment() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only for an instance rebuilt by the system, never for one
        // opened by a caller.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public static NotifyTenantDialogFragment showNotifyTenantDialog(String packageId, String notifyTenant, CallbackNotifyTenant callbackNotifyTenant) {
        return new NotifyTenantDialogFragment(packageId, notifyTenant, callbackNotifyTenant);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_tenant_dialog, container, false);
        ButterKnife.bind(this, view);

        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());

        return view;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick() {
        // The empty status tells the caller the sheet closed without a notification being sent.
        callbackNotifyTenant.getNotifyTenant(packageId, "");
        dismiss();
    }

    @OnClick(R.id.btn_notify_tenant)
    void btnNotifyTenantClick() {
        notifyTenantApi();
    }

    private void notifyTenantApi() {
        // The non-cancelable progress dialog blocks repeated taps while the request runs, and both
        // callback paths dismiss it first.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // Only the package id is sent, and the token taken from preferences goes in a Bearer
        // header.
        IxnotorApp.getApiIxnotor().notifyTenantApi("Bearer " + ixnotorPreference.getToken(),
                "application/json",
                packageId).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                progressDialog.dismiss();

                try {
                    if (response.isSuccessful()) {
                        // A successful HTTP reply with a false success flag shows the server's own
                        // message. A non-2xx reply shows the title with the status code instead.
                        if (Objects.requireNonNull(response.body()).isSuccess()) {
                            callbackNotifyTenant.getNotifyTenant(packageId, "NOTIFY_TENANT");
                            dismiss();
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_notify_tenant), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_notify_tenant), response.code());
                    }
                } catch (Exception e) {
                    // Exceptions here, such as a missing body, are only logged. The progress
                    // dialog is already closed, so the sheet simply stays open.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable e) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(e);
                // A message containing "failed" in any letter case is only logged. Every other
                // failure, including one with no message, shows the generic server error.
                if (e.getMessage() == null || !e.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_notify_tenant), getString(R.string.null_server));
                }
            }
        });


    }
}
