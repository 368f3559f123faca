/*
 * Maps the data object of an inquiry detail reply into flags, strings, nested objects and lists,
 * exposed only through getters. Gson fills the fields straight from the JSON keys. Absent object
 * and list keys leave null, and absent boolean keys leave false. Several values that read like
 * yes/no answers, such as has_start_work and the inquiry_is_* keys, are typed as String, so
 * callers must compare them as text. Nothing here computes or checks values; the times, hours and
 * prices come preformatted or raw from the server.
 */
package co.ixnotor.cloud.response.inquirydetail;

import co.ixnotor.cloud.response.inquirydetail.assignspv.AssignSpvPic;
import co.ixnotor.cloud.response.inquirydetail.assignstaff.AssignStaffPic;
import co.ixnotor.cloud.response.inquirydetail.billings.Billings;
import co.ixnotor.cloud.response.inquirydetail.requester.Requester;
import co.ixnotor.cloud.response.inquirydetail.spvlist.SpvList;
import co.ixnotor.cloud.response.inquirydetail.stafflist.StaffList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataInquiryDetailResponse {

    /**
     * A missing is_pic key and an explicit false both leave this false, so the two cases cannot be
     * told apart. The same holds for every primitive boolean here.
     */
    @Expose
    @SerializedName("is_pic")
    private boolean isPic;

    @Expose
    @SerializedName("is_new_iwo")
    private boolean isNewIwo;

    /**
     * The id arrives as a plain string next to the requestType object, and the two are parsed
     * independently, so they can disagree.
     */
    @Expose
    @SerializedName("request_type_id")
    private String requestTypeId;

    @Expose
    @SerializedName("wo_number")
    private String woNumber;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("work_summary")
    private String workSummary;

    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("request_type")
    private RequestType requestType;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The area key holds a JSON array, so it maps to a list even though the key is singular.
     */
    @Expose
    @SerializedName("area")
    private List<Area> areaList;

    @Expose
    @SerializedName("request_detail_type")
    private RequestDetailType requestDetailType;

    @Expose
    @SerializedName("remark")
    private String remark;

    @Expose
    @SerializedName("payment")
    private String payment;

    @Expose
    @SerializedName("show_tenant")
    private String showTenant;

    @Expose
    @SerializedName("billings")
    private Billings billings;

    @Expose
    @SerializedName("progress_history")
    private List<ProgressHistory> progressHistoryList;

    @Expose
    @SerializedName("progress_note")
    private List<ProgressNote> progressNoteList;

    /**
     * The staff key fills AssignStaffPic items, while staff_list fills StaffList items. They are
     * separate arrays with separate types. The spv and spv_list keys split the same way.
     */
    @Expose
    @SerializedName("staff")
    private List<AssignStaffPic> assignStaffPicList;

    @Expose
    @SerializedName("move_out")
    private List<MoveOut> moveOutList;

    @Expose
    @SerializedName("facility_booking")
    private List<FacilityBooking> facilityBookingList;

    @Expose
    @SerializedName("spv")
    private List<AssignSpvPic> assignSpvPicList;

    @Expose
    @SerializedName("staff_list")
    private List<StaffList> staffList;

    @Expose
    @SerializedName("spv_list")
    private List<SpvList> spvList;

    @Expose
    @SerializedName("renovation")
    private List<Renovation> renovationList;

    @Expose
    @SerializedName("prices")
    private List<Prices> pricesList;

    /**
     * This is kept as a String, so any arithmetic on the hour difference needs parsing by the
     * caller first.
     */
    @Expose
    @SerializedName("diff_hour")
    private String diffHour;

    @Expose
    @SerializedName("schedule_time")
    private String scheduleTime;

    /**
     * The raw pref_time and the server-formatted pref_time_formated are stored side by side. No
     * formatting happens in this class.
     */
    @Expose
    @SerializedName("pref_time")
    private String prefTime;

    @Expose
    @SerializedName("pref_time_formated")
    private String prefTimeFormated;

    @Expose
    @SerializedName("vacation_leave")
    private List<VacationLeave> vacationLeaveList;

    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachmentList;

    @Expose
    @SerializedName("public_area")
    private PublicArea publicArea;

    @Expose
    @SerializedName("urgent")
    private String urgent;

    @Expose
    @SerializedName("issupervisor")
    private boolean isSupervisor;

    @Expose
    @SerializedName("isstaffassigned")
    private boolean isStaffAssigned;

    @Expose
    @SerializedName("isfinishwork")
    private boolean isFinishWork;

    @Expose
    @SerializedName("is_late")
    private boolean isLate;

    @Expose
    @SerializedName("is_rescheduled")
    private boolean isRescheduled;

    /**
     * Because the field is a String, Gson keeps a JSON boolean or number as its text. For example,
     * true is stored as "true", and 1 as "1".
     */
    @Expose
    @SerializedName("has_start_work")
    private String hasStartWork;

    @Expose
    @SerializedName("inquiry_is_spv")
    private String inquiryIsSpv;

    @Expose
    @SerializedName("inquiry_is_staff")
    private String inquiryIsStaff;

    @Expose
    @SerializedName("inquiry_is_bill")
    private String inquiryIsBill;

    @Expose
    @SerializedName("inquiry_is_workdone")
    private String inquiryIsWorkDone;

    @Expose
    @SerializedName("inquiry_is_workreject")
    private String inquiryIsWorkReject;

    @Expose
    @SerializedName("ratings")
    private String ratings;

    /**
     * The type is fully qualified because this package declares its own empty Permissions class,
     * which an unqualified name would resolve to.
     */
    @Expose
    @SerializedName("permissions")
    private co.ixnotor.cloud.response.inquiryscheduledtoday.Permissions permissions;

    @Expose
    @SerializedName("requester")
    private Requester requester;

    @Expose
    @SerializedName("security_access")
    private List<SecurityAccess> securityAccessList;

    public boolean isPic() {
        return isPic;
    }

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public String getRequestId() {
        return requestId;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public RequestDetailType getRequestDetailType() {
        return requestDetailType;
    }

    public String getDescription() {
        return description;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public PublicArea getPublicArea() {
        return publicArea;
    }

    /**
     * Returns the same list that Gson built, not a copy, so a caller that modifies it changes this
     * object.
     */
    public List<ProgressHistory> getProgressHistoryList() {
        return progressHistoryList;
    }

    public List<ProgressNote> getProgressNoteList() {
        return progressNoteList;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayment() {
        return payment;
    }

    public String getShowTenant() {
        return showTenant;
    }

    public Billings getBillings() {
        return billings;
    }

    public List<AssignStaffPic> getAssignStaffPicList() {
        return assignStaffPicList;
    }

    public List<MoveOut> getMoveOutList() {
        return moveOutList;
    }

    public List<FacilityBooking> getFacilityBookingList() {
        return facilityBookingList;
    }

    public List<AssignSpvPic> getAssignSpvPicList() {
        return assignSpvPicList;
    }

    public List<StaffList> getStaffList() {
        return staffList;
    }

    public List<SpvList> getSpvList() {
        return spvList;
    }

    public List<Prices> getPricesList() {
        return pricesList;
    }

    public String getDiffHour() {
        return diffHour;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getPrefTime() {
        return prefTime;
    }

    public String getPrefTimeFormated() {
        return prefTimeFormated;
    }

    public List<Renovation> getRenovationList() {
        return renovationList;
    }

    public List<VacationLeave> getVacationLeaveList() {
        return vacationLeaveList;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public String getUrgent() {
        return urgent;
    }

    public boolean isSupervisor() {
        return isSupervisor;
    }

    public boolean isStaffAssigned() {
        return isStaffAssigned;
    }

    public boolean isFinishWork() {
        return isFinishWork;
    }

    public boolean isLate() {
        return isLate;
    }

    public boolean isRescheduled() {
        return isRescheduled;
    }

    public boolean isNewIwo() {
        return isNewIwo;
    }

    public String getHasStartWork() {
        return hasStartWork;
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

    public String getRatings() {
        return ratings;
    }

    /**
     * Returns the inquiryscheduledtoday Permissions type, not the empty Permissions class in this
     * package.
     */
    public co.ixnotor.cloud.response.inquiryscheduledtoday.Permissions getPermissions() {
        return permissions;
    }

    public Requester getRequester() {
        return requester;
    }

    public List<SecurityAccess> getSecurityAccessList() {
        return securityAccessList;
    }
}
