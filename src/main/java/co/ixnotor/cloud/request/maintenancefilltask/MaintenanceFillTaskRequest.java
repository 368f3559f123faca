/*
 * Holds one filled-task entry (value, staff id, note and creation time) as strings, set once by
 * the only constructor and written by Gson under the snake_case keys.
 */
package co.ixnotor.cloud.request.maintenancefilltask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceFillTaskRequest {

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public MaintenanceFillTaskRequest(String value, String staffId, String note, String createdAt) {
        this.value = value;
        this.staffId = staffId;
        this.note = note;
        this.createdAt = createdAt;
    }
}
