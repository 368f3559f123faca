/*
 * Carries a set of yes/no permission flags nested under the permissions key of an inquiry record.
 * Gson maps each snake_case key to a primitive boolean, and callers read the flags through
 * is-getters; nothing is written after parsing. A key that is missing or null leaves its flag
 * false, so absence reads the same as a denial.
 */
package co.ixnotor.cloud.response.inquiryscheduledtoday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions {

    @SerializedName("process_inquiry")
    @Expose
    private boolean processInquiry;
    @SerializedName("add_supervisor")
    @Expose
    private boolean addSupervisor;
    @SerializedName("add_notes")
    @Expose
    private boolean addNotes;
    @SerializedName("add_photos")
    @Expose
    private boolean addPhotos;
    /**
     * This flag is a boolean, while the remark field of DataInquiryScheduledTodayResponse is free
     * text; the two share a key name but not a meaning.
     */
    @SerializedName("remark")
    @Expose
    private boolean remark;
    @SerializedName("assign_leader_staff_schedule")
    @Expose
    private boolean assignLeaderStaffSchedule;
    @SerializedName("reschedule_reassign_staff")
    @Expose
    private boolean rescheduleReassignStaff;
    @SerializedName("cancel_inquiry")
    @Expose
    private boolean cancelInquiry;
    @SerializedName("add_and_edit_billing_item")
    @Expose
    private boolean addAndEditBillingItem;
    /**
     * The key contains an ampersand and is matched literally. Spelling it as
     * process_work_and_summary would leave this flag permanently false, with no parse error.
     */
    @SerializedName("process_work_&_summary")
    @Expose
    private boolean processWorkAndSummary;
    @SerializedName("billing_item_approval")
    @Expose
    private boolean billingItemApproval;
    @SerializedName("work_approval_by_building_management")
    @Expose
    private boolean workApprovalByBuildingManagement;
    @SerializedName("work_approval_as_tenant")
    @Expose
    private boolean workApprovalAsTenant;

    public boolean isAddSupervisor() {
        return addSupervisor;
    }

    public boolean isAssignLeaderStaffSchedule() {
        return assignLeaderStaffSchedule;
    }

    public boolean isRescheduleReassignStaff() {
        return rescheduleReassignStaff;
    }

    public boolean isAddAndEditBillingItem() {
        return addAndEditBillingItem;
    }

    public boolean isRemark() {
        return remark;
    }

    public boolean isProcessWorkAndSummary() {
        return processWorkAndSummary;
    }

    public boolean isAddPhotos() {
        return addPhotos;
    }

    public boolean isAddNotes() {
        return addNotes;
    }

    public boolean isProcessInquiry() {
        return processInquiry;
    }

    public boolean isBillingItemApproval() {
        return billingItemApproval;
    }

    public boolean isWorkApprovalByBuildingManagement() {
        return workApprovalByBuildingManagement;
    }

    public boolean isWorkApprovalAsTenant() {
        return workApprovalAsTenant;
    }

    public boolean isCancelInquiry() {
        return cancelInquiry;
    }
}
