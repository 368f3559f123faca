/*
 * Connects InquiryListFragment's list, search row, filter panel and sort panel views to its
 * fields, and routes taps on seventeen of them to the fragment's matching click method. The
 * constructor looks up each id in source, verifies the type and assigns the field, stopping with
 * an exception at the first missing or mistyped view. Each clickable view gets a
 * DebouncingOnClickListener and is also remembered here. unbind reverses all of this exactly once:
 * it nulls the thirty-eight fields, then clears and forgets each remembered view's listener.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the inquiry list, its search, filter and sort panels, and routes the filter chips, date
 * fields, sort options, panel open/close and apply buttons to their handlers.
 */
public class InquiryListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private InquiryListFragment target;

    /**
     * Each clickable view is stored twice, as a fragment field and here. unbind nulls the fragment
     * fields first and still needs these references to remove the listeners.
     */
    private View tvAllCategoryView;
    private View tvCreateByView;
    private View tvStatusView;
    private View tvAttributeView;
    private View tvStartDateView;
    private View tvEndDateView;
    private View ivSearchView;
    private View relativeProblemView;
    private View relativeScheduleView;
    private View relativeLastUpdateView;
    private View relativeTenantNameView;
    private View ivCloseSortView;
    private View btnSetResultSortView;
    private View relativeSortView;
    private View relativeFilterView;
    private View ivCloseFilterView;
    private View btnSetResultFilterView;

    /**
     * Must be given the already inflated layout root as source, since every id is looked up from
     * it.
     */
    public InquiryListFragment_ViewBinding(final InquiryListFragment target, View source) {
        this.target = target;

        // Reused for every clickable lookup: findRequiredView returns a plain View, which is kept
        // for the listener before castView checks and assigns the typed field.
        View view;
        // Fields without a listener use findRequiredViewAsType, which finds and type-checks in one
        // call.
        target.rvInquiryList = Utils.findRequiredViewAsType(source, R.id.rv_inquiry_list, "field 'rvInquiryList'", RecyclerView.class);
        // The filter chips tvAllCategory, tvCreateBy, tvStatus and tvAttribute each route taps to
        // the fragment method of the same name with Click appended.
        view = Utils.findRequiredView(source, R.id.tv_all_category, "field 'tvAllCategory' and method 'tvAllCategoryClick'");
        target.tvAllCategory = Utils.castView(view, R.id.tv_all_category, "field 'tvAllCategory'", TextView.class);
        tvAllCategoryView = view;
        // The debounce ignores a tap that comes before an earlier one has been handled, so a
        // double tap calls tvAllCategoryClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAllCategoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_by, "field 'tvCreateBy' and method 'tvCreateByClick'");
        target.tvCreateBy = Utils.castView(view, R.id.tv_create_by, "field 'tvCreateBy'", TextView.class);
        tvCreateByView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCreateByClick();
            }
        });
        // tvStatus and tvAttribute below follow the same steps: find, cast and assign, then
        // remember the view and attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'tvStatusClick'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        tvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvStatusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute' and method 'tvAttributeClick'");
        target.tvAttribute = Utils.castView(view, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
        tvAttributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAttributeClick();
            }
        });
        // The start and end date fields route taps to tvStartDateClick and tvEndDateClick, bound
        // the same way as the chips.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'tvStartDateClick'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvStartDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'tvEndDateClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvEndDateClick();
            }
        });
        // etSearch, ivSort and ivFilter get no listener here. The sort and filter taps this binder
        // routes go through relativeSort and relativeFilter below.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        // The search icon is the only search control wired to a handler, ivSearchClick; the text
        // field is only bound.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'ivSearchClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSearchClick();
            }
        });
        // The progress bars, scroll container, swipe-refresh layout, offline banner and its
        // counter are bound as fields only, with no click routing.
        target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'progressBarTop'", ProgressBar.class);
        target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.swipeLayoutInquiryList = Utils.findRequiredViewAsType(source, R.id.swipe_layout_inquiry_list, "field 'swipeLayoutInquiryList'", SwipeRefreshLayout.class);
        target.linearOffline = Utils.findRequiredViewAsType(source, R.id.linear_offline, "field 'linearOffline'", LinearLayout.class);
        target.tvCountInquiryOffline = Utils.findRequiredViewAsType(source, R.id.tv_count_inquiry_offline, "field 'tvCountInquiryOffline'", TextView.class);
        target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
        target.linearFilterNotAttributeFromDateEndDate = Utils.findRequiredViewAsType(source, R.id.linear_filter_not_attribute_from_date_end_date, "field 'linearFilterNotAttributeFromDateEndDate'", LinearLayout.class);
        // relativeBackgroundSort is bound without a listener, unlike the sort options bound after
        // it.
        target.relativeBackgroundSort = Utils.findRequiredViewAsType(source, R.id.relative_background_sort, "field 'relativeBackgroundSort'", RelativeLayout.class);
        // The four sort options (problem, schedule, last update, tenant name) each pair a
        // clickable RelativeLayout with a check ImageView bound right after it. The click goes to
        // the option's own method, such as relativeProblemClick.
        view = Utils.findRequiredView(source, R.id.relative_problem, "field 'relativeProblem' and method 'relativeProblemClick'");
        target.relativeProblem = Utils.castView(view, R.id.relative_problem, "field 'relativeProblem'", RelativeLayout.class);
        relativeProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeProblemClick();
            }
        });
        // Bound without a listener; only its option row receives taps here.
        target.ivProblemCheck = Utils.findRequiredViewAsType(source, R.id.iv_problem_check, "field 'ivProblemCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_schedule, "field 'relativeSchedule' and method 'relativeScheduleClick'");
        target.relativeSchedule = Utils.castView(view, R.id.relative_schedule, "field 'relativeSchedule'", RelativeLayout.class);
        relativeScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeScheduleClick();
            }
        });
        target.ivScheduleCheck = Utils.findRequiredViewAsType(source, R.id.iv_schedule_check, "field 'ivScheduleCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_last_update, "field 'relativeLastUpdate' and method 'relativeLastUpdateClick'");
        target.relativeLastUpdate = Utils.castView(view, R.id.relative_last_update, "field 'relativeLastUpdate'", RelativeLayout.class);
        relativeLastUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeLastUpdateClick();
            }
        });
        target.ivLastUpdateCheck = Utils.findRequiredViewAsType(source, R.id.iv_last_update_check, "field 'ivLastUpdateCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_tenant_name, "field 'relativeTenantName' and method 'relativeTenantNameClick'");
        target.relativeTenantName = Utils.castView(view, R.id.relative_tenant_name, "field 'relativeTenantName'", RelativeLayout.class);
        relativeTenantNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeTenantNameClick();
            }
        });
        target.ivTenantNameCheck = Utils.findRequiredViewAsType(source, R.id.iv_tenant_name_check, "field 'ivTenantNameCheck'", ImageView.class);
        // Closing the sort panel goes to ivCloseSortClick and applying it goes to
        // btnSetResultSortClick. The binder itself keeps no sort state.
        view = Utils.findRequiredView(source, R.id.iv_close_sort, "field 'ivCloseSort' and method 'ivCloseSortClick'");
        target.ivCloseSort = Utils.castView(view, R.id.iv_close_sort, "field 'ivCloseSort'", ImageView.class);
        ivCloseSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseSortClick();
            }
        });
        // btnSetResultSort is typed as a Button, so castView throws if the layout holds another
        // widget type under this id.
        view = Utils.findRequiredView(source, R.id.btn_set_result_sort, "field 'btnSetResultSort' and method 'btnSetResultSortClick'");
        target.btnSetResultSort = Utils.castView(view, R.id.btn_set_result_sort, "field 'btnSetResultSort'", Button.class);
        btnSetResultSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSetResultSortClick();
            }
        });
        // relativeBackgroundFilter is a field only; no taps are routed from it.
        target.relativeBackgroundFilter = Utils.findRequiredViewAsType(source, R.id.relative_background_filter, "field 'relativeBackgroundFilter'", RelativeLayout.class);
        // relativeSort and, further down, relativeFilter route taps to relativeSortClick and
        // relativeFilterClick.
        view = Utils.findRequiredView(source, R.id.relative_sort, "field 'relativeSort' and method 'relativeSortClick'");
        target.relativeSort = Utils.castView(view, R.id.relative_sort, "field 'relativeSort'", RelativeLayout.class);
        relativeSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeSortClick();
            }
        });
        // The two active markers are CircleImageView fields with no click routing.
        target.ivFilterActive = Utils.findRequiredViewAsType(source, R.id.iv_filter_active, "field 'ivFilterActive'", CircleImageView.class);
        target.ivSortActive = Utils.findRequiredViewAsType(source, R.id.iv_sort_active, "field 'ivSortActive'", CircleImageView.class);
        // If relative_filter were missing, the constructor would stop here, leaving the fields
        // above it assigned and no binder returned to unbind them.
        view = Utils.findRequiredView(source, R.id.relative_filter, "field 'relativeFilter' and method 'relativeFilterClick'");
        target.relativeFilter = Utils.castView(view, R.id.relative_filter, "field 'relativeFilter'", RelativeLayout.class);
        relativeFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeFilterClick();
            }
        });
        // The filter panel's close and apply controls mirror the sort panel's and go to
        // ivCloseFilterClick and btnSetResultFilterClick.
        view = Utils.findRequiredView(source, R.id.iv_close_filter, "field 'ivCloseFilter' and method 'ivCloseFilterClick'");
        target.ivCloseFilter = Utils.castView(view, R.id.iv_close_filter, "field 'ivCloseFilter'", ImageView.class);
        ivCloseFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseFilterClick();
            }
        });
        // Apply filter is the last lookup, so its listener is attached only when every earlier id
        // was found.
        view = Utils.findRequiredView(source, R.id.btn_set_result_filter, "field 'btnSetResultFilter' and method 'btnSetResultFilterClick'");
        target.btnSetResultFilter = Utils.castView(view, R.id.btn_set_result_filter, "field 'btnSetResultFilter'", Button.class);
        btnSetResultFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSetResultFilterClick();
            }
        });
    }

    @Override
    public void unbind() {
        InquiryListFragment target = this.target;
        // Clearing target before the fields makes a repeated unbind throw IllegalStateException
        // rather than run again on nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the thirty-eight fields set in the constructor is nulled, so the fragment holds
        // no views from the released layout.
        target.rvInquiryList = null;
        target.tvAllCategory = null;
        target.tvCreateBy = null;
        target.tvStatus = null;
        target.tvAttribute = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.etSearch = null;
        target.ivSort = null;
        target.ivFilter = null;
        target.ivSearch = null;
        target.progressBarTop = null;
        target.linearSearch = null;
        target.nestedScroll = null;
        target.progressBar = null;
        target.swipeLayoutInquiryList = null;
        target.linearOffline = null;
        target.tvCountInquiryOffline = null;
        target.linearStatusMode = null;
        target.linearFilterNotAttributeFromDateEndDate = null;
        target.relativeBackgroundSort = null;
        target.relativeProblem = null;
        target.ivProblemCheck = null;
        target.relativeSchedule = null;
        target.ivScheduleCheck = null;
        target.relativeLastUpdate = null;
        target.ivLastUpdateCheck = null;
        target.relativeTenantName = null;
        target.ivTenantNameCheck = null;
        target.ivCloseSort = null;
        target.btnSetResultSort = null;
        target.relativeBackgroundFilter = null;
        target.relativeSort = null;
        target.ivFilterActive = null;
        target.ivSortActive = null;
        target.relativeFilter = null;
        target.ivCloseFilter = null;
        target.btnSetResultFilter = null;

        // Listeners are removed from the remembered views after the fields are cleared, which is
        // why those views are stored separately. Each anonymous listener holds target, so leaving
        // one in place would keep the fragment reachable from the old views.
        tvAllCategoryView.setOnClickListener(null);
        tvAllCategoryView = null;
        tvCreateByView.setOnClickListener(null);
        tvCreateByView = null;
        tvStatusView.setOnClickListener(null);
        tvStatusView = null;
        tvAttributeView.setOnClickListener(null);
        tvAttributeView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        // These pairs follow constructor order, but any order works, since each pair only touches
        // its own view.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        relativeProblemView.setOnClickListener(null);
        relativeProblemView = null;
        relativeScheduleView.setOnClickListener(null);
        relativeScheduleView = null;
        relativeLastUpdateView.setOnClickListener(null);
        relativeLastUpdateView = null;
        relativeTenantNameView.setOnClickListener(null);
        relativeTenantNameView = null;
        ivCloseSortView.setOnClickListener(null);
        ivCloseSortView = null;
        btnSetResultSortView.setOnClickListener(null);
        btnSetResultSortView = null;
        relativeSortView.setOnClickListener(null);
        relativeSortView = null;
        relativeFilterView.setOnClickListener(null);
        relativeFilterView = null;
        ivCloseFilterView.setOnClickListener(null);
        ivCloseFilterView = null;
        btnSetResultFilterView.setOnClickListener(null);
        // After this the binder holds neither views nor target, so it cannot be used to bind
        // again.
        btnSetResultFilterView = null;
    }
}
