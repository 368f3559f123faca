package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.visitor.BlackListFragment;
import co.ixnotor.ixnotor.fragment.visitor.UpComingFragment;

/**
 * Two-tab pager for visitor lists: upcoming and blacklist, both filtered by the same search text.
 * The search is final, so a new search needs a new adapter.
 */
public class HomeVisitorTabAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final String sSearch;

    public HomeVisitorTabAdapter(Context mContext, FragmentManager fm, String sSearch) {
        super(fm);
        this.mContext = mContext;
        this.sSearch = sSearch;
    }

    /**
     * Position 0 is upcoming and 1 is blacklist; each tab reads its filter from the "search"
     * argument.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = position == 0 ? new UpComingFragment() : new BlackListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", sSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(position == 0 ? R.string.title_tab_up_coming : R.string.title_tab_blacklist);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
