/*
 * Top-level Gson target that combines the fields inherited from GeneralResponse with the paginated
 * block under "data"; Gson fills superclass fields too.
 */
package co.ixnotor.cloud.response.listmaintenance;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListMaintenanceResponse extends GeneralResponse {
    @Expose
    @SerializedName("data")
    private DataPageListMaintenanceResponse dataPageListMaintenanceResponse;

    public DataPageListMaintenanceResponse getDataPageListMaintenanceResponse() {
        return dataPageListMaintenanceResponse;
    }
}
