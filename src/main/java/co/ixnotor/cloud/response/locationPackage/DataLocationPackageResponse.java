/*
 * Gson target for one list element holding three Strings read from id, property_id and
 * location_name, so numeric ids arrive as text and absent keys as null.
 */
package co.ixnotor.cloud.response.locationPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLocationPackageResponse {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("property_id")
    private String propertyId;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    public String getId() {
        return id;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getLocationName() {
        return locationName;
    }
}
