/*
 * Lists today's scheduled inquiries and shows a banner when any of them still has work stored only
 * on the device. The connectivity callback drives loading: online it asks the presenter for the
 * list, offline it reads the cached list from preferences. Both paths end in
 * loadDataInquiryScheduleToday, which rebuilds the adapter. Every success callback from the view
 * interface discards its arguments and reloads the whole list.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InquiryScheduledTodayAdapter;
import co.ixnotor.ixnotor.implement.InquiryScheduleTodayPresenterImp;
import co.ixnotor.ixnotor.presenter.InquiryScheduleTodayPresenter;
import co.ixnotor.ixnotor.view.InquiryScheduleTodayView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquirydetail.ProgressNote;
import co.ixnotor.cloud.response.inquiryscheduledtoday.DataInquiryScheduledTodayResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows today's scheduled inquiries. Online it loads them through the presenter (which also caches
 * them); offline it shows the cached list under the offline banner. Each connectivity callback
 * reloads, and a banner tells when a listed inquiry still has work saved offline.
 */
public class InquiryScheduleTodayActivity extends IxnotorActivity implements InquiryScheduleTodayView, InternetConnectivityListener {
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout linearStatusMode, linearStatusModeOnline, linearEmpty;
    private RecyclerView rvInquiryScheduleToday;

    private InternetAvailabilityChecker internetAvailabilityChecker;
    private IxnotorPreference ixnotorPreference;
    private InquiryScheduleTodayPresenter inquiryScheduleTodayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_schedule_today);

        progressBar = findViewById(R.id.progress_bar);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        linearStatusMode = findViewById(R.id.linear_status_mode);
        linearStatusModeOnline = findViewById(R.id.linear_status_mode_online);
        linearEmpty = findViewById(R.id.linear_empty);
        rvInquiryScheduleToday = findViewById(R.id.rv_inquiry_schedule_today);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        rvInquiryScheduleToday.setLayoutManager(new LinearLayoutManager(this));
        rvInquiryScheduleToday.setItemAnimator(new DefaultItemAnimator());

        ixnotorPreference = new IxnotorPreference(this);
        inquiryScheduleTodayPresenter = new InquiryScheduleTodayPresenterImp(this, this, progressBar, linearStatusModeOnline);

        // Swipe refresh is enabled only while connected, so a swipe always means an API call is
        // possible.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            inquiryScheduleTodayPresenter.scheduleTodayListApi();
        });

        // The listener is told the current state at once; that callback makes the first load.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering stops the shared checker from calling back into this destroyed
            // activity and its views; a failure here is only logged so teardown still completes.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Refreshing only calls the API, so it is disabled offline.
        swipeRefreshLayout.setEnabled(isConnected);
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            inquiryScheduleTodayPresenter.scheduleTodayListApi();
        } else {
            // The offline banner must be made visible before loading, because
            // loadDataInquiryScheduleToday reads its visibility to decide whether to hide the
            // queued-work banner.
            linearStatusMode.setVisibility(View.VISIBLE);
            // The online banner is passed in as the error layout, and it ends up hidden here
            // because the offline banner is already visible.
            loadDataInquiryScheduleToday(ixnotorPreference.getInquiryScheduleToday(), linearStatusModeOnline);
        }
    }

    /**
     * Shows the list (null counts as empty). The queued-work banner is shown only online, when
     * one of the listed inquiries has work saved offline; offline the offline banner says it all.
     */
    @Override
    public void loadDataInquiryScheduleToday(List<DataInquiryScheduledTodayResponse> dataModelList, LinearLayout layoutError) {
        // Substituting an empty list lets the empty view and the adapter handle null the same way
        // as no rows.
        List<DataInquiryScheduledTodayResponse> list = dataModelList == null ? new ArrayList<>() : dataModelList;
        linearEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        boolean queued = false;
        for (DataInquiryScheduledTodayResponse data : list) {
            // Every row is checked even after a hit; for example, with three inquiries where only
            // the second has an offline note, queued ends up true.
            queued |= hasWorkSavedOffline(data.getInquiryId());
        }
        // Online with queued true shows the banner; offline, the visible offline banner forces
        // GONE whatever queued is.
        layoutError.setVisibility(queued && linearStatusMode.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        // A new adapter is built on every load, and it also gets the banner layout.
        rvInquiryScheduleToday.setAdapter(new InquiryScheduledTodayAdapter(this, list, layoutError));
    }

    /**
     * Same checks as the adapter's per-row "not synchronized yet" banner.
     */
    private boolean hasWorkSavedOffline(String inquiryId) {
        // A stored start or finish record counts whatever its contents, but a stored summary
        // counts only when it is flagged offline.
        if (ixnotorPreference.getInquiryStartWork(inquiryId) != null || ixnotorPreference.getInquiryFinishWork(inquiryId) != null
                || (ixnotorPreference.getInquiryWorkSummary(inquiryId) != null && ixnotorPreference.getInquiryWorkSummary(inquiryId).isOffline())) {
            return true;
        }
        // Attachments and notes count only when at least one stored item is flagged offline; a
        // null list is skipped.
        if (ixnotorPreference.getInquiryAttachmentDetail(inquiryId) != null) {
            for (Attachment attachment : ixnotorPreference.getInquiryAttachmentDetail(inquiryId)) {
                if (attachment.isOffline()) return true;
            }
        }
        if (ixnotorPreference.getInquiryNoteDetail(inquiryId) != null) {
            for (ProgressNote note : ixnotorPreference.getInquiryNoteDetail(inquiryId)) {
                if (note.isOffline()) return true;
            }
        }
        // Reached when nothing is stored for the inquiry or every stored item is already synced.
        return false;
    }

    @Override
    public void addNotesSuccess(String idInquiry, String idWork) {
        // The idInquiry and idWork values are not used; a full reload picks up the change instead.
        inquiryScheduleTodayPresenter.scheduleTodayListApi();
    }

    @Override
    public void addUploadAttachmentSuccess(String idInquiry, String idWork, String photoUrl) {
        inquiryScheduleTodayPresenter.scheduleTodayListApi();
    }

    @Override
    public void startWorkSuccess(String idInquiry, String idWork, boolean isUpdatePos, int position) {
        inquiryScheduleTodayPresenter.scheduleTodayListApi();
    }

    @Override
    public void finishWorkSuccess(String idInquiry, String idWork, boolean isUpdatePos, int position) {
        inquiryScheduleTodayPresenter.scheduleTodayListApi();
    }
}
