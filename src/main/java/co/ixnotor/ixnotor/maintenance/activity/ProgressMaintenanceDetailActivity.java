/*
 * Shows a work order's status history and chooses its source on each connectivity callback. Online
 * it fetches the history, caches it and draws it. Offline it draws whatever is cached for the same
 * id. Both paths go through loadDataProgress, which ignores an empty result instead of clearing
 * the list. The header values are set once in onCreate and are not refreshed later.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.maintenance.adapter.MaintenanceDetailProgressAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.maintenancedetail.MaintenanceDetailResponse;
import co.ixnotor.cloud.response.maintenancedetailprogress.MaintenanceDetailProgressResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a work order's number, name and status history. Online the history is fetched and cached;
 * offline the cached copy is shown under a status banner.
 */
public class ProgressMaintenanceDetailActivity extends IxnotorActivity implements InternetConnectivityListener {
    /**
     * Offline banner, visible while the last callback reported no connection.
     */
    private LinearLayout linearStatusMode;
    private RecyclerView rvProgress;
    private ProgressBar progressBar;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Becomes the intent's "maintenanceId" extra, which keys both the cached detail and the cached
     * history.
     */
    private String idMaintenance = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_maintenance_detail);

        linearStatusMode = findViewById(R.id.linear_status_mode);
        rvProgress = findViewById(R.id.rv_progress);
        progressBar = findViewById(R.id.progress_bar);
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        idMaintenance = getIntent().getStringExtra("maintenanceId");

        // The WO number comes from the cached detail, the name from the caller.
        MaintenanceDetailResponse detail = ixnotorPreference.getMaintenanceDetail(idMaintenance);
        // Without a cached detail, the WO number keeps the layout's text and the screen still
        // opens.
        if (detail != null && detail.getDataMaintenanceDetailResponse() != null) {
            ((TextView) findViewById(R.id.tv_wo_number)).setText(detail.getDataMaintenanceDetailResponse().getWoNumber());
        }
        ((TextView) findViewById(R.id.tv_maintenance_name)).setText(getIntent().getStringExtra("maintenanceName"));

        // The listener reports the current state at once, which starts the first load.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    /**
     * Shared by the network and cache paths. A missing response or list returns early and leaves
     * whatever list is already on screen.
     */
    private void loadDataProgress(MaintenanceDetailProgressResponse progressResponse) {
        if (progressResponse == null || progressResponse.getDataMaintenanceDetailProgressResponseList() == null) {
            return;
        }
        // A fresh adapter is built each time, so the drawn list is replaced rather than appended
        // to.
        MaintenanceDetailProgressAdapter adapter = new MaintenanceDetailProgressAdapter(this,
                progressResponse.getDataMaintenanceDetailProgressResponseList());
        rvProgress.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the history, caches it under the work order id and draws it.
     */
    private void getMaintenanceDetailProgressApi() {
        progressBar.setVisibility(View.VISIBLE);
        // The saved token is sent prefixed with "Bearer ".
        getApiIxnotor().assetMaintenanceDetailProgressApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                idMaintenance).enqueue(new Callback<MaintenanceDetailProgressResponse>() {
            @Override
            public void onResponse(@NonNull Call<MaintenanceDetailProgressResponse> call, @NonNull Response<MaintenanceDetailProgressResponse> response) {
                // Hidden first, so an exception later in onResponse still leaves the bar cleared.
                progressBar.setVisibility(View.GONE);
                try {
                    // The body is cached as received and before drawing, so the offline path later
                    // shows this copy.
                    if (response.isSuccessful()) {
                        ixnotorPreference.saveMaintenanceDetailProgress(response.body(), idMaintenance);
                        loadDataProgress(response.body());
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_progress), response.code());
                    }
                } catch (Exception e) {
                    // An exception while caching or drawing is reported like a failed response,
                    // using the HTTP code.
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_progress), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MaintenanceDetailProgressResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                // Messages containing "failed" in any case are only logged; a null message becomes
                // "null" and shows the server error.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(ProgressMaintenanceDetailActivity.this,
                            getString(R.string.title_error_maintenance_progress), getString(R.string.null_server));
                }
            }
        });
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
        // Every reconnect refetches, so flapping connectivity can issue several requests.
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            getMaintenanceDetailProgressApi();
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            // With nothing cached for this id, the list keeps whatever was drawn last.
            loadDataProgress(ixnotorPreference.getMaintenanceDetailProgress(idMaintenance));
        }
    }
}
