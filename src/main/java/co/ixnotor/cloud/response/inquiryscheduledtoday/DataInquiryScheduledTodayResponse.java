/*
 * Holds one inquiry record from a scheduled-today list. Gson fills it from snake_case JSON keys
 * through the @SerializedName annotations, and callers read it back only through getters, since
 * the class has no setters. Nested JSON objects and arrays map onto their own response classes,
 * such as staff and supervisor assignments, bookings, areas, notes, attachments, request type,
 * detail type and permissions. Most scalar values, including yes/no style flags and timestamps,
 * stay as raw strings for callers to interpret. InquiryScheduledTodayResponse carries a list of
 * these records as one page.
 */
package co.ixnotor.cloud.response.inquiryscheduledtoday;

import co.ixnotor.cloud.response.inquirydetail.Area;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquirydetail.FacilityBooking;
import co.ixnotor.cloud.response.inquirydetail.ProgressNote;
import co.ixnotor.cloud.response.inquirydetail.PublicArea;
import co.ixnotor.cloud.response.inquirydetail.SecurityAccess;
import co.ixnotor.cloud.response.inquirydetail.assignspv.AssignSpvPic;
import co.ixnotor.cloud.response.inquirydetail.assignstaff.AssignStaffPic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class declares no constructor, so Gson can use the implicit no-arg one and field
 * initializers run; a key absent from the JSON leaves its field null.
 */
public class DataInquiryScheduledTodayResponse {

    /**
     * The JSON value is kept as a string rather than a boolean, so any test on it must compare
     * text.
     */
    @SerializedName("is_pic")
    @Expose
    private String isPic;
    @SerializedName("need_paid")
    @Expose
    private String needPaid;
    /**
     * The key staff fills this list and spv below fills a separate one. Each list is null when its
     * key is missing or JSON null, and empty only when the server sends an empty array.
     */
    @SerializedName("staff")
    @Expose
    private List<AssignStaffPic> assignStaffPicList;
    @SerializedName("spv")
    @Expose
    private List<AssignSpvPic> assignSpvPicList;
    @SerializedName("facility_booking")
    @Expose
    private List<FacilityBooking> facilityBookingList;
    @SerializedName("security_access")
    @Expose
    private List<SecurityAccess> securityAccessList;
    @SerializedName("area")
    @Expose
    private List<Area> areaList;
    /**
     * The explicit null matches the default value. Unlike its neighbours this is a single object,
     * not a list, so a JSON array under public_area makes Gson fail the whole parse.
     */
    @SerializedName("public_area")
    @Expose
    private PublicArea publicArea = null;
    @SerializedName("progress_note")
    @Expose
    private List<ProgressNote> progressNoteList;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachmentList;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * This nested object repeats data that also arrives flat in request_type_id and
     * request_type_name further down. Nothing here keeps the two copies in step, so a reader must
     * pick one source consistently.
     */
    @SerializedName("request_type")
    @Expose
    private RequestType requestType;
    @SerializedName("request_detail_type")
    @Expose
    private RequestDetailType requestDetailType;
    /**
     * The field name differs from its key, request_id. Renaming the Java field is harmless because
     * the annotation fixes the key, but editing the string breaks the mapping.
     */
    @SerializedName("request_id")
    @Expose
    private String inquiryId;

