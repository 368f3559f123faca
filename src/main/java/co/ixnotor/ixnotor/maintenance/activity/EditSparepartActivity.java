/*
 * Lets the user set spare part quantities for one maintenance record, shows line and grand totals,
 * and saves the non-zero quantities to the server. onCreate reads the maintenance id from the
 * intent, takes the asset category from the stored maintenance detail, and requests the first page
 * of parts for that category. Scrolling to the bottom requests the next page. Each page is
 * appended to a running list, prefilled from the saved spare parts, and shown through a new
 * adapter whose plus and minus callbacks update the item, its row and the total. Saving sends
 * every item whose quantity is not "0" and closes with RESULT_OK on success.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceEditSparepartAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.maintenancesparepartadd.MaintenanceSparepartAddRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenancedetail.SparePartResponse;
import co.ixnotor.cloud.response.maintenancelistsparepart.DataMaintenanceSparepartResponse;
import co.ixnotor.cloud.response.maintenancelistsparepart.MaintenanceSparepartResponse;
import co.ixnotor.cloud.response.maintenancelistsparepart.PageMaintenanceSparepartResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditSparepartActivity extends IxnotorActivity {
  @BindView(R.id.tv_maintenance_name)
  TextView tvMaintenanceName;
  @BindView(R.id.linear_status_mode)
  LinearLayout linearStatusMode;
  @BindView(R.id.nested_scroll_sparepart)
  NestedScrollView nestedScrollSparepart;
  @BindView(R.id.rv_sparepart)
  RecyclerView rvSparepart;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.progress_bar_bottom)
  ProgressBar progressBarBottom;
  @BindView(R.id.linear_action_billing)
  LinearLayout linearActionBilling;
  @BindView(R.id.linear_total)
  LinearLayout linearTotal;
  @BindView(R.id.tv_add_billing)
  TextView tvAddBilling;
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R.id.btn_save)
  Button btnSave;

  private IxnotorFunction ixnotorFunction;
  public IxnotorPreference ixnotorPreference;

  private String idMaintenance = "";
  private String idCategory = "";

  /**
   * Stays null until the first non-empty page arrives. After that it supplies the last page number
   * for the scroll check.
   */
  private PageMaintenanceSparepartResponse pageMaintenanceSparepartResponse = null;
  /**
   * Gathers the items of every page loaded so far, in load order.
   */
  private final List<DataMaintenanceSparepartResponse> dataMaintenanceSparepartResponseListTemp = new ArrayList<>();
  /**
   * The list the adapter shows, rebuilt from the accumulated list after each page. The quantities
   * edited by the user live here.
   */
  private final List<DataMaintenanceSparepartResponse> dataMaintenanceSparepartResponseList = new ArrayList<>();
  /**
   * Reused for each save and filled only from items with a non-zero quantity.
   */
  private final List<MaintenanceSparepartAddRequest> maintenanceSparepartAddRequestList = new ArrayList<>();

  private ChooseMaintenanceEditSparepartAdapter chooseMaintenanceEditSparepartAdapter;
  /**
   * One-based number of the page last requested. The callbacks step it back when that request
   * fails.
   */
  private int page = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_sparepart);
    ButterKnife.bind(this);

    ixnotorFunction = new IxnotorFunction(this);
    ixnotorPreference = new IxnotorPreference(this);

    idMaintenance = getIntent().getStringExtra("maintenanceId");
    // The maintenance detail must already be stored in preferences under this id. Its asset
    // category decides which spare parts the server lists.
    idCategory = ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getAssetCategoryId();

    tvMaintenanceName.setText(getIntent().getStringExtra("maintenanceName"));

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    rvSparepart.setLayoutManager(mLayoutManager);
    rvSparepart.setItemAnimator(new DefaultItemAnimator());

    // The total row is shown only when the user's work-order maintenance permission allows editing
    // prices.
    if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isEditPrice())
      linearTotal.setVisibility(View.VISIBLE);
    else
      linearTotal.setVisibility(View.GONE);

    getSparepartListApi();

    // Load the next page once the list is scrolled to the bottom
    if (nestedScrollSparepart != null)
      nestedScrollSparepart.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        // True only at the exact end of the scroll: the child's height minus the viewport's height
        // is the largest possible scrollY, for example 2400 - 1600 = 800.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
          try {
            if (pageMaintenanceSparepartResponse != null) {
              // On the last page nothing is requested, and both spinners are hidden.
              if (page == pageMaintenanceSparepartResponse.getLastPage()) {
                progressBar.setVisibility(View.GONE);
                progressBarBottom.setVisibility(View.GONE);
              } else {
                if (page < pageMaintenanceSparepartResponse.getLastPage()) {
                  // page moves forward before the request. The callbacks move it back if that page
                  // fails.
                  page += 1;
                  getSparepartListApi();
                }
              }
            }
          } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
          }
        }
      });
  }

  private void getSparepartListApi() {
    // The full-screen spinner is for page 1 and the bottom spinner is for later pages. The
    // callbacks check page again to hide the same one.
    if (page == 1)
      progressBar.setVisibility(View.VISIBLE);
    else
      progressBarBottom.setVisibility(View.VISIBLE);

    getApiIxnotor().maintenanceSparepartApi("Bearer " + ixnotorPreference.getToken(), "application/json", true, idCategory, page).enqueue(new Callback<MaintenanceSparepartResponse>() {
      @Override
      public void onResponse(Call<MaintenanceSparepartResponse> call, Response<MaintenanceSparepartResponse> response) {
        if (page == 1)
          progressBar.setVisibility(View.GONE);
        else
          progressBarBottom.setVisibility(View.GONE);

        try {
          if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
              // A null or empty page list changes nothing: the earlier list, adapter, page info
              // and page number stay as they were.
              if (response.body().getPageMaintenanceSparepartResponse().getDataMaintenanceSparepartResponseList() != null && !response.body().getPageMaintenanceSparepartResponse().getDataMaintenanceSparepartResponseList().isEmpty()) {
                pageMaintenanceSparepartResponse = response.body().getPageMaintenanceSparepartResponse();

                // The shown list is rebuilt from the accumulated list instead of appended to, so
                // it always holds every loaded page in order.
                dataMaintenanceSparepartResponseList.clear();

                // The index where this page's items start in the accumulated list. For example, it
                // is 20 after one page of 20 items.
                int firstNewIndex = dataMaintenanceSparepartResponseListTemp.size();
                dataMaintenanceSparepartResponseListTemp.addAll(response.body().getPageMaintenanceSparepartResponse().getDataMaintenanceSparepartResponseList());

                // Prefill quantities and subtotals from the spare parts already saved on the maintenance
                for (DataMaintenanceSparepartResponse item : dataMaintenanceSparepartResponseListTemp) {
                  // Only items from the newly loaded page are prefilled. Those whose id matches
                  // a saved asset spare part id get the saved quantity and subtotal, and other
                  // items keep the server's values. Earlier items keep their current values.
                  if (dataMaintenanceSparepartResponseList.size() >= firstNewIndex)
                  for (SparePartResponse sparePartResponse : ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getSparePartResponseList()) {
                    if (item.getId().equals(sparePartResponse.getAssetSparepartsId())) {
                      item.setQty(sparePartResponse.getQty());
                      item.setSubTotal(sparePartResponse.getSubtotal());
                    }
                  }

                  dataMaintenanceSparepartResponseList.add(item);
                }

                // A new adapter is built and set for every loaded page, over the whole rebuilt
                // list. The first callback handles plus and the second handles minus.
                chooseMaintenanceEditSparepartAdapter = new ChooseMaintenanceEditSparepartAdapter(EditSparepartActivity.this, dataMaintenanceSparepartResponseList, (item, tvQty, tvPrice) -> {
                  int value;
                  // The current quantity is read from the row's text, so that text must hold a
                  // plain integer.
                  value = Integer.parseInt(tvQty.getText().toString());
                  value++;

                  // The subtotal is unit price times the new quantity. For example, price 15000 at
                  // quantity 2 goes to quantity 3 and subtotal 45000.
                  long totalPrice = Long.parseLong(item.getPrice()) * value;

                  tvPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPrice)));
                  tvQty.setText(String.valueOf(value));

                  item.setQty(String.valueOf(value));
                  item.setSubTotal(String.valueOf(totalPrice));

                  // The grand total is summed again over every loaded item, not adjusted by the
                  // change.
                  tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(countTotalPrice(dataMaintenanceSparepartResponseList))));
                }, (item, tvQty, tvPrice) -> {
                  int value = Integer.parseInt(tvQty.getText().toString());

                  // Quantity never goes below zero. A tap at zero does nothing.
                  if (value != 0) {
                    value--;

                    long totalPrice = Long.parseLong(item.getPrice()) * value;

                    tvPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(totalPrice)));
                    tvQty.setText(String.valueOf(value));

                    item.setQty(String.valueOf(value));
                    item.setSubTotal(String.valueOf(totalPrice));

                    tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(countTotalPrice(dataMaintenanceSparepartResponseList))));
                  }
                });
                rvSparepart.setAdapter(chooseMaintenanceEditSparepartAdapter);
                chooseMaintenanceEditSparepartAdapter.notifyDataSetChanged();

                // Shows the total, including prefilled saved quantities, as soon as a page loads.
                tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(countTotalPrice(dataMaintenanceSparepartResponseList))));
              }
            } else {
              // Steps page back so the next scroll to the bottom asks for the same page again.
              // Page 1 is never lowered.
              if (page > 1)
                page -= 1;
              ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_sparepart_list), response.code());
            }
          } else {
            if (page > 1)
              page -= 1;
            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_sparepart_list), response.code());
          }
        } catch (Exception e) {
          IxnotorLog.printStackTrace(e);

          ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_sparepart_list), response.code());
        }
      }

      @Override
      public void onFailure(Call<MaintenanceSparepartResponse> call, Throwable t) {
        if (page == 1)
          progressBar.setVisibility(View.GONE);
        else
          progressBarBottom.setVisibility(View.GONE);

        if (page > 1)
          page -= 1;

        IxnotorLog.printStackTrace(t);

        // No dialog is shown when the failure message contains "failed" in any letter case. A null
        // message still shows the generic server error.
        if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed"))
          ixnotorFunction.showMessage(EditSparepartActivity.this, getString(R.string.title_error_maintenance_sparepart_list), getString(R.string.null_server));
      }
    });
  }

  /**
   * Sums price times quantity over all items. Both values are strings, so an item whose price or
   * quantity is not a plain integer makes the parse throw. For items at 15000 x 3 and 2000 x 0,
   * the result is 45000.
   */
  private long countTotalPrice(List<DataMaintenanceSparepartResponse> dataMaintenanceSparepartResponseList) {
    long result = 0;

    for (int i = 0; i < dataMaintenanceSparepartResponseList.size(); i++) {
      result += Long.parseLong(dataMaintenanceSparepartResponseList.get(i).getPrice()) * Long.parseLong(dataMaintenanceSparepartResponseList.get(i).getQty());
    }

    return result;
  }

  @OnClick(R.id.iv_back)
  void ivBackClick() {
    finish();
  }

  @OnClick(R.id.tv_add_billing)
  void tvAddBillingClick() {
  }

  @OnClick(R.id.btn_save)
  void btnSaveClick() {
    // Not cancelable, so the screen stays blocked until a save callback dismisses it.
    ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.tv_please_wait));
    progressDialog.show();

    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    // One local timestamp, precise to the second, shared by every item in this save.
    String timestamp = simpleDateFormat.format(calendar.getTime());

    // Cleared first so a repeated save does not resend entries from an earlier attempt.
    maintenanceSparepartAddRequestList.clear();

    // Only send spare parts with a non-zero quantity
    for (DataMaintenanceSparepartResponse item : dataMaintenanceSparepartResponseList) {
      // This is a string comparison, so only the exact text "0" is skipped. If every quantity is
      // zero, an empty list is sent.
      if (!item.getQty().equals("0")) {
        MaintenanceSparepartAddRequest maintenanceSparepartAddRequest = new MaintenanceSparepartAddRequest(
                item.getId(),
                item.getQty(),
                timestamp
        );

        maintenanceSparepartAddRequestList.add(maintenanceSparepartAddRequest);
      }
    }

    // All chosen parts go to the server in a single request for this maintenance id.
    getApiIxnotor().maintenanceSparepartAddApi("Bearer " + ixnotorPreference.getToken(), "application/json", idMaintenance, maintenanceSparepartAddRequestList).enqueue(new Callback<GeneralResponse>() {
      @Override
      public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        progressDialog.dismiss();

        try {
          if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
              // RESULT_OK tells the caller that the spare parts were saved.
              setResult(RESULT_OK);
              finish();
            } else {
              ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_sparepart_add), response.code());
            }
          } else {
            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_sparepart_add), response.code());
          }
        } catch (Exception e) {
          IxnotorLog.printStackTrace(e);

          ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_sparepart_add), response.code());
        }
      }

      @Override
      public void onFailure(Call<GeneralResponse> call, Throwable t) {
        progressDialog.dismiss();

        IxnotorLog.printStackTrace(t);

        if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed"))
          ixnotorFunction.showMessage(EditSparepartActivity.this, getString(R.string.title_error_maintenance_sparepart_add), getString(R.string.null_server));
      }
    });
  }
}
