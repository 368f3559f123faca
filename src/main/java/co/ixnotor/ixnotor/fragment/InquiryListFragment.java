/*
 * Shows a paged list of inquiries in one of nine modes chosen by the "formPage" argument: the full
 * list, with category, creator, status, attribute and date filters, or one of eight dashboard
 * lists named by a fixed key sent to the server. Every query goes through getAllInquiry or
 * getInquiryFromDashboard, which share the page counter, the page-1 query values and the
 * accumulated result list. Search, refresh, sort and filter reset that state to page 1 before
 * calling, while reaching the bottom of the scroll view raises the page and appends the next one.
 * Each non-empty reply rebuilds the adapter over the whole accumulated list and may write it to a
 * preference-backed offline cache, which onCreateView shows instead when there is no connection.
 * The panel and dialog handlers only store choices in fields; these take effect when a set-result
 * button or a new query sends them.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.InquiryCategoryAdapter;
import co.ixnotor.ixnotor.adapter.InquiryListAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.inquirycategory.InquiryCategoryResponse;
import co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse;
import co.ixnotor.cloud.response.listinquiry.ListInquiryResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as the list screen and as a connectivity listener: onCreateView registers it with the
 * shared checker and onDestroy removes it, and each change in between goes to
 * showSnackBarConnection. Most other members are click handlers bound by ButterKnife. They either
 * change filter fields and panel visibility, or reset paging and start a new request through one
 * of the two query methods.
 */
public class InquiryListFragment extends IxnotorFragment implements InternetConnectivityListener {

