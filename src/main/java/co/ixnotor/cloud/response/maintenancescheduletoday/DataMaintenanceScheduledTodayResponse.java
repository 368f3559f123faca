/*
 * Holds one work-order row from the scheduled-today list, filled by Gson from a JSON object whose
 * snake_case keys are mapped to the fields by @SerializedName. It has no setters or constructors,
 * so its values come only from deserialization: a key absent from the JSON leaves its field null,
 * and each getter returns the field unchanged.
 */
package co.ixnotor.cloud.response.maintenancescheduletoday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMaintenanceScheduledTodayResponse {

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("wo_type")
  @Expose
  private String woType;

  @SerializedName("wo_number")
  @Expose
  private String woNumber;

  @SerializedName("category_name")
  @Expose
  private String categoryName;

  @SerializedName("asset_name")
  @Expose
  private String assetName;

  @SerializedName("schedule_date")
  @Expose
  private String scheduleDate;

  @SerializedName("updated_at")
  @Expose
  private String updatedAt;

  @SerializedName("status")
  @Expose
  private String status;

  /**
   * The three attr flags are raw Strings rather than booleans, so whatever text the server sends
   * reaches the caller as is, or null when the key is missing, and the caller must make its own
   * comparison.
   */
  @SerializedName("attr_is_assigned_staff")
  @Expose
  private String attrIsAssignedStaff;

  @SerializedName("attr_is_finish_work")
  @Expose
  private String attrIsFinishWork;

  @SerializedName("attr_is_approve_work")
  @Expose
  private String attrIsApproveWork;

  @SerializedName("location")
  @Expose
  private String location;

  /**
   * Held as text, not a number, so any arithmetic on it needs parsing by the caller first.
   */
  @SerializedName("diff_hour")
  @Expose
  private String diffHour;


  public String getId() {
    return id;
  }

  public String getWoType() {
    return woType;
  }

  public String getWoNumber() {
    return woNumber;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public String getAssetName() {
    return assetName;
  }

  public String getScheduleDate() {
    return scheduleDate;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public String getStatus() {
    return status;
  }

  public String getAttrIsAssignedStaff() {
    return attrIsAssignedStaff;
  }

  public String getAttrIsFinishWork() {
    return attrIsFinishWork;
  }

  public String getAttrIsApproveWork() {
    return attrIsApproveWork;
  }

  public String getLocation() {
    return location;
  }

  public String getDiffHour() {
    return diffHour;
  }
}
