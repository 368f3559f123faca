package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the inquiry's "area" list. Only the area name is mapped.
 */
public class Area {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
