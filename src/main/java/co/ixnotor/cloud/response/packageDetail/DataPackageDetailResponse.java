/*
 * Describes a single package record as Gson decodes it from the "data" object of the package
 * detail reply. Flat string fields carry the identifiers and the courier, recipient, pick-up,
 * tower, floor and location details, while three nested parts hang off it: the status history
 * list, the per-package permission flags and the tenant list. No setters exist, so values come
 * only from deserialization; absent keys leave the strings, lists and permission object null and
 * hideButton false.
 */
package co.ixnotor.cloud.response.packageDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPackageDetailResponse {

  /**
   * The JSON key is "id" but the field is packageId; the annotation, not the field name, decides
   * the mapping, so renaming the field is harmless while changing the string breaks it.
   */
  @SerializedName("id")
  @Expose
  private String packageId;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("property_id")
  @Expose
  private String propertyId;

  @SerializedName("package_no")
  @Expose
  private String packageNo;

  @SerializedName("package_type")
  @Expose
  private String packageType;

  @SerializedName("unit")
  @Expose
  private String unit;

  @SerializedName("last_update")
  @Expose
  private String lastUpdate;

  @SerializedName("package_owner")
  @Expose
  private String packageOwner;

  @SerializedName("courier_name")
  @Expose
  private String courierName;

  @SerializedName("courier_provider")
  @Expose
  private String courierProvider;

  @SerializedName("location")
  @Expose
  private String location;

  @SerializedName("recipient_name")
  @Expose
  private String recipientName;

  @SerializedName("time_received")
  @Expose
  private String timeReceived;

  @SerializedName("pick_up_time")
  @Expose
  private String pickUpTime;

  @SerializedName("pick_up_image")
  @Expose
  private String pickUpImage;

  @SerializedName("picked_up_by")
  @Expose
  private String pickedUpBy;

  @SerializedName("attachment")
  @Expose
  private String attachment;

  @SerializedName("notify_to")
  @Expose
  private String notifyTo;

  /**
   * Each history entry holds a date plus its own ContentResponse list, giving two levels of
   * nesting; both this list and the inner lists are null, not empty, when their keys are absent.
   */
  @SerializedName("status_histories")
  @Expose
  private List<StatusHistoryResponse> statusHistoryResponseList;

  /**
   * A primitive boolean, so a missing key and an explicit false both read as false.
   */
  @SerializedName("hide_button")
  @Expose
  private boolean hideButton;

  /**
   * This is the packageDetail PermissionResponse with three package flags, not the profile class
   * of the same simple name; an import from the wrong package would not match these JSON keys.
   */
  @SerializedName("permissions")
  @Expose
  private PermissionResponse permissionResponse;

  @SerializedName("tower_type")
  @Expose
  private String towerType;

  @SerializedName("tower_id")
  @Expose
  private String towerId;

  @SerializedName("tower_name")
  @Expose
  private String towerName;

  @SerializedName("floor_id")
  @Expose
  private String floorId;

  @SerializedName("floor_name")
  @Expose
  private String floorName;

  @SerializedName("space_occupied")
  @Expose
  private String spaceOccupied;

  /**
   * The JSON key is "tenant" in the singular, yet Gson decodes it as an array into a list of
   * TenantResponse.
   */
  @SerializedName("tenant")
  @Expose
  private List<TenantResponse> tenantResponseList;

  public String getPackageId() {
    return packageId;
  }

  public String getStatus() {
    return status;
  }

  public String getPropertyId() {
    return propertyId;
  }

  public String getPackageNo() {
    return packageNo;
  }

  public String getPackageType() {
    return packageType;
  }

  public String getUnit() {
    return unit;
  }

  public String getLastUpdate() {
    return lastUpdate;
  }

  public String getPackageOwner() {
    return packageOwner;
  }

  public String getCourierName() {
    return courierName;
  }

  public String getCourierProvider() {
    return courierProvider;
  }

  public String getLocation() {
    return location;
  }

  public String getRecipientName() {
    return recipientName;
  }

  public String getTimeReceived() {
    return timeReceived;
  }

  public String getPickUpTime() {
    return pickUpTime;
  }

  public String getPickUpImage() {
    return pickUpImage;
  }

  public String getPickedUpBy() {
    return pickedUpBy;
  }

  public String getAttachment() {
    return attachment;
  }

  public String getNotifyTo() {
    return notifyTo;
  }

  public List<StatusHistoryResponse> getStatusHistoryResponseList() {
    return statusHistoryResponseList;
  }

  public boolean isHideButton() {
    return hideButton;
  }

  public PermissionResponse getPermissionResponse() {
    return permissionResponse;
  }

  public String getTowerType() {
    return towerType;
  }

  public String getTowerId() {
    return towerId;
  }

  public String getTowerName() {
    return towerName;
  }

  public String getFloorId() {
    return floorId;
  }

  public String getFloorName() {
    return floorName;
  }

  public String getSpaceOccupied() {
    return spaceOccupied;
  }

  public List<TenantResponse> getTenantResponseList() {
    return tenantResponseList;
  }
}
