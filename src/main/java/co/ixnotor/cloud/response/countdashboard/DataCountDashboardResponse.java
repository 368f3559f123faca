/*
 * Holds nine int counters that Gson reads from the dashboard reply, one per bucket, each returned
 * by a plain getter. The class has no setters, so the counts stay as parsed.
 */
package co.ixnotor.cloud.response.countdashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inquiry counts per dashboard bucket. Each key is the bucket's inquiry_name; a missing key reads
 * as 0.
 */
public class DataCountDashboardResponse {

    /**
     * Counts are int, so a value that is not whole, such as 2.5, makes Gson throw rather than
     * round. An explicit JSON null also leaves the field at 0, because Gson does not assign null
     * to a primitive.
     */
    @SerializedName("inquiry_awaiting_process")
    @Expose
    private int inquiryAwaitingProcess;

    /**
     * The field and getter say NotProcessYet while the key says not_processed_yet. Gson matches
     * only the annotation, so the Java names can change, but the key must not.
     */
    @SerializedName("inquiry_not_processed_yet")
    @Expose
    private int inquiryNotProcessYet;

    @SerializedName("inquiry_awaiting_schedule")
    @Expose
    private int inquiryAwaitingSchedule;

    @SerializedName("inquiry_not_started_yet")
    @Expose
    private int inquiryNotStartedYet;

    @SerializedName("inquiry_past_its_schedule")
    @Expose
    private int inquiryPastItsSchedule;

    @SerializedName("inquiry_overdue")
    @Expose
    private int inquiryOverdue;

    @SerializedName("inquiry_billing_pending")
    @Expose
    private int inquiryBillingPending;

    @SerializedName("inquiry_billing_approved")
    @Expose
    private int inquiryBillingApproved;

    @SerializedName("inquiry_awaiting_approval")
    @Expose
    private int inquiryAwaitingApproval;

    public int getInquiryAwaitingProcess() {
        return inquiryAwaitingProcess;
    }

    public int getInquiryNotProcessYet() {
        return inquiryNotProcessYet;
    }

    public int getInquiryAwaitingSchedule() {
        return inquiryAwaitingSchedule;
    }

    public int getInquiryNotStartedYet() {
        return inquiryNotStartedYet;
    }

    public int getInquiryPastItsSchedule() {
        return inquiryPastItsSchedule;
    }

    public int getInquiryOverdue() {
        return inquiryOverdue;
    }

    public int getInquiryBillingPending() {
        return inquiryBillingPending;
    }

    public int getInquiryBillingApproved() {
        return inquiryBillingApproved;
    }

    public int getInquiryAwaitingApproval() {
        return inquiryAwaitingApproval;
    }
}
