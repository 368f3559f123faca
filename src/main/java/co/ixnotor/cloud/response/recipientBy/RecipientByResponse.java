/*
 * Top-level Gson response that extends GeneralResponse with a "data" object. That object is a
 * DataPageResponse, whose own "data" array holds the recipient entries.
 */
package co.ixnotor.cloud.response.recipientBy;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientByResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private DataPageResponse dataPageResponse;

    public DataPageResponse getDataPageResponse() {
        return dataPageResponse;
    }
}
