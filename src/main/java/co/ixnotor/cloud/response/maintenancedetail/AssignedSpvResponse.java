package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A supervisor assigned to a work order, as listed under "list_assigned_spv".
 */
public class AssignedSpvResponse {
    @SerializedName("staff_id")
    @Expose
    private String staffId;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    public String getStaffId() {
        return staffId;
    }

    public String getFullName() {
        return fullName;
    }
}
