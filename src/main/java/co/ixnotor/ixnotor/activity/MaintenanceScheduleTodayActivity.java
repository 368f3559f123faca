/*
 * Shows today's scheduled maintenance items in two lists, corrective and preventive. When online,
 * the items come page by page from the API; when offline, they come from the copy last saved in
 * preferences. getMaintenanceScheduleToday requests the current page and appends each successful
 * response to an accumulated list, which is then re-split by work-order type, bound to new
 * adapters and saved locally. Scrolling to the bottom moves page forward up to the server's last
 * page, and pull-to-refresh cancels any pending request and starts again at page one. pageCall
 * stops page loads from overlapping and lets callbacks from a replaced request be ignored.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.MaintenanceScheduledTodayAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenancescheduletoday.DataMaintenanceScheduledTodayResponse;
import co.ixnotor.cloud.response.maintenancescheduletoday.DataPageMaintenanceScheduledTodayResponse;
import co.ixnotor.cloud.response.maintenancescheduletoday.MaintenanceScheduledTodayResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Registers itself as the connectivity listener in onCreate and removes itself in onDestroy, so
 * the offline banner follows the network while the screen exists.
 */
public class MaintenanceScheduleTodayActivity extends IxnotorActivity implements InternetConnectivityListener {
    @BindView(R.id.progress_bar)                    ProgressBar         progressBar;
    @BindView(R.id.progress_bar_bottom)             ProgressBar         progressBarBottom;
    @BindView(R.id.swipe_refresh_layout)            SwipeRefreshLayout  swipeRefreshLayout;
    @BindView(R.id.nested_scroll)                   NestedScrollView    nestedScroll;
    @BindView(R.id.linear_status_mode)              LinearLayout        linearStatusMode;
    @BindView(R.id.linear_empty)                    LinearLayout        linearEmpty;
    @BindView(R.id.linear_status_mode_online)       LinearLayout        linearStatusModeOnline;
    @BindView(R.id.tv_title_corrective)             TextView            tvTitleCorrective;
    @BindView(R.id.tv_title_preventive)             TextView            tvTitlePreventive;
    @BindView(R.id.rv_maintenance_schedule_today_corrective)
    RecyclerView        rvMaintenanceScheduleTodayCorrective;
    @BindView(R.id.rv_maintenance_schedule_today_preventive)
    RecyclerView        rvMaintenanceScheduleTodayPreventive;

    private MaintenanceScheduledTodayAdapter    maintenanceScheduledTodayAdapter;

    private InternetAvailabilityChecker         internetAvailabilityChecker;

    private IxnotorFunction                       ixnotorFunction;
    private IxnotorPreference                     ixnotorPreference;

    /**
     * One-based page number sent to the API; it only moves forward through the scroll listener and
     * falls back by one when a later page fails.
     */
    private int page = 1;

    /**
     * Every item received since the last reset, across all pages in arrival order; the two typed
     * lists below are always rebuilt from this one.
     */
    private final List<DataMaintenanceScheduledTodayResponse> dataMaintenanceScheduledTodayResponseList            = new ArrayList<>();
    private final List<DataMaintenanceScheduledTodayResponse> dataMaintenanceScheduledTodayResponseListCorrective  = new ArrayList<>();
    private final List<DataMaintenanceScheduledTodayResponse> dataMaintenanceScheduledTodayResponseListPreventive  = new ArrayList<>();

    /**
     * Null until the first page arrives and again after a refresh; while null, bottom scrolling
     * loads nothing.
     */
    private DataPageMaintenanceScheduledTodayResponse dataPageMaintenanceScheduledTodayResponse = null;

    /**
     * Non-null only while a page request is pending; it is also compared by identity in the
     * callbacks to spot replies to a superseded request.
     */
    private Call<MaintenanceScheduledTodayResponse> pageCall = null;

