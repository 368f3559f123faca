/*
 * Gson target holding a single String read from the full_name key; it is null when that key is
 * absent.
 */
package co.ixnotor.cloud.response.maintenanceattachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploaderResponse {
    @Expose
    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
