package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One booked facility of a facility-booking inquiry; its name is used as the inquiry title.
 */
public class FacilityBooking {

    @Expose
    @SerializedName("facility_name")
    private String facilityName;

    public String getFacilityName() {
        return facilityName;
    }
}
