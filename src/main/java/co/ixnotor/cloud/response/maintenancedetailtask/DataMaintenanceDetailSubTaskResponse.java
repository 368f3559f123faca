/*
 * Describes one subtask of a maintenance task as parsed from JSON. Every value, including id and
 * created_at, is kept as the raw string the server sent, so any numeric or date handling is left
 * to callers. Instances come either from Gson or from the nine-argument constructor. There are no
 * setters, so the values are fixed once built.
 */
package co.ixnotor.cloud.response.maintenancedetailtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMaintenanceDetailSubTaskResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("asset_wo_task")
    @Expose
    private String assetWoTask;

    @SerializedName("subtask_name")
    @Expose
    private String subtaskName;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("staff_id")
    @Expose
    private String staffId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("staff_name")
    @Expose
    private String staffName;

    public String getId() {
        return id;
    }

    public String getAssetWoTask() {
        return assetWoTask;
    }

    public String getSubtaskName() {
        return subtaskName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getNote() {
        return note;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStaffName() {
        return staffName;
    }

    /**
     * The arguments are positional and all strings, so swapping two of them, such as value and
     * note, still compiles. Keep callers in the same order as the fields above.
     */
    public DataMaintenanceDetailSubTaskResponse(String id, String assetWoTask, String subtaskName, String type, String value, String note, String staffId, String createdAt, String staffName) {
        this.id = id;
        this.assetWoTask = assetWoTask;
        this.subtaskName = subtaskName;
        this.type = type;
        this.value = value;
        this.note = note;
        this.staffId = staffId;
        this.createdAt = createdAt;
        this.staffName = staffName;
    }
}
