/*
 * Holds the body of a maintenance action call, which Gson writes from the private fields under
 * their snake_case keys. Each constructor fills a different subset of fields. Under Gson's default
 * settings, String fields left null are omitted from the output. The primitive pic is always
 * written, and it is false whenever the chosen constructor does not set it.
 */
package co.ixnotor.cloud.request.maintenanceaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceActionRequest {

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("submit_datetime")
    private String submitDatetime;

    @Expose
    @SerializedName("work_summary")
    private String workSummary;

    @Expose
    @SerializedName("pic")
    private boolean pic;

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    /**
     * Reason-only body: action, staffId, submitDatetime and workSummary stay null, but pic is
     * still serialized as false.
     */
    public MaintenanceActionRequest(String reason) {
        this.reason = reason;
    }

    public MaintenanceActionRequest(String action, boolean pic, String staffId, String submitDatetime) {
        this.action = action;
        this.pic = pic;
        this.staffId = staffId;
        this.submitDatetime = submitDatetime;
    }

    public MaintenanceActionRequest(String action, boolean pic, String staffId) {
        this.action = action;
        this.pic = pic;
        this.staffId = staffId;
    }

    public MaintenanceActionRequest(String action, boolean pic, String staffId, String submitDatetime, String workSummary) {
        this.action = action;
        this.pic = pic;
        this.staffId = staffId;
        this.submitDatetime = submitDatetime;
        this.workSummary = workSummary;
    }

    /**
     * This overload sets no pic, so the request carries pic false together with action,
     * submit_datetime and work_summary.
     */
    public MaintenanceActionRequest(String action, String submitDatetime, String workSummary) {
        this.action = action;
        this.submitDatetime = submitDatetime;
        this.workSummary = workSummary;
    }

}
