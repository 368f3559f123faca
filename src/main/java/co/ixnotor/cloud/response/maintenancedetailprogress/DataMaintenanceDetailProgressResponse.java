package co.ixnotor.cloud.response.maintenancedetailprogress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One status-history entry of a work order: when it happened, its note and the user who made it.
 * The user is null when the "user" key is absent.
 */
public class DataMaintenanceDetailProgressResponse {
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("user")
    @Expose
    private UserResponse userResponse;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getNote() {
        return note;
    }

    public UserResponse getUserResponse() {
        return userResponse;
    }
}
