package co.ixnotor.cloud.response.visitor;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a visitor list request. "data" holds one page, so the rows sit at data.data.
 */
public class GeneralVisitorResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private VisitorListResponse visitorListResponse;

    public VisitorListResponse getVisitorListResponse() {
        return visitorListResponse;
    }
}
