/*
 * Callbacks the home screen receives for a loaded profile, dashboard counts and today's inquiry
 * and maintenance schedules. It also receives successes for attachment, start and finish actions,
 * which carry the inquiry, work and row position.
 */
package co.ixnotor.ixnotor.view;

import co.ixnotor.cloud.response.countdashboard.CountDashboardResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

public interface HomeView {
    void loadDataProfileSuccess(DataProfileResponse dataProfileResponse);
    /**
     * Counts arrive together with the profile they go with.
     */
    void loadCountDashboardSuccess(DataProfileResponse dataProfileResponse,
                                   CountDashboardResponse countDashboardResponse);
    /**
     * The two schedule callbacks carry no data, only the signal that loading finished.
     */
    void loadTotalAndDataInquiryScheduleTodaySuccess();
    void loadTotalAndDataMaintenanceScheduleTodaySuccess();

    //Update Attachment Inquiry Schedule Today
    void addUploadAttachmentSuccess(String idInquiry, String idWork, String urlPhoto,
                                    boolean isFromListOrDetail, int position);

    //Start Work Schedule Today
    void startWorkSuccess(String idInquiry, String idWork, boolean isFromListOrDetail, int position);

    //Finish Work Schedule Today
    void finishWorkSuccess(String idInquiry, String idWork, boolean isFromListOrDetail, int position);
}
