package co.ixnotor.cloud.response.listinquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the inquiry list, shaped like InquiryScheduledTodayResponse: rows under "data" and
 * the paging numbers beside them.
 */
public class ListInquiryResponse {

    @Expose
    @SerializedName("data")
    private List<DataListInquiryResponse> dataListInquiryResponseList;

    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("current_page")
    private int currentPage;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    @Expose
    @SerializedName("per_page")
    private String perPage;

    public List<DataListInquiryResponse> getDataListInquiryResponseList() {
        return dataListInquiryResponseList;
    }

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
}
