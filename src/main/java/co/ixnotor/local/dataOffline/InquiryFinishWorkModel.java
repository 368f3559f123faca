/*
 * Immutable record of a finished inquiry job kept locally, holding the inquiry id and type, work
 * order number, finish time, work summary and an offline flag. The constructor sets every value
 * once, with no null checks or parsing. The finish time is plain text in whatever format the
 * caller supplies.
 */
package co.ixnotor.local.dataOffline;

public class InquiryFinishWorkModel {

    private final String inquiryId;
    private final String inquiryType;
    private final String woNumber;
    private final String finishDateTime;
    private final String workSummary;

    private final boolean offline;

    public InquiryFinishWorkModel(String inquiryId, String inquiryType, String woNumber, String finishDateTime, String workSummary, boolean offline) {
        this.inquiryId = inquiryId;
        this.inquiryType = inquiryType;
        this.woNumber = woNumber;
        this.finishDateTime = finishDateTime;
        this.workSummary = workSummary;
        this.offline = offline;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getFinishDateTime() {
        return finishDateTime;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public boolean isOffline() {
        return offline;
    }
}
