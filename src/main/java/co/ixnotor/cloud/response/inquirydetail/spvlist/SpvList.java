/*
 * Maps one assignable supervisor from the reply and carries a pick flag that callers toggle
 * through setSelected.
 */
package co.ixnotor.cloud.response.inquirydetail.spvlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One supervisor who can be assigned ("spv_list"). selected is local pick state, "0" or "1",
 * starting at "0".
 */
public class SpvList {

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("department")
    private String department;

    private String selected = "0";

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
