package co.ixnotor.cloud.response.inquirydetail.assignspv;

import co.ixnotor.cloud.response.inquirydetail.assignstaff.AssignStaffPicDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One supervisor assigned to the inquiry ("spv" list). Its staff record has the same shape as an
 * assigned staff member's.
 */
public class AssignSpvPic {

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    @Expose
    @SerializedName("staff")
    private AssignStaffPicDetail assignStaffPicDetail;

    public String getStaffId() {
        return staffId;
    }

    public AssignStaffPicDetail getAssignStaffPicDetail() {
        return assignStaffPicDetail;
    }
}
