package co.ixnotor.cloud.response.tenantmember;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tenant members of one unit. The list is null when "data" is absent.
 */
public class TenantMemberResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private List<DataTenantMemberResponse> dataTenantMemberResponseList;

    public List<DataTenantMemberResponse> getDataTenantMemberResponseList() {
        return dataTenantMemberResponseList;
    }
}
