/*
 * Operations for the list of inquiries scheduled today: loading the list, and adding notes,
 * starting and finishing work on a work order. The isUpdatePos and position arguments match those
 * that InquiryScheduleTodayView's start and finish callbacks receive.
 */
package co.ixnotor.ixnotor.presenter;

public interface InquiryScheduleTodayPresenter {
    void scheduleTodayListApi();

    // Update Notes
    void addNotesApi(String token, String inquiryId, String workOrderId, String notes,
                     String status, boolean isUpdatePos, int position);

    //Start Work
    void startWorkApi(String token, String idInquiry, String idWork, String remarks,
                      boolean isUpdatePos, int position);

    //Finish Work & Work Summary

    void finishWorkAndWorkSummaryApi(String token, String idInquiry, String idWork,
                                     String workSummary, String remarks,
                                     boolean isUpdatePos, int position);
}