    /**
     * All BindView fields are filled by ButterKnife.bind in onCreateView from the inflated layout,
     * so none of them may be touched before that call.
     */
    @BindView(R.id.rv_inquiry_list)
    RecyclerView rvInquiryList;
    @BindView(R.id.tv_all_category)
    TextView tvAllCategory;
    @BindView(R.id.tv_create_by)
    TextView tvCreateBy;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.progress_bar_top)
    ProgressBar progressBarTop;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_layout_inquiry_list)
    SwipeRefreshLayout swipeLayoutInquiryList;
    @BindView(R.id.linear_offline)
    LinearLayout linearOffline;
    @BindView(R.id.tv_count_inquiry_offline)
    TextView tvCountInquiryOffline;
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    /**
     * This row is shown only in the navigationMenu mode; every dashboard branch hides it again
     * before querying, and dashboard requests carry no date range or attribute.
     */
    @BindView(R.id.linear_filter_not_attribute_from_date_end_date)
    LinearLayout linearFilterNotAttributeFromDateEndDate;

    /**
     * Sort panel. While it is shown, the swipe layout and the list are disabled, and it is passed
     * to every InquiryListAdapter together with the filter panel.
     */
    @BindView(R.id.relative_background_sort)
    RelativeLayout relativeBackgroundSort;
    @BindView(R.id.relative_problem)
    RelativeLayout relativeProblem;
    @BindView(R.id.iv_problem_check)
    ImageView ivProblemCheck;
    @BindView(R.id.relative_schedule)
    RelativeLayout relativeSchedule;
    @BindView(R.id.iv_schedule_check)
    ImageView ivScheduleCheck;
    @BindView(R.id.relative_last_update)
    RelativeLayout relativeLastUpdate;
    @BindView(R.id.iv_last_update_check)
    ImageView ivLastUpdateCheck;
    @BindView(R.id.relative_tenant_name)
    RelativeLayout relativeTenantName;
    @BindView(R.id.iv_tenant_name_check)
    ImageView ivTenantNameCheck;
    @BindView(R.id.iv_close_sort)
    ImageView ivCloseSort;
    @BindView(R.id.btn_set_result_sort)
    Button btnSetResultSort;
    @BindView(R.id.relative_background_filter)
    RelativeLayout relativeBackgroundFilter;
    @BindView(R.id.relative_sort)
    RelativeLayout relativeSort;
    @BindView(R.id.iv_filter_active)
    CircleImageView ivFilterActive;
    @BindView(R.id.iv_sort_active)
    CircleImageView ivSortActive;
    @BindView(R.id.relative_filter)
    RelativeLayout relativeFilter;
    @BindView(R.id.iv_close_filter)
    ImageView ivCloseFilter;
    @BindView(R.id.btn_set_result_filter)
    Button btnSetResultFilter;

    /**
     * Both helpers are built from the host activity in onCreateView and are used for the bearer
     * token, the offline caches, the connectivity check, the date pickers and the error dialogs.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Replaced by a new adapter on each non-empty reply or offline load and null before either,
     * which is why the refresh handler checks it before notifying.
     */
    private InquiryListAdapter inquiryListAdapter;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Category id as last picked in the category dialog, starting at "13". Apart from being set
     * there, it is read only by the attribute dialog, which shows a different label for one option
     * when it equals "19"; the id actually sent to the server is requestTypeId.
     */
    private String typeId = "13";
    /**
     * Category id sent as the type of both list requests. It starts empty, which the dashboard
     * cache check treats as no category filter, and is set together with typeId when a category is
     * picked. The new value is used by the next search, refresh, sort or filter request, not at
     * pick time.
     */
    private String requestTypeId = "";
    /**
     * Creator filter sent only as the user argument of getAllInquiry; the create-by dialog sets it
     * to "all", "self", "bm" or "tenant". Dashboard requests ignore it.
     */
    private String createBy = "all";
    /**
     * Status sent to dashboard requests. It is "" until the status dialog is used and then holds
     * "all" or one concrete status; the dashboard cache check accepts both "" and "all" as
     * unfiltered.
     */
    private String status = "";
    private final String attr = "all";
    /**
     * Status sent to getAllInquiry. The status dialog sets it to the same value as status, except
     * that "all" becomes "" here, so the full-list request gets an empty status when every status
     * is wanted.
     */
    private String multipleStatus = "";
    /**
     * Attribute filter sent only by getAllInquiry; "" means all attributes, otherwise it holds one
     * key chosen in the attribute dialog.
     */
    private String multipleAttr = "";
    /**
     * Pending sort, either "" or a "column|dsc" value set by the sort rows. Picking a row only
     * stores it. It reaches the server when the first load or a set-result button passes it, while
     * a search or refresh sends "" instead and leaves this field and the check marks as they are.
     */
    private String sort = "";
    private final String sortBy = "dsc";
    /**
     * Screen mode read from the "formPage" argument. Every switch in this class branches on it, so
     * a value that matches no case leaves the screen without a title change or a request.
     * navigationMenu uses getAllInquiry; the other eight cases use getInquiryFromDashboard.
     */
    private String fromPage = "";
    /**
     * Read only in the notProcess mode, where "dashboardbm" selects the "inquiry_awaiting_process"
     * key and any other value selects "inquiry_not_processed_yet".
     */
    private String typeDashboard = "";

    /**
     * One-based page of the current query. It is reset to 1 on every new query and after an error
     * status, and stepped back when a later page fails.
     */
    private int page = 1;

    /**
     * Search text, sort and date range that page 1 of the current query was asked with. Later
     * pages are asked with the same values, so they continue the same list.
     */
    private String pageSearch = "";
    private String pageSort = "";
    /**
     * The date range fields are written only by getAllInquiry. Dashboard requests carry no date
     * range, so these keep whatever the last full-list page 1 stored.
     */
    private String pageFrom = "";
    private String pageUntil = "";

    /**
     * Last successful non-empty reply, kept only for its last page number, which the scroll
     * listeners compare with page. Every new query sets it back to null first, so a scroll to the
     * bottom loads nothing until page 1 of that query has answered; an empty reply leaves it as it
     * was.
     */
    private ListInquiryResponse listInquiryResponse = null;
    /**
     * Rows of every page loaded for the current query, in arrival order. The list object is final
     * and reused: new queries clear it, each non-empty reply appends to it, and the same object is
     * handed to each new adapter and to the offline cache. Example: two pages of 10 rows leave 20
     * entries.
     */
    private final List<DataListInquiryResponse> dataListInquiryResponseList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflating, because every step below reads bound
        // views.
        View view = inflater.inflate(R.layout.fragment_inquiry_list, container, false);
        ButterKnife.bind(this, view);

        // The helpers need the host activity, so they are built here rather than where the fields
        // are declared. They must exist before the first request, which reads the token from the
        // preference.
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        ((MainActivity) Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);
        ((MainActivity) getActivity()).relativeHelpdesk.setVisibility(View.GONE);
        ((MainActivity) getActivity()).relativeVisitor.setVisibility(View.GONE);

        // requireNonNull throws at once when the fragment was created without arguments. The mode
        // is read from the "formPage" key; typeDashboard may stay null and is only read by the
        // notProcess branches.
        fromPage = Objects.requireNonNull(getArguments()).getString("formPage");
        typeDashboard = getArguments().getString("typeDashboard");

        // The checker is a shared instance, so the listener registered here stays attached until
        // onDestroy removes it. From then on, connectivity changes show or hide the offline strip.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // Everything from here to the end of the switch runs in one try. An exception, such as a
        // switch on a null mode, is logged and the method carries on, so the refresh and search
        // handlers below are still installed.
        try {
            //load category inquiry
            if (ixnotorPreference.getInquiryCategory() == null) {
                // Categories are fetched only when none are saved yet. The category dialog reads
                // them from the preference, so once they are saved this screen does not fetch them
                // again.
                getInquiryCategory();
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvInquiryList.setLayoutManager(linearLayoutManager);
            rvInquiryList.setItemAnimator(new DefaultItemAnimator());

            // Each case follows the same steps: set the toolbar title, show or hide the filter
            // row, then either start page 1 and attach a bottom-of-scroll listener when online, or
            // show that mode's offline cache when not. Connectivity is checked only here, so a
            // connection that returns later does not replace the offline list until a new query is
            // started.
            switch (fromPage) {
                case "navigationMenu":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_title_inquiries));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.VISIBLE);

                    if (ixnotorFunction.checkInternet()) {
                        // First request of the full list. Because page is 1, getAllInquiry stores
                        // this search text, sort and empty date range as the page-1 values used by
                        // every later page.
                        getAllInquiry(requestTypeId,
                                etSearch.getText().toString(),
                                sort,
                                "",
                                "",
                                multipleStatus,
                                multipleAttr,
                                createBy);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                // Fires only when the scroll offset equals the content height
                                // minus the viewport height, that is, at the very bottom. Example:
                                // content 3000 px tall in a 1200 px view triggers at scrollY 1800
                                // and not at 1799.
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        // With no reply held, page 1 of the current query has not
                                        // answered or was empty, so nothing is loaded.
                                        if (listInquiryResponse != null) {
                                            // Reaching the last page only hides the bottom
                                            // spinner. Example: with lastPage 3 and page 1, this
                                            // scroll loads page 2, the next loads page 3, and
                                            // after that no more requests are made. A page above
                                            // lastPage matches neither branch.
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                // The page is raised before the request because
                                                // getAllInquiry reads it. If the call fails,
                                                // onFailure steps it back, so the same page is tried
                                                // on the next scroll.
                                                page += 1;
                                                // The search text and sort passed here are ignored
                                                // for page 2 and later, because getAllInquiry sends
                                                // the page-1 values instead. Example: after
                                                // searching "pump", editing the box to "fan" without
                                                // submitting still loads later pages of "pump".
                                                getAllInquiry(requestTypeId,
                                                        etSearch.getText().toString(),
                                                        sort,
                                                        "",
                                                        "",
                                                        multipleStatus,
                                                        multipleAttr,
                                                        createBy);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getAllInquiryList() != null && !ixnotorPreference.getAllInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getAllInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "notProcess":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_awaiting_process));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // notProcess picks its server key from typeDashboard; both keys are
                        // written to and read from the same not-process cache slot.
                        if (typeDashboard.equals("dashboardbm")) {
                            getInquiryFromDashboard(sort,
                                    status,
                                    etSearch.getText().toString(),
                                    "inquiry_awaiting_process",
                                    requestTypeId);
                        } else {
                            getInquiryFromDashboard(sort,
                                    status,
                                    etSearch.getText().toString(),
                                    "inquiry_not_processed_yet",
                                    requestTypeId);
                        }

                        if (nestedScroll != null) {
                            // Dashboard paging differs from the full list: later pages reuse only
                            // the page-1 search and sort, while status, the key and requestTypeId
                            // are taken as they are at scroll time. Example: choosing another
                            // status after page 1, without applying it, makes page 2 use the new
                            // status.
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                if (typeDashboard.equals("dashboardbm")) {
                                                    getInquiryFromDashboard(sort,
                                                            status,
                                                            etSearch.getText().toString(),
                                                            "inquiry_awaiting_process",
                                                            requestTypeId);
                                                } else {
                                                    getInquiryFromDashboard(sort,
                                                            status,
                                                            etSearch.getText().toString(),
                                                            "inquiry_not_processed_yet",
                                                            requestTypeId);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getNotProcessInquiryList() != null && !ixnotorPreference.getNotProcessInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getNotProcessInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "awaitingSchedule":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_awaiting_schedule));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // awaitingSchedule and the modes after it differ only in title, server key
                        // and cache slot; this one uses "inquiry_awaiting_schedule" and the
                        // awaiting-schedule cache.
                        getInquiryFromDashboard(sort,
                                status,
                                etSearch.getText().toString(),
                                "inquiry_awaiting_schedule",
                                requestTypeId);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                getInquiryFromDashboard(sort,
                                                        status,
                                                        etSearch.getText().toString(),
                                                        "inquiry_awaiting_schedule",
                                                        requestTypeId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getAwaitingScheduleInquiryList() != null && !ixnotorPreference.getAwaitingScheduleInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getAwaitingScheduleInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "notStartAndFinish":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_not_start_and_finish));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // The key here is "inquiry_not_started_yet", which getInquiryFromDashboard
                        // caches through the start-and-finish slot that the offline branch below
                        // reads.
                        getInquiryFromDashboard(sort,
                                status,
                                etSearch.getText().toString(),
                                "inquiry_not_started_yet",
                                requestTypeId);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                getInquiryFromDashboard(sort,
                                                        status,
                                                        etSearch.getText().toString(),
                                                        "inquiry_not_started_yet",
                                                        requestTypeId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getNotStartAndFinishInquiryList() != null && !ixnotorPreference.getNotStartAndFinishInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getNotStartAndFinishInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "awaitingApproveBilling":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_awaiting_approve_billing));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // awaitingApproveBilling asks for "inquiry_billing_pending"; its rows are
                        // cached in the awaiting-approve-billing slot read offline below.
                        getInquiryFromDashboard(sort,
                                status,
                                etSearch.getText().toString(),
                                "inquiry_billing_pending",
                                requestTypeId);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                getInquiryFromDashboard(sort,
                                                        status,
                                                        etSearch.getText().toString(),
                                                        "inquiry_billing_pending",
                                                        requestTypeId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getAwaitingApproveBillingInquiryList() != null && !ixnotorPreference.getAwaitingApproveBillingInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getAwaitingApproveBillingInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "inquiryBillingApproved":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_approve_billing));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // inquiryBillingApproved asks for "inquiry_billing_approved", cached in
                        // the approve-billing slot read offline below.
                        getInquiryFromDashboard(sort,
                                status,
                                etSearch.getText().toString(),
                                "inquiry_billing_approved",
                                requestTypeId);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                getInquiryFromDashboard(sort,
                                                        status,
                                                        etSearch.getText().toString(),
                                                        "inquiry_billing_approved",
                                                        requestTypeId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getApproveBillingInquiryList() != null && !ixnotorPreference.getApproveBillingInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getApproveBillingInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "inquiryPastItsSchedule":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_inquiry_past_its_schedule));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // inquiryPastItsSchedule asks for "inquiry_past_its_schedule", cached in
                        // the past-its-schedule slot read offline below.
                        getInquiryFromDashboard(sort,
                                status,
                                etSearch.getText().toString(),
                                "inquiry_past_its_schedule",
                                requestTypeId);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                getInquiryFromDashboard(sort,
                                                        status,
                                                        etSearch.getText().toString(),
                                                        "inquiry_past_its_schedule",
                                                        requestTypeId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getPastItsScheduleInquiryList() != null && !ixnotorPreference.getPastItsScheduleInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getPastItsScheduleInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "awaitingApproval":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_awaiting_approve));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // awaitingApproval asks for "inquiry_awaiting_approval", cached in the
                        // awaiting-approval slot read offline below.
                        getInquiryFromDashboard(sort,
                                status,
                                etSearch.getText().toString(),
                                "inquiry_awaiting_approval",
                                requestTypeId);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                getInquiryFromDashboard(sort,
                                                        status,
                                                        etSearch.getText().toString(),
                                                        "inquiry_awaiting_approval",
                                                        requestTypeId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getAwaitingApprovalInquiryList() != null && !ixnotorPreference.getAwaitingApprovalInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getAwaitingApprovalInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case "inquiryOverdue":
                    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_inquiries_overdue));
                    linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);

                    if (ixnotorFunction.checkInternet()) {
                        // inquiryOverdue asks for "inquiry_overdue", cached in the overdue slot
                        // read offline below.
                        getInquiryFromDashboard(sort,
                                status,
                                etSearch.getText().toString(),
                                "inquiry_overdue",
                                requestTypeId);

                        if (nestedScroll != null) {
                            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                                    try {
                                        if (listInquiryResponse != null) {
                                            if (page == listInquiryResponse.getLastPage()) {
                                                progressBar.setVisibility(View.GONE);
                                            } else if (page < listInquiryResponse.getLastPage()) {
                                                page += 1;
                                                getInquiryFromDashboard(sort,
                                                        status,
                                                        etSearch.getText().toString(),
                                                        "inquiry_overdue",
                                                        requestTypeId);
                                            }
                                        }
                                    } catch (Exception e) {
                                        IxnotorLog.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    } else {
                        //use offline mode
                        if (ixnotorPreference.getOverdueInquiryList() != null && !ixnotorPreference.getOverdueInquiryList().isEmpty()) {
                            inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, ixnotorPreference.getOverdueInquiryList());
                            rvInquiryList.setAdapter(inquiryListAdapter);
                            inquiryListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Data Offline Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Exceptions from the mode setup are only logged; views already changed stay changed,
            // and no error is shown.
            IxnotorLog.printStackTrace(e);
        }

        if (relativeBackgroundFilter.getVisibility() == View.VISIBLE) {
            //do nothing
        } else {
            // Pull to refresh drops the spinner at once and relies on the top progress bar
            // instead. It restarts the current mode from page 1 with the current search box text,
            // but with an empty sort and, for the full list, an empty date range. Category,
            // status, attribute and creator stay applied. The swipe layout is disabled while a
            // panel is open or the device is offline.
            swipeLayoutInquiryList.setOnRefreshListener(() -> {
                swipeLayoutInquiryList.setRefreshing(false);
                listInquiryResponse = null;
                dataListInquiryResponseList.clear();
                // The adapter, if one has been set, is notified after the shared list is cleared;
                // before any reply or offline load there is none.
                if (inquiryListAdapter != null) inquiryListAdapter.notifyDataSetChanged();

                // page must be 1 before the call, so the query method records the new page-1
                // search, sort and dates.
                page = 1;
                switch (fromPage) {
                    case "navigationMenu":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.VISIBLE);
                        getAllInquiry(requestTypeId,
                                etSearch.getText().toString(),
                                "",
                                "",
                                "",
                                multipleStatus,
                                multipleAttr,
                                createBy);
                        break;
                    case "notProcess":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        if (typeDashboard.equals("dashboardbm")) {
                            getInquiryFromDashboard("",
                                    status,
                                    etSearch.getText().toString(),
                                    "inquiry_awaiting_process",
                                    requestTypeId);
                        } else {
                            getInquiryFromDashboard("",
                                    status,
                                    etSearch.getText().toString(),
                                    "inquiry_not_processed_yet",
                                    requestTypeId);
                        }
                        break;
                    case "awaitingSchedule":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        getInquiryFromDashboard("",
                                status,
                                etSearch.getText().toString(),
                                "inquiry_awaiting_schedule",
                                requestTypeId);
                        break;
                    case "notStartAndFinish":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        getInquiryFromDashboard("",
                                status,
                                etSearch.getText().toString(),
                                "inquiry_not_started_yet",
                                requestTypeId);
                        break;
                    case "awaitingApproveBilling":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        getInquiryFromDashboard("",
                                status,
                                etSearch.getText().toString(),
                                "inquiry_billing_pending",
                                requestTypeId);
                        break;
                    case "inquiryBillingApproved":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        getInquiryFromDashboard("",
                                status,
                                etSearch.getText().toString(),
                                "inquiry_billing_approved",
                                requestTypeId);
                        break;
                    case "inquiryPastItsSchedule":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        getInquiryFromDashboard("",
                                status,
                                etSearch.getText().toString(),
                                "inquiry_past_its_schedule",
                                requestTypeId);
                        break;
                    case "awaitingApproval":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        getInquiryFromDashboard("",
                                status,
                                etSearch.getText().toString(),
                                "inquiry_awaiting_approval",
                                requestTypeId);
                        break;
                    case "inquiryOverdue":
                        linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                        getInquiryFromDashboard("",
                                status,
                                etSearch.getText().toString(),
                                "inquiry_overdue",
                                requestTypeId);
                        break;
                }
            });
        }

        // Only the keyboard's search action starts a search and is reported as handled; any other
        // editor action returns false and keeps its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInquiryList(etSearch.getText().toString());
                handled = true;
            }
            return handled;
        });
        return view;
    }

    @OnClick(R.id.iv_search)
    void ivSearchClick() {
        searchInquiryList(etSearch.getText().toString());
    }

    /**
     * Starts a new search in the current mode. State is reset as for a refresh, the given text is
     * sent, the sort is sent empty and the full list gets no date range, while the category,
     * status, attribute and creator filters stay. Example: with "updated_at|dsc" picked, a search
     * sends "" as sort although the check mark still shows.
     */
    private void searchInquiryList(String search) {
        page = 1;
        listInquiryResponse = null;
        dataListInquiryResponseList.clear();
        switch (fromPage) {
            case "navigationMenu":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.VISIBLE);
                getAllInquiry(requestTypeId,
                        search,
                        "",
                        "",
                        "",
                        multipleStatus,
                        multipleAttr,
                        createBy);
                break;
            case "notProcess":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                if (typeDashboard.equals("dashboardbm")) {
                    getInquiryFromDashboard("",
                            status,
                            search,
                            "inquiry_awaiting_process",
                            requestTypeId);
                } else {
                    getInquiryFromDashboard("",
                            status,
                            search,
                            "inquiry_not_processed_yet",
                            requestTypeId);
                }
                break;
            case "awaitingSchedule":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard("",
                        status,
                        search,
                        "inquiry_awaiting_schedule",
                        requestTypeId);
                break;
            case "notStartAndFinish":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard("",
                        status,
                        search,
                        "inquiry_not_started_yet",
                        requestTypeId);
                break;
            case "awaitingApproveBilling":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard("",
                        status,
                        search,
                        "inquiry_billing_pending",
                        requestTypeId);
                break;
            case "inquiryBillingApproved":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard("",
                        status,
                        search,
                        "inquiry_billing_approved",
                        requestTypeId);
                break;
            case "inquiryPastItsSchedule":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard("",
                        status,
                        search,
                        "inquiry_past_its_schedule",
                        requestTypeId);
                break;
            case "awaitingApproval":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard("",
                        status,
                        search,
                        "inquiry_awaiting_approval",
                        requestTypeId);
                break;
            case "inquiryOverdue":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard("",
                        status,
                        search,
                        "inquiry_overdue",
                        requestTypeId);
                break;
        }
    }

    /**
     * Loads the inquiry categories into the preference, with the top progress bar shown during the
     * call. Only a successful reply with a non-empty list is saved. An error status shows the
     * shared error dialog with the HTTP code, and a null body makes the list access throw, which
     * is caught and logged.
     */
    private void getInquiryCategory() {
        progressBarTop.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor()
                .inquiryCategoryApi("Bearer " + ixnotorPreference.getToken(), "application/json")
                .enqueue(new Callback<InquiryCategoryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<InquiryCategoryResponse> call, @NonNull Response<InquiryCategoryResponse> response) {
                        progressBarTop.setVisibility(View.GONE);
                        try {
                            if (response.isSuccessful()) {
                                if (!response.body().getDataInquiryCategoryResponseList().isEmpty()) {
                                    ixnotorPreference.saveInquiryCategory(response.body());
                                }
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_list_inquiry), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<InquiryCategoryResponse> call, @NonNull Throwable t) {
                        progressBarTop.setVisibility(View.GONE);
                        IxnotorLog.printStackTrace(t);
                        // A reply that comes after the user has left this screen is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        if (String.valueOf(t.getMessage()).toLowerCase().contains("failed") || String.valueOf(t.getMessage()).toLowerCase().contains("out")) {
                            // no message for failed or timed-out requests
                        } else if (ixnotorFunction.checkInternet()) {
                            ixnotorFunction.showMessage(getActivity(),
                                    getString(R.string.title_error_count_inquiry),
                                    getString(R.string.null_server));
                        }
                    }
                });
    }

    /**
     * Closing a panel re-enables the swipe layout and the list that opening it disabled. The
     * choices made inside are kept in their fields but not applied.
     */
    @OnClick(R.id.iv_close_sort)
    void ivCloseSortClick() {
        swipeLayoutInquiryList.setEnabled(true);
        rvInquiryList.setEnabled(true);
        relativeBackgroundSort.setVisibility(View.GONE);
    }

    /**
     * Opening the sort panel disables pull to refresh and the list until a close or set-result
     * handler enables them again.
     */
    @OnClick(R.id.relative_sort)
    void relativeSortClick() {
        swipeLayoutInquiryList.setEnabled(false);
        rvInquiryList.setEnabled(false);
        relativeBackgroundSort.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_close_filter)
    void ivCloseFilterClick() {
        swipeLayoutInquiryList.setEnabled(true);
        rvInquiryList.setEnabled(true);
        relativeBackgroundFilter.setVisibility(View.GONE);
    }

    /**
     * Opening the filter panel works like the sort panel: swipe and list stay disabled until
     * ivCloseFilterClick or a set-result handler enables them.
     */
    @OnClick(R.id.relative_filter)
    void relativeFilterClick() {
        swipeLayoutInquiryList.setEnabled(false);
        rvInquiryList.setEnabled(false);
        relativeBackgroundFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the picked sort as a new page-1 query. The search box text is not sent (search is
     * ""), and in full-list mode the dates currently shown in the start and end text views are
     * sent as well. Status, category, attribute and creator stay as set.
     */
    @OnClick(R.id.btn_set_result_sort)
    void btnSetResultSortClick() {
        page = 1;
        listInquiryResponse = null;
        dataListInquiryResponseList.clear();
        swipeLayoutInquiryList.setEnabled(true);
        rvInquiryList.setEnabled(true);
        relativeBackgroundSort.setVisibility(View.GONE);
        switch (fromPage) {
            case "navigationMenu":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.VISIBLE);
                getAllInquiry(requestTypeId,
                        "",
                        sort,
                        tvStartDate.getText().toString(),
                        tvEndDate.getText().toString(),
                        multipleStatus,
                        multipleAttr,
                        createBy);
                break;
            case "notProcess":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                if (typeDashboard.equals("dashboardbm")) {
                    getInquiryFromDashboard(sort,
                            status,
                            "",
                            "inquiry_awaiting_process",
                            requestTypeId);
                } else {
                    getInquiryFromDashboard(sort,
                            status,
                            "",
                            "inquiry_not_processed_yet",
                            requestTypeId);
                }
                break;
            case "awaitingSchedule":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_awaiting_schedule",
                        requestTypeId);
                break;
            case "notStartAndFinish":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_not_started_yet",
                        requestTypeId);
                break;
            case "awaitingApproveBilling":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_billing_pending",
                        requestTypeId);
                break;
            case "inquiryBillingApproved":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_billing_approved",
                        requestTypeId);
                break;
            case "inquiryPastItsSchedule":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_past_its_schedule",
                        requestTypeId);
                break;
            case "awaitingApproval":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_awaiting_approval",
                        requestTypeId);
                break;
            case "inquiryOverdue":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_overdue",
                        requestTypeId);
                break;
        }
        // Besides the sort panel hidden above, this also hides the filter panel and enables swipe
        // and list again, which were already enabled a few lines up.
        ivCloseFilterClick();
    }

    @OnClick(R.id.relative_problem)
    void relativeProblemClick() {
        // Sort rows only store a "column|dsc" value and move the single check mark; the choice
        // reaches the server when btnSetResultSortClick or btnSetResultFilterClick runs. Every row
        // sorts descending.
        sort = "type_name|dsc";
        ivProblemCheck.setVisibility(View.VISIBLE);
        ivScheduleCheck.setVisibility(View.GONE);
        ivLastUpdateCheck.setVisibility(View.GONE);
        ivTenantNameCheck.setVisibility(View.GONE);
    }

    @OnClick(R.id.relative_schedule)
    void relativeScheduleClick() {
        sort = "pref_time|dsc";
        ivProblemCheck.setVisibility(View.GONE);
        ivScheduleCheck.setVisibility(View.VISIBLE);
        ivLastUpdateCheck.setVisibility(View.GONE);
        ivTenantNameCheck.setVisibility(View.GONE);
    }

    @OnClick(R.id.relative_last_update)
    void relativeLastUpdateClick() {
        sort = "updated_at|dsc";
        ivProblemCheck.setVisibility(View.GONE);
        ivScheduleCheck.setVisibility(View.GONE);
        ivLastUpdateCheck.setVisibility(View.VISIBLE);
        ivTenantNameCheck.setVisibility(View.GONE);
    }

    @OnClick(R.id.relative_tenant_name)
    void relativeTenantNameClick() {
        sort = "requester_name|dsc";
        ivProblemCheck.setVisibility(View.GONE);
        ivScheduleCheck.setVisibility(View.GONE);
        ivLastUpdateCheck.setVisibility(View.GONE);
        ivTenantNameCheck.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the filter choices as a new page-1 query with the same arguments as
     * btnSetResultSortClick, so the picked sort is applied too and the typed search is not.
     */
    @OnClick(R.id.btn_set_result_filter)
    void btnSetResultFilterClick() {
        page = 1;
        listInquiryResponse = null;
        dataListInquiryResponseList.clear();
        swipeLayoutInquiryList.setEnabled(true);
        rvInquiryList.setEnabled(true);
        relativeBackgroundFilter.setVisibility(View.GONE);
        // Re-attaches the current adapter before the request. Before any reply or offline load it
        // is null, which leaves the list with no adapter until page 1 answers.
        rvInquiryList.setAdapter(inquiryListAdapter);
        switch (fromPage) {
            case "navigationMenu":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.VISIBLE);
                getAllInquiry(requestTypeId,
                        "",
                        sort,
                        tvStartDate.getText().toString(),
                        tvEndDate.getText().toString(),
                        multipleStatus,
                        multipleAttr,
                        createBy);
                break;
            case "notProcess":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                if (typeDashboard.equals("dashboardbm")) {
                    getInquiryFromDashboard(sort,
                            status,
                            "",
                            "inquiry_awaiting_process",
                            requestTypeId);
                } else {
                    getInquiryFromDashboard(sort,
                            status,
                            "",
                            "inquiry_not_processed_yet",
                            requestTypeId);
                }
                break;
            case "awaitingSchedule":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_awaiting_schedule",
                        requestTypeId);
                break;
            case "notStartAndFinish":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_not_started_yet",
                        requestTypeId);
                break;
            case "awaitingApproveBilling":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_billing_pending",
                        requestTypeId);
                break;
            case "inquiryBillingApproved":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_billing_approved",
                        requestTypeId);
                break;
            case "inquiryPastItsSchedule":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_past_its_schedule",
                        requestTypeId);
                break;
            case "awaitingApproval":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_awaiting_approval",
                        requestTypeId);
                break;
            case "inquiryOverdue":
                linearFilterNotAttributeFromDateEndDate.setVisibility(View.GONE);
                getInquiryFromDashboard(sort,
                        status,
                        "",
                        "inquiry_overdue",
                        requestTypeId);
                break;
        }
        ivCloseFilterClick();
    }

    /**
     * Opens a list of the saved categories. Picking one stores its id in typeId and requestTypeId
     * and shows its title, without starting a request. If the preference holds no category list,
     * the access throws inside the try, which logs it and opens no dialog.
     */
    @OnClick(R.id.tv_all_category)
    void tvAllCategoryClick() {
        try {
            final Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
            dialog.setContentView(R.layout.dialog_inquiry_category);

            RecyclerView rvInquiryCategory = dialog.findViewById(R.id.rv_inquiry_category);
            rvInquiryCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter takes the saved category list and a callback; the callback runs when a
            // row is picked and closes the dialog itself.
            InquiryCategoryAdapter inquiryCategoryAdapter = new InquiryCategoryAdapter(ixnotorPreference.getInquiryCategory().getDataInquiryCategoryResponseList(), response -> {
                typeId = response.getTypeId();
                requestTypeId = response.getTypeId();
                tvAllCategory.setText(response.getLabelTitle());
                dialog.dismiss();
            });
            rvInquiryCategory.setAdapter(inquiryCategoryAdapter);
            inquiryCategoryAdapter.notifyDataSetChanged();

            dialog.show();
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Each row sets createBy to one fixed value, updates the label and closes the dialog. Only the
     * next full-list query sends the value.
     */
    @OnClick(R.id.tv_create_by)
    void tvCreateByClick() {
        final Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.dialog_create_by);

        RelativeLayout relativeCreateByAll = dialog.findViewById(R.id.relative_create_by_all);
        RelativeLayout relativeCreateByAlone = dialog.findViewById(R.id.relative_create_by_alone);
        RelativeLayout relativeCreateByBuildingManagement = dialog.findViewById(R.id.relative_create_by_building_management);
        RelativeLayout relativeCreateByTenant = dialog.findViewById(R.id.relative_create_by_tenant);

        relativeCreateByAll.setOnClickListener(view -> {
            createBy = "all";
            dialog.dismiss();
            tvCreateBy.setText(getString(R.string.tv_create_by_all));
        });

        relativeCreateByAlone.setOnClickListener(view -> {
            createBy = "self";
            dialog.dismiss();
            tvCreateBy.setText(getString(R.string.tv_create_by_alone));
        });

        relativeCreateByBuildingManagement.setOnClickListener(view -> {
            createBy = "bm";
            dialog.dismiss();
            tvCreateBy.setText(getString(R.string.tv_create_by_building_management));
        });

        relativeCreateByTenant.setOnClickListener(view -> {
            createBy = "tenant";
            dialog.dismiss();
            tvCreateBy.setText(getString(R.string.tv_create_by_tenant));
        });

        dialog.show();
    }

    /**
     * Each row sets both status fields and the label. The values match except for "all", which
     * sets status to "all" and multipleStatus to "", so dashboard and full-list requests each get
     * their own form of "every status".
     */
    @OnClick(R.id.tv_status)
    void tvStatusClick() {
        final Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.dialog_status);

        RelativeLayout relativeStatusAll = dialog.findViewById(R.id.relative_status_all);
        RelativeLayout relativeStatusNew = dialog.findViewById(R.id.relative_status_new);
        RelativeLayout relativeStatusReceived = dialog.findViewById(R.id.relative_status_received);
        RelativeLayout relativeStatusInProgress = dialog.findViewById(R.id.relative_status_in_progress);
        RelativeLayout relativeStatusCompleted = dialog.findViewById(R.id.relative_status_completed);
        RelativeLayout relativeStatusCancelled = dialog.findViewById(R.id.relative_status_cancelled);

        relativeStatusAll.setOnClickListener(view -> {
            status = "all";
            multipleStatus = "";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_all));
        });

        relativeStatusNew.setOnClickListener(view -> {
            status = "new";
            multipleStatus = "new";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_new));
        });

        relativeStatusReceived.setOnClickListener(view -> {
            status = "received";
            multipleStatus = "received";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_receive));
        });

        relativeStatusInProgress.setOnClickListener(view -> {
            status = "in-progress";
            multipleStatus = "in-progress";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_in_progress));
        });

        relativeStatusCompleted.setOnClickListener(view -> {
            status = "completed";
            multipleStatus = "completed";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_completed));
        });

        relativeStatusCancelled.setOnClickListener(view -> {
            status = "cancelled";
            multipleStatus = "cancelled";
            dialog.dismiss();
            tvStatus.setText(getString(R.string.tv_status_cancelled));
        });

        dialog.show();
    }

    /**
     * Each row stores one attribute key, or "" for all, in multipleAttr; only full-list requests
     * send it.
     */
    @OnClick(R.id.tv_attribute)
    void tvAttributeClick() {
        final Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.dialog_attribute);

        RelativeLayout relativeAllAttribute = dialog.findViewById(R.id.relative_all_attribute);
        RelativeLayout relativeNoSpvAttribute = dialog.findViewById(R.id.relative_no_spv_attribute);
        RelativeLayout relativeNoStaffAttribute = dialog.findViewById(R.id.relative_no_staff_attribute);
        RelativeLayout relativeBillingPendingAttribute = dialog.findViewById(R.id.relative_billing_pending_attribute);
        RelativeLayout relativeWorkDoneAttribute = dialog.findViewById(R.id.relative_work_done_attribute);
        RelativeLayout relativeNeedApprovalTenantAttribute = dialog.findViewById(R.id.relative_need_approval_tenant_attribute);
        RelativeLayout relativeWorkRejectAttribute = dialog.findViewById(R.id.relative_work_reject_attribute);

        relativeAllAttribute.setOnClickListener(view -> {
            multipleAttr = "";
            dialog.dismiss();
            tvAttribute.setText(getString(R.string.tv_all_attribute));
        });

        relativeNoSpvAttribute.setOnClickListener(view -> {
            multipleAttr = "spv";
            dialog.dismiss();
            tvAttribute.setText(getString(R.string.tv_no_spv));
        });

        relativeNoStaffAttribute.setOnClickListener(view -> {
            multipleAttr = "staff";
            dialog.dismiss();
            tvAttribute.setText(getString(R.string.tv_no_staff));
        });

        relativeBillingPendingAttribute.setOnClickListener(view -> {
            multipleAttr = "bill";
            dialog.dismiss();
            tvAttribute.setText(getString(R.string.tv_billing_pending));
        });

        relativeWorkDoneAttribute.setOnClickListener(view -> {
            multipleAttr = "workdone";
            dialog.dismiss();
            tvAttribute.setText(getString(R.string.tv_work_done));
        });

        relativeNeedApprovalTenantAttribute.setOnClickListener(view -> {
            multipleAttr = "showtenant";
            dialog.dismiss();
            // The need-approval row gets a different label when the last picked category id is
            // "19"; the key sent is "showtenant" either way.
            if (typeId.equals("19")) {
                tvAttribute.setText(getString(R.string.tv_need_approval_reporter));
            } else {
                tvAttribute.setText(getString(R.string.tv_need_approval_tenant));
            }
        });

        relativeWorkRejectAttribute.setOnClickListener(view -> {
            multipleAttr = "workreject";
            dialog.dismiss();
            tvAttribute.setText(getString(R.string.tv_work_reject));
        });

        dialog.show();
    }

    /**
     * The shared date picker fills the start and end text views. Their text is read as the date
     * range only by the sort and filter set-result handlers, in full-list mode.
     */
    @OnClick(R.id.tv_start_date)
    void tvStartDateClick() {
        ixnotorFunction.showDatePickerNoLimit(tvStartDate);
    }

    @OnClick(R.id.tv_end_date)
    void tvEndDateClick() {
        ixnotorFunction.showDatePickerNoLimit(tvEndDate);
    }

    /**
     * Requests one page of the full list. On page 1 it shows the top progress bar and records
     * search, sort and dates as the page-1 values. On later pages it shows the bottom spinner and
     * ignores those arguments, sending the recorded values instead. Type, status, attribute and
     * user are sent as given on every call.
     */
    private void getAllInquiry(String type,
                               String search,
                               String sort,
                               String from,
                               String until,
                               String status,
                               String multipleAttr,
                               String user) {
        if (page == 1) {
            progressBarTop.setVisibility(View.VISIBLE);
            pageSearch = search;
            pageSort = sort;
            pageFrom = from;
            pageUntil = until;
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The token is read from the preference on each call and prefixed with "Bearer "; the
        // argument after the type is always empty.
        IxnotorApp.getApiIxnotor()
                .allInquiryApi("Bearer " + ixnotorPreference.getToken(),
                        "application/json",
                        type,
                        "",
                        page,
                        pageSearch,
                        pageSort,
                        pageFrom,
                        pageUntil,
                        status,
                        multipleAttr,
                        user)
                .enqueue(new Callback<ListInquiryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ListInquiryResponse> call, @NonNull Response<ListInquiryResponse> response) {
                        // The spinner to hide is chosen by page at reply time. It is hidden before
                        // the isAdded check, so it goes away even when the reply is then dropped.
                        if (page == 1) {
                            progressBarTop.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                        // A reply that comes after the user has left this screen is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            if (response.isSuccessful()) {
                                // A null or empty page changes nothing except showing a toast: the
                                // list, the held reply and page stay as they were, so when page 1
                                // is empty the scroll listener stays idle.
                                if (response.body().getDataListInquiryResponseList() != null && !response.body().getDataListInquiryResponseList().isEmpty()) {
                                    // Each newer page replaces the held reply, so the last page
                                    // number compared by the scroll listeners always comes from
                                    // the latest page.
                                    listInquiryResponse = response.body();
                                    dataListInquiryResponseList.addAll(response.body().getDataListInquiryResponseList());

                                    if (!type.equals("") && search.equals("")) {
                                        InquiryListFragment.this.status.equals("");
                                    }

                                    //save data to local
                                    ixnotorPreference.clearDataInquiryList();
                                    ixnotorPreference.saveAllInquiryList(dataListInquiryResponseList);

                                    // A new adapter over the shared list is created and attached
                                    // on each page, instead of notifying the existing one.
                                    inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, dataListInquiryResponseList);
                                    rvInquiryList.setAdapter(inquiryListAdapter);
                                    inquiryListAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Data Kosong", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // An error status sets page back to 1 and shows the shared error
                                // dialog with the HTTP code. The rows and the held reply are kept,
                                // so when an earlier reply is held, the next scroll to the bottom
                                // asks for page 2.
                                page = 1;
                                ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list), response.code());
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply, such as a successful
                            // response with no body, is logged and reported with the response code
                            // through the same error dialog.
                            IxnotorLog.printStackTrace(e);
                            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list), response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ListInquiryResponse> call, @NonNull Throwable t) {
                        // The spinner is picked before page is stepped back below, so a failed
                        // page 2 hides the bottom spinner, not the top one.
                        if (page == 1) {
                            progressBarTop.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                        // A later page that failed is asked for again on the next scroll to the bottom.
                        if (page > 1) {
                            page -= 1;
                        }
                        IxnotorLog.printStackTrace(t);
                        // A reply that comes after the user has left this screen is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        if (String.valueOf(t.getMessage()).toLowerCase().contains("failed") || String.valueOf(t.getMessage()).toLowerCase().contains("out")) {
                            // no message for failed or timed-out requests
                        } else if (ixnotorFunction.checkInternet()) {
                            ixnotorFunction.showMessage(getActivity(),
                                    getString(R.string.title_error_list_inquiry),
                                    getString(R.string.null_server));
                        }
                    }
                });
    }

    /**
     * Requests one page of a dashboard list named by inquiryName. Only search and sort are
     * recorded on page 1 and reused by later pages; status, inquiryName and type are sent as
     * passed on every call. Reply handling matches getAllInquiry except for the cache rule and the
     * error title on failure.
     */
    private void getInquiryFromDashboard(String sort,
                                         String status,
                                         String search,
                                         String inquiryName,
                                         String type) {
        if (page == 1) {
            progressBarTop.setVisibility(View.VISIBLE);
            pageSearch = search;
            pageSort = sort;
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // After the sort, the request sends the page, a fixed empty argument, then status, the
        // page-1 search, the list key and the category id.
        IxnotorApp.getApiIxnotor()
                .inquiryFromDashboardApi("Bearer " + ixnotorPreference.getToken(),
                        "application/json",
                        pageSort,
                        page,
                        "",
                        status,
                        pageSearch,
                        inquiryName,
                        type)
                .enqueue(new Callback<ListInquiryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ListInquiryResponse> call, @NonNull Response<ListInquiryResponse> response) {
                        if (page == 1) {
                            progressBarTop.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                        // A reply that comes after the user has left this screen is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getDataListInquiryResponseList() != null && !response.body().getDataListInquiryResponseList().isEmpty()) {
                                    listInquiryResponse = response.body();
                                    dataListInquiryResponseList.addAll(response.body().getDataListInquiryResponseList());

                                    // As in getAllInquiry, a fresh adapter is built over the whole
                                    // accumulated list before the cache step, so the screen
                                    // updates even when the result is not cached.
                                    inquiryListAdapter = new InquiryListAdapter(getActivity(), relativeBackgroundFilter, relativeBackgroundSort, dataListInquiryResponseList);
                                    rvInquiryList.setAdapter(inquiryListAdapter);
                                    inquiryListAdapter.notifyDataSetChanged();

                                    // Only unfiltered results go to the offline cache: empty
                                    // search, status "" (the start) or "all" and no category. Sort
                                    // is not part of the check. The cached list includes every
                                    // page loaded so far.
                                    if (search.equals("") && (status.equals("") || status.equals("all")) && type.equals("")) {
                                        //save data to local
                                        switch (inquiryName) {
                                            // Both notProcess keys share one cache slot; the other
                                            // seven keys each map to their own slot, and a key
                                            // that matches no case is not cached.
                                            case "inquiry_awaiting_process":
                                            case "inquiry_not_processed_yet":
                                                ixnotorPreference.clearDataNotProcessInquiryList();
                                                ixnotorPreference.saveNotProcessInquiryList(dataListInquiryResponseList);
                                                break;
                                            case "inquiry_awaiting_schedule":
                                                ixnotorPreference.clearDataAwaitingScheduleInquiryList();
                                                ixnotorPreference.saveAwaitingScheduleInquiryList(dataListInquiryResponseList);
                                                break;
                                            case "inquiry_not_started_yet":
                                                ixnotorPreference.clearDataStartAndFinishInquiryList();
                                                ixnotorPreference.saveNotStartAndFinishInquiryList(dataListInquiryResponseList);
                                                break;
                                            case "inquiry_billing_pending":
                                                ixnotorPreference.clearDataAwaitingApproveBillingInquiryList();
                                                ixnotorPreference.saveAwaitingApproveBillingInquiryList(dataListInquiryResponseList);
                                                break;
                                            case "inquiry_billing_approved":
                                                ixnotorPreference.clearDataApproveBillingInquiryList();
                                                ixnotorPreference.saveApproveBillingInquiryList(dataListInquiryResponseList);
                                                break;
                                            case "inquiry_past_its_schedule":
                                                ixnotorPreference.clearDataPastItScheduleInquiryList();
                                                ixnotorPreference.savePastItsScheduleInquiryList(dataListInquiryResponseList);
                                                break;
                                            case "inquiry_awaiting_approval":
                                                ixnotorPreference.clearDataAwaitingApprovalInquiryList();
                                                ixnotorPreference.saveAwaitingApprovalInquiryList(dataListInquiryResponseList);
                                                break;
                                            case "inquiry_overdue":
                                                ixnotorPreference.clearDataOverdueInquiryList();
                                                ixnotorPreference.saveOverdueInquiryList(dataListInquiryResponseList);
                                                break;
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Data Kosong", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Error handling matches getAllInquiry: page goes back to 1, the
                                // shared error dialog shows the HTTP code, and the loaded rows are
                                // kept.
                                page = 1;
                                ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list), response.code());
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_list), response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ListInquiryResponse> call, @NonNull Throwable t) {
                        if (page == 1) {
                            progressBarTop.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                        // A later page that failed is asked for again on the next scroll to the bottom.
                        if (page > 1) {
                            page -= 1;
                        }
                        IxnotorLog.printStackTrace(t);
                        // A reply that comes after the user has left this screen is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        if (String.valueOf(t.getMessage()).toLowerCase().contains("failed") || String.valueOf(t.getMessage()).toLowerCase().contains("out")) {
                            // no message for failed or timed-out requests
                        } else if (ixnotorFunction.checkInternet()) {
                            ixnotorFunction.showMessage(getActivity(),
                                    getString(R.string.title_error_inquiry_dashboard),
                                    getString(R.string.null_server));
                        }
                    }
                });
    }

    /**
     * Called on each connectivity change, it only toggles the offline status strip and pull to
     * refresh: offline shows the strip and disables swipe, online hides it and enables swipe. It
     * does not reload the list.
     */
    private void showSnackBarConnection(boolean isConnect) {
        if (isConnect) {
            linearStatusMode.setVisibility(View.GONE);
            swipeLayoutInquiryList.setEnabled(true);
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            swipeLayoutInquiryList.setEnabled(false);
        }
    }

    /**
     * The listener is removed after the base call; an exception from the checker is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Forwards each change to showSnackBarConnection.
        showSnackBarConnection(isConnected);
    }
}
