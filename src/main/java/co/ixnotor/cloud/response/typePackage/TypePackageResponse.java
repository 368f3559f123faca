/*
 * Top-level Gson response extending GeneralResponse. Its "data" object maps to the typePackage
 * DataPageResponse, whose inner "data" array holds the package types.
 */
package co.ixnotor.cloud.response.typePackage;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypePackageResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private DataPageResponse dataPageResponse;

    public DataPageResponse getDataPageResponse() {
        return dataPageResponse;
    }
}
