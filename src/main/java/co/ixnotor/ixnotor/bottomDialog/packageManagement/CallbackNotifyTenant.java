/*
 * Single-method listener that receives a package id and a message text.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackNotifyTenant {
    void getNotifyTenant(String packageId, String message);
}
