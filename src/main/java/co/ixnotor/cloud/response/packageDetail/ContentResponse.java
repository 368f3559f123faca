/*
 * One entry inside a status-history day, carrying the time, note and full name strings that Gson
 * reads from the matching JSON keys; any missing key leaves its field null.
 */
package co.ixnotor.cloud.response.packageDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentResponse {

  @SerializedName("time")
  @Expose
  private String time;

  @SerializedName("note")
  @Expose
  private String note;

  @SerializedName("full_name")
  @Expose
  private String fullName;

  public String getFullName() {
    return fullName;
  }

  public String getTime() {
    return time;
  }

  public String getNote() {
    return note;
  }
}