    /**
     * Holds the attachment upload subscriptions so onDestroy can dispose them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintenance_schedule_today);

        ButterKnife.bind(this);

        ixnotorFunction   = new IxnotorFunction(this);
        ixnotorPreference = new IxnotorPreference(this);

        // The checker instance is shared, so the listener added here has to be removed in
        // onDestroy.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        LinearLayoutManager linearLayoutManagerCorrective = new LinearLayoutManager(this);
        rvMaintenanceScheduleTodayCorrective.setLayoutManager(linearLayoutManagerCorrective);
        rvMaintenanceScheduleTodayCorrective.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManagerPreventive = new LinearLayoutManager(this);
        rvMaintenanceScheduleTodayPreventive.setLayoutManager(linearLayoutManagerPreventive);
        rvMaintenanceScheduleTodayPreventive.setItemAnimator(new DefaultItemAnimator());

        try {
            // The choice between network and local data is made once, at creation; the
            // scroll-paging listener is installed only on the online path.
            if (ixnotorFunction.checkInternet()) {
                // fetch maintenance schedule today data from api
                getMaintenanceScheduleToday();

                if (nestedScroll != null) {
                    nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // The bottom is reached when the scroll offset equals content height minus
                        // viewport height; for example, a 2400-pixel child in a 1600-pixel view is
                        // at the bottom at scrollY 800.
                        if(scrollY == (v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())) {
                            try {
                                // Needs the page data from a prior successful response and no
                                // request in flight, so repeated bottom scrolls during a load
                                // don't start a second request.
                                if (dataPageMaintenanceScheduledTodayResponse != null && pageCall == null) {
                                    // With lastPage 3, page 3 only hides the spinners, while page
                                    // 2 becomes 3 and fetches that page.
                                    if (page == dataPageMaintenanceScheduledTodayResponse.getLastPage()) {
                                        progressBar.setVisibility(View.GONE);
                                        progressBarBottom.setVisibility(View.GONE);
                                    } else if (page < dataPageMaintenanceScheduledTodayResponse.getLastPage()){
                                        page++;

                                        getMaintenanceScheduleToday();
                                    }
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }
                    });
                }
            } else {
                // Offline path: cached items are split by an exact woType match; items of any
                // other type appear in neither list, and each section is hidden when its list is
                // empty.
                dataMaintenanceScheduledTodayResponseListCorrective.clear();
                dataMaintenanceScheduledTodayResponseListPreventive.clear();

                // getting data from local
                for (DataMaintenanceScheduledTodayResponse dataMaintenanceScheduledTodayResponse : ixnotorPreference.getMaintenanceScheduleTodayList()) {
                    if (dataMaintenanceScheduledTodayResponse.getWoType().equals("corrective")) {
                        dataMaintenanceScheduledTodayResponseListCorrective.add(dataMaintenanceScheduledTodayResponse);
                    } else if (dataMaintenanceScheduledTodayResponse.getWoType().equals("preventive")) {
                        dataMaintenanceScheduledTodayResponseListPreventive.add(dataMaintenanceScheduledTodayResponse);
                    }
                }

                if (dataMaintenanceScheduledTodayResponseListCorrective.isEmpty()) {
                    tvTitleCorrective.setVisibility(View.GONE);
                    rvMaintenanceScheduleTodayCorrective.setVisibility(View.GONE);
                } else {
                    tvTitleCorrective.setVisibility(View.VISIBLE);
                    rvMaintenanceScheduleTodayCorrective.setVisibility(View.VISIBLE);
                }

                if (dataMaintenanceScheduledTodayResponseListPreventive.isEmpty()) {
                    tvTitlePreventive.setVisibility(View.GONE);
                    rvMaintenanceScheduleTodayPreventive.setVisibility(View.GONE);
                } else {
                    tvTitlePreventive.setVisibility(View.VISIBLE);
                    rvMaintenanceScheduleTodayPreventive.setVisibility(View.VISIBLE);
                }

                // add data to adapter
                maintenanceScheduledTodayAdapter = new MaintenanceScheduledTodayAdapter(this, dataMaintenanceScheduledTodayResponseListCorrective);
                // Each RecyclerView gets its own adapter over its typed list; the field keeps only
                // the last one created.
                rvMaintenanceScheduleTodayCorrective.setAdapter(maintenanceScheduledTodayAdapter);
                maintenanceScheduledTodayAdapter.notifyDataSetChanged();

                maintenanceScheduledTodayAdapter = new MaintenanceScheduledTodayAdapter(this, dataMaintenanceScheduledTodayResponseListPreventive);
                rvMaintenanceScheduleTodayPreventive.setAdapter(maintenanceScheduledTodayAdapter);
                maintenanceScheduledTodayAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        // The refresh gesture's own spinner stops at once, because getMaintenanceScheduleToday
        // shows progressBar for page 1 instead; clearing the page data blocks bottom paging until
        // page one returns.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            dataPageMaintenanceScheduledTodayResponse = null;
            dataMaintenanceScheduledTodayResponseList.clear();
            dataMaintenanceScheduledTodayResponseListCorrective.clear();
            dataMaintenanceScheduledTodayResponseListPreventive.clear();

            // fetch maintenance schedule today data from api
            if (pageCall != null) {
                // The cancelled call's callback, if it still arrives, sees a different pageCall
                // and returns, so old page data isn't appended after the reset.
                pageCall.cancel();
            }
            progressBarBottom.setVisibility(View.GONE);
            // Must be set before the fetch, which reads page to choose the spinner and the
            // requested page.
            page = 1;
            getMaintenanceScheduleToday();
        });

    }

    /**
     * Shows the top spinner for page 1 and the bottom one for later pages, starts an async request
     * for page, and records it in pageCall.
     */
    private void getMaintenanceScheduleToday() {
        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBarBottom.setVisibility(View.VISIBLE);
        }

