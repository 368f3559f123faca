/*
 * Gson wrapper holding only the list under "data", with no page counters; the list is null when
 * the key is missing.
 */
package co.ixnotor.cloud.response.locationPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPageResponse {
    @Expose
    @SerializedName("data")
    private List<DataLocationPackageResponse> dataLocationPackageResponseList;

    public List<DataLocationPackageResponse> getDataLocationPackageResponseList() {
        return dataLocationPackageResponseList;
    }
}
