/*
 * Collects an internal work order through chained lookups. Tapping a field opens the shared
 * in-screen dialog with one list and asks the presenter to load it, and the matching
 * load...Success callback fills that list. Picking an item stores its id and clears every later
 * choice that depends on it. The order is tower, then floor, then areas, and separately category,
 * then sub category, then problem. The ids, selectedAreaMap and the static photo list are the
 * form's state until submit hands them to the presenter, whose success callback shows the new work
 * order number and closes the screen.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.util.Function;
import androidx.cardview.widget.CardView;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InternalWorkOrderChooseAdapter;
import co.ixnotor.ixnotor.adapter.InternalWorkOrderImageAdapter;
import co.ixnotor.ixnotor.implement.InternalWorkOrderPresenterImp;
import co.ixnotor.ixnotor.presenter.InternalWorkOrderPresenter;
import co.ixnotor.ixnotor.view.InternalWorkOrderView;
import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.area.AreaResponse;
import co.ixnotor.cloud.response.area.DataAreaResponse;
import co.ixnotor.cloud.response.category.CategoryResponse;
import co.ixnotor.cloud.response.category.DataCategoryResponse;
import co.ixnotor.cloud.response.createinquiryiwo.GeneralInternalResponse;
import co.ixnotor.cloud.response.floor.DataFloorResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.problem.DataProblemResponse;
import co.ixnotor.cloud.response.problem.ProblemResponse;
import co.ixnotor.cloud.response.subcategory.DataSubCategoryResponse;
import co.ixnotor.cloud.response.subcategory.SubCategoryResponse;
import co.ixnotor.cloud.response.tower.DataTowerResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;

import com.fxn.pix.Pix;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form to create an internal work order (type 19): tower, floor, areas, category, sub category
 * and problem are each picked from a lookup list shown in the in-screen dialog, plus a
 * description and up to three photos with notes. Online only.
 */
public class CreateInternalWorkOrderActivity extends IxnotorActivity implements InternalWorkOrderView, InternetConnectivityListener {
    LinearLayout linearArea, linearProblem, linearAttachment;
    TextView tvTower, tvFloor, tvArea, tvCategory, tvSubCategory, tvProblem, tvTitleDialog;
    /**
     * rvArea and rvPhoto sit on the form and the other six sit inside the dialog; each one gets
     * its layout manager in onCreate and shows nothing without it.
     */
    RecyclerView rvArea, rvPhoto, rvTower, rvFloor, rvAreaDialog, rvCategory, rvSubCategory, rvProblem;
    EditText etDescription;
    ImageView ivAddImage;
    CardView cardViewSubmit;
    Button btnSubmit;
    RelativeLayout relativeDialog;
    ProgressBar progressBar;

    /**
     * Photos picked on the form; InternalWorkOrderPresenterImp reads them when it uploads.
     */
    public static List<AddImageModel> addImageModelList = new ArrayList<>();

    /**
     * Caps the photo count in both ivAddImageClick and the add-image visibility; with 3 photos the
     * picker no longer opens and the add icon is hidden.
     */
    private static final int MAX_PHOTO = 3;

    /**
     * Runs every lookup and the final create call, and reports back through the
     * InternalWorkOrderView callbacks below.
     */
    private InternalWorkOrderPresenter internalWorkOrderPresenter;
    private InternetAvailabilityChecker internetAvailabilityChecker;

