/*
 * Holds one entry of the work order's "list_tasks" array. Gson parses its nested "subtasks" array
 * into SubTaskResponse objects by the same key mapping. id is an Integer that stays null when
 * absent, and the other scalar values remain strings.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskResponse {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * asset_wo_id is a string, while the work order's own id is an Integer, so linking a task back
     * to its order needs a conversion.
     */
    @SerializedName("asset_wo_id")
    @Expose
    private String assetWoId;
    @SerializedName("task_name")
    @Expose
    private String taskName;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * subtask_count is text sent by the server, kept separately from the subtasks list; nothing
     * here makes it agree with that list's size.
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
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("staff_name")
    @Expose
    private String staffName;
    /**
     * Stays null, not empty, when "subtasks" is missing or JSON null, so callers must check before
     * iterating.
     */
    @SerializedName("subtasks")
    @Expose
    private List<SubTaskResponse> subTaskResponseList;

    public Integer getId() {
        return id;
    }

    public String getAssetWoId() {
        return assetWoId;
    }

    public String getTaskName() {
        return taskName;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getStaffName() {
        return staffName;
    }

    public List<SubTaskResponse> getSubTaskResponseList() {
        return subTaskResponseList;
    }
    
}
