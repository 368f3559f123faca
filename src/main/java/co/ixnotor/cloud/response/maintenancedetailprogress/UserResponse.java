/*
 * Carries one user's display name, read from the JSON key "full_name" and never changed after
 * parsing because there is no setter.
 */
package co.ixnotor.cloud.response.maintenancedetailprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("full_name")
    @Expose
    private String fullName;

    public String getFullName() {
        return fullName;
    }

}
