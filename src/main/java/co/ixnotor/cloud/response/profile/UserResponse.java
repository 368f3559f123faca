/*
 * Gson fills the user object from its keys, nesting a LocalizationResponse under "localization"
 * and a list of StaffResponse under "staff". There are no setters, and an absent key leaves its
 * field null.
 */
package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user: identity, contact details, chosen language and the staff records linked to
 * the account.
 */
public class UserResponse {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Null when the reply has no "localization" object, so reading its iso code needs a null check
     * first.
     */
    @SerializedName("localization")
    @Expose
    private LocalizationResponse localizationUserResponse;

    /**
     * A list because the account can hold several staff records; it is null, not empty, when
     * "staff" is absent, so check for null before calling get(0).
     */
    @SerializedName("staff")
    @Expose
    private List<StaffResponse> staffResponseList;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public LocalizationResponse getLocalizationUserResponse() {
        return localizationUserResponse;
    }

    public List<StaffResponse> getStaffResponseList() {
        return staffResponseList;
    }
}
