package co.ixnotor.cloud.response.update;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the notification list; the page object sits under "data", its rows at data.data.
 */
public class UpdateResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private DataUpdateResponse dataUpdateResponse;

    public DataUpdateResponse getDataUpdateResponse() {
        return dataUpdateResponse;
    }
}
