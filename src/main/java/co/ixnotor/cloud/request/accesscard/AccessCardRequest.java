package co.ixnotor.cloud.request.accesscard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Body of the access-card update: items of card_number, input_type (add/edit/delete) and
 * security_access_request_id, under "data".
 */
public class AccessCardRequest {

    @Expose
    @SerializedName("data")
    private ArrayList<HashMap<String, String>> data;

    public AccessCardRequest(ArrayList<HashMap<String, String>> data) {
        this.data = data;
    }
}