        // The token from preferences is sent as a Bearer authorization value along with the page
        // number.
        pageCall = getApiIxnotor().maintenanceScheduledTodayApi("Bearer " + ixnotorPreference.getToken(), "application/json", page);
        pageCall.enqueue(new Callback<MaintenanceScheduledTodayResponse>() {
            @Override
            public void onResponse(Call<MaintenanceScheduledTodayResponse> call, Response<MaintenanceScheduledTodayResponse> response) {
                // Retrofit on Android delivers this on the main thread, so views are updated
                // directly; a reply to a request that is no longer pageCall changes nothing.
                if (call != pageCall) {
                    return;
                }
                pageCall = null;
                // Hides whichever spinner the request showed, since page is unchanged while the
                // call is pending.
                if (page == 1) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBarBottom.setVisibility(View.GONE);
                }

                try {
                    if (response.isSuccessful()) {
                        // The empty view is judged from the list on the page just received,
                        // whether null or empty.
                        if (response.body().getDataPageMaintenanceScheduledTodayResponse().getDataMaintenanceScheduledTodayResponseList() == null || response.body().getDataPageMaintenanceScheduledTodayResponse().getDataMaintenanceScheduledTodayResponseList().isEmpty()) {
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                        }

                        // Stores the page metadata, including the last page number that the scroll
                        // listener compares against.
                        dataPageMaintenanceScheduledTodayResponse = response.body().getDataPageMaintenanceScheduledTodayResponse();
                        // Appends rather than replaces, so after page 2 the accumulated list holds
                        // the items of pages 1 and 2.
                        dataMaintenanceScheduledTodayResponseList.addAll(response.body().getDataPageMaintenanceScheduledTodayResponse().getDataMaintenanceScheduledTodayResponseList());

                        // The typed lists are cleared and refilled from the whole accumulated
                        // list, keeping arrival order, so no item is duplicated across responses.
                        dataMaintenanceScheduledTodayResponseListCorrective.clear();
                        dataMaintenanceScheduledTodayResponseListPreventive.clear();

                        for (DataMaintenanceScheduledTodayResponse dataMaintenanceScheduledTodayResponse : dataMaintenanceScheduledTodayResponseList) {
                            if (dataMaintenanceScheduledTodayResponse.getWoType().equals("corrective")) {
                                dataMaintenanceScheduledTodayResponseListCorrective.add(dataMaintenanceScheduledTodayResponse);
                            } else if (dataMaintenanceScheduledTodayResponse.getWoType().equals("preventive")) {
                                dataMaintenanceScheduledTodayResponseListPreventive.add(dataMaintenanceScheduledTodayResponse);
                            }
                        }

                        System.out.println("SIZE TOTAL              : " + dataMaintenanceScheduledTodayResponseList.size());
                        System.out.println("SIZE TOTAL CORRECTIVE   : " + dataMaintenanceScheduledTodayResponseListCorrective.size());
                        System.out.println("SIZE TOTAL PREVENTIVE   : " + dataMaintenanceScheduledTodayResponseListPreventive.size());

                        for (DataMaintenanceScheduledTodayResponse dataMaintenanceScheduledTodayResponse : dataMaintenanceScheduledTodayResponseList) {
                            System.out.println("ID      : " + dataMaintenanceScheduledTodayResponse.getId());
                            System.out.println("TYPE WO : " + dataMaintenanceScheduledTodayResponse.getWoType());
                        }

                        // A section's title and list are hidden together when it has no items, so
                        // only non-empty sections show.
                        if (dataMaintenanceScheduledTodayResponseListCorrective.isEmpty()) {
                            tvTitleCorrective.setVisibility(View.GONE);
                            rvMaintenanceScheduleTodayCorrective.setVisibility(View.GONE);
                        } else {
                            tvTitleCorrective.setVisibility(View.VISIBLE);
                            rvMaintenanceScheduleTodayCorrective.setVisibility(View.VISIBLE);
                        }

                        if (dataMaintenanceScheduledTodayResponseListPreventive.isEmpty()) {
                            tvTitlePreventive.setVisibility(View.GONE);
                            rvMaintenanceScheduleTodayPreventive.setVisibility(View.GONE);
                        } else {
                            tvTitlePreventive.setVisibility(View.VISIBLE);
                            rvMaintenanceScheduleTodayPreventive.setVisibility(View.VISIBLE);
                        }

                        // add data to adapter
                        maintenanceScheduledTodayAdapter = new MaintenanceScheduledTodayAdapter(MaintenanceScheduleTodayActivity.this, dataMaintenanceScheduledTodayResponseListCorrective);
                        // New adapters are created on every response instead of notifying the
                        // existing ones about inserted items.
                        rvMaintenanceScheduleTodayCorrective.setAdapter(maintenanceScheduledTodayAdapter);
                        maintenanceScheduledTodayAdapter.notifyDataSetChanged();

                        maintenanceScheduledTodayAdapter = new MaintenanceScheduledTodayAdapter(MaintenanceScheduleTodayActivity.this, dataMaintenanceScheduledTodayResponseListPreventive);
                        rvMaintenanceScheduleTodayPreventive.setAdapter(maintenanceScheduledTodayAdapter);
                        maintenanceScheduledTodayAdapter.notifyDataSetChanged();

                        // saving data to local
                        ixnotorPreference.clearMaintenanceDataScheduleToday();
                        // The cache is replaced by everything loaded so far, so a later offline
                        // start shows every page fetched before, not only the last one.
                        ixnotorPreference.saveMaintenanceScheduledTodayList(dataMaintenanceScheduledTodayResponseList);
                    } else {
                        // A non-2xx reply reports its status code and leaves the lists, page data
                        // and page number as they were.
                        ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_scheduled_today), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<MaintenanceScheduledTodayResponse> call, Throwable t) {
                // Also reached when a request is cancelled; a refresh has already replaced
                // pageCall by then, so the stale failure is ignored.
                if (call != pageCall) {
                    return;
                }
                pageCall = null;
                if (page == 1) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBarBottom.setVisibility(View.GONE);
                }
                // A later page that failed is asked for again on the next scroll to the bottom.
                if (page > 1) {
                    // For example, a failure on page 3 sets page to 2, and the next bottom scroll
                    // finds 2 below lastPage and raises it to 3 again.
                    page -= 1;
                }
                IxnotorLog.printStackTrace(t);
                // A dialog appears only when the message is null or contains neither "failed" nor
                // "out", ignoring case; other failures are only logged.
                if (t.getMessage() == null || (!t.getMessage().toLowerCase().contains("failed") && !t.getMessage().toLowerCase().contains("out"))) {
                    ixnotorFunction.showMessage(MaintenanceScheduleTodayActivity.this, getString(R.string.title_error_maintenance_scheduled_today), getString(R.string.null_server));
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    /**
     * Both the back key and the back icon just close the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing ends any pending attachment uploads, so their callbacks don't run against a
        // destroyed activity.
        compositeDisposable.dispose();

        try {
            // Failures while removing the listener are logged, so they don't interrupt teardown.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Offline, the status banner shows and pull-to-refresh is disabled, so no refresh is started
     * without a connection; online, the banner hides and refresh is allowed again.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(true);
        } else {
            // The online indicator is hidden when going offline, but nothing here shows it again
            // on reconnect.
            linearStatusModeOnline.setVisibility(View.GONE);
            linearStatusMode.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Uploads the image at filePath with a text description for the item id, showing title in a
     * blocking progress dialog until the upload ends.
     */
    public void addAttachmentApi(String id, String description,String title, String filePath) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user can't dismiss it while the upload runs; every outcome path
        // below dismisses it.
        progressDialog.setCancelable(false);
        String tv_please_wait_upload_photo = getString(R.string.tv_please_wait_upload_photo);
        progressDialog.setMessage(tv_please_wait_upload_photo + "\n" +title);
        progressDialog.show();

        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), description);
            File actualImage = new File(filePath);
            // Compression writes a new file, which is what gets uploaded instead of the original;
            // an IOException here lands in the catch below.
            File compressedImageFile = new Compressor(this).compressToFile(actualImage);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            // The file is sent as the multipart form field "image" under the compressed file's
            // name, and the description goes as a separate plain-text part.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", compressedImageFile.getName(), requestFile);

            // The request runs on the IO scheduler and results are observed on the main thread, so
            // the dialog and messages are handled from the UI thread.
            compositeDisposable.add(IxnotorApp.getApiIxnotor().addAttachmentRxMaintenanceApi("Bearer " + ixnotorPreference.getToken(), "application/json", id,requestBody, fileToUpload).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<GeneralResponse>() {
                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            progressDialog.dismiss();
                            try {
                                // An HTTP success can still carry a failure flag; the status and
                                // message are then shown joined by a hyphen.
                                if (!generalResponse.isSuccess()) {
                                    ixnotorFunction.showMessage(MaintenanceScheduleTodayActivity.this, getString(R.string.title_error_add_attachment), generalResponse.getStatus() + "-" + generalResponse.getMessage());
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(e);
                            // Only HTTP errors produce a user-visible message, built from their
                            // status code; other errors are only logged.
                            if (e instanceof HttpException) {
                                HttpException exception = (HttpException) e;
                                ixnotorFunction.errorFailed(getString(R.string.title_error_add_attachment), exception.code());
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Dismissing again after onNext covers a stream that completes without
                            // emitting.
                            progressDialog.dismiss();
                        }
                    }));
        } catch (IOException e) {
            // Compression or file failure ends the attempt before any request is made.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Called by the shared checker whenever connectivity flips.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }
}
