/*
 * Holds one page of spare part results: counts and page numbers as ints, neighbour page URLs as
 * strings, and this page's entries in its own "data" list.
 */
package co.ixnotor.cloud.response.maintenancelistsparepart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageMaintenanceSparepartResponse {

    /**
     * If a key is absent, Gson leaves the int field at 0. For example, a response without
     * "last_page" gives getLastPage() a value of 0, which is below a currentPage of 1.
     */
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("current_page")
    @Expose
    private int currentPage;

    @SerializedName("last_page")
    @Expose
    private int lastPage;

    @SerializedName("per_page")
    @Expose
    private int perPage;

    /**
     * This is null when the key is absent or its JSON value is null, so callers checking for
     * another page should test both URLs for null.
     */
    @SerializedName("prev_page_url")
    @Expose
    private String prevPageUrl;

    @SerializedName("next_page_url")
    @Expose
    private String nextPageUrl;

    @SerializedName("data")
    @Expose
    private List<DataMaintenanceSparepartResponse> dataMaintenanceSparepartResponseList;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public String getPrevPageUrl() {
        return prevPageUrl;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public List<DataMaintenanceSparepartResponse> getDataMaintenanceSparepartResponseList() {
        return dataMaintenanceSparepartResponseList;
    }
}
