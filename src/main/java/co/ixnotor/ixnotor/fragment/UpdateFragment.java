/*
 * Lists update notifications in pages fetched from the server, appending each new page as the user
 * scrolls to the bottom. One page counter is shared by the first load, the scroll listener,
 * swipe-to-refresh and both network callbacks. Page 1 shows a blocking dialog and later pages show
 * a small bottom spinner; the callbacks read the counter's value at reply time to choose which to
 * hide. The latest reply's data holds the last page number that limits paging. A connectivity
 * listener, registered on view creation and removed in onDestroy, enables or disables swipe
 * refresh and a status row.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.UpdateNotificationAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.update.DataUpdateResponse;
import co.ixnotor.cloud.response.update.DetailUpdateResponse;
import co.ixnotor.cloud.response.update.UpdateResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateFragment extends IxnotorFragment implements InternetConnectivityListener {
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.swipe_layout_update)
    SwipeRefreshLayout swipeRefreshUpdate;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;
    @BindView(R.id.loading_load_update)
    ProgressBar loadingLoadUpdate;

    /**
     * Shared checker. This fragment registers itself in onCreateView and unregisters in onDestroy.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Most recent page reply. It stays null until a non-empty page arrives, and while null the
     * scroll listener does not page.
     */
    private DataUpdateResponse dataUpdateResponse = null;
    /**
     * Accumulates rows from every page loaded since the last refresh. It is final, so refresh
     * clears it in place rather than replacing it.
     */
    private final List<DetailUpdateResponse> detailUpdateResponseList = new ArrayList<>();
    private UpdateNotificationAdapter updateNotificationAdapter;
    private ProgressDialog progressDialog;
    /**
     * 1-based page sent with the request. It also decides which loading indicator is shown and
     * hidden.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getting bind id
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        ButterKnife.bind(this, view);

        //init internet checker
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        // One dialog, reused for every first-page load.
        progressDialog = new ProgressDialog(getActivity());

        //disable tv Inquiry and helpdesk
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).tvTitle.setVisibility(View.VISIBLE);
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_menu_update));
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).ivAddInquiry.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).relativeHelpdesk.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).relativeVisitor.setVisibility(View.GONE);

        try {
            //get adapter linear manager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

            //get rv list update
            rvUpdate.setLayoutManager(linearLayoutManager);
            rvUpdate.setItemAnimator(new DefaultItemAnimator());

            //get data update from api
            getUpdateNotification();

            //scroll listener update
            if (nestedScroll != null) {
                nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // True only when scrolled exactly to the bottom. For example, content 2000px
                    // tall in an 800px viewport reaches it at scrollY 1200.
                    if (scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                        try {
                            if (dataUpdateResponse != null) {
                                // At the last page there is nothing more to load, so only the
                                // spinner is hidden. With page 2 of lastPage 3, the else branch
                                // moves to page 3 and requests it.
                                if (page == dataUpdateResponse.getLastPage()) {
                                    loadingLoadUpdate.setVisibility(View.GONE);
                                } else {
                                    if (page < dataUpdateResponse.getLastPage()) {
                                        page++;
                                        getUpdateNotification();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }
                });
            }

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        //refresh update
        swipeRefreshUpdate.setOnRefreshListener(() -> {
            // The built-in refresh spinner is stopped at once, because getUpdateNotification shows
            // its own dialog for page 1.
            swipeRefreshUpdate.setRefreshing(false);

            //set data update and clear list data update
            dataUpdateResponse = null;
            // Rows are cleared and the adapter is told before the fetch, so old rows disappear
            // while page 1 loads.
            detailUpdateResponseList.clear();
            if (updateNotificationAdapter != null) {
                updateNotificationAdapter.notifyDataSetChanged();
            }
            page = 1;
            getUpdateNotification();
        });
        return view;
    }

    private void getUpdateNotification() {
        if (page == 1) {
            showProgressDialog();
        } else {
            loadingLoadUpdate.setVisibility(View.VISIBLE);
        }

        // The request uses the current page and sends the stored token as a Bearer header.
        Call<UpdateResponse> updateResponseCall = IxnotorApp.getApiIxnotor().updateNotificationApi("Bearer " + ixnotorPreference.getToken(), "application/json", page);
        updateResponseCall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // The indicator is hidden before the isAdded check, because the dialog cannot be
                // cancelled by the user.
                if (page == 1) {
                    hideProgressDialog();
                } else {
                    loadingLoadUpdate.setVisibility(View.GONE);
                }
                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {
                        // An empty or missing list leaves dataUpdateResponse and the rows
                        // unchanged and only shows a short toast.
                        if (response.body().getDataUpdateResponse().getDetailUpdateResponse() != null
                                && !response.body().getDataUpdateResponse().getDetailUpdateResponse().isEmpty()) {
                            //add data update
                            dataUpdateResponse = response.body().getDataUpdateResponse();
                            // dataUpdateResponse is replaced by each page's reply, so the latest
                            // last-page value is used. Rows are appended, and a new adapter over
                            // the same list is set each time.
                            detailUpdateResponseList.addAll(response.body().getDataUpdateResponse().getDetailUpdateResponse());

                            //setup our adapter
                            updateNotificationAdapter = new UpdateNotificationAdapter(getActivity(), detailUpdateResponseList);
                            rvUpdate.setAdapter(updateNotificationAdapter);
                            updateNotificationAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Kosong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On an HTTP error the counter returns to 1, and the status code is
                        // reported under the update error title.
                        page = 1;
                        ixnotorFunction.errorFailed(getString(R.string.title_error_update), response.code());
                    }
                } catch (Exception exception) {
                    // An exception, such as from a missing body, is logged and reported the same
                    // way as an HTTP error.
                    IxnotorLog.printStackTrace(exception);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_update), response.code());
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (page == 1) {
                    hideProgressDialog();
                } else {
                    loadingLoadUpdate.setVisibility(View.GONE);
                }
                // A later page that failed is asked for again on the next scroll to the bottom.
                if (page > 1) {
                    // For example, a failed page 3 sets page back to 2, and the next bottom scroll
                    // increments it to 3 again. A failed page 1 stays 1.
                    page -= 1;
                }
                IxnotorLog.printStackTrace(t);
                System.out.println("T MESSAGE : " + t.getMessage());
                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                // The error dialog is shown only when the lowercased message contains neither
                // "failed" nor "out". String.valueOf turns a null message into "null", which
                // contains neither, so a null message does show the dialog.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed") && !String.valueOf(t.getMessage()).toLowerCase().contains("out")) {
                    ixnotorFunction.showMessage(
                            getActivity(),
                            getString(R.string.title_error_update),
                            getString(R.string.null_server));
                }
            }
        });
    }

    private void showProgressDialog() {
        // The dialog blocks the screen until hideProgressDialog runs from one of the callbacks.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering stops connectivity callbacks from touching this fragment's views after
            // it is destroyed. Any exception here is only logged.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

    }

    @Override
    public void onInternetConnectivityChanged(boolean b) {
        showSnackBarConnection(b);
    }

    private void showSnackBarConnection(boolean isConnect) {
        // When online, swipe refresh is enabled and the status row is hidden. When offline,
        // refresh is disabled and the row is shown.
        if (isConnect) {
            swipeRefreshUpdate.setEnabled(true);
            linearStatusMode.setVisibility(View.GONE);
        } else {
            swipeRefreshUpdate.setEnabled(false);
            linearStatusMode.setVisibility(View.VISIBLE);
        }
    }
}
