/*
 * A page of update notifications parsed by Gson, with paging counters and neighbouring page URLs
 * beside a "data" array of DetailUpdateResponse items. The int counters read as 0 when their keys
 * are missing. The URL strings and the item list read as null in that case.
 */
package co.ixnotor.cloud.response.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataUpdateResponse {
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
     * Null when the key is absent or JSON null, so check it before building a request from it.
     */
    @SerializedName("prev_page_url")
    @Expose
    private String prevPageUrl;

    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    @SerializedName("per_page")
    @Expose
    private int perPage;

    @SerializedName("data")
    @Expose
    private List<DetailUpdateResponse> detailUpdateResponse;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String getPrevPageUrl() {
        return prevPageUrl;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public int getPerPage() {
        return perPage;
    }

    public List<DetailUpdateResponse> getDetailUpdateResponse() {
        return detailUpdateResponse;
    }
}
