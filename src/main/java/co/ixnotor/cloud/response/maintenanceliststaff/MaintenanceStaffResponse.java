/*
 * Wraps a staff list response whose "data" array becomes a list of DataMaintenanceStaffResponse
 * entries, each with its selected and pic flags starting unset after parsing.
 */
package co.ixnotor.cloud.response.maintenanceliststaff;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintenanceStaffResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private List<DataMaintenanceStaffResponse> dataMaintenanceStaffResponseList;

    public List<DataMaintenanceStaffResponse> getDataMaintenanceStaffResponseList() {
        return dataMaintenanceStaffResponseList;
    }
}
