/*
 * Builds a read-only screen: after going full screen, inflating the layout and binding views, it
 * reads the stored package detail for the id passed in the intent. It then shows that package's
 * number and type and lists its status history in a vertically scrolling RecyclerView. The back
 * icon just finishes the activity.
 */
package co.ixnotor.ixnotor.packageManagement.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.packageManagement.adapter.LogPackageManagementAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.packageDetail.PackageDetailResponse;

/**
 * Shows the status history of one package, loaded from IxnotorPreference by the "packageId" intent
 * extra.
 */
public class LogPackageActivity extends IxnotorActivity {

    /**
     * Package-visible rather than private so LogPackageActivity_ViewBinding can assign them
     * directly.
     */
    @BindView(R.id.tv_package_no) TextView tvPackageNo;
    @BindView(R.id.tv_package_name) TextView tvPackageName;
    @BindView(R.id.rv_log) RecyclerView rvLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_log_package);
        // Must follow setContentView, since binding searches the decor view for these ids and
        // throws when one is missing.
        ButterKnife.bind(this);
        // The result is dereferenced in loadDataLog without a null check, so the preference must
        // hold a detail for this exact id.
        PackageDetailResponse packageDetailResponse = new IxnotorPreference(this).getPackageDetail(getIntent().getStringExtra("packageId"));
        loadDataLog(packageDetailResponse);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    private void loadDataLog(PackageDetailResponse packageDetailResponse){
        tvPackageNo.setText(packageDetailResponse.getDataPackageDetailResponse().getPackageNo());
        // The name label shows the package type, not a separate name value.
        tvPackageName.setText(packageDetailResponse.getDataPackageDetailResponse().getPackageType());
        // A LinearLayoutManager built with only a context lays rows out vertically, one history
        // entry per row, in list order.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvLog.setLayoutManager(mLayoutManager);
        LogPackageManagementAdapter logPackageManagementAdapter = new LogPackageManagementAdapter(
                this,
                packageDetailResponse.getDataPackageDetailResponse().getStatusHistoryResponseList()
        );
        rvLog.setAdapter(logPackageManagementAdapter);
        logPackageManagementAdapter.notifyDataSetChanged();
    }
}
