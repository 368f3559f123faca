/*
 * Wraps a task-detail response whose "data" array becomes a list of tasks, each carrying its own
 * subtasks. It can be filled by Gson or built directly from a list.
 */
package co.ixnotor.cloud.response.maintenancedetailtask;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintenanceDetailTaskResponse extends GeneralResponse {

    public List<DataMaintenanceDetailTaskResponse> getDataMaintenanceDetailTaskResponseList() {
        return dataMaintenanceDetailTaskResponseList;
    }

    @SerializedName("data")
    @Expose
    private List<DataMaintenanceDetailTaskResponse> dataMaintenanceDetailTaskResponseList;

    /**
     * Keeps the caller's list reference, and a null argument makes the getter return null.
     */
    public MaintenanceDetailTaskResponse(List<DataMaintenanceDetailTaskResponse> dataMaintenanceDetailTaskResponseList) {
        this.dataMaintenanceDetailTaskResponseList = dataMaintenanceDetailTaskResponseList;
    }
}
