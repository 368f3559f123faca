package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A staff member assigned to a work order, as listed under "list_assigned_staff". pic marks the
 * leader; it is boxed, so a missing key gives null and unboxing it throws.
 */
public class AssignedStaffResponse {
    @SerializedName("staff_id")
    @Expose
    private String staffId;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("pic")
    @Expose
    private Boolean pic;

    public String getStaffId() {
        return staffId;
    }

    public String getFullName() {
        return fullName;
    }

    public Boolean getPic() {
        return pic;
    }
}
