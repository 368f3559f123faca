/*
 * Carries only a staff id and a creation time. Unlike the staff request it has no pic flag, so
 * Gson writes just staff_id and created_at.
 */
package co.ixnotor.cloud.request.maintenancesspvadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceAddSupervisiorRequest {

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public MaintenanceAddSupervisiorRequest(String staffId, String createdAt) {
        this.staffId = staffId;
        this.createdAt = createdAt;
    }
}
