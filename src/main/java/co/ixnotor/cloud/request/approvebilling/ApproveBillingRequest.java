/*
 * Holds the five values of a billing approval so Gson can write them as one JSON object under the
 * snake_case keys. The constructor is the only way to set them, and the class has no getters.
 */
package co.ixnotor.cloud.request.approvebilling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Body of the billing approval. It carries no inquiry id; the id travels in the path.
 */
public class ApproveBillingRequest {

    @Expose
    @SerializedName("approve_date")
    private String approveDate;

    @Expose
    @SerializedName("approve_by")
    private String approveBy;

    @Expose
    @SerializedName("signature")
    private String signature;

    @Expose
    @SerializedName("remark")
    private String remark;

    /**
     * Each map becomes one JSON object of string pairs. The keys are whatever the caller puts in;
     * the class does not check them.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<HashMap<String, String>> items;

    public ApproveBillingRequest(String approveDate,
                                 String approveBy,
                                 String signature,
                                 String remark,
                                 ArrayList<HashMap<String, String>> items) {
        this.approveDate = approveDate;
        this.approveBy = approveBy;
        this.signature = signature;
        this.remark = remark;
        this.items = items;
    }
}
