/*
 * One tenant-by-tower row parsed by Gson, linking a tenant id to a tower, floor and unit, plus an
 * owner name and mobile phone. All six fields are Strings with getters only, so the object is
 * read-only after parsing. Any absent key leaves its field null.
 */
package co.ixnotor.cloud.response.tenantByTower;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataTenantByTowerResponse {
    @SerializedName("tenant_id")
    @Expose
    private String tenantId;
    @SerializedName("tower_id")
    @Expose
    private String towerId;
    @SerializedName("floor_id")
    @Expose
    private String floorId;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("mobile_phone")
    @Expose
    private String mobilePhone;

    public String getTenantId() {
        return tenantId;
    }

    public String getTowerId() {
        return towerId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getUnit() {
        return unit;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
