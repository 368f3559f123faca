/*
 * Shows a bottom sheet with one scrolling list, lets the user pick a single entry, and reports
 * that pick to a CallbackChooseItem. A caller builds the sheet through a static factory, passing a
 * type key and the one response object that holds the entries. onCreateView then switches on the
 * key, sets the title, and fills the list with an adapter whose click handler forwards the entry
 * and closes the sheet. Each constructor sets at most one response field, so the key and the
 * payload must match. The close icon reports four empty strings instead of an entry.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.FloorAdapter;
import co.ixnotor.ixnotor.adapter.TenantMemberAdapter;
import co.ixnotor.ixnotor.adapter.TowerAdapter;
import co.ixnotor.ixnotor.adapter.UnitAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.LocationPackageAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.PickupByAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.RentalRoomAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.TenantByTowerAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.TypePackageAdapter;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.locationPackage.LocationPackageResponse;
import co.ixnotor.cloud.response.recipientBy.RecipientByResponse;
import co.ixnotor.cloud.response.rentalRoom.RentalRoomResponse;
import co.ixnotor.cloud.response.tenantByTower.TenantByTowerResponse;
import co.ixnotor.cloud.response.tenantmember.TenantMemberResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;
import co.ixnotor.cloud.response.typePackage.TypePackageResponse;
import co.ixnotor.cloud.response.unit.UnitResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChooseItemDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "chooseDialog";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;

    /**
     * typeData is the key the switch in onCreateView compares against fixed keys such as "TOWER"
     * or "TYPE_PACKAGE". An unknown key matches no case, so the list gets no adapter and the title
     * keeps whatever the layout sets.
     */
    private String typeData = "", itemId = "", itemName = "";
    /**
     * Receives every pick and the close event. It is set once by each constructor and is null when
     * the system builds the sheet through the no-argument constructor.
     */
    private final CallbackChooseItem callbackChooseItem;
    /**
     * Payload fields: each constructor fills at most one of these and the rest stay null. A key
     * whose matching field is null makes its case throw a NullPointerException, which the catch in
     * onCreateView logs, leaving the list empty.
     */
    private TowerResponse towerResponse;
    private FloorResponse floorResponse;
    private UnitResponse unitResponse;
    private TenantMemberResponse tenantMemberResponse;
    private TenantByTowerResponse tenantByTowerResponse;
    private RentalRoomResponse rentalRoomResponse;
    private RecipientByResponse recipientByResponse;
    private LocationPackageResponse locationPackageResponse;
    private TypePackageResponse typePackageResponse;

    // choose dialog :
    public ChooseItemDialogFragment(String typeData, CallbackChooseItem callbackChooseItem) {
        // Stores only the key and the callback; every payload field keeps its null default.
        this.typeData = typeData;
        this.callbackChooseItem = callbackChooseItem;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public ChooseItemDialogFragment() {
        // Delegating with nulls leaves typeData, the callback and every payload null in a
        // recreated instance.
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle marks a recreation. A sheet shown for the first time gets null here
        // and stays open.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    // choose tower :
    public ChooseItemDialogFragment(String typeData, TowerResponse towerResponse, CallbackChooseItem callbackChooseItem) {
        // Each payload constructor below follows the same pattern: store the key, one response and
        // the callback. The key must be the one whose case reads that response, e.g. "TOWER" for a
        // TowerResponse, "FLOOR" for a FloorResponse.
        this.typeData = typeData;
        this.towerResponse = towerResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose floor :
    public ChooseItemDialogFragment(String typeData, FloorResponse floorResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.floorResponse = floorResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose unit :
    public ChooseItemDialogFragment(String typeData, UnitResponse unitResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.unitResponse = unitResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose tenant member by mode one :
    public ChooseItemDialogFragment(String typeData, TenantMemberResponse tenantMemberResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.tenantMemberResponse = tenantMemberResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose tenant member by mode two :
    public ChooseItemDialogFragment(String typeData, TenantByTowerResponse tenantByTowerResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.tenantByTowerResponse = tenantByTowerResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose rental room :
    public ChooseItemDialogFragment(String typeData, RentalRoomResponse rentalRoomResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.rentalRoomResponse = rentalRoomResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose pickup by name :
    public ChooseItemDialogFragment(String typeData, RecipientByResponse recipientByResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.recipientByResponse = recipientByResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose location :
    public ChooseItemDialogFragment(String typeData, LocationPackageResponse locationPackageResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.locationPackageResponse = locationPackageResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    // choose type package :
    public ChooseItemDialogFragment(String typeData, TypePackageResponse typePackageResponse, CallbackChooseItem callbackChooseItem) {
        this.typeData = typeData;
        this.typePackageResponse = typePackageResponse;
        this.callbackChooseItem = callbackChooseItem;
    }

    /**
     * The factories only construct the sheet and do not display it, so the caller shows the
     * returned fragment itself. Each one maps to a single constructor overload, which Java chooses
     * by the static type of the response argument.
     */
    public static ChooseItemDialogFragment showChooseDialog(String typeData, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, callbackChooseItem);
    }

    public static ChooseItemDialogFragment showChooseTowerDialog(String typeData, TowerResponse towerResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, towerResponse, callbackChooseItem);
    }

    public static ChooseItemDialogFragment showChooseFloorDialog(String typeData, FloorResponse floorResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, floorResponse, callbackChooseItem);
    }

    public static ChooseItemDialogFragment showChooseUnitDialog(String typeData, UnitResponse unitResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, unitResponse, callbackChooseItem);
    }

    /**
     * Mode one pairs with the key "TENANT_MODE_ONE" and a TenantMemberResponse; mode two pairs
     * with "TENANT_MODE_TWO" and a TenantByTowerResponse.
     */
    public static ChooseItemDialogFragment showChooseTenantMemberModeOneDialog(String typeData, TenantMemberResponse tenantMemberResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, tenantMemberResponse, callbackChooseItem);
    }

    public static ChooseItemDialogFragment showChooseTenantMemberModeTwoDialog(String typeData, TenantByTowerResponse tenantByTowerResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, tenantByTowerResponse, callbackChooseItem);
    }

    public static ChooseItemDialogFragment showChooseRentalRoomDialog(String typeData, RentalRoomResponse rentalRoomResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, rentalRoomResponse, callbackChooseItem);
    }

    /**
     * Pairs with the key "PICKED_NAME" in onCreateView.
     */
    public static ChooseItemDialogFragment showChooseRecipientByDialog(String typeData, RecipientByResponse recipientByResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, recipientByResponse, callbackChooseItem);
    }

    public static ChooseItemDialogFragment showChooseLocationDialog(String typeData, LocationPackageResponse locationPackageResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, locationPackageResponse, callbackChooseItem);
    }

    public static ChooseItemDialogFragment showChooseTypePackageDialog(String typeData, TypePackageResponse typePackageResponse, CallbackChooseItem callbackChooseItem){
        return new ChooseItemDialogFragment(typeData, typePackageResponse, callbackChooseItem);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_choose_item_dialog, container, false);
        // Fills ivClose, tvTitle and rvChoose and wires the close icon, so it must run before any
        // of those fields is read below.
        ButterKnife.bind(this, view);

        // The catch covers the whole setup. If any case throws, for instance on a null payload, or
        // if the switch throws on a null key, the error is logged and the sheet still shows
        // whatever was set before the failure.
        try {

            // The default LinearLayoutManager lays the entries out in one vertical column.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvChoose.setLayoutManager(linearLayoutManager);

            // show set data :
            switch (typeData) {
                // Each case sets its title, builds an adapter from the payload's list with a click
                // lambda, and installs it. The lambda passes the key, an id, a label and one extra
                // string to getSelectItem and then dismisses, so the caller gets the pick before
                // the sheet closes. Here the extra is the tower's type.
                case "TOWER":
                    tvTitle.setText(getString(R.string.tv_select_tower));
                    TowerAdapter towerAdapter = new TowerAdapter(towerResponse.getDataTowerResponseList(), response -> {
                        callbackChooseItem.getSelectItem(typeData, response.getId(), response.getName(), response.getType());
                        dismiss();
                    });
                    rvChoose.setAdapter(towerAdapter);
                    towerAdapter.notifyDataSetChanged();
                    break;
                // Floor, unit, tenant mode one and the three paged cases send an empty extra.
                case "FLOOR":
                    tvTitle.setText(getString(R.string.tv_select_floor));
                    FloorAdapter floorAdapter = new FloorAdapter(floorResponse.getDataFloorResponseList(), response -> {
                        callbackChooseItem.getSelectItem(typeData, response.getId(), response.getName(), "");
                        dismiss();
                    });
                    rvChoose.setAdapter(floorAdapter);
                    floorAdapter.notifyDataSetChanged();
                    break;
                case "UNIT":
                    tvTitle.setText(getString(R.string.tv_select_unit));
                    UnitAdapter unitAdapter = new UnitAdapter(unitResponse.getDataUnitResponseList(), response -> {
                        callbackChooseItem.getSelectItem(typeData, response.getId(), response.getName(), "");
                        dismiss();
                    });
                    rvChoose.setAdapter(unitAdapter);
                    unitAdapter.notifyDataSetChanged();
                    break;
                case "TENANT_MODE_ONE":
                    tvTitle.setText(getString(R.string.tv_select_tenant));
                    TenantMemberAdapter tenantMemberAdapter = new TenantMemberAdapter(tenantMemberResponse.getDataTenantMemberResponseList(), response -> {
                        // The pick is identified by getTenantId, with the full name as its label.
                        callbackChooseItem.getSelectItem(typeData, response.getTenantId(), response.getFullName(), "");
                        dismiss();
                    });
                    rvChoose.setAdapter(tenantMemberAdapter);
                    tenantMemberAdapter.notifyDataSetChanged();
                    break;
                case "TENANT_MODE_TWO":
                    // Uses the same title as mode one, but a pick yields (key, tenantId,
                    // ownerName, unit), so the extra carries the unit.
                    tvTitle.setText(getString(R.string.tv_select_tenant));
                    TenantByTowerAdapter tenantByTowerAdapter = new TenantByTowerAdapter(tenantByTowerResponse.getDataTenantByTowerResponseList(), response -> {
                        callbackChooseItem.getSelectItem(typeData, response.getTenantId(), response.getOwnerName(), response.getUnit());
                        dismiss();
                    });
                    rvChoose.setAdapter(tenantByTowerAdapter);
                    tenantByTowerAdapter.notifyDataSetChanged();
                    break;
                case "RENTAL_ROOM":
                    tvTitle.setText(getString(R.string.tv_select_rental_room));
                    RentalRoomAdapter rentalRoomAdapter = new RentalRoomAdapter(rentalRoomResponse.getDataRentalRoomResponseList(), response -> {
                        // The label slot holds the occupied space instead of a name, the id slot
                        // holds the tenant id, and the extra is the floor id.
                        callbackChooseItem.getSelectItem(typeData, response.getTenantId(), response.getSpaceOccupied(), response.getFloorId());
                        dismiss();
                    });
                    rvChoose.setAdapter(rentalRoomAdapter);
                    rentalRoomAdapter.notifyDataSetChanged();
                    break;
                case "PICKED_NAME":
                    tvTitle.setText(getString(R.string.tv_select_picked_name));
                    // This case and the next two read their list one level deeper through
                    // getDataPageResponse, so a null page wrapper also ends in the catch.
                    PickupByAdapter pickupByAdapter = new PickupByAdapter(recipientByResponse.getDataPageResponse().getDataRecipientByResponseList(), response -> {
                        callbackChooseItem.getSelectItem(typeData, response.getId(), response.getRecipientName(), "");
                        dismiss();
                    });
                    rvChoose.setAdapter(pickupByAdapter);
                    pickupByAdapter.notifyDataSetChanged();
                    break;
                case "LOCATION":
                    tvTitle.setText(getString(R.string.tv_select_location));
                    LocationPackageAdapter locationPackageAdapter = new LocationPackageAdapter(locationPackageResponse.getDataPageResponse().getDataLocationPackageResponseList(), response -> {
                        callbackChooseItem.getSelectItem(typeData, response.getId(), response.getLocationName(), "");
                        dismiss();
                    });
                    rvChoose.setAdapter(locationPackageAdapter);
                    locationPackageAdapter.notifyDataSetChanged();
                    break;
                case "TYPE_PACKAGE":
                    tvTitle.setText(getString(R.string.tv_select_type_package));
                    TypePackageAdapter typePackageAdapter = new TypePackageAdapter(typePackageResponse.getDataPageResponse().getDataTypePackageResponseList(), response -> {
                        callbackChooseItem.getSelectItem(typeData, response.getId(), response.getPackageTypeName(), "");
                        dismiss();
                    });
                    rvChoose.setAdapter(typePackageAdapter);
                    typePackageAdapter.notifyDataSetChanged();
                    break;
            }

        }catch (Exception e){
            // The exception is logged and swallowed, and the view is still returned so the sheet
            // opens.
            IxnotorLog.printStackTrace(e);
        }

        return view;
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick(){
        // Clearing typeData and sending four empty strings lets the callback tell a close from a
        // pick, because every pick carries the non-empty key of the case that matched.
        typeData = "";
        callbackChooseItem.getSelectItem("", "", "", "");
        dismiss();
    }
}
