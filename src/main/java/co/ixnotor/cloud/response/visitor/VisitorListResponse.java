package co.ixnotor.cloud.response.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of visitor rows with the number of the last page and the total of all pages. A missing
 * last_page leaves 0, and a missing "data" leaves the list null.
 */
public class VisitorListResponse {
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("data")
    @Expose
    private List<DataVisitorListResponse> dataVisitorListResponseList;

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

    public List<DataVisitorListResponse> getDataVisitorListResponseList() {
        return dataVisitorListResponseList;
    }
}
