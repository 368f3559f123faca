package co.ixnotor.ixnotor.view;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

/**
 * The main screen as its presenter sees it: content fragment swaps, the loading dialog and the
 * runtime permission steps.
 */
public interface MainView {
    void showDialogLoading(ProgressDialog progressDialog);
    void hideDialogLoading(ProgressDialog progressDialog);
    void replaceFragment(Fragment fragment);
    void cannotReplaceFragment(Fragment fragment);
    void checkAndRequestPermissions();
    void onCameraPermissionResult(int[] grantResults);
    void onPermissionActivityResult(int resultCode);
}
