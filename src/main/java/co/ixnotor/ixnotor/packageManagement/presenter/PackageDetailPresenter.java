/*
 * Contract for loading a single package's detail by its id.
 */
package co.ixnotor.ixnotor.packageManagement.presenter;

import android.widget.ProgressBar;

public interface PackageDetailPresenter {
    void getPackageDetailApi(ProgressBar progressBar, String idPackage);
}
