package co.ixnotor.cloud.response.inquirycategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One inquiry category: its request type id and the label shown for it.
 */
public class DataInquiryCategoryResponse {

    @Expose
    @SerializedName("type_id")
    private String typeId;

    @Expose
    @SerializedName("label_title")
    private String labelTitle;

    public String getTypeId() {
        return typeId;
    }

    public String getLabelTitle() {
        return labelTitle;
    }
}
