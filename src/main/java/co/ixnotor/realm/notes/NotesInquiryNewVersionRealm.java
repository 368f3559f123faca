/*
 * Realm model for one note on a work order. It holds the owning inquiry and its type, a separate
 * note identifier, the message, a status, an author, a submit time and whether the note was saved
 * offline. All of these except the offline flag are text. The helper queries by the field names
 * inquiryId, woNumber and modeOffline and sorts by submitDateTime as strings, so renaming those
 * fields breaks it.
 */
package co.ixnotor.realm.notes;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotesInquiryNewVersionRealm extends RealmObject {
    /**
     * Local key assigned by the helper as max plus one; boxed so it can be null before that.
     */
    @PrimaryKey
    private Integer id;

    private String inquiryId;
    private String inquiryType;
    /**
     * A text identifier kept apart from the numeric key; nothing here enforces its uniqueness.
     */
    private String idNotes;
    private String message;
    private String status;
    private String by;
    /**
     * Sorted as text by the helper, so its format decides the order of notes.
     */
    private String submitDateTime;
    private String woNumber;
    private boolean modeOffline;

    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public NotesInquiryNewVersionRealm() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdNotes() {
        return idNotes;
    }

    public void setIdNotes(String idNotes) {
        this.idNotes = idNotes;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getSubmitDateTime() {
        return submitDateTime;
    }

    public void setSubmitDateTime(String submitDateTime) {
        this.submitDateTime = submitDateTime;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(String woNumber) {
        this.woNumber = woNumber;
    }

    public boolean isModeOffline() {
        return modeOffline;
    }

    public void setModeOffline(boolean modeOffline) {
        this.modeOffline = modeOffline;
    }
}
