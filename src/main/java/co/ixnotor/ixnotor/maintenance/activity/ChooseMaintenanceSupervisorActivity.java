/*
 * Lets the user pick supervisors for one maintenance record and sends the choice to the server.
 * onCreate reads the maintenance id and source page from the intent, sets up a horizontal strip
 * for chosen supervisors and a vertical list of candidates, then calls getListSupervisiorApi,
 * which fetches candidates for the tower of the cached maintenance detail. loadDataListSupervisior
 * binds that list in one of two modes: "add" starts with nothing chosen, while any other page
 * value pre-marks supervisors already assigned. Each tap and each search keystroke keeps
 * dataSpvSelected in step, and btnSubmitClick turns that list into request entries and returns
 * RESULT_OK on success.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceSupervisorAdapter;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceSupervisorSelectedAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.cloud.request.maintenancesspvadd.MaintenanceAddSupervisiorRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenancedetail.AssignedSpvResponse;
import co.ixnotor.cloud.response.maintenancelistspv.DataMaintenanceSupervisiorResponse;
import co.ixnotor.cloud.response.maintenancelistspv.MaintenanceSupervisiorResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseMaintenanceSupervisorActivity extends IxnotorActivity {

    /**
     * Created in onCreate. Supplies the auth token, the cached maintenance detail and storage for
     * the fetched supervisor list.
     */
    private IxnotorPreference ixnotorPreference;
    /**
     * Created in onCreate. Used for the connectivity check before submit and for showing error
     * messages from both API calls.
     */
    private IxnotorFunction ixnotorFunction;

    /**
     * Reassigned whenever the candidate list is rebuilt, at first load and again on every search
     * keystroke, so it always refers to the adapter currently shown.
     */
    private ChooseMaintenanceSupervisorAdapter chooseSupervisorAdapter;
    /**
     * Replaced with a fresh instance on each selection change rather than updated in place.
     */
    private ChooseMaintenanceSupervisorSelectedAdapter chooseSupervisorSelectedAdapter;

    @BindView(R.id.et_search) EditText etSearch;

    @BindView(R.id.card_item_submit) CardView cardItemSubmit;
    @BindView(R.id.btn_submit) Button btnSubmit;

    @BindView(R.id.rv_supervisor_selected) RecyclerView rvSupervisorSelected;
    @BindView(R.id.rv_supervisor_list) RecyclerView rvSupervisorList;
    @BindView(R.id.tv_supervisor_selected_count) TextView tvSupervisorSelectedCount;
    @BindView(R.id.tv_spv_selected) TextView tvSpvSelected;
    @BindView(R.id.linear_search) LinearLayout linearSearch;
    @BindView(R.id.linear_supervisor_list) LinearLayout linearSupervisorList;

    /**
     * Overwritten in onCreate by the "maintenanceId" extra. It keys both the cached detail lookup
     * and the submit request.
     */
    private String idMaintenance = "";
    /**
     * Overwritten in onCreate by the "formPage" extra. Compared with "add" to choose the loading
     * mode, and passed to every selected-strip adapter.
     */
    private String fromPage = "";
    /**
     * Supervisors the user has chosen, in the order they were chosen. This is the list that
     * btnSubmitClick sends. Removal relies on the same objects being passed back by the adapters.
     */
    private final List<DataMaintenanceSupervisiorResponse> dataSpvSelected = new ArrayList<>();
    /**
     * Used only in the non-add mode: every candidate from the server, with selected flags set for
     * those already assigned. It backs both the candidate list and the selected strip in that
     * mode.
     */
    private final List<DataMaintenanceSupervisiorResponse> dataSpvSelectedTemp = new ArrayList<>();
    /**
     * Used only in the "add" mode, where it is assigned the server's list itself. Flag changes
     * made through it therefore change those same response objects.
     */
    private List<DataMaintenanceSupervisiorResponse> dataSpvSelectedAdd = new ArrayList<>();
    /**
     * Rebuilt from dataSpvSelected on every submit. It is cleared first so that a retry after a
     * failed call does not send earlier entries again.
     */
    private final List<MaintenanceAddSupervisiorRequest> dataSpvSelectedSendRequestList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_maintenance_supervisor);
        // Binding must happen after setContentView and before any view field is touched below.
        // Otherwise the @BindView fields are still null.
        ButterKnife.bind(this);

        // Both extras may be absent, in which case getStringExtra returns null and replaces the
        // empty-string defaults.
        idMaintenance = getIntent().getStringExtra("maintenanceId");
        fromPage = getIntent().getStringExtra("formPage");

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(ChooseMaintenanceSupervisorActivity.this, LinearLayoutManager.HORIZONTAL, false);
        SnapHelper startSnapHelper = new StartSnapHelper();
        rvSupervisorSelected.setLayoutManager(horizontalLayoutManager);
        rvSupervisorSelected.setHasFixedSize(true);
        startSnapHelper.findSnapView(horizontalLayoutManager);
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, so any existing one is cleared first.
        rvSupervisorSelected.setOnFlingListener(null);
        startSnapHelper.attachToRecyclerView(rvSupervisorSelected);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(ChooseMaintenanceSupervisorActivity.this);
        rvSupervisorList.setLayoutManager(verticalLayoutManager);

        // The list fetch runs on every creation of the activity. Nothing is read from saved state.
        getListSupervisiorApi();

    }

    /**
     * Fetches candidate supervisors for the maintenance's tower and hands a non-empty result to
     * loadDataListSupervisior. A non-cancelable progress dialog blocks input until Retrofit calls
     * one of the callbacks, and both callbacks dismiss it first.
     */
    private void getListSupervisiorApi() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        // The maintenance detail for idMaintenance must already be cached in IxnotorPreference. Its
        // tower id decides which supervisors the server returns.
        String towerId = ixnotorPreference.getMaintenanceDetail(idMaintenance)
                .getDataMaintenanceDetailResponse()
                .getAssetResponse()
                .getTowerId();

        // Sends the bearer token, a JSON content type and the tower id. The call is queued
        // asynchronously, so this method returns before any data arrives.
        Call<MaintenanceSupervisiorResponse> maintenanceSupervisiorResponseCall = getApiIxnotor().maintenanceSupervisiorApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                towerId
        );
        maintenanceSupervisiorResponseCall.enqueue(new Callback<MaintenanceSupervisiorResponse>() {
            @Override
            public void onResponse(@NonNull Call<MaintenanceSupervisiorResponse> call, @NonNull Response<MaintenanceSupervisiorResponse> response) {
                // Dismissed before any branch runs, so the dialog never stays up, whether the
                // response is used, rejected or throws.
                progressDialog.dismiss();
                // A null body makes the isSuccess or list calls throw. That lands in the catch
                // below and is reported with the same error title as a rejected response.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (response.body().getDataMaintenanceSupervisiorResponseList() != null && !response.body().getDataMaintenanceSupervisiorResponseList().isEmpty()) {
                                // The full response is stored in preferences before the list is
                                // bound, so other screens reading that cache see the latest
                                // candidates.
                                ixnotorPreference.saveMaintenanceListSupervisior(response.body());
                                loadDataListSupervisior(response.body().getDataMaintenanceSupervisiorResponseList());
                            } else {
                                // An empty or missing candidate list closes the screen without any
                                // message, since there is nothing to choose from.
                                finish();
                            }
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list_supervisior), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list_supervisior), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list_supervisior), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MaintenanceSupervisiorResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // The dialog is skipped when the failure message contains "failed" in any letter
                // case. For example, a message such as "Failed to connect" is only logged, while a
                // null message or a timeout text without that word shows the server error dialog.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(
                            ChooseMaintenanceSupervisorActivity.this,
                            getString(R.string.title_error_maintenance_list_supervisior),
                            getString(R.string.null_server)
                    );
                }
            }
        });
    }

    /**
     * Binds the fetched candidates and wires selection and search, and must be called only once
     * per screen. Each call adds another TextWatcher to etSearch, and in the non-add mode it
     * appends to dataSpvSelectedTemp and dataSpvSelected again.
     */
    private void loadDataListSupervisior(List<DataMaintenanceSupervisiorResponse> data) {

        if (fromPage.equals("add")) {
            // This aliases the server list rather than copying it. The search filter below reads
            // from it, so the filter always sees the current selected flags.
            dataSpvSelectedAdd = data;
            chooseSupervisorAdapter = new ChooseMaintenanceSupervisorAdapter(
                    dataSpvSelectedAdd,
                    (isSelected, data1, position) -> {
                        if (isSelected) {
                            dataSpvSelected.add(data1);
                            // Both counters are derived from dataSpvSelected.size() after the
                            // change. For example, picking a third supervisor shows 3 in the
                            // header label and (3) in the strip title.
                            tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                            tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                            chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelected);
                            rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                            chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                            data1.setSelected("1");
                            dataSpvSelectedAdd.get(position).setSelected("1");
                        } else {
                            // Removes the first element equal to data1. If equals is not
                            // overridden this means the same object, which holds because the
                            // adapters hand back items from lists sharing those objects.
                            dataSpvSelected.remove(data1);
                            tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                            tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                            chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelected);
                            rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                            chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                            data1.setSelected("0");
                            dataSpvSelectedAdd.get(position).setSelected("0");
                        }
                    });
            rvSupervisorList.setAdapter(chooseSupervisorAdapter);
            chooseSupervisorAdapter.notifyDataSetChanged();

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Matching is a lowercase substring test on the full name. For example, typing
                    // "an" keeps both "Andi" and "Susanto". An empty query keeps every candidate.
                    String filterText = charSequence.toString().toLowerCase();
                    ArrayList<DataMaintenanceSupervisiorResponse> filteredListData = new ArrayList<>();
                    for (DataMaintenanceSupervisiorResponse item : dataSpvSelectedAdd) {
                        String keyword = item.getFullName().toLowerCase();
                        if (keyword.contains(filterText)) {
                            filteredListData.add(item);
                        }
                    }

                    // The filtered list holds the same objects as dataSpvSelectedAdd, so setting a
                    // flag here also marks the master entry. A selection therefore survives when
                    // the query changes and the unfiltered list is rebuilt.
                    chooseSupervisorAdapter = new ChooseMaintenanceSupervisorAdapter(filteredListData,
                            (isSelected, data2, position) -> {
                                if (isSelected) {
                                    dataSpvSelected.add(data2);
                                    tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                                    tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                                    chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelected);
                                    rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                                    chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                                    data2.setSelected("1");
                                    // In this adapter, position refers to filteredListData, not to
                                    // the master list. Indexing dataSpvSelectedAdd with it would
                                    // point at a different supervisor once a filter is active.
                                    filteredListData.get(position).setSelected("1");
                                } else {
                                    dataSpvSelected.remove(data2);
                                    tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                                    tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                                    chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelected);
                                    rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                                    chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                                    data2.setSelected("0");
                                    filteredListData.get(position).setSelected("0");
                                }
                            });
                    rvSupervisorList.setAdapter(chooseSupervisorAdapter);
                    chooseSupervisorAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        } else {
            // Mark supervisors already assigned to this maintenance as selected
            for (DataMaintenanceSupervisiorResponse dataSPVAvail : data) {
                // Nested scan that compares staff ids of every candidate with every assigned
                // supervisor in the cached detail. For example, with candidates A, B, C and
                // assigned B, only B gets its flag set to "1", and all three go into
                // dataSpvSelectedTemp.
                for (AssignedSpvResponse dataSPVAssigned : ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAssignedSpvResponseList()) {
                    if (dataSPVAvail.getStaffId().equals(dataSPVAssigned.getStaffId())) {
                        dataSPVAvail.setSelected("1");
                    }
                }
                dataSpvSelectedTemp.add(dataSPVAvail);
            }

            // A candidate counts as chosen when its flag is "1", whether the loop above set it or
            // the server response already carried it. In the A, B, C example this leaves
            // dataSpvSelected as [B].
            for (int i = 0; i < dataSpvSelectedTemp.size(); i++) {
                if (dataSpvSelectedTemp.get(i).getSelected().equals("1")) {
                    dataSpvSelected.add(dataSpvSelectedTemp.get(i));
                }
            }
            // Set once after pre-selection, so the screen opens showing the count of
            // already-assigned supervisors, for example (1).
            tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
            tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
            // In this mode the strip adapter receives the whole candidate list with its flags, not
            // dataSpvSelected. The rebuilds in the callbacks below do the same.
            chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelectedTemp);
            rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
            chooseSupervisorSelectedAdapter.notifyDataSetChanged();

            chooseSupervisorAdapter = new ChooseMaintenanceSupervisorAdapter(dataSpvSelectedTemp,
                    (isSelected, data1, position) -> {
                        if (isSelected) {
                            // dataSpvSelected still tracks only the chosen items, so the submit
                            // request and the counters follow the taps even though the strip is
                            // built from dataSpvSelectedTemp.
                            dataSpvSelected.add(data1);
                            tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                            tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                            chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelectedTemp);
                            rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                            chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                            data1.setSelected("1");
                            dataSpvSelectedTemp.get(position).setSelected("1");
                        } else {
                            dataSpvSelected.remove(data1);
                            tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                            tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                            chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelectedTemp);
                            rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                            chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                            data1.setSelected("0");
                            dataSpvSelectedTemp.get(position).setSelected("0");
                        }
                    });
            rvSupervisorList.setAdapter(chooseSupervisorAdapter);
            chooseSupervisorAdapter.notifyDataSetChanged();

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String filterText = charSequence.toString().toLowerCase();
                    ArrayList<DataMaintenanceSupervisiorResponse> filteredListData = new ArrayList<>();
                    // Filters over dataSpvSelectedTemp, which holds the same objects whose flags
                    // the callbacks change. A pre-assigned supervisor therefore stays marked in
                    // any filtered view.
                    for (DataMaintenanceSupervisiorResponse item : dataSpvSelectedTemp) {
                        String keyword = item.getFullName().toLowerCase();
                        if (keyword.contains(filterText)) {
                            filteredListData.add(item);
                        }
                    }

                    chooseSupervisorAdapter = new ChooseMaintenanceSupervisorAdapter(filteredListData,
                            (isSelected, data2, position) -> {
                                if (isSelected) {
                                    dataSpvSelected.add(data2);
                                    tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                                    tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                                    chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelectedTemp);
                                    rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                                    chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                                    data2.setSelected("1");
                                    // position here is relative to filteredListData, which is why
                                    // the filtered list, and not dataSpvSelectedTemp, is indexed.
                                    filteredListData.get(position).setSelected("1");
                                } else {
                                    dataSpvSelected.remove(data2);
                                    tvSpvSelected.setText(getString(R.string.tv_spv_selected)+" "+dataSpvSelected.size());
                                    tvSupervisorSelectedCount.setText(getString(R.string.tv_supervisor_selected)+" ("+dataSpvSelected.size()+")");
                                    chooseSupervisorSelectedAdapter = new ChooseMaintenanceSupervisorSelectedAdapter(fromPage, dataSpvSelectedTemp);
                                    rvSupervisorSelected.setAdapter(chooseSupervisorSelectedAdapter);
                                    chooseSupervisorSelectedAdapter.notifyDataSetChanged();
                                    data2.setSelected("0");
                                    filteredListData.get(position).setSelected("0");
                                }
                            });
                    rvSupervisorList.setAdapter(chooseSupervisorAdapter);
                    chooseSupervisorAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }

    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Closes the screen without setting a result, so the caller sees the default cancelled
        // result and nothing is sent.
        finish();
    }

    /**
     * Submits dataSpvSelected as the supervisors for idMaintenance. If the connectivity check
     * fails, this method does nothing further itself. With an empty selection it shows a toast and
     * makes no call.
     */
    @OnClick(R.id.btn_submit)
    void btnSubmitClick() {
        if (ixnotorFunction.checkInternet()) {
            if (dataSpvSelected != null && !dataSpvSelected.isEmpty()) {
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getString(R.string.tv_please_wait));
                progressDialog.show();
                Calendar cal = Calendar.getInstance();
                // Locale.US keeps the digits ASCII whatever the device locale is. The pattern
                // gives a 24-hour date-time with seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // Computed once before the loop, so every request entry in one submit carries the
                // identical timestamp.
                String dName = sdf.format(cal.getTime());
                dataSpvSelectedSendRequestList.clear();
                // One request entry per chosen supervisor, carrying that supervisor's staff id and
                // the shared timestamp, in selection order.
                for (DataMaintenanceSupervisiorResponse data : dataSpvSelected) {
                    MaintenanceAddSupervisiorRequest maintenanceAddSupervisiorRequest = new MaintenanceAddSupervisiorRequest(
                            data.getStaffId(),
                            dName
                    );

                    dataSpvSelectedSendRequestList.add(maintenanceAddSupervisiorRequest);
                }

                // The maintenance id goes in as its own argument, and the whole list is sent in
                // one call rather than one call per supervisor.
                Call<GeneralResponse> generalResponseCall = getApiIxnotor().assetMaintenanceAddSupervisiorApi(
                        "Bearer " + ixnotorPreference.getToken(),
                        "application/json",
                        idMaintenance,
                        dataSpvSelectedSendRequestList
                );
                generalResponseCall.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    // The result must be set before finish so the calling activity
                                    // receives RESULT_OK and can refresh. Failures leave the
                                    // screen open for another attempt.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_add_supervisior), response.code());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_add_supervisior), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                            // Also reached when the body is null, because the isSuccess call then
                            // throws. The error therefore uses the HTTP code even for a 2xx
                            // response.
                            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_add_supervisior), response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        // Same filter as the list fetch: a failure message containing "failed" in
                        // any case is only logged, and any other message shows the server error
                        // dialog.
                        if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                            ixnotorFunction.showMessage(
                                    ChooseMaintenanceSupervisorActivity.this,
                                    getString(R.string.title_error_maintenance_add_supervisior),
                                    getString(R.string.null_server)
                            );
                        }
                    }
                });
            } else {
                Toast.makeText(this, "Mohon Pilih Supervisor", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
