package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The inquiry's "request_type" object. Only its display name is mapped.
 */
public class RequestType {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
