/*
 * Holds one spare-part entry of a work order. Gson fills it from items of the "spareparts" array,
 * and code can also build it by hand through the ten-argument constructor. Price, quantity and
 * subtotal are all kept as strings.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SparePartResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("asset_wo_id")
    @Expose
    private String assetWoId;
    @SerializedName("asset_sparepart_id")
    @Expose
    private String assetSparepartsId;
    @SerializedName("sparepart_name")
    @Expose
    private String sparepartsName;
    @SerializedName("sparepart_identity_number")
    @Expose
    private String sparepartsIdentityNumber;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * price, qty and subtotal are plain text, and nothing here checks that subtotal equals price
     * times qty; any arithmetic needs parsing first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    /**
     * This field keeps the underscore name, so its getter is getCreated_by rather than following
     * the camelCase used elsewhere.
     */
    @SerializedName("created_by")
    @Expose
    private String created_by;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getAssetWoId() {
        return assetWoId;
    }

    public String getAssetSparepartsId() {
        return assetSparepartsId;
    }

    public String getSparepartsName() {
        return sparepartsName;
    }

    public String getSparepartsIdentityNumber() {
        return sparepartsIdentityNumber;
    }

    public String getBrand() {
        return brand;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Fills ten of the twelve fields and leaves created_by and createdAt null, so objects built
     * this way return null from those two getters.
     */
    public SparePartResponse(String id, String assetWoId, String assetSparepartsId, String sparepartsName,
                             String sparepartsIdentityNumber, String brand, String type, String price,
                             String qty, String subtotal){
        this.id = id;
        this.assetWoId = assetWoId;
        this.assetSparepartsId = assetSparepartsId;
        this.sparepartsName = sparepartsName;
        this.sparepartsIdentityNumber = sparepartsIdentityNumber;
        this.brand = brand;
        this.type = type;
        this.price = price;
        this.qty = qty;
        this.subtotal = subtotal;
    }

}
