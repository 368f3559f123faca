/*
 * Connects HomeVisitorFragment's view fields to the layout and later releases them. The
 * constructor finds each id in source, checks its type and stores it on the target, throwing at
 * the first missing or mistyped view. iv_search also gets a click listener that calls
 * target.ivSearchClick. unbind runs once, after the views are no longer used, and nulls the same
 * eleven fields and the listener so the fragment stops referring to the old view tree.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the visitor tabs, search row, counters and offline banner, and sends search clicks to
 * ivSearchClick.
 */
public class HomeVisitorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as released.
     */
    private HomeVisitorFragment target;

    /**
     * Kept apart from target.ivSearch so unbind can still remove the listener after that field is
     * nulled.
     */
    private View ivSearchView;

    public HomeVisitorFragment_ViewBinding(final HomeVisitorFragment target, View source) {
        this.target = target;

        View view;
        target.pagerVisitor = Utils.findRequiredViewAsType(source, R.id.pager_visitor, "field 'pagerVisitor'", ViewPager.class);
        target.tabLayoutVisitor = Utils.findRequiredViewAsType(source, R.id.tab_layout_visitor, "field 'tabLayoutVisitor'", TabLayout.class);
        target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Lookup and type check are split into findRequiredView and castView because this view is
        // needed both as a typed field and as the click source.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'ivSearchClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, so a fast double tap runs ivSearchClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSearchClick();
            }
        });
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
        target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
        target.rlUpComing = Utils.findRequiredViewAsType(source, R.id.rl_up_coming, "field 'rlUpComing'", RelativeLayout.class);
        target.rlBlacklist = Utils.findRequiredViewAsType(source, R.id.rl_blacklist, "field 'rlBlacklist'", RelativeLayout.class);
        target.tvCountUpComing = Utils.findRequiredViewAsType(source, R.id.tv_count_up_coming, "field 'tvCountUpComing'", TextView.class);
        target.tvCountBlacklist = Utils.findRequiredViewAsType(source, R.id.tv_count_blacklist, "field 'tvCountBlacklist'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeVisitorFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerVisitor = null;
        target.tabLayoutVisitor = null;
        target.linearSearch = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.loadingIndicator = null;
        target.linearStatusMode = null;
        target.rlUpComing = null;
        target.rlBlacklist = null;
        target.tvCountUpComing = null;
        target.tvCountBlacklist = null;

        // Removing the listener drops the anonymous class that holds target, so the view can no
        // longer reach the fragment.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