    @SerializedName("permissions")
    @Expose
    private Permissions permissions;
    @SerializedName("wo_number")
    @Expose
    private String woNumber;

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("requester_name")
    @Expose
    private String requesterName;
    @SerializedName("requester_phone")
    @Expose
    private String requesterPhone;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payment")
    @Expose
    private String payment;
    /**
     * The key is create_by, not created_by, unlike updated_by below. The string must match what
     * the server sends or the field stays null.
     */
    @SerializedName("create_by")
    @Expose
    private String createdBy;
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;
    /**
     * The snake_case field name and its getter are kept exactly as declared.
     */
    @SerializedName("inquiry_is_billapproved")
    @Expose
    private String inquiry_is_billapproved;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * This flat copy of the id is independent of RequestDetailType.getRequestDetailTypeId, even
     * though both come from the same-named key at different JSON levels.
     */
    @SerializedName("request_detail_type_id")
    @Expose
    private String requestDetailTypeId;
    @SerializedName("request_type_id")
    @Expose
    private String requestTypeId;
    @SerializedName("inquiry_type")
    @Expose
    private String inquiryType;
    @SerializedName("tenant_id")
    @Expose
    private String tenantId;
    @SerializedName("via")
    @Expose
    private String via;
    /**
     * This and the has_ and inquiry_is_ values below are strings, not booleans. A missing key
     * yields null, so calling equals directly on a getter result can throw a NullPointerException;
     * compare from the constant side instead.
     */
    @SerializedName("has_work_done")
    @Expose
    private String hasWorkDone;
    @SerializedName("inquiry_is_rescheduled")
    @Expose
    private String inquiryIsRescheduled;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("has_start_work")
    @Expose
    private String hasStartWork;
    @SerializedName("show_tenant")
    @Expose
    private String showTenant;
    @SerializedName("inquiry_is_read")
    @Expose
    private String inquiryIsRead;
    @SerializedName("inquiry_is_notified")
    @Expose
    private String inquiryIsNotified;
    @SerializedName("inquiry_is_late")
    @Expose
    private String inquiryIsLate;
    @SerializedName("inquiry_is_spv")
    @Expose
    private String inquiryIsSpv;
    @SerializedName("inquiry_is_staff")
    @Expose
    private String inquiryIsStaff;
    @SerializedName("inquiry_is_bill")
    @Expose
    private String inquiryIsBill;
    @SerializedName("inquiry_is_workdone")
    @Expose
    private String inquiryIsWorkDone;
    @SerializedName("inquiry_is_workreject")
    @Expose
    private String inquiryIsWorkReject;
    @SerializedName("urgent")
    @Expose
    private String urgent;
    @SerializedName("reschedule")
    @Expose
    private String reschedule;
    @SerializedName("work_summary")
    @Expose
    private String workSummary;
    @SerializedName("ratings")
    @Expose
    private String ratings;
    @SerializedName("pref_time")
    @Expose
    private String prefTime;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("schedule_time")
    @Expose
    private String scheduleTime;
    /**
     * This pre-formatted relative-time text arrives alongside created_at. No code here derives one
     * from the other, so the two can disagree if the server sends stale text.
     */
    @SerializedName("diff_for_humans_created_at")
    @Expose
    private String diffForHumansCreatedAt;
    @SerializedName("diff_for_humans_pref_time")
    @Expose
    private String diffForHumansPrefTime;
    @SerializedName("request_type_name")
    @Expose
    private String requestTypeName;
    /**
     * This flat type_name duplicates the field of the same key inside RequestDetailType, and is
     * filled separately.
     */
    @SerializedName("type_name")
    @Expose
    private String typeName;
    /**
     * The value is stored as text even though it names a difference in hours, so arithmetic needs
     * an explicit parse that can fail on bad input.
     */
    @SerializedName("diff_hour")
    @Expose
    private String diffHour;

    /**
     * Returns null when the permissions key is absent, so callers must check before reading any
     * flag.
     */
    public Permissions getPermissions() {
        return permissions;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getInquiry_is_billapproved() {
        return inquiry_is_billapproved;
    }

    public String getPayment() {
        return payment;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public String getRatings() {
        return ratings;
    }

    public String getNeedPaid() {
        return needPaid;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this record. The result
     * can be null as well as empty.
     */
    public List<AssignStaffPic> getAssignStaffPicList() {
        return assignStaffPicList;
    }

    public List<AssignSpvPic> getAssignSpvPicList() {
        return assignSpvPicList;
    }

    public List<FacilityBooking> getFacilityBookingList() {
        return facilityBookingList;
    }

    public List<SecurityAccess> getSecurityAccessList() {
        return securityAccessList;
    }

    public String getIsPic() {
        return isPic;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    /**
     * Returns a single object, or null when public_area was absent or null in the JSON.
     */
    public PublicArea getPublicArea() {
        return publicArea;
    }

    public List<ProgressNote> getProgressNoteList() {
        return progressNoteList;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public String getRemark() {
        return remark;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public RequestDetailType getRequestDetailType() {
        return requestDetailType;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getRequesterPhone() {
        return requesterPhone;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRequestDetailTypeId() {
        return requestDetailTypeId;
    }

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getVia() {
        return via;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getPrefTime() {
        return prefTime;
    }

    public String getHasStartWork() {
        return hasStartWork;
    }

    public String getHasWorkDone() {
        return hasWorkDone;
    }

    public String getInquiryIsRescheduled() {
        return inquiryIsRescheduled;
    }

    public String getInquiryIsRead() {
        return inquiryIsRead;
    }

    public String getInquiryIsNotified() {
        return inquiryIsNotified;
    }

    public String getInquiryIsLate() {
        return inquiryIsLate;
    }

    public String getInquiryIsSpv() {
        return inquiryIsSpv;
    }

    public String getInquiryIsStaff() {
        return inquiryIsStaff;
    }

    public String getInquiryIsBill() {
        return inquiryIsBill;
    }

    public String getInquiryIsWorkDone() {
        return inquiryIsWorkDone;
    }

    public String getInquiryIsWorkReject() {
        return inquiryIsWorkReject;
    }

    public String getShowTenant() {
        return showTenant;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getReschedule() {
        return reschedule;
    }

    public String getUnit() {
        return unit;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDiffHour() {
        return diffHour;
    }

    public String getDiffForHumansPrefTime() {
        return diffForHumansPrefTime;
    }

    public String getDiffForHumansCreatedAt() {
        return diffForHumansCreatedAt;
    }
}
