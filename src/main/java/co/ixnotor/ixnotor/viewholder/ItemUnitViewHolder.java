/*
 * Binds a single text row and its tap handler for several pick lists. The field that supplies the
 * text depends on which overload the adapter calls, and the compiler picks it from the item type.
 * Each bind sets both the text and the click listener, so a recycled holder never keeps the
 * previous item's label or callback. A tap passes the bound item back through that list's own
 * listener interface.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.FloorAdapter;
import co.ixnotor.ixnotor.adapter.TowerAdapter;
import co.ixnotor.ixnotor.adapter.UnitAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.LocationPackageAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.PickupByAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.RentalRoomAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.TypePackageAdapter;
import co.ixnotor.cloud.response.locationPackage.DataLocationPackageResponse;
import co.ixnotor.cloud.response.floor.DataFloorResponse;
import co.ixnotor.cloud.response.recipientBy.DataRecipientByResponse;
import co.ixnotor.cloud.response.rentalRoom.DataRentalRoomResponse;
import co.ixnotor.cloud.response.tower.DataTowerResponse;
import co.ixnotor.cloud.response.typePackage.DataTypePackageResponse;
import co.ixnotor.cloud.response.unit.DataUnitResponse;

/**
 * One row layout reused by seven pick lists: towers, floors, units, pickup person, package location,
 * package type and rental room. Each overload sets the text from its own field.
 */
public class ItemUnitViewHolder extends RecyclerView.ViewHolder {

    private TextView tvUnit;

    public ItemUnitViewHolder(@NonNull View itemView) {
        super(itemView);
        tvUnit = itemView.findViewById(R.id.tv_unit);
    }

    /**
     * Unit, tower and floor rows all show getName(). The lambda captures dataUnit, so the click
     * reports exactly the item this row was last bound to.
     */
    public void bind(DataUnitResponse dataUnit, UnitAdapter.OnItemClickListener listener) {
        tvUnit.setText(dataUnit.getName());
        tvUnit.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }

    /**
     * The tower overload has the same body as the unit one. Only the item and listener types
     * differ, which keeps each adapter's callback typed to its own items.
     */
    public void bind(DataTowerResponse dataUnit, TowerAdapter.OnItemClickListener listener) {
        tvUnit.setText(dataUnit.getName());
        tvUnit.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }

    public void bind(DataFloorResponse dataUnit, FloorAdapter.OnItemClickListener listener) {
        tvUnit.setText(dataUnit.getName());
        tvUnit.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }

    /**
     * Pickup person rows show the recipient name rather than a generic name.
     */
    public void bind(DataRecipientByResponse dataUnit, PickupByAdapter.OnItemClickListener listener) {
        tvUnit.setText(dataUnit.getRecipientName());
        tvUnit.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }

    /**
     * Package location and package type rows each read their own name field: the location name and
     * the package type name.
     */
    public void bind(DataLocationPackageResponse dataUnit, LocationPackageAdapter.OnItemClickListener listener) {
        tvUnit.setText(dataUnit.getLocationName());
        tvUnit.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }

    public void bind(DataTypePackageResponse dataUnit, TypePackageAdapter.OnItemClickListener listener) {
        tvUnit.setText(dataUnit.getPackageTypeName());
        tvUnit.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }

    /**
     * Rental room rows use the occupied space value as their label instead of a name.
     */
    public void bind(DataRentalRoomResponse dataUnit, RentalRoomAdapter.OnItemClickListener listener) {
        tvUnit.setText(dataUnit.getSpaceOccupied());
        tvUnit.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }
}
