/*
 * Listener handed six filter strings at once: receipentBy and its name, location and its name,
 * date and status.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackFilter {
    void getFilter(String receipentBy, String receipentByName, String location, String locationName, String date, String status);
}
