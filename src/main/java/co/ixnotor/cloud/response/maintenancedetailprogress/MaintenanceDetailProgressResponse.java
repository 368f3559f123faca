/*
 * Holds a parsed response whose "data" JSON array is read into a list of progress entries, on top
 * of whatever GeneralResponse supplies.
 */
package co.ixnotor.cloud.response.maintenancedetailprogress;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintenanceDetailProgressResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private List<DataMaintenanceDetailProgressResponse> dataMaintenanceDetailProgressResponseList;

    /**
     * Returns null when the JSON had no "data" key, since Gson then leaves the field unset.
     */
    public List<DataMaintenanceDetailProgressResponse> getDataMaintenanceDetailProgressResponseList() {
        return dataMaintenanceDetailProgressResponseList;
    }
}
