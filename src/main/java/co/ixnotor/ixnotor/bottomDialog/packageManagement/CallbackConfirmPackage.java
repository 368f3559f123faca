/*
 * Single-method listener that receives a package id and a confirmation flag.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackConfirmPackage {
    void getConfirmPackage(String packageId, boolean confirmPackage);
}
