package co.ixnotor.cloud.response.category;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The internal work order categories for the internal work order form, under "data".
 */
public class CategoryResponse extends GeneralResponse {

    @Expose
    @SerializedName("data")
    private List<DataCategoryResponse> dataCategoryResponseList;

    public List<DataCategoryResponse> getDataCategoryResponseList() {
        return dataCategoryResponseList;
    }
}
