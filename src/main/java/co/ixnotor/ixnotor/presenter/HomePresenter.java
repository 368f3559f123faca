/*
 * Operations the home screen asks for: dashboard counts, the profile, today's scheduled inquiries
 * and maintenance, and attachment, start and finish actions on today's inquiries. The
 * isFromListOrDetail and position arguments match those that HomeView's success callbacks receive.
 */
package co.ixnotor.ixnotor.presenter;

public interface HomePresenter {
    /**
     * Takes the token explicitly, while profileApi and the schedule loaders take none.
     */
    void countDashboardApi(String token);
    void countDashboardBmApi(String dashboardTypeSupport);
    void profileApi();
    void getInquiryScheduledTodayApi();
    void getMaintenanceScheduledTodayApi();

    //Update Attachment Inquiry Schedule Today
    void addAttachmentApi(String token, String idInquiry, String idWork,
                          String filename, String size, String url,
                          String caption, boolean isFromListOrDetail, int position);

    //Start Work
    void startWorkApi(String token, String idInquiry, String idWork, String remarks,
                      boolean isFromListOrDetail, int position);

    //Finish Work & Work Summary
    void finishWorkAndWorkSummaryApi(String token, String idInquiry, String idWork,
                                     String workSummary, String remarks,
                                     boolean isFromListOrDetail, int position);
}
