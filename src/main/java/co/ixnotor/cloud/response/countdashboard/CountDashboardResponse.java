package co.ixnotor.cloud.response.countdashboard;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the dashboard count calls; the counters sit under "data".
 */
public class CountDashboardResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private DataCountDashboardResponse dataCountDashboardResponse;

    public DataCountDashboardResponse getDataCountDashboardResponse() {
        return dataCountDashboardResponse;
    }
}
