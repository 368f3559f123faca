/*
 * Realm model for one start-of-work record: an integer primary key, inquiry id, inquiry type,
 * work-order number, start time as text and an offline flag. The helper gives each instance its id
 * before copying it into Realm.
 */
package co.ixnotor.realm.startwork;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StartInquiryNewVersionRealm extends RealmObject {

    /**
     * Realm rejects a second object with the same key; the helper avoids this by assigning the
     * current maximum plus one.
     */
    @PrimaryKey
    private Integer id;
    /**
     * The helper queries this field and woNumber, modeOffline and id by their string names, so
     * renaming one breaks those queries.
     */
    private String inquiryId;
    private String inquiryType;
    private String woNumber;
    private String startDateTime;
    private boolean modeOffline;

    public StartInquiryNewVersionRealm() {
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

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public boolean isModeOffline() {
        return modeOffline;
    }

    public void setModeOffline(boolean modeOffline) {
        this.modeOffline = modeOffline;
    }
}
