package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A staff record of the signed-in user; offline maintenance work is filed under its id.
 */
public class StaffResponse {

    @SerializedName("staff_id")
    @Expose
    private String staffId;

    public String getStaffId() {
        return staffId;
    }
}
