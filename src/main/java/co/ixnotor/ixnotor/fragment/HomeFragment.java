/*
 * Runs the home dashboard screen, shown inside MainActivity, which greets the user, shows today's
 * inquiry and maintenance counts, and shows inquiry status counts chosen by the user's dashboard
 * type. onCreateView binds the views, builds the presenter, applies the cached profile's
 * permissions, registers for connectivity changes and checks for an app update. Online, it sends
 * device info; offline, it redraws everything from cached preference data through the same view
 * callbacks the presenter uses. A profile load picks typeDashboard, which decides the count
 * request, the visible count rows and the extra passed to each InquiryListFragment opened from a
 * row. The sync button sends inquiry photos, starts and finishes queued offline, and the success
 * callbacks clear each queue entry and refetch today's schedule.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInternalWorkOrderActivity;
import co.ixnotor.ixnotor.activity.InquiryScheduleTodayActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.MaintenanceScheduleTodayActivity;
import co.ixnotor.ixnotor.implement.HomePresenterImp;
import co.ixnotor.ixnotor.presenter.HomePresenter;
import co.ixnotor.ixnotor.view.HomeView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.function.IxnotorPermission;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.base.util.LocaleHelper;
import co.ixnotor.base.util.Version;
import co.ixnotor.cloud.response.countdashboard.CountDashboardResponse;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquiryscheduledtoday.DataInquiryScheduledTodayResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.dataOffline.InquiryFinishWorkModel;
import co.ixnotor.local.dataOffline.InquiryStartWorkModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeFragment
 * <p>
 * This class to view UI
 * Howmuch data in this page  :
 * -ScheduleMaintenances
 * -ScheduleInquiries
 **/
public class HomeFragment extends IxnotorFragment implements HomeView, InternetConnectivityListener {

    /**
     * Passed to both the presenter and getDeviceInfo, so either can show it while a request runs.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.swipe_layout_dashboard)
    SwipeRefreshLayout swipeRefreshLayoutDashboard;
    /**
     * Offline banner: showSnackBarConnection shows it on a lost connection and hides it again on
     * reconnect.
     */
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;

    // This variable to view schedule today
    @BindView(R.id.tv_count_inquiry_today)
    TextView tvCountInquiryToday;
    /**
     * Handed to the presenter in onCreateView, which drives it while today's inquiries load.
     */
    @BindView(R.id.shimmer_inquiry_schedule_today)
    ShimmerFrameLayout shimmerInquiryScheduleToday;
    /**
     * Visibility is set by IxnotorPermission in getPermission, and showSnackBarConnection disables
     * it and restyles it grey while offline.
     */
    @BindView(R.id.btn_create_internal_work_order)
    Button btnCreateInternalWorkOrder;

    @BindView(R.id.rv_inquiry_list)
    RecyclerView rvInquiryList;
    @BindView(R.id.tv_count_management_today)
    TextView tvCountManagementToday;
    @BindView(R.id.shimmer_maintenance_schedule_today)
    ShimmerFrameLayout shimmerMaintenanceScheduleToday;
    @BindView(R.id.linear_not_process)
    LinearLayout linearNotProcess;
    @BindView(R.id.view_not_process)
    View viewNotProcess;
    @BindView(R.id.tv_count_inquiry_not_process)
    TextView tvCountInquiryNotProcess;
    @BindView(R.id.tv_count_inquiry_overdue)
    TextView tvCountInquiryOverdue;
    @BindView(R.id.tv_inquiry_not_process)
    TextView tvInquiryNotProcess;

