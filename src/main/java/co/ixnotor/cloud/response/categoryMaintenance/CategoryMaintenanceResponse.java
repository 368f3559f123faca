/*
 * Adds the top-level data object, read into DataPageMaintenanceResponse, to the fields inherited
 * from GeneralResponse. The getter returns null when the JSON has no data key.
 */
package co.ixnotor.cloud.response.categoryMaintenance;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryMaintenanceResponse extends GeneralResponse {

    @Expose
    @SerializedName("data")
    private DataPageMaintenanceResponse dataPageMaintenanceResponse;

    public DataPageMaintenanceResponse getDataPageMaintenanceResponse() {
        return dataPageMaintenanceResponse;
    }
}
