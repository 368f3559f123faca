/*
 * Single-method listener that receives one chosen option value as a string.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

public interface CallbackOption {
    void getOption(String value);
}
