/*
 * Single-method listener that receives a package id and a delete flag.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackDelete {
    void getDelete(String packageId, boolean delete);
}
