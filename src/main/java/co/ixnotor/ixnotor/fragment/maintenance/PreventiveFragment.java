/*
 * Shows the preventive maintenance list, loaded page by page from the maintenance API using the
 * filters given in the fragment arguments. When a connection is found, onCreateView requests page
 * 1 and registers a scroll listener that fetches the next page whenever the NestedScrollView
 * reaches its bottom. Offline, it shows the list last cached in IxnotorPreference. Every non-empty
 * page is appended to one shared list, which feeds a new adapter and replaces the cache. The page
 * counter and the last page data link the scroll listener, the request callbacks and
 * swipe-to-refresh, which empties the list and filters and starts over at page 1.
 */
package co.ixnotor.ixnotor.fragment.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.MaintenanceListAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.listmaintenance.DataListMaintenanceResponse;
import co.ixnotor.cloud.response.listmaintenance.DataPageListMaintenanceResponse;
import co.ixnotor.cloud.response.listmaintenance.ListMaintenanceResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to the shared InternetAvailabilityChecker from onCreateView until onDestroy. Each change
 * is passed to showSnackBarConnection.
 */
public class PreventiveFragment extends Fragment implements InternetConnectivityListener {

    /**
     * ButterKnife.bind in onCreateView fills these fields; they are null before it runs.
     */
    @BindView(R.id.rv_preventive)
    RecyclerView rvPreventive;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nested_scroll)
    NestedScrollView nestedView;

    @BindView(R.id.progress_circular_bottom)
    ProgressBar progressCircularBottom;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    private InternetAvailabilityChecker internetAvailabilityChecker;

    /**
     * One-based page last requested. It goes up on a bottom scroll, down in onFailure, and back to
     * 1 on refresh or an unsuccessful reply.
     */
    private int page = 1;

    /**
     * Filters sent with every request, taken from the arguments and emptied by refresh.
     */
    private String search = "";
    private String sortType = "";
    private String categoryType = "";
    private String status = "";

    private MaintenanceListAdapter maintenanceListAdapter;

    /**
     * Items from all pages received so far, in order. The adapter shows them and the cache stores
     * them.
     */
    private final List<DataListMaintenanceResponse> dataListMaintenanceResponseList = new ArrayList<>();
    /**
     * Paging data of the most recent page with items. While it is null, bottom scrolls request
     * nothing.
     */
    private DataPageListMaintenanceResponse dataPageListMaintenanceResponse = null;

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preventive, container, false);

        // Must come before any bound view is touched.
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction   = new IxnotorFunction(getActivity());

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // Requires the fragment to have been created with a Bundle. A missing key gives null,
        // which is passed to the API unchanged.
        search         = getArguments().getString("search");
        sortType       = getArguments().getString("sort");
        categoryType   = getArguments().getString("categoryType");
        status         = getArguments().getString("status");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPreventive.setLayoutManager(layoutManager);
        rvPreventive.setItemAnimator(new DefaultItemAnimator());

        try {

            System.out.println("search Key Preventive : " + search);

            // Only this branch sets the scroll listener, so an offline start never pages, even
            // after a refresh.
            if(ixnotorFunction.checkInternet()) {
                getMaintenanceListApi("center", search, sortType, categoryType, status);

                if(nestedView != null) {
                    nestedView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // Fires only at the exact bottom. For example, a 1500 px child in a 600 px
                        // view matches at scrollY 900.
                        if (scrollY == ( v.getChildAt( 0 ).getMeasuredHeight() - v.getMeasuredHeight() )) {
                            try {
                                if (dataPageListMaintenanceResponse != null) {
                                    // Example: with lastPage 4, a scroll at page 4 just hides the
                                    // bottom spinner. At page 3 it moves to 4 and requests that
                                    // page.
                                    if (page == dataPageListMaintenanceResponse.getLastPage()) {
                                        progressCircularBottom.setVisibility(View.GONE);
                                    } else if (page < dataPageListMaintenanceResponse.getLastPage()){
                                        page = page + 1;
                                        getMaintenanceListApi("bottom", search, sortType, categoryType, status);
                                    }
                                }
                            } catch (Exception er) {
                                IxnotorLog.printStackTrace(er);
                            }
                        }
                    });
                }
            } else {
                // Without a connection, only the cached list is shown and no request is made.
                maintenanceListAdapter = new MaintenanceListAdapter(getActivity(), "preventive", ixnotorPreference.getMaintenanceListPreventive());
                rvPreventive.setAdapter(maintenanceListAdapter);
                maintenanceListAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Hidden at once; the new request's centre progress bar takes over.
            swipeRefreshLayout.setRefreshing(false);

            // With the page data cleared, bottom scrolls request nothing until page 1 returns with
            // items.
            dataPageListMaintenanceResponse = null;
            dataListMaintenanceResponseList.clear();
            if (maintenanceListAdapter != null) maintenanceListAdapter.notifyDataSetChanged();

            page         = 1;
            // The argument filters are dropped, so the refreshed list is unfiltered.
            search       = "";
            sortType     = "";
            categoryType = "";
            status       = "";

            System.out.println("search Key Preventive : " + search);
            System.out.println("sort Key Preventive : " + sortType);
            System.out.println("categoryType Key Preventive : " + categoryType);
            System.out.println("status Key Preventive : " + status);

            // Sent without checking connectivity; when offline it ends in onFailure.
            getMaintenanceListApi("center", search, sortType, categoryType, status);
        });

        return view;
    }

    /**
     * Asks asynchronously for the page held in the field page. "center" shows the main progress
     * bar and "bottom" the one below the list. Other type values leave both unchanged.
     */
    private void getMaintenanceListApi(String type, String search, String sort, String categoryType, String status) {

        if(type.equals("center")) {
            progressCircularBottom.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if(type.equals("bottom")) {
            progressCircularBottom.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        // Passes the stored token as a Bearer header, the kind "preventive", the filters, a page
        // size of 10 and the page number.
        IxnotorApp.getApiIxnotor().assetMaintenanceApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                "preventive",
                search,
                sort,
                categoryType,
                status,
                String.valueOf(10),
                page
        ).enqueue(new Callback<ListMaintenanceResponse>() {
            @Override
            public void onResponse(@NonNull Call<ListMaintenanceResponse> call, @NonNull Response<ListMaintenanceResponse> response) {
                // Hidden before the isAdded check, so neither spinner is left showing.
                progressCircularBottom.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        // The tab count above the pager shows the list's total.
                        ((TextView) getActivity().findViewById(R.id.tv_count_preventive)).setText(String.valueOf(response.body().getDataPageListMaintenanceResponse().getTotal()));
                        // An empty or null page shows the empty view and a toast. It leaves the
                        // list, the page data and page as they were.
                        if (response.body().getDataPageListMaintenanceResponse().getDataListMaintenanceResponseList() != null && !response.body().getDataPageListMaintenanceResponse().getDataListMaintenanceResponseList().isEmpty()) {
                            linearEmpty.setVisibility(View.GONE);

                            dataPageListMaintenanceResponse = response.body().getDataPageListMaintenanceResponse();
                            // Appends to the list, so three full pages give 30 items.
                            dataListMaintenanceResponseList.addAll(response.body().getDataPageListMaintenanceResponse().getDataListMaintenanceResponseList());

                            // Each page builds a new adapter over the whole list.
                            maintenanceListAdapter = new MaintenanceListAdapter(getActivity(), "preventive", dataListMaintenanceResponseList);
                            rvPreventive.setAdapter(maintenanceListAdapter);
                            maintenanceListAdapter.notifyDataSetChanged();

                            // Replaces the cache with everything loaded so far, ready for the
                            // offline path.
                            ixnotorPreference.clearDataMaintenanceListPreventive();
                            ixnotorPreference.saveMaintenanceListPreventive(dataListMaintenanceResponseList);

                        } else {
                            Toast.makeText(getActivity(), "Data Kosong", Toast.LENGTH_SHORT).show();
                            linearEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // After this, a bottom scroll with lastPage above 1 requests page 2.
                        page = 1;
                        ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListMaintenanceResponse> call, @NonNull Throwable t) {
                progressCircularBottom.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // A later page that failed is asked for again on the next scroll to the bottom.
                if (page > 1) {
                    page = page - 1;
                }
                IxnotorLog.printStackTrace(t);
                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                // A null message turns into "null" and shows the dialog. Messages containing
                // "failed", in any case, show nothing.
                if(!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_maintenance_list), getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        try{
            // Removes the listener added in onCreateView. If onCreateView never ran, the resulting
            // exception is only logged.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        }catch(Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Runs for each connectivity change reported by InternetAvailabilityChecker.
        showSnackBarConnection(isConnected);
    }

    private void showSnackBarConnection(boolean isConnected) {
    }

}
