/*
 * Pairs a tenant id with its name, both strings read by Gson from the "tenant_id" and
 * "tenant_name" keys of each entry in a package's tenant array.
 */
package co.ixnotor.cloud.response.packageDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TenantResponse {

  @SerializedName("tenant_id")
  @Expose
  private String tenantId;

  @SerializedName("tenant_name")
  @Expose
  private String tenantName;

  public String getTenantId() {
    return tenantId;
  }

  public String getTenantName() {
    return tenantName;
  }
}
