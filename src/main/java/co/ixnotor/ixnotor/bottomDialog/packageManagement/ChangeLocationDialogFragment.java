/*
 * Bottom sheet that moves one package to a new location and records who picked it up. Tapping
 * either text field fetches a list for the user's property from the server and shows it in a plain
 * dialog. The chosen row's display text goes into the field, and its id goes into the field's tag.
 * Submit checks that both fields have text, then sends the package id and both tag ids to the
 * change-location endpoint. The callback hears false when the sheet is closed with the close icon
 * and true once the server reports success, after which the sheet dismisses itself.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.packageManagement.adapter.LocationPackageAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.PickupByAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.locationPackage.LocationPackageResponse;
import co.ixnotor.cloud.response.recipientBy.RecipientByResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives its package id and listener through the constructor instead of fragment arguments, so
 * they exist only on the instance the caller built.
 */
public class ChangeLocationDialogFragment extends BottomSheetDialogFragment {
    /**
     * Tag string callers can use when showing this sheet through a fragment manager.
     */
    public static final String TAG = "changeLocationDialog";

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_change_to)
    TextView tvChangeTo;
    @BindView(R.id.tv_picked_name)
    TextView tvPickedName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    /**
     * Needed by the close icon and by a successful submit, which both call it directly.
     */
    private final CallbackChangeLocation callbackChangeLocation;
    /**
     * Sent unchanged to the server and echoed back in every callback.
     */
    private String packageId = "";
    private boolean changeLocation;

    public ChangeLocationDialogFragment(String packageId, boolean changeLocation, CallbackChangeLocation callbackChangeLocation) {
        this.packageId = packageId;
        this.changeLocation = changeLocation;
        this.callbackChangeLocation = callbackChangeLocation;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public ChangeLocationDialogFragment() {
        this(null, false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Only builds the sheet; the caller still has to show it, for example with
     * show(fragmentManager, TAG).
     */
    public static ChangeLocationDialogFragment showChangeLocationDialog(String packageId, boolean changeLocation, CallbackChangeLocation callbackChangeLocation) {
        return new ChangeLocationDialogFragment(packageId, changeLocation, callbackChangeLocation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helpers are created here, not in the constructor, because they need the host
        // activity. Every click handler and request below relies on them.
        View view = inflater.inflate(R.layout.fragment_change_location_dialog, container, false);
        ButterKnife.bind(this, view);
        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());
        return view;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick() {
        // Reports false for the package before closing, so the caller learns no change was made.
        callbackChangeLocation.getChangeLocation(packageId, false);
        dismiss();
    }

    @OnClick(R.id.tv_change_to)
    void tvChangeToClick() {
        // Each tap starts a fresh request; the list is not cached between taps.
        getLocationPackage();
    }

    @OnClick(R.id.tv_picked_name)
    void tvPickedNameClick() {
        getRecipientBy();
    }

    /**
     * Loads the recipients for the profile's property and lets the user pick one. The pick sets
     * the name text and stores the recipient id as the view's tag, which changeLocationApi later
     * sends.
     */
    public void getRecipientBy() {
        // Not cancellable, so the user cannot touch the sheet until the request ends; every
        // callback branch dismisses it first.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        // Authorization is the literal prefix "Bearer " plus the stored token; the property id
        // comes from the saved profile.
        Call<RecipientByResponse> call = IxnotorApp.getApiIxnotor().recipientByListApi("Bearer " + ixnotorPreference.getToken(), "application/json", ixnotorPreference.getDataProfile().getPropertyId());
        call.enqueue(new Callback<RecipientByResponse>() {
            @Override
            public void onResponse(Call<RecipientByResponse> call, Response<RecipientByResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // A plain Dialog over the sheet hosts the list, using the
                            // dialog_inquiry_category layout and its rv_inquiry_category list.
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.setContentView(R.layout.dialog_inquiry_category);
                            RecyclerView rvInquiryCategory = dialog.findViewById(R.id.rv_inquiry_category);
                            rvInquiryCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // Selecting a row writes the name as text and the id as tag in one
                            // step, so the text checked on submit and the tag sent to the server
                            // stay in step.
                            PickupByAdapter pickupByAdapter = new PickupByAdapter(response.body().getDataPageResponse().getDataRecipientByResponseList(), item -> {
                                tvPickedName.setText(item.getRecipientName());
                                tvPickedName.setTag(item.getId());
                                dialog.dismiss();
                            });
                            rvInquiryCategory.setAdapter(pickupByAdapter);
                            pickupByAdapter.notifyDataSetChanged();
                            dialog.show();
                        } else {
                            // The HTTP call succeeded but the body reports failure, so the
                            // server's own message is shown.
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_recipient_by), response.body().getMessage());
                        }
                    } else {
                        // Non-2xx status: the code goes to the shared error helper under the
                        // recipient title.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_recipient_by), response.code());
                    }
                } catch (Exception e) {
                    // Any exception while reading the body or building the dialog is only logged;
                    // the user sees no message.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<RecipientByResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // Shows the generic server message unless the throwable's text contains "failed"
                // in any case. For example, a message "Failed to connect" is only logged, while a
                // throwable with a null message still shows the dialog.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_recipient_by), getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Same flow as getRecipientBy, but against the location list: the chosen location's name
     * becomes tvChangeTo's text and its id becomes the tag.
     */
    public void getLocationPackage() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        Call<LocationPackageResponse> call = IxnotorApp.getApiIxnotor().locationPackageListApi("Bearer " + ixnotorPreference.getToken(), "application/json", ixnotorPreference.getDataProfile().getPropertyId());
        call.enqueue(new Callback<LocationPackageResponse>() {
            @Override
            public void onResponse(Call<LocationPackageResponse> call, Response<LocationPackageResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The inner catch turns a failure while building the picker into a log
                            // entry, with the same visible outcome as the outer catch.
                            try {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.setContentView(R.layout.dialog_inquiry_category);
                                RecyclerView rvInquiryCategory = dialog.findViewById(R.id.rv_inquiry_category);
                                rvInquiryCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
                                LocationPackageAdapter pickupByAdapter = new LocationPackageAdapter(response.body().getDataPageResponse().getDataLocationPackageResponseList(), item -> {
                                    tvChangeTo.setText(item.getLocationName());
                                    tvChangeTo.setTag(item.getId());
                                    dialog.dismiss();
                                });
                                rvInquiryCategory.setAdapter(pickupByAdapter);
                                pickupByAdapter.notifyDataSetChanged();
                                dialog.show();
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_location_package), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_location_package), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<LocationPackageResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_location_package), getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Validates location before picked name, so with both empty only the location toast appears;
     * the request goes out only when both have text.
     */
    @OnClick(R.id.btn_submit)
    void btnSubmitClick() {
        // The check reads the text, while changeLocationApi reads the tag; both are set in the
        // same picker callback.
        if (tvChangeTo.getText().toString().equals("")) {
            Toast.makeText(getActivity(), getString(R.string.tv_select_location), Toast.LENGTH_SHORT).show();
        } else if (tvPickedName.getText().toString().equals("")) {
            Toast.makeText(getActivity(), getString(R.string.tv_select_picked_name), Toast.LENGTH_SHORT).show();
        } else {
            changeLocationApi();
        }
    }

    /**
     * Sends the package id, the recipient id and the location id, in that order, each id taken
     * from the tag its picker set.
     */
    private void changeLocationApi() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        Call<GeneralResponse> call = IxnotorApp.getApiIxnotor().changeLocationApi("Bearer " + ixnotorPreference.getToken(), "application/json", packageId, tvPickedName.getTag().toString(), tvChangeTo.getTag().toString());
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            try {
                                // On success the caller is told true before the sheet closes. On
                                // any failure the sheet stays open, so the user can change a field
                                // and submit again.
                                callbackChangeLocation.getChangeLocation(packageId, true);
                                dismiss();
                            } catch (Exception e) {
                                // A failure inside the listener or in dismiss is only logged, and
                                // the sheet stays as it is.
                                IxnotorLog.printStackTrace(e);
                            }
                        } else {
                            ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_change_location), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_change_location), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_change_location), getString(R.string.null_server));
                }
            }
        });
    }
}
