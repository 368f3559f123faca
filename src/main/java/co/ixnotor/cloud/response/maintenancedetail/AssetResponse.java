/*
 * Gson target for one detailed JSON object made of flat String fields, two Integer fields and
 * three nested objects that Gson builds with their own classes. Only getters exist, so all state
 * comes from deserialization and stays exactly as the JSON gave it. Some keys come both as flat
 * strings (category_name, brand, type) and as nested objects (category, brand_model, type_model).
 * Gson fills each independently and never cross-checks them, so a flat value and its nested
 * counterpart can differ, or one can be null while the other is set.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetResponse {

    /**
     * id is Integer rather than int, so a missing or null key gives null instead of 0, and
     * unboxing it without a check throws NullPointerException. A quoted "7" is still accepted as
     * 7.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("asset_name")
    private String assetName;
    @Expose
    @SerializedName("asset_display_name")
    private String assetDisplayName;
    @Expose
    @SerializedName("asset_identity_number")
    private String assetIdentityNumber;
    /**
     * The *_id keys here are Strings, unlike id itself. A JSON 12 is kept as "12", so comparing
     * one with getId() needs a conversion.
     */
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("asset_item_id")
    private String assetItemId;
    @Expose
    @SerializedName("asset_type_id")
    private String assetTypeId;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("asset_brand_id")
    private String assetBrandId;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * price is Integer. A JSON 1500 reads as 1500, but a value with a fraction such as 1500.5, or
     * one beyond the int range, makes Gson throw JsonSyntaxException for the whole response.
     */
    @Expose
    @SerializedName("price")
    private Integer price;
    /**
     * Dates and timestamps are kept as raw Strings with no parsing or format check. Callers that
     * need dates must parse them and handle null for absent keys such as deleted_at.
     */
    @Expose
    @SerializedName("buy_date")
    private String buyDate;
    @Expose
    @SerializedName("installation_date")
    private String installationDate;
    @Expose
    @SerializedName("warranty_end_date")
    private String warrantyEndDate;
    @Expose
    @SerializedName("tower_id")
    private String towerId;
    @Expose
    @SerializedName("tower_name")
    private String towerName;
    @Expose
    @SerializedName("floor_id")
    private String floorId;
    @Expose
    @SerializedName("floor_name")
    private String floorName;
    @Expose
    @SerializedName("area_id")
    private String areaId;
    @Expose
    @SerializedName("area_name")
    private String areaName;
    @Expose
    @SerializedName("vendor_id")
    private String vendorId;
    @Expose
    @SerializedName("vendor_name")
    private String vendorName;
    @Expose
    @SerializedName("vendor_email")
    private String vendorEmail;
    @Expose
    @SerializedName("vendor_phone_number")
    private String vendorPhoneNumber;
    @Expose
    @SerializedName("vendor_address")
    private String vendorAddress;
    @Expose
    @SerializedName("pic_name")
    private String picName;
    @Expose
    @SerializedName("pic_email")
    private String picEmail;
    @Expose
    @SerializedName("pic_phone_number")
    private String picPhoneNumber;
    /**
     * asset_image and asset_image_url are separate keys, each read as given. The getters return
     * them unchanged, and nothing here derives one from the other.
     */
    @Expose
    @SerializedName("asset_image")
    private String assetImage;
    @Expose
    @SerializedName("warranty_card_image")
    private String warrantyCardImage;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("identified_at")
    private String identifiedAt;
    @Expose
    @SerializedName("deleted_at")
    private String deletedAt;
    @Expose
    @SerializedName("asset_image_url")
    private String assetImageUrl;
    @Expose
    @SerializedName("warranty_card_image_url")
    private String warrantyCardImageUrl;
    /**
     * Nested objects are built by Gson with CategoryResponse, TypeModelResponse and
     * BrandModelResponse. An absent or null key leaves the field null, so chained calls such as
     * getBrandModel().getBrandName() need a null check first.
     */
    @Expose
    @SerializedName("category")
    private CategoryResponse category;
    /**
     * The field name typeModelResponse does not match the key type_model; the annotation alone
     * decides the mapping.
     */
    @Expose
    @SerializedName("type_model")
    private TypeModelResponse typeModelResponse;
    @Expose
    @SerializedName("brand_model")
    private BrandModelResponse brandModel;

    public Integer getId() {
        return id;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetDisplayName() {
        return assetDisplayName;
    }

    public String getAssetIdentityNumber() {
        return assetIdentityNumber;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAssetItemId() {
        return assetItemId;
    }

    public String getAssetTypeId() {
        return assetTypeId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getAssetBrandId() {
        return assetBrandId;
    }

    public String getBrand() {
        return brand;
    }

    public String getType() {
        return type;
    }

    public Integer getPrice() {
        return price;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public String getTowerId() {
        return towerId;
    }

    public String getTowerName() {
        return towerName;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorEmail() {
        return vendorEmail;
    }

    public String getVendorPhoneNumber() {
        return vendorPhoneNumber;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public String getPicName() {
        return picName;
    }

    public String getPicEmail() {
        return picEmail;
    }

    public String getPicPhoneNumber() {
        return picPhoneNumber;
    }

    public String getAssetImage() {
        return assetImage;
    }

    public String getWarrantyCardImage() {
        return warrantyCardImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getIdentifiedAt() {
        return identifiedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getAssetImageUrl() {
        return assetImageUrl;
    }

    public String getWarrantyCardImageUrl() {
        return warrantyCardImageUrl;
    }

    public CategoryResponse getCategory() {
        return category;
    }

    public TypeModelResponse getTypeModelResponse() {
        return typeModelResponse;
    }

    public BrandModelResponse getBrandModel() {
        return brandModel;
    }
}
