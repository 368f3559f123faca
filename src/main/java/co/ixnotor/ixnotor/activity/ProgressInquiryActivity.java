/*
 * Shows the progress history of one inquiry from stored data. onCreate takes "inquiryId" and
 * "woNumber" from the intent, looks up the saved inquiry detail through IxnotorPreference, and
 * fills the header and a RecyclerView of progress entries. No request is made here. The
 * connectivity checker only shows or hides a status layout. The listener added in onCreate is
 * removed in onDestroy, and any failure while reading the stored detail closes the screen.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InquiryProgressAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

public class ProgressInquiryActivity extends IxnotorActivity implements InternetConnectivityListener {
    @BindView(R.id.linear_status_mode) LinearLayout linearStatusMode;
    @BindView(R.id.tv_inquiry_id) TextView tvInquiryId;
    @BindView(R.id.tv_inquiry_name) TextView tvInquiryName;
    @BindView(R.id.rv_progress) RecyclerView rvProgress;

    /**
     * The shared checker instance is kept in a field so onDestroy can remove this activity's
     * listener from it.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_inquiry);

        ButterKnife.bind(this);

        IxnotorPreference pref = new IxnotorPreference(this);
        String inquiryId = getIntent().getStringExtra("inquiryId");
        getIntent().getStringExtra("inquiryType");
        String woNumber = getIntent().getStringExtra("woNumber");

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // The listener is registered before the try block, so it is already attached even if the
        // catch finishes the screen immediately.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        try {
            tvInquiryId.setText(pref.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getWoNumber());

            // For request type id "9" the name comes from the first facility booking. For any
            // other id it comes from the parent of the request detail type. An empty booking list
            // throws here, lands in the catch and finishes the activity.
            if(pref.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRequestTypeId().equals("9")){
                tvInquiryName.setText(pref.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getFacilityBookingList().get(0).getFacilityName());
            } else {
                tvInquiryName.setText(pref.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRequestDetailType().getParent());
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvProgress.setLayoutManager(layoutManager);
            // The adapter gets the stored progress history list directly; the layout manager above
            // stacks the entries vertically.
            InquiryProgressAdapter inquiryProgressAdapter = new InquiryProgressAdapter(this, pref.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getProgressHistoryList());
            rvProgress.setAdapter(inquiryProgressAdapter);
            inquiryProgressAdapter.notifyDataSetChanged();
        } catch (Exception e){
            // Any exception, such as a null somewhere in the getter chain or an empty booking
            // list, closes the screen rather than showing partial data.
            finish();
        }
    }

    @OnClick(R.id.iv_back) void ivBackClick() {
        finish();
    }

    /**
     * The status layout is hidden while connected and shown when the connection drops.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped so that a failure is only logged and destruction carries
            // on.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Called by the checker each time connectivity changes.
        showSnackBarConnection(isConnected);
    }
}
