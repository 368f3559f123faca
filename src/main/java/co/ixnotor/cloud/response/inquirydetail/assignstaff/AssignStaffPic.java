/*
 * Maps one assigned staff entry: eight strings read by key plus the nested staff record, each
 * returned unchanged by its getter. The class has no setters, so an entry stays as parsed.
 */
package co.ixnotor.cloud.response.inquirydetail.assignstaff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One staff member assigned to the inquiry ("staff" list). pic "1" marks the leader; dates and
 * estimates are text as the server sends them.
 */
public class AssignStaffPic {

    @Expose
    @SerializedName("staff_id")
    private String staffId;

    @Expose
    @SerializedName("pic")
    private String pic;

    @Expose
    @SerializedName("schedule_date")
    private String scheduleDate;

    @Expose
    @SerializedName("start_date")
    private String startDate;

    @Expose
    @SerializedName("finish_date")
    private String finishDate;

    /**
     * The estimate is split into day, hour and minute strings, and nothing here combines them. For
     * example, "1", "2" and "30" must be parsed and added by the caller to get one day, two hours
     * and thirty minutes.
     */
    @Expose
    @SerializedName("estimated_time_day")
    private String estimatedTimeDay;

    @Expose
    @SerializedName("estimated_time_hour")
    private String estimatedTimeHour;

    @Expose
    @SerializedName("estimated_time_minute")
    private String estimatedTimeMinute;

    /**
     * Null if the entry has no staff key, so chain through getAssignStaffPicDetail() and getUser()
     * only after null checks.
     */
    @Expose
    @SerializedName("staff")
    private AssignStaffPicDetail assignStaffPicDetail;

    public String getStaffId() {
        return staffId;
    }

    public String getPic() {
        return pic;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getEstimatedTimeDay() {
        return estimatedTimeDay;
    }

    public String getEstimatedTimeHour() {
        return estimatedTimeHour;
    }

    public String getEstimatedTimeMinute() {
        return estimatedTimeMinute;
    }

    public AssignStaffPicDetail getAssignStaffPicDetail() {
        return assignStaffPicDetail;
    }
}
