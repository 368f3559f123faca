/*
 * Connects the activity's annotated view fields to views in its layout and sends clicks on iv_back
 * to ivBackClick; unbind undoes both. The constructor looks up each id under a root view, which is
 * the window's decor view by default, and casts the view to the field's type. Unbind clears the
 * target's fields and the click listener, and it can succeed only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class MaintenanceScheduleTodayActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once it is null, the bindings count as cleared.
     */
    private MaintenanceScheduleTodayActivity target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View view7f0a0151;

    public MaintenanceScheduleTodayActivity_ViewBinding(MaintenanceScheduleTodayActivity target) {
        // The decor view holds the content set by setContentView, so binding must follow it, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public MaintenanceScheduleTodayActivity_ViewBinding(final MaintenanceScheduleTodayActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if the id is missing or its view
        // has another type.
        target.progressBar                  = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressBarBottom            = Utils.findRequiredViewAsType(source, R.id.progress_bar_bottom, "field 'progressBarBottom'", ProgressBar.class);
        target.swipeRefreshLayout           = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.nestedScroll                 = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.linearStatusMode             = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
        target.linearEmpty                  = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
        target.linearStatusModeOnline       = Utils.findRequiredViewAsType(source, R.id.linear_status_mode_online, "field 'linearStatusModeOnline'", LinearLayout.class);
        target.tvTitleCorrective            = Utils.findRequiredViewAsType(source, R.id.tv_title_corrective, "field 'tvTitleCorrective'", TextView.class);
        target.tvTitlePreventive            = Utils.findRequiredViewAsType(source, R.id.tv_title_preventive, "field 'tvTitlePreventive'", TextView.class);
        target.rvMaintenanceScheduleTodayCorrective = Utils.findRequiredViewAsType(source, R.id.rv_maintenance_schedule_today_corrective, "field 'rvMaintenanceScheduleTodayCorrective'", RecyclerView.class);
        target.rvMaintenanceScheduleTodayPreventive = Utils.findRequiredViewAsType(source, R.id.rv_maintenance_schedule_today_preventive, "field 'rvMaintenanceScheduleTodayPreventive'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        view7f0a0151 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap calls ivBackClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        MaintenanceScheduleTodayActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar                  = null;
        target.progressBarBottom            = null;
        target.swipeRefreshLayout           = null;
        target.nestedScroll                 = null;
        target.linearStatusMode             = null;
        target.linearEmpty                  = null;
        target.linearStatusModeOnline       = null;
        target.tvTitleCorrective            = null;
        target.tvTitlePreventive            = null;
        target.rvMaintenanceScheduleTodayCorrective = null;
        target.rvMaintenanceScheduleTodayPreventive = null;

        // Detaching the listener lets go of the anonymous listener that references the activity.
        view7f0a0151.setOnClickListener(null);
        view7f0a0151 = null;
    }
}
