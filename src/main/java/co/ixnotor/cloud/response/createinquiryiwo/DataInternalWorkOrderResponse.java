/*
 * Reads the data object that GeneralInternalResponse holds: request type id, request id and
 * work-order number. All are kept as strings exactly as the JSON gives them, and each is null if
 * its key is missing.
 */
package co.ixnotor.cloud.response.createinquiryiwo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataInternalWorkOrderResponse {

    @Expose
    @SerializedName("request_type_id")
    private String requestTypeId;

    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("wo_number")
    private String woNumber;

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getWoNumber() {
        return woNumber;
    }
}
