package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The inquiry's "request_detail_type" object: its own name and the name of its parent
 * category, which the inquiry screens use as their title.
 */
public class RequestDetailType {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("parent")
    private String parent;

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }
}
