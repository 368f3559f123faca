/*
 * Immutable local record of a work summary for a maintenance job, holding the maintenance id,
 * staff id, summary date text, note and an offline flag. Unlike the inquiry summary record, it
 * keys on a staff id instead of an inquiry type. Its constructor stores every value unchecked.
 */
package co.ixnotor.local.dataOffline;

public class MaintenanceWorkSummaryModel {

    private final String idMaintenance;
    private final String staffId;
    private final String workSummaryDate;
    private final String workSummaryNote;

    private final boolean offline;

    public MaintenanceWorkSummaryModel(String idMaintenance, String staffId, String workSummaryDate, String workSummaryNote, boolean offline) {
        this.idMaintenance = idMaintenance;
        this.staffId = staffId;
        this.workSummaryDate = workSummaryDate;
        this.workSummaryNote = workSummaryNote;
        this.offline = offline;
    }

    public String getIdMaintenance() {
        return idMaintenance;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getWorkSummaryDate() {
        return workSummaryDate;
    }

    public String getWorkSummaryNote() {
        return workSummaryNote;
    }

    public boolean isOffline() {
        return offline;
    }
}
