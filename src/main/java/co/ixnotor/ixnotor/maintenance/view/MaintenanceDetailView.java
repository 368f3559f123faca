/*
 * Callback through which the maintenance detail screen receives a list of attachment responses
 * together with an action name.
 */
package co.ixnotor.ixnotor.maintenance.view;

import co.ixnotor.cloud.response.maintenanceattachment.DataMaintenanceDetailAttachmentResponse;

import java.util.List;

public interface MaintenanceDetailView {

    void loadDataAttachment(List<DataMaintenanceDetailAttachmentResponse> dataList,
                            String actionName);

}
