package co.ixnotor.cloud.response.stafflist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One staff member a visitor can be hosted by. The id is kept as text, as the visitor form sends it.
 */
public class DataStaffListResponse {
    @SerializedName("staff_id")
    @Expose
    private String staffId;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getStaffId() {
        return staffId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }
}
