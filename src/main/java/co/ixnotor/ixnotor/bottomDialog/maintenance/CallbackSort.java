/*
 * Receives the sort key chosen in the maintenance sort sheet, or an empty one.
 */
package co.ixnotor.ixnotor.bottomDialog.maintenance;

public interface CallbackSort {
    void getSort(String sortType);
}
