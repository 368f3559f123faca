/*
 * Lets the user pick staff for one maintenance record and send that choice to the server. onCreate
 * reads the maintenance id and page mode from the intent, sets up a horizontal snapping strip of
 * chosen staff and a vertical list of all staff, then calls getListStaffApi. That call fetches the
 * tower's staff and passes them to loadDataListStaff. In "add" mode each entry starts with the
 * flags the server sent; in any other mode, entries already assigned in the stored maintenance
 * detail are pre-marked as selected and as leader. Row taps and a name search keep the
 * dataStaffSelected field and each entry's selected and pic flags in step, and a leader mark is
 * refused while any entry in the full list already has one. btnSubmitClick turns dataStaffSelected
 * into add-staff requests stamped with the current time and closes with RESULT_OK on success.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceStaffAdapter;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceStaffSelectedAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.StartSnapHelper;
import co.ixnotor.cloud.request.maintenancesspvadd.MaintenanceAddStaffRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenancedetail.AssignedStaffResponse;
import co.ixnotor.cloud.response.maintenanceliststaff.DataMaintenanceStaffResponse;
import co.ixnotor.cloud.response.maintenanceliststaff.MaintenanceStaffResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The staff lists are fields so that the list callbacks, the search watcher and the submit handler
 * all read and change the same selection.
 */
public class ChooseMaintenanceStaffActivity extends IxnotorActivity {

  //initialize staff List
  private final List<DataMaintenanceStaffResponse> dataStaffSelected = new ArrayList<>();

  /**
   * Edit-mode list of every staff entry from the server, with entries already assigned to this
   * maintenance marked selected and leader; in that mode it backs both lists and the search.
   */
  private final List<DataMaintenanceStaffResponse> dataStaffSelectedTemp = new ArrayList<>();

  /**
   * Add-mode list of every staff entry returned for the tower; loadDataListStaff replaces this
   * empty default with the server's list.
   */
  private List<DataMaintenanceStaffResponse> dataStaffSelectedAdd = new ArrayList<>();

  /**
   * Request body for the add-staff call, cleared and rebuilt from dataStaffSelected on each
   * submit.
   */
  private final List<MaintenanceAddStaffRequest> dataStaffSelectedSendRequestList = new ArrayList<>();

  private IxnotorFunction ixnotorFunction;

  private ChooseMaintenanceStaffAdapter chooseStaffAdapter;

  private ChooseMaintenanceStaffSelectedAdapter chooseStaffSelectedAdapter;

  private IxnotorPreference ixnotorPreference;

  /**
   * Maintenance id from the intent; it keys the stored maintenance detail and is sent with the
   * add-staff request.
   */
  private String idMaintenance = "";

  /**
   * Page mode: the exact value "add" picks the add-mode branch in loadDataListStaff, and any other
   * value picks the edit branch.
   */
  private String fromPage = "";

  @BindView(R.id.linear_search)
  LinearLayout linearSearch;

  @BindView(R.id.rv_staff_selected)
  RecyclerView rvStaffSelected;

  @BindView(R.id.tv_staff_selected_count)
  TextView tvStaffSelectedCount;

  @BindView(R.id.card_item_submit)
  CardView cardItemSubmit;

  @BindView(R.id.tv_staff_selected)
  TextView tvStaffSelected;

  @BindView(R.id.et_search)
  EditText etSearch;

  @BindView(R.id.linear_staff_list)
  LinearLayout linearStaffList;

  @BindView(R.id.rv_staff_list)
  RecyclerView rvStaffList;

