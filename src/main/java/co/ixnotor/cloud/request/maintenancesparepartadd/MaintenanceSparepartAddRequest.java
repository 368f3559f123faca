/*
 * Carries a spare part id, a quantity and a creation time for Gson to serialize. qty is a String,
 * so nothing here checks that it is numeric, and it goes out as a JSON string.
 */
package co.ixnotor.cloud.request.maintenancesparepartadd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceSparepartAddRequest {

    @Expose
    @SerializedName("asset_sparepart_id")
    private String assetSparepartId;

    @Expose
    @SerializedName("qty")
    private String qty;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public MaintenanceSparepartAddRequest(String assetSparepartId, String qty, String createdAt) {
        this.assetSparepartId = assetSparepartId;
        this.qty = qty;
        this.createdAt = createdAt;
    }
}
