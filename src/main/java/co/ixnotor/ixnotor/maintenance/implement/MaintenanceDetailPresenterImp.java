/*
 * Drives a maintenance work-order detail screen: it fetches the order from the API, caches it in
 * preferences, fills the injected views from the cached copy, and then picks which action buttons
 * to show from the status, the current staff's start and finish dates and the user's permissions.
 * Each action method posts a MaintenanceActionRequest and, on success, calls
 * getMaintenanceDetailApi again, so the views and buttons are rebuilt from fresh server data.
 * Start, finish and summary steps can sit in preferences as offline entries, which
 * roleButtonAction re-sends with sync=true when internet is available. The fields pic and staffId
 * are set only by roleButtonAction, and woNumber only by loadDataMaintenanceDetail, so action
 * requests and attachment display depend on a detail load having run first.
 */
package co.ixnotor.ixnotor.maintenance.implement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.presenter.MaintenanceDetailPresenter;
import co.ixnotor.ixnotor.maintenance.view.MaintenanceDetailView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.maintenanceaction.MaintenanceActionRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenanceattachment.MaintenanceDetailAttachmentResponse;
import co.ixnotor.cloud.response.maintenancedetail.DataMaintenanceDetailResponse;
import co.ixnotor.cloud.response.maintenancedetail.MaintenanceDetailResponse;
import co.ixnotor.local.dataOffline.MaintenanceFinishWorkModel;
import co.ixnotor.local.dataOffline.MaintenanceStartWorkModel;
import co.ixnotor.local.dataOffline.MaintenanceWorkSummaryModel;

