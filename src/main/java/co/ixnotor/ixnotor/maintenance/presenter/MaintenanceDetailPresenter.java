/*
 * Declares what the maintenance detail screen's presenter offers: loading a maintenance record and
 * its attachments, filling the screen from a loaded record, setting role-based buttons, and six
 * workflow calls (start, summary, approve, complete, finish, cancel) keyed by a maintenance id,
 * each given the ProgressBar or ShimmerFrameLayout the caller owns.
 */
package co.ixnotor.ixnotor.maintenance.presenter;

import android.widget.ProgressBar;

import co.ixnotor.cloud.response.maintenancedetail.DataMaintenanceDetailResponse;

import com.facebook.shimmer.ShimmerFrameLayout;

public interface MaintenanceDetailPresenter {

    void getMaintenanceDetailApi(ProgressBar progressBar, String id);
    void getMaintenanceDetailAttachmentApi(ShimmerFrameLayout shimmer, String maintenanceId);
    void loadDataMaintenanceDetail(DataMaintenanceDetailResponse dataMaintenanceDetailResponse);
    void roleButtonAction(DataMaintenanceDetailResponse dataMaintenanceDetailResponse);
    /*Method API*/
    void getStartWorkApi(ProgressBar progressBar, boolean isStart, String dueDate, String maintenanceId);
    void getWorkSummaryApi(ProgressBar progressBar, boolean isSummary, String dueDate, String maintenanceId, String workSummary);
    void getApproveWorkApi(ProgressBar progressBar, String maintenanceId);
    void getCompleteWorkApi(ProgressBar progressBar, String maintenanceId, String note);
    /**
     * workSummary comes before maintenanceId here but after it in getWorkSummaryApi, so two
     * same-typed String arguments are easy to swap without a compile error.
     */
    void getFinishWorkApi(ProgressBar progressBar, boolean isFinish, String dueDate,  String workSummary, String maintenanceId);
    void getCancelApi(ProgressBar progressBar, String maintenanceId, String workSummary);

}
