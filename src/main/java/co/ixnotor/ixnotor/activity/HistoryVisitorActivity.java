/*
 * Shows a paged, searchable list of visitor history for the profile's property and opens a
 * visitor's detail screen when a row is tapped. onCreate binds the views, sets up the list and
 * starts the first fetch. Search, swipe refresh and scroll-to-bottom all lead into
 * getVisitorHistory, which appends each reply's rows to one shared list. A new search or a refresh
 * resets page to 1 and clears the rows before fetching. Later pages load only after a reply has
 * set visitorListResponse, and requestGeneration stops late replies from mixing into a newer list.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.HistoryVisitorAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.visitor.DataVisitorListResponse;
import co.ixnotor.cloud.response.visitor.GeneralVisitorResponse;
import co.ixnotor.cloud.response.visitor.VisitorListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryVisitorActivity extends IxnotorActivity {

    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.btn_add_visitor)
    Button btnAddVisitor;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;

    private IxnotorFunction ixnotorFunction;

    private IxnotorPreference ixnotorPreference;
    /**
     * Search text sent with scroll and icon requests. The text watcher keeps it in step with the
     * search box, so it stays empty until the user types.
     */
    private String search = "";
    /**
     * Latest non-empty page reply. Its last-page number gates scroll loading, and while it is null
     * no further pages are requested.
     */
    private VisitorListResponse visitorListResponse = null;
    private HistoryVisitorAdapter historyVisitorAdapter;
    /**
     * Rows of all pages loaded so far, appended in reply order and cleared on every reset to page
     * 1.
     */
    private final List<DataVisitorListResponse> dataVisitorListResponseList = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. The scroll listener raises it, and a
     * failed later page steps it back.
     */
    private int page = 1;
    /**
     * Bumped whenever a page-1 request starts, so replies to requests of an earlier list are ignored.
     */
    private int requestGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_visitor);

        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorPreference.clearVisitorHistoryData();

        // If any link in this permission chain throws, the catch below logs it and the rest of
        // this block is skipped. That includes the layout manager, the first fetch and the scroll
        // and search listeners.
        try {
            if (ixnotorPreference.getDataProfile()
                    .getPermissionResponse()
                    .getVisitorPermissionResponse()
                    .isAddNewVisitor()) {
                btnAddVisitor.setVisibility(View.VISIBLE);
            } else {
                btnAddVisitor.setVisibility(View.GONE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvHistory.setLayoutManager(layoutManager);
            rvHistory.setItemAnimator(new DefaultItemAnimator());

            getVisitorHistory(search);

            if (nestedScrollView != null) {
                // Load the next page once the list is scrolled to the bottom
                nestedScrollView.setOnScrollChangeListener(
                        (NestedScrollView.OnScrollChangeListener)
                                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                                    // Fires only when scrolled exactly to the bottom. With content
                                    // 2400 px tall in an 1800 px viewport, that is at scrollY 600.
                                    if (scrollY == (v.getChildAt(0)
                                            .getMeasuredHeight() - v.getMeasuredHeight())) {
                                        try {
                                            if (visitorListResponse != null) {
                                                // On the last page only the inline bar is hidden.
                                                // Below it, page is raised and the next page
                                                // fetched, so being on page 2 of 3 leads to a
                                                // request for page 3.
                                                if (page == visitorListResponse
                                                        .getLastPage()) {
                                                    progressBar.setVisibility(View.GONE);
                                                } else if (page < visitorListResponse
                                                        .getLastPage()) {
                                                    page++;

                                                    getVisitorHistory(search);
                                                }
                                            }
                                        } catch (Exception e) {
                                            IxnotorLog.printStackTrace(e);
                                        }
                                    }

                                });
            }

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit, including the setText calls elsewhere, so setting the
                    // box to empty also empties search.
                    search = etSearch.getText().toString();
                }
            });

            etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
                // Only editor action id 3 starts a search. Other actions return false so their
                // default handling goes on.
                if (i == 3) {
                    // Both branches reset the same state so the reply rebuilds the list from page
                    // 1. Here the query is read straight from the box.
                    if (etSearch.getText()
                            .toString()
                            .equals("")) {
                        page = 1;

                        etSearch.setText("");
                        visitorListResponse = null;
                        dataVisitorListResponseList.clear();
                    } else {
                        page = 1;
                        visitorListResponse = null;
                        dataVisitorListResponseList.clear();
                    }

                    getVisitorHistory(etSearch.getText()
                            .toString());

                    return true;
                }

                return false;
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

        // Clearing the box also clears search through the watcher, so a refresh reloads page 1
        // with no filter. The swipe spinner is stopped at once, and the page-1 dialog shows
        // progress instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;

            etSearch.setText("");
            visitorListResponse = null;
            dataVisitorListResponseList.clear();

            swipeRefreshLayout.setRefreshing(false);

            getVisitorHistory(search);
        });
    }

    @OnClick(R.id.iv_search)
    void ivSearchClick() {
        // Same reset as the editor search action, but the query comes from the search field that
        // the watcher keeps in step.
        if (etSearch.getText()
                .toString()
                .equals("")) {
            page = 1;

            etSearch.setText("");
            visitorListResponse = null;
            dataVisitorListResponseList.clear();
        } else {
            page = 1;
            visitorListResponse = null;
            dataVisitorListResponseList.clear();
        }

        getVisitorHistory(search);
    }

    @OnClick(R.id.btn_add_visitor)
    void addVisitorClick() {
        startActivity(new Intent(this, AddVisitorActivity.class));
    }

    /**
     * Fetches one page of visitor history at the current page number. The page number at request
     * time is kept for the callback to pick which progress indicator to hide.
     */
    private void getVisitorHistory(String searchParam) {
        // Created on every call but shown only for page 1.
        ProgressDialog progressDialog = new ProgressDialog(this);
        final int requestPage = page;

        // A page-1 request starts a new list, so the generation is bumped before it is captured
        // below. Later pages keep the current generation.
        if (page == 1) {
            requestGeneration++;
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        final int generation = requestGeneration;
        // The token is sent with a Bearer prefix. The page, the search text and the profile's
        // property id select the rows, and the two empty strings are passed as they stand.
        Call<GeneralVisitorResponse> call = getApiIxnotor().getHistoryVisitorApi("Bearer " + ixnotorPreference.getToken(),
                "application/json",
                "",
                page,
                "",
                searchParam,
                ixnotorPreference.getDataProfile()
                        .getPropertyId());
        call.enqueue(new Callback<GeneralVisitorResponse>() {
            @Override
            public void onResponse(Call<GeneralVisitorResponse> call,
                                   Response<GeneralVisitorResponse> response) {
                // The indicator is hidden before the staleness check, so a dropped reply still
                // clears its own dialog or bar.
                if (requestPage == 1) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                // Example: page 1 of the first list is generation 1. A search then starts
                // generation 2, so when the first reply arrives it is ignored rather than appended
                // to the new list.
                if (generation != requestGeneration) {
                    return;
                }

                try {
                    if (response.isSuccessful()) {
                        // A null body or missing list throws here and is only logged by the catch.
                        // An empty list shows the empty view instead.
                        if (response.body()
                                .getVisitorListResponse()
                                .getDataVisitorListResponseList() != null && !response.body()
                                .getVisitorListResponse()
                                .getDataVisitorListResponseList()
                                .isEmpty()) {
                            linearEmpty.setVisibility(View.GONE);
                            rvHistory.setVisibility(View.VISIBLE);

                            // Kept so the scroll listener can compare page with the last page in
                            // this reply.
                            visitorListResponse = response.body()
                                    .getVisitorListResponse();

                            dataVisitorListResponseList.addAll(response.body()
                                    .getVisitorListResponse()
                                    .getDataVisitorListResponseList());

                            // A new adapter is made for each page reply over the whole accumulated
                            // list, then set on the view.
                            historyVisitorAdapter = new HistoryVisitorAdapter(HistoryVisitorActivity.this,
                                    dataVisitorListResponseList,
                                    dataVisitorListResponse -> {
                                        Intent toVisitorDetail = new Intent(HistoryVisitorActivity.this,
                                                VisitorDetailActivity.class);
                                        toVisitorDetail.putExtra("visitorId", dataVisitorListResponse.getId());
                                        toVisitorDetail.putExtra("visitorType", "HISTORY");
                                        startActivity(toVisitorDetail);
                                    });
                            rvHistory.setAdapter(historyVisitorAdapter);
                            historyVisitorAdapter.notifyDataSetChanged();
                        } else {
                            linearEmpty.setVisibility(View.VISIBLE);
                            rvHistory.setVisibility(View.GONE);
                        }
                    } else {
                        // On an HTTP error the page counter steps back to the last page loaded.
                        // The rows already loaded are kept.
                        page = requestPage > 1 ? requestPage - 1 : 1;

                        ixnotorFunction.errorFailed(getString(R.string.title_error_visitor_history_list),
                                response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralVisitorResponse> call, Throwable t) {
                if (requestPage == 1) {
                    progressDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // A later page that failed is asked for again on the next scroll to the bottom.
                if (generation == requestGeneration && requestPage > 1) {
                    page = requestPage - 1;
                }

                IxnotorLog.printStackTrace(t);
                String message = t.getMessage();
                // The error dialog appears for a null message or one without "failed" in any
                // letter case. Messages containing it are only logged.
                if (message == null || !message
                        .toLowerCase()
                        .contains("failed")) {
                    ixnotorFunction.showMessage(HistoryVisitorActivity.this,
                            getString(R.string.title_error_visitor_history_list),
                            getString(R.string.null_server));
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    // Hides the soft keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        // Checks only action codes 1 and 2 on a focused EditText whose class is outside
        // android.webkit.
        if ((ev.getAction() == 1 || ev.getAction() == 2) && v instanceof EditText && !v.getClass()
                .getName()
                .startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Turns the raw screen point into the view's parent coordinates. With left 20,
            // on-screen x 40 and raw x 300, x is 280, which is then compared to the view's bounds.
            float x = ev.getRawX() + ((float) v.getLeft()) - ((float) scrcoords[0]);
            float y = ev.getRawY() + ((float) v.getTop()) - ((float) scrcoords[1]);
            if (x < ((float) v.getLeft()) || x > ((float) v.getRight()) || y < ((float) v.getTop()) || y > ((float) v.getBottom())) {
                Object systemService = getSystemService("input_method");
                Objects.requireNonNull(systemService);
                ((InputMethodManager) systemService).hideSoftInputFromWindow(getWindow().getDecorView()
                        .getApplicationWindowToken(), 0);
            }
        }

        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

}