import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceDetailPresenterImp implements MaintenanceDetailPresenter {

    private final Context context;
    /**
     * Copied from the current staff entry in roleButtonAction only when that entry has both start
     * and finish values. The start, finish, approve and complete requests send it, and it stays
     * false until a load sets it.
     */
    private boolean pic = false;
    /**
     * Set at the same point as pic and sent with the same four requests. It stays empty until a
     * detail load reaches that point, and it keeps the previous value if a later load skips that
     * branch.
     */
    private String staffId = "";
    /**
     * Filled by loadDataMaintenanceDetail and handed to the view together with the attachment
     * list. The attachment fetch starts only after the detail has been bound, so it always sees
     * the current order's number.
     */
    private String woNumber = "";
    private final Activity activity;
    /**
     * roleButtonAction passes this bar when it re-sends offline entries, and the action callbacks
     * then pass it on to getMaintenanceDetailApi. The public action methods use whichever bar
     * their caller passes instead.
     */
    private final ProgressBar progressBarLoading;
    private final TextView tvWoNumber;
    private final TextView tvPrefTime;
    private final TextView tvStatus;
    private final TextView tvMaintenanceName;
    private final TextView tvTower;
    private final TextView tvLocation;
    private final TextView tvCreateAt;
    private final TextView tvBriefing;
    private final TextView tvTask;
    private final TextView tvDone;
    private final TextView tvSpvAndStaff;
    private final TextView tvSchedule;
    private final CardView cardBriefing;
    private final SeekBar seekBarTask;
    private final CardView cardActionBottom;
    private final Button btnCancel;
    private final Button btnApproveWork;
    private final Button btnWorkSummary;
    private final Button btnComplete;
    private final Button btnStartWork;
    private final Button btnFinishWork;
    /**
     * getMaintenanceDetailApi passes this shimmer to the attachment fetch, which shows it while
     * that request is running.
     */
    private final ShimmerFrameLayout shimmerPhoto;
    /**
     * Holds the bearer token, the cached detail and attachment lists keyed by maintenance id, the
     * offline start/finish/summary entries and the user's profile permissions. Every method in
     * this class reads or writes through it.
     */
    private final IxnotorPreference ixnotorPreference;
    private final IxnotorFunction ixnotorFunction;
    /**
     * Gets the attachment list (with saved offline photos) and the WO number once the attachment
     * call succeeds.
     */
    private MaintenanceDetailView maintenanceDetailView;

    /**
     * Only stores the activity's views and builds the preference and helper objects from the
     * context. No request is sent and no view changes until getMaintenanceDetailApi is called.
     */
    public MaintenanceDetailPresenterImp(MaintenanceDetailView maintenanceDetailView, Context context, Activity activity, ProgressBar progressBarLoading, TextView tvWoNumber, TextView tvPrefTime, TextView tvStatus, TextView tvMaintenanceName, TextView tvTower, TextView tvLocation, TextView tvCreateAt, TextView tvBriefing, TextView tvTask, TextView tvDone, TextView tvSpvAndStaff, TextView tvSchedule, CardView cardActionBottom, CardView cardBriefing, SeekBar seekBarTask, Button btnCancel, Button btnApproveWork, Button btnWorkSummary, Button btnComplete, Button btnStartWork, Button btnFinishWork, ShimmerFrameLayout shimmerPhoto) {
        this.maintenanceDetailView = maintenanceDetailView;
        this.context = context;
        this.activity = activity;
        this.progressBarLoading = progressBarLoading;
        this.tvWoNumber = tvWoNumber;
        this.tvPrefTime = tvPrefTime;
        this.tvStatus = tvStatus;
        this.tvMaintenanceName = tvMaintenanceName;
        this.tvTower = tvTower;
        this.tvLocation = tvLocation;
        this.tvCreateAt = tvCreateAt;
        this.tvBriefing = tvBriefing;
        this.tvTask = tvTask;
        this.tvDone = tvDone;
        this.tvSpvAndStaff = tvSpvAndStaff;
        this.tvSchedule = tvSchedule;
        this.cardBriefing = cardBriefing;
        this.seekBarTask = seekBarTask;
        this.cardActionBottom = cardActionBottom;
        this.btnCancel = btnCancel;
        this.btnApproveWork = btnApproveWork;
        this.btnWorkSummary = btnWorkSummary;
        this.btnComplete = btnComplete;
        this.btnStartWork = btnStartWork;
        this.btnFinishWork = btnFinishWork;
        this.shimmerPhoto = shimmerPhoto;
        this.ixnotorPreference = new IxnotorPreference(context);
        this.ixnotorFunction = new IxnotorFunction(context);
    }

    @Override
    public void getMaintenanceDetailApi(ProgressBar progressBarLoading, String idMaintenance) {
        // The bar passed as a parameter shadows the field of the same name. Action callbacks pass
        // their own bar here, so the reload shows progress on that bar.
        progressBarLoading.setVisibility(View.VISIBLE);
        // Sends an authorised GET for one order. The callback runs on the main thread, which is
        // why it can touch views directly.
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance).enqueue(new Callback<MaintenanceDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<MaintenanceDetailResponse> call, @NonNull Response<MaintenanceDetailResponse> response) {
                progressBarLoading.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // A successful reply with no data object closes the screen. A null body
                        // throws here instead, and the catch below reports it like an HTTP error.
                        if (response.body().getDataMaintenanceDetailResponse() == null) {
                            activity.finish();
                        } else {
                            // The body is saved first and then read back, so the screen is always
                            // drawn from the same cached copy that later offline work reads.
                            ixnotorPreference.saveMaintenanceDetail(response.body(), idMaintenance);
                            loadDataMaintenanceDetail(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse());
                            // Attachments are requested only after binding, because binding sets
                            // woNumber, which the attachment callback passes to the view.
                            getMaintenanceDetailAttachmentApi(shimmerPhoto, idMaintenance);
                        }
                    } else {
                        // A non-2xx status is reported through the helper with the title and
                        // status code. Nothing is cached and the views keep their old content.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_detail), response.code());
                    }
                } catch (Exception e) {
                    // Any exception thrown while binding lands here as well, for example a null
                    // status or WO type. It is reported with the real status code, so a 200 reply
                    // whose data cannot be bound shows an error carrying code 200.
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_detail), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MaintenanceDetailResponse> call, @NonNull Throwable t) {
                progressBarLoading.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Failures whose message contains "failed" in any case are only logged.
                // String.valueOf turns a null message into "null", so a throwable with no message
                // still shows the server dialog.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_detail), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void loadDataMaintenanceDetail(DataMaintenanceDetailResponse response) {
        //Wo Number
        woNumber = response.getWoNumber();
        tvWoNumber.setText(response.getWoNumber());
        //Pref Time
        tvPrefTime.setText(response.getDiffHour());
        //Status
        switch (response.getStatus()) {
            case "completed":
                tvStatus.setBackgroundResource(R.drawable.design_status_complete);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusComplete));
                tvStatus.setText(response.getStatus());
                // Completed and cancelled orders hide the bottom action card. No branch makes it
                // visible again, so for the other statuses it keeps whatever visibility it already
                // had.
                cardActionBottom.setVisibility(View.GONE);
                break;
            case "received":
                tvStatus.setBackgroundResource(R.drawable.design_status_receive);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusReceive));
                tvStatus.setText(response.getStatus());
                break;
            case "in-progress":
                tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusInProgress));
                tvStatus.setText(response.getStatus());
                break;
            case "new":
                tvStatus.setBackgroundResource(R.drawable.design_status_new);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusNew));
                tvStatus.setText(response.getStatus());
                break;
            case "cancelled":
                tvStatus.setBackgroundResource(R.drawable.design_status_cancel);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusCancel));
                tvStatus.setText(response.getStatus());
                cardActionBottom.setVisibility(View.GONE);
                break;
        }
        //Maintenance Name
        tvMaintenanceName.setText(response.getAssetCategoryName() + " - " + response.getAssetName());
        //Tower & Location
        try {
            // The location is split on commas. "Tower A,Floor 3,Room 5" gives tower "Tower A,
            // Floor 3" and location "Room 5". Any parts after the third are dropped.
            String valueSplit = response.getLocation();
            String[] bagian = valueSplit.split(",");

            String result = bagian[0] + ", " + bagian[1];
            tvTower.setText(result);
            tvLocation.setText(bagian[2]);
        } catch (Exception e) {
            // Fewer than three parts throw ArrayIndexOutOfBoundsException, and a null location
            // throws NullPointerException. Both land here, and the full location string is then
            // shown in both views.
            tvTower.setText(response.getLocation());
            tvLocation.setText(response.getLocation());
        }
        //Create at
        tvCreateAt.setText(IxnotorFunction.changeFormatDateInquiryList(response.getCreatedAt()));
        //Briefing
        if (response.getBriefing() != null && !response.getBriefing().equals("")) {
            cardBriefing.setVisibility(View.VISIBLE);
            tvBriefing.setText(response.getBriefing());
        } else {
            cardBriefing.setVisibility(View.VISIBLE);
            tvBriefing.setText("-");
        }
        //Schedule
        tvSchedule.setText(IxnotorFunction.changeUnDefaultFormatDate(response.getScheduleDate()) + " " + response.getScheduleTime());
        //Task & Done
        if (response.getWoType().equals("preventive")) {
            tvTask.setText(String.valueOf(response.getTaskResponseList().size()));
            // With 10 tasks of which 4 are done, the bar becomes 4 out of 10, tvTask reads "10"
            // and tvDone reads "4". The later setText replaces the list-size value written just
            // above.
            seekBarTask.setMax(response.getTotalTask());
            seekBarTask.setProgress(response.getTotalTaskDone());
            tvTask.setText(String.valueOf(response.getTotalTask()));
            tvDone.setText(String.valueOf(response.getTotalTaskDone()));
        }
        //Supervisor & Staff
        StringBuilder stringBuilder = new StringBuilder();
        // Only the first supervisor in the list is shown, marked " (S)". An empty or null list
        // shows "-" instead.
        if (response.getAssignedSpvResponseList() != null && !response.getAssignedSpvResponseList().isEmpty()) {
            stringBuilder.append(response.getAssignedSpvResponseList().get(0).getFullName()).append(" (S)");
            tvSpvAndStaff.setText(stringBuilder.toString());
        } else {
            tvSpvAndStaff.setText("-");
        }
        //Has Assigned Staff
        if (response.getHasAssignedStaff()) {
            StringBuilder stringBuilderStaff = new StringBuilder();
            if (response.getAssignedStaffResponseList() != null && !response.getAssignedStaffResponseList().isEmpty()) {
                for (int i = 0; i < response.getAssignedStaffResponseList().size(); i++) {
                    // Only staff flagged as PIC are written out, each as the name followed by "
                    // (L) ", trailing space included.
                    if (response.getAssignedStaffResponseList().get(i).getPic()) {
                        stringBuilderStaff.append(response.getAssignedStaffResponseList().get(i).getFullName());
                        stringBuilderStaff.append(" (L)").append(" ");
                    }
                }
                // The counter is size minus one whatever the number of PIC names. With three
                // staff, one of them PIC, the line reads "Spv (S), Lead (L) , +2". One staff adds
                // no counter, and exactly two adds ", +1".
                if (response.getAssignedStaffResponseList().size() > 2) {
                    int result = response.getAssignedStaffResponseList().size() - 1;
                    tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + stringBuilderStaff.toString() + ", +" + result);
                } else if (response.getAssignedStaffResponseList().size() == 1) {
                    tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + stringBuilderStaff.toString());
                } else {
                    tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + stringBuilderStaff.toString() + ", +1");
                }
            } else {
                tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", -");
            }
        } else {
            tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", -");
        }
        // Buttons are chosen last, after every view reflects this response.
        roleButtonAction(response);
    }

    @Override
    public void roleButtonAction(DataMaintenanceDetailResponse response) {
        // Buttons change only for new, received and in-progress orders. Completed and cancelled
        // orders leave every button as it was, since their bottom card is hidden by the caller.
        if ((response.getStatus().equals("new") || response.getStatus().equals("received")) || response.getStatus().equals("in-progress")) {
            //Cancel
            if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isCancel()) {
                btnCancel.setVisibility(View.VISIBLE);
            }
            // Without assigned staff, no start, finish, approve or complete button is touched.
            if (response.getHasAssignedStaff()) {
                // The local sync and the start/finish buttons need both start and finish values
                // from the server, even if one of them is the zero date. Only this branch
                // refreshes pic and staffId.
                if (response.getCurrentStaffResponse().getStartWork() != null && response.getCurrentStaffResponse().getFinishWork() != null) {
                    pic = response.getCurrentStaffResponse().getPic();
                    staffId = response.getCurrentStaffResponse().getStaffId();
                    //Local start/finish/summary data: sync pending offline entries, otherwise refresh from server
                    if (ixnotorPreference.getMaintenanceStartWork(String.valueOf(response.getId())) == null) {
                        ixnotorPreference.clearDataMaintenanceStartWork(String.valueOf(response.getId()));
                        MaintenanceStartWorkModel model = new MaintenanceStartWorkModel(String.valueOf(response.getId()), response.getCurrentStaffResponse().getStaffId(), response.getCurrentStaffResponse().getStartWork(), false);
                        ixnotorPreference.saveMaintenanceStartWork(model, String.valueOf(response.getId()));
                    } else {
                        if (ixnotorPreference.getMaintenanceStartWork(String.valueOf(response.getId())).isOffline()) {
                            if (ixnotorFunction.checkInternet()) {
                                // sync=true shows a blocking dialog instead of this bar. If the
                                // send fails, the entry stays offline, so the next detail load
                                // tries again.
                                getStartWorkApi(progressBarLoading, true, ixnotorPreference.getMaintenanceStartWork(String.valueOf(response.getId())).getIdMaintenance(), ixnotorPreference.getMaintenanceStartWork(String.valueOf(response.getId())).getStartDate());
                            }
                        } else {
                            ixnotorPreference.clearDataMaintenanceStartWork(String.valueOf(response.getId()));
                            MaintenanceStartWorkModel model = new MaintenanceStartWorkModel(String.valueOf(response.getId()), response.getCurrentStaffResponse().getStaffId(), response.getCurrentStaffResponse().getStartWork(), false);
                            ixnotorPreference.saveMaintenanceStartWork(model, String.valueOf(response.getId()));
                        }
                    }
                    if (ixnotorPreference.getMaintenanceFinishWork(String.valueOf(response.getId())) == null) {
                        ixnotorPreference.clearDataMaintenanceFinishWork(String.valueOf(response.getId()));
                        MaintenanceFinishWorkModel model = new MaintenanceFinishWorkModel(String.valueOf(response.getId()), response.getCurrentStaffResponse().getStaffId(), response.getCurrentStaffResponse().getFinishWork(), false);
                        ixnotorPreference.saveMaintenanceFinishWork(model, String.valueOf(response.getId()));
                    } else {
                        if (ixnotorPreference.getMaintenanceFinishWork(String.valueOf(response.getId())).isOffline()) {
                            if (ixnotorFunction.checkInternet()) {
                                // The finish entry is re-sent with an empty note, because only its
                                // id and finish date are read from the stored entry.
                                getFinishWorkApi(progressBarLoading, true, ixnotorPreference.getMaintenanceFinishWork(String.valueOf(response.getId())).getIdMaintenance(), ixnotorPreference.getMaintenanceFinishWork(String.valueOf(response.getId())).getFinishDate(), "");
                            }
                        } else {
                            ixnotorPreference.clearDataMaintenanceFinishWork(String.valueOf(response.getId()));
                            MaintenanceFinishWorkModel model = new MaintenanceFinishWorkModel(String.valueOf(response.getId()), response.getCurrentStaffResponse().getStaffId(), response.getCurrentStaffResponse().getFinishWork(), false);
                            ixnotorPreference.saveMaintenanceFinishWork(model, String.valueOf(response.getId()));
                        }
                    }
                    if (ixnotorPreference.getMaintenanceWorkSummary(String.valueOf(response.getId())) == null) {
                        ixnotorPreference.clearDataMaintenanceWorkSummary(String.valueOf(response.getId()));
                        // The summary entry is built with an empty string in the third position
                        // and the server's work summary in the fourth. A re-send later reads its
                        // date and note back through the entry's getters.
                        MaintenanceWorkSummaryModel model = new MaintenanceWorkSummaryModel(String.valueOf(response.getId()), response.getCurrentStaffResponse().getStaffId(), "", response.getWorkSummary(), false);
                        ixnotorPreference.saveMaintenanceWorkSummary(model, String.valueOf(response.getId()));
                    } else {
                        if (ixnotorPreference.getMaintenanceWorkSummary(String.valueOf(response.getId())).isOffline()) {
                            if (ixnotorFunction.checkInternet()) {
                                getWorkSummaryApi(progressBarLoading, true, ixnotorPreference.getMaintenanceWorkSummary(String.valueOf(response.getId())).getIdMaintenance(), ixnotorPreference.getMaintenanceWorkSummary(String.valueOf(response.getId())).getWorkSummaryDate(), ixnotorPreference.getMaintenanceWorkSummary(String.valueOf(response.getId())).getWorkSummaryNote());
                            }
                        } else {
                            ixnotorPreference.clearDataMaintenanceWorkSummary(String.valueOf(response.getId()));
                            MaintenanceWorkSummaryModel model = new MaintenanceWorkSummaryModel(String.valueOf(response.getId()), response.getCurrentStaffResponse().getStaffId(), "", response.getWorkSummary(), false);
                            ixnotorPreference.saveMaintenanceWorkSummary(model, String.valueOf(response.getId()));
                        }
                    }
                    //A zero date means the step has not been done yet
                    if (ixnotorPreference.getMaintenanceStartWork(String.valueOf(response.getId())).getStartDate().equals("0000-00-00 00:00:00")) {
                        btnStartWork.setVisibility(View.VISIBLE);
                        btnFinishWork.setVisibility(View.GONE);
                    } else if (ixnotorPreference.getMaintenanceFinishWork(String.valueOf(response.getId())).getFinishDate().equals("0000-00-00 00:00:00")) {
                        btnStartWork.setVisibility(View.GONE);
                        btnFinishWork.setVisibility(View.VISIBLE);
                    } else {
                        // With both dates set, start and finish are hidden and approval depends on
                        // being the PIC. A non-PIC staff member sees neither action button from
                        // this branch.
                        btnStartWork.setVisibility(View.GONE);
                        btnFinishWork.setVisibility(View.GONE);
                        if (response.getCurrentStaffResponse().getPic()) {
                            // The checks run as if/else-if. When the finish flag is "1", the
                            // approve-work branch is never reached, whether or not approvedBy is
                            // filled. Each branch also needs the matching permission, and nothing
                            // is hidden when that permission is absent.
                            if (response.getAttrIsFinishWork().equals("1")) {
                                if (response.getApprovedBy() == null || response.getApprovedBy().equals("")) {
                                    if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isApproveWork()) {
                                        btnApproveWork.setVisibility(View.VISIBLE);
                                        btnWorkSummary.setVisibility(View.VISIBLE);
                                        btnComplete.setVisibility(View.GONE);
                                    }
                                }
                            } else if (response.getAttrIsApproveWork().equals("1")) {
                                if (response.getCompletedBy() == null || response.getCompletedBy().equals("")) {
                                    if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isComplete()) {
                                        btnWorkSummary.setVisibility(View.VISIBLE);
                                        btnComplete.setVisibility(View.VISIBLE);
                                        btnApproveWork.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A current staff entry missing its start or finish value skips the local sync
                    // and the start/finish buttons. The same approve and complete choice is made
                    // without the PIC check, and pic and staffId keep their earlier values.
                    if (response.getAttrIsFinishWork().equals("1")) {
                        if (response.getApprovedBy() == null || response.getApprovedBy().equals("")) {
                            if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isApproveWork()) {
                                btnApproveWork.setVisibility(View.VISIBLE);
                                btnWorkSummary.setVisibility(View.VISIBLE);
                                btnComplete.setVisibility(View.GONE);
                            }
                        }
                    } else if (response.getAttrIsApproveWork().equals("1")) {
                        if (response.getCompletedBy() == null || response.getCompletedBy().equals("")) {
                            if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isComplete()) {
                                btnWorkSummary.setVisibility(View.VISIBLE);
                                btnComplete.setVisibility(View.VISIBLE);
                                btnApproveWork.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void getMaintenanceDetailAttachmentApi(ShimmerFrameLayout shimmerPhoto, String idMaintenance) {
        // The shimmer stands in for the photo area until the call ends. It is hidden first in both
        // callbacks, so an error never leaves it running.
        shimmerPhoto.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailAttachmentApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance).enqueue(new Callback<MaintenanceDetailAttachmentResponse>() {
            @Override
            public void onResponse(@NonNull Call<MaintenanceDetailAttachmentResponse> call, @NonNull Response<MaintenanceDetailAttachmentResponse> response) {
                shimmerPhoto.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // A 2xx reply with its success flag false is reported the same way as an
                        // HTTP error, and the view then gets no attachment list.
                        if (response.body().isSuccess()) {
                            // The attachment list is cached under the same id as the detail,
                            // together with the saved photos still waiting for their upload.
                            maintenanceDetailView.loadDataAttachment(ixnotorPreference.saveMaintenanceAttachmentDetailKeepingOffline(
                                    response.body().getDataMaintenanceDetailAttachmentResponseList(), idMaintenance), woNumber);
                        } else {
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_attachment), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_attachment), response.code());
                    }
                } catch (Exception e) {
                    // A null body or an exception thrown by the preference merge or the view lands
                    // here, reported with the reply's status code.
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_attachment), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MaintenanceDetailAttachmentResponse> call, @NonNull Throwable t) {
                shimmerPhoto.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // As with the detail call, failures whose message mentions "failed" are only
                // logged.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_attachment), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void getStartWorkApi(ProgressBar progressBar, boolean sync, String idMaintenance, String startDate) {
        // The dialog is created on every call but shown only for sync sends. Its dismissal is tied
        // to the same flag in both callbacks.
        ProgressDialog progressDialog = new ProgressDialog(context);
        // sync=true marks a re-send of a stored offline entry from roleButtonAction. That path
        // uses a non-cancelable dialog, while a user tap uses the given bar.
        if (sync) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_maintenance_work_summary));
            progressDialog.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Sends the pic flag and staff id from the last detail load together with the start date.
        // If no load has set them, the values are false and "".
        MaintenanceActionRequest request = new MaintenanceActionRequest("start-work", pic, staffId, startDate);
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailStartWorkApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance, request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                if (sync) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Only a success from the server clears the local start entry. The
                            // reload that follows lets roleButtonAction rebuild the entry from
                            // server data as not offline.
                            ixnotorPreference.clearDataMaintenanceStartWork(idMaintenance);
                            // For sync sends, the bar passed on here is the presenter's own bar,
                            // which the reload then shows and hides.
                            getMaintenanceDetailApi(progressBar, idMaintenance);
                        } else {
                            // On a rejected or failed request, the local entry is left alone. If
                            // it was marked offline, the next detail load re-sends it.
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_start_work), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_start_work), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_start_work), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                if (sync) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                IxnotorLog.printStackTrace(t);
                // Failures whose message contains "failed" are only logged. The stored entry is
                // untouched either way.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_start_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void getFinishWorkApi(ProgressBar progressBar, boolean sync, String idMaintenance, String finishDate, String finishNote) {
        // This follows the same dialog-or-bar pattern as getStartWorkApi and uses the same flag in
        // both callbacks.
        ProgressDialog progressDialog = new ProgressDialog(context);
        if (sync) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_maintenance_work_summary));
            progressDialog.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Sends the finish date and note along with the pic flag and staff id from the last detail
        // load. Offline re-sends always pass an empty note.
        MaintenanceActionRequest request = new MaintenanceActionRequest("finish-work", pic, staffId, finishDate, finishNote);
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailFinishWorkApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance, request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                if (sync) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Only a success clears the local finish entry. The reload then
                            // recreates it from the server's finish value.
                            ixnotorPreference.clearDataMaintenanceFinishWork(idMaintenance);
                            getMaintenanceDetailApi(progressBar, idMaintenance);
                        } else {
                            // Errors keep the local finish entry, so a pending offline finish
                            // stays queued for the next load.
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_finish_work), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_finish_work), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_finish_work), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                if (sync) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                IxnotorLog.printStackTrace(t);
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_finish_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void getWorkSummaryApi(ProgressBar progressBar, boolean sync, String idMaintenance, String workSummaryDate, String workSummaryNote) {
        // Uses the same dialog-or-bar pattern as the start and finish calls.
        ProgressDialog progressDialog = new ProgressDialog(context);
        if (sync) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_maintenance_work_summary));
            progressDialog.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The summary request carries only the date and note. Unlike the start and finish calls,
        // it sends neither pic nor staffId.
        MaintenanceActionRequest request = new MaintenanceActionRequest("edit-work-summary", workSummaryDate, workSummaryNote);
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailWorkSummaryApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance, request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                if (sync) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Only a success clears the local summary entry before the reload
                            // rebuilds it from the server's work summary.
                            ixnotorPreference.clearDataMaintenanceWorkSummary(idMaintenance);
                            getMaintenanceDetailApi(progressBar, idMaintenance);
                        } else {
                            // Failed summary sends keep the local entry, so an offline summary is
                            // re-sent on a later load.
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_work_summary), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_work_summary), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_work_summary), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                if (sync) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                IxnotorLog.printStackTrace(t);
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_work_summary), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void getApproveWorkApi(ProgressBar progressBar, String idMaintenance) {
        // Approve has no offline path. It always uses the given bar and never reads or clears
        // local entries.
        progressBar.setVisibility(View.VISIBLE);
        // Sends the pic flag and staff id from the last detail load, with no date.
        MaintenanceActionRequest request = new MaintenanceActionRequest("approve-work", pic, staffId);
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailApproveWorkApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance, request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // A success reloads the detail. The new status and flags then decide
                            // whether Complete replaces Approve.
                            getMaintenanceDetailApi(progressBar, idMaintenance);
                        } else {
                            // A rejected approval leaves the screen as it was, apart from the
                            // error shown by the helper.
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_approve_work), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_approve_work), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_approve_work), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_approve_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void getCompleteWorkApi(ProgressBar progressBar, String idMaintenance, String note) {
        // Like approve, complete has no offline path and no sync dialog.
        progressBar.setVisibility(View.VISIBLE);
        // The note goes in work_summary, as the finish request carries its note.
        MaintenanceActionRequest request = new MaintenanceActionRequest("complete-work", pic, staffId, null, note);
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailCompleteApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance, request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // After a success, the reload shows the returned status. A "completed"
                            // status hides the whole bottom action card.
                            getMaintenanceDetailApi(progressBar, idMaintenance);
                        } else {
                            // The same title is used for both a rejected request and an HTTP
                            // error, told apart only by the status code shown.
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_complete), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_complete), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_complete), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_complete), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void getCancelApi(ProgressBar progressBar, String idMaintenance, String reason) {
        // Cancel is shown only when the profile has the cancel permission, and its request carries
        // nothing but the reason.
        progressBar.setVisibility(View.VISIBLE);
        // The reason is the only payload, so pic and staffId from the last load play no part here.
        MaintenanceActionRequest request = new MaintenanceActionRequest(reason);
        IxnotorApp.getApiIxnotor().assetMaintenanceDetailCancelApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance, request).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // After a success, the reload sees "cancelled", which hides the bottom
                            // action card and leaves every button unchanged.
                            getMaintenanceDetailApi(progressBar, idMaintenance);
                        } else {
                            // A rejected cancel keeps the order and its buttons as they were, and
                            // only the error is shown.
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_cancel), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_cancel), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_cancel), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_cancel), context.getString(R.string.null_server));
                }
            }
        });
    }
}