    /**
     * Shown only when loadTotalAndDataInquiryScheduleTodaySuccess finds queued offline work for
     * today's inquiries, and hidden otherwise.
     */
    @BindView(R.id.linear_status_mode_online)
    LinearLayout linearStatusModeOnline;
    /**
     * Dashboard type picked from the profile's permission flags; it stays "" until
     * loadDataProfileSuccess or loadCountDashboardSuccess runs, and each inquiry row click passes
     * it on.
     */
    private String typeDashboard = "";
    @BindView(R.id.tv_count_inquiry)
    TextView tvCountInquiry;
    @BindView(R.id.linear_awaiting_schedule)
    LinearLayout linearAwaitingSchedule;
    @BindView(R.id.view_awaiting_schedule)
    View viewAwaitingSchedule;
    @BindView(R.id.tv_count_inquiry_awaiting_schedule)
    TextView tvCountInquiryAwaitingSchedule;
    @BindView(R.id.linear_not_start_and_finish)
    LinearLayout linearNotStartAndFinish;
    @BindView(R.id.view_not_start_and_finish)
    View viewNotStartAndFinish;
    @BindView(R.id.tv_count_inquiry_not_start_and_finish)
    TextView tvCountInquiryNotStartAndFinish;
    @BindView(R.id.linear_awaiting_approve_billing)
    LinearLayout linearAwaitingApproveBilling;
    @BindView(R.id.view_awaiting_approve_billing)
    View viewAwaitingApproveBilling;
    @BindView(R.id.tv_count_inquiry_awaiting_approve_billing)
    TextView tvCountInquiryAwaitingApproveBilling;
    @BindView(R.id.linear_approve_billing)
    LinearLayout linearApproveBilling;
    @BindView(R.id.view_approve_billing)
    View viewApproveBilling;
    @BindView(R.id.tv_count_inquiry_approve_billing)
    TextView tvCountInquiryApproveBilling;
    @BindView(R.id.linear_awaiting_approval)
    LinearLayout linearAwaitingApproval;
    @BindView(R.id.tv_count_inquiry_awaiting_approval)
    TextView tvCountInquiryAwaitingApproval;
    @BindView(R.id.tv_awaiting_approve)
    TextView tvAwaitingApprove;
    @BindView(R.id.linear_inquiry_overdue)
    LinearLayout linearInquiryOverdue;
    /**
     * Hidden only in the "dashboardstaff" case of loadCountDashboardSuccess.
     */
    @BindView(R.id.card_inquiry_count)
    CardView cardInquiryCount;
    /**
     * Visible only for "dashboardtr"; the overdue click handler is bound to this card as well as
     * to its row.
     */
    @BindView(R.id.card_inquiry_overdue)
    CardView cardInquiryOverdue;
    /**
     * Shown or hidden together with MainActivity's maintenance menu whenever the AssetMobileStaff
     * flag is checked.
     */
    @BindView(R.id.card_management_today)
    CardView cardAssetManagement;
    @BindView(R.id.linear_inquiry_past_its_schedule)
    LinearLayout linearInquiryPastItsSchedule;
    @BindView(R.id.view_inquiry_past_its_schedule)
    View viewInquiryPastItsSchedule;
    @BindView(R.id.tv_count_inquiry_past_its_schedule)
    TextView tvCountInquiryPastItsSchedule;
    @BindView(R.id.linear_no_inquiry)
    LinearLayout linearNoInquiry;


    /**
     * Created from the host activity in onCreateView; the cache for the profile, counts, today's
     * schedule and queued offline work.
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Built in onCreateView with this fragment as its view, so its results come back through the
     * HomeView callbacks below.
     */
    private HomePresenter homePresenter;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Kept so checkVersion, which runs on create and on every resume, does not stack a second
     * update dialog over one still showing.
     */
    private AlertDialog updateDialog;

