package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tower and floor of an internal work order, shown instead of a tenant unit.
 */
public class PublicArea {

    @Expose
    @SerializedName("tower_name")
    private String towerName;

    @Expose
    @SerializedName("floor_name")
    private String floorName;

    public String getTowerName() {
        return towerName;
    }

    public String getFloorName() {
        return floorName;
    }
}
