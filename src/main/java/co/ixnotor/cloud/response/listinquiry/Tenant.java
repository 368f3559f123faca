package co.ixnotor.cloud.response.listinquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tenant of a listed inquiry. Only its unit is mapped.
 */
public class Tenant {

    @Expose
    @SerializedName("unit")
    private String unit;

    public String getUnit() {
        return unit;
    }
}
