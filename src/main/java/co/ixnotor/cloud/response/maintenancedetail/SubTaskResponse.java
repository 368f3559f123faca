/*
 * Holds one entry of a task's "subtasks" array, parsed by Gson with the same snake_case key
 * mapping as the other responses. id is an Integer that stays null when absent, and every other
 * value, including type and value, is kept as a raw string.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubTaskResponse {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * This reference to the task is a string, while TaskResponse.id is an Integer, so matching a
     * subtask to its parent task needs a conversion.
     */
    @SerializedName("asset_wo_task")
    @Expose
    private String assetWoTask;
    @SerializedName("subtask_name")
    @Expose
    private String subtaskName;
    /**
     * type and value are passed through as text; nothing here checks how a value relates to its
     * type.
     */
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
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("staff_name")
    @Expose
    private String staffName;

    public Integer getId() {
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getStaffName() {
        return staffName;
    }
}