  @BindView(R.id.btn_submit)
  Button btnSubmit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_maintenance_staff);
    // Binding must come after setContentView so the @BindView fields resolve against the inflated
    // layout and the @OnClick handlers attach.
    ButterKnife.bind(this);

    //get Extra Data
    idMaintenance = getIntent().getStringExtra("maintenanceId");
    // The mode is read from the "formPage" extra; loadDataListStaff calls equals on it, so the
    // caller must supply a value.
    fromPage = getIntent().getStringExtra("formPage");

    //get Preference
    ixnotorPreference = new IxnotorPreference(this);
    //get Ixnotor Function
    ixnotorFunction = new IxnotorFunction(this);

    //set layout horizontal to rvStaffSelected
    LinearLayoutManager horizontalLayoutManager
        = new LinearLayoutManager(ChooseMaintenanceStaffActivity.this, LinearLayoutManager.HORIZONTAL,
        false);

    //new snap helper for snap scroll
    SnapHelper snapHelper = new StartSnapHelper();

    rvStaffSelected.setLayoutManager(horizontalLayoutManager);
    // Tells RecyclerView that adapter changes do not alter the strip's own size, so it need not
    // re-measure itself when items change.
    rvStaffSelected.setHasFixedSize(true);
    snapHelper.findSnapView(horizontalLayoutManager);
    // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener, so
    // any existing one is cleared first.
    rvStaffSelected.setOnFlingListener(null);
    snapHelper.attachToRecyclerView(rvStaffSelected);

    //set layout vertical to rvStaffList
    LinearLayoutManager verticalLayoutManager
        = new LinearLayoutManager(ChooseMaintenanceStaffActivity.this);
    // The full staff list scrolls vertically; its adapter is set later, once the server list
    // arrives.
    rvStaffList.setLayoutManager(verticalLayoutManager);

    //get list api staff
    getListStaffApi();
  }

  /**
   * Fetches the staff for the maintenance's tower and passes a non-empty result to
   * loadDataListStaff. A detail for idMaintenance must already be stored in preferences, because
   * the tower id is read through it. The dialog cannot be cancelled, which keeps the screen
   * blocked until one of the callbacks dismisses it.
   */
  private void getListStaffApi() {
    //init progress dialog
    final ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.tv_please_wait));
    progressDialog.show();

    //init token
    String token = ixnotorPreference.getToken();
    //init type json
    String typeJson = "application/json";
    //get towerId from shared prefs
    String towerId = ixnotorPreference.getMaintenanceDetail(idMaintenance)
        .getDataMaintenanceDetailResponse().getAssetResponse().getTowerId();

    //get list api maintenance staff
    getApiIxnotor().maintenanceStaffApi("Bearer " + token, typeJson, towerId)
        .enqueue(new Callback<MaintenanceStaffResponse>() {
          @Override
          public void onResponse(Call<MaintenanceStaffResponse> call,
              Response<MaintenanceStaffResponse> response) {
            // Dismissed before anything else, so the dialog closes on every outcome, including an
            // exception inside the try block.
            progressDialog.dismiss();
            try {
              if (response.isSuccessful()) {
                // body() can be null even when isSuccessful is true; the resulting exception lands
                // in the catch and is reported under the same error title.
                if (response.body().isSuccess()) {
                  // Only a non-empty list is saved to preferences and shown.
                  if (response.body().getDataMaintenanceStaffResponseList() != null && (
                      !response.body().getDataMaintenanceStaffResponseList().isEmpty())) {
                    //save to shared prefs
                    ixnotorPreference.saveMaintenanceListStaff(response.body());
                    //set data
                    loadDataListStaff(response.body().getDataMaintenanceStaffResponseList());
                  } else {
                    // With nothing to choose from, the screen closes without setting a result.
                    finish();
                  }
                } else {
                  // The server answered with a 2xx status but flagged failure, so errorFailed
                  // receives that 2xx code.
                  ixnotorFunction.errorFailed(
                      getString(R.string.title_error_maintenance_list_staff), response.code());
                }
              } else {
                // A non-2xx status, such as 401 or 500, goes to the same error report with that
                // code.
                ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list_staff),
                    response.code());
              }
            } catch (Exception e) {
              IxnotorLog.printStackTrace(e);
              ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list_staff),
                  response.code());
            }
          }

          @Override
          public void onFailure(Call<MaintenanceStaffResponse> call, Throwable t) {
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(t);
            // Throwables whose message contains "failed", in any letter case, are only logged; all
            // others show the no-server message. A null message becomes "null" through
            // String.valueOf, so it shows the message and never throws here.
            if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
              ixnotorFunction.showMessage(ChooseMaintenanceStaffActivity.this,
                  getString(R.string.title_error_maintenance_list_staff),
                  getString(R.string.null_server));
            }
          }
        });
  }

  /**
   * Wires both lists and the search box for the current mode; getListStaffApi calls it once per
   * successful load. The parameter shadows the field of the same name. Inside the add-mode
   * listeners, dataStaffSelectedAdd therefore means the server list passed in, and the field
   * points to that same list once the first step has run.
   */
  private void loadDataListStaff(List<DataMaintenanceStaffResponse> dataStaffSelectedAdd) {
    if (fromPage.equals("add")) {

      //set data from api to list
      this.dataStaffSelectedAdd = dataStaffSelectedAdd;

      // The adapter reports row checks through onItemClick and leader taps through
      // onItemLeaderClick, each with the row's index into the list it was given.
      chooseStaffAdapter = new ChooseMaintenanceStaffAdapter(ChooseMaintenanceStaffActivity.this,
          this.dataStaffSelectedAdd, new ChooseMaintenanceStaffAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(boolean selected, DataMaintenanceStaffResponse staffResponse,
            int index) {
          // Selecting adds the entry to dataStaffSelected and refreshes both labels. For example,
          // after two rows are picked, tvStaffSelected shows the label text followed by " 2" and
          // tvStaffSelectedCount shows it followed by " (2)".
          if (selected) {
            dataStaffSelected.add(staffResponse);
            tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                + dataStaffSelected.size());
            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                + dataStaffSelected.size() + ")");

            // A fresh adapter over dataStaffSelected replaces the old one on every change, so the
            // strip always reflects the current selection.
            chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                dataStaffSelected);
            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
            chooseStaffSelectedAdapter.notifyDataSetChanged();

            // The flag is written both on the callback's entry and on the list entry at index, so
            // the full list used for searching and leader checks carries it.
            staffResponse.setSelected("1");
            dataStaffSelectedAdd.get(index).setSelected("1");
          } else {
            // remove drops the first element equal to the entry; if none matches,
            // dataStaffSelected is unchanged, but the labels and strip are still refreshed.
            dataStaffSelected.remove(staffResponse);
            tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                + dataStaffSelected.size());
            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                + dataStaffSelected.size() + ")");

            chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                dataStaffSelected);
            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
            chooseStaffSelectedAdapter.notifyDataSetChanged();

            staffResponse.setSelected("0");
            dataStaffSelectedAdd.get(index).setSelected("0");
          }
        }

        // Toggles the leader mark on a row. The views passed in are that row's checkbox, leader
        // icon and name, so they are restyled directly without rebinding the row.
        @Override
        public void onItemLeaderClick(DataMaintenanceStaffResponse staffResponse,
            CheckBox checkBoxLeader,
            ImageView ivLeader, TextView tvName, int index) {
          // Leader clicks flip isPic on the tapped entry. checkBoxLeader is the row's selection
          // box, so checking or unchecking it runs onItemClick, which adds the entry to
          // dataStaffSelected or removes it.
          if (staffResponse.isPic()) {
            // Clearing a leader unchecks the row, switches to the unselected icon and restores the
            // normal name color, then drops both pic and selected on the entry.
            checkBoxLeader.setChecked(false);
            ivLeader.setImageResource(R.drawable.ic_staff_unselected);
            tvName.setTextColor(getResources().getColor(R.color.colorFont));
            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                + dataStaffSelected.size() + ")");

            chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                dataStaffSelected);
            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
            chooseStaffSelectedAdapter.notifyDataSetChanged();

            staffResponse.setPic(false);
            staffResponse.setSelected("0");
            // Writes the updated entry back at index in the full server list, so later
            // isAvailableLeader scans see the cleared mark.
            dataStaffSelectedAdd.set(index, staffResponse);
          } else {
            // The leader check scans the whole server list, not only the rows on screen.
            if (isAvailableLeader(dataStaffSelectedAdd)) {
              //validation cant change Leader
              Toast.makeText(ChooseMaintenanceStaffActivity.this,
                  getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
            } else {
              // With no leader yet, the row is checked and styled with the selected icon and
              // highlight color, and the entry becomes both leader and selected.
              checkBoxLeader.setChecked(true);
              ivLeader.setImageResource(R.drawable.ic_staff_selected);
              tvName.setTextColor(getResources().getColor(R.color.colorButton));
              tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                  + dataStaffSelected.size() + ")");

              chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                  dataStaffSelected);
              rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
              chooseStaffSelectedAdapter.notifyDataSetChanged();

              staffResponse.setPic(true);
              staffResponse.setSelected("1");
              dataStaffSelectedAdd.set(index, staffResponse);
            }
          }
        }
      });
      // Shows the full list before any search; this adapter holds the same list object that the
      // listeners write into.
      rvStaffList.setAdapter(chooseStaffAdapter);
      chooseStaffAdapter.notifyDataSetChanged();

      //set text change EditText Search
      etSearch.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Filtering is a lowercase substring match on the full name. For example, the query "AN"
          // becomes "an" and keeps any name containing "an" in any case. An empty query matches
          // every name. tempList holds the same entry objects as the full list, so flags set
          // through it also change the full list.
          String text = s.toString().toLowerCase();
          List<DataMaintenanceStaffResponse> tempList = new ArrayList<>();
          for (DataMaintenanceStaffResponse staff : dataStaffSelectedAdd) {
            // getFullName must be non-null for every entry, because toLowerCase is called on it.
            if (staff.getFullName().toLowerCase().contains(text)) {
              tempList.add(staff);
            }
          }
          // A new adapter is built on every text change. Its callbacks repeat the unfiltered ones,
          // except that index now points into tempList, so entries are looked up there.
          chooseStaffAdapter = new ChooseMaintenanceStaffAdapter(ChooseMaintenanceStaffActivity.this,
              tempList, new ChooseMaintenanceStaffAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean selected, DataMaintenanceStaffResponse staffResponse,
                int index) {
              if (selected) {
                dataStaffSelected.add(staffResponse);
                tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                    + dataStaffSelected.size());
                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                    + dataStaffSelected.size() + ")");

                chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                    dataStaffSelected);
                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                chooseStaffSelectedAdapter.notifyDataSetChanged();

                staffResponse.setSelected("1");
                tempList.get(index).setSelected("1");
              } else {
                dataStaffSelected.remove(staffResponse);
                tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                    + dataStaffSelected.size());
                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                    + dataStaffSelected.size() + ")");

                chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                    dataStaffSelected);
                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                chooseStaffSelectedAdapter.notifyDataSetChanged();

                staffResponse.setSelected("0");
                tempList.get(index).setSelected("0");
              }
            }

            @Override
            public void onItemLeaderClick(DataMaintenanceStaffResponse staffResponse,
                CheckBox checkBoxLeader,
                ImageView ivLeader, TextView tvName, int index) {
              if (staffResponse.isPic()) {
                checkBoxLeader.setChecked(false);
                ivLeader.setImageResource(R.drawable.ic_staff_unselected);
                tvName.setTextColor(getResources().getColor(R.color.colorFont));
                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                    + dataStaffSelected.size() + ")");

                chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                    dataStaffSelected);
                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                chooseStaffSelectedAdapter.notifyDataSetChanged();

                staffResponse.setPic(false);
                staffResponse.setSelected("0");
                // Flags are written onto the entry at index in tempList rather than replacing it;
                // that entry is shared with the full list, so the full list sees the change.
                tempList.get(index).setSelected("0");
                tempList.get(index).setPic(false);
              } else {
                // This still checks the full server list, so filtering cannot hide an existing
                // leader from the one-leader rule.
                if (isAvailableLeader(dataStaffSelectedAdd)) {
                  //validation cant change Leader
                  Toast.makeText(ChooseMaintenanceStaffActivity.this,
                      getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
                } else {
                  checkBoxLeader.setChecked(true);
                  ivLeader.setImageResource(R.drawable.ic_staff_selected);
                  tvName.setTextColor(getResources().getColor(R.color.colorButton));
                  tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                      + dataStaffSelected.size() + ")");

                  chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                      dataStaffSelected);
                  rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                  chooseStaffSelectedAdapter.notifyDataSetChanged();

                  staffResponse.setPic(true);
                  staffResponse.setSelected("1");
                  tempList.get(index).setSelected("1");
                  tempList.get(index).setPic(true);
                }
              }
            }
          });
          // The filtered adapter replaces the previous one, and rvStaffList shows only the matches
          // until the text changes again.
          rvStaffList.setAdapter(chooseStaffAdapter);
          chooseStaffAdapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });
    } else {

      // In edit mode, each server entry is matched by staffId against the staff already assigned
      // in the stored maintenance detail. A match is marked selected, and also marked leader when
      // the assignment has pic set; unmatched entries keep the flags the server sent. The stored
      // detail is read again for every server entry, so the work grows as server count times
      // assigned count.
      for (DataMaintenanceStaffResponse detail : dataStaffSelectedAdd) {
        for (AssignedStaffResponse assignedStaffResponses : ixnotorPreference
            .getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse()
            .getAssignedStaffResponseList()) {
          if (detail.getStaffId().equals(assignedStaffResponses.getStaffId())) {
            detail.setSelected("1");
            if (assignedStaffResponses.getPic()) {
              detail.setPic(true);
            }
          }
        }
        // Every entry, matched or not, goes into the temp list in server order.
        dataStaffSelectedTemp.add(detail);
      }

      // dataStaffSelected starts with the entries flagged "1". For example, 5 server entries with
      // 2 of them assigned give a starting count of 2. getSelected must be non-null here, because
      // equals is called on it.
      for (int i = 0; i < dataStaffSelectedTemp.size(); i++) {
        if (dataStaffSelectedTemp.get(i).getSelected().equals("1")) {
          dataStaffSelected.add(dataStaffSelectedTemp.get(i));
        }
      }

      // Both labels start from the preselected count, before any tap.
      tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
          + dataStaffSelected.size() + ")");
      tvStaffSelected.setText(
          getString(R.string.tv_staff_selected) + " " + dataStaffSelected.size());

      //1. showing item selected in rvStaffSelected
      chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
          dataStaffSelectedTemp);
      // In this branch, and in every handler below, the strip's adapter receives the whole
      // dataStaffSelectedTemp list together with fromPage, not dataStaffSelected.
      rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
      chooseStaffSelectedAdapter.notifyDataSetChanged();

      //2. showing item list in rvStaffList
      chooseStaffAdapter = new ChooseMaintenanceStaffAdapter(ChooseMaintenanceStaffActivity.this,
          dataStaffSelectedTemp, new ChooseMaintenanceStaffAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(boolean selected, DataMaintenanceStaffResponse staffResponse,
            int index) {
          // Same selection bookkeeping as in add mode, with index pointing into
          // dataStaffSelectedTemp.
          if (selected) {
            dataStaffSelected.add(staffResponse);
            tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                + dataStaffSelected.size());
            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                + dataStaffSelected.size() + ")");

            chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                dataStaffSelectedTemp);
            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
            chooseStaffSelectedAdapter.notifyDataSetChanged();

            staffResponse.setSelected("1");
            dataStaffSelectedTemp.get(index).setSelected("1");
          } else {
            dataStaffSelected.remove(staffResponse);
            tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                + dataStaffSelected.size());
            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                + dataStaffSelected.size() + ")");

            chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                dataStaffSelectedTemp);
            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
            chooseStaffSelectedAdapter.notifyDataSetChanged();

            staffResponse.setSelected("0");
            dataStaffSelectedTemp.get(index).setSelected("0");
          }
        }

        @Override
        public void onItemLeaderClick(DataMaintenanceStaffResponse staffResponse,
            CheckBox checkBoxLeader,
            ImageView ivLeader, TextView tvName, int index) {
          if (staffResponse.isPic()) {
            checkBoxLeader.setChecked(false);
            ivLeader.setImageResource(R.drawable.ic_staff_unselected);
            tvName.setTextColor(getResources().getColor(R.color.colorFont));
            tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                + dataStaffSelected.size() + ")");

            chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                dataStaffSelectedTemp);
            rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
            chooseStaffSelectedAdapter.notifyDataSetChanged();

            staffResponse.setPic(false);
            staffResponse.setSelected("0");
            dataStaffSelectedTemp.set(index, staffResponse);
          } else {
            // The leader rule here scans dataStaffSelectedTemp, so a leader restored from the
            // stored assignment blocks a new one until it is cleared.
            if (isAvailableLeader(dataStaffSelectedTemp)) {
              //validation cant change Leader
              Toast.makeText(ChooseMaintenanceStaffActivity.this,
                  getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
            } else {
              checkBoxLeader.setChecked(true);
              ivLeader.setImageResource(R.drawable.ic_staff_selected);
              tvName.setTextColor(getResources().getColor(R.color.colorButton));
              tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                  + dataStaffSelected.size() + ")");

              chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                  dataStaffSelectedTemp);
              rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
              chooseStaffSelectedAdapter.notifyDataSetChanged();

              staffResponse.setPic(true);
              staffResponse.setSelected("1");
              dataStaffSelectedTemp.set(index, staffResponse);
            }
          }
        }
      });
      rvStaffList.setAdapter(chooseStaffAdapter);
      chooseStaffAdapter.notifyDataSetChanged();

      //set text change EditText Search
      etSearch.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          String text = s.toString().toLowerCase();
          List<DataMaintenanceStaffResponse> tempList = new ArrayList<>();
          // Searches the edit-mode list; matched entries are shared objects, so flag changes made
          // through tempList reach dataStaffSelectedTemp.
          for (DataMaintenanceStaffResponse staff : dataStaffSelectedTemp) {
            if (staff.getFullName().toLowerCase().contains(text)) {
              tempList.add(staff);
            }
          }
          chooseStaffAdapter = new ChooseMaintenanceStaffAdapter(ChooseMaintenanceStaffActivity.this,
              tempList, new ChooseMaintenanceStaffAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean selected, DataMaintenanceStaffResponse staffResponse,
                int index) {
              if (selected) {
                dataStaffSelected.add(staffResponse);
                tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                    + dataStaffSelected.size());
                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                    + dataStaffSelected.size() + ")");

                chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                    dataStaffSelectedTemp);
                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                chooseStaffSelectedAdapter.notifyDataSetChanged();

                staffResponse.setSelected("1");
                tempList.get(index).setSelected("1");
              } else {
                dataStaffSelected.remove(staffResponse);
                tvStaffSelected.setText(getString(R.string.tv_staff_selected) + " "
                    + dataStaffSelected.size());
                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                    + dataStaffSelected.size() + ")");

                chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                    dataStaffSelectedTemp);
                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                chooseStaffSelectedAdapter.notifyDataSetChanged();

                staffResponse.setSelected("0");
                tempList.get(index).setSelected("0");
              }
            }

            @Override
            public void onItemLeaderClick(DataMaintenanceStaffResponse staffResponse,
                CheckBox checkBoxLeader,
                ImageView ivLeader, TextView tvName, int index) {
              if (staffResponse.isPic()) {
                checkBoxLeader.setChecked(false);
                ivLeader.setImageResource(R.drawable.ic_staff_unselected);
                tvName.setTextColor(getResources().getColor(R.color.colorFont));
                tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                    + dataStaffSelected.size() + ")");

                chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                    dataStaffSelectedTemp);
                rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                chooseStaffSelectedAdapter.notifyDataSetChanged();

                staffResponse.setPic(false);
                staffResponse.setSelected("0");
                tempList.get(index).setSelected("0");
                tempList.get(index).setPic(false);
              } else {
                // Checks the full edit-mode list again, so an existing leader hidden by the filter
                // still blocks a new one.
                if (isAvailableLeader(dataStaffSelectedTemp)) {
                  //validation cant change Leader
                  Toast.makeText(ChooseMaintenanceStaffActivity.this,
                      getString(R.string.toast_leader_already_exists), Toast.LENGTH_SHORT).show();
                } else {
                  checkBoxLeader.setChecked(true);
                  ivLeader.setImageResource(R.drawable.ic_staff_selected);
                  tvName.setTextColor(getResources().getColor(R.color.colorButton));
                  tvStaffSelectedCount.setText(getString(R.string.tv_staff_selected) + " ("
                      + dataStaffSelected.size() + ")");

                  chooseStaffSelectedAdapter = new ChooseMaintenanceStaffSelectedAdapter(fromPage,
                      dataStaffSelectedTemp);
                  rvStaffSelected.setAdapter(chooseStaffSelectedAdapter);
                  chooseStaffSelectedAdapter.notifyDataSetChanged();

                  staffResponse.setPic(true);
                  staffResponse.setSelected("1");
                  tempList.get(index).setSelected("1");
                  tempList.get(index).setPic(true);
                }
              }
            }
          });
          // Each text change leaves rvStaffList on the newest filtered adapter, and the earlier
          // one is dropped.
          rvStaffList.setAdapter(chooseStaffAdapter);
          chooseStaffAdapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });
    }
  }

  /**
   * Returns true as soon as any entry has pic set; an empty list gives false.
   */
  private boolean isAvailableLeader(List<DataMaintenanceStaffResponse> dataTemp) {
    boolean isAvail = false;
    for (int i = 0; i < dataTemp.size(); i++) {
      if (dataTemp.get(i).isPic()) {
        isAvail = true;
        break;
      }
    }
    return isAvail;
  }

  @OnClick(R.id.iv_back)
  void ivBackClick() {
    // Back closes the screen without setting a result.
    finish();
  }

  /**
   * Sends the current selection as this maintenance's staff. Nothing is sent when checkInternet
   * returns false, and an empty selection only shows a toast. On success the screen closes with
   * RESULT_OK for the caller. A failure keeps the screen open with dataStaffSelected unchanged, so
   * the user can submit again.
   */
  @OnClick(R.id.btn_submit)
  void btnSubmitClick() {
    if (ixnotorFunction.checkInternet()) {
      if (dataStaffSelected != null && !dataStaffSelected.isEmpty()) {
        //init progress dialog
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        //get date sekarang
        Calendar myCalendar = Calendar.getInstance();
        // Locale.US keeps digits and separators in ASCII whatever the device language; for
        // example, 2:05:09 PM appears as "14:05:09" in the time part.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String time = sdf.format(myCalendar.getTime());

        //rebuild the request list so a retry does not send duplicates
        dataStaffSelectedSendRequestList.clear();
        // Each request carries one selected entry's staffId, its leader flag and the shared
        // timestamp, so every entry in one submit gets the same time.
        for (DataMaintenanceStaffResponse staffResponse : dataStaffSelected) {
          MaintenanceAddStaffRequest addStaffRequest = new MaintenanceAddStaffRequest(
              staffResponse.getStaffId(), staffResponse.isPic(), time);
          dataStaffSelectedSendRequestList.add(addStaffRequest);
        }

        //call api add staff
        getApiIxnotor().assetMaintenanceAddStaffApi("Bearer " + ixnotorPreference.getToken(),
            "application/json", idMaintenance, dataStaffSelectedSendRequestList)
            .enqueue(new Callback<GeneralResponse>() {
              @Override
              public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // As in the list call, the dialog closes before the outcome is handled.
                progressDialog.dismiss();
                try {
                  if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                      // RESULT_OK is set only for a 2xx response whose body reports success.
                      setResult(Activity.RESULT_OK);
                      finish();
                    } else {
                      ixnotorFunction
                          .errorFailed(getString(R.string.title_error_maintenance_add_staff),
                              response.code());
                    }
                  } else {
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_add_staff),
                        response.code());
                  }
                } catch (Exception e) {
                  IxnotorLog.printStackTrace(e);
                  ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_add_staff),
                      response.code());
                }
              }

              @Override
              public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // Same filter as the list call: messages containing "failed" are only logged.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                  ixnotorFunction
                      .showMessage(ChooseMaintenanceStaffActivity.this,
                          getString(R.string.title_error_maintenance_add_staff),
                          getString(R.string.null_server));
                }
              }
            });
      } else {
        // With an empty selection, nothing is sent and no progress dialog is shown.
        Toast.makeText(ChooseMaintenanceStaffActivity.this, "Mohon Pilih Staff",
            Toast.LENGTH_SHORT).show();
      }
    }
  }
}
