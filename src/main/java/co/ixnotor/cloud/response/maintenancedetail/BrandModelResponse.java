/*
 * Gson target for the nested object under brand_model: an Integer id, a String name and String
 * timestamps, exposed only through getters.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandModelResponse {

    /**
     * Integer, not int, so a missing id gives null rather than 0. The timestamp fields stay
     * unparsed Strings, and deleted_at is null when absent.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("brand_name")
    private String brandName;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("deleted_at")
    private String deletedAt;

    public Integer getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }
}
