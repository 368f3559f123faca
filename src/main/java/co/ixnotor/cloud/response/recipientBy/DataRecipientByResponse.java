/*
 * One recipient entry that Gson fills from the JSON keys id, property_id and recipient_name. Each
 * field is set reflectively and stays null when its key is absent.
 */
package co.ixnotor.cloud.response.recipientBy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRecipientByResponse {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("property_id")
    @Expose
    private String propertyId;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;

    public String getId() {
        return id;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getRecipientName() {
        return recipientName;
    }
}
