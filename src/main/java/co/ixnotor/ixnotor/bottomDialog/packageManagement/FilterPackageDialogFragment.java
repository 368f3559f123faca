/*
 * Bottom sheet that lets the user pick a package type, a location and a start and end date, and
 * hands the chosen values back through a CallbackFilter. The caller seeds the current filter
 * through the constructor or showFilterDialog, and onCreateView copies it into the text views,
 * storing ids as view tags. Tapping the type or location row fetches a list from the API for the
 * profile's property and shows it in a plain Dialog, where a row click overwrites the matching id
 * and name fields. The apply button reads the dates back from the text views and reports all six
 * values, while the close icon reports six empty strings, clearing the filter.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.packageManagement.adapter.LocationPackageAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.TypePackageAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.locationPackage.DataLocationPackageResponse;
import co.ixnotor.cloud.response.locationPackage.LocationPackageResponse;
import co.ixnotor.cloud.response.typePackage.DataTypePackageResponse;
import co.ixnotor.cloud.response.typePackage.TypePackageResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterPackageDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "FilterDialog";

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.linear_filter)
    LinearLayout linearSchedule;

    @BindView(R.id.tv_type_package)
    TextView tvTypePackage;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.btn_set_result_filter)
    Button btnSetResultFilter;

    // DATA //
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    /**
     * Receives the final filter. The close icon and the apply button each call it once and then
     * dismiss the sheet.
     */
    private final CallbackFilter callbackFilter;
    /**
     * Current filter selection. The empty-string initializers are always overwritten by the
     * constructor, which sets them to null when the no-argument form is used. Ids and names change
     * only when a row is picked in a list dialog. The two dates are re-read from the text views
     * only when the filter is applied.
     */
    private String packageTypeId = "", packageTypeName = "", locationId = "", locationName = "", startDate = "", endDate = "";

    /**
     * Stores the caller's current filter so the sheet opens showing it. Nothing reaches the views
     * until onCreateView runs.
     */
    public FilterPackageDialogFragment(String packageTypeId, String packageTypeName,
                                       String locationId, String locationName,
                                       String startDate, String endDate, CallbackFilter callbackFilter) {
        this.packageTypeId = packageTypeId;
        this.packageTypeName = packageTypeName;
        this.locationId = locationId;
        this.locationName = locationName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callbackFilter = callbackFilter;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public FilterPackageDialogFragment() {
        this(null, null, null, null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first open by a caller, so only an instance rebuilt by
        // the system takes this branch.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Builds the sheet without showing it. The caller still has to show it through a fragment
     * manager, for example under TAG.
     */
    public static FilterPackageDialogFragment showFilterDialog(String packageTypeId, String packageTypeName,
                                                               String locationId, String locationName,
                                                               String startDate, String endDate, CallbackFilter callbackFilter) {
        return new FilterPackageDialogFragment(packageTypeId, packageTypeName, locationId, locationName, startDate, endDate, callbackFilter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_package_dialog, container, false);
        // Binding must come before the setTag and setText calls below, because the view fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        // The click handlers below use both helpers. Clicks can only arrive once the views exist,
        // so they never run before these are set.
        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());

        // Each row shows the name as text and carries its id as the tag. The tags are not read
        // back in this class, and the id fields are what gets reported.
        tvTypePackage.setTag(packageTypeId);
        tvTypePackage.setText(packageTypeName);
        tvLocation.setTag(locationId);
        tvLocation.setText(locationName);
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);

        return view;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick() {
        // Every field is cleared before reporting, so the caller receives an empty filter rather
        // than the values the sheet opened with.
        packageTypeId = ""; packageTypeName = ""; locationId = ""; locationName = ""; startDate = ""; endDate = "";
        callbackFilter.getFilter(packageTypeId, packageTypeName, locationId, locationName, startDate, endDate);
        dismiss();
    }

    @OnClick(R.id.tv_start_date)
    void tvStartDateClick() {
        // The picker writes the chosen date into tvStartDate only. The startDate field is not
        // updated until the apply button reads the text back.
        ixnotorFunction.showDatePickerNoLimit(tvStartDate);
    }

    @OnClick(R.id.tv_end_date)
    void tvEndDateClick() {
        ixnotorFunction.showDatePickerNoLimit(tvEndDate);
    }

    @OnClick(R.id.btn_set_result_filter)
    void btnSetResultFilterClick() {
        // Dates come from the views because the pickers only write text, while type and location
        // come from the fields set in the list dialogs. A date the user never touched is reported
        // as the text onCreateView put there.
        startDate = tvStartDate.getText().toString();
        endDate = tvEndDate.getText().toString();
        System.out.println("Start Date " + tvStartDate.getText().toString());
        System.out.println("End Date " + tvEndDate.getText().toString());
        callbackFilter.getFilter(packageTypeId, packageTypeName, locationId, locationName, startDate, endDate);
        dismiss();
    }

    @OnClick(R.id.tv_type_package)
    void tvTypePackageClick() {
        // The non-cancelable progress dialog blocks further taps until the request answers. Both
        // callback paths dismiss it first, so it closes whatever the outcome.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // The token goes in a Bearer header and the property id comes from the stored profile. The
        // list is fetched fresh on every tap, with nothing cached.
        IxnotorApp.getApiIxnotor().typePackageListApi("Bearer " + ixnotorPreference.getToken(),
                "application/json",
                ixnotorPreference.getDataProfile().getPropertyId()).enqueue(new Callback<TypePackageResponse>() {
            @Override
            public void onResponse(@NonNull Call<TypePackageResponse> call, @NonNull Response<TypePackageResponse> response) {
                progressDialog.dismiss();

                try {
                    if (response.isSuccessful()) {
                        // requireNonNull turns a missing body into a NullPointerException. The
                        // catch below then reports it like any other failure, using the HTTP code.
                        if (Objects.requireNonNull(response.body()).isSuccess()) {
                            loadDataTypePackageList(response.body().getDataPageResponse().getDataTypePackageResponseList());
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_type_package), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_type_package), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_type_package), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<TypePackageResponse> call, @NonNull Throwable e) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(e);
                // A message containing "failed" in any letter case is only logged. Every other
                // failure, including one with no message, shows the generic server error.
                if (e.getMessage() == null || !e.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_type_package), getString(R.string.null_server));
                }
            }
        });
    }

    @OnClick(R.id.tv_location)
    void tvLocationClick() {
        // Same flow as the type list, run against the location endpoint with the location error
        // title.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().locationPackageListApi("Bearer " + ixnotorPreference.getToken(),
                "application/json",
                ixnotorPreference.getDataProfile().getPropertyId()).enqueue(new Callback<LocationPackageResponse>() {
            @Override
            public void onResponse(@NonNull Call<LocationPackageResponse> call, @NonNull Response<LocationPackageResponse> response) {
                progressDialog.dismiss();

                try {
                    if (response.isSuccessful()) {
                        if (Objects.requireNonNull(response.body()).isSuccess()) {
                            loadDataLocationList(response.body().getDataPageResponse().getDataLocationPackageResponseList());
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_location_package), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_location_package), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_location_package), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LocationPackageResponse> call, @NonNull Throwable e) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(e);
                if (e.getMessage() == null || !e.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_location_package), getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Shows the type list in a plain Dialog built on the shared inquiry category layout. Picking a
     * row stores its id and name, updates the type row's text and tag, and closes only the list;
     * the filter sheet stays open until apply or close. An exception while building the dialog is
     * only logged, so the user sees nothing.
     */
    private void loadDataTypePackageList(List<DataTypePackageResponse> dataTypePackageResponse) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_inquiry_category);
            RecyclerView recyclerView = dialog.findViewById(R.id.rv_inquiry_category);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            TypePackageAdapter adapter = new TypePackageAdapter(dataTypePackageResponse, response -> {
                packageTypeId = response.getId();
                packageTypeName = response.getPackageTypeName();

                tvTypePackage.setText(response.getPackageTypeName());
                tvTypePackage.setTag(response.getId());
                dialog.dismiss();
            });

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Works like loadDataTypePackageList but for locations: a picked row sets locationId,
     * locationName, and the location row's text and tag.
     */
    private void loadDataLocationList(List<DataLocationPackageResponse> dataLocationPackageResponse) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_inquiry_category);
            RecyclerView recyclerView = dialog.findViewById(R.id.rv_inquiry_category);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            LocationPackageAdapter adapter = new LocationPackageAdapter(dataLocationPackageResponse, response -> {
                locationId = response.getId();
                locationName = response.getLocationName();

                tvLocation.setText(response.getLocationName());
                tvLocation.setTag(response.getId());
                dialog.dismiss();
            });

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }
}
