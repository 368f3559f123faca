/*
 * Receives the category ID and status chosen in the maintenance filter sheet.
 */
package co.ixnotor.ixnotor.bottomDialog.maintenance;

public interface CallbackFilter {
    void getFilter(String categoryType, String status);
}
