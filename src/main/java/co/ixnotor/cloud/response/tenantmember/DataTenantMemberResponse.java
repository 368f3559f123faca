package co.ixnotor.cloud.response.tenantmember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tenant member of a unit, picked as a package owner or a visitor's host.
 */
public class DataTenantMemberResponse {
    @SerializedName("tenant_id")
    @Expose
    private String tenantId;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getTenantId() {
        return tenantId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }
}
