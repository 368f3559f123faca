/*
 * Top-level reply for the scheduled-today request: it extends GeneralResponse and adds the page
 * object that Gson decodes from the "data" key, which stays null if that key is missing.
 */
package co.ixnotor.cloud.response.maintenancescheduletoday;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceScheduledTodayResponse extends GeneralResponse {

  @SerializedName("data")
  @Expose
  private DataPageMaintenanceScheduledTodayResponse dataPageMaintenanceScheduledTodayResponse;

  public DataPageMaintenanceScheduledTodayResponse getDataPageMaintenanceScheduledTodayResponse() {
    return dataPageMaintenanceScheduledTodayResponse;
  }
}
