package co.ixnotor.cloud.request.assignsupervisior;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body that sets an inquiry's supervisors: the inquiry id and the chosen supervisors' staff ids.
 */
public class AssignSupervisiorRequest {

    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("spv")
    private ArrayList<String> spv;

    public AssignSupervisiorRequest(String requestId, ArrayList<String> spv) {
        this.requestId = requestId;
        this.spv = spv;
    }
}
