/*
 * Shows one maintenance's assigned supervisors and its schedule with staff, and lets the user pick
 * or edit either while the task is still open. The maintenance id and name arrive as intent
 * extras. The detail record lives in a per-id cache in IxnotorPreference: the detail API writes
 * each successful body there, and the screen then reads it back to render. Connectivity reports
 * from InternetAvailabilityChecker go to showSnackBarConnection, which enables or greys out the
 * action buttons and then fetches, renders the cache, or closes the screen. Coming back from a
 * picker screen with RESULT_OK starts a new fetch, so the lists show the change.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.maintenancedetail.DataMaintenanceDetailResponse;
import co.ixnotor.cloud.response.maintenancedetail.MaintenanceDetailResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stays registered as a connectivity listener from onCreate until onDestroy, so its buttons and
 * data source follow the network state for the whole time it is alive.
 */
public class SeeDetailMaintenanceScheduleSpvAndStaffActivity extends IxnotorActivity implements InternetConnectivityListener {
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.tv_maintenance_name)
    TextView tvMaintenanceName;
    @BindView(R.id.btn_edit_supervisor)
    Button btnEditSupervisor;
    @BindView(R.id.linear_content_supervisor)
    LinearLayout linearContentSupervisor;
    @BindView(R.id.tv_supervisor_list)
    TextView tvSupervisorList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_layout_maintenance_schedule)
    SwipeRefreshLayout swipeLayoutMaintenanceSchedule;
    @BindView(R.id.btn_choose_schedule_and_staff)
    Button btnChooseScheduleAndStaff;
    @BindView(R.id.btn_edit_staff)
    Button btnEditStaff;
    @BindView(R.id.linear_choose_schedule_and_staff)
    LinearLayout linearChooseScheduleStaff;
    @BindView(R.id.linear_content_schedule_and_staff)
    LinearLayout linearContentScheduleAndStaff;
    @BindView(R.id.tv_time_schedule)
    TextView tvTimeSchedule;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.linear_choose_supervisor)
    LinearLayout linearChooseSupervisor;
    @BindView(R.id.btn_choose_supervisor)
    Button btnChooseSupervisor;
    private IxnotorFunction ixnotorFunction;
    /**
     * Supplies the bearer token and the cached maintenance detail, keyed by maintenance id.
     */
    public IxnotorPreference ixnotorPreference;
    /**
     * Keys every cache read and write and every API call, and is passed on to both picker screens.
     * It is replaced by the "maintenanceId" extra in onCreate.
     */
    private String idMaintenance = "";
    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_detail_maintenance_schedule_spv_and_staff);
        // Must follow setContentView, because the bound views are looked up in the layout inflated
        // there.
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);


        idMaintenance = getIntent().getStringExtra("maintenanceId");
        tvMaintenanceName.setText(getIntent().getStringExtra("maintenanceName"));
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Nothing in onCreate puts the detail into the views. That happens in
        // showSnackBarConnection once a connectivity state is reported here.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // Finished maintenance can no longer be assigned or edited
        MaintenanceDetailResponse cached = ixnotorPreference.getMaintenanceDetail(idMaintenance);
        // A missing cache entry or a record without data leaves the layout's default visibilities,
        // and the status check below is skipped.
        DataMaintenanceDetailResponse cachedDetail = cached == null ? null : cached.getDataMaintenanceDetailResponse();
        // Status is matched as exact lowercase strings. Hiding the panels here keeps them from
        // showing before any data is rendered.
        if (cachedDetail != null && (cachedDetail.getStatus().equals("completed")
        || cachedDetail.getStatus().equals("cancelled"))) {
            linearChooseScheduleStaff.setVisibility(View.GONE);
            linearChooseSupervisor.setVisibility(View.GONE);
            btnEditStaff.setVisibility(View.GONE);
            btnEditSupervisor.setVisibility(View.GONE);
        }

        swipeLayoutMaintenanceSchedule.setOnRefreshListener(() -> {
            getMaintenanceDetailApi(idMaintenance);
            // The swipe spinner is stopped as soon as the request is enqueued. From then on,
            // progressBar alone shows that the request is running.
            swipeLayoutMaintenanceSchedule.setRefreshing(false);
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        onBackPressed();
    }

    /**
     * For each of the two sections, shows its content panel when its list is non-empty and
     * otherwise its choose panel. The choose panel appears only if the task is not finished.
     * Nothing here sets the edit buttons back to VISIBLE once they have been hidden.
     */
    void loadDataMaintenanceScheduleSpvAndStaff(DataMaintenanceDetailResponse response) {
        // Finished maintenance can no longer be assigned or edited
        boolean finished = "completed".equals(response.getStatus()) || "cancelled".equals(response.getStatus());
        if (finished) {
            btnEditStaff.setVisibility(View.GONE);
            btnEditSupervisor.setVisibility(View.GONE);
        }

        if (response.getAssignedSpvResponseList() != null && !response.getAssignedSpvResponseList().isEmpty()) {
            linearChooseSupervisor.setVisibility(View.GONE);
            linearContentSupervisor.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Separators go only between names, so names A and B become "A, B", with no trailing
            // comma.
            for (int i = 0; i < response.getAssignedSpvResponseList().size(); i++) {
                stringBuilder.append(response.getAssignedSpvResponseList().get(i).getFullName());
                if (i < response.getAssignedSpvResponseList().size() - 1) {
                    stringBuilder.append(", ");
                }
            }
            tvSupervisorList.setText(stringBuilder.toString());
        } else {
            // A null list is treated the same as an empty one.
            linearChooseSupervisor.setVisibility(finished ? View.GONE : View.VISIBLE);
            linearContentSupervisor.setVisibility(View.GONE);
        }


        if (response.getAssignedStaffResponseList() != null && !response.getAssignedStaffResponseList().isEmpty()) {
            linearChooseScheduleStaff.setVisibility(View.GONE);
            linearContentScheduleAndStaff.setVisibility(View.VISIBLE);
            // The reformatted date, a single space, then the time string exactly as the server
            // sent it.
            tvTimeSchedule.setText(IxnotorFunction.changeUnDefaultFormatDate(response.getScheduleDate())
                    + " " + response.getScheduleTime());

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < response.getAssignedStaffResponseList().size(); i++) {

                // Staff flagged by getPic() get a " (Leader)" suffix. For example, A as leader
                // followed by B gives "A (Leader), B".
                if (response.getAssignedStaffResponseList().get(i).getPic()) {
                    stringBuilder.append(response.getAssignedStaffResponseList().get(i).getFullName());
                    stringBuilder.append(" (").append("Leader").append(")");
                } else {
                    stringBuilder.append(response.getAssignedStaffResponseList().get(i).getFullName());
                }
                if (i < response.getAssignedStaffResponseList().size() - 1) {
                    stringBuilder.append(", ");
                }
            }

            tvStaff.setText(stringBuilder.toString());
        } else {
            linearChooseScheduleStaff.setVisibility(finished ? View.GONE : View.VISIBLE);
            linearContentScheduleAndStaff.setVisibility(View.GONE);
        }

    }

    /**
     * Only delegates to the default. ivBackClick goes through this method, so any override added
     * here also covers the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Switches all four action buttons and pull-to-refresh together between their normal and
     * disabled look. Then it decides the data source from the cache. Enabling a button does not
     * change its visibility, so buttons hidden for a finished task stay hidden.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            btnChooseSupervisor.setBackgroundResource(R.drawable.btn_design);
            btnChooseSupervisor.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnChooseSupervisor.setEnabled(true);

            btnChooseScheduleAndStaff.setBackgroundResource(R.drawable.btn_design);
            btnChooseScheduleAndStaff.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnChooseScheduleAndStaff.setEnabled(true);

            btnEditSupervisor.setBackgroundResource(R.drawable.btn_design);
            btnEditSupervisor.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnEditSupervisor.setEnabled(true);

            btnEditStaff.setBackgroundResource(R.drawable.btn_design);
            btnEditStaff.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnEditStaff.setEnabled(true);

            swipeLayoutMaintenanceSchedule.setEnabled(true);

            // When a cached record exists, it is rendered and no fetch is made. Newer server data
            // then needs a pull-to-refresh or a picker result.
            if (ixnotorPreference.getMaintenanceDetail(idMaintenance).
                    getDataMaintenanceDetailResponse()
                    == null) {
                getMaintenanceDetailApi(idMaintenance);
            } else {
                loadDataMaintenanceScheduleSpvAndStaff(ixnotorPreference.getMaintenanceDetail(idMaintenance)
                        .getDataMaintenanceDetailResponse());
            }
        } else {
            // The offline banner is shown and nothing can start a request until connectivity
            // returns.
            linearStatusMode.setVisibility(View.VISIBLE);
            btnChooseSupervisor.setBackgroundResource(R.drawable.btn_design_disable);
            btnChooseSupervisor.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnChooseSupervisor.setEnabled(false);

            btnChooseScheduleAndStaff.setBackgroundResource(R.drawable.btn_design_disable);
            btnChooseScheduleAndStaff.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnChooseScheduleAndStaff.setEnabled(false);

            btnEditSupervisor.setBackgroundResource(R.drawable.btn_design_disable);
            btnEditSupervisor.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnEditSupervisor.setEnabled(false);

            btnEditStaff.setBackgroundResource(R.drawable.btn_design_disable);
            btnEditStaff.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnEditStaff.setEnabled(false);

            swipeLayoutMaintenanceSchedule.setEnabled(false);
            // Offline without cached data there is nothing to show
            if (ixnotorPreference.getMaintenanceDetail(idMaintenance).
                    getDataMaintenanceDetailResponse()
                    == null) {
                finish();
            } else {
                loadDataMaintenanceScheduleSpvAndStaff(ixnotorPreference.getMaintenanceDetail(idMaintenance)
                        .getDataMaintenanceDetailResponse());
            }
        }
    }

    /**
     * Fetches the detail asynchronously, with the stored token sent as a Bearer authorization
     * header. Callbacks run on the main thread, so they update views directly.
     */
    private void getMaintenanceDetailApi(String maintenanceId) {
        progressBar.setVisibility(View.VISIBLE);
        Call<MaintenanceDetailResponse> maintenanceDetailResponseCall = getApiIxnotor().assetMaintenanceDetailApi("Bearer " +
                        ixnotorPreference.getToken(),
                "application/json", maintenanceId);
        maintenanceDetailResponseCall.enqueue(new Callback<MaintenanceDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<MaintenanceDetailResponse> call, @NonNull Response<MaintenanceDetailResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // The body is saved first and then read back from the cache, so the screen
                        // always renders what is stored for this id.
                        ixnotorPreference.saveMaintenanceDetail(response.body(), maintenanceId);
                        loadDataMaintenanceScheduleSpvAndStaff(ixnotorPreference.getMaintenanceDetail(maintenanceId)
                                .getDataMaintenanceDetailResponse());
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_detail),
                                response.code());
                    }
                } catch (Exception e) {
                    // An exception while saving or rendering is logged and reported with the HTTP
                    // code, the same way as an unsuccessful response.
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_detail),
                            response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MaintenanceDetailResponse> call, @NonNull Throwable e) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                // A dialog is shown only when the message is null or does not contain "failed" in
                // any letter case. Failures whose message contains it are only logged.
                if (e.getMessage() == null || !e.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(SeeDetailMaintenanceScheduleSpvAndStaffActivity.this,
                            getString(R.string.title_error_maintenance_detail), getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removes this listener so the checker stops calling a destroyed activity. Any
            // exception during removal is logged, not thrown.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }


    @OnClick(R.id.btn_choose_supervisor)
    void btnChooseSupervisorClick() {
        // "formPage" tells the picker whether to add or edit. The add and edit buttons differ only
        // in that extra and share one request code.
        Intent intent = new Intent(this, ChooseMaintenanceSupervisorActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("formPage", "add");
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_SUPERVISOR);
    }

    @OnClick(R.id.btn_edit_supervisor)
    void btnEditSupervisorClick() {
        Intent intent = new Intent(this, ChooseMaintenanceSupervisorActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("formPage", "edit");
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_SUPERVISOR);
    }

    @OnClick(R.id.btn_choose_schedule_and_staff)
    void btnChooseScheduleAndStaffClick() {
        // The staff picker uses the same "add"/"edit" convention as the supervisor picker, under
        // its own request code.
        Intent intent = new Intent(this, ChooseMaintenanceStaffActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("formPage", "add");
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_STAFF);
    }

    @OnClick(R.id.btn_edit_staff)
    void btnEditStaffClick() {
        Intent intent = new Intent(this, ChooseMaintenanceStaffActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("formPage", "edit");
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_STAFF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_SELECT_SUPERVISOR: supervisor chosen, REQUEST_SELECT_STAFF: schedule and staff chosen
        if (requestCode == IxnotorContract.REQUEST_SELECT_SUPERVISOR) {
            // Any other result, such as a cancel, leaves the shown data as it is.
            if (resultCode == RESULT_OK) {
                getMaintenanceDetailApi(idMaintenance);
            }
        } else if (requestCode == IxnotorContract.REQUEST_SELECT_STAFF) {
            if (resultCode == RESULT_OK) {
                getMaintenanceDetailApi(idMaintenance);
            }
        }
    }
}
