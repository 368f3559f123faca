package co.ixnotor.cloud.response.visitordetail;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of one visitor's detail. "data" is null when the key is absent.
 */
public class VisitorDetailResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private DataVisitorDetailResponse dataVisitorDetailResponse;

    public DataVisitorDetailResponse getDataVisitorDetailResponse() {
        return dataVisitorDetailResponse;
    }
}
