package co.ixnotor.cloud.response.floor;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The floors of one tower. The list is null when "data" is absent.
 */
public class FloorResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private List<DataFloorResponse> dataFloorResponseList;

    public List<DataFloorResponse> getDataFloorResponseList() {
        return dataFloorResponseList;
    }
}
