package co.ixnotor.cloud.response.unit;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The units of one floor of a tower. The list is null when "data" is absent.
 */
public class UnitResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private List<DataUnitResponse> dataUnitResponseList;

    public List<DataUnitResponse> getDataUnitResponseList() {
        return dataUnitResponseList;
    }
}
