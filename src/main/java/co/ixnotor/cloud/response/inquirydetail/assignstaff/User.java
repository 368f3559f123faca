package co.ixnotor.cloud.response.inquirydetail.assignstaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user record behind a staff entry. Only the full name is mapped.
 */
public class User {

    @Expose
    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
