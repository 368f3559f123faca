/*
 * Adds the contacts object under data to the common envelope.
 */
package co.ixnotor.cloud.response.emergencycontact;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the emergency-contacts call; the contacts sit under "data".
 */
public class EmergencyContactResponse extends GeneralResponse {

    /**
     * If data is a JSON object, Gson builds an empty instance and drops its contents. If data is
     * absent or null, this field stays null.
     */
    @SerializedName("data")
    @Expose
    private DataEmergencyContactResponse dataEmergencyContactResponse;

    public DataEmergencyContactResponse getDataEmergencyContactResponse() {
        return dataEmergencyContactResponse;
    }
}