    /**
     * Each id stays null until its item is picked, and null is what chosen() and btnSubmitClick
     * treat as missing. towerName is kept as well because the area lookup is passed the tower name
     * rather than its id.
     */
    private String towerId, towerName, floorId, categoryId, subCategoryId, problemId;
    /**
     * The area list from the last load; positions tapped in the area dialog index into it, so it
     * must be replaced only together with the adapter that shows it.
     */
    private List<DataAreaResponse> dataAreaResponseList = new ArrayList<>();
    /** Chosen areas, id to name, in the order they were picked. */
    private final Map<String, String> selectedAreaMap = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_internal_work_order);
        ButterKnife.bind(this);

        // The list is static and outlives the previous form, so without this clear its photos
        // would reappear here and be read again on upload.
        addImageModelList.clear();
        // The loop covers all eight lists once; a list missing from this array would stay empty
        // however its adapter is set.
        for (RecyclerView rv : new RecyclerView[]{rvArea, rvPhoto, rvTower, rvFloor, rvAreaDialog, rvCategory, rvSubCategory, rvProblem}) {
            rv.setLayoutManager(new LinearLayoutManager(this));
        }
        // The adapter holds this same list object, so adding a photo only needs
        // notifyDataSetChanged and no new adapter.
        rvPhoto.setAdapter(new InternalWorkOrderImageAdapter(addImageModelList));
        internalWorkOrderPresenter = new InternalWorkOrderPresenterImp(this, this);

        // Registration here is paired with the removal in onDestroy; until then
        // onInternetConnectivityChanged keeps toggling the submit button.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure while removing the listener is only logged, so closing the screen never throws
        // from here.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Submitting needs the network, so the button is disabled (and the user told) while offline,
     * as the home screen does with its create button.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // The button's enabled state, background and text colour change together, so a disabled
        // button also looks disabled.
        btnSubmit.setEnabled(isConnected);
        btnSubmit.setBackgroundResource(isConnected ? R.drawable.btn_design : R.drawable.btn_design_disable);
        btnSubmit.setTextColor(getResources().getColor(isConnected ? R.color.colorPrimaryWhite : R.color.colorFontButtonDisable));
        if (!isConnected) {
            Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the in-screen dialog with only the given list visible.
     */
    private void openDialog(RecyclerView rvShown, int titleRes) {
        // Only one of the six dialog lists is visible at a time; the other five are set to GONE
        // rather than INVISIBLE so they take no space.
        for (RecyclerView rv : new RecyclerView[]{rvTower, rvFloor, rvAreaDialog, rvCategory, rvSubCategory, rvProblem}) {
            rv.setVisibility(rv == rvShown ? View.VISIBLE : View.GONE);
            // Dropping the adapter of the list being shown removes the items of its previous load,
            // so nothing stale can be tapped before the presenter's new result arrives.
            if (rv == rvShown) rv.setAdapter(null);
        }
        tvTitleDialog.setText(titleRes);
        relativeDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when value is set; otherwise it shows the please-choose toast with the given
     * label as its one argument and returns false. Callers chain it with && so only the first
     * missing prerequisite is reported.
     */
    private boolean chosen(String value, int labelRes) {
        if (value == null) {
            Toast.makeText(this, getString(R.string.toast_iwo_please_choose, getString(labelRes)), Toast.LENGTH_SHORT).show();
        }
        return value != null;
    }

    /**
     * Tower and category need no earlier choice, so their dialogs always open.
     */
    void tvTowerClick() {
        openDialog(rvTower, R.string.tv_select_tower);
        internalWorkOrderPresenter.towerApi(progressBar);
    }

    /**
     * The floor list depends on the tower, so nothing opens until a tower is picked.
     */
    void tvFloorClick() {
        if (chosen(towerId, R.string.tv_tower)) {
            openDialog(rvFloor, R.string.tv_select_floor);
            internalWorkOrderPresenter.floorApi(progressBar, towerId);
        }
    }

    /**
     * With no tower the toast names the tower and the floor check never runs, because && stops at
     * the first false.
     */
    void tvAreaClick() {
        if (chosen(towerId, R.string.tv_tower) && chosen(floorId, R.string.tv_floor)) {
            openDialog(rvAreaDialog, R.string.tv_iwo_select_area);
            internalWorkOrderPresenter.areaApi(progressBar, towerName, floorId);
        }
    }

    void tvCategoryClick() {
        openDialog(rvCategory, R.string.tv_iwo_select_category);
        internalWorkOrderPresenter.categoryApi(progressBar);
    }

    /**
     * A category must come first; picking a new category sets subCategoryId back to null, so this
     * asks for a category again only until one is picked.
     */
    void tvSubCategoryClick() {
        if (chosen(categoryId, R.string.tv_iwo_category)) {
            openDialog(rvSubCategory, R.string.tv_iwo_select_sub_category);
            internalWorkOrderPresenter.subCategoryApi(progressBar, categoryId);
        }
    }

    /**
     * Problems load per sub category, so this needs subCategoryId and passes it to the presenter.
     */
    void tvProblemClick() {
        if (chosen(subCategoryId, R.string.tv_iwo_sub_category)) {
            openDialog(rvProblem, R.string.tv_iwo_select_problem);
            internalWorkOrderPresenter.problemApi(progressBar, subCategoryId);
        }
    }

    void ivAddImageClick() {
        // At 0, 1 or 2 photos the picker opens; at 3 the tap is ignored.
        if (addImageModelList.size() < MAX_PHOTO) {
            // The picked path comes back in onActivityResult under this same request code.
            Pix.start(this, IxnotorContract.REQUEST_IMAGE_INQUIRY);
        }
    }

    /**
     * Names every missing choice in one message before anything is sent. Areas go as their ids
     * joined by commas, the problem id as the request detail type.
     */
    void btnSubmitClick() {
        // Collects the labels of all missing choices so one toast can name them together; with
        // only tower and problem missing it reads the two labels joined by ", ".
        List<String> missing = new ArrayList<>();
        if (towerId == null) missing.add(getString(R.string.tv_tower));
        if (floorId == null) missing.add(getString(R.string.tv_floor));
        if (selectedAreaMap.isEmpty()) missing.add(getString(R.string.tv_iwo_area));
        if (categoryId == null) missing.add(getString(R.string.tv_iwo_category));
        if (subCategoryId == null) missing.add(getString(R.string.tv_iwo_sub_category));
        if (problemId == null) missing.add(getString(R.string.tv_iwo_problem));
        // Nothing reaches the presenter unless all six choices are present; the description may
        // still be empty and is sent as typed.
        if (!missing.isEmpty()) {
            Toast.makeText(this, getString(R.string.toast_iwo_please_choose, TextUtils.join(", ", missing)), Toast.LENGTH_SHORT).show();
            return;
        }
        // Area ids are sent in the order they were picked, since selectedAreaMap is a
        // LinkedHashMap; picking area 4 and then area 7 sends "4,7".
        internalWorkOrderPresenter.createInternalWorkOrder(IxnotorContract.INTERNAL_WORK_ORDER, problemId,
                etDescription.getText().toString(), "mobile", "submit", TextUtils.join(",", selectedAreaMap.keySet()),
                "mobile_staff", towerId, floorId);
    }

    void ivBackClick() {
        finish();
    }

    /**
     * Closing only hides the dialog; the lists and any choices already made stay as they are.
     */
    void ivCloseClick() {
        relativeDialog.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled pick also gets here and ends in the catch
        // below.
        if (requestCode != IxnotorContract.REQUEST_IMAGE_INQUIRY) return;
        // A cancelled pick leaves no data or an empty list; that is reported as a cancelled add.
        try {
            // Only the first returned path is used, even if the picker hands back more than one.
            final String pathImage = data.getStringArrayListExtra(Pix.IMAGE_RESULTS).get(0);
            final EditText etNote = new EditText(this);
            etNote.setHint(R.string.hint_caption);
            // The dialog cannot be dismissed by tapping outside it, so the photo is added only
            // through OK, and the note may be empty.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.label_photos)
                    .setView(etNote)
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                        // Adding happens in the OK handler rather than before the dialog, so the
                        // count that ivAddImageClick checks grows only once the photo is
                        // confirmed.
                        addImageModelList.add(new AddImageModel(pathImage, etNote.getText().toString()));
                        rvPhoto.getAdapter().notifyDataSetChanged();
                        // With 2 photos the size is below 3 and the icon stays visible; adding the
                        // third hides it.
                        ivAddImage.setVisibility(addImageModelList.size() < MAX_PHOTO ? View.VISIBLE : View.GONE);
                    })
                    .show();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
            Toast.makeText(this, getString(R.string.toast_cancel_add_image), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the names of a single-choice lookup; a tap hands the item to onChoose and closes the
     * dialog.
     */
    private <D> void showChoices(RecyclerView rv, List<D> list, Function<D, String> name, Consumer<D> onChoose) {
        // Names are built in list order, so an adapter position maps straight back to the item at
        // list.get(position).
        List<String> names = new ArrayList<>();
        for (D data : list) names.add(name.apply(data));
        // Passes null where the area dialog passes its chosen names, since these lists keep no
        // marks; after onChoose the dialog closes, so each single-choice list takes one tap.
        rv.setAdapter(new InternalWorkOrderChooseAdapter(names, null, position -> {
            onChoose.accept(list.get(position));
            ivCloseClick();
        }));
    }

    @Override
    public void loadTowerSuccess(TowerResponse towerResponse) {
        // The tower name is stored as well as its id because the area lookup is given the name.
        showChoices(rvTower, towerResponse.getDataTowerResponseList(), DataTowerResponse::getName, tower -> {
            towerId = tower.getId();
            towerName = tower.getName();
            tvTower.setText(towerName);
            // Floors and areas belong to a tower, so a new tower clears both; without this a floor
            // of the old tower could be submitted with the new one.
            floorId = null;
            tvFloor.setText("");
            selectedAreaMap.clear();
            showSelectedArea();
        });
    }

    @Override
    public void loadFloorSuccess(FloorResponse floorResponse) {
        // Picking a floor does not touch the tower, but it empties the areas because they were
        // chosen for the previous floor.
        showChoices(rvFloor, floorResponse.getDataFloorResponseList(), DataFloorResponse::getName, floor -> {
            floorId = floor.getId();
            tvFloor.setText(floor.getName());
            // showSelectedArea is called after clearing so the form's area list empties at once.
            selectedAreaMap.clear();
            showSelectedArea();
        });
    }

    /**
     * Areas are a multi choice: a tap toggles the area and the dialog stays open until closed.
     */
    @Override
    public void loadAreaSuccess(AreaResponse areaResponse) {
        // Stored in the field so that the tap handler in showAreaDialogList reads the same list
        // the names were built from.
        dataAreaResponseList = areaResponse.getDataAreaResponseList();
        showAreaDialogList();
    }

    private void showAreaDialogList() {
        List<String> names = new ArrayList<>();
        for (DataAreaResponse data : dataAreaResponseList) names.add(data.getName());
        // The adapter is rebuilt on every toggle with the current chosen names, which is how the
        // ticks shown in the dialog follow selectedAreaMap.
        rvAreaDialog.setAdapter(new InternalWorkOrderChooseAdapter(names, new ArrayList<>(selectedAreaMap.values()), position -> {
            DataAreaResponse area = dataAreaResponseList.get(position);
            // remove returns null when the id was absent, so one call both detects and undoes a
            // selection: the first tap on area 5 adds it and the second removes it.
            if (selectedAreaMap.remove(area.getId()) == null) {
                selectedAreaMap.put(area.getId(), area.getName());
            }
            // Redrawing both lists keeps the dialog ticks and the form's area list in step after
            // each toggle.
            showAreaDialogList();
            showSelectedArea();
        }));
    }

    /**
     * Lists the chosen areas on the form; tapping one removes it.
     */
    private void showSelectedArea() {
        // keySet and values of a LinkedHashMap iterate in the same order, so position n in this
        // snapshot is the id of the name shown at row n.
        List<String> ids = new ArrayList<>(selectedAreaMap.keySet());
        // After a removal the adapter is rebuilt with a fresh snapshot, because the old ids list
        // no longer matches the rows.
        rvArea.setAdapter(new InternalWorkOrderChooseAdapter(new ArrayList<>(selectedAreaMap.values()), null, position -> {
            selectedAreaMap.remove(ids.get(position));
            showSelectedArea();
        }));
    }

    @Override
    public void loadCategorySuccess(CategoryResponse categoryResponse) {
        // A new category clears the sub category and the problem, because both were looked up from
        // the previous category.
        showChoices(rvCategory, categoryResponse.getDataCategoryResponseList(), DataCategoryResponse::getName, category -> {
            categoryId = category.getId();
            tvCategory.setText(category.getName());
            subCategoryId = null;
            tvSubCategory.setText("");
            problemId = null;
            tvProblem.setText("");
        });
    }

    @Override
    public void loadSubCategorySuccess(SubCategoryResponse subCategoryResponse) {
        // A new sub category clears only the problem; the category stays.
        showChoices(rvSubCategory, subCategoryResponse.getDataSubCategoryResponseList(), DataSubCategoryResponse::getName, subCategory -> {
            subCategoryId = subCategory.getId();
            tvSubCategory.setText(subCategory.getName());
            problemId = null;
            tvProblem.setText("");
        });
    }

    @Override
    public void loadProblemSuccess(ProblemResponse problemResponse) {
        // The problem is the last step of its chain, so nothing is reset here.
        showChoices(rvProblem, problemResponse.getDataProblemResponseList(), DataProblemResponse::getName, problem -> {
            problemId = problem.getId();
            tvProblem.setText(problem.getName());
        });
    }

    @Override
    public void loadCreateInternalSuccess(GeneralInternalResponse generalInternalResponse) {
        // The toast takes the work order number from the server's reply as its argument.
        Toast.makeText(this, getString(R.string.toast_iwo_created,
                generalInternalResponse.getDataInternalWorkOrderResponse().getWoNumber()), Toast.LENGTH_LONG).show();
        // Clearing the static list here keeps the uploaded photos from showing up the next time
        // the form opens.
        addImageModelList.clear();
        finish();
    }

    /**
     * One picked photo: its file path and the note typed for it.
     */
    public static class AddImageModel {
        /**
         * Both values are final and set only in the constructor, so a photo's path and note do not
         * change once added.
         */
        private final String pathImage;
        private final String note;

        public AddImageModel(String pathImage, String note) {
            this.pathImage = pathImage;
            this.note = note;
        }

        public String getPathImage() {
            return pathImage;
        }

        public String getNote() {
            return note;
        }
    }
}
