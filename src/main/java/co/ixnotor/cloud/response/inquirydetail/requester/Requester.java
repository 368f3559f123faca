package co.ixnotor.cloud.response.inquirydetail.requester;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who raised the inquiry and when: unit number, tenant name, and the creation date and time.
 */
public class Requester {

    @Expose
    @SerializedName("unit_number")
    private String unitNumber;

    @Expose
    @SerializedName("tenant")
    private String tenant;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    public String getUnitNumber() {
        return unitNumber;
    }

    public String getTenant() {
        return tenant;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
