/*
 * Holds the "data" object of a maintenance work-order detail reply. Gson fills each private field
 * from the JSON key named in its @SerializedName, and the class has only getters, so values are
 * set by parsing and then only read. Nested objects and lists (assigned supervisors and staff,
 * leader, current staff, tasks with their subtasks, spare parts, status, asset) are parsed into
 * their own response classes by the same rules. Most scalar values, including ids, dates, times
 * and flags, stay as the raw strings the server sent, so callers must parse them. A key that is
 * missing from the JSON leaves its object field null.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataMaintenanceDetailResponse {
    /**
     * id is an Integer, not an int, so a missing or null "id" stays null instead of 0, and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("wo_type")
    @Expose
    private String woType;
    @SerializedName("wo_number")
    @Expose
    private String woNumber;
    /**
     * The related ids are kept as strings even though id is an Integer, so comparing this row's id
     * with another row's asset_wo_id needs a conversion.
     */
    @SerializedName("asset_category_id")
    @Expose
    private String assetCategoryId;
    @SerializedName("asset_type_id")
    @Expose
    private String assetTypeId;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    @SerializedName("asset_template_id")
    @Expose
    private String assetTemplateId;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("period_start")
    @Expose
    private String periodStart;
    @SerializedName("period_until")
    @Expose
    private String periodUntil;
    @SerializedName("date_generate")
    @Expose
    private String dateGenerate;
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    @SerializedName("schedule_time")
    @Expose
    private String scheduleTime;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * These flags are strings, not booleans. Gson's string handling also accepts a JSON number or
     * boolean here and stores its text form, so callers compare text such as "1" or "true" rather
     * than testing a boolean.
     */
    @SerializedName("attr_is_approve_work")
    @Expose
    private String attrIsApproveWork;
    @SerializedName("attr_is_assigned_staff")
    @Expose
    private String attrIsAssignedStaff;
    @SerializedName("attr_is_finish_work")
    @Expose
    private String attrIsFinishWork;
    @SerializedName("briefing")
    @Expose
    private String briefing;
    @SerializedName("work_summary")
    @Expose
    private String workSummary;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("approved_by")
    @Expose
    private String approvedBy;
    @SerializedName("completed_by")
    @Expose
    private String completedBy;
    @SerializedName("approved_datetime")
    @Expose
    private String approvedDatetime;
    @SerializedName("new_datetime")
    @Expose
    private String newDatetime;
    @SerializedName("in_progress_datetime")
    @Expose
    private String inProgressDatetime;
    @SerializedName("completed_datetime")
    @Expose
    private String completedDatetime;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("asset_category_name")
    @Expose
    private String assetCategoryName;
    @SerializedName("asset_name")
    @Expose
    private String assetName;
    @SerializedName("created_by_name")
    @Expose
    private String createdByName;
    @SerializedName("approved_by_name")
    @Expose
    private String approvedByName;
    @SerializedName("completed_by_name")
    @Expose
    private String completedByName;
    /**
     * Each list field is null, not an empty list, when its key is absent or JSON null, and it may
     * also arrive empty, so both cases need handling before iterating.
     */
    @SerializedName("list_assigned_spv")
    @Expose
    private List<AssignedSpvResponse> assignedSpvResponseList;
    @SerializedName("list_assigned_staff")
    @Expose
    private List<AssignedStaffResponse> assignedStaffResponseList;
    /**
     * A Boolean wrapper has three states: true, false, or null when the key is missing, so
     * unboxing it directly can throw.
     */
    @SerializedName("has_assigned_staff")
    @Expose
    private Boolean hasAssignedStaff;
    /**
     * "leader" and "current_staff" are single JSON objects, not arrays; an array under either key
     * makes Gson fail the whole parse.
     */
    @SerializedName("leader")
    @Expose
    private LeaderResponse leaderResponse;
    @SerializedName("current_staff")
    @Expose
    private CurrentStaffResponse currentStaffResponse;
    @SerializedName("list_tasks")
    @Expose
    private List<TaskResponse> taskResponseList;
    @SerializedName("spareparts")
    @Expose
    private List<SparePartResponse> sparePartResponseList;
    /**
     * diff_hour stays text; any arithmetic on it needs parsing, and a non-numeric value is passed
     * through unchanged.
     */
    @SerializedName("diff_hour")
    @Expose
    private String diffHour;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * The task counters are primitive ints, so an absent or null key leaves 0 and cannot be told
     * apart from a real zero. For example, total_task 5 with total_task_done 3 reads as 3 of 5,
     * while a reply that omits both also reads as 0 of 0.
     */
    @SerializedName("total_task")
    @Expose
    private int totalTask;
    @SerializedName("total_task_done")
    @Expose
    private int totalTaskDone;
    /**
     * "statusArr" is camelCase, unlike the snake_case keys above; the annotation must match the
     * server's key exactly, or the field stays null.
     */
    @SerializedName("statusArr")
    @Expose
    private StatusArrResponse statusArrResponse;
    @SerializedName("asset")
    @Expose
    private AssetResponse assetResponse;

    /**
     * The getters return the field references themselves, so a list obtained here is the same
     * instance Gson built, and changes made through it are visible to every other reader of this
     * object.
     */
    public Integer getId() {
        return id;
    }

    public String getWoType() {
        return woType;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getAssetCategoryId() {
        return assetCategoryId;
    }

    public String getAssetTypeId() {
        return assetTypeId;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetTemplateId() {
        return assetTemplateId;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodUntil() {
        return periodUntil;
    }

    public String getDateGenerate() {
        return dateGenerate;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getStatus() {
        return status;
    }

    public String getAttrIsApproveWork() {
        return attrIsApproveWork;
    }

    public String getAttrIsAssignedStaff() {
        return attrIsAssignedStaff;
    }

    public String getAttrIsFinishWork() {
        return attrIsFinishWork;
    }

    public String getBriefing() {
        return briefing;
    }

    public String getWorkSummary() {
        return workSummary;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public String getCompletedBy() {
        return completedBy;
    }

    public String getApprovedDatetime() {
        return approvedDatetime;
    }

    public String getNewDatetime() {
        return newDatetime;
    }

    public String getInProgressDatetime() {
        return inProgressDatetime;
    }

    public String getCompletedDatetime() {
        return completedDatetime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getAssetCategoryName() {
        return assetCategoryName;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getApprovedByName() {
        return approvedByName;
    }

    public String getCompletedByName() {
        return completedByName;
    }

    public List<AssignedSpvResponse> getAssignedSpvResponseList() {
        return assignedSpvResponseList;
    }

    public List<AssignedStaffResponse> getAssignedStaffResponseList() {
        return assignedStaffResponseList;
    }

    public Boolean getHasAssignedStaff() {
        return hasAssignedStaff;
    }

    public LeaderResponse getLeaderResponse() {
        return leaderResponse;
    }

    public CurrentStaffResponse getCurrentStaffResponse() {
        return currentStaffResponse;
    }

    public List<TaskResponse> getTaskResponseList() {
        return taskResponseList;
    }

    public List<SparePartResponse> getSparePartResponseList() {
        return sparePartResponseList;
    }

    public String getDiffHour() {
        return diffHour;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns 0, not an error, when total_task was missing from the reply.
     */
    public int getTotalTask() {
        return totalTask;
    }

    public int getTotalTaskDone() {
        return totalTaskDone;
    }

    public StatusArrResponse getStatusArrResponse() {
        return statusArrResponse;
    }

    public AssetResponse getAssetResponse() {
        return assetResponse;
    }
}
