package co.ixnotor.cloud.response.area;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The public areas of a floor for the internal work order form, under "data".
 */
public class AreaResponse extends GeneralResponse {

    @Expose
    @SerializedName("data")
    private List<DataAreaResponse> dataAreaResponseList;

    public List<DataAreaResponse> getDataAreaResponseList() {
        return dataAreaResponseList;
    }
}
