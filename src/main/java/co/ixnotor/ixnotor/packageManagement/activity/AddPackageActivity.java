/*
 * Runs one screen for both adding a new package record and editing an existing one, picking the
 * mode from an intent extra. In add mode the user walks a chain of selectors: tower, then either
 * floor, unit and tenant or tenant and rental room, then recipient, location and package type.
 * Each click opens a ChooseItemDialogFragment with the last list the presenter delivered and the
 * shared callback built in onResume. The callback fills the chosen field, clears the fields below
 * it, disables submit and asks the presenter for the next list. The presenter answers through the
 * loadData* methods, which store that list and enable the next selector. Every selector keeps its
 * id in the view tag and its label in the view text, and submit reads those tags and texts.
 */
package co.ixnotor.ixnotor.packageManagement.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackChooseItem;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.ChooseItemDialogFragment;
import co.ixnotor.ixnotor.packageManagement.implement.AddPackagePresenterImp;
import co.ixnotor.ixnotor.packageManagement.presenter.AddPackagePresenter;
import co.ixnotor.ixnotor.packageManagement.view.AddPackageView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The presenter calls back into this activity through AddPackageView. The fields bound below are
 * the only store of the user's current choices.
 */
public class AddPackageActivity extends IxnotorActivity implements AddPackageView {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.card_content)
    CardView cardContent;

    @BindView(R.id.card_attachment)
    CardView cardAttachment;

    @BindView(R.id.linear_mode_one)
    LinearLayout linearModeOne;

    @BindView(R.id.linear_mode_two)
    LinearLayout linearModeTwo;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_tower)
    TextView tvTower;

    @BindView(R.id.tv_floor)
    TextView tvFloor;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.tv_tenant_mode_one)
    TextView tvTenantModeOne;

    @BindView(R.id.tv_tenant_mode_two)
    TextView tvTenantModeTwo;

    @BindView(R.id.tv_room_rental)
    TextView tvRoomRental;

    @BindView(R.id.tv_picked_name)
    TextView tvPickedName;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_type_package)
    TextView tvTypePackage;

    @BindView(R.id.et_courier_type)
    EditText etCourierType;

    @BindView(R.id.et_courier_name)
    EditText etCourierName;

    @BindView(R.id.et_package_owner)
    EditText etPackageOwner;

    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;

    @BindView(R.id.tv_date_receive)
    TextView tvDateReceive;

    @BindView(R.id.tv_time_receive)
    TextView tvTimeReceive;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Used by every choose dialog opened from a click. It is assigned in onResume, which runs
     * before the user can click anything.
     */
    private CallbackChooseItem callbackChooseItem;
    /**
     * Created in onCreate with this activity as its view, so its results arrive at the loadData*
     * methods below.
     */
    private AddPackagePresenter addPackagePresenter;
    private IxnotorPreference ixnotorPreference;
    /**
     * The lists in this group start as null. Each is replaced only when its loadData* method runs,
     * and a change to a parent selection does not reset it.
     */
    private TowerResponse towerResponse = null;
    private FloorResponse floorResponse = null;
    private UnitResponse unitResponse = null;
    private TenantMemberResponse tenantMemberResponse = null;
    private RecipientByResponse recipientByResponse = null;
    private LocationPackageResponse locationPackageResponse = null;
    private TypePackageResponse typePackageResponse = null;
    private TenantByTowerResponse tenantByTowerResponse = null;
    private RentalRoomResponse rentalRoomResponse = null;
    /**
     * "ADD" selects the add flow in onCreate and btnSubmitClick. Any other value runs the edit
     * flow.
     */
    private String fromPage = "";
    /**
     * Set only by the TOWER callback when a non-empty id is picked. btnSubmitClick reads it in add
     * mode to decide which tenant view's tag holds the tenant id.
     */
    private String TYPE_TOWER = "";
    /**
     * Stays "" in add mode. In edit mode it keys the cached package detail and is sent with the
     * edit request.
     */
    private String packageId = "";
    /**
     * Holds the first path returned by the image picker and is sent as it is with add or edit. It
     * stays "" when no image was picked.
     */
    private String image64Base = "";
    /**
     * Two formats are kept for the date. The display text uses day-month-year, while the tag uses
     * year-month-day and is the value sent. For example, the 5th of March shows as 05-03-yyyy and
     * is sent as yyyy-03-05.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
    private final SimpleDateFormat dateFormatterSend = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Gives 24-hour text such as 14:05. The time is sent from the view text, so this format is
     * also the sent format.
     */
    private final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.US);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The calls in onCreate have to keep this order. setContentView must come before
        // ButterKnife.bind so the @BindView fields resolve, and the presenter is built after bind
        // because it receives progressBar.
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_add_package);
        ButterKnife.bind(this);

        IxnotorFunction ixnotorFunction = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);
        addPackagePresenter = new AddPackagePresenterImp(this,this,this,ixnotorPreference,ixnotorFunction,progressBar);

        // The returned value is compared with "ADD". Every other value falls into the edit branch.
        fromPage = getIntent().getStringExtra("formPage");
        if(fromPage.equals("ADD")){
            // Tower stays disabled until loadDataTower receives the tower list and enables it.
            tvTower.setEnabled(false);
            tvTitle.setText(getString(R.string.title_add_package));
            addPackagePresenter.getTower(progressBar);
        }else{
            // The edit branch makes no request here. It reads the detail already cached in the
            // preference store under packageId and hands it to loadDataPackage.
            packageId = getIntent().getStringExtra("packageId");
            tvTitle.setText(getString(R.string.title_edit_package));
            loadDataPackage(ixnotorPreference.getPackageDetail(packageId).getDataPackageDetailResponse());
        }

        // In both modes the received date and time default to now. The date is written twice, as
        // send-format tag and display text, matching what btnSubmitClick reads.
        Calendar newCalendar = Calendar.getInstance();
        tvDateReceive.setTag(dateFormatterSend.format(newCalendar.getTime()));
        tvDateReceive.setText(dateFormatter.format(newCalendar.getTime()));
        tvTimeReceive.setText(timeFormatter.format(newCalendar.getTime()));
    }

    @OnClick(R.id.tv_date_receive)
    void tvDateClick(){

        // The picker always opens on today's date, not on the date already chosen.
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, as Calendar takes it. Text and tag are written with the
            // same two formatters as in onCreate.
            Calendar picked = Calendar.getInstance();
            picked.set(year1, monthOfYear, dayOfMonth);
            tvDateReceive.setText(dateFormatter.format(picked.getTime()));
            tvDateReceive.setTag(dateFormatterSend.format(picked.getTime()));
        }, year, month, day).show();
    }

    @OnClick(R.id.tv_time_receive)
    void tvTimeClick(){
        // The listener captures and changes this same calendar. Only hour and minute are replaced
        // before formatting.
        final Calendar calendar = Calendar.getInstance();
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        // The final true opens the picker in 24-hour mode, which matches the HH:mm formatter.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            tvTimeReceive.setText(timeFormatter.format(calendar.getTime()));
        }, mHour, mMinute, true).show();
    }

    /**
     * Closes the screen without sending anything.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    /**
     * Fills the edit form from a cached package detail. The location part (tower, floor, unit,
     * tenant, room) is shown locked and greyed. Recipient, location and package type are blanked
     * so the user must pick them again, and the edit branch of btnSubmitClick refuses to send
     * until all three have text.
     */
    @Override
    public void loadDataPackage(DataPackageDetailResponse resultPackageDetail) {

        cardContent.setVisibility(View.VISIBLE);
        cardAttachment.setVisibility(View.VISIBLE);

        // Every location selector is disabled and given the disabled arrow and text colour, so the
        // package's location cannot be changed while editing.
        tvTower.setEnabled(false);
        tvFloor.setEnabled(false);
        tvUnit.setEnabled(false);
        tvTenantModeOne.setEnabled(false);
        tvTenantModeTwo.setEnabled(false);
        tvRoomRental.setEnabled(false);

        tvTower.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_keyboard_arrow_down_disable),null);
        tvTower.setTextColor(getResources().getColor(R.color.colorButtonDisable));
        tvFloor.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_keyboard_arrow_down_disable),null);
        tvFloor.setTextColor(getResources().getColor(R.color.colorButtonDisable));
        tvUnit.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_keyboard_arrow_down_disable),null);
        tvUnit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
        tvTenantModeOne.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_keyboard_arrow_down_disable),null);
        tvTenantModeOne.setTextColor(getResources().getColor(R.color.colorButtonDisable));
        tvTenantModeTwo.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_keyboard_arrow_down_disable),null);
        tvTenantModeTwo.setTextColor(getResources().getColor(R.color.colorButtonDisable));
        tvRoomRental.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_keyboard_arrow_down_disable),null);
        tvRoomRental.setTextColor(getResources().getColor(R.color.colorButtonDisable));

        tvTower.setText(resultPackageDetail.getTowerName());
        tvTower.setTag(resultPackageDetail.getTowerId());
        tvFloor.setText(resultPackageDetail.getFloorName());
        tvFloor.setTag(resultPackageDetail.getFloorId());
        // Unit gets only text and no tag. Submit reads the unit from the text in both modes.
        tvUnit.setText(resultPackageDetail.getUnit());

        // The first tenant in the list fills both tenant views, so whichever mode is shown below
        // displays it.
        tvTenantModeOne.setText(resultPackageDetail.getTenantResponseList().get(0).getTenantName());
        tvTenantModeOne.setTag(resultPackageDetail.getTenantResponseList().get(0).getTenantId());

        tvTenantModeTwo.setText(resultPackageDetail.getTenantResponseList().get(0).getTenantName());
        tvTenantModeTwo.setTag(resultPackageDetail.getTenantResponseList().get(0).getTenantId());
        tvRoomRental.setText(resultPackageDetail.getSpaceOccupied());

        // Only the text is cleared here. The tags of these three views are set again when the user
        // picks from their dialogs.
        tvPickedName.setText("");
        tvLocation.setText("");
        tvTypePackage.setText("");

        etCourierName.setText(resultPackageDetail.getCourierName());
        etCourierType.setText(resultPackageDetail.getCourierProvider());
        etPackageOwner.setText(resultPackageDetail.getPackageOwner());

        // Mode is chosen by substring. A tower type containing "office" or "commercial" shows the
        // tenant and rental room layout, and any other type shows floor, unit and tenant.
        if(resultPackageDetail.getTowerType().contains("office") || resultPackageDetail.getTowerType().contains("commercial")){
            linearModeOne.setVisibility(View.GONE);
            linearModeTwo.setVisibility(View.VISIBLE);
        }else{
            linearModeOne.setVisibility(View.VISIBLE);
            linearModeTwo.setVisibility(View.GONE);
        }

        // The recipient list enables the picked-name selector when it arrives. The rental room
        // request reads the tenant and tower tags set just above, so those lines must run first.
        addPackagePresenter.getRecipientBy(progressBar);
        addPackagePresenter.getRentalRoom(progressBar,tvTenantModeTwo.getTag().toString(),tvTower.getTag().toString());

        // Submit is enabled at once in edit mode. The missing-field checks happen in
        // btnSubmitClick instead.
        btnSubmit.setEnabled(true);
        btnSubmit.setBackgroundResource(R.drawable.btn_design);
        btnSubmit.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick(){
        // The request code must match the check in onActivityResult.
        Pix.start(this,IxnotorContract.CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request is handled, and resultCode is not checked. A cancelled pick
        // leaves data null or its list empty, which throws inside the try and is reported with the
        // cancel toast.
        if(requestCode == IxnotorContract.CAMERA_REQUEST){
            try{
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                System.out.println("Path : "+returnValue.get(0));
                // Each pick replaces the stored path, and only the first returned path is kept.
                image64Base = returnValue.get(0);
                // Shows a preview of the picked file in the add-image view, using the same
                // empty-image icon for both placeholder and load failure.
                Glide.with(this)
                        .load(image64Base)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_image_empty)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true))
                        .into(ivAddImage);

            }catch (Exception e ){
                IxnotorLog.printStackTrace(e);
                Toast.makeText(this,getString(R.string.toast_cancel_add_image),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The first argument of each show call is the key the callback switches on. It has to match
     * one of the case labels in onResume exactly, or the pick is ignored.
     */
    @OnClick(R.id.tv_tower)
    void tvTowerClick(){
        ChooseItemDialogFragment.showChooseTowerDialog("TOWER",towerResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_floor)
    void tvFloorClick(){
        ChooseItemDialogFragment.showChooseFloorDialog("FLOOR",floorResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_unit)
    void tvUnitClick(){
        ChooseItemDialogFragment.showChooseUnitDialog("UNIT",unitResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_tenant_mode_one)
    void tvTenantModeOneClick(){
        ChooseItemDialogFragment.showChooseTenantMemberModeOneDialog("TENANT_MODE_ONE",tenantMemberResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_tenant_mode_two)
    void tvTenantModeTwoClick(){
        ChooseItemDialogFragment.showChooseTenantMemberModeTwoDialog("TENANT_MODE_TWO",tenantByTowerResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_room_rental)
    void tvRoomRentalClick(){
        ChooseItemDialogFragment.showChooseRentalRoomDialog("RENTAL_ROOM",rentalRoomResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_picked_name)
    void tvPickedNameClick(){
        ChooseItemDialogFragment.showChooseRecipientByDialog("PICKED_NAME",recipientByResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_location)
    void tvLocationClick(){
        ChooseItemDialogFragment.showChooseLocationDialog("LOCATION",locationPackageResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    @OnClick(R.id.tv_type_package)
    void tvTypePackageClick(){
        ChooseItemDialogFragment.showChooseTypePackageDialog("TYPE_PACKAGE",typePackageResponse,callbackChooseItem)
                .show(getSupportFragmentManager(),"chooseDialog");
    }

    /**
     * Rebuilds the shared callback on every resume. A dialog opened afterwards gets the instance
     * built here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The fourth argument means something different per key. It is the tower type for TOWER,
        // the unit text for TENANT_MODE_TWO and the floor id for RENTAL_ROOM.
        callbackChooseItem = (key,id,name,typeTower) -> {
            switch (key) {
                case "TOWER":
                    // An empty id clears the tower view but leaves TYPE_TOWER as it was. The mode
                    // switch below still runs using the passed type and the now empty tag.
                    if(id.equals("")){
                        tvTower.setText("");
                        tvTower.setTag("");
                    }else{
                        TYPE_TOWER = typeTower;
                        tvTower.setText(name);
                        tvTower.setTag(id);
                    }

                    // Same substring rule as loadDataPackage and btnSubmitClick. Mode two fetches
                    // tenants of the tower, mode one fetches its floors, and both requests use the
                    // tower tag just set.
                    if(typeTower.contains("office") || typeTower.contains("commercial")){
                        linearModeOne.setVisibility(View.GONE);
                        linearModeTwo.setVisibility(View.VISIBLE);
                        addPackagePresenter.getTenantByTower(progressBar,tvTower.getTag().toString());
                    }else{
                        linearModeOne.setVisibility(View.VISIBLE);
                        linearModeTwo.setVisibility(View.GONE);
                        addPackagePresenter.getFloor(progressBar,tvTower.getTag().toString());
                    }

                    // Everything below the tower is cleared, so a new tower never keeps a floor,
                    // unit, tenant, room or package detail chosen for the old one.
                    tvFloor.setTag("");
                    tvFloor.setText("");

                    tvUnit.setTag("");
                    tvUnit.setText("");

                    tvTenantModeOne.setText("");
                    tvTenantModeOne.setTag("");

                    tvRoomRental.setText("");
                    tvRoomRental.setTag("");

                    tvTenantModeTwo.setText("");
                    tvTenantModeTwo.setTag("");

                    tvPickedName.setText("");
                    tvPickedName.setTag("");

                    tvLocation.setText("");
                    tvLocation.setTag("");

                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");

                    // Each case except TYPE_PACKAGE disables submit this way. Submit is turned on
                    // again only when a package type is picked or in loadDataPackage.
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // A new floor clears the unit and everything after it, then asks for units of this
                // tower and floor pair.
                case "FLOOR":
                    tvFloor.setTag(id);
                    tvFloor.setText(name);

                    tvUnit.setTag("");
                    tvUnit.setText("");

                    tvTenantModeOne.setText("");
                    tvTenantModeOne.setTag("");

                    tvRoomRental.setText("");
                    tvRoomRental.setTag("");

                    tvTenantModeTwo.setText("");
                    tvTenantModeTwo.setTag("");

                    tvPickedName.setText("");
                    tvPickedName.setTag("");

                    tvLocation.setText("");
                    tvLocation.setTag("");

                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");

                    // Reads the tower and floor tags, so both setTag calls above must run before
                    // this request.
                    addPackagePresenter.getUnit(progressBar, tvTower.getTag().toString(), tvFloor.getTag().toString());
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // A new unit clears the tenant and content fields, then fetches the tenant members
                // of that unit by its tag.
                case "UNIT":
                    tvUnit.setTag(id);
                    tvUnit.setText(name);

                    tvTenantModeOne.setText("");
                    tvTenantModeOne.setTag("");

                    tvRoomRental.setText("");
                    tvRoomRental.setTag("");

                    tvTenantModeTwo.setText("");
                    tvTenantModeTwo.setTag("");

                    tvPickedName.setText("");
                    tvPickedName.setTag("");

                    tvLocation.setText("");
                    tvLocation.setTag("");

                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");

                    addPackagePresenter.getTenantMemberModeOne(progressBar, tvUnit.getTag().toString());
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // Picking a tenant in mode one reveals the content card. All three content
                // selectors stay disabled until their lists arrive, and only the picked-name
                // selector is enabled next, by loadDataRecipientBy.
                case "TENANT_MODE_ONE":

                    tvTenantModeOne.setText(name);
                    tvTenantModeOne.setTag(id);

                    tvRoomRental.setText("");
                    tvRoomRental.setTag("");

                    tvTenantModeTwo.setText("");
                    tvTenantModeTwo.setTag("");

                    tvPickedName.setText("");
                    tvPickedName.setTag("");

                    tvLocation.setText("");
                    tvLocation.setTag("");

                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");

                    cardContent.setVisibility(View.VISIBLE);
                    tvPickedName.setEnabled(false);
                    tvLocation.setEnabled(false);
                    tvTypePackage.setEnabled(false);
                    addPackagePresenter.getRecipientBy(progressBar);
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // In mode two no floor or unit is picked. The floor tag is cleared, and the unit
                // text is taken from the fourth argument so that submit can still send a unit.
                case "TENANT_MODE_TWO":

                    tvTenantModeTwo.setText(name);
                    tvTenantModeTwo.setTag(id);

                    tvFloor.setTag("");
                    tvUnit.setText(typeTower);

                    tvRoomRental.setText("");
                    tvRoomRental.setTag("");

                    tvPickedName.setEnabled(false);
                    tvLocation.setEnabled(false);
                    tvTypePackage.setEnabled(false);

                    tvPickedName.setText("");
                    tvPickedName.setTag("");

                    tvLocation.setText("");
                    tvLocation.setTag("");

                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");

                    // Rental rooms are fetched for this tenant within the chosen tower.
                    addPackagePresenter.getRentalRoom(progressBar,tvTenantModeTwo.getTag().toString(),tvTower.getTag().toString());
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // Picking a room writes the fourth argument into the floor tag, which is where
                // submit reads the floor id in mode two.
                case "RENTAL_ROOM":
                    tvRoomRental.setText(name);
                    tvRoomRental.setTag(id);
                    tvFloor.setTag(typeTower);

                    // Submit is disabled here as well, since choosing a room clears the type
                    // package after it.
                    cardContent.setVisibility(View.VISIBLE);
                    tvPickedName.setEnabled(false);
                    tvLocation.setEnabled(false);
                    tvTypePackage.setEnabled(false);
                    tvPickedName.setText("");
                    tvPickedName.setTag("");
                    tvLocation.setText("");
                    tvLocation.setTag("");
                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");

                    // Starts the content chain again. Location and package type are enabled only
                    // after later picks.
                    addPackagePresenter.getRecipientBy(progressBar);
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // A recipient clears location and type and requests the location list, which
                // enables tvLocation when it returns.
                case "PICKED_NAME":
                    tvPickedName.setTag(id);
                    tvPickedName.setText(name);

                    tvLocation.setEnabled(false);
                    tvTypePackage.setEnabled(false);
                    tvLocation.setText("");
                    tvLocation.setTag("");
                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");
                    addPackagePresenter.getLocationPackage(progressBar);
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // A location clears the type and requests the type list.
                case "LOCATION":
                    tvLocation.setTag(id);
                    tvLocation.setText(name);

                    tvTypePackage.setEnabled(false);
                    tvTypePackage.setText("");
                    tvTypePackage.setTag("");
                    addPackagePresenter.getTypePackage(progressBar);
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design_disable);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorButtonDisable));
                    break;

                // Last step of the chain. It reveals the attachment card and is the only callback
                // case that enables submit.
                case "TYPE_PACKAGE":
                    tvTypePackage.setTag(id);
                    tvTypePackage.setText(name);
                    cardAttachment.setVisibility(View.VISIBLE);

                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundResource(R.drawable.btn_design);
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
                    break;

            }
        };
    }

    /**
     * Add mode sends the request without checking fields, relying on submit being enabled only
     * after a package type was picked. Edit mode checks the three content fields first.
     */
    @OnClick(R.id.btn_submit)
    void btnSubmitClick(){

        if(fromPage.equals("ADD")) {

            String tenantId;
            // The same substring rule used to switch layouts picks which tenant view holds the id
            // to send.
            if(TYPE_TOWER.contains("office") || TYPE_TOWER.contains("commercial")){
                tenantId = tvTenantModeTwo.getTag().toString();
            }else{
                tenantId = tvTenantModeOne.getTag().toString();
            }

            // Ids come from view tags, while the unit and the time come from view text. The date
            // is the yyyy-MM-dd tag, and the property id is read from the stored profile.
            addPackagePresenter.addPackageManagement(ixnotorPreference.getDataProfile().getPropertyId(),tvTower.getTag().toString(),tvFloor.getTag().toString(),tvUnit.getText().toString(),tenantId, tvPickedName.getTag().toString(), tvLocation.getTag().toString(), tvTypePackage.getTag().toString(), etCourierType.getText().toString(), etCourierName.getText().toString(), etPackageOwner.getText().toString(), tvDateReceive.getTag().toString(), tvTimeReceive.getText().toString(), image64Base);
        }else{

            // Checks run in order: picked name, then location, then package type. The first empty
            // one shows its toast and nothing is sent.
            if(tvPickedName.getText().toString().equals("")){
                Toast.makeText(this, getString(R.string.tv_select_picked_name), Toast.LENGTH_SHORT).show();
            }else if(tvLocation.getText().toString().equals("")){
                Toast.makeText(this, getString(R.string.tv_select_location), Toast.LENGTH_SHORT).show();
            }else if(tvTypePackage.getText().toString().equals("")){
                Toast.makeText(this, getString(R.string.tv_select_type_package), Toast.LENGTH_SHORT).show();
            }else{
                // The edit request carries the package id and content fields only. Tower, floor,
                // unit and tenant are not sent.
                addPackagePresenter.editPackageManagement(packageId,tvPickedName.getTag().toString(), tvLocation.getTag().toString(), tvTypePackage.getTag().toString(), etCourierType.getText().toString(), etCourierName.getText().toString(), etPackageOwner.getText().toString(), tvDateReceive.getTag().toString(), tvTimeReceive.getText().toString(), image64Base);
            }
        }
    }

    /**
     * Stores the tower list and enables the tower selector while keeping every selector below it
     * disabled until its own list arrives.
     */
    @Override
    public void loadDataTower(TowerResponse resultTower) {
        this.towerResponse = resultTower;
        tvTower.setEnabled(true);
        tvFloor.setEnabled(false);
        tvUnit.setEnabled(false);
        tvTenantModeOne.setEnabled(false);
        tvTenantModeTwo.setEnabled(false);
        tvRoomRental.setEnabled(false);
    }

    /**
     * Enables floor and keeps unit, both tenant views and rental room disabled.
     */
    @Override
    public void loadDataFloor(FloorResponse resultFloor) {
        this.floorResponse = resultFloor;
        tvFloor.setEnabled(true);
        tvUnit.setEnabled(false);
        tvTenantModeOne.setEnabled(false);
        tvTenantModeTwo.setEnabled(false);
        tvRoomRental.setEnabled(false);
    }

    /**
     * Enables unit and keeps the tenant views and rental room disabled.
     */
    @Override
    public void loadDataUnit(UnitResponse resultUnit) {

        tvUnit.setEnabled(true);
        this.unitResponse = resultUnit;
        tvTenantModeOne.setEnabled(false);
        tvTenantModeTwo.setEnabled(false);
        tvRoomRental.setEnabled(false);
    }

    /**
     * Enables the mode-one tenant selector and keeps the mode-two selectors disabled.
     */
    @Override
    public void loadDataTenantMemberModeOne(TenantMemberResponse resultTenantModeOne) {
        tvTenantModeOne.setEnabled(true);
        this.tenantMemberResponse = resultTenantModeOne;
        tvTenantModeTwo.setEnabled(false);
        tvRoomRental.setEnabled(false);
    }

    /**
     * Enables only the picked-name selector. The location selector waits for its own list.
     */
    @Override
    public void loadDataRecipientBy(RecipientByResponse resultRecipientBy) {
        tvPickedName.setEnabled(true);
        this.recipientByResponse = resultRecipientBy;
    }

    @Override
    public void loadDataLocation(LocationPackageResponse resultLocation) {
        tvLocation.setEnabled(true);
        this.locationPackageResponse = resultLocation;
    }

    @Override
    public void loadDataTypePackage(TypePackageResponse resultTypePackage) {
        tvTypePackage.setEnabled(true);
        this.typePackageResponse = resultTypePackage;
    }

    /**
     * Enables the mode-two tenant selector once the tower's tenant list arrives.
     */
    @Override
    public void loadDataTenantByTower(TenantByTowerResponse resultTenantByTower) {
        tvTenantModeTwo.setEnabled(true);
        this.tenantByTowerResponse = resultTenantByTower;
    }

    /**
     * Enables the rental room selector for the chosen tenant and tower.
     */
    @Override
    public void loadDataRentalRoom(RentalRoomResponse resultRentalRoom) {
        tvRoomRental.setEnabled(true);
        this.rentalRoomResponse = resultRentalRoom;
    }
}
