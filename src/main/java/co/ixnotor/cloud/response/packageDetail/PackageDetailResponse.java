/*
 * Top-level package detail reply: it adds to GeneralResponse the package record that Gson decodes
 * from the "data" key, left null when that key is absent.
 */
package co.ixnotor.cloud.response.packageDetail;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageDetailResponse extends GeneralResponse {

  @SerializedName("data")
  @Expose
  private DataPackageDetailResponse dataPackageDetailResponse;

  public DataPackageDetailResponse getDataPackageDetailResponse() {
    return dataPackageDetailResponse;
  }
}
