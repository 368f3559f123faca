/*
 * Collects a visitor's details through a form in which tower, floor, unit and host are picked from
 * lists fetched one level at a time, then sends them as multipart text parts. The selection fields
 * hold the chosen ids and names, with "" meaning not chosen, and each picker's choice first calls
 * clear so the levels below it are reset before the new value is stored. Lists and fixed options
 * share the two choose helpers, which show an item dialog and hand back the tapped index or item.
 * submit validates only in add mode, then picks the edit, upcoming or blacklist call and finishes
 * the activity in the callback given to send.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.createvisitor.CreateVisitorResponse;
import co.ixnotor.cloud.response.visitordetail.DataVisitorDetailResponse;

import com.bumptech.glide.Glide;
import com.fxn.pix.Pix;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

import static co.ixnotor.base.function.IxnotorFunction.send;
import static co.ixnotor.base.function.IxnotorFunction.text;

/**
 * Form for a new upcoming or blacklisted visitor (the store parts), returning RESULT_OK with
 * "data" = "Create". Given "visitorDetail" (JSON of the detail) it edits the parts the edit call
 * takes instead and returns RESULT_OK.
 */
public class AddVisitorActivity extends IxnotorActivity {

    private IxnotorPreference ixnotorPreference;
    /**
     * The visitor being edited; null when adding.
     */
    private DataVisitorDetailResponse visitor;
    /**
     * Current picks, where "" means not chosen; the floor, unit and host click handlers test these
     * before asking the server. type starts as "upcoming" to match the label set in onCreate, and
     * image holds the picked photo's path.
     */
    private String type = "upcoming", destination = "", towerId = "", towerName = "", floorId = "", floorName = "",
            unitId = "", unitName = "", tenantId = "", staffId = "", host = "", hostPhone = "", image = "";

