/*
 * Wraps a spare part listing response whose "data" value is a single page object holding
 * pagination fields and the part list, rather than a bare array.
 */
package co.ixnotor.cloud.response.maintenancelistsparepart;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceSparepartResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private PageMaintenanceSparepartResponse pageMaintenanceSparepartResponse;

    public PageMaintenanceSparepartResponse getPageMaintenanceSparepartResponse() {
        return pageMaintenanceSparepartResponse;
    }
}
