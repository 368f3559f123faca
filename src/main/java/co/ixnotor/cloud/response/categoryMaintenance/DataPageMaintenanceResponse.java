/*
 * Unwraps a second data level: the list under this nested data key becomes
 * DataCategoryMaintenanceResponse items. Callers therefore reach categories through two data keys.
 */
package co.ixnotor.cloud.response.categoryMaintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPageMaintenanceResponse {

    @Expose
    @SerializedName("data")
    private List<DataCategoryMaintenanceResponse> dataCategoryMaintenanceResponseList;

    public List<DataCategoryMaintenanceResponse> getDataCategoryMaintenanceResponseList() {
        return dataCategoryMaintenanceResponseList;
    }
}
