/*
 * Shows the stored briefing of one maintenance record as HTML in a WebView, titled with the
 * maintenance name from the intent. The briefing is read only from the detail saved in
 * IxnotorPreference, and no network request is made. The connectivity listener shows the offline
 * banner while disconnected and hides it when the connection returns.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

public class BriefingDetailActivity extends IxnotorActivity implements InternetConnectivityListener {

    @BindView(R.id.tv_maintenance_name)
    TextView tvMaintenanceName;
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;

    public IxnotorPreference ixnotorPreference;

    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_briefing_detail);
        ButterKnife.bind(this);

        //initialize
        ixnotorPreference = new IxnotorPreference(this);
        // The id is used only for the preference lookup below, so it is kept as a local variable.
        String idMaintenance = getIntent().getStringExtra("maintenanceId");

        // The listener registered here is removed in onDestroy.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        tvMaintenanceName.setText(getIntent().getStringExtra("maintenanceName"));
        // A detail must already be saved for this id, since each getter in the chain is called on
        // the result of the one before it.
        String maintenanceBriefing = ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getBriefing();
        // The HTML string is rendered directly as UTF-8. No base URL is given, so relative paths
        // inside the briefing have no page origin to resolve against.
        webView.loadDataWithBaseURL(null, maintenanceBriefing, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering keeps the shared checker from calling into a destroyed activity; any
            // exception is only logged.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // Only the on-screen arrow is bound here; system back keeps the default behaviour, which
        // also finishes the screen.
        finish();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
        }
    }
}
