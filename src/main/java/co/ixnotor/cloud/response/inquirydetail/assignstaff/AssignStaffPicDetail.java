package co.ixnotor.cloud.response.inquirydetail.assignstaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The staff record of an assigned staff or supervisor entry, holding its user.
 */
public class AssignStaffPicDetail {

    @Expose
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
