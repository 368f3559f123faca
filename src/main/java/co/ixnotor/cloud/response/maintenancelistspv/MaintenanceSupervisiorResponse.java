/*
 * Wraps a supervisor list response whose "data" array becomes a list of
 * DataMaintenanceSupervisiorResponse entries. The getter returns null if that key was absent.
 */
package co.ixnotor.cloud.response.maintenancelistspv;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintenanceSupervisiorResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private List<DataMaintenanceSupervisiorResponse> dataMaintenanceSupervisiorResponseList;

    public List<DataMaintenanceSupervisiorResponse> getDataMaintenanceSupervisiorResponseList() {
        return dataMaintenanceSupervisiorResponseList;
    }
}
