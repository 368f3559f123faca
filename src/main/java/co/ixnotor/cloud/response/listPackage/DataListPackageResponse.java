/*
 * Gson target for one element of a paged list. Each String field is filled from the JSON key named
 * in its @SerializedName, and the class offers only getters, so its values come only from
 * deserialization.
 */
package co.ixnotor.cloud.response.listPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataListPackageResponse {

    /**
     * Every field is a String, so a JSON number such as 42 under "id" is read as "42". A missing
     * or null key makes the getter return null.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("package_no")
    private String packageNo;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("package_owner")
    private String packageOwner;

    @Expose
    @SerializedName("package_type_name")
    private String packageTypeName;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("picked_up_by")
    private String pickedUpBy;

    /**
     * The field name pickedUpTime differs from the key pick_up_time. Only the annotation string
     * decides the JSON mapping, so renaming the field is harmless but editing the annotation is
     * not.
     */
    @Expose
    @SerializedName("pick_up_time")
    private String pickedUpTime;

    @Expose
    @SerializedName("time_received")
    private String timeReceived;

    @Expose
    @SerializedName("last_update")
    private String lastUpdate;

    public String getId() {
        return id;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getUnit() {
        return unit;
    }

    public String getPackageOwner() {
        return packageOwner;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPickedUpBy() {
        return pickedUpBy;
    }

    public String getPickedUpTime() {
        return pickedUpTime;
    }

    public String getTimeReceived() {
        return timeReceived;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
