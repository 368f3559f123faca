/*
 * Gson wrapper for the nested "data" object of a package type response. It shares its simple name
 * with the recipientBy class, so imports must pick this package.
 */
package co.ixnotor.cloud.response.typePackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPageResponse {
    @SerializedName("data")
    @Expose
    private List<DataTypePackageResponse> dataTypePackageResponseList;

    public List<DataTypePackageResponse> getDataTypePackageResponseList() {
        return dataTypePackageResponseList;
    }
}
