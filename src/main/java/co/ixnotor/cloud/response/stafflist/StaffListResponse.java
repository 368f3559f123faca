package co.ixnotor.cloud.response.stafflist;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All staff of the building, offered as hosts on the visitor form. The list is null when "data" is
 * absent.
 */
public class StaffListResponse extends GeneralResponse {
    @SerializedName("data")
    @Expose
    private List<DataStaffListResponse> dataStaffListResponseList;

    public List<DataStaffListResponse> getDataStaffListResponseList() {
        return dataStaffListResponseList;
    }
}
