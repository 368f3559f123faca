/*
 * Represents one staff member from a staff list, with three values read from JSON and two
 * client-side flags, selected and pic. Both flags start unset ("0" and false) and, after parsing,
 * change only through their setters.
 */
package co.ixnotor.cloud.response.maintenanceliststaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMaintenanceStaffResponse {

    @SerializedName("staff_id")
    @Expose
    private String staffId;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("department")
    @Expose
    private String department;

    /**
     * This flag is a string rather than a boolean, so compare it with "1".equals(...) and not ==.
     * setSelected accepts any string, not only "0" or "1".
     */
    private String selected = "0"; //0 : not selected, 1: selected
    private boolean pic = false;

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

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isPic() {
        return pic;
    }

    public void setPic(boolean pic) {
        this.pic = pic;
    }
}
