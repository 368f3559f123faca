/*
 * Wraps the detail payload found under the JSON key "data", adding it to whatever fields
 * GeneralResponse declares.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceDetailResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private DataMaintenanceDetailResponse dataMaintenanceDetailResponse;

    public DataMaintenanceDetailResponse getDataMaintenanceDetailResponse() {
        return dataMaintenanceDetailResponse;
    }
}
