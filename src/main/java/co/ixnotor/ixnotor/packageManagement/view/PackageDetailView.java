/*
 * Receives the data block of a package detail response for display.
 */
package co.ixnotor.ixnotor.packageManagement.view;

import co.ixnotor.cloud.response.packageDetail.DataPackageDetailResponse;

public interface PackageDetailView {
    void loadDataPackageDetail(DataPackageDetailResponse dataPackageDetailResponse);
}
