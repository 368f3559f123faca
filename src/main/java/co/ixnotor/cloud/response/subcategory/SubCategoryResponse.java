package co.ixnotor.cloud.response.subcategory;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sub-categories of a category for the internal work order form, under "data".
 */
public class SubCategoryResponse extends GeneralResponse {

    @Expose
    @SerializedName("data")
    private List<DataSubCategoryResponse> dataSubCategoryResponseList;

    public List<DataSubCategoryResponse> getDataSubCategoryResponseList() {
        return dataSubCategoryResponseList;
    }
}
