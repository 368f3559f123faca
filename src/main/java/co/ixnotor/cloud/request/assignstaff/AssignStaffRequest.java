/*
 * Carries an inquiry id, an action, the schedule fields and the staff list as one JSON body. Every
 * value, hour and minute included, is written as a JSON string, not a number.
 */
package co.ixnotor.cloud.request.assignstaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Body that assigns staff and a schedule to an inquiry. Each staff item has staff, leader ("0"/"1")
 * and pic.
 */
public class AssignStaffRequest {

    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("schedule")
    private String schedule;

    @Expose
    @SerializedName("reschedule")
    private String reschedule;

    /**
     * Hour and minute travel apart from schedule. The class neither joins nor checks them, so any
     * range check rests with the caller.
     */
    @Expose
    @SerializedName("hour")
    private String hour;

    @Expose
    @SerializedName("minute")
    private String minute;

    @Expose
    @SerializedName("staff")
    private ArrayList<HashMap<String, String>> staff;

    /**
     * Stores the arguments as given. The list is kept by reference, so changes made to it before
     * serialization show up in the body.
     */
    public AssignStaffRequest(String requestId,
                              String action,
                              String schedule,
                              String reschedule,
                              String hour,
                              String minute,
                              ArrayList<HashMap<String, String>> staff) {
        this.requestId = requestId;
        this.action = action;
        this.schedule = schedule;
        this.reschedule = reschedule;
        this.hour = hour;
        this.minute = minute;
        this.staff = staff;
    }
}
