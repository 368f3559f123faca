package co.ixnotor.cloud.response.inquirydetail.stafflist;

import co.ixnotor.cloud.response.inquirydetail.assignstaff.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One staff member who can be assigned ("staff_list"). selected and selectedLeader are local pick
 * state, "0" or "1"; they start at "0" and are never read from the server.
 */
public class StaffList {

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("department")
    private String department;

    @Expose
    @SerializedName("user")
    private User user;

    private String selected = "0";

    private String selectedLeader = "0";

    public String getStaffId() {
        return staffId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDepartment() {
        return department;
    }

    public User getUser() {
        return user;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSelectedLeader() {
        return selectedLeader;
    }

    public void setSelectedLeader(String selectedLeader) {
        this.selectedLeader = selectedLeader;
    }
}
