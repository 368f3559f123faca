/*
 * Single-method callback delivering a task's value, checked flag, note and id together.
 */
package co.ixnotor.ixnotor.maintenance.callback;

public interface CallbackTaskPopup {
    void getValueAndNote(String getTasks, boolean checked, String getNote, String idTasks);
}
