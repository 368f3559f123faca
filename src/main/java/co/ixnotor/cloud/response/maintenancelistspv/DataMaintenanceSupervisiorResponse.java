package co.ixnotor.cloud.response.maintenancelistspv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One supervisor who can be assigned to a work order. selected is local screen state, "0" until
 * the supervisor is picked and "1" after.
 */
public class DataMaintenanceSupervisiorResponse {

    @SerializedName("staff_id")
    @Expose
    private String staffId;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("department")
    @Expose
    private String department;

    private String selected = "0"; //0 : not selected, 1: selected

    public String getStaffId() {
        return staffId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDepartment() {
        return department;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
