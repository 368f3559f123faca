// Stand-in for treebo InternetAvailabilityChecker (com.treebo:internetavailabilitychecker:1.0.3), not served here: the connectivity callback.
package com.treebo.internetavailabilitychecker;

/**
 * Receives the connectivity state from InternetAvailabilityChecker: once when registered and
 * again on every change.
 */
public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
