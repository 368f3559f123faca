/*
 * Immutable local record of one sub-task result within a maintenance job, tied to its parent by
 * idMaintenance and idTask. It carries task and sub-task names, type, value, note, staff, creation
 * time and an offline flag. All fields are final and stored as given, and since equals is not
 * overridden, two records with equal values are still unequal.
 */
package co.ixnotor.local.dataOffline;

public class MaintenanceSubTaskModel {

    private final String idMaintenance;
    private final String idTask;
    private final String taskName;
    private final String idSubTask;
    private final String subTaskName;
    private final String typeTask;
    private final String value;
    private final String note;
    private final String staffId;
    private final String staffName;
    private final String createAt;

    private final boolean offline;

    /**
     * Eleven String parameters come before the boolean, so swapping two of them, such as idTask
     * and idSubTask, still compiles and silently misfiles the values. Keep the argument order
     * exactly as declared.
     */
    public MaintenanceSubTaskModel(String idMaintenance, String idTask, String taskName, String idSubTask, String subTaskName, String typeTask, String value, String note, String staffId, String staffName, String createAt, boolean offline) {
        this.idMaintenance = idMaintenance;
        this.idTask = idTask;
        this.taskName = taskName;
        this.idSubTask = idSubTask;
        this.subTaskName = subTaskName;
        this.typeTask = typeTask;
        this.value = value;
        this.note = note;
        this.staffId = staffId;
        this.staffName = staffName;
        this.createAt = createAt;
        this.offline = offline;
    }

    public String getIdMaintenance() {
        return idMaintenance;
    }

    public String getIdTask() {
        return idTask;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getIdSubTask() {
        return idSubTask;
    }

    public String getSubTaskName() {
        return subTaskName;
    }

    public String getTypeTask() {
        return typeTask;
    }

    public String getValue() {
        return value;
    }

    public String getNote() {
        return note;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getCreateAt() {
        return createAt;
    }

    public boolean isOffline() {
        return offline;
    }
}
