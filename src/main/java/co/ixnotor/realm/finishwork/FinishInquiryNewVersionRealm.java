/*
 * Realm model for one finish record of a work order. It holds the owning inquiry, its type, the
 * work-order number, the finish time and summary as text, and whether the record was saved
 * offline. The helper queries by the field names inquiryId, woNumber and modeOffline as strings,
 * so renaming those fields breaks its queries.
 */
package co.ixnotor.realm.finishwork;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FinishInquiryNewVersionRealm extends RealmObject {
    /**
     * Boxed so it can be null until the helper assigns max plus one, starting at 1.
     */
    @PrimaryKey
    private Integer id;

    private String inquiryId;
    private String inquiryType;
    private String woNumber;
    /**
     * Kept as text, so Realm compares it as a string, not as a date.
     */
    private String finishDateTime;
    private String workSummary;
    private boolean modeOffline;


    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public FinishInquiryNewVersionRealm() {

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(String woNumber) {
        this.woNumber = woNumber;
    }

    public String getFinishDateTime() {
        return finishDateTime;
    }

    public void setFinishDateTime(String finishDateTime) {
        this.finishDateTime = finishDateTime;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public void setWorkSummary(String workSummary) {
        this.workSummary = workSummary;
    }

    public boolean isModeOffline() {
        return modeOffline;
    }

    public void setModeOffline(boolean modeOffline) {
        this.modeOffline = modeOffline;
    }
}
