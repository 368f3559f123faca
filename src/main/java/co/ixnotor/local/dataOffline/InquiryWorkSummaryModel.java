/*
 * Immutable local record of a work summary for an inquiry, holding the id, inquiry type, summary
 * date text, note and an offline flag. The constructor fixes all of them.
 */
package co.ixnotor.local.dataOffline;

public class InquiryWorkSummaryModel {

    private final String idInquiry;
    private final String inquiryType;
    private final String workSummaryDate;
    private final String workSummaryNote;

    private final boolean offline;

    public InquiryWorkSummaryModel(String idInquiry, String inquiryType, String workSummaryDate, String workSummaryNote, boolean offline) {
        this.idInquiry = idInquiry;
        this.inquiryType = inquiryType;
        this.workSummaryDate = workSummaryDate;
        this.workSummaryNote = workSummaryNote;
        this.offline = offline;
    }

    /**
     * Named getIdInquiry, unlike getInquiryId in the start and finish inquiry models, so shared
     * code cannot treat them alike by method name.
     */
    public String getIdInquiry() {
        return idInquiry;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public String getWorkSummaryDate() {
        return workSummaryDate;
    }

    public String getWorkSummaryNote() {
        return workSummaryNote;
    }

    public boolean isOffline() {
        return offline;
    }
}
