package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One progress note of an inquiry. A note written offline is kept with offline true until the
 * server's list replaces it.
 */
public class ProgressNote {

    private boolean offline;

    private String inquiryId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("date_time")
    private String dateTime;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("by")
    private String by;

    /**
     * Used for notes written offline. Gson does not call this constructor when parsing, so parsed
     * notes keep offline false and inquiryId null.
     */
    public ProgressNote(String id,
                        String description,
                        String dateTime,
                        String status,
                        String by,
                        boolean offline,
                        String inquiryId) {
        this.id = id;
        this.description = description;
        this.dateTime = dateTime;
        this.status = status;
        this.by = by;
        this.offline = offline;
        this.inquiryId = inquiryId;
    }

    public boolean isOffline() {
        return offline;
    }

    public String getDescription() {
        return description;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getBy() {
        return by;
    }
}
