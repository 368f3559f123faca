/*
 * Immutable local record of one maintenance task result, carrying the maintenance and task ids,
 * name, type, value, note, staff, sub-task count, creation time and an offline flag. Like the
 * sub-task record, it sets every field once in the constructor and offers getters only.
 */
package co.ixnotor.local.dataOffline;

public class MaintenanceTaskModel {

    private final String idMaintenance;
    private final String idTask;
    private final String taskName;
    private final String typeTask;
    private final String value;
    private final String note;
    private final String staffId;
    private final String staffName;
    /**
     * The sub-task count is held as a String, so compare or total it only after Integer.parseInt,
     * which throws on null or non-digit text.
     */
    private final String subtaskCount;
    private final String createAt;
    private final boolean offline;

    public MaintenanceTaskModel(String idMaintenance, String idTask, String taskName, String typeTask, String value, String note, String staffId, String staffName, String subtaskCount, String createAt, boolean isOffline) {
        this.idMaintenance = idMaintenance;
        this.idTask = idTask;
        this.taskName = taskName;
        this.typeTask = typeTask;
        this.value = value;
        this.note = note;
        this.staffId = staffId;
        this.staffName = staffName;
        this.subtaskCount = subtaskCount;
        this.createAt = createAt;
        // The constructor parameter isOffline feeds the field offline, which is read back through
        // isOffline().
        this.offline = isOffline;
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

    public String getSubtaskCount() {
        return subtaskCount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public boolean isOffline() {
        return offline;
    }
}
