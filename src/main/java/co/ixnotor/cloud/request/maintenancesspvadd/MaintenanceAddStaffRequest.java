/*
 * Carries one staff entry with staff_id, a pic flag and created_at, all fixed by the only
 * constructor. Because pic is primitive, Gson always writes it.
 */
package co.ixnotor.cloud.request.maintenancesspvadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceAddStaffRequest {

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    @Expose
    @SerializedName("pic")
    private boolean pic;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public MaintenanceAddStaffRequest(String staffId, boolean pic, String createdAt) {
        this.staffId = staffId;
        this.pic = pic;
        this.createdAt = createdAt;
    }
}
