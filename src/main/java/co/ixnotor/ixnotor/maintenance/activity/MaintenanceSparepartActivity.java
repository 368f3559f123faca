/*
 * Draws a work order's spare parts and their summed subtotal. On open it reads only the detail
 * cached in IxnotorPreference. Each connectivity callback toggles the offline banner and redraws
 * from that cache. A successful result from the edit screen triggers a detail fetch, which
 * refreshes the cache before redrawing. Price visibility depends on a profile permission. The edit
 * button depends on another permission, the order's status and a live connection check.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.adapter.MaintenanceSparepartAdapter;
import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.maintenancedetail.DataMaintenanceDetailResponse;
import co.ixnotor.cloud.response.maintenancedetail.MaintenanceDetailResponse;
import co.ixnotor.cloud.response.maintenancedetail.SparePartResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the spare parts saved on a work order, read from its cached detail, with their total. Online
 * and with the add-spare-parts permission it opens EditSparepartActivity and reloads the detail after
 * a save.
 */
public class MaintenanceSparepartActivity extends IxnotorActivity implements InternetConnectivityListener {
    /**
     * Offline banner, shown whenever the last connectivity callback reported no connection.
     */
    private LinearLayout linearStatusMode;
    private LinearLayout linearTotal;
    private TextView tvTotalPrice;
    private RecyclerView rvSparepart;
    private ProgressBar progressBar;
    private Button btnEditSparepart;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Replaced in onCreate by the intent extra, which is null if the caller supplied none.
     */
    private String idMaintenance = "";
    private String maintenanceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_sparepart);

        linearStatusMode = findViewById(R.id.linear_status_mode);
        linearTotal = findViewById(R.id.linear_total);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        rvSparepart = findViewById(R.id.rv_sparepart);
        progressBar = findViewById(R.id.progress_bar);
        btnEditSparepart = findViewById(R.id.btn_edit_sparepart);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        // Both extras are passed on unchanged to EditSparepartActivity.
        idMaintenance = getIntent().getStringExtra("maintenanceId");
        maintenanceName = getIntent().getStringExtra("maintenanceName");

        ((TextView) findViewById(R.id.tv_maintenance_name)).setText(maintenanceName);
        rvSparepart.setLayoutManager(new LinearLayoutManager(this));
        // Prices are shown only with the edit-price permission, as in the adapter rows.
        linearTotal.setVisibility(ixnotorPreference.getDataProfile().getPermissionResponse()
                .getWoMaintenanceResponse().isEditPrice() ? View.VISIBLE : View.GONE);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // Started for a result, so that onActivityResult can refetch once the parts are saved.
        btnEditSparepart.setOnClickListener(view -> {
            Intent intent = new Intent(this, EditSparepartActivity.class);
            intent.putExtra("maintenanceId", idMaintenance);
            intent.putExtra("maintenanceName", maintenanceName);
            startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_SPAREPART);
        });

        // The listener reports the current state at once, which draws the cached list.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    /**
     * Draws the cached detail's spare parts and their total, and shows the edit button only online
     * while the order is still open. Without a cached detail the screen closes.
     */
    private void loadDataSparepart() {
        // The cache is keyed by work order id, and getMaintenanceDetailApi saves under the same
        // id, so a reload shows up here.
        MaintenanceDetailResponse detail = ixnotorPreference.getMaintenanceDetail(idMaintenance);
        if (detail == null || detail.getDataMaintenanceDetailResponse() == null) {
            finish();
            return;
        }
        DataMaintenanceDetailResponse data = detail.getDataMaintenanceDetailResponse();

        // Subtotals are parsed as whole-number strings and summed into a long; for example "15000"
        // and "2500" give 17500. An empty list gives 0. A decimal or empty subtotal throws
        // NumberFormatException, which is not caught here.
        long total = 0;
        for (SparePartResponse sparePartResponse : data.getSparePartResponseList()) {
            total += Long.parseLong(sparePartResponse.getSubtotal());
        }
        // Only the digits go to the formatter; the currency prefix is added here.
        tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(total)));

        // A new adapter is built on every redraw, so each call replaces the whole list.
        MaintenanceSparepartAdapter adapter = new MaintenanceSparepartAdapter(this, data.getSparePartResponseList());
        rvSparepart.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Any status other than "completed" or "cancelled" counts as open.
        boolean open = !data.getStatus().equals("completed") && !data.getStatus().equals("cancelled");
        // Connectivity is checked again here instead of being taken from the callback, so the rule
        // also holds when this runs after a fetch.
        btnEditSparepart.setVisibility(ixnotorFunction.checkInternet() && open && ixnotorPreference.getDataProfile()
                .getPermissionResponse().getWoMaintenanceResponse().isAddSpareparts() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the detail after the spare parts were saved, caches it and redraws the list.
     */
    private void getMaintenanceDetailApi() {
        // Hidden again at the start of both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        getApiIxnotor().assetMaintenanceDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                idMaintenance).enqueue(new Callback<MaintenanceDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<MaintenanceDetailResponse> call, @NonNull Response<MaintenanceDetailResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A body without data goes to errorFailed through the else branch; a null body
                    // throws and reaches the same call through the catch.
                    if (response.isSuccessful() && response.body().getDataMaintenanceDetailResponse() != null) {
                        // Saved before redrawing, because loadDataSparepart reads only from the
                        // cache.
                        ixnotorPreference.saveMaintenanceDetail(response.body(), idMaintenance);
                        loadDataSparepart();
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_detail), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_detail), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MaintenanceDetailResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Failures whose message contains "failed" in any case are only logged. Any other
                // failure shows the server error dialog, including a null message, which reads as
                // "null".
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(MaintenanceSparepartActivity.this,
                            getString(R.string.title_error_maintenance_detail), getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the cached list as it is.
        if (requestCode == IxnotorContract.REQUEST_SELECT_SPAREPART && resultCode == RESULT_OK) {
            getMaintenanceDetailApi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A failure to unregister is only logged, so it cannot break destruction.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Every change redraws from the cache and re-evaluates the edit button; it never fetches.
        linearStatusMode.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        loadDataSparepart();
    }
}
