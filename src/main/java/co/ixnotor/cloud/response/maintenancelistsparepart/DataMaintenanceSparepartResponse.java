/*
 * Represents one spare part from a paginated spare part listing. Server fields are read from
 * snake_case JSON keys, and two extra fields, qty and subTotal, are kept on the client. Unlike
 * most response classes here, every field has a setter, so an instance can be filled or edited in
 * code as well as by Gson.
 */
package co.ixnotor.cloud.response.maintenancelistsparepart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMaintenanceSparepartResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("sparepart_name")
    @Expose
    private String sparepartName;

    @SerializedName("sparepart_identity_number")
    @Expose
    private String sparepartIdentityNumber;

    @SerializedName("asset_brand_id")
    @Expose
    private String assetBrandId;

    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The price is kept as the raw server string. Any arithmetic needs it parsed first, which
     * throws NumberFormatException for empty or non-numeric text.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("vendor_id")
    @Expose
    private String vendorId;

    @SerializedName("vendor_name")
    @Expose
    private String vendorName;

    @SerializedName("pic_name")
    @Expose
    private String picName;

    @SerializedName("pic_email")
    @Expose
    private String picEmail;

    /**
     * This is read as one string, so a JSON array under "category_list" would make Gson fail to
     * parse the whole entry.
     */
    @SerializedName("category_list")
    @Expose
    private String categoryList;


    private String qty = "0";
    /**
     * Like qty, this starts at "0" and is only changed through setSubTotal. Nothing in this class
     * computes it from price and qty, so whoever calls the setters must keep the three values in
     * step.
     */
    private String subTotal = "0";

    public String getId() {
        return id;
    }

    public String getSparepartName() {
        return sparepartName;
    }

    public String getSparepartIdentityNumber() {
        return sparepartIdentityNumber;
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

    public String getPrice() {
        return price;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getPicName() {
        return picName;
    }

    public String getPicEmail() {
        return picEmail;
    }

    public String getCategoryList() {
        return categoryList;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSparepartName(String sparepartName) {
        this.sparepartName = sparepartName;
    }

    public void setSparepartIdentityNumber(String sparepartIdentityNumber) {
        this.sparepartIdentityNumber = sparepartIdentityNumber;
    }

    public void setAssetBrandId(String assetBrandId) {
        this.assetBrandId = assetBrandId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setPicEmail(String picEmail) {
        this.picEmail = picEmail;
    }

    public void setCategoryList(String categoryList) {
        this.categoryList = categoryList;
    }
}
