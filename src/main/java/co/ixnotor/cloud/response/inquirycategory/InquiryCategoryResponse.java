/*
 * Adds the category list under data to the common envelope. Gson builds the list, and the getter
 * returns that same list.
 */
package co.ixnotor.cloud.response.inquirycategory;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The inquiry categories offered by the list filter, under "data".
 */
public class InquiryCategoryResponse extends GeneralResponse {

    /**
     * Null, not empty, when data is missing.
     */
    @Expose
    @SerializedName("data")
    private List<DataInquiryCategoryResponse> dataInquiryCategoryResponseList;

    public List<DataInquiryCategoryResponse> getDataInquiryCategoryResponseList() {
        return dataInquiryCategoryResponseList;
    }
}
