/*
 * Gson-bound wrapper for a nested JSON object whose "data" array holds the recipient entries; it
 * is read only through its getter.
 */
package co.ixnotor.cloud.response.recipientBy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPageResponse {
    @SerializedName("data")
    @Expose
    private List<DataRecipientByResponse> dataRecipientByResponseList;

    public List<DataRecipientByResponse> getDataRecipientByResponseList() {
        return dataRecipientByResponseList;
    }
}
