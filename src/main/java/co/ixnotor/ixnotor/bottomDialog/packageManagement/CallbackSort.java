/*
 * Single-method listener that receives one chosen sort value as a string.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackSort {
    void getSort(String value);
}
