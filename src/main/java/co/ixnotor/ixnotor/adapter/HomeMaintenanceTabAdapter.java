/*
 * Supplies a two-page tab pager: position 0 is a PreventiveFragment and position 1 a
 * CorrectiveFragment, and both get the same search, sort, category and status filters captured
 * when the adapter is built. getItem builds a fresh fragment carrying those filters in its
 * arguments Bundle, and getPageTitle gives the tab label for the same position. getCount fixes the
 * page count at two, so the pager only asks for positions 0 and 1. The filters are final, so
 * showing new filter values needs a new adapter instance.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.maintenance.CorrectiveFragment;
import co.ixnotor.ixnotor.fragment.maintenance.PreventiveFragment;

public class HomeMaintenanceTabAdapter extends FragmentStatePagerAdapter {

    /**
     * These filter strings go into every page's arguments under the keys "search", "sort",
     * "categoryType" and "status"; a null value is stored as given.
     */
    private final String sSearch;
    private final String sortType;
    private final String categoryType, status;

    private final Context mContext;
    public HomeMaintenanceTabAdapter(Context mContext, FragmentManager fm,
                                     String sSearch, String sortType, String categoryType, String status) {
        super(fm);
        this.mContext = mContext;
        this.sSearch = sSearch;
        this.sortType = sortType;
        this.categoryType = categoryType;
        this.status = status;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions line up with getPageTitle: 0 is the preventive page and 1 the corrective page.
        switch (position) {
            case 0:
                Bundle bundlePreventive = new Bundle();
                PreventiveFragment preventiveFragment = new PreventiveFragment();
                bundlePreventive.putString("search", sSearch);

                bundlePreventive.putString("sort", sortType);
                bundlePreventive.putString("categoryType", categoryType);
                bundlePreventive.putString("status", status);
                // The arguments are attached before the fragment is returned, so the fragment can
                // read them once it is created.
                preventiveFragment.setArguments(bundlePreventive);
                return preventiveFragment;
            case 1:
                Bundle bundleCorrective = new Bundle();
                CorrectiveFragment correctiveFragment = new CorrectiveFragment();
                bundleCorrective.putString("search", sSearch);

                bundleCorrective.putString("sort", sortType);
                bundleCorrective.putString("categoryType", categoryType);
                bundleCorrective.putString("status", status);
                correctiveFragment.setArguments(bundleCorrective);
                return correctiveFragment;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.title_preventice);
            case 1:
                return mContext.getString(R.string.title_corrective);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two to match the two cases handled in getItem and getPageTitle.
        return 2;
    }
}
