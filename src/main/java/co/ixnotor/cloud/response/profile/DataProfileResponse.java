/*
 * Carries a profile payload as Gson decodes it: the nested user object, the profile image path,
 * language and localization data, several module switches and the permission tree. The module
 * switches, such as tenant billing, visitor management and package management, arrive as Strings
 * rather than booleans, so any check on them has to compare text. Nothing in the class sets
 * fields, so each key absent from the JSON leaves its member null.
 */
package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataProfileResponse {

  @SerializedName("user")
  @Expose
  private UserResponse userResponse;

  /**
   * Some keys here are camelCase (this one, languageSession, localizationList) while the rest are
   * snake_case; each annotation must match the server key exactly or its field stays null.
   */
  @SerializedName("imageProfileFullpath")
  @Expose
  private String imageProfileFullpath;

  @SerializedName("tenant_chat")
  @Expose
  private String tenantChat;

  @SerializedName("languageSession")
  @Expose
  private String languageSession;

  @SerializedName("localizationList")
  @Expose
  private List<LocalizationResponse> localizationResponseList;

  @SerializedName("latest_staff_android_ver")
  @Expose
  private String latestStaffAndroidVer;

  @SerializedName("tenant_billing")
  @Expose
  private String tenantBilling;

  @SerializedName("visitor_management")
  @Expose
  private String visitorManagement;

  @SerializedName("asset_mobile_staff")
  @Expose
  private String assetMobileStaff;

  @SerializedName("package_management")
  @Expose
  private String packageManagement;

  @SerializedName("ratings")
  @Expose
  private String ratings;

  /**
   * This is the profile package's PermissionResponse, the large tree of flags and nested groups,
   * not the three-flag package class of the same simple name.
   */
  @SerializedName("permissions")
  @Expose
  private PermissionResponse permissionResponse;

  @SerializedName("property_id")
  @Expose
  private String propertyId;

  public String getImageProfileFullpath() {
    return imageProfileFullpath;
  }

  public UserResponse getUserResponse() {
    return userResponse;
  }

  public String getTenantChat() {
    return tenantChat;
  }

  public String getLanguageSession() {
    return languageSession;
  }

  public List<LocalizationResponse> getLocalizationResponseList() {
    return localizationResponseList;
  }

  public String getLatestStaffAndroidVer() {
    return latestStaffAndroidVer;
  }

  public String getTenantBilling() {
    return tenantBilling;
  }

  public String getVisitorManagement() {
    return visitorManagement;
  }

  public String getAssetMobileStaff() {
    return assetMobileStaff;
  }

  public String getPackageManagement() {
    return packageManagement;
  }

  public String getRatings() {
    return ratings;
  }

  public PermissionResponse getPermissionResponse() {
    return permissionResponse;
  }

  public String getPropertyId() {
    return propertyId;
  }
}
