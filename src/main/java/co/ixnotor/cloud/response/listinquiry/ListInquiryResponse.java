package co.ixnotor.cloud.response.listinquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the inquiry list: rows under "data" and the number of the last page.
 */
public class ListInquiryResponse {

    @Expose
    @SerializedName("data")
    private List<DataListInquiryResponse> dataListInquiryResponseList;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    public List<DataListInquiryResponse> getDataListInquiryResponseList() {
        return dataListInquiryResponseList;
    }

    public int getLastPage() {
        return lastPage;
    }
}
