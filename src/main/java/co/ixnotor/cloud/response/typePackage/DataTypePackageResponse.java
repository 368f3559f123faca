/*
 * One package type entry that Gson fills from id, property_id and package_type_name. Fields are
 * set reflectively without setters and stay null for missing keys.
 */
package co.ixnotor.cloud.response.typePackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTypePackageResponse {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("property_id")
    @Expose
    private String propertyId;
    @SerializedName("package_type_name")
    @Expose
    private String packageTypeName;

    public String getId() {
        return id;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }
}
