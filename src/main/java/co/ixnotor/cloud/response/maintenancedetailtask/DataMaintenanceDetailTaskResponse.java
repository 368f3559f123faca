/*
 * Models one maintenance task from the "data" array of a task-detail response, holding its own
 * string fields plus a nested "subtasks" array that Gson turns into
 * DataMaintenanceDetailSubTaskResponse objects. Callers walk a MaintenanceDetailTaskResponse's
 * list of these, then each task's subtask list. There are no setters, so changing a value means
 * building a new instance.
 */
package co.ixnotor.cloud.response.maintenancedetailtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataMaintenanceDetailTaskResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("asset_wo_id")
    @Expose
    private String assetWoId;

    @SerializedName("task_name")
    @Expose
    private String taskName;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The server sends this count as a string, and nothing here ties it to the size of the
     * subtasks list. Parsing it as a number throws NumberFormatException on empty or non-numeric
     * text.
     */
    @SerializedName("subtask_count")
    @Expose
    private String subtaskCount;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("staff_id")
    @Expose
    private String staffId;

    @SerializedName("staff_name")
    @Expose
    private String staffName;

    /**
     * This is null when the JSON has no "subtasks" key and an empty list for an empty array, so
     * callers must handle both cases.
     */
    @SerializedName("subtasks")
    @Expose
    private List<DataMaintenanceDetailSubTaskResponse> dataMaintenanceDetailSubTaskResponseList;

    public String getId() {
        return id;
    }

    public String getAssetWoId() {
        return assetWoId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getType() {
        return type;
    }

    public String getSubtaskCount() {
        return subtaskCount;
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

    public String getStaffName() {
        return staffName;
    }

    public List<DataMaintenanceDetailSubTaskResponse> getDataMaintenanceDetailSubTaskResponseList() {
        return dataMaintenanceDetailSubTaskResponseList;
    }

    /**
     * Stores the given list reference as it is, so later changes to the caller's list show through
     * the getter.
     */
    public DataMaintenanceDetailTaskResponse(String id, String assetWoId, String taskName, String createdAt, String type, String subtaskCount, String value, String note, String staffId, String staffName, List<DataMaintenanceDetailSubTaskResponse> dataMaintenanceDetailSubTaskResponseList) {
        this.id = id;
        this.assetWoId = assetWoId;
        this.taskName = taskName;
        this.createdAt = createdAt;
        this.type = type;
        this.subtaskCount = subtaskCount;
        this.value = value;
        this.note = note;
        this.staffId = staffId;
        this.staffName = staffName;
        this.dataMaintenanceDetailSubTaskResponseList = dataMaintenanceDetailSubTaskResponseList;
    }
}
