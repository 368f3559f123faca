/*
 * Callbacks an add-package screen receives as each lookup list or record arrives. There is one
 * method per server response type, so the screen can fill each choice separately: package types,
 * locations, recipients, tenant members, towers, floors, units, tenants by tower and rental rooms.
 */
package co.ixnotor.ixnotor.packageManagement.view;

import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.locationPackage.LocationPackageResponse;
import co.ixnotor.cloud.response.packageDetail.DataPackageDetailResponse;
import co.ixnotor.cloud.response.recipientBy.RecipientByResponse;
import co.ixnotor.cloud.response.rentalRoom.RentalRoomResponse;
import co.ixnotor.cloud.response.tenantByTower.TenantByTowerResponse;
import co.ixnotor.cloud.response.tenantmember.TenantMemberResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;
import co.ixnotor.cloud.response.typePackage.TypePackageResponse;
import co.ixnotor.cloud.response.unit.UnitResponse;

public interface AddPackageView {
    void loadDataTypePackage(TypePackageResponse typePackageResponse);
    void loadDataLocation(LocationPackageResponse locationPackageResponse);
    void loadDataRecipientBy(RecipientByResponse recipientByResponse);
    void loadDataTenantMemberModeOne(TenantMemberResponse tenantMemberResponse);
    void loadDataTower(TowerResponse towerResponse);
    void loadDataFloor(FloorResponse floorResponse);
    void loadDataUnit(UnitResponse unitResponse);
    /**
     * Receives an existing package's data block, the same type the detail screen displays.
     */
    void loadDataPackage(DataPackageDetailResponse dataPackageDetailResponse);
    /**
     * Tenants for a tower arrive through their own callback, apart from the tower list.
     */
    void loadDataTenantByTower(TenantByTowerResponse tenantByTowerResponse);
    void loadDataRentalRoom(RentalRoomResponse rentalRoomResponse);
}
