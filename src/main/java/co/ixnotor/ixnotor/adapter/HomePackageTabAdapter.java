/*
 * Feeds a two-tab pager: position 0 builds an OnTransitFragment and position 1 a PickedFragment.
 * Both get identical arguments holding the search text, sort type, package type, location and
 * start and end dates fixed at construction. getPageTitle returns the on-transit and picked string
 * resources for the same positions, and the constant count of two keeps the pager from requesting
 * any other index. Each getItem call makes a new fragment and Bundle, so a page the pager
 * recreates receives the same filter values again.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.packageManagement.OnTransitFragment;
import co.ixnotor.ixnotor.fragment.packageManagement.PickedFragment;

public class HomePackageTabAdapter extends FragmentStatePagerAdapter {

    private final String sSearch;
    private final String sortType;
    /**
     * Date bounds and the other filters are kept as plain strings and forwarded without parsing or
     * checks, in whatever format the caller passed.
     */
    private final String packageType, location, startDate, endDate;

    private final Context mContext;
    public HomePackageTabAdapter(Context mContext, FragmentManager fm,
                                 String sSearch, String sortType, String packageType, String location, String startDate, String endDate) {
        super(fm);
        this.mContext = mContext;
        this.sSearch = sSearch;
        this.sortType = sortType;
        this.packageType = packageType;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Both tabs use the same six Bundle keys, and the receiving fragment must read
                // them under exactly these names.
                Bundle bundleOnTransit = new Bundle();
                OnTransitFragment onTransitFragment = new OnTransitFragment();
                bundleOnTransit.putString("search", sSearch);

                bundleOnTransit.putString("sort", sortType);
                bundleOnTransit.putString("packageType", packageType);
                bundleOnTransit.putString("location", location);
                bundleOnTransit.putString("startDate", startDate);
                bundleOnTransit.putString("endDate", endDate);
                onTransitFragment.setArguments(bundleOnTransit);
                return onTransitFragment;
            case 1:
                Bundle bundleCorrective = new Bundle();
                PickedFragment pickedFragment = new PickedFragment();
                bundleCorrective.putString("search", sSearch);

                bundleCorrective.putString("sort", sortType);
                bundleCorrective.putString("packageType", packageType);
                bundleCorrective.putString("location", location);
                bundleCorrective.putString("startDate", startDate);
                bundleCorrective.putString("endDate", endDate);
                pickedFragment.setArguments(bundleCorrective);
                return pickedFragment;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Titles follow the order used in getItem: on-transit first, picked second.
                return mContext.getString(R.string.title_on_transit);
            case 1:
                return mContext.getString(R.string.title_picked);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Matches the two cases in getItem and getPageTitle; raising it without adding cases there
        // would make those methods return null.
        return 2;
    }
}
