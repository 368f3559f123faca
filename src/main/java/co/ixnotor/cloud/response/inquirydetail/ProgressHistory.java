package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the inquiry's status timeline: when it happened, who did it and what was noted.
 */
public class ProgressHistory {

    @Expose
    @SerializedName("date_time")
    private String dateTime;

    @Expose
    @SerializedName("by")
    private String by;

    @Expose
    @SerializedName("description")
    private String description;

    public String getDateTime() {
        return dateTime;
    }

    public String getBy() {
        return by;
    }

    public String getDescription() {
        return description;
    }
}
