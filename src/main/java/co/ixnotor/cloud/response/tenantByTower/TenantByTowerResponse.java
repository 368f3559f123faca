/*
 * Top-level Gson response extending GeneralResponse whose "data" key is a flat array of tenant
 * rows. It has no second nested "data" object, unlike the recipient and package type responses.
 */
package co.ixnotor.cloud.response.tenantByTower;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TenantByTowerResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private List<DataTenantByTowerResponse> dataTenantByTowerResponseList;

    public List<DataTenantByTowerResponse> getDataTenantByTowerResponseList() {
        return dataTenantByTowerResponseList;
    }
}
