/*
 * Groups package history by day: Gson reads the "date" string and decodes the "content" array into
 * ContentResponse entries, leaving the list null rather than empty when the key is missing.
 */
package co.ixnotor.cloud.response.packageDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusHistoryResponse {

  @SerializedName("date")
  @Expose
  private String date;

  @SerializedName("content")
  @Expose
  private List<ContentResponse> contentResponseList;

  public String getDate() {
    return date;
  }

  public List<ContentResponse> getContentResponseList() {
    return contentResponseList;
  }
}
