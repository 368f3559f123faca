/*
 * Shows the tasks of one maintenance job, keyed by the "maintenanceId" intent extra.
 * getTaskMaintenanceDetail fetches the list, caches it in IxnotorPreference and hands it to
 * loadDataTask. When connectivity drops, showSnackBarConnection rebuilds the list from that cache,
 * or closes the screen if nothing is cached. Tapping a task or subtask, only while the job status
 * is "new" or "in-progress", prepares a stored task model and opens DialogTaskChooseFragment. The
 * dialog's callback, set in onResume, either refetches or just redraws the list. onCreate does no
 * fetch itself; loading starts from a connectivity change or a swipe.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.adapter.MaintenanceDetailTaskAdapter;
import co.ixnotor.ixnotor.maintenance.callback.CallbackTaskPopup;
import co.ixnotor.ixnotor.maintenance.fragment.DialogTaskChooseFragment;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.maintenancedetailtask.DataMaintenanceDetailSubTaskResponse;
import co.ixnotor.cloud.response.maintenancedetailtask.DataMaintenanceDetailTaskResponse;
import co.ixnotor.cloud.response.maintenancedetailtask.MaintenanceDetailTaskResponse;
import co.ixnotor.local.dataOffline.MaintenanceSubTaskModel;
import co.ixnotor.local.dataOffline.MaintenanceTaskModel;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskMaintenanceDetailActivity extends IxnotorActivity implements InternetConnectivityListener {

    private IxnotorFunction ixnotorFunction;
    /**
     * Replaced in onCreate by the intent extra, which is null if the extra is absent; it keys the
     * API call and every preference lookup on this screen.
     */
    private String idMaintenance = "";
    public IxnotorPreference ixnotorPreference;

    @BindView(R.id.tv_maintenance_name)
    TextView tvMaintenanceName;
    @BindView(R.id.tv_task_total)
    TextView tvTaskTotal;
    @BindView(R.id.tv_task_done)
    TextView tvTaskDone;
    @BindView(R.id.linear_action)
    LinearLayout linearAction;
    @BindView(R.id.swipe_layout_task)
    SwipeRefreshLayout swipeLayoutTask;
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.linear_not_start_work)
    LinearLayout linearNotStartWork;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Assigned in onResume, not onCreate; the click handlers read this field when an item is
     * tapped, so each dialog gets the callback current at that moment.
     */
    private CallbackTaskPopup callbackTaskPopup;
    private MaintenanceDetailTaskAdapter maintenanceDetailTaskAdapter;
    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_maintenance_detail);
        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        idMaintenance = getIntent().getStringExtra("maintenanceId");

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Connectivity changes drive the online and offline switch in showSnackBarConnection; the
        // listener is removed again in onDestroy.
        internetAvailabilityChecker.addInternetConnectivityListener(this);
        tvMaintenanceName.setText(getIntent().getStringExtra("maintenanceName"));
        // The swipe spinner is stopped at once, right after the request is queued; the progress
        // bar shows the request in flight instead.
        swipeLayoutTask.setOnRefreshListener(() -> {
            getTaskMaintenanceDetail();
            swipeLayoutTask.setRefreshing(false);
        });

    }

    /**
     * Asynchronous: the progress bar stays visible until either onResponse or onFailure hides it,
     * and the result is applied on the callback.
     */
    public void getTaskMaintenanceDetail() {
        progressBar.setVisibility(View.VISIBLE);
        getApiIxnotor()
                .assetMaintenanceDetailTaskApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance)
                .enqueue(new Callback<MaintenanceDetailTaskResponse>() {
                    @Override
                    public void onResponse(Call<MaintenanceDetailTaskResponse> call, Response<MaintenanceDetailTaskResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {

                                    // A non-empty list is cached under idMaintenance before it is
                                    // shown, so offline mode can rebuild it later; a null or empty
                                    // list closes the screen.
                                    if (response.body().getDataMaintenanceDetailTaskResponseList() != null && !response.body().getDataMaintenanceDetailTaskResponseList().isEmpty()) {
                                        ixnotorPreference.saveMaintenanceDetailTask(response.body().getDataMaintenanceDetailTaskResponseList(), idMaintenance);
                                        loadDataTask(response.body().getDataMaintenanceDetailTaskResponseList());
                                    } else {
                                        finish();
                                    }


                                } else {
                                    // A response with a 2xx code but a false success flag is
                                    // reported the same way as an HTTP error, with the HTTP code.
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_task), response.code());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_task), response.code());
                            }

                        } catch (
                                Exception e) {
                            // Reached when the body is null or loadDataTask throws, for example
                            // when no maintenance detail is stored for idMaintenance; the user
                            // then sees the error dialog with the HTTP code.
                            IxnotorLog.printStackTrace(e);
                            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_task), response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<MaintenanceDetailTaskResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        IxnotorLog.printStackTrace(t);
                        // Failures whose message contains "failed" in any case, such as "Failed to
                        // connect", are only logged; a null message or any other text shows the
                        // null_server message.
                        if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                            ixnotorFunction.showMessage(TaskMaintenanceDetailActivity.this, getString(R.string.title_error_maintenance_task), getString(R.string.null_server));
                        }
                    }
                });
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. It needs
     * getMaintenanceDetail(idMaintenance) to return a detail with a staff entry, since every read
     * below chains through it.
     */
    private void loadDataTask(List<DataMaintenanceDetailTaskResponse> dataMaintenanceDetailTaskResponseList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTask.setLayoutManager(linearLayoutManager);
        boolean status = false;
        // With no start-work value the banner is hidden and status stays false; otherwise
        // hasStartWork decides: true hides the banner, false shows it. The resulting status is
        // passed to the adapter.
        if (ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getCurrentStaffResponse().getStartWork() == null) {
            linearNotStartWork.setVisibility(View.GONE);
            status = false;
        } else {
            status = ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getCurrentStaffResponse().getHasStartWork();
            if (status) {
                linearNotStartWork.setVisibility(View.GONE);
            } else {
                linearNotStartWork.setVisibility(View.VISIBLE);
            }
        }

        // Read once per load; the click handlers below compare against this value, so a status
        // change takes effect only after the next load.
        String status1 = ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getStatus();
        System.out.println("status : " + status1);

        maintenanceDetailTaskAdapter = new MaintenanceDetailTaskAdapter(this, TaskMaintenanceDetailActivity.this, dataMaintenanceDetailTaskResponseList, idMaintenance, status, new MaintenanceDetailTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DataMaintenanceDetailTaskResponse item, int position) {

                // Taps are ignored unless the job status is "new" or "in-progress".
                if (status1.equals("new") || status1.equals("in-progress")) {
                    String staffId = item.getStaffId();

                    String staffName = item.getStaffName();
                    MaintenanceTaskModel maintenanceTaskModel = null;
                    // Three cases. With no stored model, a fresh one is built from the row with
                    // offline false and saved. A stored model flagged offline is kept as is. Any
                    // other stored model is cleared and rebuilt from the row.
                    if (ixnotorPreference.getMaintenanceTask(item.getAssetWoId(), item.getId()) == null) {
                        ixnotorPreference.clearDataMaintenanceTask(item.getAssetWoId(), item.getId());
                        maintenanceTaskModel = new MaintenanceTaskModel(item.getAssetWoId(),
                                item.getId(),
                                item.getTaskName(),
                                item.getType(),
                                item.getValue(),
                                item.getNote(),
                                staffId,
                                staffName,
                                item.getSubtaskCount(),
                                item.getCreatedAt(),
                                false
                        );
                        ixnotorPreference.saveMaintenanceTask(maintenanceTaskModel, item.getAssetWoId(), item.getId());

                    } else {
                        if (ixnotorPreference.getMaintenanceTask(item.getAssetWoId(), item.getId()).isOffline() == true) {
                            maintenanceTaskModel = ixnotorPreference.getMaintenanceTask(item.getAssetWoId(), item.getId());
                        } else {
                            ixnotorPreference.clearDataMaintenanceTask(item.getAssetWoId(), item.getId());
                            maintenanceTaskModel = new MaintenanceTaskModel(item.getAssetWoId(),
                                    item.getId(),
                                    item.getTaskName(),
                                    item.getType(),
                                    item.getValue(),
                                    item.getNote(),
                                    staffId,
                                    staffName,
                                    item.getSubtaskCount(),
                                    item.getCreatedAt(),
                                    false
                            );
                            ixnotorPreference.saveMaintenanceTask(maintenanceTaskModel, item.getAssetWoId(), item.getId());
                        }
                    }

                    // A top-level task opens the dialog with a null subtask and false for the
                    // subtask flag.
                    DialogTaskChooseFragment.showTaskDialog(maintenanceTaskModel, null, false, position, callbackTaskPopup).show(getSupportFragmentManager(), "ActionBottomDialogTask");
                }

            }

            @Override
            public void onItemSubClick(DataMaintenanceDetailTaskResponse item, DataMaintenanceDetailSubTaskResponse subItem, int position) {
                if (status1.equals("new") || status1.equals("in-progress")) {
                    // The subtask's staff id and name are also written into the parent model
                    // rebuilt below.
                    String staffId = subItem.getStaffId();

                    String staffName = subItem.getStaffName();
                    // A stored parent task flagged offline is reused as is; otherwise it is
                    // rewritten from the server row.
                    MaintenanceTaskModel maintenanceTaskModel = ixnotorPreference.getMaintenanceTask(item.getAssetWoId(), item.getId());
                    if (maintenanceTaskModel == null || !maintenanceTaskModel.isOffline()) {
                        maintenanceTaskModel = new MaintenanceTaskModel(item.getAssetWoId(),
                            item.getId(),
                            item.getTaskName(),
                            item.getType(),
                            item.getValue(),
                            item.getNote(),
                            staffId,
                            staffName,
                            item.getSubtaskCount(),
                            item.getCreatedAt(),
                            false
                        );
                        ixnotorPreference.saveMaintenanceTask(maintenanceTaskModel, item.getAssetWoId(), item.getId());
                    }

                    MaintenanceSubTaskModel maintenanceSubTaskModel = null;

                    // The same three cases as for tasks, keyed by work order id, task id and
                    // subtask id.
                    if (ixnotorPreference.getMaintenanceSubTask(item.getAssetWoId(), item.getId(), subItem.getId()) == null) {
                        ixnotorPreference.clearDataMaintenanceSubTask(item.getAssetWoId(), item.getId(), subItem.getId());
                        maintenanceSubTaskModel = new MaintenanceSubTaskModel(item.getAssetWoId(),
                                item.getId(),
                                item.getTaskName(),
                                subItem.getId(),
                                subItem.getSubtaskName(),
                                subItem.getType(),
                                subItem.getValue(),
                                subItem.getNote(),
                                staffId,
                                staffName,
                                subItem.getCreatedAt(),
                                false
                        );
                        ixnotorPreference.saveMaintenanceSubTask(maintenanceSubTaskModel, item.getAssetWoId(), item.getId(), subItem.getId());

                    } else {
                        if (ixnotorPreference.getMaintenanceSubTask(item.getAssetWoId(), item.getId(), subItem.getId()).isOffline() == true) {
                            maintenanceSubTaskModel = ixnotorPreference.getMaintenanceSubTask(item.getAssetWoId(), item.getId(), subItem.getId());
                        } else {
                            ixnotorPreference.clearDataMaintenanceSubTask(item.getAssetWoId(), item.getId(), subItem.getId());
                            maintenanceSubTaskModel = new MaintenanceSubTaskModel(item.getAssetWoId(),
                                    item.getId(),
                                    item.getTaskName(),
                                    subItem.getId(),
                                    subItem.getSubtaskName(),
                                    subItem.getType(),
                                    subItem.getValue(),
                                    subItem.getNote(),
                                    staffId,
                                    staffName,
                                    subItem.getCreatedAt(),
                                    false
                            );
                            ixnotorPreference.saveMaintenanceSubTask(maintenanceSubTaskModel, item.getAssetWoId(), item.getId(), subItem.getId());
                        }
                    }

                    // Both models go to the dialog with true, so it acts on the subtask within its
                    // parent.
                    DialogTaskChooseFragment.showTaskDialog(maintenanceTaskModel, maintenanceSubTaskModel, true, position, callbackTaskPopup).show(getSupportFragmentManager(), "ActionBottomDialogTask");
                }

            }
        });
        rvTask.setAdapter(maintenanceDetailTaskAdapter);

        maintenanceDetailTaskAdapter.notifyDataSetChanged();
        linearAction.setVisibility(View.VISIBLE);
        // Both counters come from the stored maintenance detail, not from counting the rows in the
        // list.
        tvTaskTotal.setText(String.valueOf(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getTotalTask()));
        tvTaskDone.setText(String.valueOf(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getTotalTaskDone()));
    }


    /**
     * The back icon and the system back press both just finish the activity.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume. Online, it refetches the whole list. Offline, it only redraws
        // the existing adapter. This relies on loadDataTask having run, which holds because the
        // dialog can only be opened from that adapter.
        callbackTaskPopup = (item, subItem, parentPosition, childPosition) -> {
            if (ixnotorFunction.checkInternet()) {
                getTaskMaintenanceDetail();
            } else {
                maintenanceDetailTaskAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBackPressed() {
        ivBackClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failing removal is only logged, so destruction still completes.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Online, it hides the offline banner, re-enables swipe and refetches. Offline, it shows the
     * banner, disables swipe and falls back to the cached list.
     */
    private void showSnackBarConnection(boolean status) {
        if (status) {
            linearStatusMode.setVisibility(View.GONE);
            swipeLayoutTask.setEnabled(true);
            getTaskMaintenanceDetail();
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            swipeLayoutTask.setEnabled(false);

            // Both a null and an empty cached list close the screen; only a non-empty one is
            // rendered.
            if (ixnotorPreference.getMaintenanceDetailTask(idMaintenance) == null) {
                finish();
            } else if (ixnotorPreference.getMaintenanceDetailTask(idMaintenance) != null && !ixnotorPreference.getMaintenanceDetailTask(idMaintenance).isEmpty()) {
                loadDataTask(ixnotorPreference.getMaintenanceDetailTask(idMaintenance));
            } else {
                finish();
            }
        }
    }


    @Override
    public void onInternetConnectivityChanged(boolean status) {
        showSnackBarConnection(status);
    }
}
