/*
 * Top-level Gson target that adds the paginated block under "data" to the fields inherited from
 * GeneralResponse, which Gson fills as well.
 */
package co.ixnotor.cloud.response.listPackage;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListPackageResponse extends GeneralResponse {

    @Expose
    @SerializedName("data")
    private DataPageListPackageResponse dataPageListPackageResponse;

    public DataPageListPackageResponse getDataPageListPackageResponse() {
        return dataPageListPackageResponse;
    }
}
