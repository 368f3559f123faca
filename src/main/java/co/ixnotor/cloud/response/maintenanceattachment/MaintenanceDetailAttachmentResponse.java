/*
 * Top-level Gson target whose "data" key is a JSON array read straight into a list with no
 * pagination envelope, alongside the fields inherited from GeneralResponse.
 */
package co.ixnotor.cloud.response.maintenanceattachment;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintenanceDetailAttachmentResponse  extends GeneralResponse {
    @Expose
    @SerializedName("data")
    private List<DataMaintenanceDetailAttachmentResponse> dataMaintenanceDetailAttachmentResponseList;

    public List<DataMaintenanceDetailAttachmentResponse> getDataMaintenanceDetailAttachmentResponseList() {
        return dataMaintenanceDetailAttachmentResponseList;
    }
}
