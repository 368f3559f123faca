/*
 * Three per-package action flags read by Gson from the "permissions" object of a package record;
 * each is a primitive boolean, so a key missing from the JSON reads as false.
 */
package co.ixnotor.cloud.response.packageDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PermissionResponse {

  @SerializedName("administration")
  @Expose
  private boolean administration;

  @SerializedName("edit_package")
  @Expose
  private boolean editPackage;

  @SerializedName("delete_package")
  @Expose
  private boolean deletePackage;

  public boolean isAdministration() {
    return administration;
  }

  public boolean isEditPackage() {
    return editPackage;
  }

  public boolean isDeletePackage() {
    return deletePackage;
  }
}
