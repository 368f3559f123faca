/*
 * Top-level Gson response that extends GeneralResponse with a "data" array mapped straight to
 * rental room rows. The list is null if the key is absent.
 */
package co.ixnotor.cloud.response.rentalRoom;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentalRoomResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private List<DataRentalRoomResponse> dataRentalRoomResponseList;

    public List<DataRentalRoomResponse> getDataRentalRoomResponseList() {
        return dataRentalRoomResponseList;
    }
}
