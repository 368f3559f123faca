/*
 * Shows the paged list of visitors that the server returns for the "upcoming" filter, narrowed by
 * a search string taken from the fragment arguments. onCreateView binds the views, sets the add
 * button from the stored profile's permission and loads page 1; each scroll to the bottom of the
 * nested scroll view loads the next page until the reply's last page. Every page is appended to
 * one list shared with the adapter, and the page counter, the last reply and that list are reset
 * together by pull-to-refresh and refresh(). The detail and add screens both use request code 18,
 * and an OK result for that code reloads the list and shows a matching snackbar.
 */
package co.ixnotor.ixnotor.fragment.visitor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;
import co.ixnotor.ixnotor.adapter.UpComingAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.visitor.DataVisitorListResponse;
import co.ixnotor.cloud.response.visitor.GeneralVisitorResponse;
import co.ixnotor.cloud.response.visitor.VisitorListResponse;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpComingFragment extends Fragment {


    @BindView(R.id.rv_up_coming)
    RecyclerView rvUpComing;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.btn_add_visitor)
    Button btnAddVisitor;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_view)
    NestedScrollView nestedView;
    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    private UpComingAdapter upComingAdapter;
    /**
     * Page to request next, starting at 1; it picks dialog or inline bar, and is lowered on
     * failure and set back to 1 on an error reply.
     */
    private int page = 1;
    /**
     * Replaced in onCreateView by the "search" argument and sent with every request.
     */
    private String search = "";
    /**
     * Last reply that had items; the scroll listener needs it to know the last page and requests
     * nothing while it is null.
     */
    private VisitorListResponse visitorListResponse = null;
    /**
     * Items of all loaded pages in order; the adapter reads this same list, so changes here show
     * after notifyDataSetChanged.
     */
    private final List<DataVisitorListResponse> dataVisitorListResponseList = new ArrayList<>();

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Get Layout View from inflater
        final View view = inflater.inflate(R.layout.fragment_up_coming, container, false);

        //ButterKnife
        ButterKnife.bind(this, view);

        //Initialize Variable
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        //Get Arguments
        search = getArguments().getString("search");
        try {
            //Check Permission
            if (ixnotorPreference.getDataProfile().getPermissionResponse().getVisitorPermissionResponse().isAddNewVisitor()) {
                btnAddVisitor.setVisibility(View.VISIBLE);
            } else {
                btnAddVisitor.setVisibility(View.GONE);
            }
            //Layout Manager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvUpComing.setLayoutManager(mLayoutManager);
            rvUpComing.setItemAnimator(new DefaultItemAnimator());
            // Runs with page at 1, so the first load shows the blocking dialog.
            getVisitorUpComing(search);

            if (nestedView != null) {
                // Without the cast the lambda would not resolve to this NestedScrollView listener
                // type.
                nestedView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                    // Requires an exact match: with content 1500 and viewport 600, only scrollY
                    // 900 counts as the bottom.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        try {
                            if (visitorListResponse != null) {
                                // Example: lastPage 4 with page 4 just hides the bar; page 1
                                // becomes 2 and page 2 is requested.
                                if (page == visitorListResponse.getLastPage()) {
                                    progressBar.setVisibility(View.GONE);
                                } else if (page < visitorListResponse.getLastPage()) {
                                    page += 1;
                                    getVisitorUpComing(search);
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

        // Notifies the adapter right after clearing so old rows vanish, and ends the swipe spinner
        // since the page-1 dialog takes over.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            visitorListResponse = null;
            dataVisitorListResponseList.clear();
            if (upComingAdapter != null) upComingAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            getVisitorUpComing(search);
        });

        return view;
    }

    /**
     * Resets paging like pull-to-refresh but without notifying the adapter; rows refresh when a
     * reply with items rebuilds the adapter.
     */
    private void refresh() {
        page = 1;
        visitorListResponse = null;
        dataVisitorListResponseList.clear();
        getVisitorUpComing(search);
    }

    /**
     * Loads the current page of upcoming visitors and appends it; the callbacks check the page
     * field at the time they run.
     */
    private void getVisitorUpComing(String search) {
        // Built on every call but shown only for page 1, and not cancelable, so input waits for
        // the reply.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        if (page == 1) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Same list request as the blacklist screen but with the "upcoming" filter; enqueue
        // returns at once and Retrofit calls back on the main thread on Android.
        IxnotorApp.getApiIxnotor().getVisitorListApi("Bearer " + ixnotorPreference.getToken(), "application/json", "", page, "", "upcoming", search).enqueue(new Callback<GeneralVisitorResponse>() {
            @Override
            public void onResponse(Call<GeneralVisitorResponse> call, Response<GeneralVisitorResponse> response) {

                if (page == 1) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    if (response.isSuccessful()) {
                        // The tab's count in HomeVisitorFragment shows the total of all pages.
                        ((TextView) getActivity().findViewById(R.id.tv_count_up_coming)).setText(String.valueOf(response.body().getVisitorListResponse().getTotal()));
                        // An empty or null page shows the empty layout and keeps the earlier reply
                        // and items, so paging stops only if no page has loaded yet.
                        if (response.body().getVisitorListResponse().getDataVisitorListResponseList() != null && !response.body().getVisitorListResponse().getDataVisitorListResponseList().isEmpty()) {
                            linearEmpty.setVisibility(View.GONE);

                            visitorListResponse = response.body().getVisitorListResponse();
                            // Appending keeps earlier pages on screen below the newly built
                            // adapter.
                            dataVisitorListResponseList.addAll(response.body().getVisitorListResponse().getDataVisitorListResponseList());

                            //Visitor Adapter
                            upComingAdapter = new UpComingAdapter(getActivity(), dataVisitorListResponseList, new UpComingAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(DataVisitorListResponse visitor) {
                                    Intent addNewActivity = new Intent(getActivity(), VisitorDetailActivity.class);
                                    addNewActivity.putExtra("visitorId", visitor.getId());
                                    // The visitor type is upper-cased before it is sent, so
                                    // getType must not be null.
                                    addNewActivity.putExtra("visitorType", visitor.getType().toUpperCase());
                                    // Shares request code 18 with the add button, so
                                    // onActivityResult handles both screens' results alike.
                                    startActivityForResult(addNewActivity, 18);
                                }
                            });
                            rvUpComing.setAdapter(upComingAdapter);
                            upComingAdapter.notifyDataSetChanged();
                        } else {
                            linearEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The stored reply and items are kept, so with a last page above 1 the
                        // next bottom scroll requests page 2.
                        page = 1;
                        ixnotorFunction.errorFailed(getString(R.string.title_error_visitor_list), response.code());
                    }
                } catch (Exception e) {
                    // A null body, or a null activity after detach, lands here and is only logged.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralVisitorResponse> call, Throwable t) {
                if (page == 1) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // A later page that failed is asked for again on the next scroll to the bottom.
                if (page > 1) {
                    // Keeps the counter on the last page that loaded, so the next bottom scroll
                    // asks for the failed page again.
                    page -= 1;
                }
                IxnotorLog.printStackTrace(t);
                // A reply that comes after the user has left this screen is dropped.
                if (!isAdded()) {
                    return;
                }
                // A null message becomes the text "null" and so passes this check; only messages
                // containing "failed", in any case, skip the error message.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(getActivity(), getString(R.string.title_error_visitor_list), getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Only reachable when the permission check left the button visible.
     */
    @OnClick(R.id.btn_add_visitor)
    void addVisitorClick() {
        Intent addNewActivity = new Intent(getActivity(), AddVisitorActivity.class);
        startActivityForResult(addNewActivity, 18);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null with a "data" extra, because a switch on a null String throws;
        // other codes and results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 18) {
            //refresh list
            switch (data.getStringExtra("data")) {
                // Each known action calls refresh() and then confirms it with a snackbar over the
                // activity's content view.
                case "CheckIn":

                    refresh();

                    //Snack Bar
                    Snackbar snackBarCheckIn = Snackbar
                            .make(getActivity().findViewById(android.R.id.content), R.string.snack_bar_success_check_in, Snackbar.LENGTH_LONG);
                    View snackBarCheckInView = snackBarCheckIn.getView();
                    snackBarCheckInView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    snackBarCheckIn.show();

                    break;
                case "CheckOut":

                    refresh();

                    //Snack Bar
                    Snackbar snackBarCheckOut = Snackbar
                            .make(getActivity().findViewById(android.R.id.content), R.string.snack_bar_success_check_out, Snackbar.LENGTH_LONG);
                    View snackBarCheckOutView = snackBarCheckOut.getView();
                    snackBarCheckOutView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    snackBarCheckOut.show();

                    break;
                case "Create":
                    refresh();

                    //Snack Bar
                    Snackbar snackBarCreateVisitor = Snackbar
                            .make(getActivity().findViewById(android.R.id.content), R.string.snack_bar_add_visitor_success, Snackbar.LENGTH_LONG);
                    View snackBarCreateVisitorView = snackBarCreateVisitor.getView();
                    snackBarCreateVisitorView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    snackBarCreateVisitor.show();
                    break;
                case "Delete":
                    refresh();

                    //Snack Bar
                    Snackbar snackBarDeleteVisitor = Snackbar
                            .make(getActivity().findViewById(android.R.id.content), R.string.snack_bar_delete_visitor_success, Snackbar.LENGTH_LONG);
                    View snackBarDeleteVisitorView = snackBarDeleteVisitor.getView();
                    // Unlike the other three actions, the delete snackbar uses the theme colour.
                    snackBarDeleteVisitorView.setBackgroundColor(getResources().getColor(R.color.colorThemeApps));
                    snackBarDeleteVisitor.show();
                    break;
            }
        }
    }
}
