/*
 * Shows packages as tabs in a ViewPager and tracks the search text, sort type, package type,
 * location and date range that decide what the tabs load. onCreateView binds the views, registers
 * for connectivity changes, sets up the host MainActivity's title bar and builds the first
 * HomePackageTabAdapter from empty criteria. The list is rebuilt with a new adapter on the pager
 * and tab strip in several cases: the keyboard search action, a tap on the search icon, the search
 * box becoming empty, and sort or filter results arriving through callbacks that onResume creates.
 * A separate button opens AddPackageActivity in add mode, and connectivity changes toggle an
 * offline banner and the search box.
 */
package co.ixnotor.ixnotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.HomePackageTabAdapter;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackFilter;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.CallbackSort;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.FilterPackageDialogFragment;
import co.ixnotor.ixnotor.bottomDialog.packageManagement.SortPackageDialogFragment;
import co.ixnotor.ixnotor.packageManagement.activity.AddPackageActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;

import com.google.android.material.tabs.TabLayout;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.Objects;

public class PackageManagementListFragment extends IxnotorFragment implements InternetConnectivityListener {
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.progress_bar_top)
    ProgressBar progressBarTop;
    @BindView(R.id.tab_layout_package)
    TabLayout tabLayoutPackage;
    @BindView(R.id.pager_package)
    ViewPager pagerPackage;
    @BindView(R.id.relative_sort)
    RelativeLayout relativeSort;
    @BindView(R.id.relative_filter)
    RelativeLayout relativeFilter;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    private HomePackageTabAdapter homePackageTabAdapter;

    /**
     * These are the criteria shared by every rebuild, and all start empty. Only sortType, the ids
     * and the dates reach the adapter. packageTypeName and locationName are kept so the filter
     * dialog can show the current choice when it is reopened.
     */
    private String sortType = "";
    private String packageTypeId = "";
    private String packageTypeName = "";
    private String locationId = "";
    private String locationName = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * onResume recreates both callbacks, and each dialog receives the one current at the time of
     * the click.
     */
    private CallbackSort callbackSort;
    private CallbackFilter callbackFilter;

    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_management_list, container, false);

        ButterKnife.bind(this,view);

        // This uses the same shared-checker registration as the maintenance list, and onDestroy
        // removes it.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);

        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setText(getString(R.string.tv_title_package));

        ((MainActivity) Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);

        ((MainActivity) Objects.requireNonNull(getActivity())).relativeHelpdesk.setVisibility(View.GONE);

        ((MainActivity) Objects.requireNonNull(getActivity())).relativeVisitor.setVisibility(View.GONE);

        // The title-bar casts above require a MainActivity host. The adapter receives its criteria
        // in this order: search text, sort, package type id, location id, start date, end date.
        homePackageTabAdapter = new HomePackageTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, packageTypeId, locationId, startDate, endDate);
        pagerPackage.setAdapter(homePackageTabAdapter);
        tabLayoutPackage.setupWithViewPager(pagerPackage);
        pagerPackage.setOffscreenPageLimit(0);

        // Only the keyboard search action rebuilds the list. Other actions return false and keep
        // their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                homePackageTabAdapter = new HomePackageTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, packageTypeId, locationId, startDate, endDate);
                pagerPackage.setAdapter(homePackageTabAdapter);
                tabLayoutPackage.setupWithViewPager(pagerPackage);
                pagerPackage.setOffscreenPageLimit(0);
                handled = true;
            }
            return handled;
        });

        // Reload the full list once the search text is cleared
        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // This runs on every edit but only reloads when the box becomes empty. For example,
            // deleting the last letter of "ab" leaves "" and reloads with no search text but the
            // current sort and filter. Typing does not reload until a search is submitted.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (etSearch.getText().toString().equals("")) {
                    homePackageTabAdapter = new HomePackageTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, packageTypeId, locationId, startDate, endDate);
                    pagerPackage.setAdapter(homePackageTabAdapter);
                    tabLayoutPackage.setupWithViewPager(pagerPackage);
                    pagerPackage.setOffscreenPageLimit(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    /**
     * Tapping the search icon does the same rebuild as the keyboard search action, using whatever
     * text is in the box, including empty.
     */
    @OnClick(R.id.iv_search)
    void ivSearchClick(){
        homePackageTabAdapter = new HomePackageTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, packageTypeId, locationId, startDate, endDate);
        pagerPackage.setAdapter(homePackageTabAdapter);
        tabLayoutPackage.setupWithViewPager(pagerPackage);
        pagerPackage.setOffscreenPageLimit(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If removing the listener throws, the exception is logged and ignored, so the destroy
        // still completes.
        try{
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * When offline, the banner shows and the search box is disabled. When online, both are
     * reversed.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            etSearch.setEnabled(true);
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            etSearch.setEnabled(false);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }

    @OnClick(R.id.relative_sort)
    void relativeSortClick(){
        // The dialog receives the current sort, and the choice comes back through callbackSort.
        SortPackageDialogFragment.showSortDialog(sortType, callbackSort).show(getActivity().getSupportFragmentManager(),"SortingDialog");
    }

    @OnClick(R.id.btn_add_package)
    void btnAddPackageClick(){
        // This starts AddPackageActivity with a formPage extra of "ADD". The list is not reloaded
        // on return, because onResume only recreates the callbacks.
        Intent i = new Intent(getActivity(), AddPackageActivity.class);
        i.putExtra("formPage", "ADD");
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lambda parameter shadows the field, so the field is set first. Later search or
        // filter rebuilds then keep this sort.
        callbackSort = sortType -> {
            this.sortType = sortType;

            homePackageTabAdapter = new HomePackageTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, packageTypeId, locationId, startDate, endDate);
            pagerPackage.setAdapter(homePackageTabAdapter);
            tabLayoutPackage.setupWithViewPager(pagerPackage);
            pagerPackage.setOffscreenPageLimit(0);
        };

        // All six parameters shadow fields and are copied before the rebuild. This keeps the names
        // stored beside their ids for the next time the dialog opens, although only the ids and
        // dates go to the adapter.
        callbackFilter = (packageTypeId, packageTypeName, locationId, locationName, startDate, endDate) -> {
            this.packageTypeId = packageTypeId;
            this.packageTypeName = packageTypeName;
            this.locationId = locationId;
            this.locationName = locationName;
            this.startDate = startDate;
            this.endDate = endDate;

            System.out.println("Start Date "+startDate);
            System.out.println("End Date "+endDate);

            homePackageTabAdapter = new HomePackageTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, packageTypeId, locationId, startDate, endDate);
            pagerPackage.setAdapter(homePackageTabAdapter);
            tabLayoutPackage.setupWithViewPager(pagerPackage);
            pagerPackage.setOffscreenPageLimit(0);
        };
    }

    @OnClick(R.id.relative_filter)
    void relativeFilterClick(){
        // The dialog receives both ids with their display names plus the dates, so it can show the
        // active filter. The result returns through callbackFilter.
        FilterPackageDialogFragment.showFilterDialog(packageTypeId, packageTypeName, locationId, locationName, startDate, endDate, callbackFilter).show(getActivity().getSupportFragmentManager(),"FilterDialog");
    }
}