    /**
     * onCreateView
     * This method to check profile and list inquiry schedule today
     *
     * @param inflater,           to BindView
     * @param container,          to BindView
     * @param savedInstanceState, to BindView
     * @return The inflated layout  : viewer, inquiry of today, maintenance of today, check profile
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // This variable to BindView
        ButterKnife.bind(this, view);

        // This variable to create preference
        ixnotorPreference = new IxnotorPreference(getActivity());

        // This variable to create function
        ixnotorFunction = new IxnotorFunction(getActivity());

        //get firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // This variable to create presenter implement view
        homePresenter = new HomePresenterImp(this, getActivity(), ixnotorPreference, ixnotorFunction, progressBar, shimmerInquiryScheduleToday, shimmerMaintenanceScheduleToday);

        // This check permission profile
        getPermission(ixnotorPreference.getDataProfile());

        // This variable to check connection
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Connectivity changes arrive in onInternetConnectivityChanged; onDestroy removes this
        // listener again.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // This variable to view profile
        tvFullName.setText(getString(R.string.tv_hi) + ", " + ixnotorPreference.getDataProfile().getUserResponse().getFullName());

        // Hide the activity title
        ((MainActivity) getActivity()).tvTitle.setVisibility(View.GONE);

        // This method to clear data visitor
        ixnotorPreference.clearVisitorData();

        //This method to check version to update
        checkVersion();

        // This method to check internet connection
        if (ixnotorFunction.checkInternet()) {

            // Sends the device details with the hard-coded app version "2.4.1", the same string
            // checkVersion compares against the latest version.
            ixnotorFunction.getDeviceInfo(progressBar, ixnotorPreference.getToken(), ixnotorPreference.getDataProfile().getUserResponse().getUserId(), getString(R.string.app_name), "2.4.1", "Android " + ixnotorFunction.getAndroidVersion(), ixnotorFunction.getImei(), ixnotorFunction.getAndroidManufacture(), ixnotorFunction.getPhoneModel(), ixnotorFunction.getPhoneModel(), ixnotorFunction.getTimeZone(), ixnotorFunction.getLocale(), ixnotorPreference.getToken());

        } else {
            // Offline, the screen is rebuilt from cached data in the same order the online path
            // fills it: profile, counts, then today's inquiries and maintenance.
            try {
                loadDataProfileSuccess(ixnotorPreference.getDataProfile());
                loadCountDashboardSuccess(ixnotorPreference.getDataProfile(), ixnotorPreference.getDataCountDashboard());
                loadTotalAndDataInquiryScheduleTodaySuccess();
                loadTotalAndDataMaintenanceScheduleTodaySuccess();

            } catch (Exception e) {
                // Any exception here, such as a missing cached count, is only logged so
                // onCreateView can still return the view.
                IxnotorLog.printStackTrace(e);
            }
        }

        // This method to refresh inquiry and maintenance schedule today and this profile
        swipeRefreshLayoutDashboard.setOnRefreshListener(() -> {
            // Cached schedule data is cleared first so the refresh does not show stale totals;
            // profileApi then starts the chain that reloads them.
            ixnotorPreference.clearDataScheduleToday();
            homePresenter.profileApi();
            // Stops the pull indicator at once instead of waiting for the requests; the
            // presenter's own progress and shimmer views show the loading.
            swipeRefreshLayoutDashboard.setRefreshing(false);
        });

        return view;
    }

    @Override
    public void onResume() {
        // Checking again on resume brings the update dialog back when the user returns without
        // updating.
        super.onResume();

        //This method to check version to update
        checkVersion();
    }

    /**
     * checkVersion
     * Shows an update dialog when the profile reports a newer app version
     */
    void checkVersion() {
        try {
            if (ixnotorPreference.getDataProfile() != null) {
                // Same string as the version sent in getDeviceInfo; it is compared with the latest
                // staff Android version stored in the cached profile.
                String versionName = "2.4.1";
                Version currentVersion = new Version(versionName);
                Version latestVersion = new Version(ixnotorPreference.getDataProfile().getLatestStaffAndroidVer());

                final String packageName = getActivity().getPackageName();
                // The dialog is built only when the current version orders before the latest one
                // and no earlier update dialog is still on screen.
                if (currentVersion.compareTo(latestVersion) < 0 && (updateDialog == null || !updateDialog.isShowing())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Not cancelable, so back or an outside tap cannot close it; tapping OK closes
                    // it, and the next onResume check shows it again.
                    builder.setMessage(R.string.message_dialog_update).setCancelable(false)
                            .setPositiveButton("OK", (dialog, id) -> {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                }
                            });
                    updateDialog = builder.create();
                    updateDialog.show();

                }
            }
        } catch (Exception e) {
            // Failures from the version parsing, or a null getActivity() when reading the package
            // name, are logged and no dialog is shown.
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * getPermission
     * Check permission to profile
     *
     * @param dataProfileResponse, to call get permission
     */
    private void getPermission(DataProfileResponse dataProfileResponse) {
        // This variable to check permission in create internal work order
        new IxnotorPermission(getActivity(), dataProfileResponse).getCreateInternalWorkOrderMenu(btnCreateInternalWorkOrder);

        // This method to check permission in maintenance menu
        if (dataProfileResponse.getAssetMobileStaff() != null && !dataProfileResponse.getAssetMobileStaff().equals("0")) {
            ((MainActivity) getActivity()).relativeMenuMaintenance.setVisibility(View.VISIBLE);
            // Any non-null flag other than "0" grants the maintenance card and menu; null or "0"
            // hides both. The package flag below follows the same rule.
            cardAssetManagement.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).relativeMenuMaintenance.setVisibility(View.GONE);
            cardAssetManagement.setVisibility(View.GONE);
        }

        // This method to check permission  in package menu
        if (dataProfileResponse.getPackageManagement() != null && !dataProfileResponse.getPackageManagement().equals("0")) {
            ((MainActivity) getActivity()).relativeMenuPackage.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).relativeMenuPackage.setVisibility(View.GONE);
        }

    }

    /**
     * cardInquiryTodayClick
     * This method to view data inquiry schedule to today
     */
    @OnClick(2131361937)
    void cardInquiryTodayClick() {
        // Opens the today's inquiry schedule screen, which is separate from the list fragments the
        // status rows open.
        Intent i = new Intent(getActivity(), InquiryScheduleTodayActivity.class);
        startActivity(i);
    }

    /**
     * cardManagementTodayClick
     * This method to view data maintenance schedule to today
     */
    @OnClick(R.id.card_management_today)
    void cardManagementTodayClick() {
        // Opens the today's maintenance schedule screen; the card is visible only when the
        // AssetMobileStaff permission allows it.
        Intent i = new Intent(getActivity(), MaintenanceScheduleTodayActivity.class);
        startActivity(i);
    }

    /**
     * ivMenuClick
     * This method to view open drawer layout
     */
    @OnClick(R.id.iv_menu)
    void ivMenuClick() {
        // This check fragment
        if (getActivity() == null) {
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("startMain", "");
            startActivity(i);
        } else {
            ((MainActivity) getActivity()).drawerLayout.openDrawer(GravityCompat.START);
        }
    }


    /**
     * linearNotProcessClick
     * This method to view fragment inquiry list
     */
    @OnClick(R.id.linear_not_process)
    void linearNotProcessClick() {
        // Each status row builds a new InquiryListFragment and asks MainActivity to swap it in,
        // passing a page key and the current typeDashboard.
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // "formPage" names the list to show; the typeDashboard sent with it is whatever the last
        // profile or count load set, or "" if neither has run.
        bundle.putString("formPage", "notProcess");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }

    /**
     * linearAwaitingScheduleClick
     * This method to view fragment inquiry list
     */
    @OnClick(R.id.linear_awaiting_schedule)
    void linearAwaitingScheduleClick() {
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // Key "awaitingSchedule"; the only row visible for every type except staff when counts are
        // present.
        bundle.putString("formPage", "awaitingSchedule");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }

    /**
     * linearNotStartAndFinishClick
     * This method to view fragment inquiry list
     */
    @OnClick(R.id.linear_not_start_and_finish)
    void linearNotStartAndFinishClick() {
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // Key "notStartAndFinish"; its row is made visible only for the "dashboardspv" type.
        bundle.putString("formPage", "notStartAndFinish");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }


    /**
     * linearAwaitingApproveBillingClick
     * This method to view fragment inquiry list
     */
    @OnClick(R.id.linear_awaiting_approve_billing)
    void linearAwaitingApproveBillingClick() {
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // Key "awaitingApproveBilling"; its row is made visible only for the "dashboardtr" type.
        bundle.putString("formPage", "awaitingApproveBilling");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }

    /**
     * linearApproveBillingClick
     * This method to view fragment inquiry list
     */
    @OnClick(R.id.linear_approve_billing)
    void linearApproveBillingClick() {
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // The key sent here is "inquiryBillingApproved", not a name derived from the handler, so
        // the list page must match this exact string.
        bundle.putString("formPage", "inquiryBillingApproved");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }

    /**
     * linearInquiryPastItsScheduleClick
     * This method to view fragment inquiry list
     */
    @OnClick(R.id.linear_inquiry_past_its_schedule)
    void linearInquiryPastItsScheduleClick() {
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // Key "inquiryPastItsSchedule"; its row is made visible only for the "dashboardbm" type.
        bundle.putString("formPage", "inquiryPastItsSchedule");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }

    /**
     * linearAwaitingApprovalClick
     * This method to view fragment inquiry list
     */
    @OnClick(R.id.linear_awaiting_approval)
    void linearAwaitingApprovalClick() {
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // Key "awaitingApproval"; its row is made visible only for the "dashboardtr" type.
        bundle.putString("formPage", "awaitingApproval");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }

    /**
     * linearInquiryOverdueClick
     * This method to view fragment inquiry list
     */
    @OnClick({R.id.linear_inquiry_overdue, R.id.card_inquiry_overdue})
    void linearInquiryOverdueClick() {
        InquiryListFragment inquiryListFragment = new InquiryListFragment();
        Bundle bundle = new Bundle();
        // Key "inquiryOverdue", sent both from the BM overdue row and from the TR overdue card,
        // because this handler is bound to both.
        bundle.putString("formPage", "inquiryOverdue");
        bundle.putString("typeDashboard", typeDashboard);
        inquiryListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).replaceFragment(inquiryListFragment);
    }

    /**
     * btnCreateInternalWorkOrderClick
     * This method to create Internal Work Order
     */
    @OnClick(R.id.btn_create_internal_work_order)
    void btnCreateInternalWorkOrderClick() {
        // Reached only while the button is enabled, that is, when the user has the permission and
        // the device is online.
        Intent i = new Intent(getActivity(), CreateInternalWorkOrderActivity.class);
        startActivity(i);
    }


    /**
     * showSnackBarConnection
     * This method to check connection
     *
     * @param isConnected, to check connection
     */
    private void showSnackBarConnection(boolean isConnected) {
        // On reconnect, profileApi restarts the online load chain, and the offline banner, pull
        // refresh and create button are restored.
        if (isConnected) {
            homePresenter.profileApi();
            linearStatusMode.setVisibility(View.GONE);
            swipeRefreshLayoutDashboard.setEnabled(true);
            btnCreateInternalWorkOrder.setBackgroundResource(R.drawable.btn_design);
            // getResources() needs an attached fragment, so a connectivity event after detach
            // would throw here.
            btnCreateInternalWorkOrder.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnCreateInternalWorkOrder.setEnabled(true);
        } else {
            // Offline: pull refresh and internal work order creation are disabled, since both need
            // the network.
            linearStatusMode.setVisibility(View.VISIBLE);
            swipeRefreshLayoutDashboard.setEnabled(false);
            btnCreateInternalWorkOrder.setBackgroundResource(R.drawable.btn_design_disable);
            btnCreateInternalWorkOrder.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnCreateInternalWorkOrder.setEnabled(false);

            // Redraws from the cached profile, counts and schedule, as onCreateView does offline;
            // exceptions are only logged.
            try {
                loadDataProfileSuccess(ixnotorPreference.getDataProfile());
                loadCountDashboardSuccess(ixnotorPreference.getDataProfile(), ixnotorPreference.getDataCountDashboard());
                loadTotalAndDataInquiryScheduleTodaySuccess();
                loadTotalAndDataMaintenanceScheduleTodaySuccess();
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
            }

        }
    }

    /**
     * onDestroy
     * This method to destroy class and remove the connectivity listener
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because the checker field is still null, and this throws, if onCreateView
            // failed before it was assigned.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Called by the checker on each connectivity change; all handling happens in
        // showSnackBarConnection.
        showSnackBarConnection(isConnected);
    }


    /**
     * loadDataProfileSuccess
     * Check profile when success
     *
     * @param dataProfileResponse, to check permission
     */
    @Override
    public void loadDataProfileSuccess(DataProfileResponse dataProfileResponse) {
        //get user preference for language
        ixnotorPreference.saveSetIsoLanguage(dataProfileResponse.getUserResponse().getLocalizationUserResponse().getIsoCode());
        // Language ISO code and id are saved before the locale is applied, because setLocale reads
        // the ISO code back from the preference.
        ixnotorPreference.saveSetLanguage(dataProfileResponse.getUserResponse().getLocalizationUserResponse().getLangId());
        LocaleHelper.setLocale(getActivity(), ixnotorPreference.getSetIsoLanguage());

        // This method saving data to preference
        ixnotorPreference.saveProfile(dataProfileResponse);

        // This method to check permission in visitor menu
        if (dataProfileResponse.getVisitorManagement() != null && !dataProfileResponse.getVisitorManagement().equals("0")) {
            ((MainActivity) getActivity()).relativeMenuVisitor.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).relativeMenuVisitor.setVisibility(View.GONE);
        }

        // This method to call api inquiry list of the day
        if (ixnotorFunction.checkInternet()) {
            // Today's inquiries are fetched only online; offline, the cached total and list are
            // drawn by loadTotalAndDataInquiryScheduleTodaySuccess.
            homePresenter.getInquiryScheduledTodayApi();
        }

        // This method to check permit to view
        if (dataProfileResponse.getAssetMobileStaff() != null && !dataProfileResponse.getAssetMobileStaff().equals("0")) {
            ((MainActivity) getActivity()).relativeMenuMaintenance.setVisibility(View.VISIBLE);
            cardAssetManagement.setVisibility(View.VISIBLE);

            // This method to check internet to call api maintenance schedule today
            if (ixnotorFunction.checkInternet()) {
                // The maintenance schedule is requested only for users whose AssetMobileStaff flag
                // is non-null and not "0", and only while online.
                homePresenter.getMaintenanceScheduledTodayApi();
            }
        } else {
            ((MainActivity) getActivity()).relativeMenuMaintenance.setVisibility(View.GONE);
            cardAssetManagement.setVisibility(View.GONE);
        }

        // This method to check permission role in package menu
        if (dataProfileResponse.getPackageManagement() != null && !dataProfileResponse.getPackageManagement().equals("0")) {
            ((MainActivity) getActivity()).relativeMenuPackage.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).relativeMenuPackage.setVisibility(View.GONE);
        }

        // Order matters here: when a profile carries several dashboard flags, BM wins over TR, TR
        // over SPV and SPV over staff. If none is set, it falls back to "dashboardtr", as
        // loadCountDashboardSuccess does.
        if (dataProfileResponse.getPermissionResponse().isDashboardBm()) {
            typeDashboard = "dashboardbm";
        } else if (dataProfileResponse.getPermissionResponse().isDashboardTr()) {
            typeDashboard = "dashboardtr";
        } else if (dataProfileResponse.getPermissionResponse().isDashboardSpv()) {
            typeDashboard = "dashboardspv";
        } else if (dataProfileResponse.getPermissionResponse().isDashboardStaff()) {
            typeDashboard = "dashboardstaff";
        } else {
            typeDashboard = "dashboardtr";
        }

        // Only the "dashboardbm" type uses the separate BM count request. Every other value goes
        // to countDashboardApi.
        if (typeDashboard.equals("dashboardbm")) {
            // Offline, no count request is made and the dashboard keeps whatever counts it last
            // drew.
            if (ixnotorFunction.checkInternet()) {
                homePresenter.countDashboardBmApi(typeDashboard);
            }
        } else {
            if (ixnotorFunction.checkInternet()) {
                homePresenter.countDashboardApi(typeDashboard);
            }

        }


    }

    /**
     * loadCountDashboardSuccess
     * This method to show the dashboard inquiry counts for the user's dashboard type
     */
    @Override
    public void loadCountDashboardSuccess(DataProfileResponse dataProfileResponse, CountDashboardResponse countDashboardResponse) {

        // The same priority chain as in loadDataProfileSuccess, repeated so this method sets
        // typeDashboard correctly even when called alone with cached data.
        if (dataProfileResponse.getPermissionResponse().isDashboardBm()) {
            typeDashboard = "dashboardbm";
        } else if (dataProfileResponse.getPermissionResponse().isDashboardTr()) {
            typeDashboard = "dashboardtr";
        } else if (dataProfileResponse.getPermissionResponse().isDashboardSpv()) {
            typeDashboard = "dashboardspv";
        } else if (dataProfileResponse.getPermissionResponse().isDashboardStaff()) {
            typeDashboard = "dashboardstaff";
        } else {
            typeDashboard = "dashboardtr";
        }

        // With no count data, the shown counts are set to zero and row visibility is left as it
        // was.
        if (countDashboardResponse.getDataCountDashboardResponse() == null) {
            tvCountInquiry.setText(" 0 ");
            tvCountInquiryNotProcess.setText("0 " + getString(R.string.tv_inquiries));
            tvCountInquiryAwaitingSchedule.setText("0 " + getString(R.string.tv_inquiries));
            tvCountInquiryNotStartAndFinish.setText("0 " + getString(R.string.tv_inquiries));
            tvCountInquiryAwaitingApproval.setText("0 " + getString(R.string.tv_inquiries));
        } else {
            switch (typeDashboard) {
                case "dashboardbm":
                    // BM: not processed, awaiting schedule, past schedule and overdue rows are
                    // shown; the billing, approval and not started rows and the overdue card are
                    // hidden.
                    linearNotProcess.setVisibility(View.VISIBLE);
                    linearAwaitingSchedule.setVisibility(View.VISIBLE);
                    linearInquiryPastItsSchedule.setVisibility(View.VISIBLE);
                    linearInquiryOverdue.setVisibility(View.VISIBLE);
                    cardInquiryOverdue.setVisibility(View.GONE);
                    linearAwaitingApproveBilling.setVisibility(View.GONE);
                    linearApproveBilling.setVisibility(View.GONE);
                    linearAwaitingApproval.setVisibility(View.GONE);
                    linearNotStartAndFinish.setVisibility(View.GONE);
                    tvCountInquiryNotProcess.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryAwaitingProcess() + " " + getString(R.string.tv_inquiries));
                    tvCountInquiryAwaitingSchedule.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryAwaitingSchedule() + " " + getString(R.string.tv_inquiries));
                    tvCountInquiryPastItsSchedule.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryPastItsSchedule() + " " + getString(R.string.tv_inquiries));
                    // BM shows the overdue count in its row, not on the overdue card, which this
                    // case hides.
                    tvCountInquiryOverdue.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryOverdue() + " " + getString(R.string.tv_inquiries));
                    tvAwaitingApprove.setText(getString(R.string.tv_awaiting_approve_bm));
                    break;
                case "dashboardtr":
                    // TR shows the overdue card, with tvCountInquiry holding the overdue count,
                    // plus the processing, billing and approval rows.
                    cardInquiryOverdue.setVisibility(View.VISIBLE);
                    linearNotProcess.setVisibility(View.VISIBLE);
                    linearAwaitingSchedule.setVisibility(View.VISIBLE);
                    linearAwaitingApproveBilling.setVisibility(View.VISIBLE);
                    linearApproveBilling.setVisibility(View.VISIBLE);
                    linearAwaitingApproval.setVisibility(View.VISIBLE);
                    linearInquiryPastItsSchedule.setVisibility(View.GONE);
                    linearInquiryOverdue.setVisibility(View.GONE);
                    linearNotStartAndFinish.setVisibility(View.GONE);
                    tvCountInquiry.setText(" " + countDashboardResponse.getDataCountDashboardResponse().getInquiryOverdue() + " ");
                    // TR reads InquiryNotProcessYet for this row, where BM reads
                    // InquiryAwaitingProcess into the same text view.
                    tvCountInquiryNotProcess.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryNotProcessYet() + " " + getString(R.string.tv_inquiries));
                    tvCountInquiryAwaitingSchedule.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryAwaitingSchedule() + " " + getString(R.string.tv_inquiries));
                    tvCountInquiryAwaitingApproveBilling.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryBillingPending() + " " + getString(R.string.tv_inquiries));
                    tvCountInquiryApproveBilling.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryBillingApproved() + " " + getString(R.string.tv_inquiries));
                    tvCountInquiryAwaitingApproval.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryAwaitingApproval() + " " + getString(R.string.tv_inquiries));
                    tvAwaitingApprove.setText(getString(R.string.tv_awaiting_approve));
                    break;
                case "dashboardspv":
                    // SPV keeps only the awaiting schedule and not started rows; every other row
                    // and the overdue card are hidden.
                    cardInquiryOverdue.setVisibility(View.GONE);
                    linearNotProcess.setVisibility(View.GONE);
                    linearAwaitingSchedule.setVisibility(View.VISIBLE);
                    linearAwaitingApproveBilling.setVisibility(View.GONE);
                    linearApproveBilling.setVisibility(View.GONE);
                    linearAwaitingApproval.setVisibility(View.GONE);
                    linearInquiryPastItsSchedule.setVisibility(View.GONE);
                    linearInquiryOverdue.setVisibility(View.GONE);
                    linearNotStartAndFinish.setVisibility(View.VISIBLE);
                    tvCountInquiryAwaitingSchedule.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryAwaitingSchedule() + " " + getString(R.string.tv_inquiries));
                    tvCountInquiryNotStartAndFinish.setText(countDashboardResponse.getDataCountDashboardResponse().getInquiryNotStartedYet() + " " + getString(R.string.tv_inquiries));
                    break;
                case "dashboardstaff":
                    // Staff only hides the inquiry count card and leaves the other views and texts
                    // as they were.
                    cardInquiryCount.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * loadTotalAndDataInquiryScheduleTodaySuccess
     * This method to count inquiry to today when success
     */
    @Override
    public void loadTotalAndDataInquiryScheduleTodaySuccess() {
        // A missing cached total is shown as "0"; otherwise the cached string is shown as it is.
        if (ixnotorPreference.getInquiryTotalScheduleToday() == null) {
            tvCountInquiryToday.setText("0");
        } else {
            tvCountInquiryToday.setText(ixnotorPreference.getInquiryTotalScheduleToday());
        }
        // The "Sync now" row shows while work queued offline for today's inquiries waits.
        boolean queued = false;
        // A missing cached schedule is treated as an empty list, so no work counts as queued and
        // the sync row is hidden.
        List<DataInquiryScheduledTodayResponse> today = ixnotorPreference.getInquiryScheduleToday();
        for (DataInquiryScheduledTodayResponse inquiry : today == null ? new ArrayList<DataInquiryScheduledTodayResponse>() : today) {
            List<Attachment> photos = ixnotorPreference.getInquiryAttachmentDetail(inquiry.getInquiryId());
            // A missing attachment cache for an inquiry is treated as empty; any attachment still
            // marked offline sets the flag.
            for (Attachment photo : photos == null ? new ArrayList<Attachment>() : photos) {
                // The OR keeps queued true once any photo has set it, so a later photo that is
                // already uploaded cannot clear it.
                queued |= photo.isOffline();
            }
            // A stored start or finish record for the inquiry also counts as queued work, even
            // with no offline photos.
            queued |= ixnotorPreference.getInquiryStartWork(inquiry.getInquiryId()) != null
                    || ixnotorPreference.getInquiryFinishWork(inquiry.getInquiryId()) != null;
        }
        // Example: one of three inquiries holding one offline photo makes queued true, so the sync
        // row shows.
        linearStatusModeOnline.setVisibility(queued ? View.VISIBLE : View.GONE);
    }

    /**
     * loadTotalAndDataMaintenanceScheduleTodaySuccess
     * This method to count maintenance when success
     */
    @Override
    public void loadTotalAndDataMaintenanceScheduleTodaySuccess() {
        // The maintenance total follows the same rule: null is shown as "0", otherwise the cached
        // string is shown.
        if (ixnotorPreference.getMaintenanceTotalScheduleToday() == null) {
            tvCountManagementToday.setText("0");
        } else {
            tvCountManagementToday.setText(ixnotorPreference.getMaintenanceTotalScheduleToday());
        }
    }


    // Sync Data start
    // Sends the work queued offline for today's inquiries: photos, then each start, and each
    // finish once its inquiry has no start waiting (startWorkSuccess sends the rest).
    @OnClick(R.id.btn_sync_now)
    void btnSyncNowClick() {
        // Nothing is sent offline or when no schedule is cached, since every loop below walks the
        // cached schedule.
        if (!ixnotorFunction.checkInternet() || ixnotorPreference.getInquiryScheduleToday() == null) {
            return;
        }
        List<DataInquiryScheduledTodayResponse> list = ixnotorPreference.getInquiryScheduleToday();
        for (int i = 0; i < list.size(); i++) {
            List<Attachment> attachments = ixnotorPreference.getInquiryAttachmentDetail(list.get(i).getInquiryId());
            // Each photo still marked offline is uploaded with its inquiry's id and work order
            // number, and its list index is passed as countSize.
            for (Attachment attachment : attachments == null ? new ArrayList<Attachment>() : attachments) {
                if (attachment.isOffline()) {
                    homePresenter.addAttachmentApi(list.get(i).getInquiryId(), list.get(i).getWoNumber(), "", attachment.getFilename(),
                            attachment.getCreatedAt(), attachment.getAttachmentLink(), "", true, i);
                }
            }
        }
        // Starts are sent before finishes, and goToFinishWorkSync skips any inquiry whose start
        // record still exists.
        goToStartWorkSync();
        goToFinishWorkSync();
    }

    private void goToStartWorkSync() {
        List<DataInquiryScheduledTodayResponse> list = ixnotorPreference.getInquiryScheduleToday();
        // Walks the cached schedule and sends each stored start record; the record is cleared only
        // in startWorkSuccess.
        for (int i = 0; i < list.size(); i++) {
            InquiryStartWorkModel start = ixnotorPreference.getInquiryStartWork(list.get(i).getInquiryId());
            if (start != null) {
                homePresenter.startWorkApi(start.getInquiryType(), start.getInquiryId(), start.getWoNumber(), start.getStartDateTime(), true, i);
            }
        }
    }

    /**
     * Finishes whose inquiry still holds a start record are left for startWorkSuccess, so no
     * finish is sent ahead of its start.
     */
    private void goToFinishWorkSync() {
        List<DataInquiryScheduledTodayResponse> list = ixnotorPreference.getInquiryScheduleToday();
        for (int i = 0; i < list.size(); i++) {
            InquiryFinishWorkModel finish = ixnotorPreference.getInquiryFinishWork(list.get(i).getInquiryId());
            // The start lookup uses the id stored in the finish record, not the schedule entry's
            // id.
            if (finish != null && ixnotorPreference.getInquiryStartWork(finish.getInquiryId()) == null) {
                homePresenter.finishWorkAndWorkSummaryApi(finish.getInquiryType(), finish.getInquiryId(), finish.getWoNumber(),
                        finish.getWorkSummary(), finish.getFinishDateTime(), true, i);
            }
        }
    }

    @Override
    public void startWorkSuccess(String referenceNumber, String referenceOutletNumber, boolean isInquiry, int countSize) {
        // The start record is cleared first, so the refresh that follows no longer counts this
        // start as queued work.
        ixnotorPreference.clearDataInquiryStartWork(referenceNumber);
        InquiryFinishWorkModel finish = ixnotorPreference.getInquiryFinishWork(referenceNumber);
        // referenceNumber is used as the inquiry id key; a waiting finish for the same inquiry is
        // sent now, otherwise the schedule is refetched.
        if (finish != null) {
            homePresenter.finishWorkAndWorkSummaryApi(finish.getInquiryType(), referenceNumber, referenceOutletNumber,
                    finish.getWorkSummary(), finish.getFinishDateTime(), isInquiry, countSize);
        } else {
            homePresenter.getInquiryScheduledTodayApi();
        }
    }

    @Override
    public void finishWorkSuccess(String referenceNumber, String referenceOutletNumber, boolean isInquiry, int countSize) {
        // The finish record is cleared before the schedule is refetched, so the sync row no longer
        // counts it.
        ixnotorPreference.clearDataInquiryFinishWork(referenceNumber);
        homePresenter.getInquiryScheduledTodayApi();
    }

    // The uploaded photo leaves the queue: the cached attachments keep every other one.
    @Override
    public void addUploadAttachmentSuccess(String imagePath, String referenceImage, String referenceNumber, boolean isInquiry, int countSize) {
        // imagePath is used as the key of the cached attachment list, and referenceNumber is
        // matched against each attachment's filename.
        List<Attachment> attachments = ixnotorPreference.getInquiryAttachmentDetail(imagePath);
        // The loop runs from the end so a removal does not shift later entries past the index;
        // with three entries, removing index 2 leaves indexes 1 and 0 unchanged.
        for (int i = attachments.size() - 1; i >= 0; i--) {
            if (attachments.get(i).isOffline() && attachments.get(i).getFilename().equals(referenceNumber)) {
                attachments.remove(i);
            }
        }
        // The shortened list is written back under the same key before the schedule refetch
        // redraws the screen.
        ixnotorPreference.saveInquiryAttachmentDetail(attachments, imagePath);
        homePresenter.getInquiryScheduledTodayApi();
    }

}
