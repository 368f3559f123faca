/*
 * Shows the maintenance list as tabs in a ViewPager and tracks the search text, sort type,
 * category and status that decide what those tabs load. onCreateView binds the views, registers
 * for connectivity changes, sets up the host MainActivity's title bar and builds the first
 * HomeMaintenanceTabAdapter from empty criteria. Each later change builds a fresh adapter from the
 * current criteria and reattaches the adapter and the tab strip. Such a change is a keyboard
 * search action, or a sort or filter choice returned through the callbacks that onResume creates.
 * Connectivity changes toggle an offline banner and the search box, and onDestroy removes the
 * connectivity listener.
 */
package co.ixnotor.ixnotor.fragment;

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
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.adapter.HomeMaintenanceTabAdapter;
import co.ixnotor.ixnotor.bottomDialog.maintenance.CallbackFilter;
import co.ixnotor.ixnotor.bottomDialog.maintenance.CallbackSort;
import co.ixnotor.ixnotor.bottomDialog.maintenance.FilterMaintenanceDialogFragment;
import co.ixnotor.ixnotor.bottomDialog.maintenance.SortMaintenanceDialogFragment;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;

import com.google.android.material.tabs.TabLayout;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.Objects;

public class MaintenanceListFragment extends IxnotorFragment implements InternetConnectivityListener {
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
    @BindView(R.id.tab_layout_maintenance)
    TabLayout tabLayoutVisitor;
    @BindView(R.id.rl_preventive)
    RelativeLayout rlPreventive;
    @BindView(R.id.tv_count_preventive)
    TextView tvCountPreventive;
    @BindView(R.id.rl_corrective)
    RelativeLayout rlCorrective;
    @BindView(R.id.tv_count_corrective)
    TextView tvCountCorrective;
    @BindView(R.id.pager_maintenance)
    ViewPager pagerMaintenance;
    @BindView(R.id.relative_sort)
    RelativeLayout relativeSort;
    @BindView(R.id.relative_filter)
    RelativeLayout relativeFilter;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;

    private HomeMaintenanceTabAdapter homeMaintenanceTabAdapter;

    /**
     * These are the criteria given to every adapter, and all start empty before any sort or filter
     * is picked. They outlive each rebuild, so a new search keeps the last chosen sort and filter.
     */
    private String sortType = "";
    private String categoryType = "";
    private String status = "";

    /**
     * onResume creates both callbacks, and the dialogs receive them when they open. Each callback
     * stores the picked values and then rebuilds the pager.
     */
    private CallbackSort callbackSort;
    private CallbackFilter callbackFilter;

    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_list, container, false);

        ButterKnife.bind(this,view);

        // The fragment registers with the shared checker instance. onDestroy removes it again, so
        // the checker stops notifying this fragment once it is gone.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);

        ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setText(getString(R.string.tv_title_maintenance));

        ((MainActivity) Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);

        ((MainActivity) Objects.requireNonNull(getActivity())).relativeHelpdesk.setVisibility(View.GONE);

        ((MainActivity) Objects.requireNonNull(getActivity())).relativeVisitor.setVisibility(View.GONE);

        // The title-bar setup above casts the host to MainActivity, so this fragment only works
        // inside it, and requireNonNull throws if no activity is attached. The first adapter uses
        // the current search text and the still-empty sort, category and status.
        homeMaintenanceTabAdapter = new HomeMaintenanceTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, categoryType, status);
        pagerMaintenance.setAdapter(homeMaintenanceTabAdapter);
        // setupWithViewPager takes the tab titles from the adapter just set, so it must come after
        // setAdapter. For the same reason it is repeated after every rebuild.
        tabLayoutVisitor.setupWithViewPager(pagerMaintenance);
        pagerMaintenance.setOffscreenPageLimit(0);

        // Only the keyboard search action rebuilds the list. Any other action returns false and is
        // left to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                homeMaintenanceTabAdapter = new HomeMaintenanceTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, categoryType, status);
                pagerMaintenance.setAdapter(homeMaintenanceTabAdapter);
                tabLayoutVisitor.setupWithViewPager(pagerMaintenance);
                pagerMaintenance.setOffscreenPageLimit(0);
                handled = true;
            }
            return handled;
        });

        return view;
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
     * When offline, the status banner shows and the search box is disabled, so no new search can
     * be typed. When online, both are reversed.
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
        // The dialog receives the current sort so it can show it, and the chosen value comes back
        // through callbackSort. The tag names the dialog in the activity's fragment manager.
        SortMaintenanceDialogFragment.showSortDialog(sortType, callbackSort).show(getActivity().getSupportFragmentManager(),"SortingDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lambda parameter sortType shadows the field, so the field is set explicitly first.
        // Later rebuilds from search or filter then keep this sort, and the adapter gets it
        // together with the current search text, category and status.
        callbackSort = sortType -> {
            this.sortType = sortType;

            homeMaintenanceTabAdapter = new HomeMaintenanceTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, categoryType, status);
            pagerMaintenance.setAdapter(homeMaintenanceTabAdapter);
            tabLayoutVisitor.setupWithViewPager(pagerMaintenance);
            pagerMaintenance.setOffscreenPageLimit(0);
        };

        // Filters follow the same pattern: both shadowed parameters are copied into the fields
        // before the rebuild. For example, picking category X with an empty status stores both
        // values, then reloads the tabs with the current search and sort.
        callbackFilter = (categoryType, status) -> {
            this.categoryType = categoryType;
            this.status = status;

            homeMaintenanceTabAdapter = new HomeMaintenanceTabAdapter(getActivity(), getActivity().getSupportFragmentManager(), etSearch.getText().toString(), sortType, categoryType, status);
            pagerMaintenance.setAdapter(homeMaintenanceTabAdapter);
            tabLayoutVisitor.setupWithViewPager(pagerMaintenance);
            pagerMaintenance.setOffscreenPageLimit(0);
        };
    }

    @OnClick(R.id.relative_filter)
    void relativeFilterClick(){
        // The dialog receives the current category and status so it can preselect them, and the
        // result arrives through callbackFilter.
        FilterMaintenanceDialogFragment.showFilterDialog(categoryType, status, callbackFilter).show(getActivity().getSupportFragmentManager(),"FilterDialog");
    }
}
