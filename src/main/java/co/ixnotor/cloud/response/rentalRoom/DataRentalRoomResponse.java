/*
 * One rental room row parsed by Gson, carrying floor, tenant, name and charge values under
 * snake_case JSON names. Every field is a String, including the area, fund and charge figures.
 * Callers must therefore parse numbers themselves and handle null when a key is missing.
 */
package co.ixnotor.cloud.response.rentalRoom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRentalRoomResponse {
    @SerializedName("floor_id")
    @Expose
    private String floorId;
    @SerializedName("floor_name")
    @Expose
    private String floorName;
    /**
     * Area and charge values stay text, so a value such as "120.5" must go through
     * Double.parseDouble before any arithmetic, and that call fails on null or non-numeric text.
     */
    @SerializedName("rented_area")
    @Expose
    private String rentedArea;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sinking_fund")
    @Expose
    private String sinkingFund;
    @SerializedName("service_charge")
    @Expose
    private String serviceCharge;
    @SerializedName("parent_sub")
    @Expose
    private String parentSub;
    @SerializedName("space_occupied")
    @Expose
    private String spaceOccupied;
    @SerializedName("tenant_id")
    @Expose
    private String tenantId;
    @SerializedName("floor_unit")
    @Expose
    private String floorUnit;

    public String getFloorUnit() {
        return floorUnit;
    }

    public String getSpaceOccupied() {
        return spaceOccupied;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getParentSub() {
        return parentSub;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRentedArea() {
        return rentedArea;
    }

    public String getName() {
        return name;
    }

    public String getSinkingFund() {
        return sinkingFund;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }
}
