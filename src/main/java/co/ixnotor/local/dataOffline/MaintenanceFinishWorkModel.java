/*
 * Immutable local record of a maintenance job finish, pairing the maintenance id with a staff id,
 * a finish date string and an offline flag. Values are fixed at construction with no validation.
 */
package co.ixnotor.local.dataOffline;

public class MaintenanceFinishWorkModel {

    private final String idMaintenance;
    private final String staffId;
    private final String finishDate;

    private final boolean offline;

    public MaintenanceFinishWorkModel(String idMaintenance, String staffId, String finishDate, boolean offline) {
        this.idMaintenance = idMaintenance;
        this.staffId = staffId;
        this.finishDate = finishDate;
        this.offline = offline;
    }

    public String getIdMaintenance() {
        return idMaintenance;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public boolean isOffline() {
        return offline;
    }
}