    private TextView tvType, tvDestination, tvTower, tvFloor, tvUnit, tvHost, tvEtaDate, tvEtaTime;
    private EditText etName, etCompany, etPhone, etPlate, etIdNumber, etCardNumber, etCompanion, etPurpose, etBlacklistReason;
    private ImageView ivAddImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visitor);
        ixnotorPreference = new IxnotorPreference(this);
        IxnotorFunction ixnotorFunction = new IxnotorFunction(this);

        tvType = findViewById(R.id.tv_type);
        tvDestination = findViewById(R.id.tv_destination);
        tvTower = findViewById(R.id.tv_tower);
        tvFloor = findViewById(R.id.tv_floor);
        tvUnit = findViewById(R.id.tv_unit);
        tvHost = findViewById(R.id.tv_host);
        tvEtaDate = findViewById(R.id.tv_eta_date);
        tvEtaTime = findViewById(R.id.tv_eta_time);
        etName = findViewById(R.id.et_name);
        etCompany = findViewById(R.id.et_company);
        etPhone = findViewById(R.id.et_phone);
        etPlate = findViewById(R.id.et_plate);
        etIdNumber = findViewById(R.id.et_id_number);
        etCardNumber = findViewById(R.id.et_card_number);
        etCompanion = findViewById(R.id.et_companion);
        etPurpose = findViewById(R.id.et_purpose);
        etBlacklistReason = findViewById(R.id.et_blacklist_reason);
        ivAddImage = findViewById(R.id.iv_add_image);

        // Gson returns null for a null string, so without the "visitorDetail" extra the screen
        // stays in add mode.
        visitor = new Gson().fromJson(getIntent().getStringExtra("visitorDetail"), DataVisitorDetailResponse.class);
        if (visitor != null) {
            // Edit mode: only the parts editVisitorApi takes are shown, prefilled.
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_edit_visitor);
            findViewById(R.id.linear_create_only).setVisibility(View.GONE);
            etCompany.setText(visitor.getCompany());
            etPhone.setText(visitor.getPhoneNumber());
            etPlate.setText(visitor.getPlateNumber());
            etIdNumber.setText(visitor.getIdNumber());
            etCardNumber.setText(visitor.getCardNumber());
            etCompanion.setText(visitor.getNumberOfCompanion());
            etPurpose.setText(visitor.getPurpose());
        }

        tvType.setText(R.string.visitor_type_upcoming);
        // Index 0 is upcoming and 1 is blacklist, matching the order of the names array; submit
        // reads type to choose the create call and the required fields.
        tvType.setOnClickListener(view -> choose(new String[]{getString(R.string.visitor_type_upcoming), getString(R.string.visitor_type_blacklist)},
                which -> {
                    type = which == 0 ? "upcoming" : "blacklist";
                    tvType.setText(which == 0 ? R.string.visitor_type_upcoming : R.string.visitor_type_blacklist);
                }));
        tvDestination.setOnClickListener(view -> choose(new String[]{getString(R.string.visitor_destination_bm), getString(R.string.visitor_destination_tenant)},
                which -> {
                    destination = which == 0 ? "building_management" : "tenant";
                    tvDestination.setText(which == 0 ? R.string.visitor_destination_bm : R.string.visitor_destination_tenant);
                    // Changing destination switches the host source between staff and tenant
                    // members, so clear(3) empties only the host and its ids; tower, floor and
                    // unit stay.
                    clear(3);
                }));
        // The tower list is keyed by the property id in the stored profile and, unlike the other
        // lists, is requested without the bearer token.
        tvTower.setOnClickListener(view -> send(this, getApiIxnotor().towerApi(ixnotorPreference.getDataProfile().getPropertyId()),
                R.string.title_error_tower, body -> choose(body.getDataTowerResponseList(), tower -> tower.getName(), tower -> {
                    // clear(0) empties tower, floor, unit and host before the new tower is stored,
                    // so no floor or unit of the previous tower survives.
                    clear(0);
                    towerId = tower.getId();
                    towerName = tower.getName();
                    tvTower.setText(towerName);
                })));
        // Each level asks for its list only once the level above is chosen.
        tvFloor.setOnClickListener(view -> {
            if (!towerId.equals("")) {
                send(this, getApiIxnotor().floorVisitorApi(token(), "application/json", towerId), R.string.title_error_tower,
                        body -> choose(body.getDataFloorResponseList(), floor -> floor.getName(), floor -> {
                            clear(1);
                            floorId = floor.getId();
                            floorName = floor.getName();
                            tvFloor.setText(floorName);
                        }));
            }
        });
        tvUnit.setOnClickListener(view -> {
            if (!floorId.equals("")) {
                // The unit list takes both ids, so towerId must still hold the tower the floor
                // came from; clear keeps this true by resetting lower levels whenever a higher one
                // changes.
                send(this, getApiIxnotor().unitVisitorApi(token(), "application/json", towerId, floorId), R.string.title_error_unit,
                        body -> choose(body.getDataUnitResponseList(), unit -> unit.getName(), unit -> {
                            clear(2);
                            unitId = unit.getId();
                            unitName = unit.getName();
                            tvUnit.setText(unitName);
                        }));
            }
        });
        // The host is a staff member for building management, or a member of the chosen unit's
        // tenant.
        tvHost.setOnClickListener(view -> {
            if (destination.equals("building_management")) {
                send(this, getApiIxnotor().staffListVisitorApi(token(), "application/json"), R.string.title_error_staff_list,
                        body -> choose(body.getDataStaffListResponseList(), staff -> staff.getFullName(), staff -> {
                            // clear(3) wipes both tenantId and staffId, so only the id of the
                            // current host kind is sent.
                            clear(3);
                            staffId = staff.getStaffId();
                            setHost(staff.getFullName(), staff.getPhone());
                        }));
            } else if (destination.equals("tenant") && !unitId.equals("")) {
                // With destination tenant nothing happens until a unit is chosen, and with no
                // destination chosen neither branch runs.
                send(this, getApiIxnotor().tenantMemberVisitorApi(token(), "application/json", unitId, "1"), R.string.title_error_tenant_member,
                        body -> choose(body.getDataTenantMemberResponseList(), member -> member.getFullName(), member -> {
                            clear(3);
                            tenantId = member.getTenantId();
                            setHost(member.getFullName(), member.getPhone());
                        }));
            }
        });
        // submit reads the date and time back from these labels' text, so an untouched picker
        // leaves an empty string.
        tvEtaDate.setOnClickListener(view -> ixnotorFunction.showDatePickerNoLimit(tvEtaDate));
        tvEtaTime.setOnClickListener(view -> ixnotorFunction.showTimePickerConfirmPackage(tvEtaTime));
        // The request code must match the check in onActivityResult.
        ivAddImage.setOnClickListener(view -> Pix.start(this, IxnotorContract.CAMERA_REQUEST));
        findViewById(R.id.btn_submit).setOnClickListener(view -> submit());
    }

    /**
     * Builds the bearer value passed as the first argument of the authenticated calls.
     */
    private String token() {
        return "Bearer " + ixnotorPreference.getToken();
    }

    /**
     * Shows names as a tappable list dialog and passes the tapped position to onChoose; dismissing
     * the dialog without a tap calls nothing.
     */
    private void choose(String[] names, Consumer<Integer> onChoose) {
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> onChoose.accept(which)).show();
    }

    /**
     * Maps each item to its label in list order, so the position the dialog reports indexes
     * straight back into items: for [A, B], tapping the second label gives which 1 and hands B to
     * onChoose.
     */
    private <D> void choose(List<D> items, Function<D, String> name, Consumer<D> onChoose) {
        List<String> names = new ArrayList<>();
        for (D item : items) {
            names.add(name.apply(item));
        }
        choose(names.toArray(new String[0]), which -> onChoose.accept(items.get(which)));
    }

    /**
     * Keeps the host name and phone for submit and shows the name; clear calls it with empty
     * strings.
     */
    private void setHost(String name, String phone) {
        host = name;
        hostPhone = phone;
        tvHost.setText(name);
    }

    /**
     * Clears the choices from the given level down: 0 tower, 1 floor, 2 unit, 3 host only.
     */
    private void clear(int level) {
        // Each lower level is included through <=, so clear(1) resets floor, unit and host but
        // keeps the tower; the host and both host ids are reset at every level.
        if (level <= 0) {
            towerId = towerName = "";
            tvTower.setText("");
        }
        if (level <= 1) {
            floorId = floorName = "";
            tvFloor.setText("");
        }
        if (level <= 2) {
            unitId = unitName = "";
            tvUnit.setText("");
        }
        tenantId = staffId = "";
        setHost("", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IxnotorContract.CAMERA_REQUEST) {
            // A cancelled pick has no data and lands in the catch.
            try {
                // Pix returns a list of paths; only the first is kept, replacing any earlier pick,
                // and Glide loads it into ivAddImage.
                image = data.getStringArrayListExtra(Pix.IMAGE_RESULTS).get(0);
                Glide.with(this).load(image).into(ivAddImage);
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                Toast.makeText(this, getString(R.string.toast_cancel_add_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A new visitor needs a name, and then a host, visit date and time (upcoming) or a reason
     * (blacklist). The photo is optional and left out when none was picked.
     */
    private void submit() {
        boolean upcoming = type.equals("upcoming");
        // In edit mode visitor is non-null and nothing is checked. Example: an upcoming visitor
        // with a name and host but an empty time label fails the check, and only the toast is
        // shown.
        if (visitor == null && (etName.getText().toString().equals("") || (upcoming
                ? host.equals("") || tvEtaDate.getText().toString().equals("") || tvEtaTime.getText().toString().equals("")
                : etBlacklistReason.getText().toString().equals("")))) {
            Toast.makeText(this, R.string.toast_visitor_fill_required, Toast.LENGTH_SHORT).show();
            return;
        }
        MultipartBody.Part photo = null;
        if (!image.equals("")) {
            File file = new File(image);
            photo = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // These parts are shared by the edit call and both create calls; text wraps each string as
        // a RequestBody.
        RequestBody company = text(etCompany.getText().toString()), phone = text(etPhone.getText().toString()),
                plate = text(etPlate.getText().toString()), idNumber = text(etIdNumber.getText().toString()),
                cardNumber = text(etCardNumber.getText().toString()), companion = text(etCompanion.getText().toString()),
                purpose = text(etPurpose.getText().toString());

        if (visitor != null) {
            // The edit call sends the visitor's id with the editable parts only; name, type,
            // destination, host and visit time are not sent.
            send(this, getApiIxnotor().editVisitorApi(token(), "application/json", text(visitor.getId()), company, phone, plate,
                    idNumber, cardNumber, companion, purpose, photo), R.string.title_error_edit_visitor, body -> {
                setResult(RESULT_OK);
                finish();
            });
            return;
        }
        // Every create field is sent whatever the type: a blacklist entry still carries the visit
        // time and host parts, empty or not, and an upcoming one carries the reason. addedBy is
        // the logged-in user's id from the stored profile.
        RequestBody tType = text(type), name = text(etName.getText().toString()), etaDate = text(tvEtaDate.getText().toString()),
                etaTime = text(tvEtaTime.getText().toString()), reason = text(etBlacklistReason.getText().toString()),
                tDestination = text(destination), tTowerId = text(towerId), tTowerName = text(towerName),
                tFloorId = text(floorId), tFloorName = text(floorName), tTenantId = text(tenantId), tUnitName = text(unitName),
                tHost = text(host), tHostPhone = text(hostPhone),
                addedBy = text(ixnotorPreference.getDataProfile().getUserResponse().getUserId()), tStaffId = text(staffId);
        // Both create calls take the same arguments in the same order; type alone decides the
        // endpoint.
        Call<CreateVisitorResponse> call = upcoming
                ? getApiIxnotor().createUpComingVisitor(token(), "application/json", tType, name, company, phone, idNumber, plate,
                companion, etaDate, etaTime, purpose, reason, tDestination, tTowerId, tTowerName, tFloorId, tFloorName, tTenantId,
                tUnitName, tHost, tHostPhone, cardNumber, addedBy, tStaffId, photo)
                : getApiIxnotor().createBlacklistVisitor(token(), "application/json", tType, name, company, phone, idNumber, plate,
                companion, etaDate, etaTime, purpose, reason, tDestination, tTowerId, tTowerName, tFloorId, tFloorName, tTenantId,
                tUnitName, tHost, tHostPhone, cardNumber, addedBy, tStaffId, photo);
        send(this, call, R.string.title_error_add_visitor, body -> {
            setResult(RESULT_OK, new Intent().putExtra("data", "Create"));
            finish();
        });
    }
}
