/*
 * Shows the "on-transit" package list for one property in a scrolling list, loading it from the
 * server 10 rows per page and appending each page. onCreateView reads the filter values from the
 * fragment arguments and sets up scroll paging and pull-to-refresh. onResume clears the paging
 * state and requests page 1. getOnTransitListApi sends each request, using the shared fields page,
 * the filters and dataPageListPackageResponse. Each reply with rows is appended to
 * dataListPackageResponseList, and that list is also saved through IxnotorPreference. When there
 * is no connection at creation, the saved list is shown instead.
 */
package co.ixnotor.ixnotor.fragment.packageManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.PackageListAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.listPackage.DataListPackageResponse;
import co.ixnotor.cloud.response.listPackage.DataPageListPackageResponse;
import co.ixnotor.cloud.response.listPackage.ListPackageResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnTransitFragment extends Fragment implements InternetConnectivityListener {

    @BindView(R.id.rv_on_transit)
    RecyclerView rvOnTransit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedView;
    @BindView(R.id.progress_circular_bottom)
    ProgressBar progressCircularBottom;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Number of the last page asked for, starting at 1. The scroll listener raises it before a
     * request and onFailure lowers it again. onResume, pull-to-refresh and a non-success reply set
     * it back to 1.
     */
    private int page = 1;
    private PackageListAdapter packageListAdapter;
    /**
     * Filter values sent with every request. onCreateView fills them from the arguments, and
     * pull-to-refresh empties all of them except search.
     */
    private String sort = "", search = "", sortType = "", packageType = "", location = "", startDate = "", endDate = "";
    /**
     * Rows from every page loaded since the last reset, in the order they arrived. The same list
     * object is cleared rather than replaced, and each new adapter is built over it.
     */
    private final List<DataListPackageResponse> dataListPackageResponseList = new ArrayList<>();
    /**
     * Paging data from the last reply that had rows. It is null until such a reply arrives, so the
     * scroll listener asks for no further pages before the first page is in.
     */
    private DataPageListPackageResponse dataPageListPackageResponse = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_transit, container, false);
        // Binding must run before any of the bound view fields below are used.
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Registers this fragment for connectivity changes; onDestroy removes it again.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // getArguments() must not be null here or onCreateView throws. A key that is absent from
        // the Bundle gives null, not an empty string.
        search = getArguments().getString("search");
        sortType = getArguments().getString("sort");
        packageType = getArguments().getString("packageType");
        location = getArguments().getString("location");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        rvOnTransit.setLayoutManager(mLayoutManager);
        rvOnTransit.setItemAnimator(new DefaultItemAnimator());

        try {
            System.out.println("search Key Corrective : " + search);
            // The paging scroll listener is only installed when the device is online at creation.
            // Offline, the list saved by the last successful load is shown and scrolling loads
            // nothing further.
            if (ixnotorFunction.checkInternet()) {
                if (nestedView != null) {
                    nestedView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // Fires only at the exact bottom. For example, with content 2000 px tall
                        // in an 800 px view, it fires when scrollY is 1200.
                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                            try {
                                if (dataPageListPackageResponse != null) {
                                    // Example: with lastPage 3, page 2 becomes 3 and is requested.
                                    // At page 3 the bottom spinner is only hidden.
                                    if (page == dataPageListPackageResponse.getLastPage()) {
                                        progressCircularBottom.setVisibility(View.GONE);
                                    } else if (page < dataPageListPackageResponse.getLastPage()) {
                                        // The page number is raised before the call, because
                                        // getOnTransitListApi reads the page field for its
                                        // request.
                                        page++;
                                        getOnTransitListApi("bottom", search, sortType);
                                    }
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }
                    });
                }
            } else {
                // Offline fallback: the adapter shows the list stored in preferences by the last
                // successful load.
                packageListAdapter = new PackageListAdapter(getActivity(), "onTransit", ixnotorPreference.getPackageListOnTransit());
                rvOnTransit.setAdapter(packageListAdapter);
                packageListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; getOnTransitListApi shows the centre progress bar
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            dataPageListPackageResponse = null;
            dataListPackageResponseList.clear();
            if (packageListAdapter != null) packageListAdapter.notifyDataSetChanged();
            page = 1;
            // Clearing sortType as well as passing "" keeps later pages loaded by scrolling
            // unsorted too. The search text is kept.
            sortType = "";
            packageType = "";
            location = "";
            startDate = "";
            endDate = "";
            getOnTransitListApi("center", search, "");
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets paging state and reloads page 1 (the first load too), so the list is current after
        // returning from any package action.
        dataPageListPackageResponse = null;
        dataListPackageResponseList.clear();
        page = 1;
        if (packageListAdapter != null) packageListAdapter.notifyDataSetChanged();
        // No request is made when offline, and the loading indicators stay hidden.
        if (ixnotorFunction.checkInternet()) getOnTransitListApi("center", search, sortType);
    }

    /**
     * Loads the current page with the current filters. The list argument picks the indicator:
     * "center" for a fresh load, "bottom" for a further page. The search and sort arguments
     * override the fields of the same name.
     */
    private void getOnTransitListApi(String list, String search, String sort) {
        //Show the loading indicator matching where the list is loaded
        if (list.equals("center")) {
            progressCircularBottom.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (list.equals("bottom")) {
            progressCircularBottom.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        System.out.println("Start Date " + startDate);
        System.out.println("End Date " + endDate);

        // Sends the bearer token, the status "on-transit", a page size of 10, the page field, the
        // property id of the stored profile and the filter fields.
        IxnotorApp.getApiIxnotor().packageManagementApi("Bearer " + ixnotorPreference.getToken(), "application/json", "on-transit", search, sort, String.valueOf(10), page, ixnotorPreference.getDataProfile().getPropertyId(), packageType, location, startDate, endDate).enqueue(new Callback<ListPackageResponse>() {
            @Override
            public void onResponse(Call<ListPackageResponse> call, Response<ListPackageResponse> response) {
                // Both indicators are hidden before the isAdded check, so they also stop when the
                // reply is dropped.
                progressCircularBottom.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        // A page that is empty or has a null list shows the empty view. The
                        // accumulated rows and the paging data are left as they were.
                        if (response.body().getDataPageListPackageResponse().getDataListPackageResponseList() != null && !response.body().getDataPageListPackageResponse().getDataListPackageResponseList().isEmpty()) {
                            linearEmpty.setVisibility(View.GONE);
                            dataPageListPackageResponse = response.body().getDataPageListPackageResponse();
                            // Rows are appended, not replaced, so scrolling builds one long list.
                            // A new adapter over the whole list is set on every page.
                            dataListPackageResponseList.addAll(response.body().getDataPageListPackageResponse().getDataListPackageResponseList());
                            packageListAdapter = new PackageListAdapter(getActivity(), "onTransit", dataListPackageResponseList);
                            rvOnTransit.setAdapter(packageListAdapter);
                            packageListAdapter.notifyDataSetChanged();
                            // The saved copy is replaced with every row loaded so far; this is
                            // what the offline branch in onCreateView shows.
                            ixnotorPreference.clearDataPackageListOnTransit();
                            ixnotorPreference.savePackageListOnTransit(dataListPackageResponseList);
                        } else {
                            linearEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success reply resets paging to page 1 but keeps the rows already
                        // shown.
                        page = 1;
                        ixnotorFunction.errorFailed(getString(R.string.title_error_package_list), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_package_list), response.code());
                }
            }

            @Override
            public void onFailure(Call<ListPackageResponse> call, Throwable t) {
                progressCircularBottom.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // A later page that failed is asked for again on the next scroll to the bottom.
                if (page > 1) {
                    // Example: if the request for page 3 fails, page drops back to 2, so the next
                    // bottom scroll requests page 3 again. Page 1 is never lowered.
                    page--;
                }
                IxnotorLog.printStackTrace(t);
                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                String message = t.getMessage();
                // No dialog is shown when the error text contains "failed" in any letter case. A
                // null message does show the dialog.
                if (message == null || !message.toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_package_list), getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Undoes the registration made in onCreateView. Any error from the checker is only
            // logged.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }

    private void showSnackBarConnection(boolean isConnected) {

    }
}
