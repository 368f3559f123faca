/*
 * Wraps one page of the scheduled-today list: Gson fills the paging counters and decodes the JSON
 * "data" array into a list of DataMaintenanceScheduledTodayResponse rows. The int counters default
 * to 0 when their keys are absent, while the list stays null rather than empty.
 */
package co.ixnotor.cloud.response.maintenancescheduletoday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPageMaintenanceScheduledTodayResponse {

  @SerializedName("total")
  @Expose
  private int total;

  @SerializedName("current_page")
  @Expose
  private int currentPage;

  @SerializedName("last_page")
  @Expose
  private int lastPage;

  /**
   * Unlike the other counters this is a String, so comparing it with total or currentPage needs a
   * parse first.
   */
  @SerializedName("per_page")
  @Expose
  private String perPage;

  @SerializedName("data")
  @Expose
  private List<DataMaintenanceScheduledTodayResponse> dataMaintenanceScheduledTodayResponseList;

  public int getTotal() {
    return total;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public int getLastPage() {
    return lastPage;
  }

  public String getPerPage() {
    return perPage;
  }

  public List<DataMaintenanceScheduledTodayResponse> getDataMaintenanceScheduledTodayResponseList() {
    return dataMaintenanceScheduledTodayResponseList;
  }
}
