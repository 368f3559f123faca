/*
 * Immutable local record of an inquiry job start, holding the inquiry id and type, work order
 * number, start time text and an offline flag. Every field is final and set only by the
 * constructor, which stores nulls and unformatted dates as given.
 */
package co.ixnotor.local.dataOffline;

public class InquiryStartWorkModel {

    private final String inquiryId;
    private final String inquiryType;
    private final String woNumber;
    private final String startDateTime;

    private final boolean offline;

    public InquiryStartWorkModel(String inquiryId, String inquiryType, String woNumber, String startDateTime, boolean offline) {
        this.inquiryId = inquiryId;
        this.inquiryType = inquiryType;
        this.woNumber = woNumber;
        this.startDateTime = startDateTime;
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

    public String getStartDateTime() {
        return startDateTime;
    }

    public boolean isOffline() {
        return offline;
    }
}
