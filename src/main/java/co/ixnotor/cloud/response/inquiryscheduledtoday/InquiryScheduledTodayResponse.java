/*
 * Wraps one page of scheduled-today inquiries as Gson parses it: the data array becomes a list of
 * DataInquiryScheduledTodayResponse, beside paging counters. Missing numeric keys leave 0, and a
 * missing data key leaves the list null.
 */
package co.ixnotor.cloud.response.inquiryscheduledtoday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryScheduledTodayResponse {

    @SerializedName("data")
    @Expose
    private List<DataInquiryScheduledTodayResponse> dataInquiryScheduledTodayResponseList;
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
     * Unlike the int counters above, this value stays text, so a caller needing a number must
     * parse it.
     */
    @SerializedName("per_page")
    @Expose
    private String perPage;

    public List<DataInquiryScheduledTodayResponse> getDataInquiryScheduledTodayResponseList() {
        return dataInquiryScheduledTodayResponseList;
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
