/*
 * Declares the presenter calls behind the package form. They form a chain of lookups in which
 * later ones take ids picked from earlier ones, plus two submissions.
 */
package co.ixnotor.ixnotor.packageManagement.presenter;

import android.widget.ProgressBar;

/**
 * Contract for the add and edit package screen. The list loaders report to AddPackageView, and
 * add/edit submit the form as a multipart request.
 */
public interface AddPackagePresenter {

    void getTower(ProgressBar progressBar);
    /**
     * Takes the tower id, so a tower must be chosen first.
     */
    void getFloor(ProgressBar progressBar, String towerId);
    /**
     * Takes both the tower and floor ids, so both must be chosen first.
     */
    void getUnit(ProgressBar progressBar, String towerId, String floorId);
    void getTenantMemberModeOne(ProgressBar progressBar, String unitId);
    void getRecipientBy(ProgressBar progressBar);
    void getLocationPackage(ProgressBar progressBar);
    void getTypePackage(ProgressBar progressBar);
    void getTenantByTower(ProgressBar progressBar, String towerId);
    /**
     * Keyed by tenant and tower together.
     */
    void getRentalRoom(ProgressBar progressBar, String tenantId, String towerId);
    /**
     * Edit takes the package id and none of the tower, floor, unit or tenant fields that add
     * requires.
     */
    void editPackageManagement(String id, String recipientId, String locationId, String typePackageId,
                               String courierProvider, String courierName, String packageOwner,
                               String dateReceived, String timeReceived, String attachment);
    void addPackageManagement(String propertyId, String towerId, String floorId, String unit,
                              String tenantIds, String recipientId, String locationId, String typePackageId,
                              String courierProvider, String courierName, String packageOwner,
                              String dateReceived, String timeReceived, String attachment);
}
