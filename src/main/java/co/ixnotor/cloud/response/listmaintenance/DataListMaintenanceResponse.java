/*
 * Gson target for one element of a paged list, with one field per JSON key and only getters, so
 * its state comes only from deserialization.
 */
package co.ixnotor.cloud.response.listmaintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataListMaintenanceResponse {
    /**
     * All twelve fields are String. JSON numbers are kept as text (a diff_hour of 3 reads back as
     * "3"), and missing keys give null, so callers must parse and null-check.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("wo_number")
    private String woNumber;

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    @Expose
    @SerializedName("asset_name")
    private String assetName;

    @Expose
    @SerializedName("schedule_date")
    private String scheduleDate;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The attr_is_* values are also Strings, so a JSON true arrives as the text "true" rather than
     * a boolean and must be compared as text.
     */
    @Expose
    @SerializedName("attr_is_assigned_staff")
    private String attrIsAssignedStaff;

    @Expose
    @SerializedName("attr_is_finish_work")
    private String attrIsFinishWork;

    @Expose
    @SerializedName("attr_is_approve_work")
    private String attrIsApproveWork;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("diff_hour")
    private String diffHour;

    public String getId() {
        return id;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public String getAttrIsAssignedStaff() {
        return attrIsAssignedStaff;
    }

    public String getAttrIsFinishWork() {
        return attrIsFinishWork;
    }

    public String getAttrIsApproveWork() {
        return attrIsApproveWork;
    }

    public String getLocation() {
        return location;
    }

    public String getDiffHour() {
        return diffHour;
    }
}
