/*
 * Immutable local record of a maintenance job start, holding the maintenance id, staff id, start
 * date string and an offline flag. The constructor stores them unchecked, and they are exposed
 * only through getters.
 */
package co.ixnotor.local.dataOffline;

public class MaintenanceStartWorkModel {

    private final String idMaintenance;
    private final String staffId;
    private final String startDate;

    private final boolean offline;

    public MaintenanceStartWorkModel(String idMaintenance, String staffId, String startDate, boolean offline) {
        this.idMaintenance = idMaintenance;
        this.staffId = staffId;
        this.startDate = startDate;
        this.offline = offline;
    }

    public String getIdMaintenance() {
        return idMaintenance;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isOffline() {
        return offline;
    }
}
