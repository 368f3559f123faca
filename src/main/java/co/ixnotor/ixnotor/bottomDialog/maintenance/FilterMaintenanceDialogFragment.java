/*
 * Bottom sheet that lets the user pick a maintenance category and a status, then hands both back
 * through a CallbackFilter. The two selections live in the categoryType and status fields. The
 * constructor seeds them, and the category picker (filled from a server request) and the status
 * picker overwrite them. The apply button reports them, while the close icon clears both and
 * reports empty strings. The handlers depend on onCreateView having bound the views and created
 * the helpers first, and a sheet rebuilt from saved state is dismissed at once.
 */
package co.ixnotor.ixnotor.bottomDialog.maintenance;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseCategoryAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.categoryMaintenance.CategoryMaintenanceResponse;
import co.ixnotor.cloud.response.categoryMaintenance.DataCategoryMaintenanceResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterMaintenanceDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "FilterDialog";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.linear_filter)
    LinearLayout linearSchedule;
    @BindView(R.id.tv_all_category)
    TextView tvAllCategory;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.btn_set_result_filter)
    Button btnSetResultFilter;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    /**
     * ID of the chosen category; empty means no category filter, and it keeps the constructor
     * value until the user picks one.
     */
    private String categoryType = "";
    /**
     * One of the status keys set by tvStatusClick, or the value passed in; empty means no status
     * filter.
     */
    private String status = "";
    private final CallbackFilter callbackFilter;

    /**
     * Only constructs the sheet; the caller must still show it.
     */
    public static FilterMaintenanceDialogFragment showFilterDialog(String categoryType, String status, CallbackFilter callbackFilter) {
        return new FilterMaintenanceDialogFragment(categoryType, status, callbackFilter);
    }

    public FilterMaintenanceDialogFragment(String categoryType, String status, CallbackFilter callbackFilter) {
        this.categoryType = categoryType;
        this.status = status;
        this.callbackFilter = callbackFilter;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public FilterMaintenanceDialogFragment() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_maintenance_dialog,
                container, false);
        // Binding has to happen before any click handler runs, since the handlers read and write
        // the bound text views.
        ButterKnife.bind(this, rootView);
        // The helpers are created here rather than in the constructor because they need the host
        // activity, which exists only once the fragment is attached.
        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());
        return rootView;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick() {
        // Resetting both fields and reporting two empty strings tells the caller to drop any
        // filter it had applied.
        categoryType = "";
        status = "";
        callbackFilter.getFilter("", "");
        dismiss();
    }

    @OnClick(R.id.tv_start_date)
    void tvStartDateClick() {
        // The picker writes the chosen date straight into the given text view.
        ixnotorFunction.showDatePickerNoLimit(tvStartDate);
    }

    @OnClick(R.id.tv_end_date)
    void tvEndDateClick() {
        ixnotorFunction.showDatePickerNoLimit(tvEndDate);
    }

    @OnClick(R.id.btn_set_result_filter)
    void btnSetResultFilterClick() {
        // Reports whatever the fields hold now, so an untouched field passes its constructor value
        // through. For example, a sheet opened with status "new" where only a category is picked
        // reports that category ID with "new".
        callbackFilter.getFilter(categoryType, status);
        dismiss();
    }

    @OnClick(R.id.tv_all_category)
    void tvAllCategoryClick() {
        // The non-cancelable progress dialog blocks further taps until the request returns, and
        // both callbacks dismiss it first so it never stays on screen.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // The stored token is sent prefixed with "Bearer "; the JSON content type and the empty
        // last argument are passed as they are.
        Call<CategoryMaintenanceResponse> apiCall = IxnotorApp.getApiIxnotor().categoryMaintenanceApi("Bearer " +
                ixnotorPreference.getToken(), "application/json", "");
        apiCall.enqueue(new Callback<CategoryMaintenanceResponse>() {
            @Override
            public void onResponse(Call<CategoryMaintenanceResponse> call, Response<CategoryMaintenanceResponse> response) {
                progressDialog.dismiss();
                try {
                    // An HTTP error and a body whose success flag is false both end in the same
                    // error message with the HTTP code; only a successful body opens the category
                    // list.
                    if(response.isSuccessful()) {
                        if(response.body().isSuccess()) {
                            loadDataCategoryList(response.body().getDataPageMaintenanceResponse().getDataCategoryMaintenanceResponseList());
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_category), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_category), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_category), response.code());
                }
            }

            @Override
            public void onFailure(Call<CategoryMaintenanceResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // An error dialog appears only when the failure has no message or its message does
                // not contain "failed" in any letter case; otherwise the failure is just logged.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed"))
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_category),
                            getString(R.string.null_server));
            }
        });
    }

    /**
     * Opens a plain dialog listing the categories. Tapping one stores its ID in categoryType,
     * shows its name in the category field with the ID as that view's tag, and closes the list.
     */
    private void loadDataCategoryList(List<DataCategoryMaintenanceResponse> dataCategoryMaintenanceResponseList) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_inquiry_category);
            RecyclerView recyclerView = dialog.findViewById(R.id.rv_inquiry_category);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            ChooseCategoryAdapter rvAdapter = new ChooseCategoryAdapter(dataCategoryMaintenanceResponseList, dataCategoryMaintenanceResponse -> {
                categoryType = dataCategoryMaintenanceResponse.getId();
                tvAllCategory.setText(dataCategoryMaintenanceResponse.getCategoryName());
                tvAllCategory.setTag(dataCategoryMaintenanceResponse.getId());
                dialog.dismiss();
            });

            recyclerView.setAdapter(rvAdapter);
            rvAdapter.notifyDataSetChanged();
            dialog.show();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @OnClick(R.id.tv_status)
    void tvStatusClick() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_status);
        RelativeLayout relativeAll = dialog.findViewById(R.id.relative_status_all);
        RelativeLayout relativeNew = dialog.findViewById(R.id.relative_status_new);
        RelativeLayout relativeReceived = dialog.findViewById(R.id.relative_status_received);
        RelativeLayout relativeInProgress = dialog.findViewById(R.id.relative_status_in_progress);
        RelativeLayout relativeCompleted = dialog.findViewById(R.id.relative_status_completed);
        RelativeLayout relativeCancelled = dialog.findViewById(R.id.relative_status_cancelled);

        // The "all" and "received" rows are hidden, leaving four choices. Each one stores its
        // status key, closes the list and shows the matching label.
        relativeAll.setVisibility(View.GONE);
        relativeReceived.setVisibility(View.GONE);
        relativeNew.setOnClickListener(v -> {
            status = "new";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_new));
        });
        relativeInProgress.setOnClickListener(v -> {
            status = "in-progress";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_in_progress));
        });
        relativeCompleted.setOnClickListener(v -> {
            status = "completed";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_completed));
        });
        relativeCancelled.setOnClickListener(v -> {
            status = "cancelled";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_cancelled));
        });

        dialog.show();
    }
}
