/*
 * Models the permission tree inside a profile payload, which Gson fills from the "permissions"
 * object with two kinds of member. Fifteen primitive booleans act as single on/off switches, each
 * false when its key is absent. Thirteen nested objects group settings by area, such as the
 * work-order flags in WoMaintenanceResponse, and each of them is null when its key is absent. A
 * caller can therefore read a top-level switch directly, but must null-check a group object before
 * asking it for a flag.
 */
package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PermissionResponse {

  /**
   * Each nested group is an object reference, so a missing key leaves it null, and
   * getOvertimePermissionResponse() and its siblings hand that null straight to the caller.
   */
  @SerializedName("overtime")
  @Expose
  private OvertimePermissionResponse overtimePermissionResponse;

  /**
   * Primitive booleans cannot hold null: a key absent from the JSON and a key sent as false look
   * the same to callers of these getters.
   */
  @SerializedName("add_inquiry_button")
  @Expose
  private boolean addInquiryButton;

  @SerializedName("add_inquiry_iwo_button")
  @Expose
  private boolean addInquiryIwoButton;

  @SerializedName("add_supervisor")
  @Expose
  private boolean addSupervisor;

  @SerializedName("assign_leader_staff_schedule")
  @Expose
  private boolean assignLeaderStaffSchedule;

  /**
   * Separate from the add_photos flag inside WoMaintenanceResponse; the two are read from
   * different levels of the JSON and can hold different values.
   */
  @SerializedName("add_photos")
  @Expose
  private boolean addPhotos;

  @SerializedName("add_notes")
  @Expose
  private boolean addNotes;

  @SerializedName("view_ratings")
  @Expose
  private boolean viewRatings;

  @SerializedName("add_data_maintenance")
  @Expose
  private boolean addDataMaintenance;

  @SerializedName("daily_needs")
  @Expose
  private DailyNeedsPermissionResponse dailyNeedsPermissionResponse;

  /**
   * Decoded as WoMaintenanceResponse, whose flags cover work-order actions such as assigning
   * staff, approving work and completing it.
   */
  @SerializedName("wo_maintenance")
  @Expose
  private WoMaintenanceResponse woMaintenanceResponse;

  @SerializedName("vehicle_registration")
  @Expose
  private VehicleRegistrationPermissionResponse vehicleRegistrationPermissionResponse;

  @SerializedName("access_card")
  @Expose
  private AccessCardPermissionResponse accessCardPermissionResponse;

  @SerializedName("visitor")
  @Expose
  private VisitorPermissionResponse visitorPermissionResponse;

  @SerializedName("loading_unloading")
  @Expose
  private LoadingUnloadingPermissionResponse loadingUnloadingPermissionResponse;

  @SerializedName("facility_booking")
  @Expose
  private FacilityBookingPermissionResponse facilityBookingPermissionResponse;

  @SerializedName("internal_work_order")
  @Expose
  private InternalWorkOrderPermissionResponse internalWorkOrderPermissionResponse;

  @SerializedName("move_out")
  @Expose
  private MoveOutPermissionResponse moveOutPermissionResponse;

  @SerializedName("renovation")
  @Expose
  private RenovationPermissionResponse renovationPermissionResponse;

  @SerializedName("engineering")
  @Expose
  private EngineeringPermissionResponse engineeringPermissionResponse;

  @SerializedName("housekeeping")
  @Expose
  private HousekeepingPermissionResponse housekeepingPermissionResponse;

  /**
   * The four dashboard flags are read independently, and nothing in this class requires exactly
   * one of them to be true, so code that picks a dashboard must decide what to do when several or
   * none are set.
   */
  @SerializedName("dashboard_tr")
  @Expose
  private boolean dashboardTr;

  @SerializedName("dashboard_staff")
  @Expose
  private boolean dashboardStaff;

  @SerializedName("dashboard_spv")
  @Expose
  private boolean dashboardSpv;

  @SerializedName("dashboard_bm")
  @Expose
  private boolean dashboardBm;

  @SerializedName("tenant_chat_button")
  @Expose
  private boolean tenantChatButton;

  @SerializedName("management_menu")
  @Expose
  private boolean managementMenu;

  @SerializedName("view_unit_list")
  @Expose
  private boolean viewUnitList;

  /**
   * Getters appear in a different order from the fields, but every field, object or flag, has
   * exactly one getter, and each returns its field unchanged.
   */
  public HousekeepingPermissionResponse getHousekeepingPermissionResponse() {
    return housekeepingPermissionResponse;
  }

  public AccessCardPermissionResponse getAccessCardPermissionResponse() {
    return accessCardPermissionResponse;
  }

  public LoadingUnloadingPermissionResponse getLoadingUnloadingPermissionResponse() {
    return loadingUnloadingPermissionResponse;
  }

  public FacilityBookingPermissionResponse getFacilityBookingPermissionResponse() {
    return facilityBookingPermissionResponse;
  }

  public DailyNeedsPermissionResponse getDailyNeedsPermissionResponse() {
    return dailyNeedsPermissionResponse;
  }

  public EngineeringPermissionResponse getEngineeringPermissionResponse() {
    return engineeringPermissionResponse;
  }

  public RenovationPermissionResponse getRenovationPermissionResponse() {
    return renovationPermissionResponse;
  }

  public MoveOutPermissionResponse getMoveOutPermissionResponse() {
    return moveOutPermissionResponse;
  }

  public InternalWorkOrderPermissionResponse getInternalWorkOrderPermissionResponse() {
    return internalWorkOrderPermissionResponse;
  }

  public VehicleRegistrationPermissionResponse getVehicleRegistrationPermissionResponse() {
    return vehicleRegistrationPermissionResponse;
  }

  public OvertimePermissionResponse getOvertimePermissionResponse() {
    return overtimePermissionResponse;
  }

  public VisitorPermissionResponse getVisitorPermissionResponse() {
    return visitorPermissionResponse;
  }

  public WoMaintenanceResponse getWoMaintenanceResponse() {
    return woMaintenanceResponse;
  }

  public boolean isAddInquiryIwoButton() {
    return addInquiryIwoButton;
  }

  public boolean isAddInquiryButton() {
    return addInquiryButton;
  }

  public boolean isTenantChatButton() {
    return tenantChatButton;
  }

  public boolean isDashboardTr() {
    return dashboardTr;
  }

  public boolean isDashboardStaff() {
    return dashboardStaff;
  }

  public boolean isDashboardSpv() {
    return dashboardSpv;
  }

  public boolean isDashboardBm() {
    return dashboardBm;
  }

  public boolean isManagementMenu() {
    return managementMenu;
  }

  public boolean isViewUnitList() {
    return viewUnitList;
  }

  public boolean isAddSupervisor() {
    return addSupervisor;
  }

  public boolean isAssignLeaderStaffSchedule() {
    return assignLeaderStaffSchedule;
  }

  public boolean isAddPhotos() {
    return addPhotos;
  }

  public boolean isAddNotes() {
    return addNotes;
  }

  public boolean isViewRatings() {
    return viewRatings;
  }

  public boolean isAddDataMaintenance() {
    return addDataMaintenance;
  }
}
