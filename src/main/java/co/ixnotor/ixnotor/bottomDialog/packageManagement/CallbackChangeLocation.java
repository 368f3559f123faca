/*
 * Listener that hears whether a package's location was changed; the change-location sheet passes
 * false when closed and true after success.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackChangeLocation {
    void getChangeLocation(String packageId, boolean changeLocation);
}
