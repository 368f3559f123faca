/*
 * Top-level Gson target that adds the list wrapper under "data" to the fields inherited from
 * GeneralResponse.
 */
package co.ixnotor.cloud.response.locationPackage;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationPackageResponse extends GeneralResponse {
    @Expose
    @SerializedName("data")
    private DataPageResponse dataPageResponse;

    public DataPageResponse getDataPageResponse() {
        return dataPageResponse;
    }
}
