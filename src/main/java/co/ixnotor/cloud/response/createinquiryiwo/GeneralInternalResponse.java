/*
 * Wraps a reply with a status string, separate success and error flags, a message list and one
 * data object parsed into DataInternalWorkOrderResponse. The two booleans come from separate keys,
 * so nothing here keeps them opposite. A missing key leaves its flag false, and a missing messages
 * or data key leaves that getter returning null.
 */
package co.ixnotor.cloud.response.createinquiryiwo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralInternalResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("error")
    private boolean error;

    @Expose
    @SerializedName("messages")
    private List<String> messages;

    @Expose
    @SerializedName("data")
    private DataInternalWorkOrderResponse dataInternalWorkOrderResponse;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return error;
    }

    public List<String> getMessages() {
        return messages;
    }

    public DataInternalWorkOrderResponse getDataInternalWorkOrderResponse() {
        return dataInternalWorkOrderResponse;
    }
}
