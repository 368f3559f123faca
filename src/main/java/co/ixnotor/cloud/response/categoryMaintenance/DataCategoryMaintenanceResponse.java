package co.ixnotor.cloud.response.categoryMaintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One asset category offered by the maintenance filter. The id is kept as text and sent back as
 * category_id.
 */
public class DataCategoryMaintenanceResponse {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
