package co.ixnotor.cloud.request.addbilling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Body that adds billing items to an inquiry, under "items".
 */
public class AddBillingRequest {

    @Expose
    @SerializedName("items")
    private ArrayList<HashMap<String, String>> items;

    public AddBillingRequest(ArrayList<HashMap<String, String>> items) {
        this.items = items;
    }
}
