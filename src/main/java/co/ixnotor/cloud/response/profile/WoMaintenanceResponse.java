/*
 * Holds the work-order maintenance flags that Gson reads from the "wo_maintenance" object of the
 * profile permissions. All sixteen fields are primitive booleans with plain is-getters, so callers
 * ask one question per action, and any key absent from the JSON reads as false. Whether the group
 * exists at all is decided one level up, where the enclosing PermissionResponse field is null if
 * "wo_maintenance" is missing.
 */
package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WoMaintenanceResponse {

  @SerializedName("edit_price")
  @Expose
  private boolean editPrice;

  @SerializedName("delete")
  @Expose
  private boolean delete;

  @SerializedName("cancel")
  @Expose
  private boolean cancel;

  @SerializedName("complete")
  @Expose
  private boolean complete;

  @SerializedName("approve_work")
  @Expose
  private boolean approveWork;

  @SerializedName("add_notes_wo_corrective")
  @Expose
  private boolean addNotesWoCorrective;

  @SerializedName("add_photos")
  @Expose
  private boolean addPhotos;

  @SerializedName("process_work_and_summary")
  @Expose
  private boolean processWorkAndSummary;

  @SerializedName("add_spareparts")
  @Expose
  private boolean addSpareparts;

  @SerializedName("assign_staff")
  @Expose
  private boolean assignStaff;

  @SerializedName("assign_supervisor")
  @Expose
  private boolean assignSupervisor;

  /**
   * The JSON key is "schedulling" and the field and getter follow it; the annotation string must
   * keep that exact spelling, or the flag always reads false.
   */
  @SerializedName("schedulling")
  @Expose
  private boolean schedulling;

  @SerializedName("add_work_order")
  @Expose
  private boolean addWorkOrder;

  @SerializedName("available_as_assignee")
  @Expose
  private boolean availableAsAssignee;

  @SerializedName("available_as_supervisor")
  @Expose
  private boolean availableAsSSupervisor;

  @SerializedName("monitor_all_status")
  @Expose
  private boolean monitorAllStatus;

  /**
   * The getter keeps the doubled S of its field, so callers must use the name
   * isAvailableAsSSupervisor exactly as written.
   */
  public boolean isMonitorAllStatus() {
    return monitorAllStatus;
  }

  public boolean isAvailableAsSSupervisor() {
    return availableAsSSupervisor;
  }

  public boolean isAvailableAsAssignee() {
    return availableAsAssignee;
  }

  public boolean isAddWorkOrder() {
    return addWorkOrder;
  }

  public boolean isSchedulling() {
    return schedulling;
  }

  public boolean isAssignSupervisor() {
    return assignSupervisor;
  }

  public boolean isAssignStaff() {
    return assignStaff;
  }

  public boolean isAddSpareparts() {
    return addSpareparts;
  }

  public boolean isProcessWorkAndSummary() {
    return processWorkAndSummary;
  }

  public boolean isAddPhotos() {
    return addPhotos;
  }

  public boolean isAddNotesWoCorrective() {
    return addNotesWoCorrective;
  }

  public boolean isApproveWork() {
    return approveWork;
  }

  public boolean isComplete() {
    return complete;
  }

  public boolean isCancel() {
    return cancel;
  }

  public boolean isDelete() {
    return delete;
  }

  public boolean isEditPrice() {
    return editPrice;
  }
}
