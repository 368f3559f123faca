/*
 * Shows the visitor screen: a searchable set of tabs held in a ViewPager, plus an offline banner
 * driven by connectivity callbacks. onCreateView binds views, registers for connectivity changes
 * and reads the saved profile. It then repurposes the shared MainActivity header for visitor
 * actions and builds the tab adapter from the current search text. The search key, the search icon
 * and a "Create" result from AddVisitorActivity (request code 18) each rebuild the adapter with
 * the latest text. onDestroy unregisters the connectivity listener.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.HistoryVisitorActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.HomeVisitorTabAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.Objects;

public class HomeVisitorFragment extends IxnotorFragment implements InternetConnectivityListener {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private DataProfileResponse dataProfileResponse;

    private HomeVisitorTabAdapter homeVisitorTabAdapter;

    @BindView(R.id.pager_visitor)
    ViewPager pagerVisitor;
    @BindView(R.id.tab_layout_visitor)
    TabLayout tabLayoutVisitor;

    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Public, unlike the other bound views, so code outside this class can reach it.
     */
    @BindView(R.id.loading_indicator)
    public ProgressBar loadingIndicator;

    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.rl_up_coming)
    RelativeLayout rlUpComing;
    @BindView(R.id.rl_blacklist)
    RelativeLayout rlBlacklist;
    @BindView(R.id.tv_count_up_coming)
    TextView tvCountUpComing;
    @BindView(R.id.tv_count_blacklist)
    TextView tvCountBlacklist;


    /**
     * Shared singleton from the availability-checker library; this fragment adds itself as a
     * listener in onCreateView and removes itself in onDestroy.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home_visitor, container, false);

        // Binding must come before any use of the @BindView fields below, such as etSearch when
        // the first adapter is built.
        ButterKnife.bind(this, rootView);

        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());
        // The profile is read once per view creation, and its visitor permission is checked just
        // below.
        dataProfileResponse = ixnotorPreference.getDataProfile();

        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setText(getString(R.string.title_list_visitor));
        ((MainActivity) Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);
        ((MainActivity) Objects.requireNonNull(getActivity())).relativeHelpdesk.setVisibility(View.GONE);
        ((MainActivity) Objects.requireNonNull(getActivity())).relativeVisitor.setVisibility(View.VISIBLE);

        // The add-visitor control is made visible only when the saved profile grants the
        // add-new-visitor permission.
        if (dataProfileResponse.getPermissionResponse().getVisitorPermissionResponse().isAddNewVisitor()) {

            ((MainActivity) Objects.requireNonNull(getActivity())).linearAddVisitor.setVisibility(View.VISIBLE);

        }

        ((MainActivity) Objects.requireNonNull(getActivity())).linearAddVisitor.setOnClickListener(view -> {

            Intent addVisitor = new Intent(getActivity(), AddVisitorActivity.class);
            // Request code 18 routes the result to the case 18 branch of onActivityResult.
            startActivityForResult(addVisitor, 18);

        });

        ((MainActivity) Objects.requireNonNull(getActivity())).linearHistoryVisitor.setOnClickListener(view -> {

            Intent historyVisitor = new Intent(getActivity(), HistoryVisitorActivity.class);
            // History is opened without asking for a result, so returning from it does not refresh
            // the tabs.
            startActivity(historyVisitor);

        });

        /* Tab Layout */
        homeVisitorTabAdapter = new HomeVisitorTabAdapter(getActivity(), Objects.requireNonNull(getActivity()).getSupportFragmentManager(), etSearch.getText().toString());
        // The adapter receives the search text when it is constructed, so a new query needs a new
        // adapter. setupWithViewPager follows every setAdapter so the tabs match the new adapter's
        // pages.
        pagerVisitor.setAdapter(homeVisitorTabAdapter);
        tabLayoutVisitor.setupWithViewPager(pagerVisitor);
        pagerVisitor.setOffscreenPageLimit(0);

        // Only the keyboard's search action rebuilds the tabs; returning true consumes it, and
        // other actions return false for default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                homeVisitorTabAdapter = new HomeVisitorTabAdapter(getActivity(), Objects.requireNonNull(getActivity()).getSupportFragmentManager(), etSearch.getText().toString());
                pagerVisitor.setAdapter(homeVisitorTabAdapter);
                tabLayoutVisitor.setupWithViewPager(pagerVisitor);
                pagerVisitor.setOffscreenPageLimit(0);

                return true;

            }

            return false;

        });

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; a cancelled add-visitor screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 18:

                    // The outcome is read from the "data" extra, and of its values only "Create"
                    // is acted on here.
                    String message = data.getStringExtra("data");

                    switch (message) {

                        case "Create":

                            final Snackbar snackbarCreate = Snackbar.make(Objects.requireNonNull(getActivity()).findViewById(android.R.id.content),
                                    R.string.snack_bar_add_visitor_success,
                                    Snackbar.LENGTH_LONG);

                            snackbarCreate.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
                            snackbarCreate.show();
                            // Rebuild the tabs so the new visitor is listed.
                            ivSearchClick();

                            break;

                    }

                    break;

            }

        }

    }

    /**
     * Rebuilds the adapter from the current search text. It is also called directly after a
     * visitor is created, outside any click.
     */
    @OnClick(R.id.iv_search)
    void ivSearchClick() {

        homeVisitorTabAdapter = new HomeVisitorTabAdapter(getActivity(), Objects.requireNonNull(getActivity()).getSupportFragmentManager(), etSearch.getText().toString());
        pagerVisitor.setAdapter(homeVisitorTabAdapter);
        tabLayoutVisitor.setupWithViewPager(pagerVisitor);
        pagerVisitor.setOffscreenPageLimit(0);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Removal is wrapped so any exception from the checker is logged instead of interrupting
        // fragment teardown.
        try {

            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);

        } catch (Exception e) {

            IxnotorLog.printStackTrace(e);

        }

    }

    /**
     * Toggles the linearStatusMode banner rather than a snackbar: hidden when connected, shown
     * otherwise.
     */
    private void showSnackBarConnection(boolean isConnected) {

        if (isConnected) {

            linearStatusMode.setVisibility(View.GONE);

        } else {

            linearStatusMode.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Called by the checker on each connectivity change while this fragment is registered, from
     * onCreateView until onDestroy.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {

        showSnackBarConnection(isConnected);

    }

}
