package co.ixnotor.cloud.response.inquirydetail;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the inquiry detail call. The inquiry sits under "data", and this field is null
 * when the reply has no such key.
 */
public class InquiryDetailResponse extends GeneralResponse {

    @Expose
    @SerializedName("data")
    private DataInquiryDetailResponse dataInquiryDetailResponse;

    public DataInquiryDetailResponse getDataInquiryDetailResponse() {
        return dataInquiryDetailResponse;
    }
}
