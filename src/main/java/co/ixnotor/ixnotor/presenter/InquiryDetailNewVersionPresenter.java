/*
 * Inquiry detail screen operations: loading the detail and the work-order steps of adding
 * attachments and notes, starting, remarking, summarising and finishing work. Approval, tenant
 * approval or rejection, cancelling and processing are also covered. Most methods take the token,
 * inquiry id and work id.
 */
package co.ixnotor.ixnotor.presenter;

import co.ixnotor.cloud.response.inquirydetail.DataInquiryDetailResponse;

public interface InquiryDetailNewVersionPresenter {

    // Inquiry Detail
    void inquiryDetailApi(boolean isAffordable, String token, String status, boolean isSplitScreen);
    /**
     * Fills the screen from a detail already in hand, with the same isAffordable flag that
     * inquiryDetailApi takes.
     */
    void loadDataInquiryDetailApi(DataInquiryDetailResponse response, boolean isAffordable);

    //Update Attachment
    void addAttachmentApi(String token, String idInquiry, String idWork, String filename,
                          String attachment, String caption);

    //Add Notes
    void addNotesApi(String token, String idInquiry, String idWork, String notes, String status);

    //Start Work
    void startWorkApi(String token, String idInquiry, String idWork, String remarks);
    /**
     * Click-side counterpart of startWorkApi, taking the same arguments.
     */
    void startWorkOnClick(String token, String idInquiry, String idWork, String remarks);

    //Remark Work
    void remarkApi(String token, String idInquiry, String idWork, String remarks, String status);

    //Write Work Summary
    void workSummaryApi(String token, String idInquiry, String idWork, String workSummary);
    /**
     * Click-side counterpart of workSummaryApi, taking the same arguments.
     */
    void finishWorkOnClick(String token, String idInquiry, String idWork, String workSummary);

    //Finish Work & Work Summary
    void finishWorkAndWorkSummaryApi(String token, String idInquiry, String idWork,
                                     String workSummary, String remarks);

    /**
     * Takes only the inquiry id, with no work id.
     */
    void approveWorkApi(String token, String inquiryId);

    /**
     * Tenant approval and rejection name both the inquiry and the work order, unlike
     * approveWorkApi.
     */
    void tenantApproveApi(String token, String idInquiry, String idWork);

    void tenantRejectApi(String token, String idInquiry, String idWork);

    /**
     * Cancel and process take a requestId and a workOrderId rather than the idInquiry and idWork
     * names used above.
     */
    void cancelWorkApi(String token, String requestId, String workOrderId);

    void processWorkApi(String token, String requestId, String workOrderId);
}
