package co.ixnotor.cloud.response.tower;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The towers of a property. The list is null when "data" is absent.
 */
public class TowerResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private List<DataTowerResponse> dataTowerResponseList;

    public List<DataTowerResponse> getDataTowerResponseList() {
        return dataTowerResponseList;
    }
}
